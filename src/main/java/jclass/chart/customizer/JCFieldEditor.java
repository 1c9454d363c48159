/*
 * Text field that acts as a property editor whose value is its own text. Pressing Enter fires a
 * property change with that text to listeners held in a vector that is created on first
 * registration and copied before each dispatch. JCDoubleEditor builds on it, overriding value
 * reading, writing and the Enter handler.
 */
package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCTextField;

public class JCFieldEditor
    extends JCTextField
    implements JCActionListener, PropertyEditor
{

    private Vector listeners;

    public JCFieldEditor()
    {
        this("", 8);
    }

    public JCFieldEditor(String text, int colCount)
    {
        // Registers itself, so Enter in the field reaches actionPerformed.
        super(text, colCount);
        addActionListener(this);
    }

    public void actionPerformed(JCActionEvent e)
    {
        // Old value null means listeners hear every Enter, even with unchanged text.
        firePropertyChange("", null, getValue());
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if(listeners == null)
            listeners = new Vector();
        listeners.addElement(listener);
    }

    /**
     * Skips when a non-null old value equals the new one; copying under the lock lets listeners
     * change registration during dispatch.
     */
    public void firePropertyChange(String name, Object oldVal, Object newVal)
    {
        if(oldVal != null && oldVal.equals(newVal))
            return;
        Vector l;
        synchronized(this)
        {
            if(listeners == null)
                return;
            l = (Vector)listeners.clone();
        }
        JCPropertyChangeEvent e = new JCPropertyChangeEvent(this, name, oldVal, newVal);
        for(int i = 0; i < l.size(); i++)
            ((PropertyChangeListener)l.elementAt(i)).propertyChange(e);

    }

    public String getAsText()
    {
        return getText();
    }

    public Component getCustomEditor()
    {
        return null;
    }

    /**
     * Returns the raw text without quotes.
     */
    public String getJavaInitializationString()
    {
        return getAsText();
    }

    public String[] getTags()
    {
        return null;
    }

    public Object getValue()
    {
        return getText();
    }

    public boolean isPaintable()
    {
        return false;
    }

    public void paintValue(Graphics gfx, Rectangle box)
    {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if(listeners == null)
            return;
        listeners.removeElement(listener);
    }

    public void setAsText(String text)
        throws IllegalArgumentException
    {
        setValue(text);
    }

    /**
     * Null clears the field; non-String values are ignored.
     */
    public void setValue(Object object)
    {
        if(object == null)
            setText("");
        else
        if(object instanceof String)
            setText((String)object);
    }

    public boolean supportsCustomEditor()
    {
        return false;
    }

}
