package jclass.chart;

/**
 * Editor of an axis' placement, over JCAxis' placements.
 */
public class PlacementEditor extends EnumTagEditor {

	public PlacementEditor() {
		super(JCAxis.placement_strings, JCAxis.placement_values);
	}
}
