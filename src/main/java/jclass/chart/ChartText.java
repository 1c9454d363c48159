package jclass.chart;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import jclass.util.JCString;
import jclass.util.JCUtilConverter;

/**
 * A region that shows a text: the base of titles, chart labels and axis titles. The text may
 * hold JCString markup such as <code>[FONT=Helvetica-plain-10]</code>. It is aligned inside the
 * region by <code>adjust</code> and may be turned by 90 or 270 degrees.
 */
public class ChartText extends ChartRegion
{
    /**
     * Names of the text alignments, in the order of adjust_values.
     */
    public static final String[] adjust_strings = { "Left", "Center", "Right" };

    /**
     * The alignments accepted by setAdjust: left, center, right.
     */
    public static final int[] adjust_values = { 0, 1, 2 };

    /**
     * The axis this text belongs to, if any.
     */
    JCAxis	parentAxis	= null;

    /**
     * 0 = none, 1 = 90 degrees, 3 = 270 degrees.
     */
    int		rotation	= 0;

    int		adjust		= 1;
    String	text		= "";
    JCString	label		= null;

    public ChartText() {
    }

    /**
     * Draws the border and background, then the text inside the drawing area.
     */
    public void draw(Graphics g) {
	if (!isShowing || g == null)
	    return;
	super.draw(g);
	JCString s = getJCString();
	if (s == null)
	    return;
	Rectangle r = getDrawingArea();
	Dimension d = s.getSize(getParent(), getFont());
	// A turned text swaps its size: 80 wide and 12 tall becomes 12 wide and 80 tall.
	boolean turned = (rotation == 1 || rotation == 3);
	int w = turned ? d.height : d.width;
	int h = turned ? d.width : d.height;
	int x = r.x;
	if (adjust == 1)
	    x += (r.width - w) / 2;
	else if (adjust == 2)
	    x += r.width - w;
	// The text is always centred vertically, whatever adjust says.
	int y = r.y + (r.height - h) / 2;
	// A copy is used so the translate and rotate do not reach the caller's Graphics.
	Graphics2D g2 = (Graphics2D)g.create();
	if (!turned) {
	    g2.translate(x, y);
	} else if (rotation == 1) {
	    // The origin moves to the block's lower left before the -90 degree turn, so text running
	    // upward stays inside. Rotation 3 starts from the upper right instead.
	    g2.translate(x, y + h);
	    g2.rotate(-Math.PI / 2);
	} else {
	    g2.translate(x + w, y);
	    g2.rotate(Math.PI / 2);
	}
	// Each line is placed by adjust inside the block: the string is drawn once a line, clipped
	// to that line, so markup carries from line to line.
	int n = s.getNumLines();
	Dimension line = new Dimension();
	for (int i = 0, top = 0; i < n; i++, top += line.height) {
	    s.getLineSize(getParent(), getFont(), i, line);
	    int lx = adjust == 1 ? (d.width - line.width) / 2 : adjust == 2 ? d.width - line.width : 0;
	    Graphics gl = g2.create();
	    // A single line is not clipped.
	    if (n > 1)
		gl.clipRect(lx, top, line.width, line.height);
	    s.draw(getParent(), gl, lx, 0, getFont(), getForeground());
	    gl.dispose();
	}
	g2.dispose();
    }

    public int getAdjust() {
	return adjust;
    }

    /**
     * The parsed text, or null when there is none.
     */
    JCString getJCString() {
	// The parse is cached until setText clears it. Empty text gives null.
	if (label == null && text != null && text.length() > 0)
	    label = JCString.parse(getParent(), text);
	return label;
    }

    public int getRotation() {
	return rotation;
    }

    public String getText() {
	return text;
    }

    public void loadParams(String prefix, JCChart chart) {
	super.loadParams(prefix, chart);
	String param;
	if ((param = chart.getParam(prefix + ".text")) != null)
	    setText(param, true);
	setAdjust(JCUtilConverter.toEnum(chart.getParam(prefix + ".adjust"), "adjust",
					 adjust_strings, adjust_values, getAdjust()));
	setRotation(JCChart.getConverter().toInt(chart.getParam(prefix + ".rotation"), getRotation()));
    }

    /**
     * Measures the text. A default width or height becomes the text size plus border and insets.
     */
    public void recalc() {
	synchronized (getRegionLock()) {
	    JCString s = getJCString();
	    // Empty text measures 0 by 0, so a default size is just border plus insets.
	    Dimension d = s == null ? new Dimension(0, 0) : s.getSize(getParent(), getFont());
	    if (rotation == 1 || rotation == 3)
		d = new Dimension(d.height, d.width);
	    int b = 2 * border.getWidth();
	    // Text 60 by 10 with border 1 and insets of 2 on each side gives 66 by 16.
	    resize(width.isDefault ? d.width + b + insets.left + insets.right : width.value,
		   height.isDefault ? d.height + b + insets.top + insets.bottom : height.value);
	}
    }

    public void saveParams(String prefix, HTMLSaveDriver driver) {
	super.saveParams(prefix, driver);
	driver.writeParam(prefix + ".text", "", text);
	driver.writeParam(prefix + ".adjust",
			  JCUtilConverter.fromEnum(1, adjust_strings, adjust_values),
			  JCUtilConverter.fromEnum(adjust, adjust_strings, adjust_values));
	driver.writeParam(prefix + ".rotation", 0, rotation);
    }

    public void setAdjust(int a) {
	if (a == adjust)
	    return;
	adjust = a;
	setChanged(true, 1);
    }

    void setParentAxis(JCAxis axis) {
	parentAxis = axis;
    }

    /**
     * Sets the rotation: 0 none, 1 = 90 degrees, 3 = 270 degrees.
     */
    public void setRotation(int r) {
	if (r == rotation)
	    return;
	rotation = r;
	setChanged(true, 2);
    }

    public void setText(String s) {
	setText(s, false, true);
    }

    /**
     * Sets the text. Markup in the text is honoured whatever the flag says.
     */
    public void setText(String s, boolean isStringVar) {
	setText(s, isStringVar, true);
    }

    /**
     * Sets the text; with reformat the text is measured again at once.
     */
    public void setText(String s, boolean isStringVar, boolean reformat) {
	synchronized (this) {
	    // A null text is stored as empty.
	    text = s == null ? "" : s;
	    // The text and the cleared cache change together, so getJCString parses the new text.
	    label = null;
	}
	// Without reformat the old size holds until the next recalc.
	if (reformat)
	    recalc();
	setChanged(true, 2);
    }
}
