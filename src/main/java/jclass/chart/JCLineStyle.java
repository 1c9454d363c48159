package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;

import jclass.util.JCUtilConverter;

/**
 * Attributes for drawing a line. JCLineStyle defines how to draw a line in familiar terms such as line
 * pattern, width and color; it also provides a number of utility methods for drawing lines and
 * rectangles in the line color.
 */
public class JCLineStyle extends JCStyle implements HTMLHandler {
    /**
     * Line drawing pattern. Line drawing pattern constants are defined in this class.
     */
    int pattern = 1;

    /**
     * Line width, in pixels.
     */
    int width = 1;

    /**
     * Color index into <code>defaultColors</code>.
     */
    int colorIndex;

    /**
     * Line color.
     */
    Color color = null;

    public static final int NONE = 0;

    public static final int SOLID = 1;

    public static final int LONG_DASH = 2;

    public static final int SHORT_DASH = 3;

    public static final int LSL_DASH = 4;

    public static final int DASH_DOT = 5;

    /**
     * This array and linePattern_values are parallel. The name at index i belongs to the value at
     * index i, and loadParams and saveParams convert through both, so they must keep the same
     * order.
     */
    public static final String[] linePattern_strings = {
            "None", "Solid", "Long_Dash", "Short_Dash", "LSL_Dash", "Dash_Dot" };

    public static final int[] linePattern_values = { NONE, SOLID, LONG_DASH,
            SHORT_DASH, LSL_DASH, DASH_DOT };

    // Reused corner buffers for drawing thick sloped lines.
    int[] xp = null;
    /**
     * Shared by every thick sloped line drawn with this style. draw fills them only while holding
     * the lock on this object, so concurrent draws cannot mix each other's corners.
     */
    int[] yp = null;

    /**
     * Creates a line style with the given width, color and pattern.
     */
    public JCLineStyle(int width, Color color, int pattern) {
        this.width = width;
        this.color = color;
        this.pattern = pattern;
    }

    /**
     * Draw a line from (x1,y1) to (x2,y2).
     * 
     * @param g Graphics context.
     * @param x1 Start x-coordinate.
     * @param y1 Start y-coordinate.
     * @param x2 End x-coordinate.
     * @param y2 End y-coordinate.
     */
    public void draw(Graphics g, int x1, int y1, int x2, int y2) {
        draw(g, x1, y1, x2, y2, null);
    }

    /**
     * Draw a line from (x1,y1) to (x2,y2) with color, defaults to getColor().
     * 
     * @param g Graphics context.
     * @param x1 Start x-coordinate.
     * @param y1 Start y-coordinate.
     * @param x2 End x-coordinate.
     * @param y2 End y-coordinate.
     * @param color Line color, defaults to getColor().
     */
    public void draw(Graphics g, int x1, int y1, int x2, int y2, Color color) {
        // With NONE or a width of zero or less, nothing is drawn and the graphics colour is left
        // unchanged.
        if (pattern == NONE || width <= 0) {
            return;
        }
        Color useColor = (color != null ? color : this.color); // check color

        // This compares references, so an equal but distinct Color still triggers setColor. That
        // costs a call but does not change the result.
        if (g.getColor() != useColor) {
            g.setColor(useColor);
        }

        if (width == 1) // regular size line
        {
            g.drawLine(x1, y1, x2, y2);
        } else if (x1 == x2) // vertical line (special case)
        {
            int top = Math.min(y1, y2);
            int length = Math.abs(y2 - y1);
            // The rectangle is centred on x1 and is one pixel longer so both endpoints are
            // covered, as drawLine would. Width 4 at x1 = 10 fills x 8..11.
            g.fillRect(x1 - width / 2, top, width, length + 1);
        } else if (y1 == y2) // horizontal line (special case)
        {
            int left = Math.min(x1, x2);
            int length = Math.abs(x2 - x1);
            g.fillRect(left, y1 - width / 2, length + 1, width);
        } else // thick sloped line: fill a polygon around the line
        // process:
        // 1. slope and normal
        // 2. normal * width
        // 3. create the corner points to build the polygon
        // 4. draw the polygon
        {
            int difx = 0;
            int dify = 0;
            float mgnitude = 0;

            // calculate slope
            difx = x2 - x1;
            dify = y2 - y1;
            // The divisor is twice the line length, so each shift moves half the width along the
            // normal. For (0,0) to (3,4) at width 4, the divisor is 10, xshift = round(1.6) = 2
            // and yshift = -round(1.2) = -1.
            mgnitude = (float) (2 * Math.sqrt(difx * difx + dify * dify));

            // shift along the normal by half the width
            int xshift = Math.round(dify * width / mgnitude);
            int yshift = -Math.round(difx * width / mgnitude);

            // The lock guards the shared xp/yp buffers from being filled by another draw before
            // fillPolygon reads them.
            synchronized (this) {
                if (xp == null || yp == null) {
                    // create the list of corners points for poly
                    xp = new int[4];
                    yp = new int[4];
                }

                // top left corner
                xp[0] = x1 + xshift;
                yp[0] = y1 + yshift;
                // top right corner
                xp[1] = x2 + xshift;
                yp[1] = y2 + yshift;
                // bottom right corner
                xp[2] = x2 - xshift;
                yp[2] = y2 - yshift;
                //bottom left corner
                xp[3] = x1 - xshift;
                yp[3] = y1 - yshift;

                // draw the poly
                g.fillPolygon(xp, yp, 4);
            }
        }
    }

    /**
     * Draw a rectangle with color.
     * 
     * @param g Graphics context.
     * @param x X left location of rectangle.
     * @param y Y top location of rectangle.
     * @param width Rectangle width.
     * @param height Rectangle height.
     */
    public void drawRect(Graphics g, int x, int y, int width, int height) {
        // set the color in case it's different
        if (g.getColor() != color) {
            g.setColor(color);
        }
        g.drawRect(x, y, width, height);
    }

    /**
     * Fill a rectangle with color.
     * 
     * @param g Graphics context.
     * @param x X left location of rectangle.
     * @param y Y top location of rectangle.
     * @param width Rectangle width.
     * @param height Rectangle height.
     */
    public void fillRect(Graphics g, int x, int y, int width, int height) {
        // set the color in case it's different
        if (g.getColor() != color) {
            g.setColor(color);
        }
        g.fillRect(x, y, width, height);
    }

    /**
     * Line color drawing attribute.
     * 
     * @return Line color.
     */
    public Color getColor() {
        return this.color;
    }

    /**
     * Get default color.
     */
    static Color getDefaultColor(JCChart chart) {
        // Hands out palette colours in rotation through chart.lineColorIndex, wrapping at the end
        // of defaultColors. Without a chart it returns the first colour and touches no counter.
        // Only one colour is skipped when it matches the plot background, so the next pick is kept
        // even if it matches too.
        Color color;

        if (chart == null)
            color = JCStyle.defaultColors[0];
        else {
            color = JCStyle.defaultColors[chart.lineColorIndex++];

            if (chart.lineColorIndex >= JCStyle.defaultColors.length)
                chart.lineColorIndex = 0;

            // Make sure line color is not same as background color.
            if (chart != null && chart.chartArea != null
                    && color.equals(chart.chartArea.getPlotArea()
                            .getBackground())) {
                color = JCStyle.defaultColors[chart.lineColorIndex++];

                if (chart.lineColorIndex >= JCStyle.defaultColors.length)
                    chart.lineColorIndex = 0;
            }
        }

        return color;
    }

    /**
     * Get default line pattern.
     */
    static int getDefaultPattern(JCChart chart) {
        return SOLID;
    }

    /**
     * Line drawing pattern.
     * 
     * @return Line drawing pattern.
     */
    public int getPattern() {
        return pattern;
    }

    /**
     * Get the line width, in pixels.
     * 
     * @return Line width, in pixels.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * An explicit color parameter wins over colorIndex. colorIndex is applied only when it parses
     * to a value other than the current index, and the stored colorIndex field is not updated
     * here.
     */
    public void loadParams(String stylename, JCChart chart) {
        // retrieve the parameter 'color'; if it is missing,
        // fall back to the parameter 'colorIndex'
        String key = stylename + ".color";
        String value;

        if ((value = chart.getParam(key)) != null) {
            setColor(JCChart.getConverter().toColor(value));
        } else {
            int def = colorIndex;
            if ((def = JCChart.getConverter().toInt(
                    chart.getParam(stylename + ".colorIndex"), def)) != colorIndex) {
                // The index goes straight into defaultColors, so it must lie within the palette.
                setColor(JCStyle.defaultColors[def]);
            }
        }

        // retrieve the parameter 'pattern'
        setPattern(JCChart.getConverter().toEnum(
                chart.getParam(stylename + ".pattern"), 
                "linePattern", linePattern_strings, linePattern_values,
                getPattern()));

        // Each value falls back to the current one when its parameter is absent. No range check is
        // applied to the width.
        setWidth(JCChart.getConverter().toInt(
                chart.getParam(stylename + ".width"), getWidth()));

    }

    /**
     * Make a JCLineStyle object with default property values.
     * 
     * @return JCLineStyle object with default property values.
     */
    public static JCLineStyle makeDefault(JCChart chart) {
        // getDefaultColor has already advanced the chart's counter, so the index of the colour
        // just used is one step back. A counter of 3 gives 2, and a counter of 0 gives the last
        // palette slot.
        JCLineStyle style = new JCLineStyle(1, getDefaultColor(chart),
                getDefaultPattern(chart));
        int colorIndex = 0;

        if (chart != null) {
            colorIndex = chart.getLineColorIndex();

            if (colorIndex == 0) {
                colorIndex = defaultColors.length - 1;
            } else {
                colorIndex--;
            }
        }
        style.colorIndex = colorIndex;

        return style;
    }

    /**
     * Save properties.
     * 
     * @param style Name of line style.
     * @param driver HTMLSaveDriver.
     */
    public void saveParams(String style, HTMLSaveDriver driver) {
        // The defaults are built without a chart so that saving does not advance any chart's
        // colour rotation.
        JCLineStyle def = makeDefault(null);

        driver.writeParam(style + ".colorIndex", def.colorIndex, colorIndex);
        driver.writeParam(style + ".color", JCStyle.defaultColors[def.colorIndex], color);
        driver.writeParam(style + ".pattern", JCUtilConverter.fromEnum(
                def.pattern, linePattern_strings, linePattern_values),
                JCUtilConverter.fromEnum(pattern, linePattern_strings,
                        linePattern_values));

        driver.writeParam(style + ".width", def.width, width);
    }

    /**
     * Set line color.
     * 
     * @param color Line color.
     */
    public void setColor(Color color) {
        synchronized (this) {
            // Setting the same Color object returns without reporting a change.
            if (this.color == color) {
                return;
            }
            this.color = color;
        }
        setChanged(true, 17);
    }

    /**
     * Set line drawing pattern to use {@link #NONE NONE}, {@link #SOLID SOLID}, {@link #LONG_DASH LONG_DASH}, {@link #SHORT_DASH SHORT_DASH}, {@link #LSL_DASH LSL_DASH} or {@link #DASH_DOT DASH_DOT}.
     * 
     * @param pattern Line drawing pattern.
     * @exception IllegalArgumentException Argument is not a legal line pattern.
     */
    public void setPattern(int pattern) {
        // An unchanged value returns before validation, so re-setting the current pattern never
        // throws.
        synchronized (this) {
            if (pattern == this.pattern) {
                return;
            }
            switch (pattern) {
            case NONE:
            case SOLID:
            case LONG_DASH:
            case SHORT_DASH:
            case LSL_DASH:
            case DASH_DOT:
                this.pattern = pattern;
                break;
            default:
                throw new IllegalArgumentException(JCChartBundle
                        .string("jclass.chart.Key73"));
            }
        }
        setChanged(true, 17);
    }

    /**
     * Set line width, in pixels.
     * 
     * @param width Line width, in pixels.
     */
    public void setWidth(int width) {
        // A width of zero or less is stored as given, and draw then paints nothing.
        synchronized (this) {
            if (this.width == width) {
                return;
            }
            this.width = width;
        }
        setChanged(true, 18);
    }

}
