package jclass.chart;

/**
 * Editor of JCChartComponent's axis time units: JCAxis' time unit names over the component's own
 * unit constants (SECONDS to YEARS).
 */
public class CompTimeUnitEditor extends EnumTagEditor {

	public CompTimeUnitEditor() {
		// JCAxis' unit names are paired by index with the component's own int unit constants, not
		// with JCAxis' millisecond values.
		super(JCAxis.timeUnit_strings, JCChartComponent.timeUnit_intvalues);
	}
}
