package jclass.bwt;

/**
 * A node of a JCOutliner: a label, user data, a style, and the folder it belongs to.
 */
public class JCOutlinerNode
{
    Object label;
    Object user_data;
    JCOutlinerNodeStyle style;
    /**
     * Kept up to date by JCOutlinerFolderNode.addNode, removeChild and removeChildren.
     */
    JCOutlinerFolderNode parent;

    public JCOutlinerNode(Object label) {
	this.label = label;
    }

    public Object getLabel() {
	return label;
    }

    public void setLabel(Object label) {
	this.label = label;
    }

    public Object getUserData() {
	return user_data;
    }

    public void setUserData(Object data) {
	user_data = data;
    }

    /** The node's style, or null for the outliner's default. */
    public JCOutlinerNodeStyle getStyle() {
	return style;
    }

    public void setStyle(JCOutlinerNodeStyle style) {
	this.style = style;
    }

    /** The folder holding the node, or null. */
    public JCOutlinerFolderNode getParent() {
	return parent;
    }

    /** The number of folders above the node. */
    int getLevel() {
	int n = 0;
	// Counts the folders above the node: 0 for the root, 2 for a child of the root's child.
	for (JCOutlinerFolderNode p = parent; p != null; p = p.parent)
	    n++;
	return n;
    }

    /** The label as text. */
    public String toString() {
	// A null label prints as an empty string.
	return label == null ? "" : label.toString();
    }
}
