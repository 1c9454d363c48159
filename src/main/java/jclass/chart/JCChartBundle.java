package jclass.chart;

/**
 * Access point for the chart's strings, which are referred to by keys of the form
 * "jclass.chart.KeyN". The project holds no texts for these keys, so each key stands for itself.
 */
public class JCChartBundle {

    /**
     * Returns the string for a key: the key itself.
     */
    public static String string(String key) {
	// A null key comes back as null.
	return key;
    }
}
