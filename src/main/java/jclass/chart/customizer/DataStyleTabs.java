/*
 * Shows the chart style pages as tabs. A series or a style becomes the edited style and refreshes
 * the current page, while a data view only selects a starting tab from its chart type.
 */
package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChartStyle;

public class DataStyleTabs
    extends DataViewTabs
    implements JCTabManagerListener {
    
    JCChartStyle style = null;

    /**
     * Returns the edited style, not the view.
     */
    public Object getObject() {
        return style;
    }

	public static String getPageName() {
		return "DataStyleTabs";
	}

	public static String  getPageTitle() {
		return "Chart Style Tabbed Property Page";
	}

    public String[][] getPages() {
        return dataStylePages;
    }

    public static void main(String[] args) {
        JCPropertyPage page = JCPropertyPage.getPage(
                                  DataStyleTabs.getPageName());
        page.init();
        page.launch();
        (JCPropertyPage.getFrame(page)).setTitle(getPageTitle());
    }

    public void setObject (Object target) {
        if (target instanceof ChartDataViewSeries) {
		    style = ((ChartDataViewSeries)target).getStyle();
		    updateCurrentPage();
		} else if (target instanceof JCChartStyle) {
			style = (JCChartStyle)target;
		    updateCurrentPage();
		} else if (target instanceof ChartDataView) {
			view = (ChartDataView)target;
			// Types 0, 2, 3, 5 and 6 open tab 1, type 1 opens tab 2, and all others open tab 0;
			// the style and the current page are not updated here.
			switch (view.getChartType()) 
			{
			case 0:
			case 2:
			case 3:
			case 5:
			case 6:
				tabMgr.setCurrentTab(1, true);
				break;
			case 1:
				tabMgr.setCurrentTab(2, true);
				break;
			default:
				tabMgr.setCurrentTab(0, true);
				break;
			} 
		}
    }
}
