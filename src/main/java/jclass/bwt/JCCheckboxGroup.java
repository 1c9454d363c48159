package jclass.bwt;

import java.awt.Component;
import java.util.Vector;

/**
 * A titled container whose check boxes are, by default, one-of-many: every JCCheckbox added to
 * it joins the set. Its item listeners hear the member boxes' events.
 */
public class JCCheckboxGroup extends JCGroupBox
{
    Vector boxes = new Vector();
    Vector item_listeners = new Vector();
    /**
     * makeGroup sets this to its own argument.
     */
    boolean one_of_many = true;

    public JCCheckboxGroup(String title) {
	super(title);
    }

    /**
     * A box added to the container by any add() call becomes a member.
     */
    protected void addImpl(Component comp, Object constraints, int index) {
	super.addImpl(comp, constraints, index);
	if (comp instanceof JCCheckbox)
	    manage((JCCheckbox) comp);
    }

    /** Makes the box a member of the group; does nothing if it is one already. */
    public void manage(JCCheckbox box) {
	// Adding the same box twice leaves a single entry.
	if (!boxes.contains(box)) {
	    boxes.addElement(box);
	    box.group = this;
	    box.repaint();
	}
    }

    public int numCheckboxes() {
	return boxes.size();
    }

    public JCCheckbox getCheckbox(int i) {
	return (JCCheckbox) boxes.elementAt(i);
    }

    /** The first member box that is on, or null. */
    public JCCheckbox getCurrent() {
	// In a group that is not one-of-many, several boxes may be on. The lowest index wins.
	for (int i = 0; i < boxes.size(); i++)
	    if (getCheckbox(i).state != 0)
		return getCheckbox(i);
	return null;
    }

    /** Turns the box on and the others off, without firing events. */
    public void setCurrent(JCCheckbox box) {
	for (int i = 0; i < boxes.size(); i++)
	    getCheckbox(i).setState(getCheckbox(i) == box ? 1 : 0);
    }

    /** Makes current the box whose user data equals the value. */
    public void setValue(int value) {
	for (int i = 0; i < boxes.size(); i++)
	    if (getCheckbox(i).getUserDataInt() == value) {
		setCurrent(getCheckbox(i));
		return;
	    }
    }

    public void addItemListener(JCItemListener l) {
	item_listeners.addElement(l);
    }

    public void removeItemListener(JCItemListener l) {
	item_listeners.removeElement(l);
    }
}
