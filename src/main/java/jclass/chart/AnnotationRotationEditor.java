package jclass.chart;

/**
 * Editor of an axis' annotation rotation, over JCAxis' rotations.
 */
public class AnnotationRotationEditor extends EnumTagEditor {

	public AnnotationRotationEditor() {
		// The tags and values come from JCAxis and change with it.
		super(JCAxis.annRotation_strings, JCAxis.annRotation_values);
	}
}
