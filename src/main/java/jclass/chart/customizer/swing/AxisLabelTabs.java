/*
 * Shows the axis label pages as tabs, using the table that getPages returns. setObject passes the
 * object up to the inherited setObject and then selects the tab that matches the axis's annotation
 * method, so the page for the current labelling mode opens first.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCAxis;

public class AxisLabelTabs extends AxisTabs implements ChangeListener
{
	public String[][] getPages()
	{
		return axisLabelPages;
    }	

    /**
     * For testing purposes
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
        AxisLabelTabs theTab = new AxisLabelTabs();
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
	 * Selects the tab matching the annotation method of the axis.
	 */
	public void setObject( Object o)
	{
		
		super.setObject( o);
		
		// The instanceof test also skips a null target.
		if( target instanceof JCAxis)
		{
			// The mapping is not in numeric order: method 0 selects row 0, 2 selects row 1 and 1
			// selects row 2; any other value keeps the tab that is already selected.
			int am = ((JCAxis) target).getAnnotationMethod();
			
			if( am == 0)
			{
				tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[0][0]));
			}
			
			else if( am == 2)
			{
				tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[1][0]));
			}
			
			else if( am == 1)
			{
				tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[2][0]));
			}
		}
	}
}
