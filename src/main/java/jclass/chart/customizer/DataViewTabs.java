package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

/**
 * A DataViewTabs object is used to customize
 * the <code>chartable</code> objects that appear within a
 * <code>jclass.chart.JCChart</code> object.  
 *
 * @see			        jclass.chart.customizer.TabbedPropertyPage
 * @see			        jclass.chart.customizer.JCPropertyPage
 */

public class DataViewTabs extends TabbedPropertyPage implements 
    JCTabManagerListener
{

/** Current view object being viewed with this page
 */
    ChartDataView view=null;

/** Allows external code access to the object being customized
 *  by this JCPropertyPage
 *  @return <code> ChartDataView </code> the current view
 */

    public Object getObject()
    {
	return view;
    }

/** Fetches the name associated with this JCPropertyPage
    @see jclass.chart.customizer.JCPropertyPage#getPage(String)
 */
    public static String getPageName()
    {
	return "DataViewTabs";
    }

/** Fetches the title associated with this JCPropertyPage 
 */
    public static String getPageTitle()
    {
	return "Chart DataView Tabbed Property Page";
    }

/** This is a static method and enables direct calls by the 
 *  Customizer channels. This method creates and displays an example 
 *  Property Page in a Frame for customization. 
 */
    public static void main (String args[]) 
    {
	JCPropertyPage page = JCPropertyPage.getPage(DataViewTabs.getPageName());
        page.init();
        page.launch();
	JCPropertyPage.getFrame(page).setTitle(DataViewTabs.getPageTitle());
	page.setObject(new JCChart());
    }
/** This method takes an Object and sets it into the customized object
 *  JCPropertyPage.
 *
 *  Handles JCChart or ChartDataView as an args object
 */
    public void setObject( Object o )
    {
	if (o instanceof JCChart) {
            // Only view 0 of a chart is customized here; any other view must be passed in directly
            // as a ChartDataView.
            view = ((JCChart)o).getDataView(0);
        } else if (o instanceof ChartDataView) {
           view = (ChartDataView)o;
        }

	// If the object is neither type, the previous view stays and the page is refreshed for it.
	if (view != null)
	    updateCurrentPage();
    }

}
