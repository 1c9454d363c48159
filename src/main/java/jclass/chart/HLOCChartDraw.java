package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws hi-lo-open-close charts (type 6): four series per item, high, low, open and close. The
 * hi-lo line gets an open tick towards smaller x and a close tick towards larger x.
 */
class HLOCChartDraw extends HiloChartDraw
{
    public HLOCChartDraw()
    {
    }

    JCChartStyle getStyle(int k)
    {
	return dataObject.getHLOCChartFormat().getHiloStyle(k);
    }

    void drawItem(Graphics g, int k, double[] v)
    {
	super.drawItem(g, k, v);
	JCHLOCChartFormat fmt = dataObject.getHLOCChartFormat();
	JCLineStyle line = getStyle(k).getLineStyle();
	// A size of -1 makes drawTick run the tick across the full half step.
	int size = fmt.getIsOpenCloseFullWidth() ? -1 : fmt.getTickSize(k);
	// The open tick points half a step towards smaller x at v[3], the third series of the group.
	if (fmt.getIsShowingOpen())
	    drawTick(g, line, v[0], -step() / 2, clamp(v[3], yaxis), size);
	// The close tick points half a step towards larger x at v[4], the fourth series.
	if (fmt.getIsShowingClose())
	    drawTick(g, line, v[0], step() / 2, clamp(v[4], yaxis), size);
    }

    /**
     * Draws a tick at value y from x towards x + dx, size pixels long; size -1 draws it all the
     * way to x + dx.
     */
    void drawTick(Graphics g, JCLineStyle line, double x, double dx, double y, int size)
    {
	Point c = toPoint(x, y, drawFront);
	Point e = toPoint(x + dx, y, drawFront);
	if (size >= 0) {
	    // Manhattan length of the half step; the end is scaled to size pixels along it, so len 20
	    // with size 5 goes a quarter of the way.
	    int len = Math.abs(e.x - c.x) + Math.abs(e.y - c.y);
	    // A half step of zero pixels cannot be scaled, so no tick is drawn.
	    if (len == 0)
		return;
	    e = new Point(c.x + (e.x - c.x) * size / len, c.y + (e.y - c.y) * size / len);
	}
	line.draw(g, c.x, c.y, e.x, e.y);
    }
}
