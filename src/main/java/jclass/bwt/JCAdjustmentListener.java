package jclass.bwt;

import java.util.EventListener;

/**
 * The listener interface for JCAdjustmentEvents.
 */
public interface JCAdjustmentListener extends EventListener
{
    /** Called when the user has changed the value of a slider. */
    public void adjustmentValueChanged(JCAdjustmentEvent e);
}
