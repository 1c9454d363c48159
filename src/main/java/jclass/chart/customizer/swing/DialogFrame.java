/*
 * A JFrame that disposes on close and keeps a static count shared by all instances: each
 * constructor adds one, and dispose removes one after the frame is released.
 */
package jclass.chart.customizer.swing;

import java.awt.Component;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Frame that counts its open instances and destroys any contained
 * applets when it is disposed.
 */
class DialogFrame extends JFrame {
    private static int instances = 0;

    public DialogFrame() {
	super();
	addInstance();
    }

    public DialogFrame(String str) {
	super(str);
	addInstance();
    }

    private void addInstance() {
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	instances++;
    }

    public synchronized void dispose() {
	Component c[] = getContentPane().getComponents();
	// Destroys any applet placed directly in the content pane before the frame itself is disposed.
	for (int y = 0; y < c.length; y++) {
	    if (c[y] instanceof JApplet) {
		JApplet app = (JApplet)c[y];
		app.destroy();
	    }
	}
	super.dispose();
	removeInstance();
    }

    private void removeInstance() {
	instances--;
    }
}
