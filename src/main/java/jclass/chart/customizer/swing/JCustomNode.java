package jclass.chart.customizer.swing;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node of JCustomTree. The label is the node's user object (so toString() gives it),
 * and the chart object the node stands for is kept apart as its user data.
 */
public class JCustomNode extends DefaultMutableTreeNode {
    /**
     * This is kept apart from the user object so that toString() keeps returning the label. It is
     * null until set.
     */
    private Object userData = null;

    public JCustomNode() {
        super();
    }

    /**
     * The label becomes the user object.
     */
    public JCustomNode( String label ) {
        super( label );
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData( Object userData ) {
        this.userData = userData;
    }
}
