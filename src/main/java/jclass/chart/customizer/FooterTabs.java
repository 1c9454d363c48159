package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;
import jclass.chart.JCTitle;

/**
 * FooterTabs allows customization of the footer of
 * a <code>jclass.chart.JCChart</code> object.  It is a 
 * simple subclass of <code>HeaderTabs</code>.
 *
 * @see jclass.chart.JCChart
 * @see jclass.chart.JCTitle
 * @see HeaderTabs
 * @see JCTitleTabs
 */
public class FooterTabs extends HeaderTabs 
                        implements JCTabManagerListener
{
/** This is a static method and enables direct calls by the 
 *  Customizer channels. This method creates and displays an example 
 *  <code>FooterTabs</code> property pages object in a Frame for customization. 
 */
  public static void main(String args[]) {

      // Tries an optional custom Frame class by name and falls back to a plain Frame if it cannot
      // be loaded or created.
      Frame frame = null;

      try {
               String custFrame = "jclass.chart.customizer.MyCustomFrame";
               Class c = Class.forName(custFrame);
               frame = (Frame)c.newInstance();
      } catch (Exception e) {
               frame = new Frame();
      }
      
      frame.setTitle("JClass Title Property Pages");
      FooterTabs tabs = new FooterTabs();
      tabs.setBackground(Color.lightGray);
      tabs.init();
      frame.add(tabs);
      frame.pack();
      Dimension sz = tabs.preferredSize();
      // The extra width and height leave room for the frame's borders and title bar.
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
    // Same as HeaderTabs, except that a chart supplies its footer instead of its header.
    if (o instanceof JCTitle ) {

      title = (JCTitle)o;

      updateCurrentPage();

    } else if (o instanceof JCChart) {	

      // The page is refreshed even if the chart has no footer.
      title = ((JCChart)o).getFooter();

      updateCurrentPage();
    }
  }

}
