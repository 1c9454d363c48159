/*
 * Shows the data view property pages as tabs; its main method opens them standalone in a frame,
 * attached to a new chart.
 */
package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;

public class DataViewCustomizer
    extends DataViewTabs
    implements JCTabManagerListener {
    

	public static String getPageName() {
		return "DataViewCustomizer";
	}

	public static String getPageTitle() {
		return "Chart Data View Property Pages";
	}

    public String[][] getPages() {
        return dataViewPages;
    }
    
    public static void main(String[] args) {
        JCPropertyPage page = JCPropertyPage.getPage(
                                  DataViewCustomizer.getPageName());
        page.init();
        page.launch();
        (JCPropertyPage.getFrame(page)).setTitle(getPageTitle());
        page.setObject(new JCChart());
    }
}
