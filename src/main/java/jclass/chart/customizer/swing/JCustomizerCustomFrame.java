/*
 * Counts frames of this class in a static counter and exits the JVM once the last one is disposed.
 * Closing a frame disposes it, and disposal first destroys any JApplet placed directly in its
 * content pane.
 */
package jclass.chart.customizer.swing;

import java.awt.Component;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class JCustomizerCustomFrame extends JFrame {
  private static int instances = 0;

  public JCustomizerCustomFrame() {
    super();
    addInstance();
  }

  public JCustomizerCustomFrame(String name) {
    super(name);
    addInstance();
  }

  private void addInstance() {
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    instances++;
  }

  public synchronized void dispose() {
    Component[] comps = getContentPane().getComponents();
    for( int i = 0; i < comps.length; i++) {
      if (comps[i] instanceof JApplet) {
        ((JApplet)comps[i]).destroy();
      }
    }
    super.dispose();
    removeInstance();
  }

  private void removeInstance() {
    instances--;
    if(instances == 0) {
      System.exit(0);
    }
  }
}
