package jclass.chart;

import java.io.Serializable;

/**
 * This class defines the format of Hilo series.
 */
public class JCHiloChartFormat implements Serializable, HTMLHandler
{
  /*
   * Parent for the chart data that supports this format object.
   */
  ChartDataView parent;

  /*
   * Creates a <code>JCHiloChartFormat</code> object with default settings.
   */
  public JCHiloChartFormat()
  {
    this.parent = null;
  }

  /*
   * Creates a <code>JCHiloChartFormat</code> object for the data set.
   * @param data 	object to which the format object is linked.
   */
  public JCHiloChartFormat(ChartDataView data)
  {
    // data may be null; the style accessors then return null or do nothing.
    this.parent = data;
  }

  /*
   * Returns a handle to the specified elements' chart style.
   * @param dataIndex	index of the data series
   */
  public JCChartStyle getHiloStyle(int dataIndex)
  {
    JCChartStyle st = null;
    if (this.parent != null) {
      st = this.parent.getChartStyle(dataIndex * this.parent.getNumSeriesPerData());
    }
    return st;
  }

  /*
   * Loads the parameters.
   */
  public void loadParams(String prefix, JCChart chart)
  {
    // Requires a parent. The step skips the extra series in each data group; parameter names
    // number from 1.
    int step = this.parent.getNumSeriesPerData();

    for (int ii = 0; ii < this.parent.getNumSeries(); ii += step) {
      getHiloStyle(ii / step).loadParams(prefix + ".series" + (ii / step + 1), chart);
    }
  }

  /*
   * Saves the parameters.
   */
  public void saveParams(String prefix, HTMLSaveDriver driver)
  {
    int step = this.parent.getNumSeriesPerData();
    for (int ii = 0; ii < this.parent.getNumSeries(); ii += step) {
      // getHiloStyle must return a style for every data index here, or this throws.
      getHiloStyle(ii / step).saveParams(prefix + ".series" + (ii / step + 1), driver);
    }
  }

  /*
   * Sets the style for the specified series if it is displayed as a hilo series.
   * @param dataIndex	index of the data series
   * @param st          the style to set the hilo series style to.
   */
  public void setHiloStyle(int dataIndex, JCChartStyle st)
  {
    if (this.parent != null) {
      this.parent.setChartStyle(dataIndex * this.parent.getNumSeriesPerData(), st);
    }
  }

}
