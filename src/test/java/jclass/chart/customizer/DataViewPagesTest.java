package jclass.chart.customizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.customizer.swing.ArrayData;

import org.junit.Test;

/**
 * The data view jobs: the views list, one view's general page with its chart type pages, and the
 * view's data load.
 */
public class DataViewPagesTest
{
    /** The General tab changes the chart type; the type tabs follow it, and the area page sets 100 percent. */
    @Test
    public void generalTabChangesChartType() {
	JCChart chart = new JCChart();
	ChartDataView view = chart.getDataView(0);
	DataViewCustomizer customizer = new DataViewCustomizer();
	customizer.init();
	customizer.setObject(chart);
	// a view without data has no styles yet
	DataStyleList styles = (DataStyleList) Ui.tab(customizer.tabMgr, "ChartStyles");
	assertEquals("0 Styles:", styles.title.getText());

	DataViewGeneralPage general = (DataViewGeneralPage) Ui.tab(customizer.tabMgr, "General");
	Ui.pick(general.chartTypeCombo, "BAR");
	assertEquals(9, view.getChartType());
	assertTrue(general.chartTypeTabs.getCurrentPage() instanceof BarChartPage);

	Ui.pick(general.chartTypeCombo, "AREA");
	assertEquals(8, view.getChartType());
	AreaChartPage area = (AreaChartPage) general.chartTypeTabs.getCurrentPage();
	Ui.click((jclass.bwt.JCCheckbox) Ui.find(area, JCBooleanEditor.class, null));
	assertTrue(view.getAreaChartFormat().get100Percent());
    }

    /** The Data tab lists the series; the selected one's name and visibility are edited on the live series. */
    @Test
    public void dataTabEditsSeries() {
	JCChart chart = new JCChart();
	ChartDataView view = chart.getDataView(0);
	view.setDataSource(new ArrayData(new double[][] {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}}));
	DataViewCustomizer customizer = new DataViewCustomizer();
	customizer.init();
	customizer.setObject(chart);

	ChartDataList list = (ChartDataList) Ui.tab(customizer.tabMgr, "Data");
	list.outliner.selectNode(Ui.node(list.outliner.getRootNode(), view.getSeries(1)), null);
	DataViewDataPage page = (DataViewDataPage) list.editor;
	Ui.enter(page.seriesNameField, "North");
	assertEquals("North", view.getSeries(1).getName());
	Ui.click(page.isShowingCheck);
	assertFalse(view.getSeries(1).getIsShowing());
	assertTrue(view.getSeries(0).getIsShowing());
    }

    /** A name entered in the data source editor loads the file into the view: chart data format, else rows of numbers. */
    @Test
    public void dataSourceEditorLoadsFile() throws Exception {
	JCChart chart = new JCChart();
	ChartDataView view = chart.getDataView(0);
	DataViewGeneralPage general = new DataViewGeneralPage();
	general.init();
	general.setObject(view);
	JCFileNameEditor files = general.dataSource.fileSelector;

	File sales = new File(getClass().getResource("/jclass/chart/sales.dat").toURI());
	Ui.enter(files.nameField, sales.getPath());
	assertEquals(2, view.getNumSeries());
	assertEquals(10.0, view.getSeries(0).getY(0), 0);

	File grid = File.createTempFile("grid", ".dat");
	grid.deleteOnExit();
	FileWriter w = new FileWriter(grid);
	w.write("# x then two series\n1 2 3\n5 6 7\n8 9\n");
	w.close();
	Ui.enter(files.nameField, grid.getPath());
	assertEquals(2, view.getNumSeries());
	assertEquals(7.0, view.getSeries(0).getY(2), 0);
	// a short row is padded with 0
	assertEquals(0.0, view.getSeries(1).getY(2), 0);

	// another view clears the name, and the editor's file with it
	general.setObject(new ChartDataView());
	assertEquals("", files.getFile());
    }

    /** The views list's Add dialog appends the new view to the chart; Remove takes the selected one out. */
    @Test
    public void viewsListAddsAndRemovesView() {
	JCChart chart = new JCChart();
	DataViewList list = new DataViewList();
	list.init();
	list.setObject(chart);

	Ui.click(list.addButton);
	ChartDataViewDialog dialog = (ChartDataViewDialog) list.dialog;
	ChartDataView added = (ChartDataView) dialog.getValue();
	Ui.click(dialog.addButton);
	assertEquals(2, chart.getDataView().length);
	assertSame(added, chart.getDataView(1));

	list.outliner.selectNode(Ui.node(list.outliner.getRootNode(), added), null);
	Ui.click(list.removeButton);
	Ui.click(dialog.removeButton);
	assertEquals(1, chart.getDataView().length);
    }
}
