/*
 * Shows a single label; given a String, it sets the label to a fixed bold message, and any other
 * object leaves the label as it was.
 */
package jclass.chart.customizer.swing;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Default page used when no suitable editor page is found for
 * an object.
 */

public class DefaultPropertyPage extends JPropertyPage {
    protected JLabel text = null;

    public void init() {
	super.init();
        setToolTipText(JPropertyPage.getPageTitle());	
	add(text = new JLabel(""));
    }

    public void setObject(Object obj) {
	// Lets setObject work even if init was not called first, since the label is created there.
	if (text == null) 
	    init();

	if (obj instanceof String) {
	    text.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key5") + " " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key6"));
	    text.setFont(new Font("timesroman", Font.BOLD, 14));
	}    
    }
}
