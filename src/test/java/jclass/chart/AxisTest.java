/*
 * Checks how JCAxis picks its bounds, spacing and labels, and how it maps between data values and
 * pixels. Each test builds either a painted JCChart or a bare axis from the axis() helper. It
 * calls recalc(), or paints the chart, before it reads any bounds, labels or pixels. texts()
 * flattens the resulting label list so a whole annotation can be compared as one string.
 */
package jclass.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.Test;

/**
 * Axes: default scale from the data, pixel mapping, log scale, time labels,
 * related axes, value labels and reversal.
 */
public class AxisTest {

    /** A loose axis over the given limits and plot, recalculated. */
    private static JCAxis axis(boolean vertical, double lo, double hi, Rectangle plot) {
        // The helper sets the orientation, data limits and plot rectangle but does not call
        // recalc(), so each caller must recalc before reading getMin(), labels or toPixel().
        JCAxis a = new JCAxis();
        a.isVertical = vertical;
        a.setLimits(new MinMax(lo, hi));
        a.plot = plot;
        return a;
    }

    private static String texts(JCAxis a) {
        StringBuffer sb = new StringBuffer();
        // The label texts are joined with "|" and no leading separator, so an axis with no labels
        // gives "".
        for (int i = 0; i < a.labels.size(); i++) {
            sb.append(i == 0 ? "" : "|").append(((JCAxis.Label) a.labels.elementAt(i)).text);
        }
        return sb.toString();
    }

    @Test
    public void chartAxesScaleToTheDataAndMapToPixels() {
        JCChart chart = new JCChart();
        chart.getDataView(0).setDataSource(new VectorDataSource(
            new double[][] {{0, 1, 2, 3, 4}, {3, 17, 42, 88, 61}}, Chartable.ARRAY));
        chart.setSize(400, 300);
        BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        chart.paint(img.getGraphics());

        JCAxis y = chart.getChartArea().getYAxis(0);
        double ns = y.getNumSpacing();
        // The mantissa divides the spacing by its power of ten: 20 gives 10^1 and a mantissa of 2.
        // The 1e-9 keeps an exact power such as 1000 from flooring a decade low.
        double mant = ns / Math.pow(10, Math.floor(Math.log10(ns) + 1e-9));
        assertTrue("nice spacing " + ns, Math.abs(mant - 1) < 1e-9 || Math.abs(mant - 2) < 1e-9
            || Math.abs(mant - 5) < 1e-9);
        // Ticks fall at half the numbering spacing.
        assertEquals(ns / 2, y.getTickSpacing(), 1e-12);
        // The data runs from 3 to 88, so each default bound must cover the data without
        // overshooting it by a full step.
        assertTrue(y.getMin() <= 3 && y.getMin() > 3 - ns);
        assertTrue(y.getMax() >= 88 && y.getMax() < 88 + ns);
        assertEquals(0, Math.IEEEremainder(y.getMax(), ns), 1e-9);

        Rectangle plot = chart.getChartArea().plotRect;
        assertTrue(plot.height > 0 && plot.width > 0);
        // A vertical axis puts its min at the bottom edge of the plot and its max at the top.
        assertEquals(plot.y + plot.height, y.toPixel(y.getMin()));
        assertEquals(plot.y, y.toPixel(y.getMax()));
        JCAxis x = chart.getChartArea().getXAxis(0);
        assertEquals(plot.x, x.toPixel(x.getMin()));
        // The round trip is allowed one pixel's worth of data, (max - min) / plot height.
        assertEquals(42, y.toData(y.toPixel(42)), (y.getMax() - y.getMin()) / plot.height);
        // the view maps through the same axes
        assertEquals(y.toPixel(42) + chart.getChartArea().getDrawingArea().y + chart.getDrawingArea().y,
            chart.getDataView(0).unmap(2, 42).y);
    }

    @Test
    public void logarithmicAxisUsesDecades() {
        // The limits 3 to 420 widen to whole decades, 1 to 1000. Three decades across 300 pixels
        // gives 100 pixels per decade, so 10 maps to 100 and 100 maps to 200.
        JCAxis a = axis(false, 3, 420, new Rectangle(0, 0, 300, 100));
        a.setIsLogarithmic(true);
        a.recalc();
        assertEquals(1, a.getMin(), 0);
        assertEquals(1000, a.getMax(), 1e-9);
        assertEquals(100, a.toPixel(10));
        assertEquals(200, a.toPixel(100));
        assertEquals(100, a.toData(200), 1e-9);
        assertEquals("1|10|100|1000", texts(a));
    }

    @Test
    public void zeroOriginStaysInTheDefaultRange() {
        // With the default placement, both the min and the origin sit at the lowest data value,
        // 15.
        JCAxis a = axis(true, 15, 30, new Rectangle(0, 0, 50, 200));
        a.recalc();
        assertEquals(15, a.getMin(), 0);
        assertEquals(15, a.getOrigin(), 0);
        // Placement 3 pulls the min and the origin down to zero.
        a.setOriginPlacement(3);
        a.recalc();
        assertEquals(0, a.getMin(), 0);
        assertEquals(0, a.getOrigin(), 0);

        // an x axis placed at an origin outside the y range sits on the plot edge
        JCChart chart = new JCChart(9);
        chart.getDataView(0).setDataSource(new VectorDataSource(new double[][] {{1, 2}, {20, 30}}));
        // A y min of 10 leaves the zero origin below the y range. The x axis line is therefore
        // expected at the bottom edge of the plot.
        chart.getChartArea().getYAxis(0).setMin(10);
        chart.setSize(400, 300);
        chart.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
        Rectangle plot = chart.getChartArea().plotRect;
        assertEquals(plot.y + plot.height, chart.getChartArea().getXAxis(0).linePos);
    }

    @Test
    public void timeLabelsCountFromTheTimeBase() {
        // One data unit is 1000 ms, so the range covers 3600 seconds. The chosen step of 900 s
        // gives five labels, from 10:00 to 11:00.
        JCAxis a = axis(false, 0, 3600, new Rectangle(0, 0, 400, 100));
        a.setAnnotationMethod(2);
        a.setTimeUnit(1000L);
        a.setTimeBase(new Date(111, 0, 3, 10, 0, 0));
        a.recalc();
        assertEquals(900, a.getNumSpacing(), 0);
        assertEquals("%H:%M:%S", a.getTimeFormat());
        assertEquals("10:00:00|10:15:00|10:30:00|10:45:00|11:00:00", texts(a));

        // a base off the step starts at the next whole step; a set format is used as given
        a.setTimeBase(new Date(111, 0, 3, 10, 4, 0));
        a.setTimeFormat("%a %H:%M");
        a.recalc();
        assertEquals("Mon 10:15", texts(a).substring(0, 9));
        assertEquals(660, ((JCAxis.Label) a.labels.elementAt(0)).value, 1e-9);
    }

    @Test
    public void relatedAxisMapsThroughTheFormula() {
        // f is related to c by f = 1.8 c + 32. It takes c's orientation, and 100 on c lines up
        // with 212 on f.
        JCAxis c = axis(true, 0, 100, new Rectangle(0, 0, 100, 300));
        c.recalc();
        JCAxis f = new JCAxis();
        f.plot = new Rectangle(0, 0, 100, 300);
        f.getFormula().setOriginator(c);
        f.getFormula().setMultiplier(1.8);
        f.getFormula().setConstant(32);
        f.recalc();
        assertTrue(f.isVertical);
        assertEquals(c.getMin() * 1.8 + 32, f.getMin(), 1e-9);
        assertEquals(c.toPixel(100), f.toPixel(212));
        assertEquals(c.getNumSpacing() * 1.8, f.getNumSpacing(), 1e-9);
        assertEquals(String.valueOf((int) f.getMin()), texts(f).substring(0, 2));
        // with the originator's min between its labels, the related labels stay at the originator's
        c.setMin(15);
        c.recalc();
        f.recalc();
        assertEquals(((JCAxis.Label) c.labels.elementAt(0)).value * 1.8 + 32,
            ((JCAxis.Label) f.labels.elementAt(0)).value, 1e-9);

        // a bound set on the related axis gives the originator's default bound
        f.setMax(230);
        f.recalc();
        assertEquals(110, c.getMax(), 1e-9);

        // with a negative multiplier the related max gives the originator's min, and the related
        // min still comes from the originator's max
        JCAxis o = axis(true, 0, 100, new Rectangle(0, 0, 100, 300));
        o.recalc();
        JCAxis n = new JCAxis();
        n.plot = o.plot;
        n.getFormula().setOriginator(o);
        n.getFormula().setMultiplier(-1);
        n.setMax(-20);
        n.recalc();
        assertEquals(20, o.getMin(), 1e-9);
        assertEquals(-o.getMax(), n.getMin(), 1e-9);
    }

    @Test
    public void valueLabelsShowInsideTheRange() {
        // Value labels at 1, 36 and 47 sit on a 0 to 40 range, so only the first two are kept.
        JCAxis a = axis(false, 0, 40, new Rectangle(0, 0, 400, 50));
        a.setAnnotationMethod(1);
        a.addValueLabel(new JCValueLabel(1.0, "[COLOR=0-100-0]Start"));
        a.addValueLabel(new JCValueLabel(36.0, "[COLOR=blue]Bonding"));
        a.addValueLabel(new JCValueLabel(47.0, "Unity"));
        a.recalc();
        assertEquals("[COLOR=0-100-0]Start|[COLOR=blue]Bonding", texts(a));
        // Laying out the axis strips the [COLOR=...] prefix from the text that is drawn.
        a.layoutAxis(new Rectangle(0, 0, 400, 50), 0, 0);
        assertEquals("Bonding", ((JCAxis.Label) a.labels.elementAt(1)).js.toString());
        a.draw(new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
        try {
            // An unknown annotation method is rejected and the previous one, 1, stays.
            a.setAnnotationMethod(4);
            fail("annotation method 4 accepted");
        } catch (IllegalArgumentException e) {
            assertEquals(1, a.getAnnotationMethod());
        }
    }

    @Test
    public void reversedAxesRunTheOtherWay() {
        // The plot spans x 10 to 210 and y 20 to 120. Unreversed, 0 maps to the left edge, 10, and
        // to the bottom edge, 120.
        Rectangle plot = new Rectangle(10, 20, 200, 100);
        JCAxis h = axis(false, 0, 10, plot);
        h.setMax(10);
        h.setMin(0);
        h.recalc();
        JCAxis v = axis(true, 0, 10, plot);
        v.setMax(10);
        v.setMin(0);
        v.recalc();
        assertEquals(10, h.toPixel(0));
        assertEquals(120, v.toPixel(0));
        h.setIsReversed(true);
        v.setIsReversed(true);
        // Reversed, 0 goes to the right edge at 210. 7.5 maps to 210 - 0.75 * 200 = 60.
        assertEquals(210, h.toPixel(0));
        assertEquals(60, h.toPixel(7.5));
        assertEquals(20, v.toPixel(0));
        assertEquals(7.5, h.toData(60), 1e-9);
        // On the reversed vertical axis, pixel 45 is 25 of 100 pixels below the top, giving 2.5.
        assertEquals(2.5, v.toData(45), 1e-9);
    }
}
