/*
 * Edits the four margins of a chart's plot area through a Swing property page, with an integer
 * editor and a default-flag checkbox for each side. init builds the editors and registers the page
 * as their listener. setObject finds the PlotArea in a chart, chart area or plot area and copies
 * its values into the editors. propertyChanged writes edits back to that PlotArea. Because target
 * starts null, edits have no effect until setObject has found a PlotArea.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.PlotArea;

//-----------------------------------------------------------------------------
// PlotAreaMarginPage
//-----------------------------------------------------------------------------

/**
 * This class provides the integer popup used for setting the margins.
 */

public class PlotAreaMarginPage extends JPropertyPage
{
    /**
     * Each side has an integer editor for the margin, paired with a checkbox for that side's
     * default flag.
     */
    private JIntegerEditor marginTop;
    private JBooleanEditor topIsDefault;
    private JIntegerEditor marginLeft;
    private JBooleanEditor leftIsDefault;
    private JIntegerEditor marginBottom;
    private JBooleanEditor bottomIsDefault;
    private JIntegerEditor marginRight;
    private JBooleanEditor rightIsDefault;
    
    // current target plot area
    private PlotArea target;
    
    public static String getPageName()
    {
        // Callers that match pages by name must use this literal exactly, including its
        // capitalization.
        return "PlotAreaMArginPage";
    }
    
    public static String getPageTitle()
    {
        // The title comes from the customizer resource bundle and is also used as the page tooltip
        // in init.
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key163");
    }
    
    /**
     * Creates the layout for this panel.
     */
    public void init()
    {
        super.init();
        setToolTipText(getPageTitle());

        // Labels and editors are added without constraints, so they take the layout's defaults and
        // fill the row left to right. Each checkbox gets gridwidth REMAINDER, which ends its row.
        // The page therefore forms four rows of label, editor and checkbox.
        GridBagConstraints c = new GridBagConstraints();
        GridBagLayout      gb = new GridBagLayout();
        setLayout(gb);
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
    
        c.anchor  = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(10,10,5,10);
        c.weightx = 1.0;
        
        // top
        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key119") + ":"));
        marginTop = new JIntegerEditor();
        // A minimum of -9999 lets the editor accept negative margins; all four sides get the same
        // floor.
        marginTop.setMinimum (-9999);
        marginTop.addPropertyChangeListener(this);
        this.add(marginTop);
        topIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        topIsDefault.addPropertyChangeListener(this);
        gb.setConstraints(topIsDefault,c);
        this.add(topIsDefault);
        
        // left
        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key120") + ":"));
        marginLeft = new JIntegerEditor();
        marginLeft.addPropertyChangeListener(this);
        marginLeft.setMinimum (-9999);
        this.add(marginLeft);
        leftIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        leftIsDefault.addPropertyChangeListener(this);
        gb.setConstraints(leftIsDefault,c);
        this.add(leftIsDefault);
        
        // bottom
        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key121") + ":"));
        marginBottom = new JIntegerEditor();
        marginBottom.setMinimum (-9999);
        marginBottom.addPropertyChangeListener(this);
        this.add(marginBottom);
        bottomIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        bottomIsDefault.addPropertyChangeListener(this);
        gb.setConstraints(bottomIsDefault,c);
        this.add(bottomIsDefault);
        
        // right
        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key122") + ":"));
        marginRight = new JIntegerEditor();
        marginRight.setMinimum (-9999);
        marginRight.addPropertyChangeListener(this);
        this.add(marginRight);
        rightIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        rightIsDefault.addPropertyChangeListener(this);
        gb.setConstraints(rightIsDefault,c);
        this.add(rightIsDefault);
    }
    
    public static void main(String args[])
    {
        JFrame app;            // test frame
    
        try
        {
            // Uses the custom frame class when it can be loaded and instantiated; on any failure
            // the exception is printed and a plain JFrame is used instead.
            app = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println (e);
            app = new JFrame();
        }
        
        app.setTitle(getPageTitle());
        
        PlotAreaMarginPage panel = new PlotAreaMarginPage();    // custom panel
        panel.setBackground(Color.lightGray);
        
        panel.init();
        app.getContentPane().add(panel);
        app.pack();
        
        Dimension size = panel.getPreferredSize();
        // Pads the packed preferred size by 200 by 100 pixels, so a 300x200 panel gives a 500x300
        // window.
        app.setSize(size.width + 200,size.height + 100);
    
        app.show();
    
    } // main

    
    /**
     * When property changed, update object.
     */
    public void propertyChanged(Object source, Object value)
    {
        // Edits made before setObject has found a PlotArea are dropped.
        if (target == null)
            return;
    
        if (value instanceof Integer)
        {
            // The new margin is read back from the editor itself rather than from value; an
            // Integer from any other source changes nothing.
            if (source == marginTop)
                target.setTop(((Integer)(marginTop.getValue())).intValue());
            else if (source == marginLeft)
                target.setLeft(((Integer)(marginLeft.getValue())).intValue());
            else if (source == marginBottom)
                target.setBottom(((Integer)(marginBottom.getValue())).intValue());
            else if (source == marginRight)
                target.setRight(((Integer)(marginRight.getValue())).intValue());
        }
        else if (value instanceof Boolean)
        {
            // Default flags use value directly, and each is routed to its side by the identity of
            // the source checkbox.
            boolean flag = ((Boolean)value).booleanValue();
            if (source == leftIsDefault)
                target.setLeftIsDefault(flag);
            else if (source == topIsDefault)
                target.setTopIsDefault(flag);
            else if (source == bottomIsDefault)
                target.setBottomIsDefault(flag);
            else if (source == rightIsDefault)
                target.setRightIsDefault(flag);
        }
        
        // Calls the inherited no-argument setObject after every change that gets this far,
        // including ones that no branch applied.
        setObject();
    } // propertyChanged
    
    
    public void setObject(Object obj)
    {
        // Other types, null included, leave target as it was, so the editors are refreshed from
        // the previous PlotArea if there is one.
        if (obj instanceof JCChart)
            target = ((JCChart)obj).getChartArea().getPlotArea();
        else if (obj instanceof JCChartArea)
            target = ((JCChartArea)obj).getPlotArea();
        else if (obj instanceof PlotArea)
            target = (PlotArea)obj;
            
        if (target != null)
        {
        	Integer intObj;
        	Boolean booleanObj;

            // top
            intObj = new Integer(target.getTop());            
            // Margins are boxed as Integer before being handed to the editors.
            marginTop.setValue(intObj);
            booleanObj = new Boolean(target.getTopIsDefault());            
            topIsDefault.setValue(booleanObj);
            // Each checkbox is enabled only while its side is not using the default margin, so a
            // true flag shows as checked and disabled.
            topIsDefault.setEnabled(!target.getTopIsDefault());

            // left
            intObj = new Integer(target.getLeft()); 
            marginLeft.setValue(intObj);
            booleanObj = new Boolean(target.getLeftIsDefault());             
            leftIsDefault.setValue(booleanObj);
            leftIsDefault.setEnabled(!target.getLeftIsDefault());

            // bottom
            intObj = new Integer(target.getBottom());            
            marginBottom.setValue(intObj);
            booleanObj = new Boolean(target.getBottomIsDefault());             
            bottomIsDefault.setValue(booleanObj);
            bottomIsDefault.setEnabled(!target.getBottomIsDefault());

            // right
            intObj = new Integer(target.getRight());            
            marginRight.setValue(intObj);
            booleanObj = new Boolean(target.getRightIsDefault());             
            rightIsDefault.setValue(booleanObj);
            rightIsDefault.setEnabled(!target.getRightIsDefault());
        }
    } // setObject
}
