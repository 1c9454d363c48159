package jclass.chart.customizer.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data view pages: the general page edits view 0 of a chart, its data source editor loads a
 * file into the view, the style list edits a series style, and the data view list adds and
 * removes views.
 */
public class DataViewPagesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(timeout = 60000)
    public void generalPageChangesTheChartType() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                DataViewGeneralPage page = new DataViewGeneralPage();
                page.init();
                page.setObject(chart);

                JEnumEditor type = (JEnumEditor) Pages.field(page, "chartTypeCombo");
                ((JComboBox) Pages.field(type, "comboBox")).setSelectedIndex(type.indexOf(9));
                assertEquals(9, chart.getDataView(0).getChartType());

                // The pie page shows a pie view's sort order and threshold method and keeps them.
                JCChart pie = new JCChart(11);
                pie.getDataView(0).getPieChartFormat().setSortOrder(2);
                pie.getDataView(0).getPieChartFormat().setThresholdMethod(1);
                PieChartPage piePage = new PieChartPage();
                piePage.init();
                piePage.setObject(pie);
                assertEquals(2, pie.getDataView(0).getPieChartFormat().getSortOrder());
                assertEquals(1, pie.getDataView(0).getPieChartFormat().getThresholdMethod());
            }
        });
    }

    @Test(timeout = 60000)
    public void dataSourceEditorLoadsAFileIntoTheView() throws Throwable {
        // Rows of numbers, one point a line: read by the grid reader after the chart data reader fails.
        final File data = tmp.newFile("rows.dat");
        FileWriter w = new FileWriter(data);
        w.write("# x y1 y2\n1 10 5\n2 30 15\n3 20 35\n");
        w.close();
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                DataViewGeneralPage page = new DataViewGeneralPage();
                page.init();
                page.setObject(chart);

                DataSourceEditor source = (DataSourceEditor) Pages.field(page, "dataSource");
                JFileNameEditor files = (JFileNameEditor) Pages.field(source, "fileSelector");
                Pages.enter(files.nameField.textField, data.getPath());
                ChartDataView view = chart.getDataView(0);
                assertEquals(2, view.getNumSeries());
                assertEquals(35.0, view.getSeries(1).getY(2), 0.0);

                // another chart's view clears the name, and the editor's file with it
                page.setObject(new JCChart());
                assertEquals("", files.getFile());
            }
        });
    }

    @Test(timeout = 60000)
    public void dataPageSetsTheHoleValue() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                chart.getDataView(0).setDataSource(new ArrayData());
                DataViewDataPage page = new DataViewDataPage();
                page.init();
                page.setObject(chart);
                page.setObject(chart.getDataView(0).getSeries(0));

                JDoubleEditor hole = (JDoubleEditor) Pages.field(page, "dataHoleField");
                Pages.enter(hole.textField, "-1");
                assertEquals(-1.0, chart.getDataView(0).getHoleValue(), 0.0);
            }
        });
    }

    @Test(timeout = 60000)
    public void styleListEditsTheSelectedSeriesStyle() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                chart.getDataView(0).setDataSource(new ArrayData());
                DataStyleList list = new DataStyleList();
                list.init();
                list.setObject(chart);

                // Selecting the second style shows it on the style tab of the view's type (Line
                // for a plot).
                JCustomNode second = (JCustomNode) list.tree.getRoot().getChildAt(1);
                list.tree.setSelectionPath(new TreePath(second.getPath()));
                LineStylePage line = (LineStylePage) ((DataStyleTabs) list.editor).getCurrentPage();
                JColorEditor color = (JColorEditor) Pages.field(line, "lineColor");
                Pages.enter((JTextField) Pages.field(color, "colorField"), "red");
                assertEquals(Color.red, chart.getDataView(0).getChartStyle(1).getLineColor());
            }
        });
    }

    @Test(timeout = 60000)
    public void dataViewListAddsAndRemovesViews() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                DataViewList list = new DataViewList();
                list.init();
                list.setObject(chart);
                assertEquals(1, list.tree.getRoot().getChildCount());

                // Add opens the view dialog on a new view; its Add appends it to the chart.
                list.addButton.doClick();
                JAddRemoveDialog dialog = list.dialog;
                ChartDataView added = (ChartDataView) dialog.getValue();
                dialog.addButton.doClick();
                assertEquals(2, chart.getDataView().length);
                assertSame(added, chart.getDataView(1));
                assertEquals(2, list.tree.getRoot().getChildCount());

                // Remove, with that view selected, takes it out of the chart.
                JCustomNode node = list.tree.findNode(list.tree.getRoot(), added);
                list.tree.setSelectionPath(new TreePath(node.getPath()));
                list.removeButton.doClick();
                dialog.removeButton.doClick();
                assertEquals(1, chart.getDataView().length);
                assertEquals(1, list.tree.getRoot().getChildCount());

                // A view handed to a fresh list on its own is listed.
                DataViewList single = new DataViewList();
                single.init();
                single.setObject(chart.getDataView(0));
                assertEquals(1, single.tree.getRoot().getChildCount());
            }
        });
    }
}
