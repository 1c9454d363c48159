package jclass.bwt;

import java.util.EventListener;

/**
 * The listener interface for JCActionEvents.
 */
public interface JCActionListener extends EventListener
{
    /** Called when the user activates the widget. */
    public void actionPerformed(JCActionEvent e);
}
