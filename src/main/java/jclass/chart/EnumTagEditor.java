package jclass.chart;

import java.beans.PropertyEditorSupport;

import jclass.util.JCUtilConverter;

/**
 * Property editor for an int property with named values: a builder tool offers the names as
 * tags. strings[i] names values[i], as in the *_strings and *_values tables of the chart classes.
 */
class EnumTagEditor extends PropertyEditorSupport {

	String[] strings;
	int[] values;

	EnumTagEditor(String[] strings, int[] values) {
		this.strings = strings;
		this.values = values;
	}

	public String[] getTags() {
		return strings;
	}

	public String getAsText() {
		// A value that is not a Number, null included, shows no text.
		if (!(getValue() instanceof Number)) {
			return null;
		}
		return JCUtilConverter.fromEnum(((Number)getValue()).intValue(), strings, values);
	}

	/**
	 * Takes a name (any case) or one of the values as a number. Anything else is refused as the
	 * enum editors of the customizer refuse it: the value stays as it was and nothing is fired.
	 */
	public void setAsText(String text) throws IllegalArgumentException {
		// Integer.MIN_VALUE marks no current value, so any accepted text is set.
		int old = getValue() instanceof Number ? ((Number)getValue()).intValue() : Integer.MIN_VALUE;
		int v = JCUtilConverter.toEnum(text, strings, values, old);
		// toEnum hands back old for refused text, so an unchanged result sets and fires nothing.
		if (v != old) {
			setValue(new Integer(v));
		}
	}

	public String getJavaInitializationString() {
		return String.valueOf(getValue());
	}
}
