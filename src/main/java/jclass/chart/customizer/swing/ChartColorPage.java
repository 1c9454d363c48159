/*
 * Property page with two color editors that read and write the background and foreground color of
 * one chart object: a JCChart, a ChartRegion or a PlotArea. init builds the editors and registers
 * the page as their listener. setObject needs init to have run first; it stores the target in the
 * field for its type and loads the target's current colors into the editors. Each editor change
 * arrives in propertyChanged, which writes the color to one target chosen in the order plot area,
 * then region, then chart, the same order getObject uses.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.JCChart;
import jclass.chart.PlotArea;

public class ChartColorPage extends JPropertyPage
{
    private JColorEditor backgroundColor = null;
    private JColorEditor foregroundColor = null;
    private JCChart      chart     = null;
    private ChartRegion  region      = null;
    private PlotArea     plotArea    = null;

    /**
     * Returns the target by the same precedence as propertyChanged: a stored plot area wins over a
     * region, and a region wins over the chart. With nothing stored the result is null.
     */
    public Object getObject()
    {
        if(plotArea == null)
        {
            if(region == null)
                return chart;
            else
                return region;
        }
        else
            return plotArea;
    }

    public static String getPageName()
    {
        return "ChartColorPage";
    }

    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key22");
    }

    public void init()
    {
        super.init();
        setToolTipText(getPageTitle());

        // Both rows share one constraints object. REMAINDER gives each row its own grid line, WEST
        // with weightx 1 keeps it against the left edge, and the 20-pixel top inset sets the rows
        // apart.
        GridBagConstraints gbc = new GridBagConstraints();
        GridBagLayout      gbl = new GridBagLayout();

        setLayout(gbl);

        gbc.anchor  = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets  = new Insets(20, 10, 10, 10);
        gbc.weightx = 1;

        Container bgPanel = new JPanel();
        bgPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        Container fgPanel = new JPanel();
        fgPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The page listens to both editors so that user edits reach propertyChanged.
        backgroundColor = new JColorEditor(textBG);
        backgroundColor.addPropertyChangeListener(this);

        foregroundColor = new JColorEditor(textBG);
        foregroundColor.addPropertyChangeListener(this);

        bgPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key20")));
        bgPanel.add(backgroundColor);
        fgPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key21")));
        fgPanel.add(foregroundColor);

        gbl.setConstraints(bgPanel, gbc);
        add(bgPanel);
        gbl.setConstraints(fgPanel, gbc);
        add(fgPanel);
    }

    /**
     * Standalone preview: tries to create the customizer frame class by name, falls back to a
     * plain JFrame on any exception, and shows the page with no target object.
     */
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

        pFrame.setTitle(ChartColorPage.getPageTitle());

        ChartColorPage cla = new ChartColorPage();
        cla.setBackground(Color.lightGray);
        cla.init();

        pFrame.getContentPane().add(cla);
        pFrame.pack();
        Dimension psize = cla.getPreferredSize();
        // Overrides the size pack chose with one 200 pixels wider and 100 taller than the page's
        // preferred size.
        pFrame.setSize(psize.width+200, psize.height+100);
        pFrame.show();
    }

    public void propertyChanged(Object source, Object newValue)
    {
        // Sources are compared by identity, so only the two editors made in init are acted on. A
        // change that arrives while no target is stored is dropped.
        if(source == backgroundColor)
        {
            if (plotArea != null)
                plotArea.setBackground((Color)backgroundColor.getValue());   
            else if(region != null)
                region.setBackground((Color)backgroundColor.getValue());        
            else if(chart != null)
                chart.setBackground((Color)backgroundColor.getValue());       
        }
        else if(source == foregroundColor)
        {
            if (plotArea != null)
                plotArea.setForeground((Color)foregroundColor.getValue());   
            else if(region != null)
                region.setForeground((Color)foregroundColor.getValue());        
            else if(chart != null)
                chart.setForeground((Color)foregroundColor.getValue());  
        }       
    }

    public void setObject(Object object)
    {
        // Type checks run in the order JCChart, ChartRegion, PlotArea. An object of none of these
        // types leaves the page unchanged.
        if (object instanceof JCChart)
        {
            chart = (JCChart)object;
            backgroundColor.setValue(chart.getBackground());
            foregroundColor.setValue(chart.getForeground());            
        }
        else if (object instanceof ChartRegion)
        {
            region = (ChartRegion)object;
            backgroundColor.setValue(region.getBackground());    
            foregroundColor.setValue(region.getForeground());                    
        }
        else if (object instanceof PlotArea)
        {
            plotArea = (PlotArea)object;
            backgroundColor.setValue(plotArea.getBackground());    
            foregroundColor.setValue(plotArea.getForeground());                    
        }
    }
}
