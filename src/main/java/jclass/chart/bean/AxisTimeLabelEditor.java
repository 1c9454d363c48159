/*
 * Edits a per-axis time label property, where the radio group inherited from RadioEditor picks an
 * axis (radioSel) and two text fields and a choice edit that axis's time base, format and unit in
 * the wrapper's arrays. makePropertyPanel builds the controls and registers this editor as their
 * listener, so action, focus-loss and item events all funnel into checkProperties, which writes
 * the control's value into wrap at radioSel. setValue stores the wrapper, or a new default one on
 * null, before calling switchItem, and switchValues loads the controls for one axis index.
 */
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
import java.util.Date;

import jclass.chart.AxisTimeLabelWrapper;
import jclass.chart.JCAxis;
import jclass.chart.JCChartBundle;
import jclass.chart.MultiChart;

/**
 * Editor for the AxisTimeLabel property.
 */
public class AxisTimeLabelEditor extends RadioEditor implements ItemListener, ActionListener, FocusListener {

    /**
     * UI controls.
     */
    protected TextField timebase_tf;
    protected TextField timeformat_tf;
    protected Choice timeunit_ch;

    String timeunit_names[];
    /**
     * Parallel to timeunit_names: entry i of the choice shows timeunit_names[i] and stands for
     * timeunit_vals[i], and checkProperties and switchValues convert between choice index and unit
     * through this shared indexing.
     */
    long timeunit_vals[];

    /**
     * Actual property value that may be changed.
     */
    AxisTimeLabelWrapper wrap = null;
    
    
    /**
     * Get a basic Radio Editor.
     */
    public AxisTimeLabelEditor() {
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
     * Sets the value of the given UI control into the property.
     */
    public void checkProperties(Object src) {
	// Any exception, such as text the Date constructor cannot parse, is swallowed before the
	// assignment completes, so the stored value stays as it was and no change event fires.
	try {
	    if ( src == timebase_tf ) {
		  // Only the selected axis's entry is replaced, and the field is not reloaded, so it keeps
		  // the text as typed rather than the parsed date's form.
		  wrap.timebase[radioSel] = new Date(timebase_tf.getText());
		  support.firePropertyChange( "", (Object)null, (Object)null );  
	    } else if ( src == timeformat_tf ) {
		// After the format is stored, switchValues reloads every control from wrap, so the field
		// shows what was actually kept.
		setStringIsDefProperty(timeformat_tf.getText(),wrap.timeformat,wrap.timeformat_isdef,radioSel);
		switchValues(radioSel);
	    } else if ( src == timeunit_ch ) {
		// The choice index maps straight into timeunit_vals; selecting entry 2 stores
		// timeunit_vals[2] for the current axis.
		wrap.timeunit[radioSel] = timeunit_vals[timeunit_ch.getSelectedIndex()];
		support.firePropertyChange("", (Object)null, (Object)null );
		switchValues(radioSel);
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
        return "new jclass.chart.AxisTimeLabelWrapper(" + wrap + ")";
    }

    /**
     * Return the property value.
     */
    public Object getValue() {
        return wrap;
    }

    public void itemStateChanged(ItemEvent e) {

        // Update axis chosen
        super.itemStateChanged( e );

	Object src;
	// The superclass handles the radio selection first; only events from a Choice go on to
	// checkProperties, so axis switches never write a time unit.
	if ((src=e.getSource()) instanceof Choice) checkProperties(src);

    }

   /**
     * Main test method.
     */
    public static void main(String argv[]) {
        Frame f;
	try {
          // Tries to create a customizer frame by class name and falls back to a plain Frame if
          // that fails.
          f = (Frame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	  System.out.println(e);
          f = new Frame();
	}
        final AxisTimeLabelEditor cc = new AxisTimeLabelEditor();
        cc.setBackground(Color.lightGray);
        cc.setValue( new AxisTimeLabelWrapper("", "", "" ));

        f.add(cc);
        f.pack();
        Dimension np = cc.getPreferredSize();
        // The frame gets 100 pixels more width and 50 more height than the editor's preferred
        // size.
        f.setSize(np.width + 100, np.height + 50);
        f.show();
    }

    /**
     * Return the Panel that is the graphical interface for setting the
     * values.
     */
    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel(JCChartBundle.string("jclass.chart.Key245"));
        customizer.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = 1;
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(4, 4, 4, 4);

	timeunit_ch = new Choice();
        // Must run before the loop below, which reads timeunit_names.
        setEnumArrays();
        for (int i=0; i<timeunit_names.length; i++) {
           timeunit_ch.addItem(timeunit_names[i]);
        }
	Label timebase_lb = new Label(JCChartBundle.string("jclass.chart.Key246"));
	Label timeformat_lb = new Label(JCChartBundle.string("jclass.chart.Key247"));
	Label timeunit_lb = new Label(JCChartBundle.string("jclass.chart.Key248"));
    	timebase_tf = new TextField(30);
    	timeformat_tf = new TextField(30);
        customizer.add(timebase_lb,constraints);
	customizer.add(timebase_tf,constraints);
        constraints.gridy++;

        customizer.add(timeformat_lb,constraints);
	customizer.add(timeformat_tf,constraints);
        constraints.gridy++;

        customizer.add(timeunit_lb,constraints);
	customizer.add(timeunit_ch,constraints);
        this.add("Center",customizer);

        /*
         * Listeners
         */

	timebase_tf.addActionListener(this);
	timebase_tf.addFocusListener(this);
        timeformat_tf.addActionListener(this);
        timeformat_tf.addFocusListener(this);
        timeunit_ch.addItemListener(this);

	return customizer;

    }

    /**
     * Return the preferred size of this Component.  Overrides the
     * method from Component.
     */
    public Dimension preferredSize() {
        Dimension size = super.preferredSize();
        // Width is at least 400 and height grows by 250, so a preferred 320 by 100 becomes 400 by
        // 350.
        size.width = Math.max(size.width, 400);
        size.height = size.height + 250;
        return size;
    }

        protected void setEnumArrays() {
	// These are the JCAxis arrays themselves, not copies, so both sides see the same entries.
	timeunit_names = JCAxis.timeUnit_strings;
	timeunit_vals = JCAxis.timeUnit_values;
     }

    /**
     * Set the property value.
     */
    public void setValue(Object o) {
        this.wrap = (AxisTimeLabelWrapper)o;
        if ( wrap == null ) {
            // Create default value
            this.wrap = new AxisTimeLabelWrapper();
        }
        switchItem(radioG.getSelectedCheckbox());
    }

   /**
    * Load text fields with values from wrap
    */
     protected void switchValues(int ind) {
        if (ind < 0 || wrap == null ) return;
	// A null timebase entry shows as the text "null".
	timebase_tf.setText(String.valueOf(String.valueOf(wrap.timebase[ind])));
	timeformat_tf.setText(String.valueOf(wrap.timeformat[ind]));
	for (int j=0;j<timeunit_vals.length;j++) {
	  // If no unit value matches, the loop ends without a select call and the choice keeps its
	  // previous selection.
	  if (wrap.timeunit[ind] == timeunit_vals[j]) {
	      timeunit_ch.select(j);
	      break;
	  }
	}
    }

}
