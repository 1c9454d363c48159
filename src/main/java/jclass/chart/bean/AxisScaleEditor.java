package jclass.chart.bean;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import jclass.chart.AxisScaleWrapper;
import jclass.chart.JCChartBundle;
import jclass.chart.MultiChart;

/**
 * Editor for the AxisScale property.
 */
public class AxisScaleEditor extends RadioEditor implements ActionListener, FocusListener {

    /**
     * UI controls.
     */
    protected TextField min_tf;
    /**
     * Double.MAX_VALUE in the matching wrap array is shown as an empty field.
     */
    protected TextField max_tf;
    protected TextField numsp_tf;
    protected TextField ticksp_tf;
    protected TextField prec_tf;

    // Dialog currently shown, if any
    DisabledDialog tmpdialog = null;

    /**
     * Actual property value that may be changed.
     */
    AxisScaleWrapper wrap = null;


    /**
     * Get a basic Radio Editor.
     */
    public AxisScaleEditor() {
         super( MultiChart.AXIS_RADIO_TITLE, MultiChart.AXIS_RADIO_NAMES );
    }

    /**
     * Checks the text field that fired the action.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
	// Only text fields are handled; other sources are ignored.
	if (source instanceof TextField) checkProperties(source);
    }

    /**
     * Sets the value of the given UI control into the property.
     * Changes to tick spacing and precision are refused with a dialog
     * and the old value is restored.
     */
    public void checkProperties(Object src) {
       // Parse errors from the text fields are swallowed, so bad input changes nothing.
       try {
        if (src == min_tf) {
            // Min, max and number spacing are stored directly through their isdef arrays with no
            // confirmation.
            setDoubleIsDefProperty(min_tf.getText(),wrap.min,wrap.min_isdef,radioSel);
        } else  if ( src == max_tf ) {
           setDoubleIsDefProperty(max_tf.getText(),wrap.max,wrap.max_isdef,radioSel);
        } else  if ( src == numsp_tf ) {
           setDoubleIsDefProperty(numsp_tf.getText(),wrap.numspacing,wrap.numspacing_isdef,radioSel);
        } else  if ( src == ticksp_tf ) {
	    double val = Double.valueOf(ticksp_tf.getText()).doubleValue();
            // Tick spacing changes are refused: the dialog opens and the fields show the stored
            // values again, which stay as they are.
            if (val != wrap.tickspacing[radioSel]) {
               // Guards against nested dialogs when the dialog itself triggers focus loss.
               if (tmpdialog != null) return;
               tmpdialog = new DisabledDialog(this, JCChartBundle.string("jclass.chart.Key244"));
               tmpdialog.show();
               switchValues(radioSel);
               tmpdialog = null;
               return;
            }

           setDoubleIsDefProperty(ticksp_tf.getText(),wrap.tickspacing,wrap.tickspacing_isdef,radioSel);
        } else  if ( src == prec_tf ) {
	    // Parses as an int, so text like "2.0" throws and is ignored.
	    int val = Integer.valueOf(prec_tf.getText()).intValue();
            // Precision changes are refused in the same way as tick spacing.
            if (val != wrap.precision[radioSel]) {
               if (tmpdialog != null) return;
               tmpdialog = new DisabledDialog(this, JCChartBundle.string("jclass.chart.Key244"));
               tmpdialog.show();
               switchValues(radioSel);
               tmpdialog = null;
               return;
            }

           setIntIsDefProperty(prec_tf.getText(),wrap.precision,wrap.precision_isdef,radioSel);
        } 
       }
       catch (Exception e) {
       }
    }

    public void focusGained(FocusEvent evt) { }

    /**
     * Checks the text field that lost focus.
     */
    public void focusLost(FocusEvent evt) {
        Object source = evt.getSource();
	if (source instanceof TextField) checkProperties(source);
    }

     /**
     * Return the Java code for this object as a String.
     */
    public String getJavaInitializationString() {
        // The generated source depends on the wrapper's toString format.
        return "new jclass.chart.AxisScaleWrapper(" + wrap + ")";
    }

    /**
     * Return a message for the Lite customizer property pane
     */
    protected String getLiteMessage() {
      return JCChartBundle.string("jclass.chart.Key243");
    }

    /**
     * Return the property value.
     */
    public Object getValue() {
        return wrap;
    }

    /**
     * Return the Panel that is the graphical interface for setting the
     * values.
     */
    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel(JCChartBundle.string("jclass.chart.Key235"));
        // Two columns: min and max on the left, spacing and precision on the right.
        customizer.setLayout(new GridLayout(1,2));

        Container custAxisMin = new GroupPanel(JCChartBundle.string("jclass.chart.Key236"));
        custAxisMin.setLayout(new GridBagLayout());
        /*
         * Left-hand side -- min and max
         */
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridwidth = 1;
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(4, 4, 4, 4);

        Container custAxisMax = new GroupPanel(JCChartBundle.string("jclass.chart.Key237"));
        custAxisMax.setLayout(new GridBagLayout());
        /*
         * Right-hand side -- spacing and precision
         */
        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.gridwidth = 1;
        constraints2.gridx = GridBagConstraints.RELATIVE;
        // Rows start at 1 here and at 0 on the left; each is its own GridBagLayout, so only
        // relative order matters.
        constraints2.gridy = 1;
        constraints2.anchor = GridBagConstraints.WEST;
        constraints2.insets = new Insets(4, 4, 4, 4);


        Label min_lb=new Label(JCChartBundle.string("jclass.chart.Key238"));
        Label max_lb=new Label(JCChartBundle.string("jclass.chart.Key239"));
        Label numsp_lb=new Label(JCChartBundle.string("jclass.chart.Key240"));
        Label ticksp_lb=new Label(JCChartBundle.string("jclass.chart.Key241"));
        Label prec_lb=new Label(JCChartBundle.string("jclass.chart.Key242"));

    	min_tf=new TextField(5);
    	max_tf=new TextField(5);
    	numsp_tf=new TextField(5);
    	ticksp_tf=new TextField(5);
    	prec_tf=new TextField(5);
  
        custAxisMin.add(min_lb,constraints);
	custAxisMin.add(min_tf,constraints);
        constraints.gridy++;

        custAxisMin.add(max_lb,constraints);
	custAxisMin.add(max_tf,constraints);

        custAxisMax.add(numsp_lb,constraints2);
	custAxisMax.add(numsp_tf,constraints2);
        constraints2.gridy++;

        custAxisMax.add(ticksp_lb,constraints2);
	custAxisMax.add(ticksp_tf,constraints2);
        constraints2.gridy++;

        custAxisMax.add(prec_lb,constraints2);
	custAxisMax.add(prec_tf,constraints2);

	customizer.add(custAxisMin);
	customizer.add(custAxisMax);

	this.add("Center",customizer);

        /*
         * Listeners
         */
        min_tf.addActionListener(this);
        min_tf.addFocusListener(this);
        max_tf.addActionListener(this);
        max_tf.addFocusListener(this);
        numsp_tf.addActionListener(this);
        numsp_tf.addFocusListener(this);
        ticksp_tf.addActionListener(this);
        ticksp_tf.addFocusListener(this);
        prec_tf.addActionListener(this);
        prec_tf.addFocusListener(this);

	return customizer;

    }

    /**
     * Return the preferred size of this Component.  Overrides the
     * method from Component.
     */
    public Dimension preferredSize() {
        Dimension size = super.preferredSize();
        // Width is at least 400; height gets 250 extra.
        size.width = Math.max(size.width, 400);
        size.height = size.height + 250;
        return size;
    }


    /**
     * Set the property value.
     */
    public void setValue(Object o) {
        // A null value is replaced by a default wrapper so later reads of wrap never fail.
        this.wrap = (AxisScaleWrapper)o;
        if ( wrap == null ) {
            // Create default value
            this.wrap = new AxisScaleWrapper();
        }
        switchItem(radioG.getSelectedCheckbox());
    }

   /**
    * Load text fields with values from wrap
    */
    protected void switchValues(int ind) {
        if (ind < 0 || wrap == null ) return;
        // Double.MAX_VALUE marks an unset value, shown as an empty field.
        if (wrap.min[ind] != Double.MAX_VALUE)
            min_tf.setText( String.valueOf(wrap.min[ind]));
        else min_tf.setText("");
        if (wrap.max[ind] != Double.MAX_VALUE)
            max_tf.setText(String.valueOf(wrap.max[ind]));
        else max_tf.setText("");
        if (wrap.numspacing[ind] != Double.MAX_VALUE)
            numsp_tf.setText(String.valueOf(wrap.numspacing[ind]));
        else numsp_tf.setText("");
        if (wrap.tickspacing[ind] != Double.MAX_VALUE)
            ticksp_tf.setText(String.valueOf(wrap.tickspacing[ind]));
        else ticksp_tf.setText("");
        // The int precision is compared after widening to double.
        if (wrap.precision[ind] != Double.MAX_VALUE)
            prec_tf.setText(String.valueOf(wrap.precision[ind]));
        else prec_tf.setText("");
    }

}
