package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.PlotArea;

//-----------------------------------------------------------------------------
// PlotAreaTabs
//-----------------------------------------------------------------------------

/**
 * This class provides a TabbedPane to show multiple pages
 * for manipulating a PlotArea object.
 */
public class PlotAreaTabs extends JCChartTabs
    implements ChangeListener
{
    /**
     * Stays null until setObject is given a chart, chart area or plot area.
     */
    protected PlotArea plotArea = null;
    
    /**
     * @return the object that is being customized
     */
    public Object getObject()
    {
        return plotArea;
    }
 
    /**
     * Return an array containing the names and titles of all the pages
     * that may be shown by the tabbed version of the customizer.
     */
    public String[][] getPages()
    {
        // Every tab set shares one page table defined in the superclass.
        return plotAreaPages;
    }

    /**
     * standalone test
     */
    public static void main (String[] args)
    {
        JFrame app;            // test frame
    
        try {
            // Loads the customizer frame by name, falling back to a plain JFrame if it can't be
            // created.
            app = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
          }
        catch (Exception e)
        {
            System.out.println (e);
            app = new JFrame();
        }
        app.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key49"));
        PlotAreaTabs panel = new PlotAreaTabs();    // panel to test
        panel.setBackground(Color.lightGray);       // set color
        panel.init();
        app.getContentPane().add(panel);
        app.pack();
        Dimension size = panel.getPreferredSize();
        app.setSize(size.width + 200,size.height + 100); 
        app.show();
    }

    /**
     * Sets the PlotArea to customize, taken from a chart, chart area or plot area.
     */
    public void setObject(Object obj)
    {
        // Any other object type leaves the current plot area unchanged.
        if (obj instanceof JCChart)
            plotArea = ((JCChart)obj).getChartArea().getPlotArea();
        else if(obj instanceof JCChartArea)
            plotArea = ((JCChartArea)obj).getPlotArea();
        else if (obj instanceof PlotArea)
            plotArea = (PlotArea)obj;

        // The visible page is refreshed only once a plot area is known, so the pages never receive
        // null.
        if (plotArea != null)
            updateCurrentPage();
    }
}
