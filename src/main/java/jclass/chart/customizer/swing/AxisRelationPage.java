package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCAxis;
import jclass.chart.JCChart;

/**
 * Page relating this axis to another axis through its formula's originator, multiplier and
 * constant.
 */
public class 
AxisRelationPage extends JPropertyPage 
{
    /** The axis this page is customizing. */
    private JCAxis	target;

    /**
     * Axis selector for getting the relative axis
     */
    protected JEnumEditor	axisRelCombo	= null;

    /**
     * Field for getting value of multiplier
     */
    protected JDoubleEditor	multiplierField	= null;

    /**
     * Field for getting value of constant
     */
    protected JDoubleEditor	constantField	= null;
    
    public AxisRelationPage()
    {
    }
    
    public Object 
    getObject()
    {
	return target;
    }

    /**
     * Get page name.
     * Used by the customizer framework to distinguish property page panels.
     */
    public static String 
    getPageName()
    {
	return "AxisRelationPage";
    }

    /**
     * Get page title.
     * Used by the customizer framework to label property page panels.
     */
    public static String 
    getPageTitle() 
    {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key207");
    }

    /**
     * Called before setObject.
     * Used to initialize the page UI.
     */
    public void 
    init()
    {

	super.init();
	setToolTipText(getPageTitle());

	GridBagConstraints gbc = new GridBagConstraints();
	GridBagLayout gbl      = new GridBagLayout();
	setLayout(gbl);

	setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

	gbc.anchor     = GridBagConstraints.WEST;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = new Insets(5, 10, 5, 5);
	gbc.weightx    = 1;

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key204") + ":"));
	axisRelCombo = new JEnumEditor();
	axisRelCombo.addPropertyChangeListener(this);
	gbl.setConstraints(axisRelCombo, gbc);
	add(axisRelCombo);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key205") + ":"));
	multiplierField = new JDoubleEditor(7);
	multiplierField.addPropertyChangeListener(this);
	gbl.setConstraints(multiplierField, gbc);
	add(multiplierField);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key206") + ":"));
	constantField = new JDoubleEditor(7);
	constantField.addPropertyChangeListener(this);
	gbl.setConstraints(constantField, gbc);
	add(constantField);
    }

    /**
     * Used for testing only
     */
    public static void 
    main(String[] args) 
    {
      JFrame frame = null;
      try {
	  Class cl = 
	    Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
	  frame = (JFrame)cl.newInstance();
      } catch (Exception e) {
	  System.out.println(e);
	  frame = new JFrame();
      }
      frame.setTitle(AxisRelationPage.getPageTitle());
      AxisRelationPage ppp = new AxisRelationPage(); 
      ppp.setBackground(Color.lightGray);
      ppp.init();
      ppp.setObject(new JCAxis());
      frame.getContentPane().add(ppp);
      frame.pack();   

      Dimension d = ppp.getPreferredSize();
      frame.setSize(d.width +200, d.height + 100);    
      frame.show();
    }
    
    
    /**
     * Handle axis selection.
     */
    public void 
    propertyChanged(Object source, Object value) 
    {
	// Edits are ignored until setObject has been given an axis.
	if (target == null)
	    return;

	// An Integer from the axis combo is an index into its items, which setAxisList fills with X
	// axes first and then Y axes; the chosen axis becomes the formula originator.
	if ((value instanceof Integer) && (source == axisRelCombo)) {
	    target.getFormula().setOriginator((JCAxis)axisRelCombo.getItem(((Integer)value).intValue()));
	    setObject(target);
	    return;
	}

	// Double values from the multiplier and constant fields are applied. Other sources and
	// value types fall through with no effect.
	if (value instanceof Double) {
	    if (source == multiplierField) {
		target.getFormula().setMultiplier(((Double)value).doubleValue());
	    } else if (source == constantField) {
		target.getFormula().setConstant(((Double)value).doubleValue());
	    }
	}
    }

 
    /**
     * Use target chart for setting dialogs.
     * Sets currently selected axis (if it exists)
     * and allows selection from other axes
     */
    private void 
    setAxisList(JCChart chart)
    {
        // Same list as the placement page: X axes first, then Y axes, with the position used as
        // the combo index. For example, 1 X axis and 2 Y axes give indices 0 for X and 1 and 2 for
        // Y. Null arrays count as zero. With no axes, the old items stay.
        int count  = 0;
        int yCount = 0;

        JCAxis[] xa = chart.getChartArea().getXAxis(); 
        if (xa != null) {
            count = xa.length;
	}
	
        JCAxis[] ya = chart.getChartArea().getYAxis(); 
        if (ya != null) {
            yCount = ya.length;
	}

        // Update relative axis dialog
        String[] axisnames = new String[count+yCount];
        JCAxis[] axes      = new JCAxis[count+yCount];
        int      i         = 0;

        for (int j = 0; j < count; j++) {
	    axes[i]        = xa[j];
	    axisnames[i++] = new String(String.valueOf(xa[j].getName()));
        }
        for (int j = 0; j < yCount; j++) {
	    axes[i]        = ya[j];
	    axisnames[i++] = new String(String.valueOf(ya[j].getName()));
        }

        if (i > 0) {
	    axisRelCombo.setItems(axisnames, axes);
	}
    }


    public void 
    setObject(Object obj) 
    {
        if(obj instanceof JCChart) {
	    setAxisList((JCChart)obj);
	} else if(obj instanceof JCAxis) {
            // The target is set before the parent and data view checks. If either check returns
            // early, later field edits go to this axis while the widgets still show earlier
            // values.
            target = (JCAxis)obj;
            JCChart parent = target.getParent();
            if (parent == null) return;

            // Update the list of axes to pick from
            setAxisList(parent);

            if (parent.getDataView() == null) {
	        return;
	    }

            // set the current relative axis
	    JCAxis axis;

            // With an originator, the combo is locked and both values are shown and editable.
            // Without one, the combo is open and both fields are blank and read-only.
            if ((axis = target.getFormula().getOriginator()) != null) {
		axisRelCombo.setValue(axis);
		axisRelCombo.setEnabled(false);

		Double d = new Double(target.getFormula().getMultiplier());
		multiplierField.setValue(d);
		multiplierField.textField.setEditable(true);
  
		d = new Double(target.getFormula().getConstant());
		constantField.setValue(d);
		constantField.textField.setEditable(true);
            } else {
		axisRelCombo.setValue("");
		axisRelCombo.setEnabled(true);

		multiplierField.setValue("");
		multiplierField.textField.setEditable(false);

		constantField.setValue("");
		constantField.textField.setEditable(false);
            }
	}
    }
    
}
