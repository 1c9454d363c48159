package jclass.chart;

/**
 * Editor of an axis' annotation method, over JCAxis' annotation methods.
 */
public class AnnotationMethodEditor extends EnumTagEditor {

	public AnnotationMethodEditor() {
		// The tags and values come from JCAxis and change with it.
		super(JCAxis.annotationMethod_strings, JCAxis.annotationMethod_values);
	}
}
