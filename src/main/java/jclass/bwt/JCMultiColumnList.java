package jclass.bwt;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * A list of rows of cells under a row of column headers. Each column is as wide as its header,
 * so callers pad the headers with spaces to set the widths. Cells are shown with toString().
 */
public class JCMultiColumnList extends JCContainer
{
    /**
     * A monospaced font makes character counts line up as columns.
     */
    static final Font FONT = new Font("Monospaced", Font.PLAIN, 12);

    JCLabel header;
    List list;
    int num_columns = 1;
    String[] column_buttons = new String[0];
    Vector rows;
    Vector item_listeners = new Vector();

    public JCMultiColumnList() {
	setLayout(new BorderLayout());
	header = new JCLabel("");
	header.setAlignment(JCLabel.MIDDLELEFT);
	header.setFont(FONT);
	header.setInsets(new Insets(2, 4, 2, 4));
	list = new List(8);
	list.setFont(FONT);
	add("North", header);
	add("Center", list);
	list.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent e) {
		// Only selections are passed on; deselections are dropped.
		if (e.getStateChange() != ItemEvent.SELECTED)
		    return;
		// The item is the selected row Vector, not the shown text.
		JCItemEvent ev = new JCItemEvent(JCMultiColumnList.this, getSelectedItem(),
						 JCItemEvent.SELECTED);
		Vector v = (Vector) item_listeners.clone();
		for (int i = 0; i < v.size(); i++)
		    ((JCItemListener) v.elementAt(i)).itemStateChanged(ev);
	    }
	});
    }

    public void setNumColumns(int n) {
	num_columns = n;
	refresh();
    }

    /** The column headers; each sets its column's width. */
    public void setColumnButtons(String[] headers) {
	// Null is taken as no headers.
	column_buttons = headers != null ? headers : new String[0];
	refresh();
    }

    /** The rows, each a Vector of cells; null clears the list. */
    public void setItems(Vector rows) {
	this.rows = rows;
	refresh();
    }

    /** The selected row, or null. */
    public Object getSelectedItem() {
	int i = list.getSelectedIndex();
	// Returns null when the index falls outside the rows held, or when nothing is selected.
	return rows == null || i < 0 || i >= rows.size() ? null : rows.elementAt(i);
    }

    public void addItemListener(JCItemListener l) {
	item_listeners.addElement(l);
    }

    public void removeItemListener(JCItemListener l) {
	item_listeners.removeElement(l);
    }

    /** The cells of a row padded to the column widths and joined. */
    String line(Vector cells) {
	StringBuffer b = new StringBuffer();
	// Exactly num_columns cells are shown: extra cells are dropped and missing or null ones are
	// blank.
	for (int c = 0; c < num_columns; c++) {
	    String s = cells != null && c < cells.size() && cells.elementAt(c) != null
		? cells.elementAt(c).toString() : "";
	    // The last column is neither padded nor cut.
	    if (c < num_columns - 1) {
		// A column is as wide as its header; a column without a header takes the cell's own
		// length. Example: header "Name  " makes "Alexander" into "Alexan" followed by the
		// separating space.
		int w = c < column_buttons.length ? column_buttons[c].length() : s.length();
		if (s.length() > w)
		    s = s.substring(0, w);
		while (s.length() < w)
		    s += " ";
		// One space separates a column from the next.
		s += " ";
	    }
	    b.append(s);
	}
	return b.toString();
    }

    /** Rebuilds the header and the rows. */
    void refresh() {
	Vector h = new Vector();
	for (int i = 0; i < column_buttons.length; i++)
	    h.addElement(column_buttons[i]);
	// The header goes through line too, so it pads and cuts exactly as the rows do.
	header.setText(line(h));
	list.removeAll();
	if (rows != null)
	    for (int i = 0; i < rows.size(); i++)
		list.add(line((Vector) rows.elementAt(i)));
	invalidate();
    }
}
