package jclass.bwt;

import java.util.EventObject;

/**
 * Sent to JCActionListeners when the user activates a widget: a button is clicked, Enter is
 * pressed in a text field, or an outliner row is double-clicked.
 * The source is the widget itself.
 */
public class JCActionEvent extends EventObject
{
    String command;

    public JCActionEvent(Object source) {
	this(source, null);
    }

    public JCActionEvent(Object source, String command) {
	super(source);
	this.command = command;
    }

    /** The command string of the action, or null. */
    public String getActionCommand() {
	return command;
    }
}
