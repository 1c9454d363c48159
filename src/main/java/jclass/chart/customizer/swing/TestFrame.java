/*
 * Shows a property page in its own window, initialized and packed, and exits the JVM when closed.
 * The title comes from the static JPropertyPage.getPageTitle, not from the sample's class.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class TestFrame extends JFrame {
  public TestFrame(JPropertyPage sample) {
    super(JPropertyPage.getPageTitle());
    sample.setBackground(Color.lightGray);
    sample.init();

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });

    getContentPane().add(sample);
    pack();
    show();
  }
}
