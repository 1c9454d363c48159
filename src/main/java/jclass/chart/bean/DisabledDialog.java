package jclass.chart.bean;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

/**
 * A modal notice that a change is not allowed, closed by its OK button. show() returns when it
 * is closed.
 */
public class DisabledDialog extends java.awt.Dialog implements ActionListener {

    /**
     * @param parent a component of the window to centre on; its frame owns the dialog
     * @param message the notice, one line per "\n"
     */
    public DisabledDialog(Component parent, String message) {
        // The dialog is modal, owned by the frame found by frameOf.
        super(frameOf(parent), true);
        setLayout(new BorderLayout());
        // One column, with as many rows as there are lines.
        Panel text = new Panel(new GridLayout(0, 1));
        // A null message shows no lines. StringTokenizer drops empty tokens, so blank lines
        // vanish.
        StringTokenizer st = new StringTokenizer(message == null ? "" : message, "\n");
        while (st.hasMoreTokens()) {
            text.add(new Label(st.nextToken()));
        }
        add("Center", text);
        Panel buttons = new Panel(new FlowLayout());
        Button ok = new Button("OK");
        ok.addActionListener(this);
        buttons.add(ok);
        add("South", buttons);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // The close box disposes the dialog, as OK does.
                dispose();
            }
        });
        // Packed first, because the centring below needs the final size.
        pack();
        // getLocationOnScreen throws IllegalComponentStateException unless the parent is showing.
        if (parent != null && parent.isShowing()) {
            Point p = parent.getLocationOnScreen();
            Dimension ps = parent.getSize(), s = getSize();
            // A parent at (100, 100) sized 400x300 and a dialog of 200x100 give (200, 200).
            setLocation(p.x + (ps.width - s.width) / 2, p.y + (ps.height - s.height) / 2);
        }
    }

    static Frame frameOf(Component c) {
        while (c != null && !(c instanceof Frame)) {
            c = c.getParent();
        }
        // With no frame among the ancestors, a new hidden Frame becomes the owner.
        return c != null ? (Frame) c : new Frame();
    }

    public void actionPerformed(ActionEvent e) {
        dispose();
    }
}
