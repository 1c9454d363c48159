package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;

/**
* Provides tabs for chart label pages. 
*/
public class ChartLabelTabs extends JCTitleTabs
			implements JCTabManagerListener 
{
    
    /**
     * Gets the page name.
     *
     * @return The name of the page
     */
    public static String getPageName() { return "ChartLabelTabs"; }


    /**
     * Gets the page title.
     *
     * @return The title of the page
     */
    public static String getPageTitle() { return "Chart Label Tabbed Property Page"; }


    /**
     * Get the various classes that are contained in the pages.
     *
     * @return A set of strings that contain the class names
     */
    public String[][] getPages() { return chartLabelPages; }


    /**
     * Standalone entry point.
     */
    public static void main(String[] args)
    {
	// The page is created through the registry by name, so getPageName must match the name it was
	// registered under.
	JCPropertyPage page = JCPropertyPage.getPage(getPageName());
	page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());
    }
    
}
