package jclass.chart;

import java.io.Serializable;

/**
 * This class defines the format of HLOC (high-low-open-close) series.
 */
public class JCHLOCChartFormat implements Serializable, HTMLHandler
{
  /*
   * Whether to show the open values.
   */
  boolean isShowingOpen;

  /*
   * Whether to show the close values.
   */
  boolean isShowingClose;

  /*
   * Whether the open/close ticks should extend the full clustering width.
   */
  boolean isOpenCloseFullWidth;

  /*
   * The <code>ChartDataView</code> that this format object belongs to.
   */
  ChartDataView parent;

  /*
   * Creates a <code>JCHLOCChartFormat</code> object with default settings.
   */
  public JCHLOCChartFormat() {
    // Open and close are shown and ticks are not full width by default; saveParams compares
    // against these values.
    this.isShowingOpen = true;
    this.isShowingClose = true;
    this.isOpenCloseFullWidth = false;
    this.parent = null;
  }

  /*
   * Creates a <code>JCHLOCChartFormat</code> object with default settings
   * for the given data view.
   */
  public JCHLOCChartFormat(ChartDataView data) {
    this.isShowingOpen = true;
    this.isShowingClose = true;
    this.isOpenCloseFullWidth = false;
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
      // Each data index owns a run of getNumSeriesPerData series, and its style lives on the first
      // series of that run. Example: 4 per data, index 2 maps to series 8.
      st = this.parent.getChartStyle(dataIndex * this.parent.getNumSeriesPerData());
    }
    return st;
  }

  /**
   * Returns whether the open/close ticks should extend the full clustering width.
   * @return boolean - true if ticks extend, false if not.
   * @see #setIsOpenCloseFullWidth()
   */
  public boolean getIsOpenCloseFullWidth()
  {
    return isOpenCloseFullWidth;
  }

  /**
   * Returns whether the close value is shown.
   * @return boolean - true if the close value is shown, false if not.
   * @see #setIsShowingClose()
   */
  public boolean getIsShowingClose()
  {
    return isShowingClose;
  }

  /**
   * Returns whether the open value is shown.
   * @return boolean - true if the open value is shown, false if not.
   * @see #setIsShowingOpen()
   */
  public boolean getIsShowingOpen()
  {
    return isShowingOpen;
  }

  /*
   * Returns the size of open/close tick marks.
   * @param dataIndex index of the data series
   */
  public int getTickSize(int dataIndex)
  {
    int sz = 0;
    if (this.parent != null) {
      JCChartStyle st = this.parent.getChartStyle(dataIndex * this.parent.getNumSeriesPerData());
      if (st != null)
        sz = st.getSymbolSize();
    }
    return sz;
  }

  /*
   * Loads the parameters.
   */
  public void loadParams(String prefix, JCChart chart)
  {
    // Requires a parent. The loop visits one series per data index, and the parameter names number
    // from 1, so index 0 reads ".series1".
    int step = this.parent.getNumSeriesPerData();

    for (int ii = 0; ii < this.parent.getNumSeries(); ii += step) {
      // The style is loaded before the tick size, so the tickSize parameter's fallback is the
      // symbol size the style just loaded.
      getHiloStyle(ii / step).loadParams(prefix + ".series" + (ii / step + 1) + ".hilo", chart);
      this.setTickSize(ii / step,
                       JCChart.getConverter().toInt(chart.getParam(prefix + ".series" + (ii / step + 1) + ".tickSize"), this.getTickSize(ii / step)));
    }

    this.setIsShowingOpen(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".isShowingOpen"),
        this.getIsShowingOpen()));
    this.setIsShowingClose(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".isShowingClose"),
        this.getIsShowingClose()));
    this.setIsOpenCloseFullWidth(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".isOpenCloseFullWidth"),
        this.getIsOpenCloseFullWidth()));
  }

  /*
   * Saves the parameters.
   */
  public void saveParams(String prefix, HTMLSaveDriver driver)
  {
    // A fresh object is used as the source of default values. It gets a new, separate view so that
    // getTickSize returns that view's size instead of 0, and writeParam can compare against it.
    JCHLOCChartFormat defaultObj = new JCHLOCChartFormat();

    defaultObj.parent = new ChartDataView();
    int step = this.parent.getNumSeriesPerData();
    for (int ii = 0; ii < this.parent.getNumSeries(); ii += step) {
      getHiloStyle(ii / step).saveParams(prefix + ".series" + (ii / step + 1) + ".hilo", driver);
      driver.writeParam(prefix + ".series" + (ii / step + 1) + ".tickSize", defaultObj.getTickSize(ii / step), this.getTickSize(ii / step));
    }

    driver.writeParam(prefix + ".isShowingOpen", defaultObj.isShowingOpen, this.isShowingOpen);
    driver.writeParam(prefix + ".isShowingClose", defaultObj.isShowingClose, this.isShowingClose);
    driver.writeParam(prefix + ".isOpenCloseFullWidth", defaultObj.isOpenCloseFullWidth, this.isOpenCloseFullWidth);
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

  /**
   * Specifies whether the open/close ticks should extend the full clustering width.
   * <b>Default:</b> false
   * @param    l		   true to extend ticks, false otherwise.
   * @see #getIsOpenCloseFullWidth()
   */
  public void setIsOpenCloseFullWidth(boolean l)
  {
    synchronized(this) {
      // Returns early on no change, so no change notice is sent.
      if (isOpenCloseFullWidth == l)
	return;
      isOpenCloseFullWidth = l;
    }
    if (parent != null)
      parent.setChanged(true, 34);
  }

  /**
   * Specifies whether the close value is shown.
   * @param    l         whether to display the close value.
   * @see #getIsShowingClose()
   */
  public void setIsShowingClose(boolean l)
  {
    synchronized(this) {
      if (isShowingClose == l)
	return;
      isShowingClose = l;
    }
    if (parent != null)
      parent.setChanged(true, 34);
  }

  /**
   * Specifies whether the open value is shown.
   * @param    l         whether to display the open value.
   * @see #getIsShowingOpen()
   */
  public void setIsShowingOpen(boolean l)
  {
    synchronized(this) {
      if (isShowingOpen == l)
	return;
      isShowingOpen = l;
    }
    if (parent != null)
      parent.setChanged(true, 34);
  }

  /*
   * Sets the size of the open/close tick marks.
   * @param dataIndex index of the data series
   * @param sz size of the tick marks
   */
  public void setTickSize(int dataIndex, int sz)
  {
    if (this.parent != null) {
      JCChartStyle st = this.parent.getChartStyle(dataIndex * this.parent.getNumSeriesPerData());
      if (st != null)
	st.setSymbolSize(sz);
    }
  }

}
