import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.customizer.swing.DataBindingTabs;
import jclass.chart.db.DataBindingMetaData;
import jclass.chart.db.DataBoundSource;
import jclass.chart.db.JDBCDataBindableObject;

/**
 * Binds a chart to a database table: creates a small H2 table in a file database, binds the
 * chart's first data view to it through JDBCDataBindableObject and DataBoundSource, and shows
 * the chart beside the Swing customizer's DataBinding tab, where the series columns, the point
 * label column and the row window can be changed.
 * Argument: the database file (default target/chartdb).
 */
public class DataBindingExample {

    public static void main(String[] args) throws Exception {
        // Default is a file database relative to the working directory.
        String url = "jdbc:h2:" + (args.length > 0 ? args[0] : "./target/chartdb");
        Connection c = DriverManager.getConnection(url, "sa", "");
        // The table is recreated, so every run starts with exactly these six rows.
        c.createStatement().execute("DROP TABLE IF EXISTS RAINFALL");
        c.createStatement().execute("CREATE TABLE RAINFALL (CITY VARCHAR(20), SPRING INT, SUMMER INT, AUTUMN INT)");
        PreparedStatement ps = c.prepareStatement("INSERT INTO RAINFALL VALUES (?, ?, ?, ?)");
        Object[][] rows = { { "Oslo", 160, 240, 290 }, { "Rome", 190, 70, 330 }, { "Lima", 2, 1, 3 },
            { "Cairo", 4, 0, 3 }, { "Dublin", 170, 190, 240 }, { "Perth", 190, 30, 390 } };
        for (Object[] r : rows) {
            for (int i = 0; i < r.length; i++) {
                // JDBC parameter indexes start at 1.
                ps.setObject(i + 1, r[i]);
            }
            ps.executeUpdate();
        }
        // This connection only seeds the table. The binding below opens its own from the driver
        // name and URL.
        c.close();

        JDBCDataBindableObject db = new JDBCDataBindableObject();
        // Either call returning false ends the program with status 1.
        if (!db.connect("sa", "", "org.h2.Driver", url) || !db.setTableName("RAINFALL")) {
            System.err.println("cannot open " + url);
            System.exit(1);
        }
        // AUTUMN is in the table but is not one of the series columns given here.
        DataBoundSource source = new DataBoundSource(db, new DataBindingMetaData("CITY",
            new String[] { "SPRING", "SUMMER" }, 0, 4, false));

        JCChart chart = new JCChart();
        ChartDataView view = chart.getDataView(0);
        view.setChartType(9);
        view.setDataSource(source);
        // Point labels on the X axis come from the bound data source.
        chart.getChartArea().getXAxis(0).setAnnotationMethod(JCChartComponent.POINT_LABELS);

        DataBindingTabs tabs = new DataBindingTabs();
        tabs.init();
        // setObject follows init().
        tabs.setObject(view);

        JFrame f = new JFrame("Data binding");
        f.getContentPane().add(chart, BorderLayout.CENTER);
        f.getContentPane().add(tabs, BorderLayout.EAST);
        f.setSize(900, 450);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
    }
}
