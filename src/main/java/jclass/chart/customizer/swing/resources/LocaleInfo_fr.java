/*
 * Supplies French text for chart customizer resource keys as a ListResourceBundle, whose
 * getContents hands over the key/value table for lookups under the French locale.
 */
package jclass.chart.customizer.swing.resources;

import java.util.ListResourceBundle;

public class LocaleInfo_fr extends ListResourceBundle
{
	/**
	 * Each row pairs a lookup key with its French string; accented letters are written as unicode
	 * escapes.
	 */
	static final Object[][] strings = {
  		{"jclass.chart.customizer.swing.Key8", "Page G\u00e9n\u00e9rale De Propri\u00e9t\u00e9 De Vue De Donn\u00e9es De Diagramme"},
		{"jclass.chart.customizer.swing.Key53", "h\u00e9ritent"},
  		{"jclass.chart.customizer.swing.Key54", "noir"},
  		{"jclass.chart.customizer.swing.Key55", "bleu"},
  		{"jclass.chart.customizer.swing.Key57", "gris-fonc\u00e9"},
		{"jclass.chart.customizer.swing.Key58", "gris"},
  		{"jclass.chart.customizer.swing.Key59", "vert"},
  		{"jclass.chart.customizer.swing.Key60", "gris-clair"},
  		{"jclass.chart.customizer.swing.Key63", "rose"},
  		{"jclass.chart.customizer.swing.Key64", "rouge"},
  		{"jclass.chart.customizer.swing.Key65", "blanc"},
  		{"jclass.chart.customizer.swing.Key66", "jaune"},
  		{"jclass.chart.customizer.swing.Key124", "est le d\u00e9faut"}
	};

	public Object[][] getContents()
	{
		// Returns the shared static array itself, so changing it alters every later lookup.
		return strings;
	}
}
