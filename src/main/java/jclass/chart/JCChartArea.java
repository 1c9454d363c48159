package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The region that holds the axes and the plot of every data view. It lays out the axes around
 * the plot rectangle, keeps one drawer per data view and draws the plot, optionally in 3D.
 */
public class JCChartArea extends ChartRegion
{
    /**
     * The plot rectangle, relative to this area's drawing area.
     */
    Rectangle	plotRect	= new Rectangle();

    /**
     * Unit of polar angles: 1 degrees, 2 radians, 3 grads.
     */
    int		angleUnit	= 1;

    /**
     * While saving: axis name to param prefix; while loading: param prefix to axis.
     */
    Hashtable	axisHashtable	= new Hashtable();

    Vector	xaxes		= new Vector();
    Vector	yaxes		= new Vector();

    PlotArea	plotArea	= new PlotArea(this);
    boolean	axisBoundingBox	= false;
    int		depth		= 0;
    int		elevation	= 0;
    int		rotation	= 0;
    boolean	fastAction	= false;

    /**
     * One drawer per data view, made on demand; not serialized.
     */
    transient Hashtable drawables = null;

    Point	depthOffset	= new Point(0, 0);

    public JCChartArea() {
    }

    /**
     * Returns a copy of g clipped to the plot rectangle; g is translated to the drawing area.
     * The caller disposes the copy.
     */
    Graphics clipForDrawing(Graphics g) {
	Graphics c = g.create();
	Point d = getDepthOffset();
	Rectangle r = new Rectangle(plotRect);
	// Union of the front and back planes, so the part of a 3D plot drawn in the shifted back plane
	// is not clipped away.
	r.add(new Rectangle(plotRect.x + d.x, plotRect.y + d.y, plotRect.width, plotRect.height));
	// The +1 keeps the right and bottom edges, since drawRect covers width + 1 by height + 1
	// pixels.
	c.clipRect(r.x, r.y, r.width + 1, r.height + 1);
	return c;
    }

    /**
     * Draws the background, border, plot area, 3D walls, grids, every showing view in drawing
     * order, then the axes.
     * @param g a Graphics translated to the chart's drawing area
     */
    public void draw(Graphics g) {
	// Draws nothing when hidden or when g is null.
	if (!isShowing || g == null)
	    return;
	synchronized (getRegionLock()) {
	    Color bg = getBackground();
	    if (bg != null) {
		g.setColor(bg);
		// Fills the area's whole bounds before super.draw.
		g.fillRect(left.value, top.value, width.value, height.value);
	    }
	    super.draw(g);
	    Rectangle da = getDrawingArea();
	    Graphics pg = g.create();
	    pg.translate(da.x, da.y);
	    Point d = getDepthOffset();
	    Color pbg = plotArea.getBackground();
	    Color pfg = plotArea.getForeground();
	    if (d.x != 0 || d.y != 0) {
		// With a 3D offset the walls replace the plain plot fill.
		drawWalls(pg, d, pbg, pfg);
	    } else if (pbg != null) {
		pg.setColor(pbg);
		pg.fillRect(plotRect.x, plotRect.y, plotRect.width, plotRect.height);
	    }
	    // Grids are skipped only when fastAction is on and the chart has a handler set, so redraws
	    // during an interaction are cheaper.
	    boolean grids = !(fastAction && parent != null && parent.handler != null);
	    JCAxis[] axes = allAxes();
	    for (int i = 0; grids && i < axes.length; i++)
		axes[i].drawGrid(g);
	    ChartDataView[] views = parent == null ? null : parent.getDataView();
	    // Each non-null view gets a distinct rank from 0, so this outer loop draws every showing
	    // view exactly once, lowest drawing order first.
	    for (int order = 0; views != null && order < views.length; order++) {
		for (int i = 0; i < views.length; i++) {
		    ChartDataView v = views[i];
		    if (v == null || !v.getIsShowing() || rank(views, v) != order)
			continue;
		    ChartDraw cd = getDrawable(v);
		    if (cd == null)
			continue;
		    // Each view draws on its own clipped copy, so clip or colour changes made by one
		    // drawer do not carry over to the next.
		    Graphics cg = clipForDrawing(pg);
		    cd.draw(cg);
		    cg.dispose();
		}
	    }
	    if (axisBoundingBox) {
		pg.setColor(pfg != null ? pfg : Color.black);
		pg.drawRect(plotRect.x, plotRect.y, plotRect.width, plotRect.height);
	    }
	    pg.dispose();
	    // Axes are drawn last, over the views and the bounding box.
	    for (int i = 0; i < axes.length; i++)
		axes[i].draw(g);
	}
    }

    /**
     * Draws an XOR line; points are relative to the chart's drawing area (the rubber band's
     * frame). Drawing the same line twice erases it. Null points are ignored.
     */
    public void drawRubberLine(Point p1, Point p2) {
	if (p1 == null || p2 == null)
	    return;
	Graphics g = rubberGraphics();
	if (g == null)
	    return;
	g.drawLine(p1.x, p1.y, p2.x, p2.y);
	g.dispose();
    }

    /**
     * Draws an XOR rectangle relative to the chart's drawing area. Drawing the same box twice
     * erases it. A null box is ignored.
     */
    public void drawRubberBox(Rectangle r) {
	if (r == null)
	    return;
	Graphics g = rubberGraphics();
	if (g == null)
	    return;
	g.drawRect(r.x, r.y, r.width, r.height);
	g.dispose();
    }

    /**
     * An XOR Graphics of the chart, translated to the chart's drawing area; null when the chart
     * cannot draw.
     */
    private Graphics rubberGraphics() {
	Graphics g = getGraphics();
	if (g == null)
	    return null;
	Rectangle r = parent.getDrawingArea();
	g.translate(r.x, r.y);
	Color bg = getBackground();
	// XOR against the background, so drawing the same shape again restores the pixels.
	g.setXORMode(bg != null ? bg : Color.white);
	g.setColor(Color.black);
	return g;
    }

    /**
     * Fills the back plane, the floor and the left wall of a 3D plot.
     */
    private void drawWalls(Graphics g, Point d, Color bg, Color fg) {
	Rectangle r = plotRect;
	int x0 = r.x, y0 = r.y, x1 = r.x + r.width, y1 = r.y + r.height;
	Polygon back = new Polygon(new int[] { x0 + d.x, x1 + d.x, x1 + d.x, x0 + d.x },
				   new int[] { y0 + d.y, y0 + d.y, y1 + d.y, y1 + d.y }, 4);
	Polygon floor = new Polygon(new int[] { x0, x1, x1 + d.x, x0 + d.x },
				    new int[] { y1, y1, y1 + d.y, y1 + d.y }, 4);
	Polygon wall = new Polygon(new int[] { x0, x0 + d.x, x0 + d.x, x0 },
				   new int[] { y0, y0 + d.y, y1 + d.y, y1 }, 4);
	Color c = bg != null ? bg : Color.white;
	g.setColor(c);
	// The back plane is filled first, then the floor and wall in a darker shade; outlines come
	// after all fills so no fill covers them.
	g.fillPolygon(back);
	g.setColor(JCChartUtil.darker(c));
	g.fillPolygon(floor);
	g.fillPolygon(wall);
	g.setColor(fg != null ? fg : Color.black);
	g.drawPolygon(back);
	g.drawPolygon(floor);
	g.drawPolygon(wall);
    }

    /**
     * Every axis, X axes first.
     */
    JCAxis[] allAxes() {
	JCAxis[] a = new JCAxis[xaxes.size() + yaxes.size()];
	for (int i = 0; i < xaxes.size(); i++)
	    a[i] = (JCAxis)xaxes.elementAt(i);
	for (int i = 0; i < yaxes.size(); i++)
	    a[xaxes.size() + i] = (JCAxis)yaxes.elementAt(i);
	return a;
    }

    public boolean getAxisBoundingBox() {
	return axisBoundingBox;
    }

    public int getDepth() {
	return depth;
    }

    /**
     * The shift of the back plane in pixels (x to the right, y negative upwards) found by the
     * last recalc; (0,0) when the depth is 0 or no showing view is a 3D type.
     */
    Point getDepthOffset() {
	// A copy, so callers cannot change the stored offset.
	return new Point(depthOffset);
    }

    /**
     * The back plane shift for a plot of size w by h: its length is depth percent of the
     * smaller side, split by rotation and elevation as in View3DCube.
     */
    private Point calcDepthOffset(int w, int h) {
	// parent is checked first because has3DView reads the parent's views.
	if (depth == 0 || parent == null || !has3DView())
	    return new Point(0, 0);
	// Example: depth 20 on a 200 by 100 plot gives s = 20; rotation 30 and elevation 30 give (8,
	// -10), since the int cast truncates 8.66 and -10.0 toward zero.
	double s = depth * Math.min(w, h) / 100.0;
	double z = JCChartUtil.degToRad(rotation), y = JCChartUtil.degToRad(elevation);
	return new Point((int)(s * Math.sin(z) * Math.cos(y)), (int)(-s * Math.sin(y)));
    }

    /**
     * The drawer of a view, made from its chart type the first time it is asked for.
     */
    ChartDraw getDrawable(ChartDataView view) {
	if (view == null)
	    return null;
	synchronized (this) {
	    if (drawables == null)
		drawables = new Hashtable();
	    ChartDraw cd = (ChartDraw)drawables.get(view);
	    // A null drawer is not cached, so creation is tried again on the next call.
	    if (cd == null) {
		cd = ChartDraw.create(this, view);
		if (cd != null)
		    drawables.put(view, cd);
	    }
	    return cd;
	}
    }

    public int getElevation() {
	return elevation;
    }

    public boolean getFastAction() {
	return fastAction;
    }

    public PlotArea getPlotArea() {
	return plotArea;
    }

    public int getRotation() {
	return rotation;
    }

    public JCAxis[] getXAxis() {
	JCAxis[] a = new JCAxis[xaxes.size()];
	xaxes.copyInto(a);
	return a;
    }

    public JCAxis getXAxis(int i) {
	return (i >= 0 && i < xaxes.size()) ? (JCAxis)xaxes.elementAt(i) : null;
    }

    public JCAxis[] getYAxis() {
	JCAxis[] a = new JCAxis[yaxes.size()];
	yaxes.copyInto(a);
	return a;
    }

    public JCAxis getYAxis(int i) {
	return (i >= 0 && i < yaxes.size()) ? (JCAxis)yaxes.elementAt(i) : null;
    }

    private boolean has3DView() {
	ChartDataView[] views = parent.getDataView();
	for (int i = 0; views != null && i < views.length; i++)
	    if (views[i] != null && views[i].getIsShowing() && views[i].is3DChartType())
		return true;
	return false;
    }

    public void loadParams(String prefix, JCChart chart) {
	super.loadParams(prefix, chart);
	// A missing parameter keeps the current value.
	setAxisBoundingBox(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".axisBoundingBox"), axisBoundingBox));
	setDepth(JCChart.getConverter().toInt(chart.getParam(prefix + ".depth"), depth));
	setElevation(JCChart.getConverter().toInt(chart.getParam(prefix + ".elevation"), elevation));
	setRotation(JCChart.getConverter().toInt(chart.getParam(prefix + ".rotation"), rotation));
	setFastAction(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".fastAction"), fastAction));
	plotArea.loadParams(prefix + ".plotArea", chart);
    }

    /**
     * Finds the data point nearest to p.
     * @param p a point relative to location()
     * @param v the view to search, or null for every view
     * @param focus a ChartDataView.PICK_FOCUS_* value; PICK_FOCUS_LOCAL uses each view's own
     * @return the nearest point, or null
     */
    public JCDataIndex pick(Point p, ChartDataView v, int focus) {
	ChartDataView[] views = v != null ? new ChartDataView[] { v }
			      : (parent == null ? null : parent.getDataView());
	JCDataIndex best = null;
	// Shifts p from location() coordinates into the frame the drawers pick in.
	Point q = new Point(p.x + left.value, p.y + top.value);
	synchronized (getRegionLock()) {
	    for (int i = 0; views != null && i < views.length; i++) {
		ChartDataView view = views[i];
		if (view == null || !view.getIsShowing())
		    continue;
		ChartDraw cd = getDrawable(view);
		if (cd == null)
		    continue;
		// PICK_FOCUS_LOCAL is replaced with the view's own pick focus.
		JCDataIndex idx = cd.pick(q, focus == ChartDataView.PICK_FOCUS_LOCAL ? view.getPickFocus() : focus);
		if (idx == null)
		    continue;
		idx.setDataView(view);
		// Strict less-than: on equal distances the earlier view keeps the result.
		if (best == null || idx.getDistance() < best.getDistance())
		    best = idx;
	    }
	}
	if (best != null)
	    best.setObject(this);
	return best;
    }

    /**
     * The position of a view among the showing views when sorted by drawing order.
     */
    private static int rank(ChartDataView[] views, ChartDataView v) {
	int r = 0;
	for (int i = 0; i < views.length; i++) {
	    ChartDataView o = views[i];
	    if (o == null || o == v)
		continue;
	    // Equal drawing orders fall back to array position, so no two views share a rank.
	    if (o.getDrawingOrder() < v.getDrawingOrder()
		|| (o.getDrawingOrder() == v.getDrawingOrder() && indexOf(views, o) < indexOf(views, v)))
		r++;
	}
	return r;
    }

    private static int indexOf(ChartDataView[] views, ChartDataView v) {
	for (int i = 0; i < views.length; i++)
	    if (views[i] == v)
		return i;
	return -1;
    }

    /**
     * Lays out the axes and the plot rectangle for the area's bounds, in this order: view
     * limits, plain axes, formula axes, then the drawers. The axes are recalculated twice, the
     * second time with the lengths of the new plot rectangle.
     */
    public void recalc() {
	synchronized (getRegionLock()) {
	    JCAxis[] axes = allAxes();
	    ChartDataView[] views = parent == null ? null : parent.getDataView();
	    for (int i = 0; views != null && i < views.length; i++)
		if (views[i] != null)
		    views[i].clearLimits();
	    // All limits are cleared in a separate loop first, so no view computes its limits while
	    // another still holds the old ones.
	    for (int i = 0; views != null && i < views.length; i++)
		if (views[i] != null)
		    views[i].calcLimits();
	    Rectangle da = getDrawingArea();
	    // With no usable plot rectangle yet, the whole drawing area is the starting guess for the
	    // first pass.
	    if (plotRect.width <= 0 || plotRect.height <= 0)
		plotRect = new Rectangle(0, 0, Math.max(da.width, 0), Math.max(da.height, 0));
	    // Axis space depends on axis length and the plot size depends on axis space, so a second
	    // pass lays out the axes again with the lengths from the first.
	    for (int pass = 0; pass < 2; pass++) {
		recalcAxes(axes);
		layoutPlot(axes, da);
		Point d = getDepthOffset();
		// Every axis gets the new rectangle before any axis is laid out.
		for (int i = 0; i < axes.length; i++)
		    axes[i].setPlotRect(plotRect, d.x, d.y);
		for (int i = 0; i < axes.length; i++)
		    axes[i].layoutAxis(plotRect, d.x, d.y);
	    }
	    for (int i = 0; views != null && i < views.length; i++) {
		if (views[i] == null)
		    continue;
		ChartDraw cd = getDrawable(views[i]);
		if (cd != null)
		    cd.recalc();
	    }
	}
    }

    /**
     * Recalculates the plain axes, then the axes that follow another through a formula.
     */
    private void recalcAxes(JCAxis[] axes) {
	for (int i = 0; i < axes.length; i++)
	    if (axes[i].getFormula().getOriginator() == null)
		axes[i].recalc();
	// Formula axes come after the plain ones, because they are recalculated after the axes they
	// follow.
	for (int i = 0; i < axes.length; i++)
	    if (axes[i].getFormula().getOriginator() != null) {
		axes[i].recalc();
		// Set bounds on a related axis may have moved its originator's; its labels follow.
		axes[i].getFormula().getOriginator().calcLabels();
	    }
    }

    /**
     * Computes plotRect: the drawing area less the room the showing axes need on each side,
     * then less the PlotArea margins that are set, then less the 3D offset.
     */
    private void layoutPlot(JCAxis[] axes, Rectangle da) {
	int l = 0, r = 0, t = 0, b = 0;
	for (int i = 0; i < axes.length; i++) {
	    java.awt.Insets in = axes[i].getSpaceNeeded();
	    l = Math.max(l, in.left);
	    r = Math.max(r, in.right);
	    t = Math.max(t, in.top);
	    b = Math.max(b, in.bottom);
	}
	// A margin set on the PlotArea replaces the computed one, even when it is smaller than the
	// axes need.
	l = plotArea.getLeftIsDefault() ? l : plotArea.getLeft();
	t = plotArea.getTopIsDefault() ? t : plotArea.getTop();
	r = plotArea.getRightIsDefault() ? r : plotArea.getRight();
	b = plotArea.getBottomIsDefault() ? b : plotArea.getBottom();
	// Example: a 400 by 300 area with margins l=50, r=10, t=20, b=30 gives (50, 20, 340, 250); an
	// offset of (20, -15) then makes it (50, 35, 320, 235), which puts the back plane's top at y
	// 20.
	Rectangle p = new Rectangle(l, t, Math.max(da.width - l - r, 0), Math.max(da.height - t - b, 0));
	// The offset is taken from the size before the 3D shrink, then subtracted from that same size.
	Point d = calcDepthOffset(p.width, p.height);
	p.width = Math.max(p.width - Math.abs(d.x), 0);
	p.height = Math.max(p.height - Math.abs(d.y), 0);
	// A negative offset moves the front plane right or down, so the back plane stays inside the
	// margins.
	if (d.x < 0)
	    p.x -= d.x;
	if (d.y < 0)
	    p.y -= d.y;
	plotRect = p;
	// Stored together with plotRect, so getDepthOffset always matches the current plot rectangle.
	depthOffset = d;
    }

    /**
     * Drops the drawer of a view, e.g. after its chart type changed.
     */
    public void removeDrawable(ChartDataView view) {
	if (view == null)
	    return;
	synchronized (this) {
	    if (drawables != null)
		drawables.remove(view);
	}
    }

    public void saveParams(String prefix, HTMLSaveDriver driver) {
	super.saveParams(prefix, driver);
	driver.writeParam(prefix + ".axisBoundingBox", false, axisBoundingBox);
	driver.writeParam(prefix + ".depth", 0, depth);
	driver.writeParam(prefix + ".elevation", 0, elevation);
	driver.writeParam(prefix + ".rotation", 0, rotation);
	driver.writeParam(prefix + ".fastAction", false, fastAction);
	plotArea.saveParams(prefix + ".plotArea", driver);
    }

    public void setAxisBoundingBox(boolean b) {
	// An unchanged value returns early, so nothing is marked changed.
	if (b == axisBoundingBox)
	    return;
	axisBoundingBox = b;
	setChanged(true, 1);
    }

    public void setDepth(int d) {
	if (d == depth)
	    return;
	depth = d;
	setChanged(true, 2);
    }

    public void setElevation(int e) {
	if (e == elevation)
	    return;
	elevation = e;
	setChanged(true, 2);
    }

    public void setFastAction(boolean f) {
	fastAction = f;
    }

    /**
     * Attaches the area and its axes to the chart.
     */
    void setParent(JCChart chart) {
	super.setParent(chart);
	JCAxis[] axes = allAxes();
	for (int i = 0; i < axes.length; i++)
	    axes[i].setParent(chart);
    }

    public void setRotation(int r) {
	if (r == rotation)
	    return;
	rotation = r;
	setChanged(true, 2);
    }

    /**
     * Sets X axis i; i equal to the count appends. The axis is vertical only when Y axis 0 is
     * horizontal.
     */
    public void setXAxis(int i, JCAxis axis) {
	JCAxis y = getYAxis(0);
	// With no Y axis, or a vertical Y axis 0, the X axis is horizontal.
	setAxis(xaxes, i, axis, y != null && !y.isVertical);
    }

    /**
     * Replaces the whole X axis list.
     */
    public void setXAxis(JCAxis[] axes) {
	setAxes(xaxes, axes);
    }

    /**
     * Sets Y axis i; i equal to the count appends. The axis is vertical unless X axis 0 is.
     */
    public void setYAxis(int i, JCAxis axis) {
	JCAxis x = getXAxis(0);
	// With no X axis, the Y axis is vertical.
	setAxis(yaxes, i, axis, x == null || !x.isVertical);
    }

    /**
     * Replaces the whole Y axis list.
     */
    public void setYAxis(JCAxis[] axes) {
	setAxes(yaxes, axes);
    }

    private void setAxis(Vector list, int i, JCAxis axis, boolean vertical) {
	synchronized (getRegionLock()) {
	    // Orientation is fixed when the axis is set; later changes to axis 0 do not reorient it.
	    axis.isVertical = vertical;
	    axis.setParent(parent);
	    // Any i at or past the count appends at the end, not at position i; a negative i makes
	    // setElementAt throw ArrayIndexOutOfBoundsException.
	    if (i >= list.size())
		list.addElement(axis);
	    else
		list.setElementAt(axis, i);
	}
	setChanged(true, 2);
    }

    private void setAxes(Vector list, JCAxis[] axes) {
	synchronized (getRegionLock()) {
	    list.removeAllElements();
	    // A null array leaves the list empty.
	    for (int i = 0; axes != null && i < axes.length; i++) {
		axes[i].setParent(parent);
		list.addElement(axes[i]);
	    }
	}
	setChanged(true, 2);
    }
}
