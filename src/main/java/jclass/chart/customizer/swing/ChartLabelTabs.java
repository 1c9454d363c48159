/*
 * Provides a JCTitleTabs whose page list is the chartLabelPages table, plus a demo main that shows
 * it in a frame.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

/** 
 * The ChartLabelTabs class is used to provide
 * a JCTitleTabs holding the chart label property pages.
 */
public class ChartLabelTabs  extends JCTitleTabs implements ChangeListener {

	public static  String	getPageName()
	{
		return "ChartLabelTabs";        
	}

	static public String  getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key50"); // NO I18N
	}
	
	/**
	 * Returns the chartLabelPages table itself rather than a copy.
	 */
	public String[][] getPages()
	{
		return chartLabelPages;
	}
	
    static public void main(String args[])
    {
		JFrame frame;
		try
		{
			// Loading the frame class by name lets the demo run without it; on failure it prints
			// the exception and uses a plain JFrame.
			Class runFrameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
    			frame = (JFrame) runFrameClass.newInstance();
    		}
    		catch (Exception e)
    		{
			System.out.println(e);
			frame = new JFrame();
    		}
    		frame.setTitle(getPageTitle());
    		ChartLabelTabs treepanel = new ChartLabelTabs();
		treepanel.setBackground(Color.lightGray);
		treepanel.init();
		frame.getContentPane().add(treepanel);

		frame.pack();
		Dimension d;
		d = treepanel.getPreferredSize();
		// The frame adds 200 by 100 pixels to the panel's preferred size.
		frame.setSize(d.width+200, d.height+100);
		frame.show();    
    }
}
