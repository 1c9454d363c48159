package jclass.chart;

/**
 * Editor of a data view's chart type, over ChartDataView's chart types.
 */
public class ChartTypeEditor extends EnumTagEditor {

	public ChartTypeEditor() {
		// The names and values are paired by index, as EnumTagEditor expects of its two tables.
		super(ChartDataView.chartType_strings, ChartDataView.chartType_values);
	}
}
