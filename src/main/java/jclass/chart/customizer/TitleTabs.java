package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;

/**
 * The titles tabs of a JCChart: header, footer and chart labels.
 */
public class TitleTabs extends JCChartTabs
        implements JCTabManagerListener {

/**
 * The page table is the inherited titlePages field.
 */
public String[][] getPages() {
    // This is the inherited array itself, not a copy; changing it changes titlePages.
    return titlePages;
    }
/**
 * Shows the property pages in a frame.
 */
public static void main(String args[]) {
    Frame   frame;
    try {
        // The frame class is optional. Any failure to load, make or cast it falls back to a plain
        // Frame.
        frame = (Frame) Class.forName(
            "jclass.chart.customizer.MyCustomFrame").newInstance();
        }
    catch (Exception x) {
        frame = new Frame();
        }
    frame.setTitle("Title Property Pages");
    TitleTabs  p = new TitleTabs();
    p.setBackground(Color.lightGray);
    p.init();
    frame.add(p);
    frame.pack();
    Dimension d = p.preferredSize();
    // Pads the preferred size: 400 x 300 gives a 410 x 330 frame.
    frame.resize(d.width + 10, d.height + 30);
    frame.show();
    }
}
