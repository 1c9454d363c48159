package jclass.bwt;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * A text field with an arrow button that drops down a list of items. When the user picks an
 * item, the combo box fires DESELECTED for the old item and then SELECTED for the new one.
 * Selecting from the program fires nothing.
 */
public class JCComboBox extends JCContainer
{
    /** Style: the text can be edited. */
    public static final int STYLE_EDITABLE = 1;
    /** Style: the text can only be picked from the list. */
    public static final int STYLE_NON_EDITABLE = 2;

    JCTextField text_field;
    JCButton button;
    JCList list;
    Window popup;
    /**
     * -1 means no item is selected. The field can still show any text.
     */
    int selected = -1;
    int visible_rows = 5;
    Vector item_listeners = new Vector();

    public JCComboBox(String[] items, String name) {
	setLayout(new BorderLayout());
	if (name != null)
	    setName(name);
	text_field = new JCTextField("", 10);
	// false makes the arrow point down.
	button = new ArrowButton(false);
	list = new JCList(items, null);
	add("Center", text_field);
	add("East", button);
	button.addActionListener(new JCActionListener() {
	    public void actionPerformed(JCActionEvent e) {
		showList(popup == null || !popup.isVisible());
	    }
	});
	text_field.addMouseListener(new MouseAdapter() {
	    public void mouseClicked(MouseEvent e) {
		// In the editable style a click in the field is for editing, so only the non-editable
		// style opens the list.
		if (!text_field.isEditable() && isEnabled())
		    showList(popup == null || !popup.isVisible());
	    }
	});
	list.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		// Only list selections lead to pick(). Deselections from the list are ignored.
		if (e.getStateChange() == ItemEvent.SELECTED)
		    pick(list.getSelectedIndex());
	    }
	});
    }

    public JCTextField getTextField() {
	return text_field;
    }

    public JCButton getButton() {
	return button;
    }

    public JCList getList() {
	return list;
    }

    /** STYLE_NON_EDITABLE lets the user only pick from the list; otherwise the text is editable. */
    public void setStyle(int style) {
	text_field.setEditable(style != STYLE_NON_EDITABLE);
    }

    /** The number of rows the drop-down list shows. */
    public void setVisibleRows(int rows) {
	// Always at least one row.
	visible_rows = Math.max(rows, 1);
    }

    public String[] getItems() {
	return list.getItems();
    }

    public void setItems(String[] items) {
	list.removeAll();
	if (items != null)
	    for (int i = 0; i < items.length; i++)
		list.add(items[i]);
	// The selection is cleared, but the field keeps showing its old text.
	selected = -1;
    }

    /** Appends an item. */
    public void add(String item) {
	list.add(item);
    }

    public Object getItem(int i) {
	return list.getItem(i);
    }

    public int getItemCount() {
	return list.getItemCount();
    }

    /** The index of the selected item, or -1. */
    public int getSelectedIndex() {
	return selected;
    }

    /** The selected item, or null. */
    public String getSelectedItem() {
	return selected < 0 ? null : list.getItem(selected);
    }

    /** Selects the item and shows it in the field; an index out of range throws. */
    public void select(int i) {
	// The item is read before anything is assigned, so a bad index throws with the state
	// unchanged.
	String item = list.getItem(i);
	selected = i;
	// selected is already i here. If the list reports this selection, pick() sees i == selected
	// and fires nothing.
	list.select(i);
	text_field.setText(item);
    }

    /** Selects the item equal to the text, if there is one. */
    public void select(String item) {
	for (int i = 0; i < list.getItemCount(); i++)
	    if (list.getItem(i).equals(item)) {
		select(i);
		return;
	    }
    }

    public String getText() {
	return text_field.getText();
    }

    /** Shows any text; the item equal to it, if any, becomes selected. */
    public void setText(String text) {
	// Cleared first, so text that matches no item leaves nothing selected.
	selected = -1;
	select(text);
	// When a match was found, this is the same text that select wrote.
	text_field.setText(text);
    }

    public void addItemListener(JCItemListener l) {
	item_listeners.addElement(l);
    }

    public void removeItemListener(JCItemListener l) {
	item_listeners.removeElement(l);
    }

    void fireItem(Object item, int state) {
	JCItemEvent ev = new JCItemEvent(this, item, state);
	// A copy is walked, so listeners may change the list while being called.
	Vector v = (Vector) item_listeners.clone();
	for (int i = 0; i < v.size(); i++)
	    ((JCItemListener) v.elementAt(i)).itemStateChanged(ev);
    }

    /** The user picked item i from the list. */
    void pick(int i) {
	// The list hides even when the pick changes nothing.
	showList(false);
	// -1 or the current item fires no events.
	if (i < 0 || i == selected)
	    return;
	int old = selected;
	// Selected before firing, so listeners already read the new item.
	select(i);
	if (old >= 0)
	    fireItem(list.getItem(old), JCItemEvent.DESELECTED);
	fireItem(list.getItem(i), JCItemEvent.SELECTED);
    }

    /** Drops the list down under the combo box, or hides it. */
    void showList(boolean show) {
	if (!show) {
	    if (popup != null)
		popup.setVisible(false);
	    return;
	}
	// getLocationOnScreen below throws while the component is not showing.
	if (!isShowing())
	    return;
	if (popup == null) {
	    popup = new Window(BWTUtil.getFrame(this));
	    popup.setLayout(new BorderLayout());
	    // Losing focus, for example by clicking elsewhere, closes the list.
	    popup.addWindowFocusListener(new WindowAdapter() {
		public void windowLostFocus(WindowEvent e) {
		    showList(false);
		}
	    });
	}
	// The list joins the popup on the first drop-down.
	if (list.getParent() != popup)
	    popup.add("Center", list);
	if (!popup.isDisplayable())
	    popup.addNotify();
	Dimension d = list.getPreferredSize(visible_rows);
	Point p = getLocationOnScreen();
	// Opens just below the combo box, at least as wide as the combo box.
	popup.setBounds(p.x, p.y + size().height, Math.max(size().width, d.width), d.height);
	popup.setVisible(true);
	// Laid out after it becomes visible, so the list fills the popup.
	popup.validate();
    }

    public void removeNotify() {
	// The popup is a separate window, so it is hidden when the combo box leaves the display.
	showList(false);
	super.removeNotify();
    }
}
