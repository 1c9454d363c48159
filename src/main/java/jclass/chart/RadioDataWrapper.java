/*
 * Base for wrappers that move per-data-view settings by position between their own arrays and an
 * array of ChartDataView. The constructor selects the data radio IDs; setWrapperValues resizes and
 * then reads each view, while setPropertyValues writes each slot back. Null view arrays are
 * ignored.
 */
package jclass.chart;

// A parent class for setting an array of wrapper classes

public abstract class RadioDataWrapper extends RadioWrapper
{
  public RadioDataWrapper() { radioIds = MultiChart.DATA_RADIO_IDS; }

  public abstract void setPropertyValue(int index, ChartDataView view);

  /**
   * Does not resize, so the subclass arrays must hold at least v.length slots.
   */
  public void setPropertyValues(ChartDataView [] v) {
    if (v == null) return;
    for (int i=0; i<v.length; i++)
      setPropertyValue(i, v[i]);
  }

  public abstract void setWrapperArraySize(int size);

  public abstract void setWrapperValue(int index, ChartDataView view);

  public void setWrapperValues(ChartDataView [] view) {
    if (view == null) return;
    // Resizing first makes every view index valid in the subclass arrays.
    setWrapperArraySize(view.length);
    for(int i=0; i<view.length; i++)
      setWrapperValue(i, view[i]);
  }
}
