package jclass.chart;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Property editor for a chart's 3D view. The value is an int array {depth, elevation, rotation}.
 * The custom editor shows a View3DCube, which the user drags to rotate the view (or, with the
 * check box set, to change its depth), and a text field for each of the three numbers.
 */
public class View3DEditor extends JPanel implements PropertyEditor, ActionListener {

    /** When selected, vertical drags on the cube change depth instead of elevation. */
    JCheckBox cbDepth;
    JTextField textDepth, textElevation, textRotation;

    View3DCube cube;
    /**
     * Held in the order {depth, elevation, rotation}; the zeros match the fields' starting text.
     */
    private int[] value = {0, 0, 0};
    protected PropertyChangeSupport support = new PropertyChangeSupport(this);

    public View3DEditor() {
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));

        textDepth = new JTextField("0", 5);
        textElevation = new JTextField("0", 5);
        textRotation = new JTextField("0", 5);
        cbDepth = new JCheckBox("Drag changes depth");

        // Four rows of two cells. The check box takes the seventh cell and the eighth stays empty.
        JPanel fields = new JPanel(new GridLayout(4, 2));
        fields.add(new JLabel("Depth"));
        fields.add(textDepth);
        fields.add(new JLabel("Elevation"));
        fields.add(textElevation);
        fields.add(new JLabel("Rotation"));
        fields.add(textRotation);
        fields.add(cbDepth);

        // A field takes effect on Enter or when it loses the focus.
        FocusAdapter focus = new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // This fires on every focus loss, even when the text is unchanged.
                setSelectedValue(true);
            }
        };
        JTextField[] f = {textDepth, textElevation, textRotation};
        for (int i = 0; i < f.length; i++) {
            f[i].addActionListener(this);
            f[i].addFocusListener(focus);
        }

        // The cube must exist before any call to setSelectedValue, which repaints it.
        cube = new View3DCube(this);
        cube.setPreferredSize(new Dimension(150, 150));
        add(cube, BorderLayout.CENTER);
        add(fields, BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent e) {
        setSelectedValue(true);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public String getAsText() {
        // Under the PropertyEditor contract, null means the value has no text form, so tools use
        // paintValue or the custom editor.
        return null;
    }

    public Component getCustomEditor() {
        return this;
    }

    public String getJavaInitializationString() {
        // Values {10, 20, 30} give "new int[] {10, 20, 30}".
        return "new int[] {" + value[0] + ", " + value[1] + ", " + value[2] + "}";
    }

    public String[] getTags() {
        return null;
    }

    /**
     * Returns a new int array {depth, elevation, rotation}.
     */
    public Object getValue() {
        // This is a copy, so a caller cannot change the editor's array.
        return new int[] {value[0], value[1], value[2]};
    }

    public boolean isPaintable() {
        return true;
    }

    public void paintValue(Graphics gfx, Rectangle box) {
        String str = value[0] + ", " + value[1] + ", " + value[2];
        FontMetrics fm = gfx.getFontMetrics();
        // Half the space left below the ascent. The baseline sits that far above the bottom, which
        // centres the text: a height of 20 and an ascent of 12 give 4, so the baseline is at box.y
        // + 16.
        int len = (int)((box.height - fm.getAscent()) / 2);
        gfx.drawString(str, box.x, box.y + box.height - len);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    public void setAsText(String s) throws IllegalArgumentException {
    }

    /**
     * Reads the three fields into the value and redraws the cube. A field that does not hold an
     * integer is put back to its value. fire tells listeners that the value changed.
     */
    void setSelectedValue(boolean fire) {
        JTextField[] f = {textDepth, textElevation, textRotation};
        // Built apart from value, so a bad field falls back to the value from before this call.
        int[] v = new int[3];
        for (int i = 0; i < f.length; i++) {
            try {
                v[i] = Integer.parseInt(f[i].getText().trim());
            } catch (NumberFormatException e) {
                v[i] = value[i];
                f[i].setText(Integer.toString(v[i]));
            }
        }
        value = v;
        cube.repaint();
        if (fire) {
            // PropertyChangeSupport skips an event only when old and new are equal and non-null,
            // so null/null always reaches listeners.
            support.firePropertyChange("", null, null);
        }
    }

    /**
     * value must be an int array {depth, elevation, rotation}.
     */
    public void setValue(Object value) {
        // A value that is not an int array throws ClassCastException. One with fewer than three
        // elements throws ArrayIndexOutOfBoundsException.
        int[] v = (int[])value;
        textDepth.setText(Integer.toString(v[0]));
        textElevation.setText(Integer.toString(v[1]));
        textRotation.setText(Integer.toString(v[2]));
        // This fires even when the new value equals the old.
        setSelectedValue(true);
    }

    public boolean supportsCustomEditor() {
        return true;
    }
}
