/*
 * Adapts a checkbox to the bean PropertyEditor contract: its state (0 off, nonzero on) is the
 * value, setValue and setAsText map Boolean, Integer or String input onto that state, and each
 * toggle reported through itemStateChanged is passed on to registered listeners as a change event.
 */
package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import jclass.bwt.JCCheckbox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;

/*
*An property editor for boolean values, OR JCCheckbox values!
*/
public class JCBooleanEditor
        extends JCCheckbox
        implements JCItemListener, PropertyEditor {
/**
 * Created on the first addPropertyChangeListener call; while it is null, firing and removal return
 * early.
 */
private Vector listeners;
public JCBooleanEditor() {
    this(new String(""));
   }
public JCBooleanEditor(Object label) {
    super(label, null, null);
    // Listens to itself so user clicks become property change events.
    addItemListener(this);
    }
/*
*implementation of PropertyEditor
*/
public void addPropertyChangeListener(PropertyChangeListener l) {
    if (listeners == null) {
        listeners = new Vector();
        }
    listeners.addElement(l);
    }
public void firePropertyChange(String name, Object old, Object v) {
    // A null old value always fires; equal old and new values are suppressed.
    if (old != null && old.equals(v)) return;

    Vector targets;
    //work on a copy so listeners can be added or removed while firing
    synchronized(this) {
        if (listeners == null) return;
        targets = (Vector) listeners.clone();
        }
    JCPropertyChangeEvent evt = new JCPropertyChangeEvent(this, name, old, v);
    for (int i = 0; i < targets.size(); i++) {
        PropertyChangeListener target =
            (PropertyChangeListener) targets.elementAt(i);
        target.propertyChange(evt);
        }
    }
public String getAsText() {
    return getJavaInitializationString();
    }
public Component getCustomEditor() {
    return null;
    }
public String getJavaInitializationString() {
    if (getState() == 0)
        return "false";
    return "true";
    }
public String[] getTags() {
    return null;
    }
public Object getValue() {
   // Any nonzero state reads as true, so a state of 2 set through an Integer yields true.
   return new Boolean(getState() != 0);
    }
public boolean isPaintable() {
   return false;
   }
/*
*implementation of JCItemListener
*updates the corresponding property
*/
public void itemStateChanged(JCItemEvent e) {
    boolean v = ((JCCheckbox) e.getSource()).getState() != 0;
    // The old value is always the negation of the new one, so the equality check in
    // firePropertyChange never suppresses this event.
    firePropertyChange("", new Boolean(!v), new Boolean(v));
    }
public void paintValue(Graphics gfx, Rectangle is) {
    }
public void removePropertyChangeListener(PropertyChangeListener l) {
    if (listeners == null) return;
    listeners.removeElement(l);
    }
public void setAsText(String p0) throws IllegalArgumentException {
    setValue(p0);
    }
/*
*incoming setValue()
*/
public void setValue(Object value) {
    if (value instanceof Boolean) {
        int state = ((Boolean)value).booleanValue() ? 1 : 0;
        if (state != getState()) setState(state);
        }
    else if(value instanceof Integer) {
        // The integer is applied as given, so values other than 0 and 1 can be stored.
        int state = ((Integer)value).intValue();
        if (state != getState()) setState(state);
        }
    else if(value instanceof String) {
        String text = (String)value;
        // A text holding a false marker clears the state only when it holds no true marker:
        // "false" gives 0, while "10" holds both "1" and "0" and leaves the state as it was.
        if(text.indexOf("false") >= 0 || text.indexOf("0") >= 0) {
            if((text.indexOf("true") < 0) && text.indexOf("1") < 0) {
                int state = 0;

                if(state != getState())
                    setState(state);
            }
        }
        else {
            // Any text without "false" or "0", such as "yes", turns the state on.
            int state = 1;

            if(state != getState())
                setState(state);
        }
    }

}
public boolean supportsCustomEditor() {
   return false;
   }
}
