/*
 * Lets a user turn chart-wide double buffering and batching on or off with two checkboxes, placed
 * above an about panel. setObject copies the chart's current settings into the checkboxes, and
 * propertyChanged writes each toggle back to the chart.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;

import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.chart.JCChart;

/**
* A JCPropertyPage to edit JCChart properties
*/
public class ChartGeneralPage extends JCPropertyPage
{
    JCChart 	       target;
    JCBooleanEditor    isDoubleBufferedCheck = null;                                                                                
    JCBooleanEditor    isBatchedCheck = null;                                                                                

    public void init()
    { setLayout(new BorderLayout());
      JCContainer checkPanel = new JCContainer();
      checkPanel.setLayout(new JCGridLayout(2,1));
      isDoubleBufferedCheck = new JCBooleanEditor("isDoubleBuffered");
      isDoubleBufferedCheck.addPropertyChangeListener(this);
      checkPanel.add(isDoubleBufferedCheck);

      isBatchedCheck = new JCBooleanEditor("isBatched");
      isBatchedCheck.addPropertyChangeListener(this);
      checkPanel.add(isBatchedCheck);

      // The about page needs its own init call before it is added, because it is not initialized
      // automatically.
      ChartAboutPage about = new ChartAboutPage();
      about.init();

      add("North",checkPanel);
      add("South",about);
    }

    /**
     * Edits made before any chart is set are ignored. Values are cast to Boolean, matching what
     * the boolean editors report.
     */
    public void propertyChanged(Object source,Object value)
    { if (target == null) return;
      if (source == isDoubleBufferedCheck)
      	 target.setDoubleBuffer(((Boolean)value).booleanValue());
      else if (source == isBatchedCheck)
	 target.setIsBatched(((Boolean)value).booleanValue());
    }

    /**
     * Arguments that are not charts are ignored. init must have run, or the checkbox fields are
     * still null.
     */
    public void setObject(Object v)
    { if (v instanceof JCChart)
      { target = (JCChart)v;
        isDoubleBufferedCheck.setValue(new Boolean(target.getDoubleBuffer()));
        isBatchedCheck.setValue(new Boolean(target.getIsBatched()));
      }
    }
}
