package jclass.chart.bean;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jclass.chart.AxisRelationshipWrapper;
import jclass.chart.JCChartBundle;
import jclass.chart.MultiChart;

/**
 * Editor for the AxisRelationship property.
 */
public class AxisRelationshipEditor extends RadioEditor implements ItemListener, ActionListener, FocusListener {

    /**
     * UI controls.
     */
    protected Label raxis_lb;
    /**
     * Lists every entry of AXIS_RADIO_NAMES, then one extra last entry that stands for a related
     * axis of -1.
     */
    protected Choice raxis_ch;
    protected TextField constant_tf;
    protected TextField multiplier_tf;

    /**
     * Private copy of AXIS_RADIO_NAMES, filled by setEnumArrays before the choice is built.
     */
    String raxis_names[];

    // Dialog currently shown, if any
    DisabledDialog tmpdialog = null;

    /**
     * Actual property value that may be changed.
     */
    AxisRelationshipWrapper wrap = null;

    /**
     * Get a basic Radio Editor.
     */
    public AxisRelationshipEditor() {
         // Each radio button selects one axis; radioSel indexes the per-axis arrays held by wrap.
         super( MultiChart.AXIS_RADIO_TITLE, MultiChart.AXIS_RADIO_NAMES );
    }

    /**
     * Checks the control that fired the action.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        checkProperties( source );
    }

    /**
     * Checks the value of the given UI control against the property.
     * Changes are refused with a dialog and the old value is restored.
     */
    public void checkProperties(Object src) {
       // Any exception, such as a NumberFormatException from unparsable text, is swallowed and
       // leaves the property as it was.
       try {
        if (src == constant_tf) {
            double val = Double.valueOf(constant_tf.getText()).doubleValue();
            // Any value that differs from the stored one is refused: the dialog is shown and the
            // text is reset, so the setDoubleProperty call below always sees the stored value.
            if (val != wrap.constant[radioSel]) {
               // A dialog is already open; a focus loss it causes must not open a second one.
               if (tmpdialog != null) return;
               tmpdialog = new DisabledDialog(this, JCChartBundle.string("jclass.chart.Key234"));
               tmpdialog.show();
               constant_tf.setText(String.valueOf(wrap.constant[radioSel]));
               tmpdialog = null;
            }
            // Runs even when nothing changed, then switchValues reloads all fields for the
            // selected axis.
            setDoubleProperty(constant_tf.getText(),wrap.constant,radioSel,wrap.constant_def);
            switchValues(radioSel);
        } else  if ( src == multiplier_tf ) {
            double val = Double.valueOf(multiplier_tf.getText()).doubleValue();
            if (val != wrap.multiplier[radioSel]) {
               if (tmpdialog != null) return;
               tmpdialog = new DisabledDialog(this, JCChartBundle.string("jclass.chart.Key234"));
               tmpdialog.show();
               multiplier_tf.setText(String.valueOf(wrap.multiplier[radioSel]));
               tmpdialog = null;
            }
            setDoubleProperty(multiplier_tf.getText(),wrap.multiplier,radioSel,wrap.multiplier_def);
            switchValues(radioSel);
        } else  if ( src == raxis_ch ) {
            // The returned index is unused; the value kept below comes from wrap, not from the
            // choice.
            raxis_ch.getSelectedIndex();
            tmpdialog = new DisabledDialog(this, JCChartBundle.string("jclass.chart.Key234"));
            tmpdialog.show();
	    int val;
            // -1 maps to the extra last choice entry, whose index equals raxis_names.length.
            if (wrap.raxis[radioSel] == -1) {
               val = raxis_names.length;
            } else val = wrap.raxis[radioSel];
            tmpdialog = null;
            // The stored axis is written back as it was, and the choice shows it again.
            if (val == raxis_names.length) {
               wrap.raxis[radioSel]=-1;
            } else wrap.raxis[radioSel]=val;
            switchValues(radioSel);
            // Empty name and null values tell listeners only that something changed.
            support.firePropertyChange( "", (Object)null, (Object)null );  
        }
       }
       catch (Exception e) {
       }
    }

    public void focusGained(FocusEvent evt) { }

    /**
     * Checks the control that lost focus.
     */
    public void focusLost(FocusEvent evt) {
        Object source = evt.getSource();
        checkProperties( source );
    }

     /**
     * Return the Java code for this object as a String.
     */
    public String getJavaInitializationString() {
        // Relies on the wrapper's toString producing the constructor arguments.
        return "new jclass.chart.AxisRelationshipWrapper(" + wrap + ")";
    }

    /**
     * Return a message for the Lite customizer property pane
     */
    protected String getLiteMessage() {
      return JCChartBundle.string("jclass.chart.Key233");
    }

    /**
     * Return the property value.
     */
    public Object getValue() {
        return wrap;
    }

    /**
     * The superclass handles radio button changes; only the Choice is checked here.
     */
    public void itemStateChanged(ItemEvent e) {

        // Update axis chosen
        super.itemStateChanged( e );

	Object src;
	if ((src=e.getSource()) instanceof Choice) checkProperties(src);

    }

   /**
     * Main test method.
     */
    public static void main(String argv[]) {
        Frame f;
	try {
          // Loaded by name so the test runs without that class; on any failure a plain Frame is
          // used.
          f = (Frame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	  System.out.println(e);
          f = new Frame();
	}
        final AxisRelationshipEditor cc = new AxisRelationshipEditor();
        cc.setBackground(Color.lightGray);
        cc.setValue( new AxisRelationshipWrapper("", "", "" ));

        f.add(cc);
        f.pack();
        Dimension np = cc.getPreferredSize();
        f.setSize(np.width + 100, np.height + 50);
        f.show();
    }

    /**
     * Return the Panel that is the graphical interface for setting the
     * values.
     */
    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel(JCChartBundle.string("jclass.chart.Key229"));
        customizer.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = 2;
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(4, 4, 4, 4);

	raxis_ch = new Choice();
        // Must run before the loop below, which reads raxis_names.
        setEnumArrays();
        for (int i=0; i<raxis_names.length; i++) {
           raxis_ch.addItem(raxis_names[i]);
        }
        // The extra final entry; setRAxis selects it when the related axis is -1.
        raxis_ch.addItem(JCChartBundle.string("jclass.chart.Key215"));
        raxis_lb = new Label(JCChartBundle.string("jclass.chart.Key230"));

        Label multiplier_lb=new Label(JCChartBundle.string("jclass.chart.Key231"));
        Label constant_lb=new Label(JCChartBundle.string("jclass.chart.Key232"));

    	multiplier_tf=new TextField(5);
	constant_tf=new TextField(5);

        customizer.add(raxis_lb,constraints);
	customizer.add(raxis_ch,constraints);
        constraints.gridy++;


        customizer.add(multiplier_lb,constraints);
	customizer.add(multiplier_tf,constraints);
        constraints.gridy++;

        customizer.add(constant_lb,constraints);
	customizer.add(constant_tf,constraints);

        this.add("Center",customizer);

        /*
         * Listeners
         */

        raxis_ch.addItemListener(this);
        // Action and focus-lost events both route to checkProperties, so Enter and tabbing away
        // are handled alike.
        multiplier_tf.addActionListener(this);
        multiplier_tf.addFocusListener(this);
        constant_tf.addActionListener(this);
        constant_tf.addFocusListener(this);

	return customizer;

    }

    /**
     * Return the preferred size of this Component.  Overrides the
     * method from Component.
     */
    public Dimension preferredSize() {
        Dimension size = super.preferredSize();
        // Width is at least 400; height gets 250 extra for the dialog area.
        size.width = Math.max(size.width, 400);
        size.height = size.height + 250;
        return size;
    }

        protected void setEnumArrays() {
        raxis_names = new String[MultiChart.AXIS_RADIO_NAMES.length];
        System.arraycopy(MultiChart.AXIS_RADIO_NAMES, 0, raxis_names, 0,
                    MultiChart.AXIS_RADIO_NAMES.length);
     }

    /**
     * Selects the choice entry whose name matches the related axis,
     * or the last entry when the related axis is -1.
     */

    public void setRAxis(int []value, int index, String []enums, Choice ch) {
        if (wrap.raxis[index]!=-1) {
           for (int i=0;i<enums.length;i++) {
                // value[index] indexes AXIS_RADIO_NAMES, so it must lie in its range; if no name
                // matches, the selection is left unchanged.
                if (MultiChart.AXIS_RADIO_NAMES[value[index]].equals(enums[i])) {
	            ch.select(i);
                }

           }
        } else {
           // The last entry is the one added after all axis names.
           ch.select(ch.getItemCount()-1);
        }
    }

    /**
     * Set the property value.
     */
    public void setValue(Object o) {
        this.wrap = (AxisRelationshipWrapper)o;
        if ( wrap == null ) {
            // Create default value
            this.wrap = new AxisRelationshipWrapper();
        }
        // Refreshes the fields for the currently selected radio button.
        switchItem(radioG.getSelectedCheckbox());
    }

   /**
    * Load text fields with values from wrap
    */
     protected void switchValues(int ind) {
        // A negative index means no axis is selected.
        if (ind < 0 || wrap == null ) return;
        setRAxis(wrap.raxis, ind, raxis_names, raxis_ch);
        multiplier_tf.setText(String.valueOf(wrap.multiplier[ind]));
        constant_tf.setText(String.valueOf(wrap.constant[ind]));
        validate();
    }

}
