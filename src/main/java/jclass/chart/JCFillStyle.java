package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

import jclass.util.JCUtilConverter;

/**
* Describes the fill which is part of all drawing operations.
* Currently, fill styles are either of three types: color only, color and one
* of the so-called 'fill patterns', or an image which is tiled over the
* fill area.
*/
public class JCFillStyle
    extends JCStyle
    implements HTMLHandler
{
    /**
    * Defines the color of the fill.
    */
    Color color = null;

    /**
    * Defines the relative color index of the fill.
    * This specifies the color relative to chart.fillColorIndex which is used
    * in JCChart when the color property is not defined. 
    */
    int colorIndex;

    /**
    * Defines the fill pattern to be used when filling.
    */
    int pattern = SOLID;

    /**
    * The image to be used to fill the area
    */
    Image image = null;

    /**
    * Defines no fill.
    */
    public static final int NONE = 0;

    /**
    * Defines a solid fill.
    */
    public static final int SOLID = 1;

    /**
    * Defines a 25 per cent fill pattern.
    */
    public static final int PER_25 = 2;

    /**
    * Defines a 50 per cent fill pattern.
    */
    public static final int PER_50 = 3;

    /**
    * Defines a 75 per cent fill pattern.
    */
    public static final int PER_75 = 4;

    /**
    * Defines a horizontal striped fill pattern.
    */
    public static final int HORIZ_STRIPE = 5;

    /**
    * Defines a vertical striped fill pattern.
    */
    public static final int VERT_STRIPE = 6;

    /**
    * Defines a fill pattern of 45 degree diagonal stripes.
    */
    public static final int STRIPE_45 = 7;

    /**
    * Defines a fill pattern of 135 degree diagonal stripes.
    */
    public static final int STRIPE_135 = 8;

    /**
    * Defines a fill pattern of diagonal hatching.
    */
    public static final int DIAG_HATCHED = 9;

    /**
    * Defines a cross hatched fill pattern.
    */
    public static final int CROSS_HATCHED = 10;

    /**
     * Parallel to fillPattern_values: entry i names value i. toEnum and fromEnum depend on both
     * arrays keeping the same order and length.
     */
    public static final String[] fillPattern_strings = { "None", "Solid", "Per_25",
						  "Per_50", "Per_75","Horiz_Stripe",
						  "Vert_Stripe", "Stripe_45",
						  "Stripe_135","Diag_Hatched",
						  "Cross_Hatched" };

    public static final int[] fillPattern_values = { NONE, SOLID, PER_25, PER_50, PER_75,
					      HORIZ_STRIPE,VERT_STRIPE,STRIPE_45,
					      STRIPE_135,DIAG_HATCHED,CROSS_HATCHED };


    /**
    * Construct a fill style object with the given color and fill pattern.
    *
    * @param color The color of the fill.
    * @param pattern The fill pattern to be used. It is one of the fill pattern
    * values.
    *
    * @see #setPattern
    */
    public JCFillStyle(Color color, int pattern)
    {
	super();

	this.color = color;
	this.pattern = pattern;
    }


    /**
     * Colors are compared by reference. If darker hands back the same object, the brighter color
     * is used so the outline still differs from the fill.
     */
    Color calcOutlineColor()
    {
	Color outlineColor = JCChartUtil.darker(color);
	if (outlineColor == color)
	    outlineColor = JCChartUtil.brighter(color);
	return outlineColor;
    }


     /**
     * Draws the segments of the polygon from start to end using the
     * outline color.
     *
     * @param g The Graphics context to draw the line.
     * @param poly The polygon being outlined.
     * @param start Starting segment of the polygon where the outline is to
     * start.
     * @param end Ending segment of the polygon where the outline is to end.
     * @param outlineColor The color to use for the outline. If this color is
     * null, the outline color is calculated automatically.
     *
     * @see JCStyle#setOutlineColor
     */
    public void drawOutlineLine(Graphics g, Polygon poly, int start, int end,
    				Color outlineColor)
    {
	if (outlineColor == null)
	    outlineColor = calcOutlineColor();
	// Reference comparison: setColor is skipped only when the exact same Color object is already
	// current.
	if (g.getColor() != outlineColor)
	    g.setColor(outlineColor);

	// Draws segment t to t+1 for each t in [start, end), so end must be at most npoints-1. For
	// example, start 0 and end 3 draws three segments through points 0..3.
	for (int t=start; t < end; t++)
	{
	    g.drawLine(poly.xpoints[t], poly.ypoints[t],
			    poly.xpoints[t+1], poly.ypoints[t+1]);
	}
    }


    /**
    * Draws the outline of the polygon using the outline color. If no
    * outline color is given, a darker (or, failing that, brighter) version
    * of the fill color is used.
    * 
    * @param g The Graphics context to draw the outline.
    * @param poly The polygon that is the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see JCStyle#setOutlineColor
    */
    public void drawOutlinePolygon(Graphics g, Polygon poly, Color outlineColor)
    {
	if (outlineColor == null)
	    outlineColor = calcOutlineColor();
    	if (g.getColor() != outlineColor)
    	    g.setColor(outlineColor);

	g.drawPolygon(poly);
    }


    /**
    * Draws a rectangle outline using the outline color.
    * @param g The Graphics context to draw the outline.
    * @param xpos X value to position the outline from.
    * @param ypos Y value to position the outline from.
    * @param width The width of the outline.
    * @param height The height of the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see JCStyle#setOutlineColor
    */
    public void drawOutlineRect(Graphics g, int xpos, int ypos, int width,
				int height, Color outlineColor)
    {
	if (outlineColor == null)
	    outlineColor = calcOutlineColor();

	if (g.getColor() != outlineColor)
	    g.setColor(outlineColor);
	g.drawRect(xpos, ypos, width, height);
    }


    /**
    * Draw the rectangle using the fill color.
    *
    * @param g The Graphics context to draw the outline.
    * @param xpos X value to position the outline from.
    * @param ypos Y value to position the outline from.
    * @param width The width of the outline.
    * @param height The height of the outline.
    */
    public void drawRect(Graphics g, int xpos, int ypos, int width, int height)
    {
	if (g.getColor() != color)
	    g.setColor(color);
	g.drawRect(xpos, ypos, width, height);
    }


    /**
    * Fills the arc with the fill color. The arc is filled assuming the
    * specified bounding rectangle and arc angles.
    *
    * @param g The Graphics context to draw.
    * @param x  The x coordinate of the upper-left corner of the arc to be filled.
    * @param y The y coordinate of the upper-left corner of the arc to be filled.
    *
    * @param width The width of the arc to be filled.
    * @param height The height of the arc to be filled.
    * @param startAngle The beginning angle.
    * @param arcAngle The angular extent of the arc, relative to the start angle.
    * @see java.awt.Graphics#fillArc
    */
    public void fillArc(Graphics g, int x, int y, int width, int height,
			int startAngle, int arcAngle)
    {
	if (g.getColor() != color)
	    g.setColor(color);
	g.fillArc(x, y, width, height,  startAngle, arcAngle);
    }


    /**
    * Fills the arc with the shadow color. The arc is filled assuming the
    * specified bounding rectangle and arc angles.
    *
    * @param g The Graphics context to draw.
    * @param x  The x coordinate of the upper-left corner of the arc to be filled.
    * @param y The y coordinate of the upper-left corner of the arc to be filled.
    *
    * @param width The width of the arc to be filled.
    * @param height The height of the arc to be filled.
    * @param startAngle The beginning angle.
    * @param arcAngle The angular extent of the arc, relative to the start angle.
    * @see java.awt.Graphics#fillArc
    */
    public void fillArcShadow(Graphics g, int x, int y, int width, int height,
			int startAngle, int arcAngle)
    {
	Color shadowColor = JCChartUtil.darker(color);
	if (g.getColor() != shadowColor)
	    g.setColor(shadowColor);
	g.fillArc(x, y, width, height, startAngle, arcAngle);
    }


    /**
    * Tiles the fill image over the rectangle, clipped to the rectangle.
    * The image is centered across the rectangle and repeated along it;
    * the tiling direction depends on the bar chart and horizontal flags.
    */
    public void fillImageRect(Graphics g, int xpos, int ypos, int width,
    			int height, boolean isBarChart, boolean isHorizontal)
    {
	if (image == null)
	    return;

	// Works on a copy so the clip does not leak into the caller's Graphics; the copy is disposed
	// at the end.
	Graphics clipped = g.create();
	clipped.clipRect(xpos, ypos, width, height);
	int imageHeight = image.getHeight(null);
	int imageWidth = image.getWidth(null);
	if (imageHeight <= 0 || imageWidth <= 0)
	{
	    clipped.dispose();
	    return;
	}

	if (!isHorizontal)
	{
	    // Centers the column of tiles. For example, width 40 and imageWidth 10 give x = xpos + 15.
	    int x = xpos + (width - imageWidth) / 2;
	    if (isBarChart)
	    {
		// tile upwards from the bottom
		int y;
		// Tiles upward from the bottom edge until y passes ypos. The draw after the loop covers
		// the partial tile at the top, and the clip trims it. With ypos 0, height 25 and
		// imageHeight 10, tiles go at 15 and 5, then a last one at -5.
		for (y = ypos + height - imageHeight; y > ypos; y -= imageHeight)
		    clipped.drawImage(image, x, y, null);
		clipped.drawImage(image, x, y, null);
	    }
	    else
	    {
		// Starts one pixel inside the top edge and tiles downward. The last tile may overrun the
		// bottom and is clipped.
		for (int y = ypos + 1; y < ypos + height; y += imageHeight)
		    clipped.drawImage(image, x, y, null);
	    }
	}
	else
	{
	    // Centers the row of tiles vertically, the same way x is centered above.
	    int y = ypos + (height - imageHeight) / 2;
	    if (isBarChart)
	    {
		for (int x = xpos + 1; x < xpos + width; x += imageWidth)
		    clipped.drawImage(image, x, y, null);
	    }
	    else
	    {
		// tile leftwards from the right edge
		int x;
		// Mirrors the vertical bar-chart case: tiles leftward from the right edge, then draws one
		// more partial tile past xpos that the clip trims.
		for (x = xpos + width - imageWidth; x > xpos; x -= imageWidth)
		    clipped.drawImage(image, x, y, null);
		clipped.drawImage(image, x, y, null);
	    }
	}
	clipped.dispose();
    }


    /**
    * Fills the polygon with the fill color and draws the closing edge
    * (last point back to first) in the fill color. The remaining edges
    * are drawn in the outline color.
    *
    * @param g The Graphics context to draw.
    * @param poly The polygon that is the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see JCStyle#setOutlineColor
    */
    public void fillOutlinePartialPolygon(Graphics g, Polygon poly,
    					 Color outlineColor)
    {
	fillPolygon(g, poly);
	// draw the closing edge in the fill color
	g.drawLine(poly.xpoints[0], poly.ypoints[0],
	    poly.xpoints[poly.npoints-1], poly.ypoints[poly.npoints-1]);
	if (outlineColor == null)
	    outlineColor = calcOutlineColor();
	if (g.getColor() != outlineColor)
	    g.setColor(outlineColor);
	// outline all other edges
	for (int i=0; i < poly.npoints - 1; i++)
	{
	    g.drawLine(poly.xpoints[i], poly.ypoints[i],
	    poly.xpoints[i+1], poly.ypoints[i+1]);
	}
    }


    /**
    * Fills the polygon with the fill color, and draws the outline with the
    * outline color.
    *
    * @param g The Graphics context to draw.
    * @param poly The polygon that is the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see #drawOutlinePolygon
    * @see JCStyle#setOutlineColor
    */
    public void fillOutlinePolygon(Graphics g, Polygon poly, Color outlineColor)
    {
	// Filling first lets the outline be drawn on top of the filled area.
	fillPolygon(g, poly);
	drawOutlinePolygon(g, poly, outlineColor);
    }


    /**
    * Fills the polygon with the fill color. Use the fill color as the base
    * color and fill the area with a version of the lighter fill color. 
    * Outline the polygon with the outline color.
    *
    * @param g The Graphics context to draw.
    * @param poly The polygon that is the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see #drawOutlinePolygon
    * @see JCStyle#setOutlineColor
    */
    public void fillOutlinePolygonHighlight(Graphics g, Polygon poly,
    				Color outlineColor)
    {
	Color highlightColor = JCChartUtil.brighter(color);
	if (g.getColor() != highlightColor)
	    g.setColor(highlightColor);
	g.fillPolygon(poly);

	drawOutlinePolygon(g, poly, outlineColor);
    }


    /**
    * Fills the polygon with the fill color. Use the fill color as the base
    * color and fill the area with a version of the lighter fill color. Outline
    * the polygon with the automatically calculated outline color.
    *
    * @param g The Graphics context to draw.
    * @param poly The polygon that is the outline.
     */
    public void fillOutlinePolygonHighlight(Graphics g, Polygon poly)
    {
	fillOutlinePolygonHighlight(g, poly, null);
    }


    /**
    * Fills the polygon with the fill color. Use the fill color as the base
    * color and fill the area with a version of the darker fill color. 
    * Outline the polygon with the outline color.
    *
    * @param g The Graphics context to draw.
    * @param poly The polygon that is the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see #drawOutlinePolygon
    * @see JCStyle#setOutlineColor
    */
    public void fillOutlinePolygonShadow(Graphics g, Polygon poly,
    					Color outlineColor)
    {
	Color shadowColor = JCChartUtil.darker(color);
	if (g.getColor() != shadowColor)
	    g.setColor(shadowColor);
	g.fillPolygon(poly);

	drawOutlinePolygon(g, poly, outlineColor);
    }


    /**
    * Fills the polygon with the fill color. Use the fill color as the base
    * color and fill the area with a version of the darker fill color. Outline
    * the polygon with the automatically calculated outline color.
    * @param g The Graphics context to draw.
    * @param poly The polygon that is the outline.
    */
    public void fillOutlinePolygonShadow(Graphics g, Polygon poly)
    {
	fillOutlinePolygonShadow(g, poly, null);
    }


    /**
    * Fills the rectangle with the fill color. Outline the rectangle
    * using the outline color.
    *
    * @param g The Graphics context to draw the outline.
    * @param xpos X value to position the outline from.
    * @param ypos Y value to position the outline from.
    * @param width The width of the outline.
    * @param height The height of the outline.
    * @param outlineColor The color to use for the outline. If this color is
    * null, the outline color is calculated automatically.
    *
    * @see #drawOutlineRect
    * @see JCStyle#setOutlineColor
    */
    public void fillOutlineRect(Graphics g, int xpos, int ypos, int width,
    			int height, Color outlineColor)
    {
	fillRect(g, xpos, ypos, width, height);
	drawOutlineRect(g, xpos, ypos, width, height, outlineColor);
    }


    /**
    * Fills the rectangle with the fill color. Outline the rectangle
    * using the automatically calculated outline color.
    * @param g The Graphics context to draw the outline.
    * @param xpos X value to position the outline from.
    * @param ypos Y value to position the outline from.
    * @param width The width of the outline.
    * @param height The height of the outline.
     */
    public void fillOutlineRect(Graphics g, int xpos, int ypos, int width,
    				int height)
    {
	fillOutlineRect(g, xpos, ypos, width, height, null);
    }


    /**
    * Fill the polygon with the fill color.
    *
    * @param g The Graphics context to draw the outline.
    * @param poly The polygon that is the outline.
    */
    public void fillPolygon(Graphics g, Polygon poly)
    {
	if (g.getColor() != color)
	    g.setColor(color);
	g.fillPolygon(poly);
    }


    /**
    * Fill the polygon with the highlight fill color. Use the fill color as 
    * the base color and fill the area using a version of the lighter fill color.
    *
    * @param g The Graphics context to draw the outline.
    * @param poly The polygon that is the outline.
    */
    public void fillPolygonHighlight(Graphics g, Polygon poly)
    {
    	Color highlightColor = JCChartUtil.brighter(color);
    	if (g.getColor() != highlightColor)
    		g.setColor(highlightColor);
    	g.fillPolygon(poly);
    }


    /**
    * Fill the polygon with the shadow color. Use the fill color as the base
    * color and fill the area with a version of the darker fill color to 
    * emulate a shadow.
    *
    * @param g The Graphics context to draw the outline.
    * @param poly The polygon that is the outline.
    */
    public void fillPolygonShadow(Graphics g, Polygon poly)
    {
    	Color shadowColor = JCChartUtil.darker(color);
    	if (g.getColor() != shadowColor)
    		g.setColor(shadowColor);
    	g.fillPolygon(poly);
    }


    /**
    * Fills the rectangle with the fill color.
    *
    * @param g The Graphics context to draw the outline.
    * @param xpos X value to position the outline from.
    * @param ypos Y value to position the outline from.
    * @param width The width of the outline.
    * @param height The height of the outline.
    */
    public void fillRect(Graphics g, int xpos, int ypos, int width, int height)
    {
	if (g.getColor() != color)
	    g.setColor(color);
	g.fillRect(xpos, ypos, width, height);
    }


    /**
    * Get color property. If this object has the default color, then this
    * color is defined relative to the chart's fill color index.
     * @see #setColor
     * @see JCChart#getFillColorIndex
     * @return the color of the fill style.
     */
    public Color getColor()
    {
	return color;
    }


    static Color getDefaultColor(JCChart chart)
    {
	return getDefaultColor(chart, false);
    }


    static Color getDefaultColor(JCChart chart, boolean ignorePieStyle)
    {
        Color newColor;
        // With no chart, the first default color is returned and no index is advanced.
        if (chart == null)
            newColor = defaultColors[0];
        else
        {
            // fillColorIndex is consumed and advanced, then wraps to 0 after the last entry, so
            // successive calls cycle through defaultColors.
            newColor = defaultColors[chart.fillColorIndex++];

	    // if we cycle, start over
            if (chart.fillColorIndex >= defaultColors.length)
                chart.fillColorIndex = 0;
        }

	// have to check if the color matches the Pie Chart Format Other Style
	if (chart!=null && chart.chartArea!=null)
	{
	    ChartDataView dv = chart.getDataView(0);
	    // Remembers where the search began so the loop below stops after one full cycle. If every
	    // color clashes, the last one picked is returned anyway.
	    int start = chart.fillColorIndex;   // the default fill getDefaultColor could start at
	    do
	    {
		// chart type 11 is the pie chart
		if ((!ignorePieStyle && dv!=null && dv.getChartType()==11 && newColor==dv.getPieChartFormat().getOtherStyle().getFillColor()) ||
		    (newColor==chart.chartArea.getPlotArea().getBackground()))
		    newColor = defaultColors[chart.fillColorIndex++];
		else
		    break;

                // if we cycle, start over
                if (chart.fillColorIndex >= defaultColors.length)
                    chart.fillColorIndex = 0;
	    } while (chart.fillColorIndex!=start);
	}
        return newColor;
    }


    /**
     * Always SOLID; the chart argument is not consulted.
     */
    static int getDefaultPattern(JCChart chart)
    {
	return SOLID;
    }


    /**
    * Get custom fill image property.
    *
    * @return Image object.
    */
    public Image getImage()
    {
	return image;
    }


    /**
    * Get fill pattern property.
     * @see #setPattern
     * @return The fill pattern.
    */
    public int getPattern()
    {
	return pattern;
    }


    public void loadParams(String key, JCChart chart)
    {
	String param;

	if ((param = chart.getParam(key + ".color")) != null)
	    setColor(JCChart.getConverter().toColor(param));
	else
	{
	    // Used only when no explicit color is given: a ".color" parameter takes precedence. The
	    // current colorIndex is the fallback, and the color changes only when the loaded index
	    // differs from it.
	    int color = JCChart.getConverter().toInt(chart.getParam(key + ".colorIndex"),colorIndex);
	    if (color != colorIndex)
		setColor(defaultColors[color]);
	}

	// An absent pattern parameter keeps the current pattern. Unknown names are resolved by toEnum
	// against the parallel arrays above.
	setPattern(JCChart.getConverter().toEnum(chart.getParam(key + ".pattern"),
	    "fillPattern",fillPattern_strings,fillPattern_values,getPattern()));

	setImage(JCChart.getConverter().toImage(chart,chart.getParam(key + ".image"),getImage()));
    }


    public static JCFillStyle makeDefault(JCChart chart)
    {
	return makeDefault(chart,false);
    }


    public static JCFillStyle makeDefault(JCChart chart,boolean ignorePieStyle)
    {
	JCFillStyle fs = new JCFillStyle(
	    getDefaultColor(chart,ignorePieStyle),
	    getDefaultPattern(chart)
	);

	// Records the index of the color just taken. getDefaultColor has already advanced
	// fillColorIndex past it, so this steps back one and wraps 0 to the last index. For example,
	// fillColorIndex 4 gives colorIndex 3. With no chart it is 0, matching defaultColors[0].
	int colorIndex = 0;
	if (chart != null)
	{
	    colorIndex = chart.getFillColorIndex();
	    if (colorIndex == 0)
		colorIndex = defaultColors.length - 1;
	    else
		colorIndex -= 1;
	}
	fs.colorIndex = colorIndex;

	return fs;
    }


    public void saveParams(String key, HTMLSaveDriver htmlDriver)
    {
	// Built with a null chart so that saving advances no chart's fillColorIndex. The default
	// therefore has colorIndex 0 and the first default color.
	JCFillStyle defValue = makeDefault(null);

	htmlDriver.writeParam(key + ".colorIndex",defValue.colorIndex,colorIndex);

	htmlDriver.writeParam(key + ".color",
			defaultColors[defValue.colorIndex],color);

	htmlDriver.writeParam(
	    key + ".pattern",
	    JCUtilConverter.fromEnum(defValue.pattern,fillPattern_strings,fillPattern_values),
	    JCUtilConverter.fromEnum(pattern,fillPattern_strings,fillPattern_values)
	);
    }


    /**
    * Set color property.
     * @param color The color of the fill style.
     */
    public void setColor(Color color)
    {
	// Only the field write is inside the lock; setChanged runs after it is released.
	synchronized(this)
	{
	    this.color = color;
	}
	setChanged(true,17);
    }


    /**
    * Sets the pattern fill image.
    */
    public void setImage(Component parent, String fileName)
    {
	synchronized(this)
	{
	    image = JCUtilConverter.toImage(parent, fileName);
	}
	setChanged(true,33);
    }


    /**
    * Sets the pattern fill image.
    */
    public void setImage(Image img)
    {
	synchronized(this)
	{
	    this.image = img;
	}
	setChanged(true,33);
    }


    /**
    * Set fill pattern.
     * @param pattern The fill pattern to be used. It is one of: NONE,
     * SOLID, PER_25, PER_50, PER_75, HORIZ_STRIPE, VERT_STRIPE, STRIPE_45,
     * STRIPE_135, DIAG_HATCHED or CROSS_HATCHED.
     */
    public void setPattern(int pattern)
    {
	synchronized(this)
	{
	    // An unchanged pattern returns early without calling setChanged. An unknown value throws
	    // before the field is written, leaving the pattern as it was.
	    if (pattern != this.pattern)
	    {
		switch(pattern)
		{
		case NONE:
		case SOLID:
		case PER_25:
		case PER_50:
		case PER_75:
		case HORIZ_STRIPE:
		case VERT_STRIPE:
		case STRIPE_45:
		case STRIPE_135:
		case DIAG_HATCHED:
		case CROSS_HATCHED:
			break;
		default:
		    throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key74"));
		}
		this.pattern = pattern;
	    }
	    else
		return;
	}
	setChanged(true,17);
    }
}
