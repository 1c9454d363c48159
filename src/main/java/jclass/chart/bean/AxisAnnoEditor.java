/*
 * Edits the axis annotation settings, one set per axis, with the radio buttons from RadioEditor
 * picking which axis the four controls show. setValue keeps the AxisAnnoWrapper it is given, or
 * makes a new one sized to AXIS_RADIO_NAMES, and getValue hands back that same object, so every
 * edit changes it in place. A control change reaches checkProperties through an item, action or
 * focus event. There the control's value is written into slot radioSel of the matching wrapper
 * array and, if that works, a change event is fired. switchValues then reloads the controls from
 * the wrapper.
 */
package jclass.chart.bean;

import java.awt.Choice;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;

import jclass.chart.AxisAnnoWrapper;
import jclass.chart.JCAxis;
import jclass.chart.MultiChart;
import jclass.util.JCUtilConverter;

/**
 * Editor for the AxisAnnotations property.
 */
public class AxisAnnoEditor extends RadioEditor implements ActionListener, FocusListener {

    /**
     * UI controls. The font is typed as "name-style-size".
     */
    protected Choice annometh_ch;
    protected Choice annorot_ch;
    protected TextField font_tf;
    protected TextField gap_tf;

    /**
     * Actual property value that may be changed.
     */
    AxisAnnoWrapper wrap = null;

    public AxisAnnoEditor() {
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
            if (src == annometh_ch) {
                // The choice items were added from annotationMethod_strings in order, so the
                // selected index also indexes the parallel annotationMethod_values table.
                wrap.annometh[radioSel] = JCAxis.annotationMethod_values[annometh_ch.getSelectedIndex()];
            } else if (src == annorot_ch) {
                wrap.annorot[radioSel] = JCAxis.annRotation_values[annorot_ch.getSelectedIndex()];
            } else if (src == font_tf) {
                wrap.font[radioSel] = JCUtilConverter.toFont(font_tf.getText(), wrap.font[radioSel]);
            } else if (src == gap_tf) {
                // Text such as "abc" throws NumberFormatException here. The catch skips the event,
                // and switchValues below writes the old gap back into the field.
                wrap.gap[radioSel] = Integer.valueOf(gap_tf.getText().trim()).intValue();
            } else return;
            // Old and new values are both null, so PropertyChangeSupport does not drop the event,
            // and listeners have to read getValue again.
            support.firePropertyChange( "", (Object)null, (Object)null );
        }
        catch (Exception e) {
        }
        // This runs after a success too, so accepted text shows in its stored form: a gap typed as
        // " 7" comes back as "7".
        switchValues(radioSel);
    }

    public void focusGained(FocusEvent evt) { }

    public void focusLost(FocusEvent evt) {
        checkProperties( evt.getSource() );
    }

    public String getJavaInitializationString() {
        return "new jclass.chart.AxisAnnoWrapper(" + wrap + ")";
    }

    public Object getValue() {
        return wrap;
    }

    public void itemStateChanged(ItemEvent e) {
        super.itemStateChanged( e );
        // Only the two Choices go on to checkProperties; radio box events stop after the base
        // class call.
        if (e.getSource() instanceof Choice) checkProperties(e.getSource());
    }

    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel("Annotation");
        customizer.setLayout(new GridBagLayout());
        annometh_ch = new Choice();
        for (int i=0; i<JCAxis.annotationMethod_strings.length; i++)
            annometh_ch.addItem(JCAxis.annotationMethod_strings[i]);
        annorot_ch = new Choice();
        for (int i=0; i<JCAxis.annRotation_strings.length; i++)
            annorot_ch.addItem(JCAxis.annRotation_strings[i]);
        font_tf = new TextField(20);
        gap_tf = new TextField(5);
        addRow(customizer, "Method", annometh_ch);
        addRow(customizer, "Rotation", annorot_ch);
        addRow(customizer, "Font", font_tf);
        addRow(customizer, "Gap", gap_tf);
        this.add("Center", customizer);

        annometh_ch.addItemListener(this);
        annorot_ch.addItemListener(this);
        font_tf.addActionListener(this);
        // Font and gap take effect on Enter and also when the field loses the focus.
        font_tf.addFocusListener(this);
        gap_tf.addActionListener(this);
        gap_tf.addFocusListener(this);
        return customizer;
    }

    public void setValue(Object o) {
        this.wrap = (AxisAnnoWrapper)o;
        if ( wrap == null ) {
            this.wrap = new AxisAnnoWrapper(MultiChart.AXIS_RADIO_NAMES.length);
        }
        switchItem(radioG.getSelectedCheckbox());
    }

    /**
     * Load the controls with values from wrap
     */
    protected void switchValues(int ind) {
        if (ind < 0 || wrap == null ) return;
        selectValue(annometh_ch, JCAxis.annotationMethod_values, wrap.annometh[ind]);
        selectValue(annorot_ch, JCAxis.annRotation_values, wrap.annorot[ind]);
        font_tf.setText(JCUtilConverter.fromFont(wrap.font[ind]));
        gap_tf.setText(String.valueOf(wrap.gap[ind]));
    }
}
