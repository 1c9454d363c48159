/*
 * Lists the series of a chart data view as outline nodes and passes the view, and then the
 * selected series, to the attached editor. A chart passed to setObject is replaced by its first
 * data view. The title shows the series count, and each series becomes a node named after the
 * series or after its index.
 */
package jclass.chart.customizer;

import jclass.bwt.JCActionListener;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChart;

/**
* An outlined property page used to display the list of ChartDataViewSeries
* objects that are in a ChartDataView.
*/
public class ChartDataList extends OutlinedPropertyPage
    implements JCItemListener, JCActionListener
{
    static public String  getPageName()	    { return "ChartDataList";     }
    static public String  getPageTitle()    { return "ChartDataView Data Property Page";   }

    ////////////////////////////////////////////////////////////////
    // Properties
    ////////////////////////////////////////////////////////////////
    ChartDataView view = null;

    public Object getObject()		    { return view;      }
    /**
     * The outline layout comes from the seriesOutline description kept by the superclass.
     */
    public String[] getOutlineDesc()	    { return seriesOutline; }

    public void init()
    { super.init();
    }

    public static void main(String args[])
    { JCPropertyPage p = getPage(getPageName());
      p.init();
      p.launch();
      JCPropertyPage.getFrame(p).setTitle(getPageTitle());
      p.setObject(new TestChart());
    }

    /**
     * A chart is resolved to its data view at index 0, and the method recurses. A null view stops
     * the outline rebuild, while other argument types leave the stored view unchanged.
     */
    public void setObject(Object view)
    { if (view instanceof JCChart)
	 setObject(((JCChart)view).getDataView(0));
      else if (view instanceof ChartDataView)
      { this.view = (ChartDataView)view;
	if (this.view != null)
	{ int count = this.view.getNumSeries(); 
	  String str = count+" Series:";
	  title.setText(str);
	  JCOutlinerFolderNode folder = (JCOutlinerFolderNode)outliner.getRootNode();
	  int i;
	  for (i = 0; i < count; i++)
	  { ChartDataViewSeries series = this.view.getSeries(i);
	    str = series.getName();
	    // Series with no name get a name from their index. For example, an unnamed series at index
	    // 2 is listed as "Series2".
	    if (str == null || str.equals(""))
	      str  = "Series"+i;
	    setNode(folder,str,i,series);
	  }
	  setNode(folder,null,i,null);
	  initSelection();
	  outliner.folderChanged(folder); 
        }
      }
      // The editor is given the whole view first. It is then given the selected series, but only
      // when there is a selection.
      if (this.view != null && editor != null)
      { editor.setObject(this.view);
        Object o = getSelectedData();
	if (o != null)
	    editor.setObject(o);
      }
    }
}
