package jclass.chart;

/**
 * The version of the chart library, shown by the about box and the bean's version property.
 */
public class JCVersion
{
    static final String version = "1.0";

    public static String getVersionString() {
	// Returns the prefixed text; the bare number is in version.
	return "Chart version " + version;
    }
}
