/*
 * Shows the chart-type specific property pages as tabs and, when given an object, opens the tab
 * that matches the chart type of its data view.
 */
package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;

public class ChartTypeTabs
    extends DataViewTabs
    implements JCTabManagerListener {
    

	public static String getPageName() {
		return "ChartTypeTabs";
	}

	public static String getPageTitle() {
		return "JClass Chart-Type Specific Pages";
	}

    public String[][] getPages() {
        return typeSpecificPages;
    }
    
    
    public static void main(String[] args) {
        JCPropertyPage page = JCPropertyPage.getPage(
                                  ChartTypeTabs.getPageName());
        page.init();
        page.launch();
        (JCPropertyPage.getFrame(page)).setTitle(getPageTitle());
        page.setObject(new JCChart());
    }

    /**
     * The superclass setObject runs first, and the chart type is read from the resulting view; if
     * there is no view, the current tab is kept.
     */
    public void setObject (Object target) {
        super.setObject(target);
        int type;
        // Types map to tabs as follows: 9 or 10 to 0, 11 to 1, 7 to 2, 5 to 3, 8 or 12 to 4, and 2
        // to 5. Any other type leaves the tab as it was.
        if (view != null) {
            type = view.getChartType();
        } else {
            return;
        }
        // Select the tab matching the chart type of the view
        if (type == 9 || type == 10) {
            tabMgr.setCurrentTab(0, true);
        } else if (type == 11) {
            tabMgr.setCurrentTab(1, true);
        } else if (type == 7) {
            tabMgr.setCurrentTab(2, true);
        } else if (type == 5) {
            tabMgr.setCurrentTab(3, true);
        } else if (type == 8 || type == 12) {
            tabMgr.setCurrentTab(4, true);
        } else if (type == 2) {
            tabMgr.setCurrentTab(5, true);
        }
    }

    
}
