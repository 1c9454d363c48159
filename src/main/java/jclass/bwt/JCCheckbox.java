package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A check box: an indicator followed by a label. Its state is 0 when off and non-zero when on.
 * In a one-of-many JCCheckboxGroup it is drawn as a radio button, and turning it on turns the
 * group's other boxes off. Only the user's clicks, and setState(state, true), fire item events.
 */
public class JCCheckbox extends JCLabel
{
    static final int INDICATOR = 12, SPACING = 4;

    int state;
    JCCheckboxGroup group;
    Vector item_listeners = new Vector();

    public JCCheckbox(Object label) {
	this(label, null, null);
    }

    /**
     * Creates a box with the given state, added to the group (which may be null).
     */
    public JCCheckbox(Object label, int state, JCCheckboxGroup group) {
	// The group is joined before state is assigned directly. An "on" box built this way turns no
	// other box off and fires nothing.
	this(label, null, group);
	this.state = state;
    }

    /**
     * Creates a box with the given user data, added to the group (which may be null).
     */
    public JCCheckbox(Object label, Object userData, JCCheckboxGroup group) {
	super(label);
	alignment = MIDDLELEFT;
	user_data = userData;
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	// Adding to the group goes through its addImpl, which calls manage() and sets this box's
	// group.
	if (group != null)
	    group.add(this);
    }

    /**
     * Makes a group holding one box per label, whose user data is the matching entry of userData.
     * @param oneOfMany whether at most one box of the group is on at a time
     */
    public static JCCheckboxGroup makeGroup(Object[] labels, int[] userData, boolean oneOfMany) {
	JCCheckboxGroup g = new JCCheckboxGroup(null);
	g.one_of_many = oneOfMany;
	for (int i = 0; i < labels.length; i++)
	    new JCCheckbox(labels[i], new Integer(userData[i]), g);
	return g;
    }

    public JCCheckboxGroup getCheckboxGroup() {
	return group;
    }

    public int getState() {
	return state;
    }

    /** Sets the state without firing events. */
    public void setState(int state) {
	setState(state, false);
    }

    /**
     * Sets the state. Turning on a box of a one-of-many group turns the others off.
     * @param notify whether item events are fired for the boxes that change
     */
    public void setState(int state, boolean notify) {
	// Other boxes are turned off first, with the same notify flag. Their DESELECTED events
	// therefore come before this box's SELECTED.
	if (state != 0 && radio()) {
	    for (int i = 0; i < group.numCheckboxes(); i++) {
		JCCheckbox b = group.getCheckbox(i);
		// Only boxes that are on are touched, so the recursive calls never reach this loop again.
		if (b != this && b.state != 0)
		    b.setState(0, notify);
	    }
	}
	// Only the on/off change counts. Going from 1 to 2 is stored but fires no event.
	boolean changed = (this.state != 0) != (state != 0);
	this.state = state;
	repaint();
	if (notify && changed)
	    fireItem();
    }

    boolean radio() {
	return group != null && group.one_of_many;
    }

    public void addItemListener(JCItemListener l) {
	item_listeners.addElement(l);
    }

    public void removeItemListener(JCItemListener l) {
	item_listeners.removeElement(l);
    }

    /** Tells the box's listeners, then its group's, of the current state. */
    void fireItem() {
	// The event item is the label text.
	JCItemEvent ev = new JCItemEvent(this, getText(),
					 state != 0 ? JCItemEvent.SELECTED : JCItemEvent.DESELECTED);
	// The box's own listeners hear the event first, then the group's listeners as they are at
	// firing time.
	Vector v = (Vector) item_listeners.clone();
	if (group != null)
	    for (int i = 0; i < group.item_listeners.size(); i++)
		v.addElement(group.item_listeners.elementAt(i));
	for (int i = 0; i < v.size(); i++)
	    ((JCItemListener) v.elementAt(i)).itemStateChanged(ev);
    }

    protected void processMouseEvent(MouseEvent e) {
	super.processMouseEvent(e);
	if (e.getID() != MouseEvent.MOUSE_CLICKED || !isEnabled())
	    return;
	// Clicking a radio box that is already on does nothing, so a click never leaves a one-of-many
	// group with none on.
	if (radio()) {
	    if (state == 0)
		setState(1, true);
	}
	else
	    setState(state == 0 ? 1 : 0, true);
    }

    protected Dimension getContentSize() {
	Dimension d = getLabelSize();
	return new Dimension(INDICATOR + SPACING + d.width, Math.max(INDICATOR, d.height));
    }

    protected void paintComponent(Graphics g, int x, int y, int w, int h) {
	Dimension d = getContentSize();
	// Alignment is read as row * 3 + column. For example, 5 gives column 2 and row 1: right and
	// middle.
	int col = alignment % 3, row = alignment / 3;
	x += (w - d.width) * col / 2;
	y += (h - d.height) * row / 2;
	int iy = y + (d.height - INDICATOR) / 2;
	// The indicator is white when enabled. Otherwise it takes the box's own background, or light
	// grey if it inherits one.
	g.setColor(isEnabled() ? Color.white : getBackground() == null ? Color.lightGray : getBackground());
	Color fg = textColor();
	if (radio()) {
	    g.fillOval(x, iy, INDICATOR, INDICATOR);
	    g.setColor(fg);
	    g.drawOval(x, iy, INDICATOR - 1, INDICATOR - 1);
	    if (state != 0)
		g.fillOval(x + 3, iy + 3, INDICATOR - 6, INDICATOR - 6);
	}
	else {
	    g.fillRect(x, iy, INDICATOR, INDICATOR);
	    g.setColor(fg);
	    g.drawRect(x, iy, INDICATOR - 1, INDICATOR - 1);
	    if (state != 0) {
		// Each stroke is drawn twice, one pixel lower, so the check mark is two pixels thick.
		g.drawLine(x + 3, iy + 5, x + 5, iy + 8);
		g.drawLine(x + 5, iy + 8, x + 9, iy + 3);
		g.drawLine(x + 3, iy + 6, x + 5, iy + 9);
		g.drawLine(x + 5, iy + 9, x + 9, iy + 4);
	    }
	}
	Dimension ld = getLabelSize();
	paintLabel(g, x + INDICATOR + SPACING, y + (d.height - ld.height) / 2, ld.width);
    }
}
