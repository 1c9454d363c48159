/*
 * Keeps a data string per data view, parsed from one series string, plus a parallel data_other
 * array. Neither per-view method touches a ChartDataView; the constructor and toString are the
 * only ways values move in or out.
 */
package jclass.chart;

// A wrapper for the Data source properties
public class MultiDataSourceWrapper extends RadioDataWrapper
{
  public String[] data;
  public String[] data_other;

  public MultiDataSourceWrapper() {}

  public MultiDataSourceWrapper(int size) {
    setWrapperArraySize(size);
  }

  public MultiDataSourceWrapper(String sData) {
    setWrapperArraySize(MultiChart.DATA_RADIO_NAMES.length);
    setWrapperStringValues(data, new RadioSeries(sData));
    // Every data_other slot gets an empty string, so none is left null.
    for (int i=0; i<data_other.length; i++)
      data_other[i] = "";
  }

  public void setPropertyValue(int index, ChartDataView view) {
  }

  public void setWrapperArraySize(int size) {
    data = new String[size];
    data_other = new String[size];
  }

  public void setWrapperValue(int index, ChartDataView view) {
  }

  public String toString() {
    String string = "";

    string += stringValuesToBigString(data);
    // Carriage returns in the joined text become spaces, so the result carries no '\r'.
    string = string.replace('\r', ' ');
    return string;
  }
}
