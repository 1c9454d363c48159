/*
 * Edits the symbol color, size and shape of a JCChartStyle through a Swing property page. init
 * builds a color editor, an integer editor and an enum editor, with the page as their listener.
 * setObject copies a JCChartStyle's symbol values into them, and propertyChanged writes edits back
 * to that style. Until setObject has been given a JCChartStyle, edits are ignored.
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

import jclass.chart.JCChartStyle;
import jclass.chart.JCSymbolStyle;

//-----------------------------------------------------------------------------
// SymbolStylePage
//-----------------------------------------------------------------------------

/**
 * This class provides the custmizer popup used for setting Symbol properties.
 */

public class SymbolStylePage extends JPropertyPage
{
    private JColorEditor pointColor;
    private JIntegerEditor pointWidth;
    private JEnumEditor symbolShape;
    
    // current target JCChartStyle 
    private JCChartStyle chartStyle = null;
    
    /**
     * Returns null until setObject has received a JCChartStyle.
     */
    public Object getObject()
    {
        return chartStyle;
    }
    
    public static String getPageName()
    {
        return "SymbolStylePage";
    }
    
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key159");
    }
    
    /**
     * Creates the layout for this panel.
     */
    public void init()
    {
        super.init();
        setToolTipText(getPageTitle());

        // Each label is added with default constraints and each editor with gridwidth REMAINDER,
        // which ends the row, giving three rows of label and editor.
        GridBagConstraints c = new GridBagConstraints();
        GridBagLayout      gb = new GridBagLayout();
        setLayout(gb);
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
    
        c.anchor  = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(10,10,5,10);
        c.weightx = 1.0;
                
        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key115") + ":"));
        pointColor = new JColorEditor();
        pointColor.addPropertyChangeListener(this);
        gb.setConstraints(pointColor,c);
        this.add(pointColor);

        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key160") + ":"));
        pointWidth = new JIntegerEditor();
        pointWidth.addPropertyChangeListener(this);
        gb.setConstraints(pointWidth,c);
        this.add(pointWidth);
        
        this.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key161") + ":"));
        // The shape editor is built from the style class's shape_strings and shape_values arrays;
        // propertyChanged expects its value as an Integer.
        symbolShape = new JEnumEditor(JCSymbolStyle.shape_strings, JCSymbolStyle.shape_values);
        symbolShape.addPropertyChangeListener(this);
        gb.setConstraints(symbolShape,c);
        this.add(symbolShape);
    }
    
    public static void main(String args[])
    {
        JFrame app;            // test frame
    
        try
        {
            app = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println (e);
            app = new JFrame();
        }
        
        app.setTitle(getPageTitle());
        
        SymbolStylePage panel = new SymbolStylePage();    // custom panel
        panel.setBackground(Color.lightGray);
        
        panel.init();
        app.getContentPane().add(panel);
        app.pack();
        
        Dimension size = panel.getPreferredSize();
        app.setSize(size.width + 200,size.height + 100);
    
        app.show();
    
    } // main

    
    /**
     * When a property change, update the object.
     */
    public void propertyChanged(Object source, Object value)
    {
        // A null value is ignored before any cast. Otherwise the value is cast according to its
        // source: Color for the color editor, Integer for size and shape.
        if (value == null)
            return;
    
        // Edits go straight to the style, and the editors are not refreshed afterwards.
        if (source == pointColor)
        {
            if (chartStyle != null)
                chartStyle.setSymbolColor((Color)value);
        }
        else if (source == pointWidth)
        {
            if (chartStyle != null)
                chartStyle.setSymbolSize(((Integer)value).intValue());
        }
        else if (source == symbolShape)
        {
            if (chartStyle != null)
                chartStyle.setSymbolShape(((Integer)value).intValue());
        }
    } // propertyChanged

    public void setObject(Object obj)
    {
        // Objects that are not a JCChartStyle, null included, are ignored and leave the previous
        // style and editor values in place.
        if (obj instanceof JCChartStyle) 
        {
            chartStyle = (JCChartStyle)obj;
            pointColor.setValue(chartStyle.getSymbolColor());           
            // Size and shape are ints on the style and are boxed as Integer for the editors.
            pointWidth.setValue(new Integer(chartStyle.getSymbolSize()));
            symbolShape.setValue(new Integer(chartStyle.getSymbolShape()));
        }
    } // setObject 
}
