/*
 * A Frame that counts its live instances in a static counter and ends the JVM when the last one is
 * disposed. Closing the window hides and disposes it; disposal first destroys any applet children.
 */
package jclass.chart.customizer;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;

public class MyCustomFrame extends Frame
{

    /**
     * Shared by all instances; it is not synchronized across threads.
     */
    private static int instances = 0;

    public MyCustomFrame() {
        super();
	addInstance();
    }

    public MyCustomFrame(String title) {
        super(title);
	addInstance();
    }

    private void addInstance() {
	instances++;
    }

    public synchronized void dispose() {

	Component[] ch = this.getComponents();
	for (int i=0; i < ch.length; i++) {
	    if (ch[i] instanceof Applet) {
		Applet a = (Applet)ch[i];
		// Lets applet children release their resources before the frame's native peer goes away.
		a.destroy();
	    }
	}


	super.dispose();
	removeInstance();
    }


    public boolean handleEvent(Event evt) {
	if (evt.id == evt.WINDOW_DESTROY) {
	    hide();
	    dispose();
	}
	return super.handleEvent(evt);
    }

    private void removeInstance() {
	instances--;
	// Exits the process once no instances remain, so closing the last standalone window ends the
	// program.
	if (instances == 0) {
	    System.exit(0);
	}
    }

}
