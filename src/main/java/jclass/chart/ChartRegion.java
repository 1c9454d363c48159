package jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

import jclass.util.JCUtilConverter;

/**
 * ChartRegion is the base of every rectangle the chart lays out and paints: the header and
 * footer, the legend, the chart area, the axes and the chart labels. It is not an AWT Component;
 * its parent is the JCChart that holds it.
 * <p>
 * Left and top are relative to the chart's drawing area. A position or size whose
 * <code>isDefault</code> flag is set is computed by the chart during layout.
 */
public class ChartRegion implements Changeable, Serializable, HTMLHandler
{
    /**
     * Names of the border types, in the order of border_values.
     */
    public static final String[] border_strings = {
	"None", "Etched_In", "Etched_Out", "In", "Out", "Plain", "Frame_In", "Frame_Out",
	"Control_In", "Control_Out"
    };

    /**
     * The border types accepted by setBorderType.
     */
    public static final int[] border_values = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

    JCChart	parent		= null;
    boolean	isShowing	= true;

    /**
     * Position and size start as default, so layout computes them until they are set.
     */
    DerivedInt	left		= new DerivedInt(0, true);
    DerivedInt	top		= new DerivedInt(0, true);
    DerivedInt	width		= new DerivedInt(0, true);
    DerivedInt	height		= new DerivedInt(0, true);

    Color	foreground	= null;
    Color	background	= null;
    Font	font		= null;
    JCBorderStyle border	= new JCBorderStyle(this);
    Insets	insets		= new Insets(0, 0, 0, 0);

    boolean	groupingUsed	= true;
    boolean	numberLocalization = false;

    /**
     * Change bits: 1 = redraw, 2 = size or layout changed. A new region needs a layout.
     */
    int		changed		= 3;

    public ChartRegion() {
    }

    /**
     * Draws the region's border, and its background when one is set on the region itself (an
     * inherited background is already painted by what lies beneath). Subclasses draw their
     * contents on top.
     * @param g a Graphics translated to the chart's drawing area
     */
    public void draw(Graphics g) {
	if (!isShowing || g == null)
	    return;
	Color bg = getBackground();
	int b = border.getWidth();
	// Only the region's own background is filled. The fill sits inside the border: width 100 with
	// border 2 fills 96 pixels starting at left + 2.
	if (background != null) {
	    g.setColor(background);
	    g.fillRect(left.value + b, top.value + b, width.value - 2 * b, height.value - 2 * b);
	}
	// The border gets the inherited background, so it matches what lies beneath.
	if (b > 0)
	    border.draw(g, left.value, top.value, width.value, height.value, bg, getForeground());
    }

    /**
     * The background; an unset colour falls back to the parent chart's.
     */
    public Color getBackground() {
	return background == null ? (parent == null ? null : parent.getBackground()) : background;
    }

    public int getBorderType() {
	return border.getType();
    }

    public int getBorderWidth() {
	return border.getWidth();
    }

    /**
     * The area inside the border and insets, relative to the chart's drawing area.
     */
    public Rectangle getDrawingArea() {
	int b = border.getWidth();
	// Left 10, width 100, border 2, insets left 3 and right 5 give x 15 and width 88.
	return new Rectangle(left.value + b + insets.left, top.value + b + insets.top,
			     width.value - 2 * b - insets.left - insets.right,
			     height.value - 2 * b - insets.top - insets.bottom);
    }

    /**
     * The font; an unset font falls back to the parent chart's.
     */
    public Font getFont() {
	return font == null ? (parent == null ? null : parent.getFont()) : font;
    }

    /**
     * The foreground; an unset colour falls back to the parent chart's.
     */
    public Color getForeground() {
	return foreground == null ? (parent == null ? null : parent.getForeground()) : foreground;
    }

    /**
     * The Graphics of the parent chart, untranslated; null without a parent.
     */
    public Graphics getGraphics() {
	return parent == null ? null : parent.getGraphics();
    }

    public boolean getGroupingUsed() {
	return groupingUsed;
    }

    public int getHeight() {
	return height.value;
    }

    public boolean getHeightIsDefault() {
	return height.isDefault;
    }

    public Insets getInsets() {
	// A copy is returned, so callers cannot change the insets in place; setInsets copies too.
	return (Insets)insets.clone();
    }

    public boolean getIsShowing() {
	return isShowing;
    }

    public int getLeft() {
	return left.value;
    }

    public boolean getLeftIsDefault() {
	return left.isDefault;
    }

    public boolean getNumberLocalization() {
	return numberLocalization;
    }

    public JCChart getParent() {
	return parent;
    }

    /**
     * The lock shared by every region of one chart; recalc and draw synchronize on it.
     */
    public Object getRegionLock() {
	JCChart c = parent;
	// A region without a chart locks on itself.
	return c == null ? (Object)this : (Object)c;
    }

    public int getTop() {
	return top.value;
    }

    public boolean getTopIsDefault() {
	return top.isDefault;
    }

    public int getWidth() {
	return width.value;
    }

    public boolean getWidthIsDefault() {
	return width.isDefault;
    }

    public boolean isChanged() {
	return changed != 0;
    }

    /**
     * Lays out the chart's regions inside its drawing area: the header at the top and the footer
     * at the bottom, each centred; the legend by its anchor in what is left (east and west take
     * width, north and south height); the chart area fills the rest. Positions and sizes that
     * were set explicitly are kept. Then the chart area lays out its axes and plot, and the chart
     * labels, which may follow data, are placed last. The regions' change flags are cleared.
     */
    static void layoutChart(JCChart chart) {
	Rectangle da = chart.getDrawingArea();
	// Coordinates are relative to the drawing area. x0..x1 and y0..y1 mark the space still free
	// and shrink as regions take it.
	int x0 = 0, y0 = 0, x1 = da.width, y1 = da.height;
	JCTitle header = chart.getHeader(), footer = chart.getFooter();
	if (header != null && header.isShowing) {
	    // recalc runs first so the header has its size before it is centred. A drawing area 400
	    // wide with a header 100 wide puts it at left 150.
	    header.recalc();
	    header.setBounds((x1 - header.getWidth()) / 2, y0, header.getWidth(), header.getHeight());
	    // Only a header placed by layout takes space. One with an explicit top overlaps the rest.
	    if (header.top.isDefault)
		y0 += header.getHeight();
	}
	if (footer != null && footer.isShowing) {
	    footer.recalc();
	    footer.setBounds((x1 - footer.getWidth()) / 2, y1 - footer.getHeight(),
			     footer.getWidth(), footer.getHeight());
	    if (footer.top.isDefault)
		y1 -= footer.getHeight();
	}
	JCLegend legend = chart.getLegend();
	if (legend != null && legend.isShowing) {
	    legend.recalc();
	    int a = legend.getAnchor(), w = legend.getWidth(), h = legend.getHeight();
	    // With no anchor bits the legend is centred in the free space.
	    int x = (x0 + x1 - w) / 2, y = (y0 + y1 - h) / 2;
	    // Bit 16 puts the legend at the top of the free space, 32 at the bottom, 1 at the right
	    // edge and 2 at the left.
	    if ((a & 16) != 0)
		y = y0;
	    else if ((a & 32) != 0)
		y = y1 - h;
	    if ((a & 1) != 0)
		x = x1 - w;
	    else if ((a & 2) != 0)
		x = x0;
	    legend.setBounds(x, y, w, h);
	    // Only a legend placed entirely by layout shrinks the free space. With anchor 17 and
	    // orientation 0 it takes a row, so y0 grows by its height.
	    if (legend.left.isDefault && legend.top.isDefault) {
		// A legend at a corner takes a row when horizontal, a column when vertical.
		boolean row = (a & 3) == 0 || ((a & 48) != 0 && legend.getOrientation() == 0);
		if (!row && (a & 1) != 0)
		    x1 -= w;
		else if (!row)
		    x0 += w;
		else if ((a & 16) != 0)
		    y0 += h;
		else if ((a & 32) != 0)
		    y1 -= h;
	    }
	}
	JCChartArea area = chart.getChartArea();
	if (area != null) {
	    // A free space below zero gives an empty chart area rather than a negative size.
	    area.setBounds(x0, y0, Math.max(x1 - x0, 0), Math.max(y1 - y0, 0));
	    // The area is recalculated after it has its bounds, so its axes and plot lay out inside
	    // them. The axis flags are cleared only after that.
	    area.recalc();
	    JCAxis[] axes = area.allAxes();
	    for (int i = 0; i < axes.length; i++)
		axes[i].setChanged(false, 0);
	    area.setChanged(false, 0);
	}
	// Labels come last because they may be placed by data that the chart area has just laid out.
	JCChartLabel[] labels = chart.getChartLabels();
	for (int i = 0; labels != null && i < labels.length; i++)
	    labels[i].recalc();
	// Flags are cleared even for a hidden header, footer or legend.
	if (header != null)
	    header.setChanged(false, 0);
	if (footer != null)
	    footer.setChanged(false, 0);
	if (legend != null)
	    legend.setChanged(false, 0);
    }

    /**
     * Layout hook for subclasses, run after the region has its bounds.
     */
    void layout() {
    }

    /**
     * Loads the shared region attributes.
     * @param prefix the prefix of the parameter names
     * @param chart the chart that supplies the parameters
     */
    public void loadParams(String prefix, JCChart chart) {
	JCUtilConverter conv = JCChart.getConverter();
	String param;
	// The current value is passed as the fallback, so a missing parameter leaves the region as it
	// is.
	setIsShowing(conv.toBoolean(chart.getParam(prefix + ".isShowing"), getIsShowing()));
	// Position and size are set only when given, because setLeft and the like clear isDefault.
	if ((param = chart.getParam(prefix + ".left")) != null)
	    setLeft(conv.toInt(param, getLeft()));
	if ((param = chart.getParam(prefix + ".top")) != null)
	    setTop(conv.toInt(param, getTop()));
	if ((param = chart.getParam(prefix + ".width")) != null)
	    setWidth(conv.toInt(param, getWidth()));
	if ((param = chart.getParam(prefix + ".height")) != null)
	    setHeight(conv.toInt(param, getHeight()));
	if ((param = chart.getParam(prefix + ".foreground")) != null)
	    setForeground(conv.toColor(param));
	if ((param = chart.getParam(prefix + ".background")) != null)
	    setBackground(conv.toColor(param));
	if ((param = chart.getParam(prefix + ".font")) != null)
	    setFont(JCUtilConverter.toFont(param, getFont()));
	// Border type and width are always set, with the current values as fallback.
	setBorderType(conv.toEnum(chart.getParam(prefix + ".borderType"), "borderType",
				  border_strings, border_values, getBorderType()));
	setBorderWidth(conv.toInt(chart.getParam(prefix + ".borderWidth"), getBorderWidth()));
	Insets in = getInsets();
	in.top = conv.toInt(chart.getParam(prefix + ".insets.top"), in.top);
	in.left = conv.toInt(chart.getParam(prefix + ".insets.left"), in.left);
	in.bottom = conv.toInt(chart.getParam(prefix + ".insets.bottom"), in.bottom);
	in.right = conv.toInt(chart.getParam(prefix + ".insets.right"), in.right);
	// setInsets is called only on a difference, so equal insets raise no change.
	if (!in.equals(insets))
	    setInsets(in);
    }

    /**
     * Sets the position without touching the isDefault flags (layout use).
     */
    public void move(int x, int y) {
	// No change flag is set here, so moving a region asks for no redraw.
	left.value = x;
	top.value = y;
    }

    /**
     * Sets the size without touching the isDefault flags (layout use).
     */
    void resize(int w, int h) {
	width.value = w;
	height.value = h;
    }

    /**
     * Measures and lays out the region. The base has nothing to measure.
     */
    public void recalc() {
    }

    /**
     * Writes the shared region attributes.
     * @param prefix the prefix of the parameter names
     * @param driver the writer
     */
    public void saveParams(String prefix, HTMLSaveDriver driver) {
	driver.writeParam(prefix + ".isShowing", isShowing);
	// Only explicit positions and sizes are written, so default ones stay computed after
	// loadParams.
	if (!left.isDefault)
	    driver.writeParam(prefix + ".left", left.value);
	if (!top.isDefault)
	    driver.writeParam(prefix + ".top", top.value);
	if (!width.isDefault)
	    driver.writeParam(prefix + ".width", width.value);
	if (!height.isDefault)
	    driver.writeParam(prefix + ".height", height.value);
	if (foreground != null)
	    driver.writeParam(prefix + ".foreground", foreground);
	if (background != null)
	    driver.writeParam(prefix + ".background", background);
	if (font != null)
	    driver.writeParam(prefix + ".font", font);
	driver.writeParam(prefix + ".borderType",
			  JCUtilConverter.fromEnum(6, border_strings, border_values),
			  JCUtilConverter.fromEnum(getBorderType(), border_strings, border_values));
	driver.writeParam(prefix + ".borderWidth", 0, getBorderWidth());
	driver.writeParam(prefix + ".insets", new Insets(0, 0, 0, 0), insets);
    }

    public void setBackground(Color c) {
	background = c;
	setChanged(true, 1);
    }

    /**
     * Sets the position and size values that are still default (layout use).
     */
    void setBounds(int x, int y, int w, int h) {
	// Values set explicitly survive layout; only default ones take the computed bounds.
	if (left.isDefault)
	    left.value = x;
	if (top.isDefault)
	    top.value = y;
	if (width.isDefault)
	    width.value = w;
	if (height.isDefault)
	    height.value = h;
    }

    public void setBorderType(int type) {
	border.setType(type);
    }

    public void setBorderWidth(int w) {
	if (w == border.getWidth())
	    return;
	border.setWidth(w);
    }

    /**
     * Marks the region changed and asks the chart to update unless it is batched.
     * <code>setChanged(false, 0)</code> clears every flag.
     */
    public void setChanged(boolean changed, int what) {
	setChanged(changed, what, true);
    }

    /**
     * With notify false, only the flags are set.
     */
    public void setChanged(boolean changed, int what, boolean notify) {
	// The flags change under the region's own monitor. The chart update runs outside it.
	synchronized (this) {
	    if (changed)
		this.changed |= what;
	    else
		this.changed = (what == 0) ? 0 : (this.changed & ~what);
	}
	JCChart c = parent;
	// A batched chart gets the flags set but no update.
	if (changed && notify && c != null && !c.getIsBatched())
	    c.update();
    }

    public void setFont(Font f) {
	font = f;
	setChanged(true, 2);
    }

    public void setForeground(Color c) {
	foreground = c;
	setChanged(true, 1);
    }

    public void setHeight(int h) {
	height.value = h;
	height.isDefault = false;
	setChanged(true, 2);
    }

    public void setHeightIsDefault(boolean d) {
	height.isDefault = d;
	setChanged(true, 2);
    }

    public void setInsets(Insets in) {
	insets = (Insets)in.clone();
	setChanged(true, 2);
    }

    public void setIsShowing(boolean showing) {
	if (showing == isShowing)
	    return;
	isShowing = showing;
	setChanged(true, 2);
    }

    public void setLeft(int x) {
	left.value = x;
	left.isDefault = false;
	setChanged(true, 2);
    }

    public void setLeftIsDefault(boolean d) {
	left.isDefault = d;
	setChanged(true, 2);
    }

    /**
     * Attaches the region to its chart.
     */
    void setParent(JCChart chart) {
	parent = chart;
	// notify is false, so attaching a region only marks it for layout without updating the chart.
	setChanged(true, 2, false);
    }

    public void setTop(int y) {
	top.value = y;
	top.isDefault = false;
	setChanged(true, 2);
    }

    public void setTopIsDefault(boolean d) {
	top.isDefault = d;
	setChanged(true, 2);
    }

    public void setWidth(int w) {
	width.value = w;
	width.isDefault = false;
	setChanged(true, 2);
    }

    public void setWidthIsDefault(boolean d) {
	width.isDefault = d;
	setChanged(true, 2);
    }

    /**
     * The region's top-left in component pixels.
     */
    public Point location() {
	Rectangle r = parent == null ? null : parent.getDrawingArea();
	// A drawing area at (5,8) and left 10, top 4 give (15,12). Without one, left and top are
	// returned as they are.
	return r == null ? new Point(left.value, top.value)
			 : new Point(r.x + left.value, r.y + top.value);
    }
}
