package jclass.bwt;

import java.util.EventListener;

/**
 * The listener interface for JCItemEvents.
 */
public interface JCItemListener extends EventListener
{
    /** Called when an item has been selected or deselected by the user. */
    public void itemStateChanged(JCItemEvent e);
}
