/*
 * Edits the axis grid settings per axis (whether the grid shows, its spacing, line pattern, width
 * and colour) for the axis picked by the radio buttons from RadioEditor. The AxisGridWrapper
 * passed to setValue, or a new one sized to AXIS_RADIO_NAMES, is edited in place and returned by
 * getValue. Each control event goes to checkProperties, which stores that control's value in slot
 * radioSel and fires a change event. It then has switchValues reload every control from the
 * wrapper, which also undoes text that could not be read.
 */
package jclass.chart.bean;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.util.Objects;

import jclass.chart.AxisGridWrapper;
import jclass.chart.JCLineStyle;
import jclass.chart.MultiChart;
import jclass.util.JCUtilConverter;

/**
 * Editor for the AxisGrid property.
 */
public class AxisGridEditor extends RadioEditor implements ActionListener, FocusListener {

    /**
     * UI controls. An empty spacing means the default; the colour is a name or "r-g-b".
     */
    protected Checkbox showing_cb;
    protected TextField spacing_tf;
    protected Choice pattern_ch;
    protected TextField width_tf;
    protected TextField color_tf;

    /**
     * Actual property value that may be changed.
     */
    AxisGridWrapper wrap = null;

    public AxisGridEditor() {
        super( MultiChart.AXIS_RADIO_TITLE, MultiChart.AXIS_RADIO_NAMES );
    }

    public void actionPerformed(ActionEvent evt) {
        checkProperties( evt.getSource() );
    }

    /**
     * Sets the value of the given UI control into the property; text that cannot be read is
     * put back to the stored value.
     */
    public void checkProperties(Object src) {
        try {
            if (src == showing_cb) {
                wrap.showing[radioSel] = showing_cb.getState();
            } else if (src == spacing_tf) {
                // Both the value array and its is-default flags are passed in. This matches
                // switchValues, which shows an empty field when spacing_isdef is set for the axis.
                setDoubleIsDefProperty(spacing_tf.getText(), wrap.spacing, wrap.spacing_isdef, radioSel);
            } else if (src == pattern_ch) {
                wrap.pattern[radioSel] = JCLineStyle.linePattern_values[pattern_ch.getSelectedIndex()];
            } else if (src == width_tf) {
                // The text is trimmed first, so " 2 " gives 2. Text like "2px" throws, which skips
                // the event, and switchValues puts the old width back.
                wrap.width[radioSel] = Integer.valueOf(width_tf.getText().trim()).intValue();
            } else if (src == color_tf) {
                // requireNonNull turns a colour text for which toColor returns null into an
                // exception. The catch then leaves the old colour, and the field is refilled from
                // it.
                wrap.color[radioSel] = Objects.requireNonNull(JCUtilConverter.toColor(color_tf.getText()));
            } else return;
            support.firePropertyChange( "", (Object)null, (Object)null );
        }
        catch (Exception e) {
        }
        switchValues(radioSel);
    }

    public void focusGained(FocusEvent evt) { }

    public void focusLost(FocusEvent evt) {
        checkProperties( evt.getSource() );
    }

    public String getJavaInitializationString() {
        return "new jclass.chart.AxisGridWrapper(" + wrap + ")";
    }

    public Object getValue() {
        return wrap;
    }

    public void itemStateChanged(ItemEvent e) {
        super.itemStateChanged( e );
        // Only changes on the check box and the pattern choice go on to checkProperties; radio box
        // events end after the base class call.
        if (e.getSource() == showing_cb || e.getSource() == pattern_ch) checkProperties(e.getSource());
    }

    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel("Grid");
        customizer.setLayout(new GridBagLayout());
        showing_cb = new Checkbox();
        spacing_tf = new TextField(8);
        pattern_ch = new Choice();
        for (int i=0; i<JCLineStyle.linePattern_strings.length; i++)
            pattern_ch.addItem(JCLineStyle.linePattern_strings[i]);
        width_tf = new TextField(5);
        color_tf = new TextField(12);
        addRow(customizer, "Showing", showing_cb);
        addRow(customizer, "Spacing", spacing_tf);
        addRow(customizer, "Pattern", pattern_ch);
        addRow(customizer, "Width", width_tf);
        addRow(customizer, "Color", color_tf);
        this.add("Center", customizer);

        showing_cb.addItemListener(this);
        pattern_ch.addItemListener(this);
        // The three text fields take effect on Enter and also when the focus leaves them.
        TextField[] tf = { spacing_tf, width_tf, color_tf };
        for (int i=0; i<tf.length; i++) {
            tf[i].addActionListener(this);
            tf[i].addFocusListener(this);
        }
        return customizer;
    }

    public void setValue(Object o) {
        this.wrap = (AxisGridWrapper)o;
        if ( wrap == null ) {
            this.wrap = new AxisGridWrapper(MultiChart.AXIS_RADIO_NAMES.length);
        }
        switchItem(radioG.getSelectedCheckbox());
    }

    /**
     * Load the controls with values from wrap
     */
    protected void switchValues(int ind) {
        if (ind < 0 || wrap == null ) return;
        showing_cb.setState(wrap.showing[ind]);
        // A default spacing is shown as an empty field rather than as its stored number.
        spacing_tf.setText(wrap.spacing_isdef[ind] ? "" : String.valueOf(wrap.spacing[ind]));
        selectValue(pattern_ch, JCLineStyle.linePattern_values, wrap.pattern[ind]);
        width_tf.setText(String.valueOf(wrap.width[ind]));
        color_tf.setText(JCUtilConverter.fromColor(wrap.color[ind]));
    }
}
