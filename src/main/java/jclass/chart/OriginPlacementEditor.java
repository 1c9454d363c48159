package jclass.chart;

/**
 * Editor of an axis' origin placement, over JCAxis' origin placements.
 */
public class OriginPlacementEditor extends EnumTagEditor {

	public OriginPlacementEditor() {
		// The tag strings and values are passed in the order JCAxis lists them.
		super(JCAxis.originPlacement_strings, JCAxis.originPlacement_values);
	}
}
