package jclass.bwt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import jclass.base.Border;

/**
 * The base of the painted widgets. From the outside in, a component has a highlight ring
 * (drawn when it has the focus), a shadow border of a jclass.base.Border type, its insets and
 * then its content, which subclasses paint in paintComponent.
 */
public abstract class JCComponent extends Canvas
{
    Insets insets = new Insets(2, 2, 2, 2);
    Object user_data;
    int highlight_thickness = 0;
    int shadow_type = Border.NONE;
    int shadow_thickness = 0;
    /**
     * -999 is the sentinel for "use the computed size".
     */
    int pref_width = -999, pref_height = -999;
    Color background;

    public JCComponent() {
	// Enabling focus events runs processFocusEvent even when no focus listener is registered.
	enableEvents(java.awt.AWTEvent.FOCUS_EVENT_MASK);
    }

    /** Sets the margin between the border and the content. */
    public void setInsets(Insets insets) {
	// A copy is stored, and getInsets returns a copy. Callers can never change the margin through
	// a shared Insets.
	this.insets = (Insets) insets.clone();
	invalidate();
	repaint();
    }

    public Insets getInsets() {
	return (Insets) insets.clone();
    }

    public Object getUserData() {
	return user_data;
    }

    public void setUserData(Object data) {
	user_data = data;
    }

    /** The user data as an int, or -1 if it is not a number. */
    public int getUserDataInt() {
	// Real user data of -1 cannot be told apart from "not a number".
	return user_data instanceof Number ? ((Number) user_data).intValue() : -1;
    }

    /** The width of the focus ring. */
    public int getHighlightThickness() {
	return highlight_thickness;
    }

    public void setHighlightThickness(int t) {
	highlight_thickness = t;
	invalidate();
	repaint();
    }

    /** The width of the shadow border. */
    public int getBorderThickness() {
	// With no border type, the stored thickness is ignored.
	return shadow_type == Border.NONE ? 0 : shadow_thickness;
    }

    /** The shadow border type, one of the jclass.base.Border types. */
    public int getShadowType() {
	return shadow_type;
    }

    public void setShadowType(int type) {
	shadow_type = type;
	invalidate();
	repaint();
    }

    public int getShadowThickness() {
	return shadow_thickness;
    }

    public void setShadowThickness(int t) {
	shadow_thickness = t;
	invalidate();
	repaint();
    }

    /**
     * Sets the preferred size; -999 for a dimension keeps the computed value.
     */
    public void setPreferredSize(int w, int h) {
	pref_width = w;
	pref_height = h;
	invalidate();
    }

    /**
     * The background is kept here too, so that a null background ("inherit") reads back as null.
     */
    public void setBackground(Color c) {
	// The field holds only what was set here. super.getBackground still resolves the inherited
	// color for painting.
	background = c;
	super.setBackground(c);
	repaint();
    }

    /** The background set on this component, or null when it inherits its parent's. */
    public Color getBackground() {
	return background;
    }

    /** Repaints so the content is drawn in its enabled look. */
    public void enable() {
	// AWT's setEnabled goes through enable() and disable(), so these repaints cover it too.
	super.enable();
	repaint();
    }

    /** Repaints so the content is drawn greyed. */
    public void disable() {
	super.disable();
	repaint();
    }

    /** The size of the content, without insets, border and highlight. */
    protected abstract Dimension getContentSize();

    /** Paints the content into the given area. */
    protected abstract void paintComponent(Graphics g, int x, int y, int w, int h);

    /** The space taken by highlight and border on each side. */
    int frameWidth() {
	return highlight_thickness + getBorderThickness();
    }

    public Dimension preferredSize() {
	Dimension d = getContentSize();
	// The frame width counts on both sides. Content 50 wide, highlight 1, border 2 and insets 2 +
	// 2 give 50 + 6 + 4 = 60.
	int f = 2 * frameWidth();
	Dimension p = new Dimension(d.width + f + insets.left + insets.right,
				    d.height + f + insets.top + insets.bottom);
	// A set preferred width replaces the whole computed width, frame included.
	if (pref_width != -999)
	    p.width = pref_width;
	if (pref_height != -999)
	    p.height = pref_height;
	return p;
    }

    public Dimension minimumSize() {
	return preferredSize();
    }

    public void update(Graphics g) {
	// Skipping the clear avoids flicker, since paint fills the whole area itself.
	paint(g);
    }

    public void paint(Graphics g) {
	Dimension s = size();
	Color bg = super.getBackground();
	// Used when nothing resolves a background, for example before the component has a parent.
	if (bg == null)
	    bg = Color.lightGray;
	g.setColor(bg);
	g.fillRect(0, 0, s.width, s.height);
	int h = highlight_thickness;
	// The ring's space is always reserved, but it is drawn only while focused, as h nested
	// one-pixel rectangles.
	if (h > 0 && hasFocus()) {
	    g.setColor(Color.black);
	    for (int i = 0; i < h; i++)
		g.drawRect(i, i, s.width - 1 - 2 * i, s.height - 1 - 2 * i);
	}
	drawBorder(g, h, h, s.width - 2 * h, s.height - 2 * h, bg);
	int f = frameWidth();
	// The content area shrinks by frame and insets. It can become negative when the component is
	// smaller than those.
	paintComponent(g, f + insets.left, f + insets.top,
		       s.width - 2 * f - insets.left - insets.right,
		       s.height - 2 * f - insets.top - insets.bottom);
    }

    /** Draws the shadow border; subclasses with another shape override it. */
    protected void drawBorder(Graphics g, int x, int y, int w, int h, Color bg) {
	Border.draw(g, shadow_type, shadow_thickness, x, y, w, h, bg, getForeground());
    }

    protected void processFocusEvent(FocusEvent e) {
	super.processFocusEvent(e);
	// A focus change repaints only when there is a ring to show.
	if (highlight_thickness > 0)
	    repaint();
    }
}
