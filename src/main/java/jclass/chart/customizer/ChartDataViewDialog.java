/*
 * Edits one chart data view and can show it in a preview chart. setModel supplies the source
 * chart, which is used only to give the preview the same depth, rotation and elevation. setObject
 * hands the view to the editor, and showPreview builds the preview on first use, then displays the
 * current view as the preview's data view 0.
 */
package jclass.chart.customizer;

import jclass.bwt.JCActionListener;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

/**
* A JCPropertyPage that displays an editor for a ChartDataView object.
*/
public class ChartDataViewDialog extends JCAddRemoveDialog implements JCActionListener
{
    public static String  getPageName()	    { return "ChartDataViewDialog";     }
    public static String  getPageTitle()    { return "ChartDataView Property Page";   }

    ////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////

    JCChart preview = null;
    JCChart  chart = null;
    ChartDataView view = null;


    public Object getValue()		    { return view;	}

    public boolean hasPreview()		    { return true;	}

    public static void main(String args[])
    { JCPropertyPage p = getPage(getPageName());
      p.init();
      p.launch();
      JCChart chart = new JCChart();
      p.setObject(chart);
      JCPropertyPage.getFrame(p).setTitle(getPageTitle());
    }
    
    /**
     * Arguments that are not charts are ignored. The stored chart is read only when the preview is
     * first built.
     */
    public void setModel(Object o)
    { if (o instanceof JCChart)
       chart = (JCChart)o;  
    }

    /**
     * Null and non-view arguments are ignored. When a preview exists, it is switched to the new
     * view straight away.
     */
    public void setObject(Object v)
    { if (v == null) return;

      if (v instanceof ChartDataView)
      { view = (ChartDataView)v;
	editor.setObject(v);
	if (preview != null)
	  preview.setDataView(0,view);
      } 
    }

    /**
     * The preview is created only once, so the chart area shape is copied from the model only if
     * setModel ran before the first call.
     */
    public void showPreview()
    { if (preview == null)
      {  preview = new JCChart();
	 if (chart != null)
         {
	 // give the preview the same chart area shape as the original
	 preview.getChartArea().setDepth(chart.getChartArea().getDepth());
	 preview.getChartArea().setRotation(chart.getChartArea().getRotation());
	 preview.getChartArea().setElevation(chart.getChartArea().getElevation());
         }
	 add("Center",preview); 
	 // The frame is resized so it can fit the newly added preview.
	 JCPropertyPage.resizeFrame(this);
      }
      preview.setDataView(0,view);
    }
}
