package jclass.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import jclass.util.JCVector;

import org.junit.Test;

/**
 * Layout of the chart's regions, and chart labels that follow the data.
 */
public class ChartLayoutTest {

    /** A 450x350 chart with two series, header, footer and legend, as TestChart builds it. */
    private static JCChart makeChart() {
	// Size the chart before the data goes in, so every test measures against the same 450x350
	// component.
	JCChart chart = new JCChart();
	chart.setSize(450, 350);
	// Three rows make only two series (the legend test expects two), so the first row is not a
	// series of its own.
	double[][] rows = { { 0, 10, 20, 30, 40, 50 }, { 20, 25, 30, 28, 35, 40 }, { 15, 18, 22, 24, 20, 19 } };
	chart.getDataView(0).setDataSource(new ChartData("Temps", rows, 0, null,
	    new String[] { "a", "b" }, new String[] { "Inside", "Outside" }));
	JCAxis y2 = new JCAxis();
	y2.getFormula().setOriginator(chart.getChartArea().getYAxis(0));
	y2.getFormula().setMultiplier(1.8);
	y2.setPlacement(2);
	chart.getChartArea().setYAxis(1, y2);
	chart.setBackground(Color.lightGray);
	chart.getHeader().setIsShowing(true);
	chart.getHeader().setText("Test Chart");
	chart.getFooter().setIsShowing(true);
	// This footer text is longer than the header's, even in a 10-point font; the width check below
	// depends on that.
	chart.getFooter().getLabel().setText("[FONT=Helvetica-plain-10]Drag to zoom", true);
	chart.getLegend().setIsShowing(true);
	return chart;
    }

    private static BufferedImage paint(JCChart chart) {
	// The image is exactly the chart's size, so drawing-area offsets index its pixels directly.
	BufferedImage img = new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
	Graphics g = img.getGraphics();
	chart.paint(g);
	g.dispose();
	return img;
    }

    /**
     * Region positions are relative to the chart's drawing area, not component pixels.
     */
    private static Rectangle bounds(ChartRegion r) {
	return new Rectangle(r.getLeft(), r.getTop(), r.getWidth(), r.getHeight());
    }

    @Test
    public void chartIsLaidOutAndDrawn() {
	JCChart chart = makeChart();
	BufferedImage img = paint(chart);
	Rectangle da = chart.getDrawingArea();
	Rectangle header = bounds(chart.getHeader()), footer = bounds(chart.getFooter());
	Rectangle legend = bounds(chart.getLegend()), area = bounds(chart.getChartArea());

	// header centred at the top, footer at the bottom, both sized to their text
	assertEquals(0, header.y);
	// A delta of 1 allows for integer halving when a width is odd.
	assertEquals(da.width / 2, header.x + header.width / 2, 1);
	assertTrue(header.width > 0 && header.height > 0);
	assertEquals(da.height, footer.y + footer.height);
	// This holds only while the footer text is wider than the header text.
	assertTrue(footer.width > header.width);
	// the header text was drawn in its box
	int drawn = 0;
	// Region coordinates are drawing-area relative, so da.x and da.y are added when reading
	// pixels.
	for (int x = header.x; x < header.x + header.width; x++)
	    for (int y = header.y; y < header.y + header.height; y++)
		if (img.getRGB(da.x + x, da.y + y) != Color.lightGray.getRGB())
		    drawn++;
	assertTrue(drawn > 0);

	// one legend group for the view: its title, then one item per series
	assertEquals(1, chart.getLegend().items.size());
	// items holds one JCVector per view; element 0 is the view's title item, hence i + 1 below.
	JCVector group = (JCVector)chart.getLegend().items.elementAt(0);
	assertEquals(3, group.size());
	for (int i = 0; i < 2; i++)
	    assertSame(chart.getDataView(0).getSeries(i), ((JCLegendItem)group.elementAt(i + 1)).series);
	// the east legend takes width from the chart area, which fills the rest
	assertEquals(da.width, legend.x + legend.width);
	// The chart area meets the legend, header and footer exactly, with no gap between them.
	assertEquals(legend.x, area.x + area.width);
	assertEquals(header.height, area.y);
	assertEquals(footer.y, area.y + area.height);

	// the plot lies inside the chart area, inside the component
	Rectangle ad = chart.getChartArea().getDrawingArea();
	// Copy plotRect before translating so the chart's own rectangle is left as it was; it is
	// relative to the chart area's drawing area.
	Rectangle plot = new Rectangle(chart.getChartArea().plotRect);
	plot.translate(da.x + ad.x, da.y + ad.y);
	assertTrue(plot.width > 100 && plot.height > 100);
	assertTrue(new Rectangle(da.x + area.x, da.y + area.y, area.width, area.height).contains(plot));
	// The component's own size, as set in makeChart.
	assertTrue(new Rectangle(0, 0, 450, 350).contains(plot));
    }

    @Test
    public void legendAnchorAndExplicitBounds() {
	JCChart chart = makeChart();
	JCLegend legend = chart.getLegend();
	legend.setAnchor(2);  // west: takes width on the left
	paint(chart);
	assertEquals(0, legend.getLeft());
	assertEquals(legend.getWidth(), chart.getChartArea().getLeft());

	legend.setAnchor(32);  // south: takes height above the footer
	paint(chart);
	assertEquals(chart.getFooter().getTop(), legend.getTop() + legend.getHeight());
	assertEquals(legend.getTop(), chart.getChartArea().getTop() + chart.getChartArea().getHeight());
	assertEquals(chart.getDrawingArea().width, chart.getChartArea().getWidth());

	// a horizontal legend in a corner takes a row, a vertical one a column
	legend.setOrientation(0);
	legend.setAnchor(34);
	paint(chart);
	assertEquals(chart.getDrawingArea().width, chart.getChartArea().getWidth());
	assertEquals(legend.getTop(), chart.getChartArea().getTop() + chart.getChartArea().getHeight());
	legend.setOrientation(1);
	paint(chart);
	assertEquals(legend.getWidth(), chart.getChartArea().getLeft());

	// a hidden header leaves its room to the chart area; an explicit position is kept
	chart.getHeader().setIsShowing(false);
	// An explicit left of 7 must survive the next layout.
	chart.getFooter().setLeft(7);
	paint(chart);
	assertEquals(0, chart.getChartArea().getTop());
	assertEquals(7, chart.getFooter().getLeft());

	// a legend moved onto the chart area is painted over it
	legend.setBackground(Color.yellow);
	// Left 20 puts the legend over the chart area.
	legend.setLeft(20);
	BufferedImage img = paint(chart);
	Rectangle da = chart.getDrawingArea();
	// The pixel is read 2 pixels inside the legend's top-left corner, so it tests the fill rather
	// than the edge.
	assertEquals(Color.yellow.getRGB(), img.getRGB(da.x + 22, da.y + legend.getTop() + 2));
    }

    @Test
    public void relatedAxisBoundsMoveTheOriginatorsLabels() {
	JCChart chart = makeChart();
	JCAxis y = chart.getChartArea().getYAxis(0), y2 = chart.getChartArea().getYAxis(1);
	// A multiplier of 2 replaces makeChart's 1.8, so the expected limits are whole numbers.
	y2.getFormula().setMultiplier(2);
	y2.setMin(50);
	y2.setMax(70);
	paint(chart);
	// The originator's limits are the related axis's limits divided by the multiplier: 50 / 2 = 25
	// and 70 / 2 = 35.
	assertEquals(25, y.getMin(), 1e-9);
	assertEquals(35, y.getMax(), 1e-9);
	double first = ((JCAxis.Label) y.labels.firstElement()).value;
	double last = ((JCAxis.Label) y.labels.lastElement()).value;
	// The labels follow the new range, not the range the data would give.
	assertTrue(first >= 25 && last <= 35);
    }

    @Test
    public void labelAttachedToDataPointMovesWithTheData() {
	JCChart chart = makeChart();
	ChartDataView view = chart.getDataView(0);
	JCChartLabel label = new JCChartLabel("peak", false);
	label.setAttachMethod(JCChartLabel.ATTACH_DATAINDEX);
	chart.addChartLabel(label);
	// Point 3 of series 0 has the Y value 28.
	JCDataIndex idx = new JCDataIndex(view, view.getSeries(0), 0, 3);
	label.setDataIndex(idx);
	paint(chart);
	Point before = new Point(label.getLeft(), label.getTop());
	// centred on the point's pixel (the default anchor)
	Point p = view.dataIndexToCoord(idx);
	Rectangle da = chart.getDrawingArea();
	// dataIndexToCoord gives component pixels and label positions are drawing-area relative, hence
	// the subtraction.
	assertEquals(p.x - da.x, before.x + label.getWidth() / 2, 1);
	assertEquals(p.y - da.y, before.y + label.getHeight() / 2, 1);

	// Work on a clone so that the change reaches the series only through setY.
	double[] y = view.getSeries(0).getY().clone();
	// Raising 28 to 39 moves the point up, so its pixel y gets smaller.
	y[3] = 39;
	view.getSeries(0).setY(y);
	paint(chart);
	// Only Y changed, so the label keeps its x.
	assertEquals(before.x, label.getLeft());
	assertTrue(label.getTop() < before.y);
	p = view.dataIndexToCoord(idx);
	assertEquals(p.y - da.y, label.getTop() + label.getHeight() / 2, 1);
    }

    /** A legend row: an untitled view's leading item and n series items. */
    private static JCVector legendRow(int n) {
	JCVector row = new JCVector();
	JCLegendItem title = new JCLegendItem();
	// Zero-size text stands for a view with no title.
	title.textDim = new Dimension(0, 0);
	row.addElement(title);
	for (int i = 0; i < n; i++) {
	    JCLegendItem item = new JCLegendItem();
	    item.seriesIndex = i;
	    item.textDim = new Dimension(30, 10);
	    item.symbolDim = new Dimension(10, 10);
	    row.addElement(item);
	}
	return row;
    }

    @Test
    public void multiColumnLegendSharesTheColumnsAmongTheRows() {
	JCMultiColLegend legend = new JCMultiColLegend();
	Font font = new Font("Dialog", Font.PLAIN, 12);
	// layoutLegend rewrites rows with one entry per column, so its size ends up equal to the
	// column count: 5 here and 4 below.
	legend.setNumColumns(5);
	JCVector rows = new JCVector();
	rows.addElement(legendRow(6));
	rows.addElement(legendRow(2));
	legend.layoutLegend(rows, true, font);
	assertEquals(5, rows.size());
	// a view with no series in the legend still gets its column
	legend.setNumColumns(4);
	rows = new JCVector();
	rows.addElement(legendRow(3));
	rows.addElement(legendRow(0));
	legend.layoutLegend(rows, true, font);
	assertEquals(4, rows.size());
    }

    @Test
    public void utilityRules() {
	// darker hands back the same instance when it cannot get darker (JCFillStyle then brightens)
	assertSame(Color.black, JCChartUtil.darker(Color.black));
	assertTrue(JCChartUtil.darker(Color.red) != Color.red);
	// the first point is absolute, the others are steps from the one before
	Polygon poly = JCChartUtil.pointsToPolygon(new Point[] { new Point(10, 10), new Point(5, 0), new Point(0, 5) });
	assertEquals(15, poly.xpoints[2]);
	assertEquals(15, poly.ypoints[2]);
	// Inside the 0..2 square the result is 0; a point outside on both axes gets one flag for each
	// axis, or-ed together.
	assertEquals(0, JCChartUtil.locateXY(1, 1, 0, 2, 0, 2));
	assertEquals(1 | 8, JCChartUtil.locateXY(-1, 3, 0, 2, 0, 2));
	assertEquals(10.0, JCChartUtil.boundAngle(1, 370), 1e-9);
	assertEquals(390.0, JCChartUtil.boundAngle(3, -10), 1e-9);
	// Rounded to 2 decimals, 1.2345 becomes 1.23.
	assertEquals(1.23, JCChartUtil.precCorrect(2, 1.2345), 1e-12);
	// The result is padded to exactly 3 decimals.
	assertEquals("0.500", JCChartUtil.format(0.5f, 3));
    }
}
