package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Draws bar charts (type 9) and stacking bar charts (type 10). A cluster of bars stands at each
 * x value, clusterWidth percent of the x step wide. Plain bars share the cluster, overlapping by
 * clusterOverlap percent; stacking bars take the whole cluster and stack positive and negative
 * values apart. With depth each bar gets a top and a side face out to the back plane.
 */
class BarChartDraw extends ChartDraw
{
    /**
     * Front faces of the bars, [series][point], in pixels relative to the drawing area; null
     * entries are not drawn.
     */
    Rectangle[][] bars = null;

    /**
     * Middle of the value end of each bar, [series][point]; what unpick returns.
     */
    Point[][] ends = null;

    public BarChartDraw()
    {
    }

    public void recalc()
    {
	super.recalc();
	// Drops the layout so the next unpick lays the bars out again; draw lays them out on every
	// call anyway.
	bars = null;
    }

    /**
     * Computes the front face of every bar from the data and the bar chart format.
     */
    void layoutBars()
    {
	int nser = seriesList.length;
	bars = new Rectangle[nser][];
	ends = new Point[nser][];
	JCBarChartFormat fmt = dataObject.getBarChartFormat();
	boolean stacking = (chartType == 10);
	boolean percent = stacking && fmt.get100Percent();

	int nshow = 0, maxPoints = 0;
	for (int s = 0; s < nser; s++) {
	    // A maxIndex of -1 gives an empty row. Hidden series still get rows, left all null, so row
	    // s always matches seriesList[s].
	    bars[s] = new Rectangle[Math.max(0, seriesList[s].maxIndex() + 1)];
	    ends[s] = new Point[bars[s].length];
	    if (seriesList[s].isShowing) {
		nshow++;
		maxPoints = Math.max(maxPoints, seriesList[s].maxIndex() + 1);
	    }
	}
	if (nshow == 0)
	    return;

	// clusterWidth is a percent of the x step: a step of 1 and a width of 80 give a cluster of 0.8
	// data units.
	double cluster = step() * fmt.getClusterWidth() / 100.0;
	// Bar i of a cluster starts i * spacing after the cluster's left edge; n bars with that
	// spacing fill the cluster. An overlap of 0 puts them side by side.
	double width = cluster, spacing = 0;
	if (!stacking) {
	    double f = 1 - fmt.getClusterOverlap() / 100.0;
	    // Example: a cluster of 0.8, 3 bars and an overlap of 50 give f = 0.5, width 0.4 and
	    // spacing 0.2, so the last bar spans 0.4 to 0.8. An overlap of 100 puts every bar on the
	    // full cluster.
	    width = cluster / (1 + (nshow - 1) * f);
	    spacing = width * f;
	}
	MinMax xr = new MinMax(xaxis.getMin(), xaxis.getMax());
	MinMax yr = new MinMax(yaxis.getMin(), yaxis.getMax());
	double origin = dataObject.getOrigin(xr, yr, true).y;

	// Stacks grow from the origin: positive values upward, negative ones downward.
	double[] pos = new double[maxPoints], neg = new double[maxPoints], total = new double[maxPoints];
	for (int i = 0; i < maxPoints; i++)
	    pos[i] = neg[i] = origin;
	if (percent) {
	    for (int s = 0; s < nser; s++) {
		ChartDataViewSeries series = seriesList[s];
		// A first point of Integer.MAX_VALUE marks a series with no points.
		if (!series.isShowing || series.getFirstPoint() == Integer.MAX_VALUE)
		    continue;
		for (int i = series.getFirstPoint(); i <= series.getLastPoint(); i++) {
		    double y = series.getY(i);
		    // Holes add nothing to the total.
		    if (y != holeValue)
			total[i] += Math.abs(y);
		}
	    }
	}

	int k = 0;
	for (int s = 0; s < nser; s++) {
	    ChartDataViewSeries series = seriesList[s];
	    if (!series.isShowing)
		continue;
	    int first = series.getFirstPoint(), last = series.getLastPoint();
	    if (first == Integer.MAX_VALUE || last == Integer.MAX_VALUE)
		continue;
	    for (int i = first; i <= last; i++) {
		double x = series.getX(i), y = series.getY(i);
		if (x == holeValue || y == holeValue)
		    continue;
		double x0 = x - cluster / 2 + k * spacing;
		// Bars wholly outside the x axis range are skipped and stay null.
		if (x0 + width < xr.min || x0 > xr.max)
		    continue;
		double y0 = origin;
		if (stacking) {
		    if (percent)
			y = (total[i] == 0) ? 0 : y * 100 / total[i];
		    if (y >= 0) {
			y0 = pos[i];
			// pos and neg hold the running end of each stack, so the next series starts where this
			// one ended.
			y = pos[i] += y;
		    } else {
			y0 = neg[i];
			y = neg[i] += y;
		    }
		}
		bars[s][i] = toRect(x0, x0 + width, y0, y);
		// The end point is clamped to the axes, so a bar that runs past an axis still gives a
		// point on that axis.
		ends[s][i] = toPoint(clamp(x0 + width / 2, xaxis), clamp(y, yaxis), true);
	    }
	    // k counts only showing series, so hidden series leave no gap in the cluster; stacked bars
	    // all share position 0.
	    if (!stacking)
		k++;
	}
    }

    public void draw(Graphics g)
    {
	if (seriesList == null || xaxis == null || yaxis == null)
	    return;
	layoutBars();
	Point d = backShift();
	Color outline = dataObject.getOutlineColor();

	int npoints = 0;
	for (int s = 0; s < bars.length; s++)
	    npoints = Math.max(npoints, bars[s].length);

	// With the back plane to the left the bars are drawn right to left, so that a bar's front
	// covers the side face of its neighbour.
	boolean rightToLeft = (inverted ? d.y > 0 : d.x < 0);
	for (int n = 0; n < npoints; n++) {
	    int i = rightToLeft ? npoints - 1 - n : n;
	    for (int s = 0; s < bars.length; s++) {
		if (i >= bars[s].length || bars[s][i] == null)
		    continue;
		JCFillStyle fill = seriesList[s].getStyle().getFillStyle();
		drawBar(g, bars[s][i], d, fill, outline);
	    }
	}
    }

    /**
     * Draws one bar: its front face and, with depth, its top and side faces.
     */
    void drawBar(Graphics g, Rectangle r, Point d, JCFillStyle fill, Color outline)
    {
	if (d.x != 0 || d.y != 0) {
	    // The top face joins the edge of the front face nearer the back plane to the back plane;
	    // the side face does the same with the left or right edge.
	    int ty = (d.y < 0) ? r.y : r.y + r.height;
	    Polygon top = new Polygon(new int[] { r.x, r.x + r.width, r.x + r.width + d.x, r.x + d.x },
				      new int[] { ty, ty, ty + d.y, ty + d.y }, 4);
	    int sx = (d.x > 0) ? r.x + r.width : r.x;
	    Polygon side = new Polygon(new int[] { sx, sx + d.x, sx + d.x, sx },
				       new int[] { r.y, r.y + d.y, r.y + r.height + d.y, r.y + r.height }, 4);
	    fill.fillOutlinePolygonHighlight(g, top, outline);
	    fill.fillOutlinePolygonShadow(g, side, outline);
	}
	// An image fill paints the face, and the outline is then drawn over it.
	if (fill.getImage() != null) {
	    fill.fillImageRect(g, r.x, r.y, r.width, r.height, true, inverted);
	    fill.drawOutlineRect(g, r.x, r.y, r.width, r.height, outline);
	} else {
	    fill.fillOutlineRect(g, r.x, r.y, r.width, r.height, outline);
	}
    }

    /**
     * Lays out only when no layout is held, so the result follows the last layout. Returns null
     * for a series or point past it and for a bar that isn't drawn.
     */
    Point unpick(int point, int series)
    {
	if (bars == null)
	    layoutBars();
	if (series >= ends.length || point >= ends[series].length)
	    return null;
	return ends[series][point];
    }
}
