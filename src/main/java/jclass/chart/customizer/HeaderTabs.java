package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;
import jclass.chart.JCTitle;

/**
 * HeaderTabs allows customization of the header of
 * a <code>jclass.chart.JCChart</code> object.  It is a 
 * simple subclass of <code>JCTitleTabs</code>.
 *
 * @see jclass.chart.JCChart
 * @see jclass.chart.JCTitle
 * @see JCTitleTabs
 */

public class HeaderTabs extends JCTitleTabs 
                        implements JCTabManagerListener
{

/** Custom method which returns the correct page table for header
 *  objects.  This allows the <code> HeaderTabs </code> to
 *  override calls by the parent class to get display names
 *  for the tabs
 */
public String[][] getPages() {
	// Replaces the inherited page table so the tabs show the header page names.
	return headerPages;
}

/** This is a static method and enables direct calls by the 
 *  Customizer channels. This method creates and displays an example 
 *  <code>HeaderTabs</code> property pages object in a Frame for customization. 
 */
  public static void main(String args[]) {

      Frame frame = null;

      try {
               String custFrame = "jclass.chart.customizer.MyCustomFrame";
               Class c = Class.forName(custFrame);
               frame = (Frame)c.newInstance();
      } catch (Exception e) {
               frame = new Frame();
      }
      
      frame.setTitle("JClass Title Property Pages");
      HeaderTabs tabs = new HeaderTabs();
      tabs.setBackground(Color.lightGray);
      tabs.init();
      frame.add(tabs);
      frame.pack();
      Dimension sz = tabs.preferredSize();
      frame.resize(sz.width+10, sz.height+30);
      frame.show();
  }

/** Sets a <code> Object </code> into the property page for 
 *  customization. Typically any of <code> JCTitle </code> or 
 *  <code> JCChart </code> objects are customized via this page.
 *
 * @see jclass.chart.JCTitle
 * @see jclass.chart.JCChart
 */ 
  public void setObject( Object o ) 
  {
    if (o instanceof JCTitle ) {

      title = (JCTitle)o;

      updateCurrentPage();

    } else if (o instanceof JCChart) {	

      // Only the chart's header is taken; FooterTabs overrides this to use the footer.
      title = ((JCChart)o).getHeader();

      updateCurrentPage();

    }
  }

}
