/*
 * Edits an axis's number spacing, tick spacing and precision, each paired with an "isDefault"
 * checkbox. Text entries, checkbox toggles and spin-box steps write straight into the target
 * JCAxis. Each handler then calls setObject to read the axis back into the widgets, so fields
 * always show what the axis actually accepted. Until setObject has supplied an axis, every handler
 * returns without doing anything.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCSpinBox;
import jclass.bwt.JCSpinBoxEvent;
import jclass.bwt.JCSpinBoxListener;
import jclass.bwt.JCTextComponent;
import jclass.bwt.JCTextField;
import jclass.chart.JCAxis;

public class LabelValuePage extends JCPropertyPage
			    implements JCActionListener, 
				       JCItemListener, 
				       JCSpinBoxListener
{

    JCTextField numField = null;
    JCCheckbox numDefault = null;
    JCTextField tickField = null;
    JCCheckbox tickDefault = null;
    JCSpinBox precisionField = null;
    JCCheckbox precisionDefault = null;

    JCAxis target;

    public void actionPerformed(JCActionEvent event) {
	if (target == null)
	    return;

	// Precision edits typed into the spin box's text field arrive here as well, because init
	// registers this page on that field.
	if (event.getSource() instanceof JCTextField) {
	    JCTextComponent field = (JCTextField)event.getSource();

	    if (field == numField) {
		// Non-numeric text makes the Double constructor throw NumberFormatException, and that
		// exception is not caught here.
		Double val = new Double(field.getText());
		target.setNumSpacing(val);
	    }
	    else if (field == tickField) {
		Double val = new Double(field.getText());
		target.setTickSpacing(val);
	    }
	    else if (precisionField != null &&
		     field == precisionField.getTextField()) {
		int val = precisionField.getIntValue();
		target.setPrecision(val);
	    }
	    // Re-reads the axis so that the field shows the value it actually stored.
	    setObject(target);
	}

    }

    public void init() {
	// Three columns per row: caption, value widget, isDefault checkbox.
	setLayout(new JCAlignerLayout(3, 2, 2));

	add(new JCLabel("Num Spacing:"));
	numField = new JCTextField("",4);
	numField.addActionListener(this);
	numField.setBackground(textBG);
	add(numField);
	numDefault = new JCCheckbox("isDefault");
	numDefault.addItemListener(this);
	add(numDefault);

	add(new JCLabel("Tick Spacing:"));
	tickField = new JCTextField("",4);
	tickField.addActionListener(this);
	tickField.setBackground(textBG);
	add(tickField);
	tickDefault = new JCCheckbox("isDefault");
	tickDefault.addItemListener(this);
	add(tickDefault);

	add(new JCLabel("Precision:"));
	// Precision is limited to the range -6 to 6 by the spin box.
	precisionField = new JCSpinBox(4);
	precisionField.setMinimum(-6);
	precisionField.setMaximum(6);
	precisionField.addSpinBoxListener(this);
	precisionField.getTextField().setBackground(textBG);
	precisionField.getTextField().addActionListener(this);
	add(precisionField);
	precisionDefault = new JCCheckbox("isDefault");
	precisionDefault.addItemListener(this);
	add(precisionDefault);
    }

    public void itemStateChanged(JCItemEvent event) {
	if (target == null)
	    return;

	if (event.getSource() instanceof JCCheckbox) {
	    JCCheckbox field = (JCCheckbox)event.getSource();
	    if (field == null)
		return;

	    // State 0 means unchecked; any other state counts as checked.
	    boolean st = (boolean)(field.getState() == 0 ? false : true);

	    if (field == numDefault) {
		target.setNumSpacingIsDefault(st);
	    }
	    else if (field == tickDefault) {
		target.setTickSpacingIsDefault(st);
	    }
	    else if (field == precisionDefault) {
		target.setPrecisionIsDefault(st);
	    }
	    else {
		System.out.println(new StringBuffer().append("Unknown Checkbox: ").append(field.getText()).append(": ").append(st).toString());
	    }
	    setObject(target);
	}

    }

    public static void main(String args[]) {
	Frame frame;

	try {
	    frame =(Frame)Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
	}
	catch(Exception e) { frame = new Frame(); }

	frame.setTitle("Chart Axis Property Page");
	LabelValuePage page = new LabelValuePage();
	page.setBackground(Color.lightGray);
	page.init();
	frame.add(page);
	frame.pack();
	Dimension dim = page.preferredSize();
	frame.resize(dim.width + 10, dim.height + 30);
	frame.show();
    }

    public void setObject(Object obj) {

	if (obj instanceof JCAxis) {
	    target = (JCAxis)obj;
	    
	    String num = String.valueOf(target.getNumSpacing());
	    if (num != numField.getText())
		numField.setText(num);
	    boolean isDef = target.getNumSpacingIsDefault();
	    // Checkbox state 1 is checked and 0 is unchecked; a default value also disables its field,
	    // so it can only be edited after the box is cleared.
	    numDefault.setState(isDef ? 1 : 0);
	    if (isDef) {
		numField.disable();
	    } else {
		numField.enable();
	    }


	    String tick = String.valueOf(target.getTickSpacing());
	    if (tick != tickField.getText())
		tickField.setText(tick);
	    isDef = target.getTickSpacingIsDefault();
	    tickDefault.setState(isDef ? 1 : 0);
	    if (isDef) {
		tickField.disable();
	    } else {
		tickField.enable();
	    }

	    int stop = target.getPrecision();
	    if (stop != precisionField.getIntValue())
		precisionField.setIntValue(stop);
	    isDef = target.getPrecisionIsDefault();
	    precisionDefault.setState(isDef ? 1 : 0);
	    if (isDef) {
		// The arrows are disabled separately so that the value cannot be stepped while it is
		// default.
		precisionField.disable();
		precisionField.getIncrementArrow().disable();
		precisionField.getDecrementArrow().disable();
	    } else {
		precisionField.enable();
		precisionField.getIncrementArrow().enable();
		precisionField.getDecrementArrow().enable();
	    }
	}
    }

    public void spinBoxChangeBegin(JCSpinBoxEvent event) {
	if (target == null)
	    return;

	if (event.getSource() == precisionField) {
	    // Parses the new spin value via its string form, so a value of 3 becomes Integer 3, and
	    // applies it as soon as the change begins.
	    Integer val = new Integer(event.getValue().toString());
	    target.setPrecision(val);
	}

    }

    public void spinBoxChangeEnd(JCSpinBoxEvent event) {
	// Re-syncs all widgets once the spin finishes.
	setObject(target);
    }

}
