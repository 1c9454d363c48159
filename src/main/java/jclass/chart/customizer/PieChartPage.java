/*
 * Edits the pie-chart settings of one chart data view. Two spin boxes pick the threshold method
 * and the sort order from the JCPieChartFormat string lists, and two number editors hold the
 * threshold value and the minimum slice count. setObject must bind a view first. Until then the
 * handlers return early, and for a view whose chart type is not 11 the fields are disabled. Spin
 * box choices are written to the view's pie format as soon as a change begins, while the number
 * editors report through propertyChanged.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.bwt.JCSpinBoxEvent;
import jclass.bwt.JCSpinBoxListener;
import jclass.bwt.JCSpinBoxString;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCPieChartFormat;
import jclass.util.JCUtilConverter;

public class PieChartPage extends JCPropertyPage implements JCSpinBoxListener
{
JCSpinBoxString thresholdMethod;
JCDoubleEditor  thresholdValueField;
JCSpinBoxString sortOrder;
JCIntegerEditor minSlicesField;

/**
 * The bound view. It stays null until setObject receives a chart or a data view, and every handler
 * returns early while it is null.
 */
ChartDataView view = null;

public Object getObject() { return view; }

  static public String getPageName() { return "PieChartPage"; }
  public static String getPageTitle() { return "Pie Chart Specific Property Page"; }

  public void init()
  {
    // Two columns, so each label pairs with the control added right after it.
    setLayout(new JCAlignerLayout(2, 3, 3));  // Align every label

    // Start with our ThresholdMethod Option
    add(new JCLabel("Threshold Method:"));
    add(thresholdMethod = new JCSpinBoxString(8));
    // The spin box text is read-only, so its value changes only by spinning through the string
    // list.
    thresholdMethod.getTextField().setEditable(false);
    thresholdMethod.getTextField().setBackground(textBG);
    thresholdMethod.getTextField().setShowCursorPosition(false);
    thresholdMethod.setStringList(JCPieChartFormat.thresholdMethod_strings);
    thresholdMethod.addSpinBoxListener(this);

    // Next our Threshold Value
    add(new JCLabel("Threshold Value:"));
    thresholdValueField = new JCDoubleEditor(8);
    thresholdValueField.addPropertyChangeListener(this);
    thresholdValueField.setBackground(textBG);
    add(thresholdValueField);

    // Then our SortOrder
    add(new JCLabel("Sort Order:"));
    add(sortOrder = new JCSpinBoxString(8));
    sortOrder.getTextField().setEditable(false);
    sortOrder.getTextField().setBackground(textBG);
    sortOrder.getTextField().setShowCursorPosition(false);
    sortOrder.setStringList(JCPieChartFormat.sortOrder_strings);
    sortOrder.addSpinBoxListener(this);

    // Finally our Minimum Slices
    add(new JCLabel("Minimum Slices:"));
    minSlicesField = new JCIntegerEditor(4);
    minSlicesField.addPropertyChangeListener(this);
    minSlicesField.setBackground(textBG);
    add(minSlicesField);
  }

  // starts the customizer in a frame for testing
  //
  public static void main(String[] args)
  {
    JCPropertyPage ppage = getPage(getPageName());
    ppage.init();
    ppage.launch();
    getFrame(ppage).setTitle(getPageTitle());
    ppage.setObject(new JCChart());
  }

  public void propertyChanged(Object source, Object data) {
    if (view == null) return;

    // data is cast to Double for the threshold editor and to Integer for the slices editor; events
    // from any other source are ignored.
    if (source == thresholdValueField) {
      Double d = (Double)data;
      view.getPieChartFormat().setThresholdValue(d.doubleValue());
    } else if (source == minSlicesField) {
      Integer i = (Integer)data;
      view.getPieChartFormat().setMinSlices(i.intValue());
    }
  }

  public void setObject(Object o)
  {
    if (o instanceof JCChart)
    {
      JCChart chart = (JCChart) o;
      // A chart is reduced to its first data view, index 0. An object of any other type leaves the
      // previous view in place.
      view = chart.getDataView(0);
    }
    else if (o instanceof ChartDataView)
    {
      view = (ChartDataView) o;
    }

    // Enable the fields only for a pie chart view
    if (view != null && view.getChartType() == 11)
    {
      JCPieChartFormat pie = view.getPieChartFormat();
      // With no pie format, the fields keep whatever values and enabled state they already had.
      if (pie != null) {
        // fromEnum maps the stored enum value to its display string, using the paired strings and
        // values arrays.
        String text = JCUtilConverter.fromEnum(pie.getThresholdMethod(), JCPieChartFormat.thresholdMethod_strings, JCPieChartFormat.thresholdMethod_values);
        if (text != thresholdMethod.getText())
          thresholdMethod.setText(text);
        thresholdMethod.enable();
        // Scrolls the text field back to its start so the beginning of the string is visible.
        thresholdMethod.getTextField().showPosition(0);
        thresholdValueField.setValue(new Double(pie.getThresholdValue()));
        thresholdValueField.enable();

        text = JCUtilConverter.fromEnum(pie.getSortOrder(), JCPieChartFormat.sortOrder_strings, JCPieChartFormat.sortOrder_values);
        if (text != sortOrder.getText())
          sortOrder.setText(text);
        sortOrder.enable();
        sortOrder.getTextField().showPosition(0);
        minSlicesField.setValue(new Integer(pie.getMinSlices()));
        minSlicesField.enable();
      }
    }
    else
    {
      thresholdMethod.disable();
      thresholdValueField.disable();
      sortOrder.disable();
      minSlicesField.disable();
    }
  }

  public void spinBoxChangeBegin(JCSpinBoxEvent event) {
    if (view != null) {
      if (event.getSource() instanceof JCSpinBoxString) {
        JCSpinBoxString sb = (JCSpinBoxString)event.getSource();
        if (sb == thresholdMethod) {
          // toEnum turns the new string back into an enum value through the same paired arrays,
          // with 0 passed as the default.
          view.getPieChartFormat().setThresholdMethod(JCUtilConverter.toEnum((String)event.getValue(), JCPieChartFormat.thresholdMethod_strings, JCPieChartFormat.thresholdMethod_values, 0));
        } else if (sb == sortOrder) {
          view.getPieChartFormat().setSortOrder(JCUtilConverter.toEnum((String)event.getValue(), JCPieChartFormat.sortOrder_strings, JCPieChartFormat.sortOrder_values, 0));
        }
      }
    }
  }

  /**
   * This page registers itself only on the two spin boxes, so the cast matches thresholdMethod and
   * sortOrder.
   */
  public void spinBoxChangeEnd(JCSpinBoxEvent event) {
    ((JCSpinBoxString)event.getSource()).getTextField().showPosition(0);
  }
}
