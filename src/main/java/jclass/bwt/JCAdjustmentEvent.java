package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCAdjustmentListeners when the user moves a JCSlider.
 */
public class JCAdjustmentEvent extends EventObject
{
    int value;

    public JCAdjustmentEvent(Object source, int value) {
	super(source);
	// Fixed when the event is made. It is not the slider's current value read later.
	this.value = value;
    }

    /** The new value of the slider. */
    public int getValue() {
	return value;
    }
}
