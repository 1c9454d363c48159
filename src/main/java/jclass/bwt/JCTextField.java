package jclass.bwt;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * A one-line text field that fires a JCActionEvent when the user presses Enter.
 */
public class JCTextField extends TextField implements JCTextComponent
{
    Vector action_listeners = new Vector();
    boolean show_cursor_position = true;
    Insets insets = new Insets(0, 0, 0, 0);

    public JCTextField(String text, int columns) {
	super(text, columns);
	// super.addActionListener reaches the AWT listener list, while the JCActionListener overload
	// below keeps its own list. This one AWT listener relays each Enter press to all of them.
	super.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		JCActionEvent ev = new JCActionEvent(JCTextField.this);
		// A copy, so listeners may add or remove listeners during dispatch.
		Vector v = (Vector) action_listeners.clone();
		for (int i = 0; i < v.size(); i++)
		    ((JCActionListener) v.elementAt(i)).actionPerformed(ev);
	    }
	});
    }

    public void addActionListener(JCActionListener l) {
	action_listeners.addElement(l);
    }

    public void removeActionListener(JCActionListener l) {
	action_listeners.removeElement(l);
    }

    /** Sounds the bell. */
    public void beep() {
	Toolkit.getDefaultToolkit().beep();
    }

    public void showPosition(int position) {
	setCaretPosition(position);
    }

    /** Whether the caret is meant to be shown; read-only fields turn it off. */
    public boolean getShowCursorPosition() {
	return show_cursor_position;
    }

    public void setShowCursorPosition(boolean show) {
	show_cursor_position = show;
    }

    /** Extra space around the text, added to the preferred size. */
    public void setInsets(Insets insets) {
	// Copied, so later changes to the caller's Insets do not alter the size. A null argument
	// throws NullPointerException.
	this.insets = (Insets) insets.clone();
	invalidate();
    }

    /**
     * AWT's getPreferredSize goes through preferredSize, so layout managers see the insets too.
     */
    public Dimension preferredSize() {
	Dimension d = super.preferredSize();
	return new Dimension(d.width + insets.left + insets.right, d.height + insets.top + insets.bottom);
    }
}
