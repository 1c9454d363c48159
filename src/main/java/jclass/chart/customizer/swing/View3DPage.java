/*
 * Builds a form with three integer editors for a chart area's depth, elevation and rotation, and
 * keeps it in sync with one JCChartArea. setObject stores the area as the target and loads its
 * current values into the editors, and propertyChanged writes each edited value back to the
 * matching setter on that target. init must run before setObject, because setObject calls methods
 * on the editor fields that init creates. Any edit made before a chart area has been set is
 * ignored.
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

import jclass.chart.JCChartArea;

/** Page for customizing ChartArea's 3D attributes. 
  * @see jclass.chart.JCChartArea
  */
public class View3DPage extends JPropertyPage 
{
    private JIntegerEditor depthField;
    private JIntegerEditor elevationField;
    private JIntegerEditor rotationField;

    /**
     * Set only by setObject; it stays null until a JCChartArea is passed in.
     */
    private JCChartArea target;

    /** Get the name of this page.
      */
    static public String getPageName()
    {	return "View3DPage";	}

    static public String getPageTitle()
    {	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key172");	}

    public void init()
    {
	super.init();

	setToolTipText(getPageTitle());

	GridBagConstraints c= new GridBagConstraints();
	GridBagLayout lm= new GridBagLayout();
	setLayout(lm);
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
	
	// The editors use these shared constraints, and REMAINDER ends the row after each one. Labels
	// are added with the layout's defaults, so each label sits on the same row just before its
	// editor.
	c.anchor= GridBagConstraints.WEST;
	c.gridwidth= GridBagConstraints.REMAINDER;
	c.insets = new Insets(10, 10, 5, 10);
	c.weightx= 1.0;

	// create the components
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key173")+":"));

	depthField= new JIntegerEditor();
	depthField.addPropertyChangeListener(this);
	lm.setConstraints(depthField, c);
	add(depthField);

	// create the components
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key174")+":"));

	elevationField= new JIntegerEditor();
	// Elevation and rotation are limited to the range -45 to 45, while depth gets no bounds here.
	elevationField.setMinimum(-45);
	elevationField.setMaximum(45);
	elevationField.addPropertyChangeListener(this);
	lm.setConstraints(elevationField, c);
	add(elevationField);

	// create the components
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key175")+":"));

	rotationField= new JIntegerEditor();
	rotationField.setMinimum(-45);
	rotationField.setMaximum(45);
	rotationField.addPropertyChangeListener(this);
	lm.setConstraints(rotationField, c);
	add(rotationField);
    }

    // Test driver
    static public void main(String[] args)
    {
	JFrame frame;
	try {
	    // Loads the customizer frame by name and falls back to a plain JFrame on any exception. No
	    // setObject call is made, so edits in this driver never reach a chart.
	    frame= (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame= new JFrame();
	}
	frame.setTitle(getPageTitle());
	View3DPage page= new View3DPage();
	page.setBackground(Color.lightGray);
	page.init();
	frame.getContentPane().add(page);
	frame.pack();
	Dimension pd= page.getPreferredSize();
	// Pads the frame by 200 pixels in width and 100 in height beyond the page's preferred size.
	frame.setSize( (int)pd.width+200, (int)pd.height+100 );
	frame.show();
    }

    /**
      * Property change from the editing widgets.
      */
    public void propertyChanged(Object source, Object value)
    {
	// Drops edits made before setObject has supplied a target.
	if (target == null) return;
	if (source == depthField) {	
	    // Reads the value from the editor itself instead of the value argument, and expects it to
	    // be an Integer.
	    target.setDepth( ((Integer)depthField.getValue()).intValue());
	} else if (source == elevationField) {
	    target.setElevation( ((Integer)elevationField.getValue()).intValue());
	} else if (source == rotationField) {
	    target.setRotation( ((Integer)rotationField.getValue()).intValue());
	}
    }

    /**
      * Set the chart area for the view 3D page.
      * @param nee The current JCChartArea, cast to Object. 
      */
    public void setObject (Object nee)
    {
	// Any other object, including null, is ignored, so the previous target and the values shown in
	// the editors are kept.
	if (nee instanceof JCChartArea) {
	    target = (JCChartArea)nee;

	    Integer tempInt = new Integer(target.getDepth());
	    depthField.setValue(tempInt);
	    tempInt = new Integer(target.getElevation());
	    elevationField.setValue(tempInt);
	    tempInt = new Integer(target.getRotation());
	    rotationField.setValue(tempInt);
	}
    }
}
