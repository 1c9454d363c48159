/*
 * Edits an int through one spin box. Enter in its text field or a move of its scroll bar updates
 * the box and sends listeners the new Integer. setValue moves the box from code, and the
 * settingValue flag keeps the adjustment that follows from being reported as an edit. getValue,
 * getAsText and getJavaInitializationString all read the current value back from the spin box.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.JFrame;

/**
 * The JIntegerEditor component.
 *
 */

public class JIntegerEditor extends JPropertyPage
			 implements AdjustmentListener, ActionListener, PropertyEditor
{

/**
 * The spin box is the only store of the value; nothing is cached elsewhere.
 */
protected JSpinBox 	box		= null;
protected PropertyChangeSupport listeners = null;
// Set while setValue moves the spin box, whose scroll bar then reports an adjustment that is no edit.
private boolean settingValue = false;

public JIntegerEditor() {
    this(0);
}
/**
 * The given value is the initial value of the spin box.
 */
public JIntegerEditor(int value) {

    super.init();
    setToolTipText(getPageTitle());

    setLayout(new GridLayout(1,1));
    box = new JSpinBox(value);
    box.getScrollBar().addAdjustmentListener( this );
    box.getTextField().addActionListener( this );
    add(box);
}

//------------------------------------
// ActionListener Implementation
//------------------------------------
public void actionPerformed(ActionEvent event) {
    if (event != null && event.getSource() == box.getTextField()) {
	// Listeners receive the spin box's integer after it takes the typed text, not the raw text
	// itself.
	box.setTextValue( event.getActionCommand() );
	if (listeners != null) {
	    // With a null old value, PropertyChangeSupport fires even when the number is unchanged.
	    listeners.firePropertyChange("", null, new Integer(box.getIntValue()));
	}
    }
}

public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (listeners == null)
	listeners = new PropertyChangeSupport(this);
    listeners.addPropertyChangeListener(listener);
}

//------------------------------------
// AdjustmentListener Implementation
//------------------------------------
public void adjustmentValueChanged(AdjustmentEvent event) {
    if (event != null && event.getSource() == box.getScrollBar()) {
	// The box is updated on every adjustment, but listeners hear of it only when the move did not
	// come from setValue.
	box.setIntValue( event.getValue() );
    	if (listeners != null && !settingValue) {
	    listeners.firePropertyChange("", null, new Integer(event.getValue()));
	}
    }
}

//------------------------------------
// PropertyEditor Implementation
//------------------------------------
public String getAsText() {
    return box.getTextValue();
}

public Component getCustomEditor() {
    return null;
}

public String getJavaInitializationString() {
  // The text value doubles as the Java source for the value; for example, 42 gives "42".
  return getAsText();
}

public static String getPageName() { return( "JIntegerEditor" ); 	    }

public static String getPageTitle(){ 
    return( JCustomizerBundle.string("jclass.chart.customizer.swing.Key131") );	
}

public String[] getTags() {
    return null;
}

public Object getValue() {
  return new Integer( box.getIntValue() );
}

public boolean isPaintable() {
    return false;
}

//------------------------------------
// Main Example (unit test)
//------------------------------------
public static void main(String args[]) { 
    JFrame frame;
    try { frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance(); }
    catch(Exception e) { System.out.println(e); frame = new JFrame(); }
    frame.setTitle(getPageTitle());

    JIntegerEditor example  = new JIntegerEditor();
    example.setBackground(Color.lightGray);
    example.init();
    frame.getContentPane().add(example);
    
    frame.pack();
    Dimension d = example.getPreferredSize();
    frame.setSize(d.width + 200, d.height + 100);
    frame.show();
}

public void paintValue(Graphics gfx, Rectangle box) {
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (listeners == null)
	return;
    listeners.removePropertyChangeListener(listener);
}

public void setAsText(String text) throws IllegalArgumentException {
   // Unlike the text field and scroll bar paths, this sets the text without notifying listeners.
   box.setTextValue( text );
}

public void setBackground(Color c) {
    if (box != null)
	box.setBackground(c);
}

/**
 * Both limits are passed straight to the spin box.
 */
public void setMaximum(int value) {  box.setMaximum(value); }

public void setMinimum(int value) {  box.setMinimum(value); }

public void setValue(Object value) {
    if (value instanceof Integer) {
	int newValue = ((Integer) value).intValue();
	// Skipping an equal value avoids a needless adjustment. The flag is raised only around
	// setIntValue, so adjustments from user edits still fire.
	if (newValue != box.getIntValue()) {
		settingValue = true;
		box.setIntValue(newValue);
		settingValue = false;
	}
    }
}

public boolean supportsCustomEditor() {
    return false;
}

} // End of class JIntegerEditor
