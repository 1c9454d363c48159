/*
 * Tabbed set of axis attachment pages listed in axisAttachPages. After the inherited setObject
 * runs, the current tab is switched to match how the target axis is attached.
 */
package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;

public class AxisAttachTabs extends AxisTabs implements JCTabManagerListener
{
		
	JCChart chart;

    public static String getPageName()
    { return "AxisAttachTabs"; }
    public static String getPageTitle()
    { return "Axis Attachment Pages"; }

	public String [][] getPages()
	{
		return axisAttachPages;
	}
	
	public static void main(String [] args)
	{
		JCPropertyPage page = getPage(getPageName());
		page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
		page.setObject(new JCChart());
	}

////////////////
// Object Permeater
////////////////
    public void setObject(Object obj)
    {
        super.setObject(obj);
		// switch on current tab, to not show what's not there.
        if(target == null) return;
        // Tab 1 is chosen for a formula originator, otherwise tab 2 for a placement axis,
        // otherwise tab 0. This is the same priority AxisAttachPage uses for its mode checkboxes.
        if(target.getFormula().getOriginator() != null)
            tabMgr.setCurrentTab(1, true);
        else if(target.getPlacementAxis() != null)
            tabMgr.setCurrentTab(2, true);
        else tabMgr.setCurrentTab(0, true);
    }
}
