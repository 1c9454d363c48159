package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;

/**
 * The chart-wide tabs of a JCChart (general, margins, colors, border, triggers).
 */
public class ChartTabs extends JCChartTabs
        implements JCTabManagerListener {

/**
 * The page table is the inherited chartPages field.
 */
public String[][] getPages() {
    // This is the inherited array itself, not a copy; changing it changes chartPages.
    return chartPages;
    }
/**
 * Shows the property pages in a frame.
 */
public static void main(String args[]) {
    Frame   frame;
    try {
        // The frame class is optional. If it can't be loaded or made, or isn't a Frame, a plain
        // Frame is used.
        frame = (Frame) Class.forName(
            "jclass.chart.customizer.MyCustomFrame").newInstance();
        }
    catch (Exception x) {
        frame = new Frame();
        }
    frame.setTitle("Chart Property Pages");
    ChartTabs  p = new ChartTabs();
    p.setBackground(Color.lightGray);
    p.init();
    frame.add(p);
    frame.pack();
    Dimension d = p.preferredSize();
    // Pads the preferred size: a 400 x 300 page gives a 410 x 330 frame.
    frame.resize(d.width + 10, d.height + 30);
    frame.show();
    }
}
