/*
 * Tabbed property page whose subject is one JCAxis, taken directly from setObject or, when given a
 * chart, that chart's first X axis.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

public class 
AxisTabs
extends TabbedPropertyPage
implements JCTabManagerListener
{
    
    JCAxis target	= null;

    public Object
    getObject()
    {
	return target;
    }

    public void
    init()
    {
	super.init();
        setLayout(new GridLayout(1,1));
    }

    public static void
    main( String [] args )
    {
	Frame 	frame;
        
        try {
            // Tries a custom frame class by name and falls back to a plain Frame if that class
            // cannot be loaded or created.
            frame = (Frame)Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
        }
        catch (Exception e){
            frame = new Frame();
        }

	frame.setTitle( "Chart Axis Property Pages" );
        AxisTabs	tabPage = new AxisTabs();
        tabPage.setBackground(Color.lightGray);
	tabPage.init();
        frame.add(tabPage);
        frame.pack();
	Dimension	dim = tabPage.preferredSize();
        // Makes the frame 10 pixels wider and 30 pixels taller than the page's preferred size.
        frame.resize(dim.width+10, dim.height+30);
        frame.show();
    }
    
    public void
    setObject( Object obj )
    {
        if (obj instanceof JCChart) {
	    target = ((JCChart)obj).getChartArea().getXAxis(0);
        } else if (obj instanceof JCAxis) {
            target = (JCAxis)obj;
        }
	// Other object types keep the previous target, and the current tab is refreshed only once a
	// target exists.
	if(target != null)
	    updateCurrentPage();
    }
}
