package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

/**
 * Draws area charts (type 8) and stacking area charts (type 12). Each series is filled between
 * its points and a baseline: the y origin, or for stacking areas the running total of the
 * series below. Holes split an area.
 */
class AreaChartDraw extends ChartDraw
{
    /**
     * Top and bottom value of each point, [series][point], as drawn; null for a hole.
     */
    double[][] tops = null, bottoms = null;

    public AreaChartDraw()
    {
    }

    public void recalc()
    {
	super.recalc();
	// Dropping tops makes unpick rebuild the stack after a recalc.
	tops = null;
    }

    /**
     * Computes the top and bottom value of every point.
     */
    void stack()
    {
	int nser = seriesList.length;
	tops = new double[nser][];
	bottoms = new double[nser][];
	// Plain areas fill each point down to the origin. Only stacking areas build on a running
	// total.
	boolean stacking = (chartType == 12);
	boolean percent = stacking && dataObject.getAreaChartFormat().get100Percent();
	MinMax xr = new MinMax(xaxis.getMin(), xaxis.getMax());
	MinMax yr = new MinMax(yaxis.getMin(), yaxis.getMax());
	double origin = dataObject.getOrigin(xr, yr, true).y;

	int maxPoints = 0;
	for (int s = 0; s < nser; s++)
	    maxPoints = Math.max(maxPoints, seriesList[s].maxIndex() + 1);
	// run starts at the origin for every point, so the first stacked series rests on it.
	double[] run = new double[maxPoints], total = new double[maxPoints];
	for (int i = 0; i < maxPoints; i++)
	    run[i] = origin;
	// Totals use absolute values of showing, non-hole points. For example, 30 and 10 at one point
	// become 75 and 25.
	for (int s = 0; percent && s < nser; s++) {
	    ChartDataViewSeries series = seriesList[s];
	    for (int i = 0; series.isShowing && i <= series.maxIndex(); i++) {
		double y = series.getY(i);
		if (y != holeValue)
		    total[i] += Math.abs(y);
	    }
	}

	for (int s = 0; s < nser; s++) {
	    ChartDataViewSeries series = seriesList[s];
	    int n = Math.max(0, series.maxIndex() + 1);
	    tops[s] = new double[n];
	    bottoms[s] = new double[n];
	    for (int i = 0; i < n; i++) {
		double y = series.getY(i);
		// Hidden series and holes add nothing to run, so the next series stacks on what lies below
		// them.
		if (!series.isShowing || y == holeValue || series.getX(i) == holeValue) {
		    tops[s][i] = bottoms[s][i] = holeValue;
		    continue;
		}
		if (!stacking) {
		    bottoms[s][i] = origin;
		    tops[s][i] = y;
		    continue;
		}
		if (percent)
		    y = (total[i] == 0) ? 0 : y * 100 / total[i];
		bottoms[s][i] = run[i];
		// Sets the top and advances run for the series above in one step.
		tops[s][i] = run[i] += y;
	    }
	}
    }

    public void draw(Graphics g)
    {
	if (seriesList == null || xaxis == null || yaxis == null)
	    return;
	stack();
	Color outline = dataObject.getOutlineColor();
	boolean stacking = (chartType == 12);

	// Back to front: the last series is drawn first, so the first one is in front.
	for (int s = seriesList.length - 1; s >= 0; s--) {
	    ChartDataViewSeries series = seriesList[s];
	    int first = series.getFirstPoint(), last = series.getLastPoint();
	    if (!series.isShowing || first == Integer.MAX_VALUE || last == Integer.MAX_VALUE)
		continue;
	    JCFillStyle fill = series.getStyle().getFillStyle();
	    int i = first;
	    while (i <= last) {
		// Holes split a series into separate polygons.
		if (tops[s][i] == holeValue) {
		    i++;
		    continue;
		}
		int j = i;
		while (j + 1 <= last && tops[s][j + 1] != holeValue)
		    j++;
		// Above the first stacked series the baseline follows the series below, so it is traced in
		// full. Otherwise it is flat, and its two ends suffice.
		fill.fillOutlinePartialPolygon(g, area(s, i, j, stacking && s > 0), outline);
		i = j + 1;
	    }
	}
    }

    /**
     * The polygon of points i..j of series s: the tops left to right, then the baseline back.
     * The closing edge is the last point; for a flat baseline it is the whole baseline.
     */
    Polygon area(int s, int i, int j, boolean fullBase)
    {
	double[] sx = seriesList[s].getX();
	Polygon p = new Polygon();
	Point q;
	if (!fullBase) {
	    // On a flat base the polygon starts at the bottom of point i, so it closes down to the
	    // base.
	    q = toPoint(clamp(sx[i], xaxis), clamp(bottoms[s][i], yaxis), drawFront);
	    p.addPoint(q.x, q.y);
	}
	for (int k = i; k <= j; k++) {
	    q = toPoint(clamp(sx[k], xaxis), clamp(tops[s][k], yaxis), drawFront);
	    p.addPoint(q.x, q.y);
	}
	for (int k = j; k >= (fullBase ? i : j); k--) {
	    q = toPoint(clamp(sx[k], xaxis), clamp(bottoms[s][k], yaxis), drawFront);
	    p.addPoint(q.x, q.y);
	}
	return p;
    }

    /**
     * The pixel of the point's top.
     */
    Point unpick(int point, int series)
    {
	// Built on demand when picking comes before any draw since the last recalc.
	if (tops == null)
	    stack();
	// The point may lie past this series' last point. Holes and hidden points give null.
	if (series >= tops.length || point >= tops[series].length || tops[series][point] == holeValue)
	    return null;
	return toPoint(clamp(seriesList[series].getX(point), xaxis),
		       clamp(tops[series][point], yaxis), drawFront);
    }
}
