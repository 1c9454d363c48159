package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;

import jclass.util.JCUtilConverter;

/**
 * Attributes for drawing a point symbol: its shape, size and colour. A custom shape, when set,
 * is drawn in place of the built-in shape.
 */
public class JCSymbolStyle extends JCStyle implements HTMLHandler
{
    /**
     * Symbol shape. Shape constants are defined in this class.
     */
    int shape = DOT;

    /**
     * Symbol size, in pixels.
     */
    int size = 6;

    /**
     * Symbol color.
     */
    Color color = null;

    /**
     * Color index into <code>defaultColors</code>.
     */
    int colorIndex;

    /**
     * Shape drawn in place of the built-in one, or null.
     */
    JCShape customShape = null;

    public static final int NONE = 0;

    public static final int DOT = 1;

    public static final int BOX = 2;

    public static final int TRIANGLE = 3;

    public static final int DIAMOND = 4;

    public static final int STAR = 5;

    public static final int VERT_LINE = 6;

    public static final int HORIZ_LINE = 7;

    public static final int CROSS = 8;

    public static final int CIRCLE = 9;

    public static final int SQUARE = 10;

    /**
     * Parallel to shape_values: entry i names value i. loadParams and saveParams convert through
     * both.
     */
    public static final String[] shape_strings = {
	"None", "Dot", "Box", "Triangle", "Diamond", "Star", "Vert_Line",
	"Horiz_Line", "Cross", "Circle", "Square" };

    /**
     * Each value equals its index. shape_values.length - 1 (10) is the number of drawable shapes,
     * which makeDefault cycles through.
     */
    public static final int[] shape_values = { NONE, DOT, BOX, TRIANGLE, DIAMOND,
	STAR, VERT_LINE, HORIZ_LINE, CROSS, CIRCLE, SQUARE };

    /**
     * Creates a symbol style with the given shape, size and color.
     */
    public JCSymbolStyle(int shape, int size, Color color)
    {
	this.shape = shape;
	this.size = size;
	this.color = color;
    }

    /**
     * Draws the symbol centred at (x,y).
     *
     * @param g Graphics context.
     * @param x Centre x-coordinate.
     * @param y Centre y-coordinate.
     * @param c Symbol color, defaults to getColor().
     */
    public void draw(Graphics g, int x, int y, Color c)
    {
	// A null c falls back to the style's own color.
	Color useColor = (c != null ? c : color);
	// A custom shape is drawn even when the shape is NONE or the size is 0 or less; it receives
	// the raw size.
	if (customShape != null) {
	    customShape.draw(g, x, y, size, useColor);
	    return;
	}
	if (shape == NONE || size <= 0)
	    return;
	// This is a reference comparison. An equal but distinct Color is simply set again.
	if (g.getColor() != useColor)
	    g.setColor(useColor);

	// A symbol of size s covers s pixels, from x - s/2 to x - s/2 + s - 1.
	int h = size / 2;
	// Size 6 gives h 3 and e 5, so the symbol covers x - 3 to x + 2. Size 5 gives h 2, so it
	// covers x - 2 to x + 2.
	int l = x - h, t = y - h, e = size - 1;
	switch (shape) {
	case DOT:
	    // The fills take size as width, covering l to l + size - 1. The outlines below take e
	    // because they cover e + 1 pixels.
	    g.fillOval(l, t, size, size);
	    break;
	case BOX:
	    g.fillRect(l, t, size, size);
	    break;
	case TRIANGLE:
	    // Apex at the top centre (x, t), base along the bottom row t + e.
	    g.fillPolygon(new int[] { x, l + e, l }, new int[] { t, t + e, t + e }, 3);
	    break;
	case DIAMOND:
	    g.fillPolygon(new int[] { x, l + e, x, l }, new int[] { t, y, t + e, y }, 4);
	    break;
	case STAR:
	    g.drawLine(l, t, l + e, t + e);
	    g.drawLine(l, t + e, l + e, t);
	    g.drawLine(x, t, x, t + e);
	    g.drawLine(l, y, l + e, y);
	    break;
	case VERT_LINE:
	    g.drawLine(x, t, x, t + e);
	    break;
	case HORIZ_LINE:
	    g.drawLine(l, y, l + e, y);
	    break;
	case CROSS:
	    g.drawLine(l, t, l + e, t + e);
	    g.drawLine(l, t + e, l + e, t);
	    break;
	case CIRCLE:
	    g.drawOval(l, t, e, e);
	    break;
	case SQUARE:
	    g.drawRect(l, t, e, e);
	    break;
	}
    }

    /**
     * Symbol color.
     *
     * @return Symbol color.
     */
    public Color getColor()
    {
	return color;
    }

    /**
     * Custom shape drawn in place of the symbol shape.
     *
     * @return Custom shape, or null.
     */
    public JCShape getCustomShape()
    {
	return customShape;
    }

    /**
     * Symbol shape.
     *
     * @return Symbol shape.
     */
    public int getShape()
    {
	return shape;
    }

    /**
     * Symbol size, in pixels.
     *
     * @return Symbol size.
     */
    public int getSize()
    {
	return size;
    }

    /**
     * An explicit color parameter wins over colorIndex, as in JCLineStyle.
     */
    public void loadParams(String stylename, JCChart chart)
    {
	String value;
	if ((value = chart.getParam(stylename + ".color")) != null) {
	    setColor(JCChart.getConverter().toColor(value));
	} else {
	    // The index must lie in 0..defaultColors.length - 1. The color is set only when the loaded
	    // index differs from the current colorIndex.
	    int def = colorIndex;
	    if ((def = JCChart.getConverter().toInt(
		    chart.getParam(stylename + ".colorIndex"), def)) != colorIndex) {
		setColor(JCStyle.defaultColors[def]);
	    }
	}

	// The current shape is the default. setShape throws for a value outside NONE..SQUARE.
	setShape(JCChart.getConverter().toEnum(chart.getParam(stylename + ".shape"),
		"shape", shape_strings, shape_values, getShape()));

	setSize(JCChart.getConverter().toInt(chart.getParam(stylename + ".size"), getSize()));
    }

    /**
     * Make a JCSymbolStyle object with default property values. The color is the one the chart's
     * last default line style took, and the shape turns with it, so that the series of a plot get
     * different symbols.
     *
     * @param chart Chart whose color rotation is followed; may be null.
     * @return JCSymbolStyle object with default property values.
     */
    public static JCSymbolStyle makeDefault(JCChart chart)
    {
	int n = defaultColors.length;
	int colorIndex = 0;
	if (chart != null) {
	    // Steps back one with wraparound. With 15 colors, a line color index of 0 gives 14 and 3
	    // gives 2.
	    colorIndex = (chart.getLineColorIndex() + n - 1) % n;
	}
	// Shapes cycle DOT..SQUARE and never NONE. Index 0 gives DOT, 9 gives SQUARE and 10 gives DOT
	// again.
	JCSymbolStyle style = new JCSymbolStyle(1 + colorIndex % (shape_values.length - 1), 6,
						defaultColors[colorIndex]);
	style.colorIndex = colorIndex;
	return style;
    }

    /**
     * Save properties.
     *
     * @param style Name of symbol style.
     * @param driver HTMLSaveDriver.
     */
    public void saveParams(String style, HTMLSaveDriver driver)
    {
	// The defaults compared against are those of makeDefault(null): index 0, the first palette
	// color, DOT and size 6.
	JCSymbolStyle def = makeDefault(null);

	driver.writeParam(style + ".colorIndex", def.colorIndex, colorIndex);
	driver.writeParam(style + ".color", JCStyle.defaultColors[def.colorIndex], color);
	driver.writeParam(style + ".shape",
		JCUtilConverter.fromEnum(def.shape, shape_strings, shape_values),
		JCUtilConverter.fromEnum(shape, shape_strings, shape_values));
	driver.writeParam(style + ".size", def.size, size);
    }

    /**
     * Set symbol color.
     *
     * @param color Symbol color.
     */
    public void setColor(Color color)
    {
	// setChanged runs outside the lock, so notifying the owner does not hold this style's monitor.
	synchronized (this) {
	    // This is a reference comparison. A new Color equal to the old one still counts as a
	    // change.
	    if (this.color == color)
		return;
	    this.color = color;
	}
	setChanged(true, 17);
    }

    /**
     * Set a custom shape, drawn in place of the symbol shape; null goes back to the shape.
     *
     * @param customShape Custom shape.
     */
    public void setCustomShape(JCShape customShape)
    {
	synchronized (this) {
	    if (this.customShape == customShape)
		return;
	    this.customShape = customShape;
	}
	setChanged(true, 17);
    }

    /**
     * Set symbol shape to one of the shape constants of this class.
     *
     * @param shape Symbol shape.
     * @exception IllegalArgumentException Argument is not a legal shape.
     */
    public void setShape(int shape)
    {
	synchronized (this) {
	    if (this.shape == shape)
		return;
	    // The range check follows the equality test. A shape the constructor stored unchecked is
	    // accepted again unchanged.
	    if (shape < NONE || shape > SQUARE)
		throw new IllegalArgumentException("Illegal symbol shape " + shape);
	    this.shape = shape;
	}
	setChanged(true, 17);
    }

    /**
     * Set symbol size, in pixels.
     *
     * @param size Symbol size.
     */
    public void setSize(int size)
    {
	synchronized (this) {
	    if (this.size == size)
		return;
	    this.size = size;
	}
	// A size of 0 or less makes draw show nothing unless a custom shape is set.
	setChanged(true, 18);
    }
}
