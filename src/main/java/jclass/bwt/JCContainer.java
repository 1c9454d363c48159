package jclass.bwt;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * The base of the bwt containers. It has settable insets, paints its decoration in
 * paintInterior before its children, and passes enable() and disable() on to its children.
 */
public class JCContainer extends Panel
{
    /**
     * The insets are kept as a private copy and handed out only as copies, so no caller can change
     * the layout by mutating an Insets object.
     */
    Insets insets = new Insets(0, 0, 0, 0);

    public JCContainer() {
	super();
    }

    public void setInsets(Insets insets) {
	// Copies the argument so later changes to the caller's object do not move the children;
	// invalidate makes the next layout use the new insets.
	this.insets = (Insets) insets.clone();
	invalidate();
    }

    public Insets getInsets() {
	return (Insets) insets.clone();
    }

    /**
     * Paints the container's own decoration; does nothing by default.
     */
    public void paintInterior(Graphics g) {
    }

    public void paint(Graphics g) {
	// The decoration is painted first so the children draw on top of it.
	paintInterior(g);
	super.paint(g);
    }

    public void enable() {
	super.enable();
	// Children are enabled and disabled along with the container.
	Component[] c = getComponents();
	for (int i = 0; i < c.length; i++)
	    c[i].enable();
    }

    public void disable() {
	super.disable();
	Component[] c = getComponents();
	for (int i = 0; i < c.length; i++)
	    c[i].disable();
    }
}
