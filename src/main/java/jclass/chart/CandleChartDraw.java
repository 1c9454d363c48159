package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Draws candle charts (type 7): four series per item, high, low, open and close. A wick joins
 * low and high, and a body half the x step wide spans open to close. A simple candle is filled
 * with the hi-lo style when falling and left hollow when rising; a complex candle takes the
 * rising, falling and outline styles of JCCandleChartFormat.
 */
class CandleChartDraw extends HiloChartDraw
{
    public CandleChartDraw()
    {
    }

    JCChartStyle getStyle(int k)
    {
	return dataObject.getCandleChartFormat().getHiloStyle(k);
    }

    /**
     * v holds x, high, low, open and close in v[0] to v[4].
     */
    void drawItem(Graphics g, int k, double[] v)
    {
	// The wick runs from the high down to the body and from the body down to the low.
	JCLineStyle line = getStyle(k).getLineStyle();
	double top = Math.max(v[3], v[4]), bottom = Math.min(v[3], v[4]);
	Point a = toPoint(v[0], clamp(v[1], yaxis), drawFront);
	Point b = toPoint(v[0], clamp(top, yaxis), drawFront);
	line.draw(g, a.x, a.y, b.x, b.y);
	a = toPoint(v[0], clamp(bottom, yaxis), drawFront);
	b = toPoint(v[0], clamp(v[2], yaxis), drawFront);
	line.draw(g, a.x, a.y, b.x, b.y);

	JCCandleChartFormat fmt = dataObject.getCandleChartFormat();
	// A quarter step on each side gives a body half the x step wide: a step of 2 gives a body from
	// x - 0.5 to x + 0.5.
	double w = step() / 4;
	Rectangle r = toRect(v[0] - w, v[0] + w, v[3], v[4]);
	// Equal open and close count as falling.
	boolean rising = v[4] > v[3];
	if (fmt.getIsComplex()) {
	    JCChartStyle st = rising ? fmt.getRisingCandleStyle(k) : fmt.getFallingCandleStyle(k);
	    Color outline = fmt.getCandleOutlineStyle(k).getLineColor();
	    st.getFillStyle().fillOutlineRect(g, r.x, r.y, r.width, r.height, outline);
	} else {
	    JCChartStyle st = getStyle(k);
	    // A rising simple candle is only outlined.
	    if (!rising)
		st.getFillStyle().fillRect(g, r.x, r.y, r.width, r.height);
	    st.getLineStyle().drawRect(g, r.x, r.y, r.width, r.height);
	}
    }
}
