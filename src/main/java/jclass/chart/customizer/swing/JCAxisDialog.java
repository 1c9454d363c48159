package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.JCAxis;

/**
  Wraps the axis customizer functionality up into
  an AddRemove property page.

 */

public class JCAxisDialog extends JAddRemoveDialog
    {
    /**
     This is the panel that attaches the axis
     to the view.
     */
    private AxisAttachPage attach = null;
	    
    /**
     * The target to be added to the chart model.
     */
    private JCAxis axis = null;
    
    /**
     * The axis to be added is ready.
     * Dispatch the add as a property change event
     * to anyone who is interested.
     */
    public void addAction()
    {
    // Fires only when the attach page returns a non-null result. attach exists only after init.
    if(attach.attachAxis() != null && listeners != null)
        listeners.firePropertyChange("", null, getValue());
    }
    
    /**
     * Return the page name for registration 
     * in the PageFactory.
     */
    public static String getPageName()
        {
        return "JCAxisDialog";
        }
    
    /**
       * Return the title of this page for use in tabs 
       * or headers on the page. 
       */
    public static String getPageTitle()
        {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key291"); 
        }        
    
    /**
     * Get the target Axis from this class.
     */
    public Object getValue()
	{ return axis; }
	    
    public void init()
        {
        // The superclass builds the editor from getEditorName(), which gives "AxisCustomizer" for
        // this class. The attach page is then placed above it.
        super.init();

        // set up a tool tip - every time you add a property 
        // sheet to a TabbedPropertyPage you should add a tool
        // tip if the property sheet title is inadequate 
        setToolTipText(getPageTitle());
        
        attach = new AxisAttachPage();
        attach.init();
        // Now add it to this panel.
        controls.add(attach, "North");
        }

    public static void main(String args[])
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
        
        JCAxisDialog pane = new JCAxisDialog();
        pane.setBackground(Color.lightGray);
        pane.init();
        pane.setObject(new JCAxis());
        frame.getContentPane().add(pane);
        frame.pack();
        
        Dimension d = pane.getPreferredSize();
        frame.setSize(d.width + 200, d.height + 100);
        
        frame.show();
    }

    /**
     * Set the model the axis is attached to.
     * Null values are ignored.
     */
    public void setModel(Object o)
    { 
        if(o == null)
            return;
        model = o;
        // attach is created in init, so setModel must be called after init.
        attach.setModel(o);
    }

    /**
     * Set the object been viewed.
     * This only accepts JCAxis objects to edit.
     */
    public void setObject(Object o)
    { 
        if(o == null)
            return;
        // Objects other than JCAxis are ignored. Both sub-pages are updated, so init must have run
        // first.
        if(o instanceof JCAxis)
        {
            axis = (JCAxis)o;
            // set the model in those property sheets that need it
            attach.setObject(o);
            editor.setObject(o);
        }
    }
}
