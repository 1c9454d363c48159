/*
 * Tabbed container for chart-area pages, taking its page list from the inherited chartAreaPages
 * table. setObject resolves a chart or chart area to the area and refreshes only the tab now
 * showing, and only when an area was found. main shows it in a frame sized just above its
 * preferred size.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

public class ChartAreaTabs extends JCChartTabs implements ChangeListener
{
	/**
	 * Stays null until setObject receives a chart or chart area, and getObject returns it as is.
	 */
	private JCChartArea chartArea = null;
	
    public Object
    getObject()
    {
	return chartArea;
    }
    
    public String[][]
    getPages()
    {
    	return chartAreaPages;
    } 

    public static void
    main(String args[])
    {
	JFrame f;
	try {
	    Object p = Class.forName(
	      "jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    f = (JFrame)p;
	} catch (Exception e)
	{
	    f = new JFrame();
	}
	f.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key11"));

	ChartAreaTabs cg = new ChartAreaTabs();
	cg.setBackground(Color.lightGray);
	cg.init();

	f.getContentPane().add(cg);

	f.pack();
	
	Dimension p = cg.getPreferredSize();
	// The frame gets 10 extra pixels of width and 30 of height, less padding than the single-page
	// harnesses use.
	f.setSize(p.width+10, p.height+30);

	f.show();
    }

	public void
	setObject(Object o)
	{
		if (o instanceof JCChart)
			chartArea = ((JCChart)o).getChartArea();
		else if(o instanceof JCChartArea)
			chartArea = (JCChartArea)o;
		   			
		// Update chartArea dependent pages
   		if ( chartArea != null )
	   		updateCurrentPage();
	}
}
