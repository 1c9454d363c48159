/*
 * Stores, for each data view, a chart type and an X and Y axis choice in three parallel int
 * arrays. The three-string constructor parses series text into them, setWrapperValue and
 * setPropertyValue copy only the chart type from and to a ChartDataView, and toString writes all
 * three arrays back out as comma-joined parts.
 */
package jclass.chart;

// A wrapper for the Chart Type radio sets
public class MultiDataChartWrapper extends RadioDataWrapper
{
  public int[] charttype;
  public int[] xaxis;
  public int[] yaxis;

  public MultiDataChartWrapper() {}

  public MultiDataChartWrapper(int size) {
    setWrapperArraySize(size);
  }

  public MultiDataChartWrapper(String chartType,
  				String xAxis,
  				String yAxis) {
    // Arrays are sized by the number of data radio names before the parse calls below write into
    // them.
    setWrapperArraySize(MultiChart.DATA_RADIO_NAMES.length);
    setWrapperEnumValues(charttype, new RadioSeries(chartType),
		ChartDataView.chartType_strings, ChartDataView.chartType_values, "AxisPlacement", 0);
    setWrapperRadioIDValues(xaxis, new RadioSeries(xAxis),
		MultiChart.AXIS_RADIO_IDS);
    setWrapperRadioIDValues(yaxis, new RadioSeries(yAxis),
		MultiChart.AXIS_RADIO_IDS);
  }

  public void setPropertyValue(int index, ChartDataView view) {
    view.setChartType(charttype[index]);
  }

  public void setWrapperArraySize(int size) {
    charttype = new int[size];
    xaxis = new int[size];
    yaxis = new int[size];
  }

  /**
   * Only the chart type is read; xaxis and yaxis keep their earlier values.
   */
  public void setWrapperValue(int index, ChartDataView view) {
    charttype[index] = view.getChartType();
  }

  /**
   * Parts come out in constructor argument order: chart types, then X axes, then Y axes.
   */
  public String toString() {
    String string = "";

    string += enumValuesToString(charttype, ChartDataView.chartType_strings, ChartDataView.chartType_values);
    string += ",";
    string += radioIDValuesToString(xaxis, MultiChart.AXIS_RADIO_IDS);
    string += ",";
    string += radioIDValuesToString(yaxis, MultiChart.AXIS_RADIO_IDS);
    return string;
  } 
}
