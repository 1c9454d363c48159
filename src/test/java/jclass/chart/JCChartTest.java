package jclass.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Layout, painting and batching of the chart component.
 */
public class JCChartTest {

    /**
     * A chart like the TestCharts': header, footer, legend, a titled second Y axis related to the
     * first, 3D depth, a chart label, and two series of data.
     */
    static JCChart testChart() {
        JCChart c = new JCChart();
        c.setSize(450, 350);
        double[][] rows = {{1, 2, 3, 4, 5}, {10, 30, 20, 40, 25}, {5, 15, 35, 10, 30}};
        c.getDataView(0).setDataSource(new ChartData("temps", rows, Chartable.ARRAY, null,
            new String[] {"inside", "outside"}, new String[] {"Inside", "Outside"}));
        c.getHeader().setIsShowing(true);
        c.getHeader().setText("Test Chart");
        c.getFooter().setIsShowing(true);
        c.getFooter().setText("Drag mouse over Plot area to zoom");
        c.getLegend().setIsShowing(true);
        JCAxis y2 = new JCAxis();
        y2.getFormula().setOriginator(c.getChartArea().getYAxis(0));
        y2.getFormula().setMultiplier(1.8);
        y2.getFormula().setConstant(32.0);
        y2.setPlacement(2);
        c.getChartArea().setYAxis(1, y2);
        c.getChartArea().setDepth(10);
        // Placed at fixed pixel 300,150 rather than attached to data.
        JCChartLabel label = new JCChartLabel("Point(300, 150)", false);
        label.setCoord(new java.awt.Point(300, 150));
        c.addChartLabel(label);
        return c;
    }

    static BufferedImage paint(JCChart c) {
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        c.paint(img.getGraphics());
        return img;
    }

    /** Counts the pixels of r (component pixels) that are not the colour bg. */
    static int inked(BufferedImage img, Rectangle r, Color bg) {
        int n = 0;
        for (int x = r.x; x < r.x + r.width; x++) {
            for (int y = r.y; y < r.y + r.height; y++) {
                // Only the RGB bits are compared, so alpha never counts as ink.
                if ((img.getRGB(x, y) & 0xffffff) != (bg.getRGB() & 0xffffff)) {
                    n++;
                }
            }
        }
        return n;
    }

    static Rectangle bounds(JCChart c, ChartRegion r) {
        Rectangle da = c.getDrawingArea();
        // Converts drawing-area-relative region positions to component pixels.
        return new Rectangle(da.x + r.getLeft(), da.y + r.getTop(), r.getWidth(), r.getHeight());
    }

    @Test
    public void paintsHeaderFooterLegendAndPlotInsideTheChart() {
        JCChart c = testChart();
        BufferedImage img = paint(c);
        Rectangle da = c.getDrawingArea();
        Rectangle header = bounds(c, c.getHeader());
        Rectangle footer = bounds(c, c.getFooter());
        Rectangle area = bounds(c, c.getChartArea());

        // header at the top and footer at the bottom, both centred, the chart area between them
        assertEquals(da.y, header.y);
        assertEquals(da.y + da.height, footer.y + footer.height);
        // A tolerance of 1 allows for integer halving of odd widths.
        assertTrue(Math.abs(header.x + header.width / 2 - (da.x + da.width / 2)) <= 1);
        assertTrue(Math.abs(footer.x + footer.width / 2 - (da.x + da.width / 2)) <= 1);
        assertTrue(area.y >= header.y + header.height && area.y + area.height <= footer.y);
        assertTrue(da.contains(area));
        Rectangle plot = new Rectangle(c.getChartArea().plotRect);
        Rectangle cad = c.getChartArea().getDrawingArea();
        plot.translate(da.x + cad.x, da.y + cad.y);
        assertTrue(plot.width > 0 && plot.height > 0 && area.contains(plot));

        // one legend item per series after the view's title item
        int items = 0;
        for (int i = 0; i < c.getLegend().items.size(); i++) {
            jclass.util.JCVector group = (jclass.util.JCVector) c.getLegend().items.elementAt(i);
            for (int j = 0; j < group.size(); j++) {
                // Title items are skipped, so only series items are counted.
                if (!c.getLegend().isTitleItem((JCLegendItem) group.elementAt(j))) {
                    items++;
                }
            }
        }
        assertEquals(2, items);

        // text was drawn in header and footer, data in the plot, nothing in the top margin
        Color bg = c.getBackground();
        assertTrue(inked(img, header, bg) > 0);
        assertTrue(inked(img, footer, bg) > 0);
        assertTrue(inked(img, plot, c.getChartArea().getPlotArea().getBackground()) > 0);
        // Rows above the drawing area are margin and must stay background.
        assertEquals(0, inked(img, new Rectangle(0, 0, c.getWidth(), da.y), bg));
    }

    @Test
    public void batchingDefersLayoutUntilItEnds() {
        JCChart c = testChart();
        paint(c);
        JCTitle header = c.getHeader();
        int left = header.getLeft();

        // the header measures its new text, but is centred again only when batching ends
        c.setIsBatched(true);
        header.setText("A much longer header than the first one");
        // While batched, the new text does not move the header yet.
        assertEquals(left, header.getLeft());
        c.setIsBatched(false);
        int longer = header.getLeft();
        // Longer text moves the left edge left to keep the header centred.
        assertTrue(longer < left);

        // unbatched, a change is laid out at once
        header.setText("Short");
        // Shorter text moves the header right at once.
        assertTrue(header.getLeft() > longer);
    }
}
