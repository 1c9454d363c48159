package jclass.bwt;

import java.util.EventListener;

/**
 * The listener interface for JCSpinBoxEvents.
 */
public interface JCSpinBoxListener extends EventListener
{
    /** Called before the spin box shows a new value; the change may be vetoed. */
    public void spinBoxChangeBegin(JCSpinBoxEvent e);

    /** Called after the spin box has been spun. */
    public void spinBoxChangeEnd(JCSpinBoxEvent e);
}
