package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Container;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import jclass.bwt.JCButton;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCComboBox;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.bwt.JCOutlinerNode;
import jclass.bwt.JCTabManager;

/**
 * Drives the AWT widgets of the pages the way a user does: events go to the widget itself.
 */
class Ui
{
    /** Presses and releases the mouse on a button. */
    static void click(JCButton b) {
	// Sends the press and release as a pair, as a real click does.
	b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
	b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
    }

    /** Clicks a check box or radio box. */
    static void click(JCCheckbox c) {
	// Check and radio boxes are driven by one MOUSE_CLICKED.
	c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    /** Types text into a field and presses Enter. */
    static void enter(TextField f, String text) {
	f.setText(text);
	// setText fires no ActionEvent; this one stands for pressing Enter, which is what makes the
	// page take the value.
	f.dispatchEvent(new ActionEvent(f, ActionEvent.ACTION_PERFORMED, text));
    }

    /** Types a number into an integer editor and presses Enter. */
    static void enter(JCIntegerEditor e, String text) {
	// The integer editor's first TextField is the one typed into.
	enter((TextField) find(e, TextField.class, null), text);
    }

    /** Picks an item from a combo box's drop-down list. */
    static void pick(JCComboBox c, String item) {
	List l = c.getList();
	for (int i = 0; i < l.getItemCount(); i++)
	    if (l.getItem(i).equals(item)) {
		l.select(i);
		// java.awt.List.select sends no ItemEvent when called from code, so the event is
		// dispatched by hand.
		l.dispatchEvent(new ItemEvent(l, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(i), ItemEvent.SELECTED));
		return;
	    }
	throw new IllegalArgumentException(item);
    }

    /** Clicks the tab with the given label and returns the page it shows. */
    static Component tab(JCTabManager m, String label) {
	// Tabs are walked until getTab gives null.
	for (int i = 0; m.getTab(i) != null; i++)
	    if (label.equals(m.getTab(i).getText())) {
		click(m.getTab(i));
		return m.getCurrentPage();
	    }
	throw new IllegalArgumentException(label);
    }

    /** The outline node (depth first) whose user data is data. */
    static JCOutlinerNode node(JCOutlinerNode from, Object data) {
	// Compared by identity, not equals.
	if (from.getUserData() == data)
	    return from;
	// Only folder nodes have children; other nodes end the search on that branch.
	Vector children = from instanceof JCOutlinerFolderNode ? ((JCOutlinerFolderNode) from).getChildren() : null;
	for (int i = 0; children != null && i < children.size(); i++) {
	    JCOutlinerNode n = node((JCOutlinerNode) children.elementAt(i), data);
	    if (n != null)
		return n;
	}
	return null;
    }

    /** The first component under root (depth first) of the given class, with the given text if not null. */
    static Component find(Container root, Class c, String text) {
	Component[] ch = root.getComponents();
	for (int i = 0; i < ch.length; i++) {
	    // A match is checked before descending, so a matching container is returned ahead of its
	    // children.
	    if (c.isInstance(ch[i]) && (text == null || text.equals(textOf(ch[i]))))
		return ch[i];
	    if (ch[i] instanceof Container) {
		Component f = find((Container) ch[i], c, text);
		if (f != null)
		    return f;
	    }
	}
	return null;
    }

    static String textOf(Component c) {
	if (c instanceof JCButton) return ((JCButton) c).getText();
	if (c instanceof JCCheckbox) return ((JCCheckbox) c).getText();
	// Components other than buttons and check boxes are matched by component name.
	return c.getName();
    }
}
