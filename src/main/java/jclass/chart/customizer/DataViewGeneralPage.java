/*
 * Edits the general settings of one chart data view: its chart type, name, display flags and data
 * source. A chart-type tab set sits in the center and a data source editor runs along the bottom.
 * setObject copies the view's values into the editors, and propertyChanged writes each editor
 * change back to the view, ignoring changes while no view is set. A data-source change calls the
 * no-argument setObject afterwards, and so does a rejected chart-type change. The chart-type tabs
 * are handed the view on every setObject call and after every chart-type attempt.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class DataViewGeneralPage extends JCPropertyPage {

	JCEnumEditor chartTypeCombo;

	JCFieldEditor viewNameField;

	JCBooleanEditor isShowingCheck;
	JCBooleanEditor isShowingLegendCheck;
	JCBooleanEditor isInvertedCheck;
	JCBooleanEditor fastUpdateCheck;
	JCBooleanEditor bufferDataCheck;

	ChartTypeTabs chartTypeTabs;

	DataSourceEditor dataSource;

	ChartDataView view = null;

	/**
	 * Returns the data view being edited, or null until setObject has been given a chart or a data
	 * view.
	 */
	public Object getObject() {
		return view;
	}

	/**
	 * This method returns the name of this property page.
	 */
	public static String getPageName() {
		return "DataViewGeneralPage";
	}

	/**
	 * This method returns the title of this property page.
	 */
	public static String getPageTitle() {
		return "Chart Data View General Property Page";
	}

	/**
	 * This method will initialize this property page.
	 */
	public void init() {
		// layout manager is borderlayout
		this.setLayout(new BorderLayout(5, 5));

		// west
		Container wp = new Panel();
		wp.setLayout(new JCAlignerLayout(2, 3, 3));
		wp.add(new JCLabel("Chart Type:"));
		chartTypeCombo = new JCEnumEditor(ChartDataView.chartType_strings,
				ChartDataView.chartType_values, "chartTypeEditor");
		chartTypeCombo.getTextField().setColumns(12);
		chartTypeCombo.getTextField().setBackground(textBG);
		chartTypeCombo.getList().setBackground(textBG);
		chartTypeCombo.addPropertyChangeListener(this);
		wp.add(chartTypeCombo);

		wp.add(new JCLabel("View Name:"));
		viewNameField = new JCFieldEditor("", 14);
		viewNameField.setBackground(textBG);
		viewNameField.addPropertyChangeListener(this);

		wp.add(viewNameField);
		wp.add(new JCLabel(""));
		isShowingCheck = new JCBooleanEditor("isShowing");
		isShowingCheck.addPropertyChangeListener(this);
		wp.add(isShowingCheck);
		wp.add(new JCLabel(""));
		isShowingLegendCheck = new JCBooleanEditor("isShowingInLegend");
		isShowingLegendCheck.addPropertyChangeListener(this);
		wp.add(isShowingLegendCheck);
		wp.add(new JCLabel(""));
		fastUpdateCheck = new JCBooleanEditor("FastUpdate");
		fastUpdateCheck.addPropertyChangeListener(this);
		wp.add(fastUpdateCheck);

		wp.add(new JCLabel(""));
		bufferDataCheck = new JCBooleanEditor("BufferPlotData");
		bufferDataCheck.addPropertyChangeListener(this);
		wp.add(bufferDataCheck);

		this.add("West", wp);

		chartTypeTabs = new ChartTypeTabs();
		this.add("Center", chartTypeTabs);

		chartTypeTabs.init();

		Container jp = new Panel();
		jp.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		jp.add(new JCLabel(" Datasource:"));
		dataSource = new DataSourceEditor();
		dataSource.init();
		dataSource.addPropertyChangeListener(this);
		jp.add(dataSource);
		this.add("South", jp);
	}

	public static void main(String args[]) {
		// Runs the page alone in a frame titled with getPageTitle, editing a TestChart. init comes
		// first because setObject fills the editors that init builds.
		JCPropertyPage page = JCPropertyPage.getPage(getPageName());
		page.init();
		page.launch();
		JCPropertyPage.getFrame(page).setTitle(getPageTitle());
		page.setObject(new TestChart());
	}

	public void propertyChanged(Object src, Object value) {
		// if view not null, then
		// if value is not null
		if (view == null || value == null) {
			return;
		}

		if (src == chartTypeCombo) {
			// A rejected chart type shows an error and calls the no-argument setObject. The
			// finally block hands the tabs the view whether or not the change succeeded, so they
			// follow whatever type the view now holds.
			try {
				view.setChartType(((Integer) value).intValue());
			} catch (Exception e) {
				JCCustomizerPage
						.showError("Can't change Chart Type:\n" + e);
				setObject();
			} finally {
				chartTypeTabs.setObject(view);
			}
		} else if (src == viewNameField) {
			view.setName((String) value);
			// refresh the property page four levels up, if there is one
			Component parent;
			// Each step stops as soon as a parent is null, so a page nested fewer than four
			// containers deep does nothing here.
			if ((parent = getParent()) != null
					&& (parent = parent.getParent()) != null
					&& (parent = parent.getParent()) != null
					&& (parent = parent.getParent()) != null
					&& (parent instanceof JCPropertyPage)) {
				((JCPropertyPage) parent).setObject();
			}
		} else if (src == isShowingCheck) {
			boolean val = ((Boolean) value).booleanValue();
			view.setIsShowing(val);
		} else if (src == isShowingLegendCheck) {
			boolean val = ((Boolean) value).booleanValue();
			view.setIsShowingInLegend(val);
		} else if (src == isInvertedCheck) {
			boolean val = ((Boolean) value).booleanValue();
			view.setIsInverted(val);
		} else if (src == fastUpdateCheck) {
			boolean val = ((Boolean) value).booleanValue();
			view.setFastUpdate(val);
		} else if (src == bufferDataCheck) {
			boolean val = ((Boolean) value).booleanValue();
			view.setBufferPlotData(val);
		} else if (src == dataSource && value instanceof Chartable) {
			view.setDataSource((Chartable) value);
			// if datasource is changed, set object
			setObject();
		}
	}

	public void setObject(Object obj) {
		// A chart is reduced to its first data view. Any other object, including null, leaves the
		// earlier view in place, and the editors are filled again from that view.
		if (obj instanceof JCChart) {
			view = ((JCChart) obj).getDataView(0);
		} else if (obj instanceof ChartDataView) {
			view = (ChartDataView) obj;
		}

		if (view != null) {
			chartTypeCombo.setValue(new Integer(view.getChartType()));
			String viewName = view.getName();
			// A view with no name is shown as "noName" instead of leaving the field empty.
			if (viewName == null) {
				viewName = "noName";
			}
			viewNameField.setValue(viewName);
			isShowingCheck.setValue(new Boolean(view.getIsShowing()));

			isShowingLegendCheck.setValue(new Boolean(view
					.getIsShowingInLegend()));
			fastUpdateCheck.setValue(new Boolean(view.getFastUpdate()));
			bufferDataCheck.setValue(new Boolean(view.getBufferPlotData()));
			// The data source editor receives the whole view, not only its data source.
			dataSource.setValue(view);
		}

		chartTypeTabs.setObject(view); // view may be null
	}
}
