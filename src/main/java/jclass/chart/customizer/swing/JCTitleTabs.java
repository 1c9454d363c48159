package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCTitle;

/**
  Provides the tabs for a JCTitle or JCHeader customizer.
  One tab displays all the format specifications
  in the title. Other tabs display the property
  sheets for customizing the title.
  */

public class JCTitleTabs extends TabbedPropertyPage implements ChangeListener
    {
    /**
     * Protected so that HeaderTabs can set it from a chart's header.
     */
    protected JCTitle title = null;

    /** Return an object for display in this property sheet.
      */
    public Object getObject()
	{
	return title;
	}
    
    /**
     * Initialize the pages in the tabbed panel.
     **/
     public void init()
     {
        super.init();
     }

    /**
       Standalone application for testing classes.
    */
    public static void main(String parms[])
    	{
    	JFrame frame;				// The frame for testing the property sheet
    	try
	    {
	    frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    }
	catch (Exception e)
	    { 
	    System.out.println(e);
	    frame = new JFrame();
	    }
	
	frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key45"));
	
	JCTitleTabs pane = new JCTitleTabs();
	pane.setBackground(Color.lightGray);
	pane.init();
	frame.getContentPane().add(pane);
        frame.pack();
	
	Dimension d = pane.getPreferredSize();
	frame.setSize(d.width + 200, d.height + 100);
	
	frame.show();
	}

    /**
     * Set the object been viewed.
     * This updates the current page.
     */
    public void setObject(Object o)
    	{
    	// Only a JCTitle is accepted here. HeaderTabs overrides this to also accept a JCChart.
    	if(o instanceof JCTitle)
	    {
            title = (JCTitle)o;	
            updateCurrentPage();
            }
    	}
    
    }
