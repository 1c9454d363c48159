/*
 * Edits the numeric scale of one JCAxis: minimum, maximum and origin, each paired with a
 * use-default checkbox, plus placement location and the multiplier and constant of the axis
 * formula. init builds every editor and registers the page as its listener, so it must run before
 * setObject, which copies the axis values into those editors. Each edit arrives in
 * propertyChanged, which writes the value into the axis and then calls the no-argument setObject
 * inherited from JPropertyPage. Editors whose property has no meaning for the current axis are
 * blanked and disabled by setObject.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCAxis;

/**
* AxisScalePage sets propetries for axis scale.
*/
public class AxisScalePage extends JPropertyPage
{
	/**
	 * Editor for the axis minimum; the checkbox in axisMinDefault mirrors getMinIsDefault, and max
	 * and origin follow the same pairing.
	 */
	private JDoubleEditor axisMinField=null;
	private JBooleanEditor axisMinDefault=null;
	private JDoubleEditor axisMaxField=null;
	private JBooleanEditor axisMaxDefault=null;
	private JDoubleEditor originField=null;
	private JBooleanEditor originDefault=null;
	/**
	 * Enabled only while the axis has a placement axis, as decided in setObject.
	 */
	private JDoubleEditor placementField=null;
	/**
	 * Multiplier and constant edit the axis formula and are shown only when that formula has an
	 * originator.
	 */
	private JDoubleEditor multiplierField=null;
	private JDoubleEditor constantField=null;

	/**
	 * Axis being edited; null until setObject receives a JCAxis, and propertyChanged ignores every
	 * edit while it is null.
	 */
	private JCAxis target;


        /**
         * Returns the edited axis, or null before setObject has been given a JCAxis.
         */
        public Object getObject()
	{
	    return target;
	}

	public static String getPageName()
	{
	    return "AxisScalePage";
	}

	/**
	 * The localized title also becomes the page's tool tip in init.
	 */
	public static String getPageTitle()
	{
	    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key222"); //$NON-NLS-1$
	}

	/**
	 * Lays out six rows, each a label followed by its editor; gridwidth REMAINDER on the editor
	 * ends the row, so the next label starts a new one. Labels are added without constraints and
	 * take the layout's default constraints.
	 */
	public void init()
	{
	    super.init();
	    setToolTipText(getPageTitle());

	    GridBagConstraints c=new GridBagConstraints();
	    GridBagLayout l=new GridBagLayout();

	    setLayout(l);
	    setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
	    c.anchor=GridBagConstraints.WEST;
	    c.gridwidth=GridBagConstraints.REMAINDER;
	    c.insets=new Insets(5,5,5,5);
	    c.weightx=1;

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key219")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    // The min, max and origin rows wrap the number editor and its default checkbox in a
	    // left-aligned FlowLayout panel with no horizontal gap, so both occupy a single grid cell.
	    JPanel p = new JPanel();
	    p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 4));
	    axisMinField=new JDoubleEditor(8);
	    axisMinField.addPropertyChangeListener(this);
	    p.add(axisMinField);
	    axisMinDefault=new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")); //$NON-NLS-1$
	    axisMinDefault.addPropertyChangeListener(this);
	    p.add(axisMinDefault);
	    l.setConstraints(p,c);
	    add(p);


	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key220")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    p = new JPanel();
	    p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 4));
	    axisMaxField=new JDoubleEditor(8);
	    axisMaxField.addPropertyChangeListener(this);
	    p.add(axisMaxField);
	    axisMaxDefault =new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")); //$NON-NLS-1$
	    axisMaxDefault.addPropertyChangeListener(this);
	    p.add(axisMaxDefault);
	    l.setConstraints(p,c);
	    add(p);


	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key221")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    p = new JPanel();
	    p.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 4));
	    originField=new JDoubleEditor(8);
	    originField.addPropertyChangeListener(this);
	    p.add(originField);
	    originDefault=new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")); //$NON-NLS-1$
	    originDefault.addPropertyChangeListener(this);
	    p.add(originDefault);
	    l.setConstraints(p,c);
	    add(p);

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key202")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    placementField=new JDoubleEditor(8);
	    placementField.addPropertyChangeListener(this);
	    l.setConstraints(placementField,c);
	    add(placementField);


	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key205")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    multiplierField=new JDoubleEditor(8);
	    multiplierField.addPropertyChangeListener(this);
	    l.setConstraints(multiplierField,c);
	    add(multiplierField);


	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key206")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    constantField=new JDoubleEditor(8);
	    constantField.addPropertyChangeListener(this);
	    l.setConstraints(constantField,c);
	    add(constantField);

	}

    /**
     * Standalone preview: loads the custom frame class by name and falls back to a plain JFrame if
     * loading or instantiation throws. init is called before setObject because setObject writes
     * into the editors that init creates.
     */
    public static void main(String[] args)
    {
        JFrame frame = null;
        try {
            Class classObject = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame"); //$NON-NLS-1$
            frame = (JFrame) classObject.newInstance();
        } catch (Exception e) {
            System.out.println(e);
            frame = new JFrame();
        }

	frame.setTitle(getPageTitle());
	AxisScalePage p=new AxisScalePage();
	p.setBackground(Color.lightGray);
	p.init();
	p.setObject(new JCAxis());
	frame.getContentPane().add(p);
	frame.pack ();

	Dimension d = p.getPreferredSize();
	// Window is made 200 pixels wider and 100 pixels taller than the page's preferred size.
	frame.setSize(d.width + 200, d.height + 100);
	frame.show();
    }


    /**
     * Dispatches first on the value's type: Double values come from the six number editors,
     * Boolean values from the three default checkboxes. A value of any other type changes nothing,
     * and a matching type from an unlisted source still reaches setObject but leaves the axis
     * unchanged.
     */
    public void propertyChanged(Object source, Object value)
    {
	if (target == null)
	    return;
	if(value instanceof Double){


	    if(source==axisMinField)
		target.setMin(((Double) value).doubleValue());
	    else if(source==axisMaxField)
		target.setMax(((Double) value).doubleValue());
	    else if(source==originField)
		target.setOrigin(((Double) value).doubleValue());
	    else if(source==placementField)
		target.setPlacementLocation(((Double) value).doubleValue());
	    else if(source==multiplierField)
		target.getFormula().setMultiplier(((Double) value).doubleValue());
	    else if(source==constantField)
		target.getFormula().setConstant(((Double) value).doubleValue());

	    setObject();

	}else if(value instanceof Boolean){
	    if(source==axisMinDefault)
		target.setMinIsDefault((Boolean) value);
	    else if(source==axisMaxDefault)
		target.setMaxIsDefault((Boolean) value);
	    else if(source==originDefault)
		target.setOriginIsDefault((Boolean) value);

	    setObject();
	}
    }



    /**
     * Anything that is not a JCAxis is ignored, leaving target and editors as they were. Each
     * default checkbox is enabled only while its property is not defaulted, so a defaulted value
     * shows as a checked, greyed box.
     */
    public void setObject(Object o)
    {
	if (o instanceof JCAxis) {
	    target=(JCAxis)o;

	    Double d=new Double(target.getMin());
	    axisMinField.setValue(d);
	    axisMinDefault.setValue(new Boolean(target.getMinIsDefault()));
	    axisMinDefault.setEnabled(!target.getMinIsDefault());

	    d=new Double(target.getMax());
	    axisMaxField.setValue(d);
	    axisMaxDefault.setValue(new Boolean(target.getMaxIsDefault()));
	    axisMaxDefault.setEnabled(!target.getMaxIsDefault());

	    d=new Double(target.getOrigin());
	    originField.setValue(d);
	    originDefault.setValue(new Boolean(target.getOriginIsDefault()));
	    originDefault.setEnabled(!target.getOriginIsDefault());

	    // Placement location is shown only when a placement axis exists; otherwise the text is
	    // blanked and the editor disabled so no stale number remains.
	    if(target.getPlacementAxis()!=null) {
		d=new Double(target.getPlacementLocation());
		placementField.setValue(d);
		placementField.setEnabled(true);
	    }else {
		placementField.textField.setText("");
		placementField.setEnabled(false);
	    }

	    // Same rule for the formula: without an originator the multiplier and constant text is
	    // cleared.
	    if(target.getFormula().getOriginator()!=null) {
		d=new Double(target.getFormula().getMultiplier());
		multiplierField.setValue(d);
		multiplierField.setEnabled(true);

		d=new Double(target.getFormula().getConstant());
		constantField.setValue(d);
		constantField.setEnabled(true);
	    }else {
		multiplierField.textField.setText("");
		multiplierField.setEnabled(false);

		constantField.textField.setText("");
		constantField.textField.setEnabled(false);
	    }

	}
    }

}
