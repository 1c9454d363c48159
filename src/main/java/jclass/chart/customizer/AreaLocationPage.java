/*
 * Edits the position and size of a ChartRegion through four integer fields, each paired with an
 * isDefault check box. Every editor reports to this page's propertyChanged, which routes the new
 * value to the matching setter on the region and then calls setObject() with no argument.
 * setObject(Object) copies each getter into its field and box, and enables or disables each box
 * from its flag. init must run before any setObject call, since both setObject methods and
 * propertyChanged use the editors it creates.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartRegion;
import jclass.chart.JCChart;

/**
 * Location settings of a chart region: left, top, width and height, each with its isDefault box.
 */
public class AreaLocationPage extends JCPropertyPage
{
    JCIntegerEditor xField;
    JCBooleanEditor xIsDefault;
    JCIntegerEditor yField;
    JCBooleanEditor yIsDefault;
    JCIntegerEditor widthField;
    JCBooleanEditor widthIsDefault;
    JCIntegerEditor heightField;
    JCBooleanEditor heightIsDefault;

    /**
     * Null until setObject receives a ChartRegion; propertyChanged drops every edit until then.
     */
    ChartRegion target = null;

    /**
     * Returns the region accepted last, or null if none has been accepted.
     */
    public Object getObject()
    {
	return target;
    }

    public static String getPageName()
    {
	return "AreaLocationPage";
    }

    public static String getPageTitle()
    {
	return "Area Location Property Page";
    }

    public void init()
    {
	// Three columns per row: the label, the value and its isDefault box.
	setLayout(new JCAlignerLayout(3, 0, 3));

	add(new JCLabel("X:"));
	xField = new JCIntegerEditor(4);
	xField.setBackground(textBG);
	// X and Y accept negative positions.
	xField.setMinimum(-9999);
	xField.addPropertyChangeListener(this);
	add(xField);
	xIsDefault = new JCBooleanEditor("isDefault");
	xIsDefault.addPropertyChangeListener(this);
	add(xIsDefault);

	add(new JCLabel("Y:"));
	yField = new JCIntegerEditor(4);
	yField.setBackground(textBG);
	yField.setMinimum(-9999);
	yField.addPropertyChangeListener(this);
	add(yField);
	yIsDefault = new JCBooleanEditor("isDefault");
	yIsDefault.addPropertyChangeListener(this);
	add(yIsDefault);

	add(new JCLabel("Width:"));
	widthField = new JCIntegerEditor(4);
	widthField.setBackground(textBG);
	widthField.addPropertyChangeListener(this);
	add(widthField);
	widthIsDefault = new JCBooleanEditor("isDefault");
	widthIsDefault.addPropertyChangeListener(this);
	add(widthIsDefault);

	add(new JCLabel("Height:"));
	heightField = new JCIntegerEditor(4);
	heightField.setBackground(textBG);
	heightField.addPropertyChangeListener(this);
	add(heightField);
	heightIsDefault = new JCBooleanEditor("isDefault");
	heightIsDefault.addPropertyChangeListener(this);
	add(heightIsDefault);
    }

    public static void main(String args[])
    {
	JCPropertyPage page = JCPropertyPage.getPage(getPageName());
	page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());
	// The demo target is the chart's legend; setObject keeps it only if it is a ChartRegion,
	// otherwise the page stays without a target.
	page.setObject(new JCChart().getLegend());
    }

    /**
     * A number sets the value (which clears its isDefault flag); a Boolean sets the flag.
     */
    public void propertyChanged(Object source, Object value)
    {
	if (target == null) return;

	// An Integer is taken as a field edit and a Boolean as a box edit; inside each branch the
	// source is matched by identity, so a value from an editor of the other kind changes nothing.
	if (value instanceof Integer) {
	    int i = ((Integer)value).intValue();
	    if (source == xField) target.setLeft(i);
	    else if (source == yField) target.setTop(i);
	    else if (source == widthField) target.setWidth(i);
	    else if (source == heightField) target.setHeight(i);
	}
	else if (value instanceof Boolean) {
	    boolean b = ((Boolean)value).booleanValue();
	    // Because setObject disables a box once it is checked, a user edit through a box normally
	    // arrives here as true, turning the default back on.
	    if (source == xIsDefault) target.setLeftIsDefault(b);
	    else if (source == yIsDefault) target.setTopIsDefault(b);
	    else if (source == widthIsDefault) target.setWidthIsDefault(b);
	    else if (source == heightIsDefault) target.setHeightIsDefault(b);
	}
	// Runs after every edit that reaches this point, including one whose source matched no branch.
	setObject();
    }

    public void setObject(Object o)
    {
	// Other objects are ignored and the previous target stays.
	if (!(o instanceof ChartRegion)) return;
	// Stored before the editors are filled, so later edits write to this region.
	target = (ChartRegion)o;

	// Each row is loaded value first, then flag, then the box's enabled state; for example, a
	// region whose getLeftIsDefault() is true shows its current left in X, a checked box, and that
	// box disabled.
	xField.setValue(new Integer(target.getLeft()));
	xIsDefault.setValue(new Boolean(target.getLeftIsDefault()));
	// A checked isDefault box is disabled: it is cleared by typing a value.
	if (target.getLeftIsDefault()) xIsDefault.disable();
	else xIsDefault.enable();

	yField.setValue(new Integer(target.getTop()));
	yIsDefault.setValue(new Boolean(target.getTopIsDefault()));
	if (target.getTopIsDefault()) yIsDefault.disable();
	else yIsDefault.enable();

	widthField.setValue(new Integer(target.getWidth()));
	widthIsDefault.setValue(new Boolean(target.getWidthIsDefault()));
	if (target.getWidthIsDefault()) widthIsDefault.disable();
	else widthIsDefault.enable();

	heightField.setValue(new Integer(target.getHeight()));
	heightIsDefault.setValue(new Boolean(target.getHeightIsDefault()));
	if (target.getHeightIsDefault()) heightIsDefault.disable();
	else heightIsDefault.enable();
    }
}
