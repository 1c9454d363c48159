package jclass.chart.customizer;

import java.util.Vector;

import jclass.bwt.JCActionListener;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.bwt.JCOutlinerNode;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

/**
 * A DataViewList object is used to customize
 * the <code>chartable</code> objects that appear within a
 * <code>jclass.chart.JCChart</code> object.  It is a 
 * simple subclass of <code>OutlinedPropertyPage</code> and thus
 * implements a sidebar of choices, one for each of the views
 * (<code>jclass.chart.ChartDataView</code> object) that belong to the chart 

 * @see			jclass.chart.JCChart
 * @see			jclass.chart.customizer.OutlinedPropertyPage
 * @see			jclass.chart.customizer.JCPropertyPage
 */

public class DataViewList extends OutlinedPropertyPage implements
							JCItemListener,
							JCActionListener
{
/** The JCChart that is being customized 
 */
    JCChart chart = null;

/** Fetches the JCChart that is being customized by this JCPropertyPage
 */
    public Object getObject()
    {
	// Null until setObject receives a JCChart; setObject(ChartDataView) leaves it unchanged.
	return chart;
    }

/** Method to provide property page required child nodes
 */
    public String[] getOutlineDesc() {
	return viewsOutline;
    }
/** Fetches the name associated with this JCPropertyPage
    @see jclass.chart.customizer.JCPropertyPage#getPage(String)
 */
    public static String getPageName()
    {
	return "DataViewList";
    }

/** Fetches the title associated with this JCPropertyPage 
 */
    public static String getPageTitle()
    {
	return "Chart DataView Property Page Selector";
    }
/** Creates and displays a DataViewList customizer in a frame 
 */
    public static void main (String args[]) 
    {
	JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
	JCPropertyPage.getFrame(page).setTitle(DataViewList.getPageTitle());
	page.setObject(new JCChart());
    }
/** Called whenever a customized property changes in order to
 *  update the JCChart
 */
    public void propertyChanged(Object source, Object value)
    {
	// Ignores changes until a chart is set, and ignores null values from any source.
	if ((chart == null)||(value == null))
	    return;

	if ( source == dialog ) {
	    ChartDataView v = (ChartDataView)value;

	    // MODE_ADD appends the view at index equal to the current view count, so an empty or null
	    // view array puts it at index 0.
	    if( dialog.getMode() == dialog.MODE_ADD ) {
		ChartDataView[] views = chart.getDataView();
		int num = (views == null ? 0 : views.length);
		chart.setDataView(num,v);
		setObject(); //update the outline
		JCPropertyPage.getFrame(dialog).hide();
	    } else if( dialog.getMode() == dialog.MODE_REMOVE ) {
		ChartDataView[] views = chart.getDataView();
	        if( views != null ) {
		    // Views are matched by reference, not by name; the loop continues after a removal, so
		    // each matching entry triggers removeDataView and a hide.
		    for (int i=0; i<views.length;i++){
		        if( v == views[i] ) {
			    chart.removeDataView(i);
			    JCPropertyPage.getFrame(dialog).hide();
		        }
		    }
	        }
	    }

	    // Runs after both add and remove, so the outline is rebuilt twice after an add.
	    setObject(); //update the outline
	    return;
	}
    }
/** Takes an Object and sets it into the JCPropertyPage for
 *  customization. <P>
 *  Handles object transferrals appropriate to this level of context:
 *  jclass.chart.JCChart or jclass.chart.ChartDataView
 */
    public void setObject( Object o )
    {
	if (o instanceof JCChart) {
	    chart = (JCChart)o;
	    // Always true after a successful instanceof, so this block runs for every JCChart passed
	    // in.
	    if (chart != null) {
		int cnt=0;
		String text=null;
		JCOutlinerFolderNode parent = 
		  (JCOutlinerFolderNode)outliner.getRootNode();

		ChartDataView[] views = chart.getDataView();
		if (views != null) {
		    // Builds the title count, for example 1 gives "1 View:" and 3 gives "3 Views:".
		    text = new StringBuffer().append(views.length).
			append(" View").
			append(views.length == 1 ? ":" : "s:").toString();
		    title.setText(text);
		    for(cnt=0; cnt < views.length; cnt++) {
		      if (views[cnt] instanceof ChartDataView) {
		        ChartDataView v = (ChartDataView)views[cnt];
		        text = new StringBuffer().append(cnt).append(": ").
				  append(v.getName()).toString();
		        setNode(parent,text,cnt,v);
		      }
		    }
		} else
		    title.setText("No Views");

		// cnt now equals the number of views shown, so this null entry marks where unused outline
		// children start.
		setNode(parent,null,cnt,null); // hide extra children
		initSelection(); // select the first view
		outliner.folderChanged(parent);
	    }
	} else if (o instanceof ChartDataView) {
	    ChartDataView v = (ChartDataView)o;
	    boolean done = false;

	    JCOutlinerNode node=null, child=null;
	    JCOutlinerFolderNode parent = 
	      (JCOutlinerFolderNode)outliner.getRootNode();
	    Vector list = parent.getChildren();
	    for(int i=0; i<list.size(); i++) {
		child = (JCOutlinerNode)list.elementAt(i);
		Object d = child.getUserData();
		// Matched by reference; existing user data is cast to ChartDataView, so any other user
		// data type throws ClassCastException.
		if (d != null && v == ((ChartDataView)d)) {
		   System.out.println(new StringBuffer("DataViewList: selecting node='").
		      append(child).append("' out of ").append(list.size()).toString());
		   outliner.setFocusNode(child,null);
		   editor.setObject(v);
		   done = true;
		   break;
		}
	    }

	    // A view not yet in the outline gets a new node labelled with its name; String.valueOf
	    // shows a null name as "null".
	    if (!done) {
		 node = new JCOutlinerNode(String.valueOf(v.getName()));
         	 node.setUserData(v);
		 parent.addNode(node);
	    }

	    outliner.folderChanged(parent);
	}
    }
}
