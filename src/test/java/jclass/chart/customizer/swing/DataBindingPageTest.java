/*
 * Drives the Swing data binding tabs against an H2 in-memory SALES table and checks that chart
 * view 0 follows the page. A series column picked in the page's list rebinds the view's
 * DataBoundSource. On a view fed by its own VectorDataSource, an edit in the start field leaves
 * that source in place. The UI step runs on the event thread through Pages.onEdt, and a finally
 * block drops the table.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JList;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.db.DataBindingMetaData;
import jclass.chart.db.DataBoundSource;
import jclass.chart.db.JDBCDataBindableObject;

import org.junit.Test;

/**
 * The Data Binding tab: choosing columns on the page rebinds the view's data bound source.
 */
public class DataBindingPageTest {

    @Test(timeout = 60000)
    public void pageRebindsTheViewToTheChosenColumns() throws Throwable {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while the JVM runs, so the setup
        // connection and the bindable object's own connection both see the one table.
        String url = "jdbc:h2:mem:bindingpage;DB_CLOSE_DELAY=-1";
        Connection setup = DriverManager.getConnection(url, "sa", "");
        Statement st = setup.createStatement();
        st.execute("CREATE TABLE SALES (NAME VARCHAR(10), UNITS INT, PRICE DOUBLE)");
        st.execute("INSERT INTO SALES VALUES ('Jan', 10, 1.5), ('Feb', 20, 2.5), ('Mar', 30, 3.5)");
        final JDBCDataBindableObject db = new JDBCDataBindableObject();
        db.connect("sa", "", "org.h2.Driver", url);
        db.setTableName("SALES");
        try {
            Pages.onEdt(new Pages.Step() {
                public void run() throws Exception {
                    JCChart chart = new JCChart();
                    ChartDataView view = chart.getDataView(0);
                    // Labels come from NAME and series from UNITS and PRICE, so the view starts
                    // with two series before the page does anything.
                    view.setDataSource(new DataBoundSource(db,
                        new DataBindingMetaData("NAME", new String[] {"UNITS", "PRICE"}, 0, 100, false)));
                    DataBindingTabs tabs = new DataBindingTabs();
                    tabs.init();
                    tabs.setObject(chart);

                    // Selecting PRICE alone in the series columns list charts only that column.
                    DataBoundSourcePage page = (DataBoundSourcePage) tabs.getCurrentPage();
                    JList series = (JList) Pages.field(Pages.field(page, "comp"), "seriesColumns");
                    // setSelectedValue replaces the two-item selection with PRICE alone, and the
                    // page rebinds the view to that single column.
                    series.setSelectedValue("PRICE", false);
                    assertEquals(1, view.getNumSeries());
                    assertEquals("PRICE", view.getSeries(0).getName());
                    // PRICE holds no nulls here, so the three rows map straight to 1.5, 2.5 and
                    // 3.5 with an exact match.
                    assertArrayEquals(new double[] {1.5, 2.5, 3.5}, view.getSeries(0).getY(), 0);
                    assertArrayEquals(new String[] {"Jan", "Feb", "Mar"}, view.getPointLabels());

                    // On a view with data of its own, typing in the start field keeps that data.
                    JCChart other = new JCChart();
                    jclass.chart.Chartable own = new jclass.chart.VectorDataSource(new double[][] {{1, 2}, {3, 4}});
                    other.getDataView(0).setDataSource(own);
                    tabs.setObject(other);
                    ((javax.swing.JTextField) Pages.field(Pages.field(page, "comp"), "startPoint")).setText("1");
                    // The assertion checks the source object itself, so the start field edit
                    // neither wraps nor replaces a source that is not data bound.
                    assertEquals(own, other.getDataView(0).getDataSource());
                }
            });
        } finally {
            // The named database outlives the test, so the table is dropped; otherwise a second
            // run in the same JVM would fail on CREATE TABLE.
            db.disconnect();
            st.execute("DROP TABLE SALES");
            setup.close();
        }
    }
}
