package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCListListeners around the selection of a list item.
 */
public class JCListEvent extends EventObject
{
    /**
     * The event carries only its source.
     */
    public JCListEvent(Object source) {
	super(source);
    }
}
