package jclass.chart;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A modal dialog that shows an error message until its button is pressed.
 */
public class ErrorDialog extends Dialog implements ActionListener
{
    ErrorDialog(Frame owner, String msg) {
	super(owner, "Error", true);
	TextArea text = new TextArea(msg, 5, 50, TextArea.SCROLLBARS_VERTICAL_ONLY);
	text.setEditable(false);
	add("Center", text);
	Panel p = new Panel();
	Button ok = new Button("OK");
	ok.addActionListener(this);
	p.add(ok);
	add("South", p);
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		dispose();
	    }
	});
	pack();
    }

    public void actionPerformed(ActionEvent e) {
	dispose();
    }

    /**
     * Shows msg in a modal error dialog and returns when it is closed.
     */
    public static void raise(String msg) {
	// A hidden Frame owns the dialog so it can be shown without a caller window; it is disposed
	// once the modal dialog returns.
	Frame owner = new Frame();
	ErrorDialog d = new ErrorDialog(owner, msg);
	// A null argument centres the dialog on the screen.
	d.setLocationRelativeTo(null);
	// Blocks here until OK or the window's close box disposes the dialog.
	d.setVisible(true);
	owner.dispose();
    }
}
