/*
 * Holds four boolean flags for each data view in parallel arrays: shown, shown in legend, front
 * plane drawn and auto-labelled. The four-string constructor fills them from series text,
 * setWrapperValue copies a view's flags into one slot, setPropertyValue pushes one slot back to a
 * view, and toString writes the arrays as four comma-joined parts in constructor order.
 */
package jclass.chart;

// A wrapper for the boolean checkbox text fields
public class MultiDataMiscWrapper extends RadioDataWrapper 
{
  public boolean[] showing;
  public boolean[] showinglegend;
  public boolean[] drawfront;
  public boolean[] autolabel;

  public MultiDataMiscWrapper() {}

  public MultiDataMiscWrapper(int size) { setWrapperArraySize(size); }

  public MultiDataMiscWrapper( String sShowing,
	String sShowingLegend,
	String sDrawFront,
	String sAutoLabel ) {
    // Allocation must come first because each parse call below fills an existing array.
    setWrapperArraySize(MultiChart.DATA_RADIO_NAMES.length);
    setWrapperBooleanValues(showing, new RadioSeries(sShowing));
    setWrapperBooleanValues(showinglegend, new RadioSeries(sShowingLegend));
    setWrapperBooleanValues(drawfront, new RadioSeries(sDrawFront));
    setWrapperBooleanValues(autolabel, new RadioSeries(sAutoLabel));
  }

  /**
   * The index must lie inside arrays already allocated by a constructor or setWrapperArraySize;
   * the default constructor leaves them null.
   */
  public void setPropertyValue(int index, ChartDataView view) {
    view.setIsShowing(showing[index]);
    view.setIsShowingInLegend(showinglegend[index]);
    view.setDrawFrontPlane(drawfront[index]);
    view.setAutoLabel(autolabel[index]);
  }

  public void setWrapperArraySize(int size) {
    showing = new boolean[size];
    showinglegend = new boolean[size];
    drawfront = new boolean[size];
    autolabel = new boolean[size];
  }

  /**
   * Reads the view's four flags into slot index, the reverse of setPropertyValue.
   */
  public void setWrapperValue(int index, ChartDataView view) {
    showing[index] = view.getIsShowing();
    showinglegend[index] = view.getIsShowingInLegend();
    drawfront[index] = view.getDrawFrontPlane();
    autolabel[index] = view.getAutoLabel();
  }

  public String toString() {
    String string = "";

    string += booleanValuesToString(showing);
    string += ",";
    string += booleanValuesToString(showinglegend);
    string += ",";
    string += booleanValuesToString(drawfront);
    string += ",";
    string += booleanValuesToString(autolabel);
    return string;
  }
}
