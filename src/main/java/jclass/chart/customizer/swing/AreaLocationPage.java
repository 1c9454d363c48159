/*
 * Edits the position and size of a ChartRegion: left, top, width and height, each paired with a
 * checkbox for its matching "is default" flag. init lays out four rows of label, integer field and
 * checkbox, and registers the page as listener on all eight editors. setObject copies the region's
 * values into the editors. propertyChanged sends an Integer edit to the matching setter and a
 * Boolean edit to the matching default flag, then calls the inherited no-argument setObject. init
 * must run before setObject, because setObject calls methods on the editors without checking them
 * for null.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.ChartRegion;

/**
 *  Area Location settings for a chart region.
 *
 */
public class AreaLocationPage extends JPropertyPage {
    private JIntegerEditor      xField;
    private JBooleanEditor      xIsDefault;
    private JIntegerEditor      yField;
    private JBooleanEditor      yIsDefault;
    private JIntegerEditor      widthField;
    private JBooleanEditor      widthIsDefault;
    private JIntegerEditor      heightField;
    private JBooleanEditor      heightIsDefault;
    /**
     * The region being edited; it stays null until setObject receives a ChartRegion, and edits are
     * ignored in the meantime.
     */
    private ChartRegion			target = null;

    /**
     * Returns the region being edited, or null before one has been set.
     */
    public Object getObject() {
        return target;
    }
    
    /**
     *  Return the class name for use in a cell or tab label
     */
    public static String getPageName() {
        return "AreaLocationPage";
    }

    public static String getPageTitle() {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key126");
    }

     /**
     *  Initialize the page.
     */
    public void init() {
        super.init();
        setToolTipText(getPageTitle());
        GridBagConstraints  gridBagConstraints = new GridBagConstraints();
        GridBagLayout       gridBag = new GridBagLayout();
        setLayout(gridBag);
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

        // One constraints object serves all four checkboxes; GridBagLayout copies it in
        // setConstraints, so the same object can be reused. REMAINDER makes each checkbox end its
        // row, while labels and fields get default constraints and fill cells from left to right.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(10,10,5,10);
        gridBagConstraints.weightx = 1;
       
        add(new JLabel("X:"));
        xField = new JIntegerEditor();
        // X and Y may be negative, down to -9999; the width and height fields are given no minimum
        // here.
        xField.setMinimum(-9999);
        xField.addPropertyChangeListener(this);
        add(xField);
        xIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        xIsDefault.addPropertyChangeListener(this);
        gridBag.setConstraints(xIsDefault,gridBagConstraints);
        add(xIsDefault);
        add(new JLabel("Y:"));
        yField = new JIntegerEditor();
        yField.setMinimum(-9999);
        yField.addPropertyChangeListener(this);
        add(yField);
        yIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        yIsDefault.addPropertyChangeListener(this);
        gridBag.setConstraints(yIsDefault,gridBagConstraints);
        add(yIsDefault);
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key116")+":"));
        widthField = new JIntegerEditor();
        widthField.addPropertyChangeListener(this);
        add(widthField);
        widthIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        widthIsDefault.addPropertyChangeListener(this);
        gridBag.setConstraints(widthIsDefault,gridBagConstraints);
        add(widthIsDefault);
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key125")+":"));
        heightField = new JIntegerEditor();
        heightField.addPropertyChangeListener(this);
        add(heightField);
        heightIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        heightIsDefault.addPropertyChangeListener(this);
        gridBag.setConstraints(heightIsDefault,gridBagConstraints);
        add(heightIsDefault);

    }

    /**
     * Allow the JPropertyPage to run as a window for debugging.
     */
    public static void main(String[] args) {
        JFrame f;

        try {
            f = (JFrame) 
            Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        } catch (Exception ex) {
            System.out.println(ex);
            f = new JFrame();
        }

        f.setTitle(getPageTitle());
        AreaLocationPage cPanel = new AreaLocationPage();
        cPanel.setBackground(Color.lightGray);
        cPanel.init();
        f.getContentPane().add(cPanel);
        // No object is set here, so target stays null and edits made in this window change
        // nothing.
        f.pack();
        Dimension d = cPanel.getPreferredSize();
        f.setSize(d.width+200,d.height+100);
        f.show();
    }

    /**
     * Handles field change and updates the target.
     */
    public void propertyChanged(Object source, Object value) {
    	if (target == null) return;
        
    	// Fields send Integer values and checkboxes send Boolean values, so the value type picks
    	// the group before the source picks the property; a value of any other type is ignored and
    	// nothing is refreshed.
    	if (value instanceof Integer) {
	        if (source == xField) {
	            target.setLeft(((Integer)value).intValue());
	        } else if (source == yField) {
	            target.setTop(((Integer)value).intValue());
	        } else if (source == widthField) {
	            target.setWidth(((Integer)value).intValue());
	        } else if (source == heightField) {
	            target.setHeight(((Integer)value).intValue());
	        }
	        // Calls the inherited no-argument setObject after every Integer edit, even one whose
	        // source matched none of the four fields.
	        setObject();
    	} else if (value instanceof Boolean) {
			boolean state = ((Boolean)value).booleanValue(); 
		    if (source == xIsDefault) {
		    	target.setLeftIsDefault(state);
		    } else if (source == yIsDefault) {
		    	target.setTopIsDefault(state);
		    } else if (source == widthIsDefault) {
		        target.setWidthIsDefault(state);
		    } else if (source == heightIsDefault) {
		        target.setHeightIsDefault(state);
		    } 
		    setObject();
    	}
        
    }
    
    /**
     * Takes object being customized and updates the dialog
     */
    public void setObject(Object object) {
        // Objects that are not a ChartRegion are ignored, and the previous target and editor
        // values remain.
        if (object instanceof ChartRegion) {
        	target = (ChartRegion)object;
        	
            xField.setValue(new Integer(target.getLeft()));
            xIsDefault.setValue(new Boolean(target.getLeftIsDefault()));
            // Each default box is enabled only while its flag is false; for example, when
            // getLeftIsDefault() is true the box shows checked and disabled, while the X field
            // stays enabled.
            xIsDefault.setEnabled(!target.getLeftIsDefault());
            yField.setValue(new Integer(target.getTop()));
            yIsDefault.setValue(new Boolean(target.getTopIsDefault()));
            yIsDefault.setEnabled(!target.getTopIsDefault());
            widthField.setValue(new Integer(target.getWidth()));
            widthIsDefault.setValue(new Boolean(target.getWidthIsDefault()));
            widthIsDefault.setEnabled(!target.getWidthIsDefault());
            heightField.setValue(new Integer(target.getHeight()));
            heightIsDefault.setValue(new Boolean(target.getHeightIsDefault()));
            heightIsDefault.setEnabled(!target.getHeightIsDefault());
        }
    }
}
