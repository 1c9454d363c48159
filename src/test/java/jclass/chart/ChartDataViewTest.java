/*
 * Builds data views over several kinds of source and checks how each view splits the data into
 * series and computes its limits. The sources are a vector source, general-layout ChartData, array
 * data, and text saved from another view. The tests also cover stacking, the shown point range,
 * edits in both directions, dropping an old source, and parameter loading. view takes the first
 * data view of a new chart of the given type and points it at the source. assertLimits compares a
 * MinMax to within 1e-9.
 */
package jclass.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import jclass.chart.customizer.swing.ArrayData;

import org.junit.Test;

/**
 * A data view holds its source's data series by series, computes its limits and hears the
 * source's changes.
 */
public class ChartDataViewTest {
    /**
     * Double.MAX_VALUE marks a missing point in the data. A view with no countable points reports
     * limits from HOLE down to -HOLE, with min above max.
     */
    static final double HOLE = Double.MAX_VALUE;

    private static ChartDataView view(Chartable src, int chartType) {
        ChartDataView v = new JCChart(chartType).getDataView(0);
        v.setDataSource(src);
        return v;
    }

    private static void assertLimits(double min, double max, MinMax m) {
        assertEquals(min, m.min, 1e-9);
        assertEquals(max, m.max, 1e-9);
    }

    @Test
    public void viewHoldsSourceDataAndHearsEdits() {
        // The first row is the shared x and each later row is a y series, so three rows give two
        // series. The names list covers the x row too, which is why series 0 is "A".
        VectorDataSource src = new VectorDataSource(new double[][] { { 1, 2, 4, 5 }, { 10, -5, 30, 20 }, { 2, 4, 6, 8 } });
        src.setSeriesNames(new String[] { "X", "A", "B" });
        ChartDataView v = view(src, 0);

        assertEquals(2, v.getNumSeries());
        assertEquals("A", v.getSeries(0).getName());
        assertEquals("B", v.getSeries(1).getName());
        assertArrayEquals(new double[] { 10, -5, 30, 20 }, v.getSeries(0).getY(), 0);
        assertEquals(4, v.getSeries(1).getX(2), 0);
        v.calcLimits();
        assertLimits(1, 5, v.getXLimits());
        assertLimits(-5, 30, v.getYLimits());
        assertEquals(1, v.getXAxis().step, 0);

        // an edit in the source reaches the view through its update message
        src.setDataItem(2, 1, new Double(99));
        assertEquals(99, v.getSeries(1).getY(1), 0);
        // an edit in the view is written back to the source
        assertTrue(v.getSeries(0).editPoint(0, 7));
        assertEquals(7, ((Number) src.getDataItem(1, 0)).doubleValue(), 0);
        v.calcLimits();
        assertLimits(-5, 99, v.getYLimits());

        // Two rows leave one x row and one series, and the view rebuilds itself from the new data.
        src.setData(new double[][] { { 0, 1 }, { 3, 4 } });
        assertEquals(1, v.getNumSeries());
        assertArrayEquals(new double[] { 0, 1 }, v.getSeries(0).getX(), 0);

        // the view stops observing a source it has replaced
        v.setDataSource(new VectorDataSource(new double[][] { { 0, 1 }, { 5, 6 } }));
        // After the replacement the old source's observer count falls to 0, so its later changes
        // no longer reach the view.
        assertEquals(0, src.countObservers());
    }

    @Test
    public void stackingTotalsSkipHolesAndExcludedSeries() {
        // Stacked per point, x=1 gives +8 and -1, x=2 gives +2 and -6, and x=3 gives +5 and 0
        // because the hole is skipped, so the limits are -6 to 8. Without series 0, the sums are
        // 5/-1, 2/-4 and 5/0, giving -4 to 5.
        double[][] data = { { 1, 2, 3 }, { 3, -2, HOLE }, { 5, -4, 1 }, { -1, 2, 4 } };
        ChartDataView v = view(new VectorDataSource(data), 10);

        // per point: positive and negative values stack apart; the stack range always holds 0
        v.calcLimits();
        assertLimits(-6, 8, v.getYLimits());
        v.getSeries(0).setIsIncluded(false);
        v.calcLimits();
        assertLimits(-4, 5, v.getYLimits());
        v.getBarChartFormat().set100Percent(true);
        v.calcLimits();
        assertLimits(-100, 100, v.getYLimits());

        // unstacked, the values themselves count and a hole does not
        v.setChartType(0);
        v.getSeries(0).setIsIncluded(true);
        v.calcLimits();
        // All eight non-hole values count on their own here, from -4 up to 5.
        assertLimits(-4, 5, v.getYLimits());
    }

    @Test
    public void shownPointRangeBoundsLimits() {
        VectorDataSource src = new VectorDataSource(new double[][] { { 1, 2, 3, 4 }, { 8, 1, 2, 9 } });
        ChartDataView v = view(src, 0);
        ChartDataViewSeries s = v.getSeries(0);

        // Points 1 to 2 take x values 2 and 3 and y values 1 and 2, so both limits shrink to those
        // ranges.
        s.setFirstPoint(1);
        s.setLastPoint(2);
        v.calcLimits();
        assertLimits(2, 3, v.getXLimits());
        assertLimits(1, 2, v.getYLimits());
        try {
            // Index 4 is past the last point, 3, so it is refused.
            s.setLastPoint(4);
            fail("a point past the data");
        } catch (IllegalArgumentException e) {
        }
        // the last point follows data that shrinks
        src.setData(new double[][] { { 1, 2 }, { 8, 1 } });
        assertEquals(1, s.getLastPoint());
        src.setData(new double[][] { { 1, 2 } });
        assertEquals(Integer.MAX_VALUE, s.getFirstPoint());
        assertEquals(Integer.MAX_VALUE, s.getLastPoint());
        // a series with y values but no x values has no points to count
        v.addSeries(0).setY(new double[] { 5 });
        // The added series has a y value but no x array, so no point counts and the limits stay at
        // the empty HOLE to -HOLE range.
        v.calcLimits();
        assertLimits(HOLE, -HOLE, v.getYLimits());
    }

    @Test
    public void generalLayoutGivesEachSeriesItsXAndY() {
        // In the general layout, rows pair up as x then y for each series: (1,2,3) with
        // (10,20,30), and (0.5,0.75) with (-1,HOLE). The view therefore has no shared x, and
        // series 1 has two points. Its x limits are 0.5 to 3, and its y limits are -1 to 30 with
        // the hole skipped.
        double[][] rows = { { 1, 2, 3 }, { 10, 20, 30 }, { 0.5, 0.75 }, { -1, HOLE } };
        ChartData src = new ChartData("pairs", rows, Chartable.GENERAL, null, new String[] { "a", "b" }, null);
        ChartDataView v = view(src, 0);

        assertSame(src, v.getDataSource());
        assertNull(v.getX());
        assertEquals(2, v.getNumSeries());
        assertArrayEquals(new double[] { 0.5, 0.75 }, v.getSeries(1).getX(), 0);
        assertEquals(1, v.getSeries(1).maxIndex());
        assertEquals("b", v.getSeries(1).getName());
        v.calcLimits();
        assertLimits(0.5, 3, v.getXLimits());
        assertLimits(-1, 30, v.getYLimits());
        assertEquals(0.25, v.getXAxis().step, 0);

        // a source that neither notifies nor takes edits is not kept, but its data is
        v.setDataSource(new ArrayData(new double[][] { { 0, 1 }, { 5, 6 } }));
        assertNull(v.getDataSource());
        assertEquals(6, v.getSeries(0).getY(1), 0);
    }

    @Test
    public void dataTextReadsBackAsTheSameData() throws Exception {
        // A quote in the view name and a point label and a backslash in a series name must all
        // survive the save-and-read trip. Three points with two labels read back with an empty
        // third label. The hole and 1e-5 come back within 1e-15.
        ChartDataView a = view(new VectorDataSource(new double[][] { { 1, 2, 3 }, { 1e-5, HOLE, -2.5 } }), 0);
        a.setName("it's");
        a.setPointLabels(new String[] { "p'1", "p2" });
        a.getSeries(0).setName("back\\slash");
        ChartDataView b = view(new InputStreamDataSource(new ByteArrayInputStream(
                new ChartDataViewHTMLSave(a).getDataString().getBytes())), 0);
        assertEquals("it's", b.getName());
        assertArrayEquals(new String[] { "p'1", "p2", "" }, b.getPointLabels());
        assertEquals("back\\slash", b.getSeries(0).getName());
        assertArrayEquals(new double[] { 1, 2, 3 }, b.getX(), 0);
        assertArrayEquals(new double[] { 1e-5, HOLE, -2.5 }, b.getSeries(0).getY(), 1e-15);

        // The general layout survives the trip too: no shared x, and each series keeps its own x
        // values and hole.
        double[][] rows = { { 1, 2, 3 }, { 10, 20, 30 }, { 0.5, 1.5 }, { -1, HOLE } };
        a.setDataSource(new ChartData("g", rows, Chartable.GENERAL, null, null, null));
        b.setDataSource(new InputStreamDataSource(new ByteArrayInputStream(
                new ChartDataViewHTMLSave(a).getDataString().getBytes())));
        assertNull(b.getX());
        assertArrayEquals(new double[] { 0.5, 1.5 }, b.getSeries(1).getX(), 0);
        assertArrayEquals(new double[] { -1, HOLE }, b.getSeries(1).getY(), 0);
        assertArrayEquals(new double[] { 10, 20, 30 }, b.getSeries(0).getY(), 0);
    }

    @Test
    public void unreadableViewParamsKeepTheCurrentValues() {
        JCChart chart = new JCChart();
        ChartDataView v = chart.getDataView(0);
        v.setDataSource(new VectorDataSource(new double[][] { { 1, 2 }, { 3, 4 } }));
        // The test expects the unreadable data, the chart type RADAR and lastPoint 7 on a
        // two-point series to leave the old values in place (y 3, type 0, last point 1). The
        // readable isInverted value is still applied.
        chart.params = new java.util.Hashtable();
        chart.params.put("data0.data", "ARRAY 1 2 'unquoted' 1 2");
        chart.params.put("data0.chartType", "RADAR");
        chart.params.put("data0.isInverted", "true");
        chart.params.put("data0.series1.lastPoint", "7");
        v.loadParams("data0", chart);

        assertEquals(3, v.getSeries(0).getY(0), 0);
        assertEquals(0, v.getChartType());
        assertEquals(1, v.getSeries(0).getLastPoint());
        assertTrue(v.getIsInverted());
    }
}
