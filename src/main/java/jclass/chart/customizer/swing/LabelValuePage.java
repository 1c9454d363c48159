/*
 * Edits three label settings of one axis (number spacing, tick spacing and precision), each paired
 * with a default flag. init builds the editors and registers this page as their listener, and
 * setObject then binds an axis and copies its values into them. setObject uses the editors that
 * init creates, so init must run first. Edits come back through propertyChanged for the spacing
 * and check-box editors, and through adjustmentValueChanged for the precision spin box; each
 * writes to the shared target axis. Until an axis is bound, both handlers return at once.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;

import jclass.chart.JCAxis;

public class LabelValuePage extends JPropertyPage implements AdjustmentListener {

    private JDoubleEditor numField = null;
    private JBooleanEditor numDefault = null;

    private JDoubleEditor tickField = null;
    private JBooleanEditor tickDefault = null;

    private JSpinBox precisionField = null;
    private JBooleanEditor precisionDefault = null;

    /**
     * Axis under edit; null until setObject receives a JCAxis, and any other object leaves it
     * unchanged.
     */
    private JCAxis target;

    /**
     * The precision spin box's scroll bar is the one adjustment source this page registers. Its
     * value is copied into the spin box and then read back from it to set the axis precision.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
	if (target == null)
	    return;

	if (evt != null && evt.getSource() instanceof JScrollBar) {
	    if (evt.getSource() == precisionField.getScrollBar()) {
		precisionField.setIntValue(evt.getValue());
		target.setPrecision(precisionField.getIntValue());
	    }
	}
    }

    public static String getPageName() {
	return "LabelValuePage";
    }

    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key272");
    }

    public void init() {
	super.init();
	setToolTipText(getPageTitle());
	GridBagConstraints gbc = new GridBagConstraints();
	GridBagLayout gbl = new GridBagLayout();
	setLayout(gbl);
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	// These constraints go only to the three check boxes, so each box closes its row and the next
	// label starts a new one. The labels and editors use the layout's default constraints, so the
	// add order of label, editor, box sets the rows.
	gbc.anchor = GridBagConstraints.WEST;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(10, 10, 5, 10);
	gbc.weightx = 1;

	// Numeric label spacing
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key269") + ":"));
	numField = new JDoubleEditor(4);
	numField.addPropertyChangeListener(this);
	add(numField);

	numDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
	numDefault.addPropertyChangeListener(this);
	gbl.setConstraints(numDefault, gbc);
	add(numDefault);

	// Tick spacing
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key270") + ":"));
	tickField = new JDoubleEditor(4);
	tickField.addPropertyChangeListener(this);
	add(tickField);

	tickDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
	tickDefault.addPropertyChangeListener(this);
	gbl.setConstraints(tickDefault, gbc);
	add(tickDefault);

	// Precision
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key271") + ":"));
	precisionField = new JSpinBox(4);
	// Precision is held to the range -6 to 6. This spin box is not a property-change source, so
	// its edits arrive only through the scroll bar listener added next.
	precisionField.setMinimum(-6);
	precisionField.setMaximum(6);
	precisionField.getScrollBar().addAdjustmentListener(this);
	add(precisionField);

	precisionDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
	precisionDefault.addPropertyChangeListener(this);
	gbl.setConstraints(precisionDefault, gbc);
	add(precisionDefault);
    }

    // test code

    public static void main(String argv[]) {
	// Tries a custom frame class by reflection; on any exception it prints the exception and falls
	// back to a plain JFrame.
	JFrame frame;
	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(getPageTitle());

	LabelValuePage g = new LabelValuePage();
	g.setBackground(Color.lightGray);
	g.init();
	// A fresh axis is bound so that edits in this test window reach a live target.
	g.setObject(new JCAxis());

	frame.getContentPane().add(g);
	frame.pack();
	Dimension size = g.getPreferredSize();
	// The window is the page's preferred size plus 200 pixels wide and 100 high; for example, a
	// 250 by 150 page gives a 450 by 250 window.
	frame.setSize(size.width + 200, size.height + 100);
	frame.show();
    } // main

    public void propertyChanged(Object source, Object newValue) {
	if (target == null)
	    return;

	// Sources are told apart first by type and then by identity with the fields, so an editor of a
	// matching type that is not one of these fields changes nothing on the axis but still causes a
	// refresh.
	if (source == null)
	    return;
	else if (source instanceof JFieldEditor) {
	    JFieldEditor field = (JFieldEditor) source;
	    // The cast expects a JFieldEditor to deliver a Double, as the two JDoubleEditor fields
	    // here do.
	    Double val = (Double) newValue;
	    if (field == numField) {
		target.setNumSpacing(val.doubleValue());
	    } else if (field == tickField) {
		target.setTickSpacing(val.doubleValue());
	    }
	    // Re-reading the whole axis after each change refreshes every control, so the page shows
	    // the values and default flags the axis now reports, not just the one edited.
	    setObject(target);
	} else if (source instanceof JBooleanEditor) {
	    JBooleanEditor field = (JBooleanEditor) source;
	    Boolean val = (Boolean) newValue;
	    if (field == numDefault) {
		target.setNumSpacingIsDefault(val.booleanValue());
	    } else if (field == tickDefault) {
		target.setTickSpacingIsDefault(val.booleanValue());
	    } else if (field == precisionDefault) {
		target.setPrecisionIsDefault(val.booleanValue());
	    }
	    setObject(target);
	}
    }

    public void setObject(Object object) {
	// Objects that are not a JCAxis are ignored, keeping the previous target and display.
	if (object instanceof JCAxis) {
	    target = (JCAxis) object;

	    String val = String.valueOf(target.getNumSpacing());
	    if (val != numField.textField.getText())
		numField.setValue(val);

	    boolean isDefault = target.getNumSpacingIsDefault();
	    numDefault.setValue(new Boolean(isDefault));
	    // The box is enabled only while its setting is not at the default, so a default setting
	    // shows true in a disabled box.
	    numDefault.setEnabled(!isDefault);

	    val = String.valueOf(target.getTickSpacing());
	    if (val != tickField.textField.getText())
		tickField.setValue(val);

	    isDefault = target.getTickSpacingIsDefault();
	    tickDefault.setValue(new Boolean(isDefault));
	    tickDefault.setEnabled(!isDefault);

	    int i = target.getPrecision();
	    // The spin box is only set when the value differs, and without this page listening, since
	    // the move of its scroll bar is no edit of the axis.
	    if (i != precisionField.getIntValue()) {
		precisionField.getScrollBar().removeAdjustmentListener(this);
		precisionField.setIntValue(i);
		precisionField.getScrollBar().addAdjustmentListener(this);
	    }

	    isDefault = target.getPrecisionIsDefault();
	    precisionDefault.setValue(new Boolean(isDefault));
	    precisionDefault.setEnabled(!isDefault);
	}
    }

}
