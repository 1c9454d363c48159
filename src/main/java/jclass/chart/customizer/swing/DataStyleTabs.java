/*
 * Tabbed customizer panel for a chart style, with its tab rows taken from dataStylePages through
 * getPages. setObject accepts a series, a style or a data view. A series or a style sets the
 * JCChartStyle that getObject returns and refreshes the current page. A data view only changes
 * which tab is selected, based on its chart type. main shows the panel on its own in a frame.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChartStyle;

public class DataStyleTabs extends DataViewTabs implements ChangeListener
{
    /**
     * Stays null until setObject receives a series or a style, so getObject returns null before
     * then.
     */
    protected JCChartStyle                      style = null;

    public Object getObject ()                  { return style; }

    public static String getPageName ()         { return "DataStyleTabs"; }
    public static String getPageTitle ()        { return JCustomizerBundle.string ("jclass.chart.customizer.swing.Key48"); }

    public String[][] getPages ()               { return dataStylePages; }    



    public static void main (String args[])
    {
        JFrame 		frame;

        try {
        	frame = (JFrame) Class.forName ("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance ();
        }
        catch (Exception e) {
            System.out.println (e);
            frame = new JFrame ();
        }

	    frame.setTitle (getPageTitle ());
	    
		// create the panel and add it to the frame
		DataStyleTabs dsTabs = new DataStyleTabs ();
		dsTabs.setBackground (Color.lightGray);
		dsTabs.init ();
		frame.getContentPane ().add (dsTabs);
		frame.pack ();
		
		// resize frame
		Dimension pageSize = dsTabs.getPreferredSize ();
		frame.setSize (pageSize.width + 200, pageSize.height + 100);

		frame.show ();
    }

    /**
     * Any other object, including null, matches no branch and leaves both the style and the
     * selected tab unchanged.
     */
    public void setObject (Object object)
    {
    	if (object instanceof ChartDataViewSeries) {
    		ChartDataViewSeries series = (ChartDataViewSeries)object;
    		style = series.getStyle ();
    		updateCurrentPage ();
    	}
    	else if (object instanceof JCChartStyle) {
    		style = (JCChartStyle)object;
    		updateCurrentPage ();
    	}
    	else if (object instanceof ChartDataView) {
    		view = (ChartDataView)object;
    		// Set the current page according to the chart type
    		switch (view.getChartType ()) {
    			// The first string of page row i is the name looked up with indexOfTab. Type 1
    			// selects the tab for row 2, types 0, 2, 3, 5 and 6 select row 1, and every other
    			// type selects row 0.
    			case 1:
    				tabManager.setSelectedIndex (tabManager.
    					indexOfTab (getPages ()[2][0]));
    					break;
    			case 0:
    			case 2:
    			case 3:
    			case 5:
    			case 6:
    				tabManager.setSelectedIndex (tabManager.
    					indexOfTab (getPages ()[1][0]));
    					break;									
    			default:
	    			tabManager.setSelectedIndex (tabManager.
	    				indexOfTab (getPages ()[0][0]));
	    			break;
    		}
    	}
    }

}
