package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCOutlinerListeners around the selection of a node and the opening or closing of a
 * folder.
 */
public class JCOutlinerEvent extends EventObject
{
    JCOutlinerNode node;

    public JCOutlinerEvent(Object source, JCOutlinerNode node) {
	super(source);
	this.node = node;
    }

    /** The node being selected, or the folder being opened or closed. */
    public JCOutlinerNode getNode() {
	return node;
    }
}
