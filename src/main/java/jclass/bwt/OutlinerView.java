/*
 * Draws a JCOutliner's visible rows and turns mouse presses and keys into outliner actions. Rows
 * come from outliner.rows, starting at the index held by outliner.scrollbar; each is rowHeight()
 * tall and indented by its level. Painting and hit-testing share rowHeight and indent, so a
 * pressed point maps back to the painted row. Clicking a folder's box or pressing plus or minus
 * toggles it; double-clicking a leaf or pressing Enter fires the outliner's action.
 */
package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * The component of a JCOutliner that draws its rows and takes the mouse and keys.
 */
class OutlinerView extends JCComponent
{
    static final int BOX = 9;

    JCOutliner outliner;

    OutlinerView(JCOutliner outliner) {
	this.outliner = outliner;
	highlight_thickness = 1;
	shadow_type = jclass.base.Border.IN;
	shadow_thickness = 2;
	enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    }

    FontMetrics metrics() {
	return getFontMetrics(getFont() != null ? getFont() : JCLabel.DEFAULT_FONT);
    }

    int rowHeight() {
	// Uses node_height when positive, else the font height but at least BOX + 2 so the box fits;
	// spacing is added either way. Example: font height 8, spacing 2 gives max(8, 11) + 2 = 13.
	int h = outliner.node_height > 0 ? outliner.node_height : Math.max(metrics().getHeight(), BOX + 2);
	return h + outliner.spacing;
    }

    /** The number of rows that fit in the view. */
    int visibleRows() {
	int f = frameWidth();
	// Clamped at 0 so a view shorter than its frame and insets reports no rows.
	return Math.max((size().height - 2 * f - insets.top - insets.bottom) / rowHeight(), 0);
    }

    /** The x of a node's indentation. */
    int indent(JCOutlinerNode node) {
	// With the root hidden, every node is indented one level less.
	return outliner.node_indent * (node.getLevel() - (outliner.root_visible ? 0 : 1));
    }

    protected Dimension getContentSize() {
	FontMetrics fm = metrics();
	int w = 100;
	for (int i = 0; i < outliner.rows.size(); i++) {
	    JCOutlinerNode n = (JCOutlinerNode) outliner.rows.elementAt(i);
	    w = Math.max(w, indent(n) + BOX + 4 + fm.stringWidth(n.toString()));
	}
	// Width is at least 100 and height covers at least 4 rows, so an empty or short outliner still
	// gets a usable size.
	return new Dimension(w, rowHeight() * Math.max(outliner.rows.size(), 4));
    }

    protected void paintComponent(Graphics g, int x, int y, int w, int h) {
	FontMetrics fm = metrics();
	g.setFont(fm.getFont());
	g.clipRect(x, y, w, h);
	int rh = rowHeight(), first = outliner.scrollbar.getValue();
	// Stops at the last row or once a row would start past the clip height h.
	for (int i = first; i < outliner.rows.size() && (i - first) * rh < h; i++) {
	    JCOutlinerNode n = (JCOutlinerNode) outliner.rows.elementAt(i);
	    int ry = y + (i - first) * rh, rx = x + indent(n);
	    JCOutlinerNodeStyle style = n.style;
	    if (n instanceof JCOutlinerFolderNode) {
		int by = ry + (rh - BOX) / 2;
		g.setColor(Color.gray);
		g.drawRect(rx, by, BOX - 1, BOX - 1);
		g.setColor(Color.black);
		g.drawLine(rx + 2, by + BOX / 2, rx + BOX - 3, by + BOX / 2);
		// The horizontal bar alone is a minus; a folder that is not open also gets the vertical
		// bar, making a plus.
		if (((JCOutlinerFolderNode) n).state != JCOutlinerFolderNode.STATE_OPEN)
		    g.drawLine(rx + BOX / 2, by + 2, rx + BOX / 2, by + BOX - 3);
	    }
	    rx += BOX + 4;
	    // Only leaves with a style icon draw one; the text then shifts right by the icon width
	    // plus 4.
	    if (!(n instanceof JCOutlinerFolderNode) && style != null && style.item_icon != null) {
		Image icon = style.item_icon;
		g.drawImage(icon, rx, ry + (rh - icon.getHeight(this)) / 2, this);
		rx += icon.getWidth(this) + 4;
	    }
	    String s = n.toString();
	    Color fg = isEnabled() ? (getForeground() != null ? getForeground() : Color.black) : Color.gray;
	    if (n == outliner.selected) {
		JCOutlinerNodeStyle st = style != null ? style : new JCOutlinerNodeStyle();
		g.setColor(st.background_selected);
		g.fillRect(rx - 1, ry, fm.stringWidth(s) + 2, rh);
		fg = st.foreground_selected;
	    }
	    g.setColor(fg);
	    g.drawString(s, rx, ry + (rh - fm.getHeight()) / 2 + fm.getAscent());
	}
    }

    protected void processMouseEvent(MouseEvent e) {
	super.processMouseEvent(e);
	if (e.getID() != MouseEvent.MOUSE_PRESSED || !outliner.isEnabled())
	    return;
	requestFocus();
	int top = frameWidth() + insets.top;
	// Row is the scroll offset plus (y - top) / rowHeight. Example: scrollbar 3, top 4, row height
	// 13, y 30 gives 3 + 26 / 13 = 5.
	int i = outliner.scrollbar.getValue() + (e.getY() - top) / rowHeight();
	// Integer division rounds toward zero, so a y just above top would otherwise map to the first
	// shown row.
	if (e.getY() < top || i >= outliner.rows.size())
	    return;
	JCOutlinerNode n = (JCOutlinerNode) outliner.rows.elementAt(i);
	int bx = frameWidth() + insets.left + indent(n);
	boolean folder = n instanceof JCOutlinerFolderNode;
	// A press within the box's width toggles the folder without selecting it.
	if (folder && e.getX() >= bx && e.getX() < bx + BOX) {
	    outliner.toggle((JCOutlinerFolderNode) n);
	    return;
	}
	if (n != outliner.selected)
	    outliner.selectNode(n, e);
	if (e.getClickCount() == 2) {
	    if (folder)
		outliner.toggle((JCOutlinerFolderNode) n);
	    else
		outliner.fireAction();
	}
    }

    protected void processKeyEvent(KeyEvent e) {
	super.processKeyEvent(e);
	if (e.getID() != KeyEvent.KEY_PRESSED || !outliner.isEnabled())
	    return;
	int i = outliner.getSelectedIndex();
	JCOutlinerNode n = outliner.selected;
	switch (e.getKeyCode()) {
	case KeyEvent.VK_ENTER:
	    if (n != null)
		outliner.fireAction();
	    break;
	case KeyEvent.VK_UP:
	case KeyEvent.VK_DOWN:
	    // Moves one row; an index outside the rows is ignored. With auto_select the node is
	    // selected, otherwise only the focus moves.
	    i += e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1;
	    if (i >= 0 && i < outliner.rows.size()) {
		n = (JCOutlinerNode) outliner.rows.elementAt(i);
		if (outliner.auto_select)
		    outliner.selectNode(n, e);
		else
		    outliner.setFocusNode(n, e);
	    }
	    break;
	case KeyEvent.VK_ADD:
	case KeyEvent.VK_SUBTRACT:
	case KeyEvent.VK_PLUS:
	case KeyEvent.VK_MINUS:
	    boolean open = e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_PLUS;
	    // Toggles only when default_shortcut is on and the folder's open state differs from the
	    // one asked for, so plus on an open folder does nothing.
	    if (outliner.default_shortcut && n instanceof JCOutlinerFolderNode
		&& (((JCOutlinerFolderNode) n).state == JCOutlinerFolderNode.STATE_OPEN) != open)
		outliner.toggle((JCOutlinerFolderNode) n);
	    break;
	}
    }
}
