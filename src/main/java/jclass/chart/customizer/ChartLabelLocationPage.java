/*
 * Edits a JCChartLabel's attach method, anchor, offset and size on a page with two columns. The
 * attach values share one pair of rows. The integer editors attach1 and attach2 act as pixel X/Y
 * for method 1 or as series/point for method 3, while the double editors hold data X/Y for method
 * 2. setObject relabels those rows and enables only the editors that fit the label's current
 * method. propertyChanged maps each editor event to a setter on the label and then calls the
 * no-argument setObject. Width and height each pair a number field with an isDefault checkbox, and
 * the checkbox decides whether the field can be edited.
 */
package jclass.chart.customizer;

import java.awt.Point;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataCoord;
import jclass.chart.JCDataIndex;

/**
* Edits the data attachment method and appearance of the ChartLabel.
*/
public class ChartLabelLocationPage extends JCPropertyPage
{
    /**
     * Its events carry the Integer value that matches the chosen string in
     * JCChartLabel.attachMethod_values.
     */
    JCEnumEditor attachMethod;
    JCEnumEditor anchorCombo;
    JCIntegerEditor xoffset;
    JCIntegerEditor yoffset;
    /**
     * The text of these row labels is rewritten in setObject to name what attach1/attach2
     * currently mean.
     */
    JCLabel attach1Label;
    JCIntegerEditor attach1;
    JCDoubleEditor attachXDouble;
    JCLabel attach2Label;
    JCIntegerEditor attach2;
    JCDoubleEditor attachYDouble;
    JCIntegerEditor widthField;
    JCBooleanEditor widthIsDefault;
    JCIntegerEditor heightField;
    JCBooleanEditor heightIsDefault;

    /**
     * Null until setObject receives a chart label. All edits are ignored before then.
     */
    JCChartLabel target;


    /**
     * Get the object being edited
     * @return The target object
     */
    public Object getObject()
    {
	return target;
    }


    /**
     * Creates some editors.
     */
    public void init()
    {
	super.init();
	
	// One row with two cells: general settings on the left, attach values and size on the right.
	setLayout(new JCGridLayout(1,2));
		
	JCContainer container = new JCContainer();
	container.setLayout(new JCAlignerLayout(2, 1, 3));
	
	container.add(new JCLabel("Attach to:"));
	attachMethod = 
	   new JCEnumEditor(JCChartLabel.attachMethod_strings,
				   JCChartLabel.attachMethod_values,
				   "chartTypeEditor");
	attachMethod.getTextField().setColumns(9);
	attachMethod.getTextField().setBackground(textBG);
	attachMethod.getList().setBackground(textBG);
	attachMethod.addPropertyChangeListener(this);
	container.add(attachMethod);
	add(container);
	
	container.add(new JCLabel("Anchor:"));
	anchorCombo =
	   new JCEnumEditor(JCChartLabel.anchor_strings,
				   JCChartLabel.anchor_values,
				   "anchorEditor");
	anchorCombo.getTextField().setColumns(9);
	anchorCombo.getTextField().setBackground(textBG);
	anchorCombo.getList().setBackground(textBG);
	anchorCombo.addPropertyChangeListener(this);
	container.add(anchorCombo);
	
	container.add(new JCLabel("X Offset:"));
	xoffset = new JCIntegerEditor(4);
	// Offsets may be negative, down to -9999.
	xoffset.setMinimum(-9999);
	xoffset.setBackground(textBG);
	xoffset.addPropertyChangeListener(this);
	container.add(xoffset);
	
	container.add(new JCLabel("Y Offset:"));
	yoffset = new JCIntegerEditor(4);
	yoffset.setMinimum(-9999);
	yoffset.setBackground(textBG);
	yoffset.addPropertyChangeListener(this);
	container.add(yoffset);
	
	add(container);

	JCContainer container2 = new JCContainer();
	container2.setLayout(new JCAlignerLayout(3, 1, 3));
	
	attach1Label = new JCLabel("Attach Me1:");
	container2.add(attach1Label);
	attach1 = new JCIntegerEditor(4);
	attach1.setBackground(textBG);
	attach1.addPropertyChangeListener(this);
	container2.add(attach1);
        // The double editor sits in the same row as attach1 and is enabled only for
        // data-coordinate attachment.
        attachXDouble = new JCDoubleEditor(8);
        attachXDouble.setBackground(textBG);
        attachXDouble.addPropertyChangeListener(this);
        container2.add(attachXDouble);
        
	attach2Label = new JCLabel("Attach Me2:");
	container2.add(attach2Label);
        attach2 = new JCIntegerEditor(4);
        attach2.setBackground(textBG);
        attach2.addPropertyChangeListener(this);
        container2.add(attach2);
        attachYDouble = new JCDoubleEditor(8);
        attachYDouble.setBackground(textBG);
        attachYDouble.addPropertyChangeListener(this);
        container2.add(attachYDouble);
	
	container2.add(new JCLabel("Width:"));
	widthField = new JCIntegerEditor(4);
	widthField.addPropertyChangeListener(this);
	widthField.setBackground(textBG);
	container2.add(widthField);

	widthIsDefault = new JCBooleanEditor("isDefault");
	widthIsDefault.addPropertyChangeListener(this);
	container2.add(widthIsDefault);

	container2.add(new JCLabel("  Height:"));
	heightField = new JCIntegerEditor(4);
	heightField.addPropertyChangeListener(this);
	heightField.setBackground(textBG);
	container2.add(heightField);

	heightIsDefault = new JCBooleanEditor("isDefault");
	heightIsDefault.addPropertyChangeListener(this);
	container2.add(heightIsDefault);

	add(container2);

    }


    /**
     * Updates the ChartLabel from the settings in the GUI.
     *
     * @param source the item that fired the event
     * @param value the new value
     */
    public void propertyChanged(Object source, Object value)
    {
	if (target == null) 
	    return;

	
	// Only the method is stored here. The later setObject call relabels the rows and switches
	// which editors are enabled.
	if (source == attachMethod) {
	    int method = ((Integer)value).intValue();
	    target.setAttachMethod(method);
	}
	else if (source == attach1 || source == attach2) { // one changed
	    int x, y;
	    // The label's current method decides how the pair of integers is read.
	    int attachMethod = target.getAttachMethod();
	    if (source == attach1) {
		x = ((Integer)value).intValue();
		y = ((Integer)attach2.getValue()).intValue();
	    } else {
		x = ((Integer)attach1.getValue()).intValue();
		y = ((Integer)value).intValue();
	    }
	    // 1: pixel coordinate, 3: data index
	    if (attachMethod == 1) {
		try {
		    Point point = new Point(x, y);
		    target.setCoord(point); 
		}
		catch (Exception e) {}
	    } else if (attachMethod == 3) {
		try {
		    // For example, attach1 = 2 and attach2 = 7 attach the label to point 7 of series 2 in
		    // the label's data view.
		    int series = x;
		    int point = y;
		    JCDataIndex index = target.getDataIndex();
		    index = new JCDataIndex(point, target.getDataView().getSeries(series));
		    target.setDataIndex(index);
		}
		catch (Exception e) {}
	    }
	}
	else if (source == attachXDouble || source == attachYDouble) {
            // one changed
	    double x, y;
	    if (source == attachXDouble) {
		x = ((Double)value).doubleValue();
		y = ((Double)attachYDouble.getValue()).doubleValue();
	    } 
	    else {
		x = ((Double)attachXDouble.getValue()).doubleValue();
		y = ((Double)value).doubleValue();
	    }
	    try {
		// Both values are read at once, so changing X keeps the Y already shown.
		JCDataCoord coord = new JCDataCoord(x, y);
		target.setDataCoord(coord);
	    }
	    catch (Exception e) {}
	}
	else if (source == anchorCombo) {
	    int anchor = ((Integer)value).intValue();
	    target.setAnchor(anchor);
	}
	else if (source == xoffset || source == yoffset) {
	    // one changed
	    int x, y;
	    if (source == xoffset) {
		x = ((Integer)value).intValue();
		y = ((Integer)yoffset.getValue()).intValue();
	    } else {
		x = ((Integer)xoffset.getValue()).intValue();
		y = ((Integer)value).intValue();
	    }
	    // The offset is always rebuilt from both editors. For example, X changed to -5 with Y at 3
	    // gives (-5, 3).
	    target.setOffset(new Point(x, y));
	}
	else if (source == widthField) {
	    int width = ((Integer)value).intValue();
	    target.setWidth(width);
	}
	else if (source == heightField) {
	    int height = ((Integer)value).intValue();
	    target.setHeight(height);
	}
	else if (value instanceof Boolean) {
	    boolean isChecked = ((Boolean)value).booleanValue();
	    if (source == widthIsDefault) {
		target.setWidthIsDefault(isChecked);
	    } else if (source == heightIsDefault) {
		target.setHeightIsDefault(isChecked);
	    }
	}

	// Rereads the label so the disabled state of the width and height fields follows the new
	// isDefault flags.
	setObject();
    }


    /**
     * Set the object which is being edited.
     *
     * @param object The object to be edited
     */
    public void setObject(Object object)
    {
	// Objects that are not chart labels leave the page unchanged.
	if (object instanceof JCChartLabel) {
	    target = (JCChartLabel)object;
	    int attachMethod = target.getAttachMethod();
	    this.attachMethod.setValue(new Integer(attachMethod));
	    // 1: pixel coordinate, 2: data coordinate, 3: data index
	    if (attachMethod == 1) {
		Point coord = target.getCoord();
		attach1Label.setText("Pixel X:");
		attach1.enable();
		attach1.setValue(new Integer(coord.x));
		// The unused double editor is blanked as well as disabled, so no value from a previous
		// method stays on view.
		attachXDouble.setText("");
		attachXDouble.disable();
		attach2Label.setText("Pixel Y:");
		attach2.enable();
		attach2.setValue(new Integer(coord.y));
		attachYDouble.setText("");
		attachYDouble.disable();
	    } else if (attachMethod == 2) {
		JCDataCoord dataCoord = target.getDataCoord();
		attach1Label.setText("  X value:");
		attach1.disable();
		attachXDouble.enable();
		attachXDouble.setValue(new Double(dataCoord.getX()));
		attach2Label.setText("  Y value:");
		attach2.disable();
		attachYDouble.enable();
		attachYDouble.setValue(new Double(dataCoord.getY()));
	    } else if (attachMethod == 3) {
		JCDataIndex index = target.getDataIndex();
		attach1Label.setText("   Series:");
		attach2Label.setText("    Point:");
		attach1.enable();
		attach2.enable();
		// With no index yet, series and point both show 0.
		if(index == null) {
		    attach1.setValue(new Integer(0));
		    attach2.setValue(new Integer(0));
		}
		else {
		    attach1.setValue(new Integer(index.getSeriesIndex()));
		    attach2.setValue(new Integer(index.getPoint()));
		}
		attachXDouble.setText("");
		attachXDouble.disable();
		attachYDouble.setText("");
		attachYDouble.disable();
	    } 
	    // Anchor, offset and size are refreshed whatever the attach method is.
	    anchorCombo.setValue(new Integer(target.getAnchor()));
	    Point offset = target.getOffset();
	    xoffset.setValue(new Integer(offset.x));
	    yoffset.setValue(new Integer(offset.y));
	    widthField.setValue(new Integer(target.getWidth()));
	    widthIsDefault.setValue(new Boolean(target.getWidthIsDefault()));
	    // The field can be edited only while the label does not use its default width.
	    if (!target.getWidthIsDefault()) {
		widthField.enable();
	    }
	    else
		widthField.disable();

	    heightField.setValue(new Integer(target.getHeight()));
	    heightIsDefault.setValue(new Boolean(target.getHeightIsDefault()));
	    // The height field follows the same rule as width, based on the height isDefault flag.
	    if (!target.getHeightIsDefault()) {
		heightField.enable();
	    }
	    else
		heightField.disable();
	}
    } 
}
