package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import jclass.chart.JCChartLabel;

/**
  Wraps the ChartLabel functionality arond
  a dialog container.

 */

public class JChartLabelDialog extends JAddRemoveDialog 
                               implements ActionListener
    {
    /**
     * The label to be added to the model.
     */
    private JCChartLabel label;

    /**
     * Return the page name for registration 
     * in the PageFactory.
     */
    public static String getPageName()
    {
       return "JChartLabelDialog";
    }

    /**
     * Return the title of this page for use in tabs 
     * or headers on the page. 
     */
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key299");
    }
    
    /**
     * Get the target ChartLabel from this class.
     * This is null until a label has been set.
     */
    public Object getValue()
        { return label; }
    
    public void init()
    {
        super.init();
    
        // set up a tool tip - every time you add a property 
        // sheet to a TabbedPropertyPage you should add a tool
        // tip if the property sheet title is inadequate 
        setToolTipText(getPageTitle());
    }

    public static void main(String parms[])
    {
        JFrame frame; // the frame for testing the property sheet
        
        try
        {
            frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        { 
            System.out.println(e);
            frame = new JFrame();
        }

        
        frame.setTitle(getPageTitle());
        
        JChartLabelDialog pane = new JChartLabelDialog();
        pane.setBackground(Color.lightGray);
        pane.init();
        frame.getContentPane().add(pane);
        frame.pack();
        
        Dimension d = pane.getPreferredSize();
        frame.setSize(d.width + 200, d.height + 100);
        
        frame.show();
    }
    
    /**
     * Set the object been viewed.
     * This only accepts JCChartLabel objects to edit.
     */
    public void setObject(Object o)
        { 
            // Null and non-label objects are ignored. The editor is created in init, which must
            // run before this.
            if(o == null)
                return;
            // getEditorName maps this class to "ChartLabelTabs", so the editor here is that page.
            if(o instanceof JCChartLabel)
            {
                label = (JCChartLabel)o;
                // Note: the editor variable is in the parent class.
                editor.setObject(o);
            }
        }
    }
