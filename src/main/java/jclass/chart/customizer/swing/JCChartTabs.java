package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;

/**
  Provides the tabs for a JCChart customizer.
  One tab displays all the format specifications
  in the chart. Other tabs display the property
  sheets for customizing the chart.
  */

public class JCChartTabs extends TabbedPropertyPage implements ChangeListener
    {
    private JCChart chart = null;
	
    public static void main(String args[])
    	{
    	JFrame frame;				// the frame for testing the property sheet
    	
    	try
	    {
	    frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    }
	catch (Exception e)
	    { frame = new JFrame(); }
	
	frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key9"));
	
	JCChartTabs pane = new JCChartTabs();
	pane.setBackground(Color.lightGray);
	pane.init();
	frame.getContentPane().add(pane);
	frame.pack();
	
	Dimension d = pane.getPreferredSize();
	frame.setSize(d.width + 10, d.height + 30);
	
	frame.show();
	}
	
    public Object getObject()
    	{
    	return chart;
    	}
    
    public void setObject( Object o )
    	{
    	// Only a JCChart replaces the chart. Other objects leave the current chart and page
    	// unchanged.
    	if(o instanceof JCChart)
	    {
            chart = (JCChart)o;	
            updateCurrentPage();
            }
    	}
    }
