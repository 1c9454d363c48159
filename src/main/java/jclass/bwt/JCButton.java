package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Vector;

import jclass.base.Border;

/**
 * A push button with a String, JCString or Image label. It looks pressed while the mouse is held
 * down on it, and fires a JCActionEvent when the mouse is released inside it.
 */
public class JCButton extends JCLabel
{
    Vector action_listeners = new Vector();
    boolean armed, pressed;

    public JCButton(Object label) {
	super(label);
	insets = new Insets(2, 4, 2, 4);
	shadow_type = Border.OUT;
	shadow_thickness = 2;
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void addActionListener(JCActionListener l) {
	action_listeners.addElement(l);
    }

    public void removeActionListener(JCActionListener l) {
	action_listeners.removeElement(l);
    }

    /** Tells the action listeners that the button was activated. */
    protected void fireAction() {
	JCActionEvent ev = new JCActionEvent(this);
	// A copy is walked, so listeners may add or remove listeners while being called.
	Vector v = (Vector) action_listeners.clone();
	for (int i = 0; i < v.size(); i++)
	    ((JCActionListener) v.elementAt(i)).actionPerformed(ev);
    }

    /** Called on a click; a plain button fires its action. */
    protected void clicked() {
	fireAction();
    }

    protected void processMouseEvent(MouseEvent e) {
	// Listeners registered the AWT way still hear events when the button is disabled.
	super.processMouseEvent(e);
	if (!isEnabled())
	    return;
	switch (e.getID()) {
	case MouseEvent.MOUSE_PRESSED:
	    // pressed means the mouse is held down. armed means it is held down and the pointer is
	    // inside.
	    pressed = armed = true;
	    repaint();
	    break;
	case MouseEvent.MOUSE_RELEASED:
	    // armed is read before it is cleared. Releasing after dragging out is not a click.
	    boolean fire = armed;
	    pressed = armed = false;
	    repaint();
	    if (fire)
		clicked();
	    break;
	case MouseEvent.MOUSE_ENTERED:
	    // Moving back in while still held arms the button again.
	    if (pressed) {
		armed = true;
		repaint();
	    }
	    break;
	case MouseEvent.MOUSE_EXITED:
	    if (armed) {
		armed = false;
		repaint();
	    }
	    break;
	}
    }

    protected void drawBorder(Graphics g, int x, int y, int w, int h, Color bg) {
	// Only an OUT border flips to IN while armed. Other shadow types draw unchanged.
	Border.draw(g, armed && shadow_type == Border.OUT ? Border.IN : shadow_type,
		    shadow_thickness, x, y, w, h, bg, getForeground());
    }
}
