package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Base of the drawers: one drawer draws one data view in the chart area. It caches the view's
 * series, axes and hole value, recomputes them on recalc, draws relative to the chart area's
 * drawing area, and maps the mouse to data points and back.
 */
abstract class ChartDraw
{
    ChartDataView dataObject;
    JCChartArea chartArea;
    ChartDataViewSeries[] seriesList;
    JCAxis xaxis, yaxis;

    /**
     * True when the x axis runs vertically.
     */
    boolean inverted;
    double holeValue;
    int chartType;

    /**
     * Which 3D plane the data points are converted to (JCAxis.toPixel(v, front)).
     */
    boolean drawFront = true;
    boolean changed = true;

    ChartDraw()
    {
    }

    /**
     * Makes the drawer for the view's chart type, bound to the view and the chart area.
     *
     * @param area The chart area that draws the view.
     * @param view The data view.
     * @return The new drawer.
     */
    static ChartDraw create(JCChartArea area, ChartDataView view)
    {
	ChartDraw d;
	// Any chart type not listed below gets a FastPlotChartDraw.
	switch (view.chartType) {
	case 2:
	    d = new PolarChartDraw();
	    break;
	case 3:
	case 4:
	    d = new RadarChartDraw();
	    break;
	case 5:
	    d = new HiloChartDraw();
	    break;
	case 6:
	    d = new HLOCChartDraw();
	    break;
	case 7:
	    d = new CandleChartDraw();
	    break;
	case 8:
	case 12:
	    d = new AreaChartDraw();
	    break;
	case 9:
	case 10:
	    d = new BarChartDraw();
	    break;
	case 11:
	    d = new PieChartDraw();
	    break;
	default:
	    d = new FastPlotChartDraw();
	    break;
	}
	// Series, axes and hole value stay unset until recalc is called.
	d.chartArea = area;
	d.dataObject = view;
	d.chartType = view.chartType;
	return d;
    }

    /**
     * Draws the view. The Graphics is translated to the chart area's drawing area.
     */
    public abstract void draw(Graphics g);

    /**
     * Takes the series, axes, hole value, chart type and plane from the data view.
     */
    public void recalc()
    {
	seriesList = dataObject.getSeries();
	xaxis = dataObject.xaxis;
	yaxis = dataObject.yaxis;
	// A view with no x axis counts as not inverted.
	inverted = (xaxis != null && xaxis.isVertical);
	holeValue = dataObject.holeValue;
	chartType = dataObject.chartType;
	drawFront = dataObject.drawFrontPlane;
	// isChanged stays false from here until setChanged(true) is called.
	changed = false;
    }

    /**
     * Recalculates after points min..max were appended; by default everything is recalculated.
     */
    public void recalc(int min, int max)
    {
	recalc();
    }

    boolean isChanged()
    {
	return changed;
    }

    void setChanged(boolean changed)
    {
	this.changed = changed;
    }

    /**
     * Computes the data that the legend shows besides the series; nothing by default.
     */
    void calcTransientData()
    {
    }

    /**
     * Stores the pixel of (x,y) in p[slot]. When flip is set the x value gives the pixel y.
     */
    void addClippedPoint(PlotPoint[] p, int slot, double x, double y, JCAxis xa, JCAxis ya,
			 boolean flip, boolean drawPoint)
    {
	// p[slot] must already hold a PlotPoint. With flip set, the x value gives the pixel y and the
	// y value the pixel x.
	p[slot].px = flip ? ya.toPixel(y, drawFront) : xa.toPixel(x, drawFront);
	p[slot].py = flip ? xa.toPixel(x, drawFront) : ya.toPixel(y, drawFront);
	p[slot].valid = true;
	p[slot].drawPoint = drawPoint;
    }

    /**
     * Pixel of the data value (x,y) on the given plane, relative to the drawing area.
     */
    Point toPoint(double x, double y, boolean front)
    {
	int px = xaxis.toPixel(x, front);
	int py = yaxis.toPixel(y, front);
	// When inverted, the x value gives the pixel y.
	return inverted ? new Point(py, px) : new Point(px, py);
    }

    /**
     * Smallest x gap between points, in data units; 1 when there is no gap.
     */
    double step()
    {
	double s = (xaxis == null) ? 0 : xaxis.step;
	// calcStep only ever lowers the step, so a step still at Double.MAX_VALUE, or one not
	// positive, means no gap was found and gives 1.
	return (s <= 0 || s == Double.MAX_VALUE) ? 1 : s;
    }

    /**
     * v limited to the axis range, so that values far outside the plot still convert to pixels.
     */
    static double clamp(double v, JCAxis axis)
    {
	double min = axis.getMin(), max = axis.getMax();
	// On an axis running 0..10, -5 becomes 0 and 12 becomes 10.
	return v < min ? min : (v > max ? max : v);
    }

    /**
     * Front-plane pixel rectangle of the data box x0..x1, y0..y1, limited to the axis ranges.
     */
    Rectangle toRect(double x0, double x1, double y0, double y1)
    {
	Point a = toPoint(clamp(x0, xaxis), clamp(y0, yaxis), true);
	Point b = toPoint(clamp(x1, xaxis), clamp(y1, yaxis), true);
	// min and abs let the two corners come in any order and keep width and height non-negative.
	return new Rectangle(Math.min(a.x, b.x), Math.min(a.y, b.y),
			     Math.abs(b.x - a.x), Math.abs(b.y - a.y));
    }

    /**
     * Pixel offset of the 3D back plane from the front plane; (0,0) without depth.
     */
    Point backShift()
    {
	double x = xaxis.getMin(), y = yaxis.getMin();
	// The shift is measured at the axis minimum as back pixel minus front pixel, so it is (0,0)
	// when both planes meet.
	int dx = xaxis.toPixel(x, false) - xaxis.toPixel(x, true);
	int dy = yaxis.toPixel(y, false) - yaxis.toPixel(y, true);
	return inverted ? new Point(dy, dx) : new Point(dx, dy);
    }

    /**
     * Picks the point whose unpick location is nearest to p (chart area coordinates). Focus 1
     * measures only along the x axis, 2 only along the y axis, anything else the pixel distance.
     */
    JCDataIndex pick(Point p, int focus)
    {
	if (seriesList == null)
	    return null;
	Rectangle r = chartArea.getDrawingArea();
	// p is moved into drawing-area coordinates because unpick returns points relative to the
	// drawing area.
	int px = p.x - r.x;
	int py = p.y - r.y;
	double best = Double.MAX_VALUE;
	int bser = -1, bpnt = -1;

	for (int ser = 0; ser < seriesList.length; ser++) {
	    ChartDataViewSeries series = seriesList[ser];
	    if (series == null || !series.isShowing)
		continue;
	    int first = series.getFirstPoint();
	    int last = series.getLastPoint();
	    // getFirstPoint and getLastPoint return Integer.MAX_VALUE for a series without points.
	    if (first == Integer.MAX_VALUE || last == Integer.MAX_VALUE)
		continue;
	    for (int pnt = first; pnt <= last; pnt++) {
		Point q = unpick(pnt, ser);
		if (q == null)
		    continue;
		double dist;
		// Along the x axis means along the pixel y when inverted.
		if (focus == 1)
		    dist = inverted ? Math.abs(q.y - py) : Math.abs(q.x - px);
		else if (focus == 2)
		    dist = inverted ? Math.abs(q.x - px) : Math.abs(q.y - py);
		else
		    dist = Math.sqrt((double) (q.x - px) * (q.x - px) + (double) (q.y - py) * (q.y - py));
		// The strict < keeps the earliest series and point when distances tie.
		if (dist < best) {
		    best = dist;
		    bser = ser;
		    bpnt = pnt;
		}
	    }
	}
	if (bser < 0)
	    return null;
	JCDataIndex index = new JCDataIndex(dataObject, seriesList[bser], bser, bpnt);
	// The distance is truncated to whole pixels.
	index.distance = (int) best;
	return index;
    }

    /**
     * Pixel location of a data point relative to the drawing area, or null when it is not drawn.
     */
    Point unpick(int point, int series)
    {
	// The base knows no pixel locations, so pick returns null unless a drawer overrides this.
	return null;
    }

    void startEdit(JCDataIndex index)
    {
    }

    void showEdit(JCDataIndex index, int x, int y)
    {
    }

    int endEdit(JCDataIndex index, int x, int y)
    {
	return -1;
    }
}
