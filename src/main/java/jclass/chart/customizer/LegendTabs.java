/*
 * Tabbed property pages for a chart legend. setObject extracts the legend from a chart or takes a
 * legend directly, then refreshes the current tab; getPages selects the legend page list inherited
 * from the chart tab base class.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;
import jclass.chart.JCLegend;

public class LegendTabs extends JCChartTabs
			implements JCTabManagerListener
{
    JCLegend legend = null;

    /**
     * Returns the legend that setObject stored, so the tab pages can read it; this is null until a
     * chart or legend has been set.
     */
    public Object getObject() {
	return legend;
    }

    public String[][] getPages() {
	return legendPages;
    }

    public static void main(String args[]) {
	Frame frame;

	try {
	    frame =(Frame)Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
	}
	catch(Exception e) { frame = new Frame(); }

	frame.setTitle("Chart Area Property Pages");
	LegendTabs tabs = new LegendTabs();
	tabs.setBackground(Color.lightGray);
	tabs.init();
	frame.add(tabs);
	frame.pack();
	Dimension dim = tabs.preferredSize();
	frame.resize(dim.width + 10, dim.height + 30);
	frame.show();
    }

    public void setObject(Object obj) {

	if (obj instanceof JCChart) {
	    legend = ((JCChart)obj).getLegend();
	}
	else if (obj instanceof JCLegend) {
	    legend = (JCLegend)obj;
	}

	// A null legend, or an argument of an unsupported type given before any legend was set, leaves
	// the page untouched.
	if (legend != null) {
            updateCurrentPage();
	}
    }

}
