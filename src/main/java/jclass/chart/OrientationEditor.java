package jclass.chart;

/**
 * Editor of the legend's orientation, over JCLegend's orientations.
 */
public class OrientationEditor extends EnumTagEditor {

	public OrientationEditor() {
		// The tag strings and values are passed in the order JCLegend lists them.
		super(JCLegend.orientation_strings, JCLegend.orientation_values);
	}
}
