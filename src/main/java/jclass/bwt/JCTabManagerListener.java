package jclass.bwt;

import java.util.EventListener;

/**
 * The listener interface for JCTabManagerEvents.
 */
public interface JCTabManagerListener extends EventListener
{
    /** Called before a tab becomes current; the listener may supply its page. */
    public void tabManagerChangeBegin(JCTabManagerEvent e);

    /** Called after a tab has become current and its page is shown. */
    public void tabManagerChangeEnd(JCTabManagerEvent e);
}
