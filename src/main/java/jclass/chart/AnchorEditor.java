package jclass.chart;

/**
 * Editor of the legend's anchor, over JCLegend's anchors.
 */
public class AnchorEditor extends EnumTagEditor {

	public AnchorEditor() {
		// The tags and values come from JCLegend and change with it.
		super(JCLegend.anchor_strings, JCLegend.anchor_values);
	}
}
