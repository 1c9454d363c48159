/*
 * Tab container for the legend pages: it holds the legend taken from a chart or given directly,
 * and gives the base class its legend page table. setObject refreshes only the current page, and
 * only once a legend is held; any other object leaves the previous legend in place.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;
import jclass.chart.JCLegend;

public class LegendTabs extends JCChartTabs implements ChangeListener {

    private JCLegend legend = null;

    /**
     * Return the customized object
     */
    public Object getObject() {
	return legend;
    }

    /**
     * Return the legend pages
     */
    public String[][] getPages() {
	return legendPages;
    }

    public static void main(String argv[]) {
	JFrame frame;
	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key12"));

	// No object is bound in this test, so the current page is never refreshed with a legend.
	LegendTabs g = new LegendTabs();
	g.setBackground(Color.lightGray);
	g.init();
	frame.getContentPane().add(g);
	frame.pack();
	Dimension size = g.getPreferredSize();
	frame.setSize(size.width + 200, size.height + 100);
	frame.show();
    }

    public void setObject(Object object) {
	if (object instanceof JCChart)
	    legend = ((JCChart) object).getLegend();
	else if (object instanceof JCLegend)
	    legend = (JCLegend) object;

	if (legend != null)
	    this.updateCurrentPage();
    }
}
