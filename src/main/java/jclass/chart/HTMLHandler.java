/*
 * Contract for loading a chart's HTML parameters under a name prefix and saving them through a
 * driver.
 */
package jclass.chart;

interface HTMLHandler {
	public void loadParams(String prefix, JCChart chart);

	public void saveParams(String prefix, HTMLSaveDriver writer);
}
