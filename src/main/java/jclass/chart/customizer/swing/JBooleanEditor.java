package jclass.chart.customizer.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.JCheckBox;

/**
   A check box that serves as a property editor for boolean properties.
    It is up to the using property page to access its property.
 */
 
public class JBooleanEditor extends JCheckBox
    implements ItemListener, PropertyEditor
    {
    /**
     * Created lazily on the first addPropertyChangeListener, so it stays null while nobody
     * listens.
     */
    protected PropertyChangeSupport listeners = null;
    
    /**
     * Create a JBooleanEditor editor.
     */
     public JBooleanEditor()
     { this(new String("")); }

    /**
     * Create a JBooleanEditor editor with the specified label.
     */
     public JBooleanEditor(String s)
     { super(s, null);
       // Listening to itself means both user clicks and programmatic setSelected calls are
       // reported as property changes.
       addItemListener(this); 
     }

    /**
     * Notify the object that the value has changed.
     */
    public void addPropertyChangeListener(PropertyChangeListener l)
        {
        if(listeners == null)
            {
            listeners = new PropertyChangeSupport(this);
            }
        listeners.addPropertyChangeListener(l);
        }
    
    /**
     * This editor returns a string containing either
     * "true" or "false" depending on the state of this
     * JBooleanEditor.
     */
    public String getAsText()
        { return getJavaInitializationString(); }
   
    /**
     * This editor does not supply a custom editor. 
     */
    public Component getCustomEditor()
        { return null; }
   
    /**
     * This editor returns a string containing either
     * "true" or "false" depending on the state of this
     * JBooleanEditor.
     */
    public String getJavaInitializationString()
        {
        if(isSelected()) return "true";
        return "false";
        }
   
    /**
     * This editor does not provide any editor strings since it
     * returns only Boolean values.
     */
    public String[] getTags()
        { return null; }
   
    /**
     * Get the value for the selection. Returns a new Boolean
     * with the current value.
     */
    public Object getValue()
        { return new Boolean(isSelected()); }
   
    /**
     * This editor does not support paining.
     */
    public boolean isPaintable()
        { return false; }
   
    public void itemStateChanged(ItemEvent e)
        {
        JCheckBox box = (JCheckBox)e.getSource();
        boolean state = box.isSelected();
        // The old value is taken as the inverse of the new state. Because the two always differ,
        // PropertyChangeSupport always fires. The property name is empty.
        if(listeners != null) listeners.firePropertyChange("", new Boolean(!state), new Boolean(state));
        }

    /**
     * This editor does not do anything since paining is not
     * supported.
     * @param gfx Graphics to paint into.
     * @param box Rectangle to paint into.
     */
    public void paintValue(Graphics gfx, Rectangle box) 
        {    }
   
    
    /**
     * Stop targeting a listener to change events on this object.
     */
    public void removePropertyChangeListener(PropertyChangeListener l)
        {
        // Removing a listener before any was added does nothing.
        if(listeners == null)
            {
            return;
            }
        listeners.removePropertyChangeListener(l);
        }
   
    
    /**
     * Initialize the state of this editor from a string.
     * If the string contains the text "true" then the checkbox
     * is set to the on (true) state.
     */
    public void setAsText(String s)
        throws IllegalArgumentException
        {
        // setValue never throws, so this never raises IllegalArgumentException.
        setValue(s);
        }
   
    
    /**
     * Initialize the value of this editor from the corresponding
     * value. No type translation is performed if the types
     * are not the same. However, if the value is an Integer,
     * it interprets the number as a boolean, with non-zero being
     * true and zero being false. A String containing "true" or "1"
     * is interpreted as true, any other String as false.
     */
    public void setValue(Object v)
        {
        if ( v instanceof Boolean)
            {
            boolean i = ((Boolean)v).booleanValue();
            // setSelected is called only on a real change, so setting the current value fires no
            // event.
            if ( i != isSelected())
                setSelected(i);
            }
        else if ( v instanceof Integer)
            {
            boolean i = ((Integer)v).intValue() != 0;
            if ( i != isSelected())
                setSelected(i);
            }
        else if ( v instanceof String)
            {
             boolean i;
             String s = (String)v;
             // This is a substring test. For example, "10" and "untrue" both count as true because
             // they contain "1" or "true". A null or any other type leaves the state unchanged.
             if ( s.indexOf("true") >= 0 || s.indexOf("1") >= 0 )
               i = true;
             else if ( s.indexOf("false") >= 0 || s.indexOf("0") >= 0)
                i = false;
             else
                i = false; // defaults to false value.
            if ( i != isSelected())
                setSelected(i);
            }
        }
   
    /**
     * This editor does not support custom editors, so this method
     * always returns false.
     */
    public boolean supportsCustomEditor()
        { return false; }
    }
