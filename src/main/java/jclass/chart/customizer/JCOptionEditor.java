/*
 * Turns a combo box into a PropertyEditor whose display strings are paired by index with an array
 * of values. getValue maps the selected index, or the typed text when nothing is selected, to the
 * value at that position; setValue goes the other way, selecting an entry by a case-insensitive
 * name or by value identity and otherwise just showing the argument's text. Each selection the box
 * reports to itself through itemStateChanged is passed on as a property change carrying the new
 * value, delivered to a copy of the listener list.
 */
package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import jclass.bwt.JCComboBox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;

/**
* A JCComboBox setup to act as a PropertyEditor.
* This is overkill because there are better EnumPropertyEditorSupports
* via the JCEnumPropertyEditors. But for now it serves as an example
* of how a 'component' can be built from a simpler ability. This
* is especially convenient in Composit Editor situations
*
*/
public class JCOptionEditor extends JCComboBox  implements 
            JCItemListener, 
            PropertyEditor {
    
    /*****************************************************************************
    *                                                                            *
    * Data members                                                               *
    *                                                                            *
    *****************************************************************************/
        
    private Object[]    itemValues;
    /**
     * Created lazily by the first addPropertyChangeListener; null means no listeners, and firing
     * then returns at once.
     */
    private Vector      listeners;
    
    
    /*****************************************************************************
    *                                                                            *
    * Constructors                                                               *
    *                                                                            *
    *****************************************************************************/
    
    public JCOptionEditor() {
        this(null, null, null);
    }
    
    
    /**
     * items and value are parallel arrays: the display string at index i stands for value[i].
     */
    public JCOptionEditor(String [] items, Object [] value, String initial)  {
        
        super(items, initial);
        // Runs after the superclass has stored the items, to keep the values and set the visible
        // row count.
        setItems(items, value);
        
        // The editor listens to itself so each selection turns into a property change event.
        addItemListener(this);
        
        getButton().setInsets(new Insets(0,2,0,2));
        getTextField().setInsets(new Insets(2,2,2,0));
    }
    
    
    /*****************************************************************************
    *                                                                            *
    * Methods
    *                                                                            *
    *****************************************************************************/
    

    public void addPropertyChangeListener(PropertyChangeListener value)  {
        if (listeners == null) {
        listeners = new Vector();
        }
        listeners.addElement(value);
    }
    
    
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        // Equal old and new values fire nothing; itemStateChanged passes a null old value, so its
        // events always go out.
        if(oldValue != null && oldValue.equals(newValue)) {
            return;
        }
            
        Vector targets = null;
        
        synchronized(this) {
        if(listeners == null) {
            return;
        }
        // Firing walks a copy, so listeners added or removed while handling the event do not
        // disturb this loop.
        targets = (Vector)listeners.clone();
        }
        
        JCPropertyChangeEvent evt = new JCPropertyChangeEvent(this, propertyName, oldValue, newValue);
        for(int i=0; i<targets.size(); i++) {
            ((PropertyChangeListener)targets.elementAt(i)).propertyChange(evt);
        }
    }
    
	
    public String getAsText ()  {
        
        // Returns the selected display string, not a Java expression.
        return getJavaInitializationString();
    }
    
    
    public Component getCustomEditor ()  {
        
        return null;
    }
    
    
    public String getJavaInitializationString ()  {
        
        return getSelectedItem();
    }
    
    
    public String [] getTags ()  {
        
        return getItems();
    }
    
    
    /**
    * Return associated value of selected item.
    * If there are no itemValues then this returns null.
    *@return Object    associated value
    */
    public Object getValue () {
        
        int index = getSelectedIndex();
        
        // With no selection, the typed text is matched against the display strings instead,
        // ignoring case.
        if(index < 0)
            index = indexOf(getText());
        
        if(index >= 0 ) {
            // The catch covers null itemValues and values shorter than items: with items
            // {"Yes","No"} and values {TRUE}, selecting "No" reaches index 1 and returns null.
            try {
                return itemValues[index];
            } catch(Exception e)  {}
        }
        
        return null;
    }
    
    
    public int indexOf (Object item)  {
        
        if(itemValues != null) {
            for(int i=0; i<itemValues.length; i++)  {
                // Matching is by identity, so an equal but distinct object is not found and yields
                // -1.
                if(itemValues[i] == item) {   /* by default, by reference */
                    return i;
                }
            }
        } else {
            return -1;
        }
        
        return -1;
    }
    
    
    public int indexOf (String item)  {
        
        for(int i=0; i<getItemCount(); i++)  {
            // Comparison ignores case, so "right" finds an item "Right".
            if(item.equalsIgnoreCase((String)getItem(i))) {
                return i;
            }
        }
        
        return -1;
    }
    
    
    public boolean isPaintable ()  {
        
        return false;
    }
    
    
    public void itemStateChanged(JCItemEvent e)  {
        
        // ignore deselection events
        if(e.getStateChange() == 2) return;
        
        firePropertyChange("", null, getValue());
    }
    
    
    /**
     * Does nothing, matching isPaintable returning false.
     */
    public void paintValue(Graphics gfx, Rectangle box)  {
        
        return;
    }
    
    
    public void removePropertyChangeListener(PropertyChangeListener value) {
        if(listeners == null) {
            return;
        }
        listeners.removeElement(value);
    }
    
	
    public void setAsText(String value) throws IllegalArgumentException  {
        
        // The text goes to setValue as a String, so it is matched against the display names, not
        // the values.
        setValue(value);
    }
    
    
    public void setItems(String items[], Object values[])  {
        
        super.setItems(items);
        
        itemValues  = values;
        
        if(items == null) {
            setVisibleRows(1);
        } else {
            // At most four rows are shown: ten items give 4 rows, two items give 2.
            setVisibleRows(Math.min(items.length, 4));
        }
    }
    
    
    public void setValue(Object arg) {
        
        boolean handled = false;
        
        if(arg == null) {
            // null clears the text but leaves the current selection as it was.
            setText("");
            return;
        }
        
        if(arg instanceof String)  {
            
            int index = indexOf((String)arg);
            int curr  = getSelectedIndex();
            
            // A name already selected leaves handled false, so the text below is reset to the
            // argument's own spelling.
            if(index >= 0 && index != curr) {
                select(index);
                handled = true;
            }
        } else if (arg instanceof Object) {
            int index = indexOf(arg);
            int curr  = getSelectedIndex();
            
            if(index >= 0) {
                if(index != curr)
                    select(index);
                handled = true;
            }
        }
        
        // An unmatched argument is still shown as text, without changing the selection.
        if(!handled)
            setText(String.valueOf(arg));
        
        // hilight the left side of arg's text
        getTextField().showPosition(0);
    }
    
	
    public boolean supportsCustomEditor ()  {
        
        return false;
    }    
}
