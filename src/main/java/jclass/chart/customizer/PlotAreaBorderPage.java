/*
 * Shows one boolean editor for the chart area's axis bounding box setting. setObject reads the
 * setting from the chart area, and propertyChanged writes it back.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.PlotArea;

public class PlotAreaBorderPage extends JCPropertyPage 
{
  JCBooleanEditor axisBBox;
  JCChartArea chartarea=null;
  PlotArea region=null;
 
  /**
   * Returns the plot area when one is known, otherwise the chart area, which is also null before
   * setObject.
   */
  public Object getObject() { return (region ==null) ? (Object)chartarea : (Object)region ; }
  
  static public String getPageName() { return "PlotAreaBorderPage"; }
  public static String getPageTitle() { return "Chart PlotArea Border Page"; }
  
  public void init()
  {
    super.init();

    setLayout(new JCAlignerLayout(2, 1, 3));  // Align every label
   
    // Add Our Axes Bounding Box
    add(new JCLabel("AxisBoundingBox:"));
    axisBBox = new JCBooleanEditor("");
    axisBBox.addPropertyChangeListener(this);
    add(axisBBox);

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
  	
    // A null value is ignored, and a change is dropped while no chart area is bound.
    if (data ==null) return;
    
    else if (source == axisBBox) 
  	if (chartarea != null) {
  	  boolean b = ((Boolean)data).booleanValue();
  	  chartarea.setAxisBoundingBox(b);
  	 }
  }
  
  public void setObject(Object o)
  {
    if (o instanceof JCChart)
    {
      chartarea = ((JCChart) o).getChartArea();
      region = chartarea.getPlotArea();

    }
    
 	// This is a separate if rather than an else-if, so it is tested even after the JCChart branch
 	// has run.
 	if (o instanceof JCChartArea) {
      chartarea = (JCChartArea)o;
      
      region = chartarea.getPlotArea();
    }
    
    else if (o instanceof PlotArea) 
    { 
      region =(PlotArea) o;
      // Starting from a plot area, the chart area is taken to be its parent component, cast to
      // JCChartArea.
      chartarea =(JCChartArea)region.getParent();
    }
    
    if (chartarea != null)
    {
      // Set the axis border value
      axisBBox.setValue(new Boolean(chartarea.getAxisBoundingBox()));
    }  
  }
}
