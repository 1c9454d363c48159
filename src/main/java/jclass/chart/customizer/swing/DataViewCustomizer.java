/*
 * Tabbed customizer for a chart data view that builds its tabs from the dataViewPages rows. Object
 * handling is inherited, and main shows the panel on a new JCChart.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;

public class DataViewCustomizer extends DataViewTabs implements ChangeListener
{
    // OPTIONS PAGES -------------------------------------------             

    public static String getPageName ()         { return "DataViewCustomizer"; }
    public static String getPageTitle ()        { return JCustomizerBundle.string ("jclass.chart.customizer.swing.Key152"); }

    public String[][] getPages ()               { return dataViewPages; }    


    public static void main (String args[])
    {
        JFrame 		frame;

        try {
        	// Loads the custom frame class by reflection; if that fails for any reason, the
        	// exception is printed and a plain JFrame is used instead.
        	frame = (JFrame) Class.forName ("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance ();
        }
        catch (Exception e) {
            System.out.println (e);
            frame = new JFrame ();
        }

	    frame.setTitle (getPageTitle ());
	    
		// create the panel and add it to the frame
		DataViewCustomizer dvTabs = new DataViewCustomizer ();
		dvTabs.setBackground (Color.lightGray);
		dvTabs.init ();
		dvTabs.setObject (new JCChart ());
		
		frame.getContentPane ().add (dvTabs);
		frame.pack ();
		
		// resize frame
		Dimension pageSize = dvTabs.getPreferredSize ();
		// The frame is padded 200 pixels wider and 100 pixels taller than the panel's preferred
		// size.
		frame.setSize (pageSize.width + 200, pageSize.height + 100);

		frame.show ();
    }

}
