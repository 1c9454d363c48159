package jclass.bwt;

import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * A list of Strings whose item events carry the item text.
 */
public class JCList extends List
{
    Vector item_listeners = new Vector();

    public JCList(String[] items, String name) {
	if (items != null)
	    for (int i = 0; i < items.length; i++)
		add(items[i]);
	if (name != null)
	    setName(name);
	// Registered through super because this class's addItemListener takes a JCItemListener; the
	// AWT event carries the item's index as an Integer, which becomes the item text.
	super.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		int i = ((Integer) e.getItem()).intValue();
		JCItemEvent ev = new JCItemEvent(JCList.this, getItem(i), e.getStateChange());
		// Dispatches from a copy so listeners may add or remove listeners while being told.
		Vector v = (Vector) item_listeners.clone();
		for (int j = 0; j < v.size(); j++)
		    ((JCItemListener) v.elementAt(j)).itemStateChanged(ev);
	    }
	});
    }

    public void addItemListener(JCItemListener l) {
	item_listeners.addElement(l);
    }

    public void removeItemListener(JCItemListener l) {
	item_listeners.removeElement(l);
    }

    public String[] getItemsStrings() {
	return getItems();
    }

    /** Selects the first item equal to the text, ignoring case; deselects if there is none. */
    public void select(String item) {
	for (int i = 0; i < getItemCount(); i++)
	    if (getItem(i).equalsIgnoreCase(item)) {
		select(i);
		makeVisible(i);
		return;
	    }
	// With no match, only the index from getSelectedIndex is deselected.
	int i = getSelectedIndex();
	if (i >= 0)
	    deselect(i);
    }
}
