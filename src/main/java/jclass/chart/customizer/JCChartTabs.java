package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;

/**
 * Tabbed property pages for a JCChart.
 */
public class JCChartTabs extends TabbedPropertyPage
        implements JCTabManagerListener {

JCChart        chart = null;

public Object getObject() {
    return chart;
    }
/**
 * Shows the property pages in a frame.
 */
public static void main(String args[]) {
    Frame   frame;
    try {
        // Any failure to find, create or cast the custom frame class falls back to a plain Frame.
        frame = (Frame) Class.forName(
            "jclass.chart.customizer.MyCustomFrame").newInstance();
        }
    catch (Exception x) {
        frame = new Frame();
        }
    frame.setTitle("JClass Chart Property Pages");
    JCChartTabs  p = new JCChartTabs();
    //The frame may have set the color to the
    //system want. So just set it back to gray.
    p.setBackground(Color.lightGray);
    p.init();
    frame.add(p);
    frame.pack();
    Dimension d = p.preferredSize();
    // Adds 10 pixels of width and 30 of height to the page's preferred size.
    frame.resize(d.width + 10, d.height + 30);
    frame.show();
    }
public void setObject(Object o) {
    // Null and non-JCChart objects are ignored; the current page is refreshed only when a chart is
    // set.
    if (o instanceof JCChart) {
        chart = (JCChart) o;

        updateCurrentPage();
        }
    }
}
