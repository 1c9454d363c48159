package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws hi-lo charts (type 5): each pair of series, high then low, gives a line from the low to
 * the high value at each x. The hi-lo-open-close and candle drawers extend it with more series
 * per item.
 */
class HiloChartDraw extends ChartDraw
{
    public HiloChartDraw()
    {
    }

    public void draw(Graphics g)
    {
	if (seriesList == null || xaxis == null || yaxis == null)
	    return;
	int nper = dataObject.getNumSeriesPerData();
	// Only whole groups are drawn: with 4 series per item and 10 series, groups 0 and 1 are drawn
	// and series 8 and 9 are skipped.
	for (int k = 0; (k + 1) * nper <= seriesList.length; k++) {
	    ChartDataViewSeries high = seriesList[k * nper];
	    int first = high.getFirstPoint(), last = high.getLastPoint();
	    // The first (high) series alone decides whether the group shows and which points are
	    // drawn; Integer.MAX_VALUE for either end is read as no range.
	    if (!high.isShowing || first == Integer.MAX_VALUE || last == Integer.MAX_VALUE)
		continue;
	    for (int i = first; i <= last; i++) {
		double[] v = values(k, i);
		if (v != null)
		    drawItem(g, k, v);
	    }
	}
    }

    /**
     * The style of item group k.
     */
    JCChartStyle getStyle(int k)
    {
	return dataObject.getHiloChartFormat().getHiloStyle(k);
    }

    /**
     * Draws one item from its values: x, then one value per series of the group.
     */
    void drawItem(Graphics g, int k, double[] v)
    {
	Point h = toPoint(v[0], clamp(v[1], yaxis), drawFront);
	Point l = toPoint(v[0], clamp(v[2], yaxis), drawFront);
	getStyle(k).getLineStyle().draw(g, h.x, h.y, l.x, l.y);
    }

    /**
     * x and the values of the series of group k at point i, or null when one is a hole or x lies
     * outside the x axis.
     */
    double[] values(int k, int i)
    {
	int nper = dataObject.getNumSeriesPerData();
	double[] v = new double[nper + 1];
	ChartDataViewSeries high = seriesList[k * nper];
	v[0] = high.getX(i);
	// x comes from the high series. A point off the x axis is skipped rather than clamped, while
	// its values are clamped to the y axis when drawn.
	if (v[0] == holeValue || v[0] < xaxis.getMin() || v[0] > xaxis.getMax())
	    return null;
	for (int j = 0; j < nper; j++) {
	    ChartDataViewSeries series = seriesList[k * nper + j];
	    // A series shorter than the high series ends the item at points past its last index.
	    if (i > series.maxIndex())
		return null;
	    v[j + 1] = series.getY(i);
	    if (v[j + 1] == holeValue)
		return null;
	}
	return v;
    }

    /**
     * The pixel of the series' value at the item's x.
     */
    Point unpick(int point, int series)
    {
	int nper = dataObject.getNumSeriesPerData();
	int k = series / nper;
	// A series in an incomplete last group, or in a hidden group, has no pixel.
	if ((k + 1) * nper > seriesList.length || !seriesList[k * nper].isShowing)
	    return null;
	double[] v = values(k, point);
	if (v == null)
	    return null;
	// The series' slot within its group: with 4 series per item, series 6 is group 1, slot 2, read
	// from v[3].
	return toPoint(v[0], clamp(v[1 + series % nper], yaxis), drawFront);
    }
}
