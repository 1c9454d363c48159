package jclass.bwt;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

/**
 * A text field with up and down arrows that step through a list of Strings. An arrow press
 * fires spinBoxChangeBegin with the value about to be shown, shows it unless a listener
 * vetoed the change, then fires spinBoxChangeEnd. Setting the text fires nothing.
 */
public class JCSpinBoxString extends JCContainer
{
    JCTextField text_field;
    JCButton increment_arrow, decrement_arrow;
    /**
     * With no strings, nextValue always returns null and the arrows do nothing.
     */
    String[] strings = new String[0];
    Vector spin_listeners = new Vector();

    public JCSpinBoxString(int columns) {
	setLayout(new BorderLayout());
	text_field = new JCTextField("", columns);
	add("Center", text_field);
	JCContainer arrows = new JCContainer();
	arrows.setLayout(new GridLayout(2, 1));
	increment_arrow = new ArrowButton(true);
	decrement_arrow = new ArrowButton(false);
	JCActionListener l = new JCActionListener() {
	    public void actionPerformed(JCActionEvent e) {
		spin(e.getSource() == increment_arrow ? 1 : -1);
	    }
	};
	increment_arrow.addActionListener(l);
	decrement_arrow.addActionListener(l);
	arrows.add(increment_arrow);
	arrows.add(decrement_arrow);
	add("East", arrows);
    }

    public JCTextField getTextField() {
	return text_field;
    }

    public JCButton getIncrementArrow() {
	return increment_arrow;
    }

    public JCButton getDecrementArrow() {
	return decrement_arrow;
    }

    /** The Strings the arrows step through. */
    public void setStringList(String[] list) {
	// A null list is kept as an empty one, so nextValue never meets a null array.
	strings = list != null ? list : new String[0];
    }

    public String getText() {
	return text_field.getText();
    }

    public void setText(String text) {
	text_field.setText(text);
    }

    public void addSpinBoxListener(JCSpinBoxListener l) {
	spin_listeners.addElement(l);
    }

    public void removeSpinBoxListener(JCSpinBoxListener l) {
	spin_listeners.removeElement(l);
    }

    /**
     * The value one step up (dir 1) or down (dir -1) from the shown one, or null at the end.
     */
    Object nextValue(int dir) {
	int i = -1;
	// If the list holds duplicates, the last equal entry is taken as the current one.
	for (int j = 0; j < strings.length; j++)
	    if (strings[j].equals(getText()))
		i = j;
	// Text not in the list starts at the first entry going up and the last going down. With {a, b,
	// c} and text "x", up shows "a" and down shows "c".
	i = i < 0 ? (dir > 0 ? 0 : strings.length - 1) : i + dir;
	// Past either end there is no value; the list does not wrap.
	return i >= 0 && i < strings.length ? strings[i] : null;
    }

    /** Shows the value. */
    void showValue(Object value) {
	setText((String) value);
    }

    /** Steps the value as the user asked, telling the listeners. */
    void spin(int dir) {
	Object value = nextValue(dir);
	if (value == null)
	    return;
	JCSpinBoxEvent ev = new JCSpinBoxEvent(this, value);
	// A copy, so a listener may add or remove listeners while being called.
	Vector v = (Vector) spin_listeners.clone();
	for (int i = 0; i < v.size(); i++)
	    ((JCSpinBoxListener) v.elementAt(i)).spinBoxChangeBegin(ev);
	// Begin reaches every listener even after a veto, and End is fired whether or not the value
	// was shown.
	if (ev.getAllowChange())
	    showValue(value);
	for (int i = 0; i < v.size(); i++)
	    ((JCSpinBoxListener) v.elementAt(i)).spinBoxChangeEnd(ev);
    }
}
