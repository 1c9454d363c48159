package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChartArea;

/*===========================================================================*\

	PACKAGE:	Chart Property Pages

	CLASS:		View3DPage

	NOTE:		The View3DPage extends JCPropertyPage and is a
				panel for customization of 3D View attributes like
				depth, elevation, and rotation of JCChartArea
				object.

	FILE:		View3DPage.java

\*===========================================================================*/

public class View3DPage extends JCPropertyPage {

/*------------------------------------------------------------------------*\
								Variables
\*-------------------------------------------------------------------------*/
	// Elevation, Depth, and Rotation
	JCIntegerEditor depthField;
	JCIntegerEditor elevationField;
	JCIntegerEditor rotationField;

	// Chart Area to be configured 
	JCChartArea target;


/*---------------------------------------------------------------------------*\
								Methods
\*---------------------------------------------------------------------------*/


/*
	init

	Description:

		Creates widgets and lays them out in the property page.
 */
	public void init() {

		setLayout(new JCAlignerLayout(2, 0, 3));

		//
		//	Depth
		//
		add(new JCLabel("Depth:"));
		depthField = new JCIntegerEditor(2);
		depthField.setBackground(textBG);
		depthField.addPropertyChangeListener(this);
		add(depthField);
		
		//
		//	Elevation
		//
		add(new JCLabel("Elevation:"));
		elevationField = new JCIntegerEditor(2);
		// Elevation and rotation are limited to -45..45 in the editor. Depth gets no limits here.
		elevationField.setMinimum(-45);
		elevationField.setMaximum(45);
		elevationField.addPropertyChangeListener(this);
		elevationField.setBackground(textBG);
		add(elevationField);
		
		//
		//	Rotation
		//
		add(new JCLabel("Rotation:"));
		rotationField = new JCIntegerEditor(2);
		rotationField.setMinimum(-45);
		rotationField.setMaximum(45);
		rotationField.addPropertyChangeListener(this);
		rotationField.setBackground(textBG);
		add(rotationField);

	} // End of init


/*
	propertyChanged

	Description:

		Called when any of the property editors fire a change notice.

	Parameters:

		source	-	source of the property change
		value	-	value of the property
 */
	public void propertyChanged(Object source, Object value) {

		// Edits are ignored until setObject has supplied a chart area.
		if (target == null) return;

		if (source == depthField) {
			// The value is read back from the editor and cast to Integer, not taken from the value
			// argument.
			Integer dval = (Integer)(depthField.getValue());
			target.setDepth(dval.intValue());
		} else if (source == elevationField) {
			Integer eval = (Integer)elevationField.getValue();
			target.setElevation(eval.intValue());
		} else if (source == rotationField) {
			Integer rval = (Integer)rotationField.getValue();
			target.setRotation(rval.intValue());
		}

	} // End of propertyChanged


/*
	setObject

	Description:

		Sets the object for this property page and displays its values.


	Parameters:

		object	-	parent object to the property page
 */
	public void setObject(Object object) {

		// Any other object keeps the previous chart area and leaves the editors as they are.
		if (object instanceof JCChartArea) {
			target = (JCChartArea)object;
						
			Integer dval = new Integer(target.getDepth());
			depthField.setValue(dval);
						
			Integer eval = new Integer(target.getElevation());
			elevationField.setValue(eval);
						
			Integer rval = new Integer(target.getRotation());
			rotationField.setValue(rval);
		}

	} // End of setObject


} // End of View3DPage
