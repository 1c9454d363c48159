package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Draws pie charts (type 11): one pie per point, one slice per showing series, laid out in a
 * grid over the plot area. Slices below the threshold of JCPieChartFormat are grouped into one
 * "other" slice, which the legend learns of through calcTransientData. Slices start at twelve
 * o'clock and run clockwise; with depth each pie gets a rim.
 */
class PieChartDraw extends ChartDraw
{
    /**
     * Bounding box of each pie, one per point from first on.
     */
    Rectangle[] pies = null;

    /**
     * The slices of each pie in drawing order: percentage of the pie and series index
     * (JCPieChartFormat.OTHER_SLICE for the other slice).
     */
    PiePercent[][] slices = null;

    /**
     * Which series each pie grouped into its other slice, [pie][series].
     */
    boolean[][] other = null;

    /**
     * Index of the first point, which the first pie shows.
     */
    int first = 0;

    /**
     * Offset of the rim's far edge from the pie, in pixels.
     */
    Point rim = new Point(0, 0);

    public PieChartDraw()
    {
    }

    public void recalc()
    {
	super.recalc();
	pies = null;
	calcTransientData();
    }

    /**
     * Groups the slices of every pie and tells the view which series went into an "other"
     * slice: a boolean per series, or null when no pie has one.
     */
    void calcTransientData()
    {
	// The grouping needs only the data, so it also works before the first recalc.
	seriesList = dataObject.getSeries();
	// holeValue must be set before calcSlices, which skips holes.
	holeValue = dataObject.holeValue;
	calcSlices();
	boolean[] grouped = null;
	for (int p = 0; p < slices.length; p++) {
	    // the other slice, when there is one, is the last
	    int n = slices[p].length;
	    // calcSlices appends the other slice after every named slice, so a pie has one only if its
	    // last slice has that index.
	    if (n == 0 || slices[p][n - 1].index != JCPieChartFormat.OTHER_SLICE)
		continue;
	    if (grouped == null)
		grouped = new boolean[seriesList.length];
	    for (int s = 0; s < other[p].length; s++)
		grouped[s] |= other[p][s];
	}
	Object old = dataObject.getTransientData();
	// The flags are stored only when they differ from the stored ones, so an unchanged grouping
	// leaves the data object untouched.
	if (grouped == null ? old != null : !(old instanceof boolean[] && Arrays.equals(grouped, (boolean[]) old)))
	    dataObject.setTransientData(grouped);
    }

    /**
     * Computes the slices of every pie: their share, grouping and order.
     */
    void calcSlices()
    {
	Point fl = dataObject.getFirstLast();
	if (fl == null) {
	    slices = new PiePercent[0][];
	    other = new boolean[0][];
	    return;
	}
	first = fl.x;
	int npies = fl.y - fl.x + 1;
	slices = new PiePercent[npies][];
	other = new boolean[npies][seriesList.length];
	JCPieChartFormat fmt = dataObject.getPieChartFormat();

	for (int p = 0; p < npies; p++) {
	    int i = first + p;
	    PieSortPoint[] vals = new PieSortPoint[seriesList.length];
	    int n = 0;
	    double total = 0;
	    for (int s = 0; s < seriesList.length; s++) {
		if (!seriesList[s].isShowing)
		    continue;
		double y = seriesList[s].getY(i);
		// Holes, zeros and negatives get no slice and add nothing to the total. A pie with none
		// left is empty.
		if (y == holeValue || y <= 0)
		    continue;
		vals[n++] = new PieSortPoint(y, s);
		total += y;
	    }
	    vals = (PieSortPoint[]) Arrays.copyOf(vals, n);

	    // The smallest slices go to "other" while they are below the threshold and at least
	    // minSlices slices remain.
	    PieSortPoint[] bySize = (PieSortPoint[]) vals.clone();
	    // The sort works on a copy, so vals keeps series order for an unsorted pie. Arrays.sort is
	    // stable on objects, so equal values keep series order.
	    Arrays.sort(bySize, ascending);
	    double otherValue = 0;
	    int ngrouped = 0;
	    // Grouping stops once only minSlices named slices are left. For example, with 5 slices and
	    // minSlices 3, at most 2 are grouped.
	    for (int k = 0; k < n && n - ngrouped > fmt.getMinSlices(); k++) {
		// Under PIE_PERCENTILE the threshold is a percentage of the total; otherwise it is a raw
		// value. For example, values 1, 4, 15 and 80 with a threshold of 5 percent group 1 and 4.
		double test = (fmt.getThresholdMethod() == JCPieChartFormat.PIE_PERCENTILE)
		    ? bySize[k].y * 100 / total : bySize[k].y;
		if (test >= fmt.getThresholdValue())
		    break;
		other[p][bySize[k].index] = true;
		otherValue += bySize[k].y;
		ngrouped++;
	    }

	    if (fmt.getSortOrder() == JCPieChartFormat.ASCENDING_ORDER)
		vals = bySize;
	    else if (fmt.getSortOrder() == JCPieChartFormat.DESCENDING_ORDER) {
		// Reversing the ascending copy also reverses the order of equal values.
		for (int k = 0; k < n; k++)
		    vals[k] = bySize[n - 1 - k];
	    }

	    // The named slices that stay, plus one slot for the other slice if anything was grouped.
	    PiePercent[] pie = new PiePercent[n - ngrouped + (ngrouped > 0 ? 1 : 0)];
	    int m = 0;
	    for (int k = 0; k < n; k++) {
		if (!other[p][vals[k].index])
		    pie[m++] = new PiePercent(vals[k].y * 100 / total, vals[k].index);
	    }
	    if (ngrouped > 0)
		pie[m] = new PiePercent(otherValue * 100 / total, JCPieChartFormat.OTHER_SLICE);
	    slices[p] = pie;
	}
    }

    static final Comparator ascending = new Comparator() {
	public int compare(Object a, Object b) {
	    return Double.compare(((PieSortPoint) a).y, ((PieSortPoint) b).y);
	}
    };

    /**
     * Places the pies in a grid of near-square cells over the plot area.
     */
    void layoutPies()
    {
	calcSlices();
	int n = slices.length;
	pies = new Rectangle[n];
	if (n == 0)
	    return;
	Rectangle area = chartArea.plotRect;
	if (area == null) {
	    Rectangle r = chartArea.getDrawingArea();
	    area = new Rectangle(0, 0, r.width, r.height);
	}
	// The grid is near square. For example, 5 pies give 3 columns and 2 rows.
	int cols = (int) Math.ceil(Math.sqrt(n));
	int rows = (n + cols - 1) / cols;
	int cw = area.width / cols, ch = area.height / rows;
	int offset = dataObject.getPieChartFormat().getExplodeOffset();
	// This leaves room for an exploded slice to move out on either side.
	int d = Math.min(cw, ch) - 2 * offset;

	// The rim is the depth of the pie seen from the chart area's elevation and rotation.
	double s = d * chartArea.getDepth() / 100.0;
	double elev = Math.toRadians(chartArea.getElevation());
	double rot = Math.toRadians(chartArea.getRotation());
	// The rim's x grows with the sine of the rotation; its y grows with the elevation and points
	// up on screen. At zero elevation there is no vertical rim.
	rim = new Point((int) Math.round(s * Math.sin(rot) * Math.cos(elev)),
			(int) Math.round(-s * Math.sin(elev)));
	// The pie shrinks so that the pie and its rim fit in the cell. d never drops below 1.
	d -= Math.max(Math.abs(rim.x), Math.abs(rim.y));
	if (d < 1)
	    d = 1;

	for (int p = 0; p < n; p++) {
	    // The centre moves back by half the rim, so the pie and its rim together are centred in
	    // the cell.
	    int cx = area.x + (p % cols) * cw + cw / 2 - rim.x / 2;
	    int cy = area.y + (p / cols) * ch + ch / 2 - rim.y / 2;
	    pies[p] = new Rectangle(cx - d / 2, cy - d / 2, d, d);
	}
    }

    /**
     * Start and end angle of slice k of pie p, in degrees clockwise from twelve o'clock.
     */
    int[] angles(int p, int k)
    {
	double before = 0;
	for (int j = 0; j < k; j++)
	    before += slices[p][j].pct;
	// Each percent is 3.6 degrees. Both ends come from the rounded running sum, so neighbouring
	// slices share a boundary without gaps. For example, a first slice of 25% spans 0 to 90.
	return new int[] { (int) Math.round(before * 3.6),
			   (int) Math.round((before + slices[p][k].pct) * 3.6) };
    }

    /**
     * Pixel offset of an exploded slice at the given angles; (0,0) when it is not exploded.
     */
    Point explode(int p, int index, int[] a)
    {
	JCPieChartFormat fmt = dataObject.getPieChartFormat();
	Point[] list = fmt.getExplodeList();
	for (int j = 0; list != null && j < list.length; j++) {
	    // An explode entry's x is the series (or OTHER_SLICE) and its y is the point index.
	    if (list[j] != null && list[j].x == index && list[j].y == first + p) {
		// Converts the slice's mid angle to AWT's counterclockwise-from-three-o'clock angle. y is
		// negated because screen y grows downward.
		double mid = Math.toRadians(90 - (a[0] + a[1]) / 2.0);
		return new Point((int) Math.round(fmt.getExplodeOffset() * Math.cos(mid)),
				 (int) Math.round(-fmt.getExplodeOffset() * Math.sin(mid)));
	    }
	}
	return new Point(0, 0);
    }

    JCFillStyle getFill(int index)
    {
	if (index == JCPieChartFormat.OTHER_SLICE)
	    return dataObject.getPieChartFormat().getOtherStyle().getFillStyle();
	return seriesList[index].getStyle().getFillStyle();
    }

    public void draw(Graphics g)
    {
	if (seriesList == null)
	    return;
	layoutPies();
	Color outline = dataObject.getOutlineColor();
	int steps = Math.max(Math.abs(rim.x), Math.abs(rim.y));
	for (int p = 0; p < pies.length; p++) {
	    Rectangle r = pies[p];
	    // The rim first, from its far edge forward, then the faces over it.
	    for (int t = steps; t > 0; t--) {
		for (int k = 0; k < slices[p].length; k++) {
		    int[] a = angles(p, k);
		    Point e = explode(p, slices[p][k].index, a);
		    getFill(slices[p][k].index).fillArcShadow(g, r.x + e.x + rim.x * t / steps,
			r.y + e.y + rim.y * t / steps, r.width, r.height, 90 - a[1], a[1] - a[0]);
		}
	    }
	    for (int k = 0; k < slices[p].length; k++) {
		int[] a = angles(p, k);
		Point e = explode(p, slices[p][k].index, a);
		// AWT arcs start at three o'clock and run counterclockwise. Starting at 90 - a[1] with
		// extent a[1] - a[0] covers the clockwise span from a[0] to a[1]. For example, 0..90
		// becomes start 0, extent 90: twelve to three o'clock.
		getFill(slices[p][k].index).fillArc(g, r.x + e.x, r.y + e.y, r.width, r.height,
						     90 - a[1], a[1] - a[0]);
		if (outline != null) {
		    g.setColor(outline);
		    g.drawArc(r.x + e.x, r.y + e.y, r.width, r.height, 90 - a[1], a[1] - a[0]);
		}
	    }
	}
    }

    /**
     * Picks the slice at the mouse's angle in the nearest pie; the distance is 0 inside it.
     */
    JCDataIndex pick(Point pt, int focus)
    {
	if (seriesList == null)
	    return null;
	// recalc clears pies, so the layout is rebuilt when it is first needed.
	if (pies == null)
	    layoutPies();
	Rectangle da = chartArea.getDrawingArea();
	// The pies are laid out in drawing-area coordinates.
	int px = pt.x - da.x, py = pt.y - da.y;
	int best = -1;
	double bestDist = Double.MAX_VALUE;
	for (int p = 0; p < pies.length; p++) {
	    double dist = Point.distance(px, py, pies[p].getCenterX(), pies[p].getCenterY());
	    // Empty pies are never picked.
	    if (slices[p].length > 0 && dist < bestDist) {
		bestDist = dist;
		best = p;
	    }
	}
	if (best < 0)
	    return null;
	Rectangle r = pies[best];
	// clockwise degrees from twelve o'clock
	double deg = Math.toDegrees(Math.atan2(px - r.getCenterX(), r.getCenterY() - py));
	if (deg < 0)
	    deg += 360;
	int k = 0;
	// The last slice takes any remaining angle, including rounding near 360.
	while (k < slices[best].length - 1 && angles(best, k)[1] <= deg)
	    k++;
	int index = slices[best][k].index;
	JCDataIndex result = new JCDataIndex(dataObject,
	    index == JCPieChartFormat.OTHER_SLICE ? null : seriesList[index], index, first + best);
	// This treats the pie as a circle and ignores explode offsets.
	result.distance = (int) Math.max(0, bestDist - r.width / 2.0);
	return result;
    }

    /**
     * The middle of the slice, halfway out from the centre; null when the series has no slice
     * in that pie.
     */
    Point unpick(int point, int series)
    {
	if (pies == null)
	    layoutPies();
	// A point outside first..last has no pie.
	int p = point - first;
	if (p < 0 || p >= pies.length)
	    return null;
	for (int k = 0; k < slices[p].length; k++) {
	    if (slices[p][k].index != series)
		continue;
	    int[] a = angles(p, k);
	    Point e = explode(p, series, a);
	    double mid = Math.toRadians(90 - (a[0] + a[1]) / 2.0);
	    Rectangle r = pies[p];
	    // A quarter of the width is halfway out along the radius.
	    return new Point((int) Math.round(r.getCenterX() + e.x + r.width / 4.0 * Math.cos(mid)),
			     (int) Math.round(r.getCenterY() + e.y - r.width / 4.0 * Math.sin(mid)));
	}
	return null;
    }
}
