/*
 * Property page with two check boxes bound to a JCChart's double-buffer and batched flags, placed
 * above an embedded about page. init must run before setObject, which loads the chart's current
 * flags into the check boxes that init creates. Later check box changes arrive in propertyChanged
 * and are written back to the chart.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

import jclass.chart.JCChart;

//-------------------------------------------------------------------------------
public class ChartGeneralPage extends JPropertyPage
{
    // control definitions
    private JBooleanEditor isDoubleBufferedCheck = null;
    private JBooleanEditor isBatchedCheck = null;

    /**
     * Null until setObject receives a JCChart; while it is null, propertyChanged does nothing.
     */
    private JCChart target;

    public static String getPageName() {
        return "ChartGeneralPage";
    }
    //-------------------------------------------------------------------------------
    /**
     * Returns the title of the tab.
     */
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key4");
    }

    public void init()
    {
        super.init();
        setToolTipText(getPageTitle());

        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

        // The two check boxes sit in a 2-by-1 grid placed in the north region, with the about page
        // in the south region.
        Container chartGeneralPageLeft = new JPanel();
        chartGeneralPageLeft.setLayout(new GridLayout(2, 1));

        isDoubleBufferedCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key14"));
        isDoubleBufferedCheck.addPropertyChangeListener(this);
        chartGeneralPageLeft.add(isDoubleBufferedCheck);

        isBatchedCheck      = new JBooleanEditor (JCustomizerBundle.string("jclass.chart.customizer.swing.Key15"));
        isBatchedCheck.addPropertyChangeListener(this);
        chartGeneralPageLeft.add(isBatchedCheck);

        ChartAboutPage chartAboutPage = new ChartAboutPage();
        chartAboutPage.init();
        add("North",chartGeneralPageLeft);
        add("South", chartAboutPage);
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
    
        pFrame.setTitle(ChartGeneralPage.getPageTitle());

        ChartGeneralPage cga = new ChartGeneralPage();
        cga.setBackground(Color.lightGray);
        cga.init();
        pFrame.getContentPane().add(cga);
        pFrame.pack();
        Dimension psize = cga.getPreferredSize();
        pFrame.setSize(psize.width+200, psize.height+100);
        pFrame.show();
    
    }


    public void propertyChanged(Object source, Object newValue )
    {
        if (target==null) return;

        if (source == isDoubleBufferedCheck)
        {
            // newValue must be a Boolean; it is unboxed and written straight to the matching chart
            // flag.
            boolean value=((Boolean)newValue).booleanValue();
            target.setDoubleBuffer(value);
        }
        else if (source == isBatchedCheck)
        {
            boolean value=((Boolean)newValue).booleanValue();
            target.setIsBatched(value);
        }
    }

    public void setObject(Object object)
    {
        // Any object that is not a JCChart leaves the previous target and the check box states
        // unchanged.
        if (object instanceof JCChart)
        {
            target = (JCChart) object;
            isDoubleBufferedCheck.setValue(new Boolean(target.getDoubleBuffer()));
            isBatchedCheck.setValue(new Boolean(target.getIsBatched()));
        }
    }
}


//    end ChartGeneralPage class definition
