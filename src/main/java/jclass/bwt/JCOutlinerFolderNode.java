package jclass.bwt;

import java.util.Vector;

/**
 * A node that holds other nodes. Folders start open.
 */
public class JCOutlinerFolderNode extends JCOutlinerNode
{
    /** Folder states. */
    public static final int STATE_CLOSED = 0, STATE_OPEN = 1;

    Vector children;
    int state = STATE_OPEN;

    /**
     * This constructor attaches the folder to no parent.
     */
    public JCOutlinerFolderNode(Object userData, String label) {
	super(label);
	user_data = userData;
    }

    /** Creates a folder and appends it to the parent folder. */
    public JCOutlinerFolderNode(Object label, JCOutlinerFolderNode parent) {
	super(label);
	if (parent != null)
	    parent.addNode(this);
    }

    /** Appends the node to this folder. */
    public void addNode(JCOutlinerNode node) {
	if (children == null)
	    children = new Vector();
	// A node has at most one parent, so it is first taken out of its old folder; re-adding a child
	// moves it to the end.
	if (node.parent != null)
	    node.parent.removeChild(node);
	children.addElement(node);
	node.parent = this;
    }

    public void removeChild(JCOutlinerNode node) {
	// The parent is cleared only if the node was a child of this folder.
	if (children != null && children.removeElement(node))
	    node.parent = null;
    }

    public void removeChildren() {
	if (children != null)
	    for (int i = 0; i < children.size(); i++)
		((JCOutlinerNode) children.elementAt(i)).parent = null;
	// Afterwards getChildren returns null, not an empty Vector.
	children = null;
    }

    /** The child nodes, or null if there are none. */
    public Vector getChildren() {
	return children;
    }
}
