package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;
import jclass.chart.JCTitle;

/**
  Provides the tabs for a JCHeader customizer.
  One tab displays all the format specifications
  in the header. Other tabs display the property
  sheets for customizing the header.
  */

public class HeaderTabs extends JCTitleTabs implements ChangeListener
    {
    /** Return the pages for this property sheet.
      */
    public String[][] getPages()
	{
	return headerPages;
	}
	
    public static void main(String args[])
    	{
    	JFrame frame;				// the frame for testing the property sheet
    	
    	try
	    {
	    // If the custom frame class cannot be loaded or instantiated, a plain JFrame is used
	    // instead.
	    frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    }
	catch (Exception e)
	    { 
	    System.out.println(e);
	    frame = new JFrame();
	    }
	
	frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key46"));
	
	HeaderTabs pane = new HeaderTabs();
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
     */
    public void setObject(Object o)
    	{ 
    	// A JCTitle is edited directly and a JCChart contributes its header. Any other object is
    	// ignored and the current title is kept.
    	if(o instanceof JCTitle)
            {
            title = (JCTitle)o;	
            updateCurrentPage();
            }
        else if(o instanceof JCChart)
            {
            title = ((JCChart)o).getHeader();
            updateCurrentPage();
            }            
        }	    
    }
