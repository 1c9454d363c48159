package jclass.chart.bean;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 * The base of the property editors for a per-axis or per-view wrapper property: a radio group
 * picks the axis or view, and the panel that the subclass makes edits that slot of the wrapper.
 */
public abstract class RadioEditor extends Panel implements PropertyEditor, ItemListener {

    /**
     * The radio buttons, one per slot; the first is selected at the start.
     */
    protected CheckboxGroup radioG;
    /**
     * The index of the selected radio button, or -1 for none.
     */
    protected int radioSel = 0;
    /**
     * Every setter fires with the name "" and null old and new values, which PropertyChangeSupport
     * always delivers. Listeners learn only that some slot changed and must read the wrapper
     * again.
     */
    protected PropertyChangeSupport support = new PropertyChangeSupport(this);

    /**
     * Parallel to radioG: the index of a button here is the slot index passed to switchValues.
     */
    Checkbox radios[];

    /**
     * Makes the radio group and then the subclass's property panel.
     * @param title the title of the radio group
     * @param radioNames one label per slot
     */
    protected RadioEditor(String title, String[] radioNames) {
        setLayout(new BorderLayout());
        Panel group = new GroupPanel(title);
        group.setLayout(new FlowLayout(FlowLayout.LEFT));
        radioG = new CheckboxGroup();
        radios = new Checkbox[radioNames.length];
        for (int i = 0; i < radioNames.length; i++) {
            // Only the first button starts selected, matching radioSel = 0.
            radios[i] = new Checkbox(radioNames[i], radioG, i == 0);
            radios[i].addItemListener(this);
            group.add(radios[i]);
        }
        add("North", group);
        // This runs from the superclass constructor, before the subclass's field initializers and
        // constructor body, so the subclass's own fields are still unset here. The returned panel
        // is not used: the method must add it itself.
        makePropertyPanel();
        String lite = getLiteMessage();
        if (lite != null) {
            add("South", new Label(lite));
        }
    }

    /**
     * Makes the panel that edits one slot and adds it at "Center".
     */
    protected abstract Panel makePropertyPanel();

    /**
     * Loads the fields of the property panel from slot index.
     */
    protected abstract void switchValues(int index);

    /**
     * Returns a notice shown under the editor, or null for none.
     */
    protected String getLiteMessage() {
        return null;
    }

    /**
     * Selects the slot of the radio button cb (-1 if it is none of them) and loads its values.
     */
    protected void switchItem(Checkbox cb) {
        // switchValues must accept -1, which it gets when cb is none of the buttons.
        radioSel = -1;
        for (int i = 0; i < radios.length; i++) {
            if (radios[i] == cb) radioSel = i;
        }
        switchValues(radioSel);
    }

    /**
     * Switches the slot when a radio button is selected; other sources are left to subclasses.
     */
    public void itemStateChanged(ItemEvent e) {
        // Deselection events are ignored, so one click loads the slot's values once.
        if (e.getSource() instanceof Checkbox && e.getStateChange() == ItemEvent.SELECTED) {
            for (int i = 0; i < radios.length; i++) {
                if (radios[i] == e.getSource()) switchItem(radios[i]);
            }
        }
    }

    /**
     * Stores the number in text, or def if text is empty, and tells the listeners.
     * @exception NumberFormatException if text is no number
     */
    protected void setDoubleProperty(String text, double[] arr, int idx, double def) {
        text = text.trim();
        // Double.valueOf accepts forms such as "1e3" (1000.0). Bad text throws before arr is
        // written or listeners are told.
        arr[idx] = text.length() == 0 ? def : Double.valueOf(text).doubleValue();
        support.firePropertyChange("", null, null);
    }

    /**
     * Stores the number in text; empty text flags the slot as default and stores
     * Double.MAX_VALUE. Then tells the listeners.
     * @exception NumberFormatException if text is no number
     */
    protected void setDoubleIsDefProperty(String text, double[] arr, boolean[] isDef, int idx) {
        text = text.trim();
        if (text.length() == 0) {
            isDef[idx] = true;
            // Double.MAX_VALUE is stored next to the flag, so readers that look only at arr still
            // see a marker value.
            arr[idx] = Double.MAX_VALUE;
        } else {
            arr[idx] = Double.valueOf(text).doubleValue();
            isDef[idx] = false;
        }
        support.firePropertyChange("", null, null);
    }

    /**
     * Stores the integer in text; empty text flags the slot as default and keeps its value.
     * Then tells the listeners.
     * @exception NumberFormatException if text is no integer
     */
    protected void setIntIsDefProperty(String text, int[] arr, boolean[] isDef, int idx) {
        text = text.trim();
        if (text.length() == 0) {
            // The previous number stays in arr; only the flag changes.
            isDef[idx] = true;
        } else {
            arr[idx] = Integer.valueOf(text).intValue();
            isDef[idx] = false;
        }
        support.firePropertyChange("", null, null);
    }

    /**
     * Stores text; empty text flags the slot as default. Then tells the listeners.
     */
    protected void setStringIsDefProperty(String text, String[] arr, boolean[] isDef, int idx) {
        // Unlike the numeric setters, the text is not trimmed, so " " is stored and is not
        // default.
        arr[idx] = text;
        isDef[idx] = text.length() == 0;
        support.firePropertyChange("", null, null);
    }

    /**
     * Selects the entry of ch whose value in values is v; leaves ch as it is if there is none.
     */
    static void selectValue(java.awt.Choice ch, int[] values, int v) {
        for (int i = 0; i < values.length; i++) {
            // values must parallel the entries of ch. If v occurs twice, the last match stays
            // selected.
            if (values[i] == v) ch.select(i);
        }
    }

    /**
     * Adds a labelled control as the next row of a GridBagLayout panel.
     */
    static void addRow(Panel p, String label, Component c) {
        java.awt.GridBagConstraints gc = new java.awt.GridBagConstraints();
        // gridy is left RELATIVE, so each child goes into the next free row of its column. Label
        // and control share a row only while both columns are filled through this method alone.
        gc.gridx = 0;
        gc.anchor = java.awt.GridBagConstraints.WEST;
        gc.insets = new java.awt.Insets(4, 4, 4, 4);
        p.add(new Label(label), gc);
        gc.gridx = 1;
        p.add(c, gc);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }

    public Component getCustomEditor() {
        return this;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public boolean isPaintable() {
        return false;
    }

    public void paintValue(Graphics g, Rectangle box) {
    }

    public String getAsText() {
        // There is no text form: getAsText gives null and setAsText always throws.
        return null;
    }

    /**
     * @exception IllegalArgumentException always: the value is edited only in the panel
     */
    public void setAsText(String text) throws IllegalArgumentException {
        throw new IllegalArgumentException(text);
    }

    public String[] getTags() {
        return null;
    }
}
