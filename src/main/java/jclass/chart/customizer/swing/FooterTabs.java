/*
 * Reuses the header tab pages for a footer: setObject stores either the given JCTitle or the
 * chart's footer in the inherited title field and refreshes the visible tab. Objects of any other
 * type are ignored.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;
import jclass.chart.JCTitle;

/**
 * This class sets the characteristics of the footer of a <code>JCChart</code>.
 * 
 * @see jclass.chart.JCTitle
 */
public class FooterTabs extends HeaderTabs implements ChangeListener {

    public static void main(String args[]) {
	JFrame live = null;
	try {
	    live = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    System.out.println(e);
	    live = new JFrame();
	}
	// Opens the page in the custom frame if its class loads, otherwise in a plain JFrame; no chart
	// or title is passed in.
	live.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key47"));
      
	FooterTabs dIP = new FooterTabs();
	dIP.setBackground(Color.lightGray);
	dIP.init();

	live.getContentPane().add(dIP);
	live.pack();
	Dimension size = dIP.getPreferredSize();
	live.setSize(size.width + 200, size.height + 100);
	live.show();
    }

    /**
     * Set the JCTitle object, or the JCChart object.
     */
    public void setObject(Object obj) {
	if (obj instanceof JCTitle) {
	    title = (JCTitle)obj;
	    updateCurrentPage();
	} else if (obj instanceof JCChart) {
	    JCChart chart = (JCChart)obj;
	    // Takes the chart's footer, so passing a JCChart edits its footer title.
	    title = chart.getFooter();
	    updateCurrentPage();
	}
    }

}
