package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCSpinBoxListeners when the user spins a spin box. The value is an Integer for a
 * JCSpinBox and a String for a JCSpinBoxString. A listener of spinBoxChangeBegin may veto the
 * change with setAllowChange(false).
 */
public class JCSpinBoxEvent extends EventObject
{
    Object value;
    /**
     * Every spinBoxChangeBegin listener gets the same event, so the last setAllowChange call
     * decides.
     */
    boolean allow_change = true;

    public JCSpinBoxEvent(Object source, Object value) {
	super(source);
	this.value = value;
    }

    /** The value the spin box is about to show. */
    public Object getValue() {
	return value;
    }

    /** Whether the spin box may show the new value (default true). */
    public boolean getAllowChange() {
	return allow_change;
    }

    public void setAllowChange(boolean allow) {
	allow_change = allow;
    }
}
