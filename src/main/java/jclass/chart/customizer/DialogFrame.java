/*
 * A Frame that counts its live instances in a static counter: each constructor adds one and
 * dispose subtracts one.
 */
package jclass.chart.customizer;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;

class DialogFrame extends Frame {

    private static int instances = 0;

    public DialogFrame() {
        super();
	addInstance();
    }

    public DialogFrame(String title) {
        super(title);
	addInstance();
    }

    private void addInstance() {
	instances++;
    }

    /**
     * Destroys every direct Applet child before releasing the frame, then lowers the count.
     */
    public synchronized void dispose() {
	Component list[] = getComponents();
	for (int i=0; i<list.length; i++) {
	    if (list[i] instanceof Applet) {
		Applet a = (Applet)list[i];
		a.destroy();
	    }
	}
        super.dispose();
	removeInstance();
    }

    public boolean handleEvent(Event e) {
        // Closing the window only hides the frame, so the count stays unchanged.
        if (e.id == Event.WINDOW_DESTROY) {
            hide();
        }
        return(super.handleEvent(e));
    }

    private void removeInstance() {
	instances--;
    }
}
