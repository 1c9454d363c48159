/*
 * Tabbed customizer that holds one JCAxis for its pages. setObject accepts either an axis or a
 * whole chart, taking the chart's first X axis, and asks the tabbed base to update the current
 * page once a target is known.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCAxis;
import jclass.chart.JCChart;

public class AxisTabs extends TabbedPropertyPage implements ChangeListener
{
	/**
	 * Object of axis.
	 */
	protected JCAxis target=null;

	public Object getObject()
	{
	    return target;
	}

	public void init()
	{
	    super.init();
	}

    /**
     * Preview opens without calling setObject, so target stays null and updateCurrentPage is not
     * reached.
     */
    public static void main(String[] args)
    {
        JFrame frame = null;
        try {
            Class classObject = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame"); //$NON-NLS-1$
            frame = (JFrame) classObject.newInstance();
        } catch (Exception e) {
            System.out.println(e);
            frame = new JFrame();
        }
	frame.setTitle( JCustomizerBundle.string("jclass.chart.customizer.swing.Key43")); //$NON-NLS-1$
	AxisTabs p=new AxisTabs();
	p.setBackground(Color.lightGray);
	p.init();
	frame.getContentPane().add(p);
	frame.pack ();

	Dimension d = p.getPreferredSize();
	frame.setSize(d.width + 200, d.height + 100);
	frame.show();
    }

	/**
	 * sets o as object of axis customizer.
	 * @param o Object of axis or jcchart
	 */
	public void setObject(Object o)
	{
	    // For a chart, getXAxis(0) picks its first X axis; an argument of any other type leaves
	    // target unchanged, and the update still runs if an earlier target exists.
	    if (o instanceof JCChart)
		target=((JCChart)o).getChartArea().getXAxis(0);
	    else if (o instanceof JCAxis)
		target = (JCAxis) o;
		if(target!=null)
	updateCurrentPage();

	}
}
