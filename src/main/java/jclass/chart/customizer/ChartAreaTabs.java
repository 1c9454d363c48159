/*
 * Groups the chart-area property pages into tabs, with the page list taken from the shared
 * chartAreaPages table. setObject resolves a chart or chart area to one area and then refreshes
 * only the page currently showing.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

public class ChartAreaTabs extends JCChartTabs
    implements JCTabManagerListener
{
    JCChartArea chartArea = null;

    public Object getObject()
    {
        return chartArea;
    }

    /**
     * The tab set is defined by the chartAreaPages table that this class inherits, not by anything
     * declared here.
     */
    public String[][] getPages()
    {
        return chartAreaPages;
    }
    
    public static void main(String args[])
    {
        Frame f = null;
        try {
            f = (Frame)Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
        } catch (Exception e) {
            f = new Frame();
        }

        // Run on its own, the tabs are built without a chart area, so no page is refreshed.
        f.setTitle("Chart Area Property Pages");
        ChartAreaTabs tabs = new ChartAreaTabs();
        tabs.setBackground(Color.lightGray);
        tabs.init();
        f.add(tabs);

        f.pack();
        Dimension dim = tabs.preferredSize();
        f.resize(dim.width + 10, dim.height + 30);
        f.show();
    }

    public void setObject(Object target)
    {
        if (target instanceof JCChart)
            chartArea = ((JCChart)target).getChartArea();
        else if (target instanceof JCChartArea)
            chartArea = (JCChartArea)target;

        // Only the visible page is refreshed here; an unknown target type with no earlier area
        // leads to no refresh at all.
        if (chartArea != null)
            updateCurrentPage();
    }
}
