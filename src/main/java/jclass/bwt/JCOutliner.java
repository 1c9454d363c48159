package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

/**
 * Shows a tree of JCOutlinerNodes, one row per visible node, indented by depth. A click selects
 * a node; a click on a folder's box, or a double-click on a folder, opens or closes it; a
 * double-click on a leaf, or Enter, fires a JCActionEvent. Item listeners hear each selection;
 * those that are JCOutlinerListeners also hear the begin and end of selections and of folder
 * changes.
 */
public class JCOutliner extends JCContainer
{
    JCOutlinerFolderNode root;
    OutlinerView view;
    Scrollbar scrollbar;
    /**
     * The nodes now shown, in display order; rebuilt by refresh and indexed by row.
     */
    Vector rows = new Vector();
    JCOutlinerNode selected;
    Vector action_listeners = new Vector();
    Vector item_listeners = new Vector();

    boolean root_visible = true;
    boolean allow_multiple_selections, auto_select = true, batched, default_shortcut = true;
    boolean show_popup_menu;
    int node_height = 0, node_indent = 16, spacing = 0;

    public JCOutliner() {
	this(null);
    }

    public JCOutliner(JCOutlinerFolderNode root) {
	setLayout(new BorderLayout());
	view = new OutlinerView(this);
	scrollbar = new Scrollbar(Scrollbar.VERTICAL);
	scrollbar.addAdjustmentListener(new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent e) {
		// Scrolling does not change the rows, so only a redraw is needed.
		view.repaint();
	    }
	});
	add("Center", view);
	add("East", scrollbar);
	this.root = root;
	// With a null root there are no rows.
	refresh();
    }

    /** The component that draws the rows. */
    public JCComponent getOutliner() {
	return view;
    }

    public JCOutlinerNode getRootNode() {
	return root;
    }

    public boolean getRootVisible() {
	return root_visible;
    }

    public void setRootVisible(boolean visible) {
	root_visible = visible;
	refresh();
    }

    public void addActionListener(JCActionListener l) {
	action_listeners.addElement(l);
    }

    public void removeActionListener(JCActionListener l) {
	action_listeners.removeElement(l);
    }

    /** Adds an item listener; a JCOutlinerListener is also told of node and folder changes. */
    public void addItemListener(JCItemListener l) {
	item_listeners.addElement(l);
    }

    public void removeItemListener(JCItemListener l) {
	item_listeners.removeElement(l);
    }

    public JCOutlinerNode getSelectedNode() {
	return selected;
    }

    /** The row of the selected node among the shown rows, or -1. */
    public int getSelectedIndex() {
	// Also -1 when nothing is selected or the node sits in a closed folder.
	return rows.indexOf(selected);
    }

    /** Selects the node and tells the listeners. */
    public void selectNode(JCOutlinerNode node, AWTEvent ev) {
	// Order: select-begin, the selection itself, item events, select-end. All three passes use one
	// copy of the listener list, so a listener added during them is not told this time.
	JCOutlinerEvent oe = new JCOutlinerEvent(this, node);
	Vector v = (Vector) item_listeners.clone();
	for (int i = 0; i < v.size(); i++)
	    if (v.elementAt(i) instanceof JCOutlinerListener)
		((JCOutlinerListener) v.elementAt(i)).outlinerNodeSelectBegin(oe);
	setFocusNode(node, ev);
	JCItemEvent ie = new JCItemEvent(this, node, JCItemEvent.SELECTED);
	for (int i = 0; i < v.size(); i++)
	    ((JCItemListener) v.elementAt(i)).itemStateChanged(ie);
	for (int i = 0; i < v.size(); i++)
	    if (v.elementAt(i) instanceof JCOutlinerListener)
		((JCOutlinerListener) v.elementAt(i)).outlinerNodeSelectEnd(oe);
    }

    /** Makes the node the selected one and scrolls to it, without telling the listeners. */
    public void setFocusNode(JCOutlinerNode node, AWTEvent ev) {
	selected = node;
	int i = rows.indexOf(node);
	// At least one row, so scrolling still works before layout has given the view a height.
	int shown = Math.max(view.visibleRows(), 1);
	// Scrolls only when the row is out of view, then puts it on the last visible row. Example: 10
	// rows shown and row 25 gives a top row of 16.
	if (i >= 0 && (i < scrollbar.getValue() || i >= scrollbar.getValue() + shown))
	    scrollbar.setValue(Math.max(0, i - shown + 1));
	view.repaint();
    }

    /** Opens a closed folder or closes an open one, telling the JCOutlinerListeners. */
    void toggle(JCOutlinerFolderNode folder) {
	JCOutlinerEvent oe = new JCOutlinerEvent(this, folder);
	Vector v = (Vector) item_listeners.clone();
	for (int i = 0; i < v.size(); i++)
	    if (v.elementAt(i) instanceof JCOutlinerListener)
		((JCOutlinerListener) v.elementAt(i)).outlinerFolderStateChangeBegin(oe);
	// Any state that is not STATE_OPEN becomes STATE_OPEN.
	folder.state = folder.state == JCOutlinerFolderNode.STATE_OPEN
	    ? JCOutlinerFolderNode.STATE_CLOSED : JCOutlinerFolderNode.STATE_OPEN;
	// The rows are rebuilt before the end calls, so those listeners see the new rows.
	refresh();
	for (int i = 0; i < v.size(); i++)
	    if (v.elementAt(i) instanceof JCOutlinerListener)
		((JCOutlinerListener) v.elementAt(i)).outlinerFolderStateChangeEnd(oe);
    }

    /** Tells the action listeners that the selected node was activated. */
    void fireAction() {
	JCActionEvent ev = new JCActionEvent(this);
	Vector v = (Vector) action_listeners.clone();
	for (int i = 0; i < v.size(); i++)
	    ((JCActionListener) v.elementAt(i)).actionPerformed(ev);
    }

    /** Shows the folder's children as they are now. */
    public void folderChanged(JCOutlinerFolderNode folder) {
	// While batched, changes wait until setBatched(false) rebuilds the rows.
	if (!batched)
	    refresh();
    }

    /** Rebuilds the rows from the tree. */
    void refresh() {
	// Rebuilt from scratch; the selected node is kept even if it no longer appears in the rows.
	rows.removeAllElements();
	if (root != null)
	    addRows(root, root_visible);
	updateScrollbar();
	view.repaint();
    }

    void addRows(JCOutlinerNode node, boolean show) {
	// A hidden root is left out, but its children are always added, whatever its state.
	if (show)
	    rows.addElement(node);
	if (node instanceof JCOutlinerFolderNode) {
	    JCOutlinerFolderNode f = (JCOutlinerFolderNode) node;
	    // A closed folder's children are skipped, and so are all nodes below them.
	    if (f.children != null && (f.state == JCOutlinerFolderNode.STATE_OPEN || !show))
		for (int i = 0; i < f.children.size(); i++)
		    addRows((JCOutlinerNode) f.children.elementAt(i), true);
	}
    }

    void updateScrollbar() {
	int shown = Math.max(view.visibleRows(), 1);
	// The value is clamped so the view never scrolls past the last page: 30 rows with 10 shown
	// allow at most 20. The maximum is at least the visible amount, so the range is never smaller
	// than the thumb.
	scrollbar.setValues(Math.min(scrollbar.getValue(), Math.max(rows.size() - shown, 0)),
			    shown, 0, Math.max(rows.size(), shown));
    }

    public void doLayout() {
	// Layout can change the view's height and so the number of visible rows.
	super.doLayout();
	updateScrollbar();
    }

    public boolean getAllowMultipleSelections() {
	return allow_multiple_selections;
    }

    public void setAllowMultipleSelections(boolean b) {
	allow_multiple_selections = b;
    }

    public boolean getAutoSelect() {
	return auto_select;
    }

    /** Whether moving with the arrow keys selects the node reached. */
    public void setAutoSelect(boolean b) {
	auto_select = b;
    }

    public boolean getBatched() {
	return batched;
    }

    /** While batched, folderChanged does not redraw; ending the batch does. */
    public void setBatched(boolean b) {
	batched = b;
	if (!b)
	    refresh();
    }

    public boolean getDefaultShortcut() {
	return default_shortcut;
    }

    /** Whether '+' and '-' open and close the selected folder. */
    public void setDefaultShortcut(boolean b) {
	default_shortcut = b;
    }

    public int getNodeHeight() {
	return node_height;
    }

    /** The height of a row; 0 takes it from the font. */
    public void setNodeHeight(int h) {
	node_height = h;
	refresh();
    }

    public int getNodeIndent() {
	return node_indent;
    }

    public void setNodeIndent(int indent) {
	node_indent = indent;
	refresh();
    }

    public boolean getShowPopupMenu() {
	return show_popup_menu;
    }

    public void setShowPopupMenu(boolean b) {
	show_popup_menu = b;
    }

    public int getSpacing() {
	return spacing;
    }

    /** Extra pixels between rows. */
    public void setSpacing(int s) {
	spacing = s;
	refresh();
    }

    /** The tree as lines, each node indented by one space per level below the root. */
    public String[] getTree() {
	// Walks the whole tree, including hidden roots and the contents of closed folders.
	Vector all = new Vector();
	if (root != null)
	    addAll(root, all);
	String[] lines = new String[all.size()];
	for (int i = 0; i < lines.length; i++) {
	    JCOutlinerNode n = (JCOutlinerNode) all.elementAt(i);
	    StringBuffer b = new StringBuffer();
	    // The root has level 0 and so no leading space.
	    for (int j = n.getLevel(); j > 0; j--)
		b.append(' ');
	    lines[i] = b.append(n.toString()).toString();
	}
	return lines;
    }

    void addAll(JCOutlinerNode node, Vector all) {
	all.addElement(node);
	Vector c = node instanceof JCOutlinerFolderNode ? ((JCOutlinerFolderNode) node).children : null;
	for (int i = 0; c != null && i < c.size(); i++)
	    addAll((JCOutlinerNode) c.elementAt(i), all);
    }

    /**
     * Builds the tree from lines whose leading spaces give the nesting: the first line is the
     * root, and a line is a child of the closest line above it that is indented less.
     */
    public void setTree(String[] lines) {
	// The old tree and the selection are dropped before the new tree is built.
	root = null;
	selected = null;
	Vector stack = new Vector(), depths = new Vector();
	for (int i = 0; lines != null && i < lines.length; i++) {
	    String label = lines[i].trim();
	    // The depth is the number of leading whitespace characters; a tab counts as one, and a
	    // blank line gets depth 0 with an empty label.
	    int depth = lines[i].indexOf(label);
	    // The first line is always a folder; any other line is a folder only if the next line is
	    // indented deeper, so a line with no children becomes a leaf.
	    boolean folder = i == 0 || (i + 1 < lines.length
		&& lines[i + 1].indexOf(lines[i + 1].trim()) > depth);
	    // Drops the folders that are not indented less than this line. The root is never dropped,
	    // so a line indented no deeper than the root still goes under it. Example: "A", " B", "
	    // C", " D" put C under B, and B and D under A.
	    while (stack.size() > 1 && ((Integer) depths.lastElement()).intValue() >= depth) {
		stack.removeElementAt(stack.size() - 1);
		depths.removeElementAt(depths.size() - 1);
	    }
	    JCOutlinerNode n = folder ? new JCOutlinerFolderNode(null, label) : new JCOutlinerNode(label);
	    // The cast holds because the first line is always made a folder.
	    if (root == null)
		root = (JCOutlinerFolderNode) n;
	    else
		((JCOutlinerFolderNode) stack.lastElement()).addNode(n);
	    if (folder) {
		stack.addElement(n);
		depths.addElement(new Integer(depth));
	    }
	}
	refresh();
    }
}
