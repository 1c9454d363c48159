/*
 * Tabbed customizer that fixes its size at 400 by 300 pixels and takes its tab list from the
 * inherited bigChartPages table, with a main method that shows it alone in a frame.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

public class ChartCustomizer extends JCChartTabs
{

    /**
     * Minimum equals preferred, so a layout cannot shrink the customizer below 400 by 300.
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public static String getPageName()
    {
        return "ChartCustomizer";
    }

    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key23");
    }

    public String[][] getPages()
    {
        return bigChartPages;
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(400, 300);
    }

    public void init()
    {
        super.init();
    }

    public static void main(String[] args)
    {
        JFrame pFrame = null;

        try
        {
            pFrame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println(e);
            pFrame = new JFrame();
        }

        pFrame.setTitle(ChartCustomizer.getPageTitle());

        ChartCustomizer cla = new ChartCustomizer();
        cla.setBackground(Color.lightGray);
        cla.init();
        pFrame.getContentPane().add(cla);
        pFrame.pack();
        Dimension psize = cla.getPreferredSize();
        // With the 400 by 300 preferred size, the frame opens at 600 by 400.
        pFrame.setSize(psize.width+200, psize.height+100);
        pFrame.show();
    }

}
