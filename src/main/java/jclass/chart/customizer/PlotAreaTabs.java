/*
 * Resolves a chart or chart area down to its plot area and hands it to the current tab through
 * updateCurrentPage. The set of tabs comes from plotAreaPages.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.PlotArea;

/** Tabbed property pages for the plot area of a chart.
 * main() shows them in a frame for testing.
 */
public class PlotAreaTabs extends JCChartTabs implements JCTabManagerListener
{
    PlotArea plotArea = null;
    
    public Object getObject() { return plotArea; }
    
    public String[][] getPages() { return plotAreaPages; }
    
    public static void main(String[] args)
    {
        Frame frame;
        try {
            // A frame class is loaded by name. If it fails to load or to be created, a plain Frame
            // is used.
            frame = (Frame) Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
        } catch (Exception e) {
            frame = new Frame();
        }
        frame.setTitle("Chart Area Property Pages");
        PlotAreaTabs menu = new PlotAreaTabs();
        
        menu.setBackground(Color.lightGray);
        menu.init();
        frame.add(menu);
        frame.pack();
        
        Dimension min = menu.preferredSize();
        // The frame is sized to the menu's preferred size plus 10 pixels wide and 30 high, so 300
        // by 200 becomes 310 by 230.
        frame.resize(min.width+10, min.height+30);
        
        frame.show();
    }
    
    public void setObject(Object o)
    {
        if (o instanceof JCChart) plotArea = ((JCChart)o).getChartArea().getPlotArea();
        else if (o instanceof JCChartArea) plotArea = ((JCChartArea)o).getPlotArea();
        else if (o instanceof PlotArea) plotArea = (PlotArea)o;
        // With no plot area yet, the current page is not updated. An object of another type keeps
        // the earlier plot area.
        if (plotArea == null) {
            return;
        }
        updateCurrentPage();
    }
}
