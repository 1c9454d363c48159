/*
 * Tests the JDBC binding on an H2 in-memory SALES table of four months, created before and dropped
 * after each test. A DataBoundSource combines the connected JDBCDataBindableObject with a
 * DataBindingMetaData that names the label and series columns. Once set as a view's source, it
 * turns each series column into a series and the label column into point labels. It reloads the
 * view when the columns, the row window or the table change. Connection and table-name failures
 * are checked, and the Swing and AWT DataBoundSourcePage are driven through their first JList.
 */
package jclass.chart.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.customizer.swing.DataBoundSourcePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DataBoundSourceTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the table made
     * over setup is the same one db reads.
     */
    static final String URL = "jdbc:h2:mem:dbtest;DB_CLOSE_DELAY=-1";

    Connection setup;
    JDBCDataBindableObject db = new JDBCDataBindableObject();

    @Before
    public void createTable() throws Exception {
        setup = DriverManager.getConnection(URL, "sa", "");
        Statement st = setup.createStatement();
        st.execute("CREATE TABLE SALES (NAME VARCHAR(10), UNITS INT, PRICE DOUBLE)");
        PreparedStatement ps = setup.prepareStatement("INSERT INTO SALES VALUES (?, ?, ?)");
        // Feb has a NULL PRICE; the tests expect it in the PRICE series as Double.MAX_VALUE.
        Object[][] rows = { { "Jan", 10, 1.5 }, { "Feb", 20, null }, { "Mar", 30, 3.5 }, { "Apr", 40, 4.5 } };
        for (Object[] r : rows) {
            for (int i = 0; i < 3; i++) {
                ps.setObject(i + 1, r[i]);
            }
            ps.executeUpdate();
        }
        // Both calls report failure by returning false, so asserting them stops a test before it
        // runs against an unbound object.
        assertTrue(db.connect("sa", "", "org.h2.Driver", URL));
        assertTrue(db.setTableName("SALES"));
    }

    @After
    public void dropTable() throws Exception {
        // The database outlives each test, so the table must be dropped; otherwise the next
        // @Before would fail on CREATE TABLE.
        db.disconnect();
        setup.createStatement().execute("DROP TABLE SALES");
        setup.close();
    }

    static double[] y(ChartDataView view, int s) {
        return view.getSeries(s).getY();
    }

    /** The job: a chart's data view holds the chosen columns as series, labelled from a column. */
    @Test
    public void viewChartsTableColumns() {
        DataBoundSource source = new DataBoundSource(db,
            new DataBindingMetaData("NAME", new String[] { "UNITS", "PRICE" }, 0, 100, false));
        JCChart chart = new JCChart();
        ChartDataView view = chart.getDataView(0);
        view.setDataSource(source);

        assertEquals(2, view.getNumSeries());
        assertEquals("UNITS", view.getSeries(0).getName());
        assertEquals("PRICE", view.getSeries(1).getName());
        assertArrayEquals(new double[] { 10, 20, 30, 40 }, y(view, 0), 0);
        // Feb's NULL arrives as Double.MAX_VALUE rather than being skipped, so the PRICE series
        // keeps four points lined up with the four labels.
        assertArrayEquals(new double[] { 1.5, Double.MAX_VALUE, 3.5, 4.5 }, y(view, 1), 0);
        assertArrayEquals(new String[] { "Jan", "Feb", "Mar", "Apr" }, view.getPointLabels());
    }

    /** Changing the series columns, the row window or the table's data reloads the bound view. */
    @Test
    public void changingBindingReloadsView() throws Exception {
        DataBoundSource source = new DataBoundSource(db,
            new DataBindingMetaData("NAME", new String[] { "UNITS", "PRICE" }, 0, 100, false));
        JCChart chart = new JCChart();
        ChartDataView view = chart.getDataView(0);
        view.setDataSource(source);

        source.setSeriesColumns(new String[] { "PRICE" });
        assertEquals(1, view.getNumSeries());
        assertEquals("PRICE", view.getSeries(0).getName());

        // With start 1 and end 2, the view holds rows 1 to 2 counted from 0. Those are Feb and
        // Mar, with PRICE values MAX_VALUE and 3.5.
        source.setStartPoint(1);
        source.setEndPoint(2);
        assertArrayEquals(new double[] { Double.MAX_VALUE, 3.5 }, y(view, 0), 0);
        assertArrayEquals(new String[] { "Feb", "Mar" }, view.getPointLabels());

        setup.createStatement().execute("INSERT INTO SALES VALUES ('May', 50, 5.5)");
        // setAllRows(true) drops the window and rereads the table, so the May row inserted just
        // above appears, giving five values.
        source.setAllRows(true);
        assertArrayEquals(new double[] { 1.5, Double.MAX_VALUE, 3.5, 4.5, 5.5 }, y(view, 0), 0);

        setup.createStatement().execute("INSERT INTO SALES VALUES ('Jun', 60, 6.5)");
        // Setting the same table name again also rereads it, and the Jun row makes six points.
        db.setTableName("SALES");
        assertEquals(6, y(view, 0).length);
    }

    /** A wrong URL or driver fails to connect; only tables the database reports can be bound. */
    @Test
    public void connectAndTableErrors() {
        JDBCDataBindableObject other = new JDBCDataBindableObject();
        assertFalse(other.connect("sa", "", "org.h2.Driver", "jdbc:nosuchdb:x"));
        assertFalse(other.connect("sa", "", "no.such.Driver", URL));
        assertTrue(other.isConnectionClosed());

        // A name the database does not report as a table is refused, and the current table name
        // stays SALES.
        assertFalse(db.setTableName("SALES; DROP TABLE SALES"));
        assertEquals("SALES", db.getTableName());
        assertTrue(db.getColumnsNames("NOSUCH").isEmpty());
        assertEquals(java.sql.Types.INTEGER, db.getColumnType("", "UNITS"));
    }

    /**
     * Collects every JList under c in depth-first order, so index 0 is the first list in the
     * page's component tree; the tests treat it as the series column list.
     */
    static void findLists(Component c, List<JList> out) {
        if (c instanceof JList) {
            out.add((JList) c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                findLists(child, out);
            }
        }
    }

    /** The DataBinding page shows the binding of a live chart; choosing columns there rebinds it. */
    @Test
    public void dataBindingPageEditsBinding() {
        DataBoundSource source = new DataBoundSource(db,
            new DataBindingMetaData("NAME", new String[] { "UNITS", "PRICE" }, 0, 100, false));
        JCChart chart = new JCChart();
        ChartDataView view = chart.getDataView(0);
        view.setDataSource(source);
        DataBoundSourcePage page = new DataBoundSourcePage();
        page.init();
        page.setObject(view);
        List<JList> lists = new ArrayList<JList>();
        findLists(page, lists);
        JList seriesList = lists.get(0);
        // Both bound series columns start out selected in the list.
        assertEquals(2, seriesList.getSelectedIndices().length);

        // setSelectedIndex replaces the selection with UNITS alone, and the page rebinds the view
        // to one series.
        seriesList.setSelectedIndex(0);
        assertEquals(1, view.getNumSeries());
        assertEquals("UNITS", view.getSeries(0).getName());

        // Showing the view again reads the binding back from the source, which still holds UNITS
        // only and NAME as the label column.
        page.setObject(view);
        assertArrayEquals(new String[] { "UNITS" }, source.getSeriesColumns());
        assertEquals("NAME", source.getPointLabelsColumn());
        assertEquals(1, view.getNumSeries());
    }

    /** The AWT DataBinding page's picks reach the view's source; a view without one keeps its data. */
    @Test
    public void awtDataBindingPageEditsBinding() {
        DataBoundSource source = new DataBoundSource(db,
            new DataBindingMetaData("NAME", new String[] { "UNITS", "PRICE" }, 0, 100, false));
        ChartDataView view = new JCChart().getDataView(0);
        view.setDataSource(source);
        jclass.chart.customizer.DataBoundSourcePage page = new jclass.chart.customizer.DataBoundSourcePage();
        page.init();
        page.setObject(view);
        List<JList> lists = new ArrayList<JList>();
        findLists(page, lists);

        lists.get(0).setSelectedIndex(1);
        assertArrayEquals(new String[] { "PRICE" }, source.getSeriesColumns());
        assertEquals("PRICE", view.getSeries(0).getName());

        ChartDataView other = new JCChart().getDataView(0);
        jclass.chart.Chartable own = new jclass.chart.VectorDataSource(new double[][] { { 1, 2 }, { 3, 4 } });
        other.setDataSource(own);
        // other has a VectorDataSource and no binding, so a later pick in the list leaves its
        // source as the same object.
        page.setObject(other);
        lists.get(0).setSelectedIndex(0);
        assertEquals(own, other.getDataSource());
    }
}
