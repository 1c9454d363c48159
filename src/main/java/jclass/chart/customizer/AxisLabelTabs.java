/*
 * Tabbed set of axis label pages listed in axisLabelPages. setObject selects the tab that matches
 * the axis's annotation method, and main shows the tabs in a frame for testing.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCAxis;

public class AxisLabelTabs extends AxisTabs implements JCTabManagerListener
{
		
	public String [][] getPages()
	{
		return TabbedPropertyPage.axisLabelPages;
	}
	
	public static void main(String [] args)
	{
		Frame frame;
		try
		{
			frame = (Frame) Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
		}
		catch (Exception ex)
		{
			frame = new Frame();
		}
		frame.setTitle("Chart AxisLabel Property Pages");
		AxisLabelTabs tabPage = new AxisLabelTabs();
		tabPage.setBackground(Color.lightGray);
		tabPage.init();
		frame.add(tabPage);
		frame.pack();
		Dimension preferred = tabPage.preferredSize();
		frame.resize(preferred.width + 10, preferred.height + 30);
		frame.show();
	}
////////////////
// Object Permeater
////////////////
    public void setObject(Object obj)
    {
        super.setObject(obj);
		// switch on current tab, to not show what's not there.
        if(!(target instanceof JCAxis)) return;
        // Method 0 selects tab 0, method 2 selects tab 1, and method 1 selects tab 2. Any other
        // value, or a target that is not a JCAxis, leaves the current tab unchanged.
        int method = ((JCAxis) target).getAnnotationMethod();
        if(method == 0) tabMgr.setCurrentTab(0, true);
        else if(method == 2) tabMgr.setCurrentTab(1, true);
        else if(method == 1) tabMgr.setCurrentTab(2, true);
    }
}
