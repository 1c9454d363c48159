/*
 * Property page for a chart style's line color, width and pattern. setObject loads the three
 * editors from a JCChartStyle; propertyChanged writes edits back only when a style has been set
 * and the new value is not null.
 */
package jclass.chart.customizer;

import java.awt.Color;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChartStyle;
import jclass.chart.JCLineStyle;

public class LineStylePage extends JCPropertyPage
{

  JCColorEditor lineColor;
  JCIntegerEditor lineWidth;
  JCEnumEditor linePattern;

  JCChartStyle chartStyle = null;


  public Object getObject() {
    return chartStyle;
  }


  public static String getPageName() {
    return "LineStylePage";
  }


  public static String getPageTitle() {
    return "Chart Line Style Page";
  }


  public void init() {

    setLayout(new JCAlignerLayout(2,0,3));

    // line color
    add(new JCLabel("Color:"));

    lineColor = new JCColorEditor();
    lineColor.setBackground(textBG);
    lineColor.addPropertyChangeListener(this);
    add(lineColor);


    // line width
    add(new JCLabel("Width:"));

    lineWidth = new JCIntegerEditor();
    lineWidth.setBackground(textBG);
    lineWidth.addPropertyChangeListener(this);
    add(lineWidth);


    // line style
    add(new JCLabel("Style:"));

    // The pattern names and their numeric values come as parallel arrays, so the editor returns
    // the Integer code for the chosen name.
    linePattern = new JCEnumEditor(JCLineStyle.linePattern_strings,
				   JCLineStyle.linePattern_values,
				   "lineStyleEditor");

    linePattern.getTextField().setColumns(10);
    linePattern.getTextField().setBackground(textBG);
    linePattern.addPropertyChangeListener(this);
    add(linePattern);


  }


  /**
   * No style is set here, so edits made in this standalone page change nothing.
   */
  public static void main(String args[]) {
    JCPropertyPage page = getPage(getPageName());
    page.init();
    page.launch();
    getFrame(page).setTitle(getPageTitle());
  }


  public void propertyChanged(Object source, Object newObj) {
    if (newObj == null)
      return;

    if (source == lineColor) {
      if(chartStyle != null)
	chartStyle.setLineColor((Color)newObj);
    }
    else if(source == lineWidth) {
      if(chartStyle != null)
	chartStyle.setLineWidth((Integer)newObj);
    }
    else if (source == linePattern) {
      if(chartStyle != null)
	chartStyle.setLinePattern((Integer)newObj);
    }

  }


  public void setObject(Object obj) {

    // Arguments of any other type are ignored, and the current style is kept.
    if (obj instanceof JCChartStyle) {
      chartStyle = (JCChartStyle)obj;

      lineColor.setValue(chartStyle.getLineColor());
      lineWidth.setValue(new Integer(chartStyle.getLineWidth()));
      linePattern.setValue(new Integer(chartStyle.getLinePattern()));
    }
  }

}
