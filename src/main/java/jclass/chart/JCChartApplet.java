/*
 * Applet whose content pane holds one JCChart, laid out in a one-by-one grid, created in init with
 * the name "chart".
 */
package jclass.chart;

import java.awt.GridLayout;

import javax.swing.JApplet;

/**
* Applet version of JChart.
*/
public class JCChartApplet extends JApplet {

    public void destroy() {}

    public String getAppletInfo() {
	return "Example Vendor JClass Chart Applet";
    }

    
    public void init() {
	
	getContentPane().setLayout(new GridLayout(1,1));
	JCChart c = new JCChart(this, "chart");
	getContentPane().add(c);
    }
}
