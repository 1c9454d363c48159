/*
 * Shows the axis attachment pages as tabs, with the table from getPages supplying each tab.
 * setObject passes the object up to the inherited setObject and then selects the tab that matches
 * the axis's current attachment. It uses the same order of tests as AxisAttachPage.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;

/**
 * The AxisAttachTabs defines the tabs used for showing the pages which define
 * how a given axis is attached.
 */
public class AxisAttachTabs extends AxisTabs implements ChangeListener 
{
	protected JCChart chart;

	public static String getPageName()
    {
        return "AxisAttachTabs";
    }
    
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key52");
    }
    
	/**
	 * The first element of each row is what setObject looks up with indexOfTab to find a tab.
	 */
	public String[][] getPages() 
	{
		return axisAttachPages;
	}

    /**
     * Test harness: it loads a custom frame by reflection if it can, otherwise it uses a plain
     * JFrame, and shows the tabs 200 by 100 pixels larger than their preferred size.
     */
    public static void main(String[] args)
    {
        JFrame testFrame;
        try
        {
            /** try to load the custom frame class if it has been provided */
            Class frameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
            testFrame = (JFrame)frameClass.newInstance();        
        }
        catch(Exception cnfe)
        {
            System.out.println(cnfe);
            testFrame =  new JFrame();
        }
    
        testFrame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key51"));
        AxisAttachTabs theTab = new AxisAttachTabs();
        theTab.setBackground(Color.lightGray);
        theTab.init();
        testFrame.getContentPane().add(theTab);
        testFrame.pack();
        
        Dimension prefDim = theTab.getPreferredSize();
        testFrame.setSize(prefDim.width + 200,              
                          prefDim.height + 100 ); 
        testFrame.show();
   } 
	
    /**
     * Selects the tab matching the current attachment of the axis.
     */
	public void setObject( Object o)
	{
		// The tab is chosen only after the inherited setObject has run; if target is null
		// afterwards, the current selection is left alone.
		super.setObject(o);
		
		if (target != null)
		{
            // A formula originator selects row 1; failing that, a placement axis selects row 2;
            // otherwise row 0 is selected.
            if(target.getFormula().getOriginator() != null)
				tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[1][0]));
            else if (target.getPlacementAxis() != null)
                tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[2][0]));
			else
					tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[0][0]));
		}
	
	}
}
