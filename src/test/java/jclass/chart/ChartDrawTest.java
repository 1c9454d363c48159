/*
 * Paints small charts into 400x300 images and reads pixel colours back to check bars, 3D faces,
 * stacks, pie shares and grouping, plot symbols, hi-lo and candle marks, and picking. chart builds
 * one view whose series all share one x array, and gives series s the fill and line colour
 * COLORS[s % 3]. paint renders the chart off screen. run finds the first and last row of a colour
 * in one column, and count counts a colour's pixels. Expected positions come from unmap, which
 * turns a data x and y into a pixel, and most checks allow one pixel of slack.
 */
package jclass.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Paints small charts of each type group and checks the drawn shapes against the data.
 */
public class ChartDrawTest {

    /**
     * The three colours differ from each other and from the chart's own colours, so a pixel's
     * colour tells which series drew it.
     */
    static final Color[] COLORS = { new Color(200, 0, 0), new Color(0, 0, 200), new Color(0, 160, 0) };

    static JCChart chart(int type, double[] x, double[][] ys) {
        JCChart c = new JCChart(type);
        // The chart is sized to match the image, so the pixels unmap returns fall on the image
        // drawn by paint.
        c.setSize(400, 300);
        ChartDataView v = c.getDataView(0);
        for (int s = 0; s < ys.length; s++) {
            v.addSeries(new ChartDataViewSeries(x, ys[s], v));
            v.getChartStyle(s).setFillColor(COLORS[s % COLORS.length]);
            v.getChartStyle(s).setLineColor(COLORS[s % COLORS.length]);
        }
        return c;
    }

    static BufferedImage paint(JCChart c) {
        BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        // paint is called directly on the image's Graphics, so the chart draws with no window on
        // screen.
        c.paint(g);
        g.dispose();
        return img;
    }

    /** First and last row of colour c in column x, or null. */
    static int[] run(BufferedImage img, int x, Color c) {
        // r stays null when the colour is absent from the column, which is why callers assert
        // not-null before indexing.
        int[] r = null;
        for (int y = 0; y < img.getHeight(); y++) {
            if (img.getRGB(x, y) == c.getRGB()) {
                if (r == null) {
                    r = new int[] { y, y };
                }
                r[1] = y;
            }
        }
        return r;
    }

    static int count(BufferedImage img, Color c) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                if (img.getRGB(x, y) == c.getRGB()) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test(timeout = 60000)
    public void barHeightsFollowTheData() {
        JCChart c = chart(9, new double[] { 1, 2, 3, 4, 5 }, new double[][] { { 5, 10, 20, 40, 5 } });
        BufferedImage img = paint(c);
        ChartDataView v = c.getDataView(0);
        // The x values start at 1, so point i sits at x = i + 1. Only points 1 to 3 are checked,
        // which skips the bars at the plot's edges.
        for (int i = 1; i < 4; i++) {
            double y = v.getSeries(0).getY(i);
            Point top = v.unmap(i + 1, y), base = v.unmap(i + 1, 0);
            int[] r = run(img, top.x, COLORS[0]);
            assertNotNull(r);
            // The fill lies inside the outline, which sits on the value and on the origin.
            assertEquals(top.y + 1, r[0], 1);
            assertEquals(base.y - 1, r[1], 1);
        }

        // With depth the bars get a lighter top face above the front.
        c.getChartArea().setDepth(20);
        // With depth 20, elevation 20 and rotation 30, the chart draws a top face in a brightened
        // form of the fill colour, and the test looks for at least one such pixel.
        c.getChartArea().setElevation(20);
        c.getChartArea().setRotation(30);
        img = paint(c);
        assertTrue(count(img, JCChartUtil.brighter(COLORS[0])) > 0);

        // A fill image that has not loaded yet is not tiled; the bars are still drawn.
        v.getChartStyle(0).setFillImage(Toolkit.getDefaultToolkit().createImage(new byte[0]));
        paint(c);
    }

    @Test
    public void stackedBarsAndAreasSitOnTheSeriesBelow() {
        // The loop runs types 10 and 12. At x=2, series 0 (red, 20) lies below series 1 (blue,
        // 10), so the stack's top is at value 30.
        for (int type = 10; type <= 12; type += 2) {
            JCChart c = chart(type, new double[] { 1, 2, 3 }, new double[][] { { 10, 20, 10 }, { 5, 10, 5 } });
            BufferedImage img = paint(c);
            ChartDataView v = c.getDataView(0);
            Point p = v.unmap(2, 0);
            int[] below = run(img, p.x, COLORS[0]), above = run(img, p.x, COLORS[1]);
            assertNotNull(below);
            assertNotNull(above);
            // Only the shared outline row lies between them.
            assertEquals(below[0] - 2, above[1], 1);
            assertEquals(v.unmap(2, 30).y + 1, above[0], 1);
            // The blue run is expected to be about half the red run, within 2 pixels, since 10 is
            // half of 20.
            assertEquals((below[1] - below[0]) / 2.0, above[1] - above[0], 2);
        }
    }

    @Test
    public void pieSlicesTakeTheirShareAndSmallOnesGroup() {
        // Slices of 1 and 3 give red a quarter of the pie. With no grouping configured, no
        // transient data is left on the view.
        JCChart c = chart(11, new double[] { 1 }, new double[][] { { 1 }, { 3 } });
        BufferedImage img = paint(c);
        double red = count(img, COLORS[0]), blue = count(img, COLORS[1]);
        assertEquals(0.25, red / (red + blue), 0.02);
        assertNull(c.getDataView(0).getTransientData());

        // Slices under 10% go to "other", drawn with the other style and told to the legend.
        c = chart(11, new double[] { 1 }, new double[][] { { 1 }, { 1 }, { 18 } });
        ChartDataView v = c.getDataView(0);
        JCPieChartFormat fmt = v.getPieChartFormat();
        fmt.getOtherStyle().setFillColor(Color.magenta);
        // With the percentile method and a threshold of 10, the values 1, 1 and 18 are 5%, 5% and
        // 90%. Both small slices join "other", which should be 2/20 = 0.1 of the pie, and red
        // drops to zero pixels. The transient data then holds one flag per series, true for each
        // grouped one.
        fmt.setThresholdMethod(JCPieChartFormat.PIE_PERCENTILE);
        fmt.setThresholdValue(10);
        img = paint(c);
        assertEquals(0, count(img, COLORS[0]));
        double other = count(img, Color.magenta), rest = count(img, COLORS[2]);
        assertEquals(0.1, other / (other + rest), 0.02);
        boolean[] grouped = (boolean[]) v.getTransientData();
        assertTrue(grouped[0] && grouped[1] && !grouped[2]);

        // minSlices keeps the slices apart.
        fmt.setMinSlices(3);
        // Requiring three slices keeps all of them, so nothing is magenta and the view keeps no
        // transient data.
        img = paint(c);
        assertEquals(0, count(img, Color.magenta));
        assertNull(v.getTransientData());
    }

    @Test
    public void plotDrawsSymbolsAtItsPoints() {
        // Box symbols in magenta let the test find each point. Both the centre pixel and the pixel
        // 2 right and 2 up should be magenta, which tells the box from a single-pixel mark.
        JCChart c = chart(0, new double[] { 1, 2, 3, 4 }, new double[][] { { 1, 4, 2, 5 } });
        ChartDataView v = c.getDataView(0);
        v.getChartStyle(0).setSymbolShape(JCSymbolStyle.BOX);
        v.getChartStyle(0).setSymbolColor(Color.magenta);
        BufferedImage img = paint(c);
        for (int i = 1; i < 3; i++) {
            Point p = v.unmap(i + 1, v.getSeries(0).getY(i));
            assertEquals(Color.magenta.getRGB(), img.getRGB(p.x, p.y));
            assertEquals(Color.magenta.getRGB(), img.getRGB(p.x + 2, p.y - 2));
        }
        // the line joins the points
        Point a = v.unmap(2, 4), b = v.unmap(3, 2);
        // The line from (2,4) to (3,2) should cross the middle column near the middle height, so
        // the first red row there is compared with the average y.
        assertEquals((a.y + b.y) / 2, run(img, (a.x + b.x) / 2, COLORS[0])[0], 1);
    }

    @Test
    public void hiloLinesTicksAndCandleBodiesFollowTheData() {
        // high, low, open, close at x = 2; the candle at x = 2 falls, the one at x = 3 rises.
        double[] x = { 1, 2, 3, 4 };
        // The rows are high, low, open and close. At x=2 the candle opens at 8 and closes at 2; at
        // x=3 it opens at 2 and closes at 8. Type 5 gets only the high and low rows.
        double[][] data = { { 10, 10, 10, 10 }, { 0, 0, 0, 0 }, { 5, 8, 2, 5 }, { 5, 2, 8, 5 } };
        for (int type = 5; type <= 7; type++) {
            JCChart c = chart(type, x, type == 5 ? new double[][] { data[0], data[1] } : data);
            ChartDataView v = c.getDataView(0);
            JCChartStyle hilo = v.getChartStyle(0);
            hilo.setLineColor(Color.blue);
            hilo.setFillColor(Color.green);
            hilo.setSymbolSize(6);
            BufferedImage img = paint(c);

            Point high = v.unmap(2, 10), low = v.unmap(2, 0), open = v.unmap(2, 8), close = v.unmap(2, 2);
            // In every type a blue line runs from the high at 10 down to the low at 0 at x=2.
            int[] wick = run(img, high.x, Color.blue);
            assertEquals(high.y, wick[0], 1);
            assertEquals(low.y, wick[1], 1);
            if (type == 6) {
                // the open tick points to smaller x, the close tick to larger x, 6 pixels long
                assertEquals(Color.blue.getRGB(), img.getRGB(high.x - 6, open.y));
                assertTrue(img.getRGB(high.x + 6, open.y) != Color.blue.getRGB());
                assertEquals(Color.blue.getRGB(), img.getRGB(high.x + 6, close.y));
            }
            if (type == 7) {
                // The green body at x=2 spans from the open at 8 down to the close at 2, just
                // inside the outline.
                int[] body = run(img, high.x, Color.green);
                assertEquals(open.y + 1, body[0], 1);
                assertEquals(close.y - 1, body[1], 1);
                // The rising candle is hollow: no wick runs through its body.
                int cx = v.unmap(3, 0).x;
                // The loop starts 2 pixels below the top of the x=3 body and stops 1 pixel above
                // its bottom, which leaves out its outline.
                for (int y = v.unmap(3, 8).y + 2; y < v.unmap(3, 2).y - 1; y++) {
                    assertTrue(img.getRGB(cx, y) != Color.blue.getRGB());
                }
            }
        }
    }

    @Test
    public void pickReturnsTheNearestPointAndSeries() {
        JCChart c = chart(9, new double[] { 1, 2, 3 }, new double[][] { { 10, 20, 30 }, { 15, 25, 5 } });
        paint(c);
        ChartDataView v = c.getDataView(0);
        // Value 24 at x=2 is nearest series 1's 25. The pick is made 5 pixels to the right of that
        // spot and should still return point 1 of series 1.
        Point p = v.unmap(2, 24);
        JCDataIndex idx = v.coordToDataIndex(p.x + 5, p.y, ChartDataView.PICK_FOCUS_XY);
        assertEquals(1, idx.getPoint());
        assertEquals(1, idx.getSeriesIndex());
        assertTrue(idx.getDataView() == v);

        // A pie picks the slice under the mouse.
        c = chart(11, new double[] { 1 }, new double[][] { { 1 }, { 3 } });
        BufferedImage img = paint(c);
        v = c.getDataView(0);
        Point q = null;
        // The scan runs column by column and stops at the first red pixel, then moves 3 pixels
        // right and down so the pick lands inside the red slice.
        for (int x = 0; q == null && x < 400; x++) {
            for (int y = 0; q == null && y < 300; y++) {
                if (img.getRGB(x, y) == COLORS[0].getRGB()) {
                    q = new Point(x + 3, y + 3);
                }
            }
        }
        assertEquals(0, v.coordToDataIndex(q.x, q.y, ChartDataView.PICK_FOCUS_XY).getSeriesIndex());
        // The coordinate dataIndexToCoord gives for series 1's only point should pick series 1
        // again.
        Point center = v.dataIndexToCoord(new JCDataIndex(0, v.getSeries(1)));
        assertEquals(1, v.coordToDataIndex(center.x, center.y, ChartDataView.PICK_FOCUS_XY).getSeriesIndex());
    }
}
