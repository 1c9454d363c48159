/*
 * Checks that the text chart-data readers build the same Chartable from sales.dat whether they are
 * given a path, a File, a full file URL or a base URL plus a name. It also checks that stream
 * input in the array, transposed and general layouts parses as expected. checkSales holds the
 * expected sales.dat content, and row flattens one row to doubles so that whole rows compare at
 * once. Malformed input must make the constructor throw IOException.
 */
package jclass.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.junit.Test;

/**
 * Loading chart data in the text format from a file, a URL and a stream.
 */
public class DataSourceTest {
    /**
     * The value the readers are expected to put where a point is missing; the transposed case
     * shows a declared hole marker of -999 being read back as this.
     */
    static final double HOLE = Double.MAX_VALUE;

    private static double[] row(Chartable src, int row) {
        // The length comes from the row's own size, and each item is cast to Number, so a
        // non-numeric item would throw ClassCastException here rather than fail an assertion.
        double[] v = new double[src.getRow(row).size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = ((Number) src.getDataItem(row, i)).doubleValue();
        }
        return v;
    }

    /** Checks the contents of sales.dat. */
    private static void checkSales(Chartable src) {
        assertEquals("Sales", src.getName());
        assertEquals(Chartable.ARRAY, src.getDataInterpretation());
        assertEquals(3, src.getNumRows());
        // The X row is compared exactly, while the other rows allow 1e-9 because they hold decimal
        // values.
        assertArrayEquals(new double[] {1, 2, 3, 4}, row(src, 0), 0);
        assertArrayEquals(new double[] {10, 12.5, HOLE, 15}, row(src, 1), 1e-9);
        assertArrayEquals(new double[] {-3, 4, 0.5, 6}, row(src, 2), 1e-9);
        assertEquals("North", src.getSeriesName(0));
        assertEquals("South", src.getSeriesName(1));
        // The file names only two series, so the third series reports null.
        assertNull(src.getSeriesName(2));
        assertArrayEquals(new String[] {"Q1", "Q2", "Q3", "Q4"}, src.getPointLabels());
    }

    @Test
    public void loadsFile() throws Exception {
        // Going through toURI to a File only works while the resource sits on the file system, not
        // inside a jar.
        File file = new File(getClass().getResource("sales.dat").toURI());
        checkSales(new FileDataSource(file.getPath()));
    }

    @Test
    public void loadsFileUrl() throws Exception {
        URL url = getClass().getResource("sales.dat");
        // The protocol must be file so that both URL forms read the same file; the second form
        // resolves "." against it to get the directory.
        assertEquals("file", url.getProtocol());
        checkSales(new URLDataSource(url.toString()));
        checkSales(new URLDataSource(new URL(url, "."), "sales.dat"));
    }

    @Test
    public void malformedFileFails() throws Exception {
        File file = new File(getClass().getResource("malformed.dat").toURI());
        // Each bad input has its own try, so one that wrongly succeeds cannot hide the others;
        // only IOException is accepted.
        try {
            new FileDataSource(file);
            fail("a word in place of a value must fail");
        } catch (IOException e) {
        }
        try {
            stream("bars 1 2 1 2 3 4");
            fail("an unknown layout must fail");
        } catch (IOException e) {
        }
        try {
            // The header declares one series with two point labels but supplies only 'a' before
            // the data.
            stream("general 1 2 jclass.chart.Key100 'a' 7");
            fail("a general file must give every point label");
        } catch (IOException e) {
        }
    }

    private static Chartable stream(String text) throws IOException {
        return new InputStreamDataSource(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    @Test
    public void readsTransposedAndGeneralLayouts() throws Exception {
        // Transposed: each line after the header row is a point label, an X value and then one
        // value per series, so the columns become rows 0, 1 and 2.
        Chartable t = stream("array 'T' 2 3 t hole -999\n'X' 'North' 'South'\n"
                             + "'Jan' 1 10 20\n'Feb' 2 -999 22\n'Mar' 3 14 24\n");
        assertArrayEquals(new double[] {1, 2, 3}, row(t, 0), 0);
        assertArrayEquals(new double[] {10, HOLE, 14}, row(t, 1), 0);
        assertArrayEquals(new String[] {"Jan", "Feb", "Mar"}, t.getPointLabels());
        assertEquals("South", t.getSeriesName(1));

        Chartable g = stream("general 'G' 2 2 jclass.chart.Key100 'p' 'q'\n"
                             + "'first' 3 1 2 3 10 20 30 # x row, then y row\n'second' 2 1.5 2.5 11 21\n");
        assertEquals(Chartable.GENERAL, g.getDataInterpretation());
        // Two series in the general layout give four rows, an X row and a Y row for each, so row 3
        // is the Y row of 'second'.
        assertEquals(4, g.getNumRows());
        assertArrayEquals(new double[] {1, 2, 3}, row(g, 0), 0);
        assertArrayEquals(new double[] {10, 20, 30}, row(g, 1), 0);
        assertArrayEquals(new double[] {11, 21}, row(g, 3), 0);
        assertEquals("second", g.getSeriesName(1));
        assertArrayEquals(new String[] {"p", "q"}, g.getPointLabels());
        // When zero point labels are declared, getPointLabels gives null rather than an empty
        // array.
        assertNull(stream("general 1 0 'only' 1 5 6").getPointLabels());
    }
}
