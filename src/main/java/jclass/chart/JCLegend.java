package jclass.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import jclass.util.JCString;
import jclass.util.JCUtilConverter;
import jclass.util.JCVector;

/**
 * The legend lists every data view that shows in the legend: a title item with the view's name,
 * then one item per series with the series' symbol and label. Subclasses decide how the groups
 * of items are laid out; JCGridLegend is the default.
 * <p>
 * A legend is not showing until setIsShowing(true) is called.
 */
public abstract class JCLegend extends ChartRegion
{
    /**
     * Parallel to anchor_values: entry i names value i. loadParams and saveParams convert through
     * both.
     */
    public static final String[] anchor_strings = {
	"North", "South", "East", "West", "NorthEast", "NorthWest", "SouthEast", "SouthWest"
    };

    /**
     * Bit coded anchors: N=16, S=32, E=1, W=2, and their sums for the corners.
     */
    public static final int[] anchor_values = { 16, 32, 1, 2, 17, 18, 33, 34 };

    public static final String[] orientation_strings = { "Horizontal", "Vertical" };

    public static final int[] orientation_values = { 0, 1 };

    /**
     * The defaults, East and vertical, must match the 1 that saveParams passes as the default for
     * both parameters.
     */
    int		anchor		= 1;
    int		orientation	= 1;

    /**
     * Metrics of the legend font, set before layoutLegend runs.
     */
    int		ascent		= 0;
    int		descent		= 0;

    /**
     * The groups of JCLegendItem laid out by the last recalc.
     */
    JCVector	items		= new JCVector();

    public JCLegend() {
	isShowing = false;
    }

    /**
     * Draws the border, background and every item: its symbol, then its text.
     */
    public void draw(Graphics g) {
	// Returns before super.draw, so a hidden legend paints no border or background either.
	if (!isShowing || g == null)
	    return;
	super.draw(g);
	// This is the lock recalc holds while it replaces items, so a draw never sees a half-built
	// list.
	synchronized (getRegionLock()) {
	    Rectangle r = getDrawingArea();
	    Font f = getFont();
	    Color fg = getForeground();
	    for (int i = 0; i < items.size(); i++) {
		JCVector group = (JCVector)items.elementAt(i);
		for (int j = 0; j < group.size(); j++) {
		    JCLegendItem li = (JCLegendItem)group.elementAt(j);
		    int x = r.x + li.pos.x, y = r.y + li.pos.y;
		    // Title items get no symbolDim from recalc and are skipped here, so they show text
		    // only.
		    if (!isTitleItem(li) && li.symbolDim != null)
			drawSymbol(g, li, x + li.symbolPos.x, y + li.symbolPos.y);
		    if (li.contents instanceof JCString)
			((JCString)li.contents).draw(getParent(), g, x + li.textPos.x,
						     y + li.textPos.y, f, fg);
		}
	    }
	}
    }

    /**
     * Adds the item of a pie's "other" slice when some series are grouped into it.
     */
    private void addOtherItem(JCVector group, ChartDataView view, Font f) {
	// The transient data must be computed first. Only a boolean[] with at least one true entry (a
	// series grouped into "other") adds the item.
	view.calcTransientData();
	Object grouped = view.getTransientData();
	if (!(grouped instanceof boolean[]))
	    return;
	boolean any = false;
	for (int i = 0; i < ((boolean[])grouped).length; i++)
	    any |= ((boolean[])grouped)[i];
	if (!any)
	    return;
	JCPieChartFormat pf = view.getPieChartFormat();
	JCLegendItem li = new JCLegendItem();
	JCString text = pf.getRealOtherLabel();
	li.contents = text != null ? text : JCString.parse(getParent(), pf.getOtherLabel());
	li.textDim = measure((JCString)li.contents, f);
	li.symbol = pf.getOtherStyle();
	li.symbolDim = new Dimension(ascent, ascent);
	// OTHER_SLICE differs from -1, so isTitleItem is false and draw gives this item a symbol.
	li.seriesIndex = JCPieChartFormat.OTHER_SLICE;
	li.view = view;
	group.addElement(li);
    }

    /**
     * Draws the symbol of a series: a line with its marker for plot types, a line for hi-lo
     * types, a filled box for the others.
     */
    void drawSymbol(Graphics g, JCLegendItem li, int x, int y) {
	JCChartStyle style = (JCChartStyle)li.symbol;
	// An item without a style shows only its text.
	if (style == null)
	    return;
	int w = li.symbolDim.width, h = li.symbolDim.height;
	switch (li.view.getChartType()) {
	case 0:
	case 1:
	    // Types 0 and 1 both get the marker; only type 0 also gets the line through it. recalc
	    // makes these symbols twice as wide as they are tall.
	    if (li.view.getChartType() == 0)
		style.getLineStyle().draw(g, x, y + h / 2, x + w, y + h / 2);
	    if (style.getSymbolShape() != 0)
		style.getSymbolStyle().draw(g, x + w / 2, y + h / 2, null);
	    break;
	case 5:
	case 6:
	case 7:
	    style.getLineStyle().draw(g, x, y + h / 2, x + w, y + h / 2);
	    break;
	default:
	    style.getFillStyle().fillRect(g, x, y, w, h);
	    g.setColor(getForeground());
	    // drawRect covers width + 1 pixels, so w - 1 keeps the outline inside the w by h box.
	    g.drawRect(x, y, w - 1, h - 1);
	}
    }

    public int getAnchor() {
	return anchor;
    }

    public int getOrientation() {
	return orientation;
    }

    /**
     * The leading item of each group, which shows the view's name, has no series index; series
     * items have their index and the pie's "other" item has JCPieChartFormat.OTHER_SLICE.
     */
    public boolean isTitleItem(JCLegendItem item) {
	// Only -1 marks a title item.
	return item.seriesIndex == -1;
    }

    /**
     * Lays out the groups of items and returns the size they need, without border or insets.
     * @param groups one JCVector of JCLegendItem per group
     * @param vertical true when the orientation is vertical
     * @param font the font of the item texts
     */
    public abstract Dimension layoutLegend(JCVector groups, boolean vertical, Font font);

    public void loadParams(String prefix, JCChart chart) {
	super.loadParams(prefix, chart);
	setAnchor(JCUtilConverter.toEnum(chart.getParam(prefix + ".anchor"), "anchor",
					 anchor_strings, anchor_values, getAnchor()));
	setOrientation(JCUtilConverter.toEnum(chart.getParam(prefix + ".orientation"), "orientation",
					      orientation_strings, orientation_values, getOrientation()));
    }

    /**
     * Measures a JCString with the legend font.
     */
    private Dimension measure(JCString s, Font f) {
	// A missing text measures 0 by 0, so a view without a name still lays out.
	return s == null ? new Dimension(0, 0) : s.getSize(getParent(), f);
    }

    /**
     * Finds the item under a point.
     * @param p a point relative to the chart's drawing area
     * @return the item's view and series as a data index (series null for a title item), or
     * null
     */
    JCDataIndex pick(Point p) {
	synchronized (getRegionLock()) {
	    Rectangle r = getDrawingArea();
	    // Item pick rectangles are relative to the drawing area, as the item positions are in
	    // draw.
	    int x = p.x - r.x, y = p.y - r.y;
	    for (int i = 0; i < items.size(); i++) {
		JCVector group = (JCVector)items.elementAt(i);
		for (int j = 0; j < group.size(); j++) {
		    JCLegendItem li = (JCLegendItem)group.elementAt(j);
		    if (li.pickRectangle != null && li.pickRectangle.contains(x, y)) {
			// Point index -1: a legend item stands for a whole series, not one point. The legend
			// is set as the picked object.
			JCDataIndex idx = new JCDataIndex(li.view, li.series, li.seriesIndex, -1);
			idx.setObject(this);
			return idx;
		    }
		}
	    }
	}
	return null;
    }

    /**
     * Builds one group per view shown in the legend, lays the groups out and takes their size
     * as the default size.
     */
    public void recalc() {
	synchronized (getRegionLock()) {
	    JCChart chart = getParent();
	    Font f = getFont();
	    if (f == null)
		f = new Font("Dialog", Font.PLAIN, 12);
	    FontMetrics fm = chart != null ? chart.getFontMetrics(f)
					   : Toolkit.getDefaultToolkit().getFontMetrics(f);
	    // layoutLegend and the symbol sizes below read ascent and descent, so both must be set
	    // before any item is built.
	    ascent = fm.getAscent();
	    descent = fm.getDescent();
	    JCVector groups = new JCVector();
	    // Without a parent there are no groups, and the legend is sized to its border and insets
	    // only.
	    ChartDataView[] views = chart == null ? null : chart.getDataView();
	    for (int v = 0; views != null && v < views.length; v++) {
		ChartDataView view = views[v];
		if (view == null || !view.getIsShowing() || !view.getIsShowingInLegend())
		    continue;
		JCVector group = new JCVector();
		JCLegendItem title = new JCLegendItem();
		title.view = view;
		title.contents = view.getRealName();
		title.textDim = measure(view.getRealName(), f);
		group.addElement(title);
		ChartDataViewSeries[] series = view.getSeries();
		for (int s = 0; series != null && s < series.length; s++) {
		    if (!series[s].getIsShowing() || !series[s].getIsShowingInLegend())
			continue;
		    JCLegendItem li = new JCLegendItem();
		    String text = series[s].getLabel();
		    // Falls back from label to name, then to an empty text, so every series item has
		    // contents.
		    if (text == null)
			text = series[s].getName();
		    li.contents = JCString.parse(chart, text == null ? "" : text);
		    li.textDim = measure((JCString)li.contents, f);
		    li.symbol = series[s].getStyle();
		    int t = view.getChartType();
		    // Line types get a symbol twice as wide as the text ascent. For example, ascent 12
		    // gives 24 by 12; other types get 12 by 12.
		    li.symbolDim = (t == 0 || t == 1 || (t >= 5 && t <= 7))
			? new Dimension(2 * ascent, ascent) : new Dimension(ascent, ascent);
		    li.series = series[s];
		    li.seriesIndex = s;
		    li.view = view;
		    group.addElement(li);
		}
		// Only views of chart type 11 can get the pie's "other" item.
		if (view.getChartType() == 11)
		    addOtherItem(group, view, f);
		groups.addElement(group);
	    }
	    Dimension d = layoutLegend(groups, orientation == 1, f);
	    // items is replaced only after layoutLegend has placed every item in the new groups.
	    items = groups;
	    // The border counts on both sides. With d.width 80, border width 2 and insets 5 and 5, the
	    // default width is 80 + 4 + 10 = 94.
	    int b = 2 * border.getWidth();
	    resize(width.isDefault ? d.width + b + insets.left + insets.right : width.value,
		   height.isDefault ? d.height + b + insets.top + insets.bottom : height.value);
	}
    }

    public void saveParams(String prefix, HTMLSaveDriver driver) {
	super.saveParams(prefix, driver);
	driver.writeParam(prefix + ".anchor",
			  JCUtilConverter.fromEnum(1, anchor_strings, anchor_values),
			  JCUtilConverter.fromEnum(anchor, anchor_strings, anchor_values));
	driver.writeParam(prefix + ".orientation",
			  JCUtilConverter.fromEnum(1, orientation_strings, orientation_values),
			  JCUtilConverter.fromEnum(orientation, orientation_strings, orientation_values));
    }

    /**
     * Sets where the legend sits in the chart: one of anchor_values.
     */
    public void setAnchor(int a) {
	// An unchanged value returns early, so setChanged, and with it a new layout, is skipped.
	if (a == anchor)
	    return;
	anchor = a;
	setChanged(true, 2);
    }

    /**
     * Sets the orientation: 0 horizontal, 1 vertical.
     */
    public void setOrientation(int o) {
	if (o == orientation)
	    return;
	orientation = o;
	setChanged(true, 2);
    }
}
