package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCActionListeners when the user activates a widget: a button is clicked, Enter is
 * pressed in a text field, or an outliner row is double-clicked.
 * The source is the widget itself.
 */
public class JCActionEvent extends EventObject
{
    public JCActionEvent(Object source) {
	super(source);
    }
}
