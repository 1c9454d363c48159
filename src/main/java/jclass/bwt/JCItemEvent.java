package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCItemListeners when the user selects or deselects an item of a widget.
 * The state numbers are those of java.awt.event.ItemEvent.
 */
public class JCItemEvent extends EventObject
{
    /** The item was selected. */
    public static final int SELECTED = 1;
    /** The item was deselected. */
    public static final int DESELECTED = 2;

    Object item;
    int state;

    /**
     * The state is stored as given and is not checked against SELECTED or DESELECTED.
     */
    public JCItemEvent(Object source, Object item, int stateChange) {
	super(source);
	this.item = item;
	this.state = stateChange;
    }

    /** The item whose state changed (for lists and combo boxes, the item text). */
    public Object getItem() {
	return item;
    }

    /** SELECTED or DESELECTED. */
    public int getStateChange() {
	return state;
    }
}
