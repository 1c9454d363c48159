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
 * Page for placing an axis relative to another axis at a given location.
 */
public class AxisPlacementPage extends JPropertyPage {
    
    /** The axis this page is customizing. */
    private JCAxis	target;

   /**
    * Axis selector for getting the axis to be used for relative positioning
    */
    protected JEnumEditor	axisValCombo	= null;

   /**
    * Field for getting value of relative positioning
    */
    protected JDoubleEditor	placementField	= null;
    
    public AxisPlacementPage() {
    }
    
    public Object getObject() {
	return target;
    }

    /**
     * Get page name.
     * Used by the customizer framework to distinguish property page panels.
     */
    public static String getPageName() {
	return "AxisPlacementPage";
    }

    /**
     * Get page title.
     * Used by the customizer framework to label property page panels.
     */
    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key208");
    }

    /**
     * Called before setObject.
     * Used to initialize the page UI.
     */
    public void init() {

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

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key70") + ":"));
	axisValCombo = new JEnumEditor();
	axisValCombo.addPropertyChangeListener(this);
	gbl.setConstraints(axisValCombo, gbc);
	add(axisValCombo);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key97") + ":"));
	placementField = new JDoubleEditor(6);
	placementField.addPropertyChangeListener(this);
	gbl.setConstraints(placementField, gbc);
	add(placementField);
    }

    /**
     * Used for testing only
     */
    public static void main(String[] args) {
	JFrame frame = null;
	try {
	    Class cl = 
	      Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
	    frame = (JFrame)cl.newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(AxisPlacementPage.getPageTitle());
	AxisPlacementPage ppp = new AxisPlacementPage(); 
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
    public void propertyChanged(Object source, Object value) {
        // Edits are ignored until setObject has been given an axis.
        if (target == null)
            return;

        // Each Double from the field is written straight to the target.
        if ((value instanceof Double) && (source == placementField)) {
            target.setPlacementLocation(((Double)value).doubleValue());
        }

        if ((value instanceof Integer) && (source == axisValCombo)) {
            // The value is an index into the combo items, which setAxisList fills with X axes
            // first and then Y axes.
            JCAxis new_value = (JCAxis)axisValCombo.getItem(((Integer)value).intValue());
            // Choosing the axis already in use changes nothing, so its placement is not reset.
            if (target.getPlacementAxis() != new_value) {
                //placement currently sets the axis. So call setPlacement first.
                target.setPlacement(4);
                target.setPlacementAxis(new_value);
                // The location is read back after the axis change. The field becomes editable
                // because a placement axis now exists.
                placementField.setValue(new Double(target.getPlacementLocation()));
                placementField.textField.setEditable(true);
            }
        }
    }

 
    /**
     * Use target chart for setting dialogs.
     * Sets currently selected axis (if it exists)
     * and allows selection from other axes
     */
    private void setAxisList(JCChart chart) {
        // Builds one list of X axes followed by Y axes, where the item position is the combo
        // index. For example, 2 X axes and 1 Y axis give indices 0 and 1 for X and 2 for Y. A null
        // array counts as zero axes. With no axes at all, the combo keeps its earlier items.
        int count =0;
        int yCount = 0;

        JCAxis[] xa = chart.getChartArea().getXAxis(); 
        if (xa != null)
            count = xa.length;
        JCAxis[] ya = chart.getChartArea().getYAxis(); 
        if (ya != null)
            yCount = ya.length;

        // Update relative placement axis dialog
        String [] axisnames = new String[count+yCount];
        JCAxis[] axes       = new JCAxis[count+yCount];
        int i = 0;
        for (int j=0; j< count; j++) {
                axes[i]        = xa[j];
                axisnames[i++] = new String(String.valueOf(xa[j].getName()));
        }
        for (int j=0; j< yCount; j++) {
            axes[i]        = ya[j];
            axisnames[i++] = new String(String.valueOf(ya[j].getName()));
        }
        

        if (i > 0)
		axisValCombo.setItems(axisnames,axes);

    }


    /**
     * A chart only refreshes the axis list. An axis becomes the target before the parent check, so
     * an axis with no parent is still edited by later changes while the widgets keep their old
     * values.
     */
    public void setObject(Object obj) {
		if(obj instanceof JCChart) {
		    setAxisList((JCChart)obj);
		} else if(obj instanceof JCAxis) {
            target = (JCAxis)obj;
            JCChart parent = target.getParent();
            if (parent == null) return;

            // Update the list of axes to pick from
            setAxisList(parent);
    
            // set the current axis and location for placement axis
            JCAxis axis = target.getPlacementAxis();
            // With no placement axis, the combo stays open for a choice and the location is blank
            // and read-only. Once an axis is set, the combo is locked and the location is
            // editable.
            if (axis == null) {
              axisValCombo.setValue("");
              axisValCombo.setEnabled(true);
              placementField.setValue("");
              placementField.textField.setEditable(false);
            } else {
              axisValCombo.setValue(axis);
              axisValCombo.setEnabled(false);
              placementField.setValue(new Double(target.getPlacementLocation()));
              placementField.textField.setEditable(true);
            }
		}
    }
    
}
