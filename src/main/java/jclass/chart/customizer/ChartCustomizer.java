/*
 * Builds a tabbed chart customizer whose tabs come from the bigChartPages table, and holds it at a
 * fixed 400 by 300 size. Building the tabs is left to the superclass init. main shows the
 * customizer in its own frame with a new chart.
 */
package jclass.chart.customizer;

import java.awt.Dimension;

import jclass.chart.JCChart;

/**
* A tabbed property page used to customize JClass chart settings.
*/
public class ChartCustomizer extends JCChartTabs
{
    static public String  getPageName()	    { return "ChartCustomizer";     }
    static public String  getPageTitle()    { return "JClass Chart Customizer"; }

    ////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////

    public String[][] getPages()		{ return bigChartPages;	}

    public void init()
    { super.init();
    }

    /**
     * Because the minimum size is the same as the preferred size, a layout will not shrink the
     * customizer below 400 by 300.
     */
    public Dimension getMinimumSize()
    { return getPreferredSize();
    }

    public Dimension getPreferredSize()
    { return new Dimension(400,300);
    }

    ////////////////////////////////////////////////////////////////
    // Debugging
    ////////////////////////////////////////////////////////////////

    public static void main(String args[])
    { JCPropertyPage p = getPage(getPageName());
      p.init();
      p.launch();
      JCPropertyPage.getFrame(p).setTitle(getPageTitle());
      p.setObject(new JCChart());
    }
}
