/*
 * Contract for writing named chart parameters to an output stream. Overloads cover booleans,
 * numbers, strings, dates, colors, fonts, axes and insets. The three-argument forms take the
 * default value before the actual one.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.io.OutputStream;
import java.util.Date;

interface HTMLSaveDriver {
	public abstract void setSaveParamStream(OutputStream os);

	public abstract OutputStream getSaveParamStream();

	public abstract void writeParam(String name, boolean prop);

	public abstract void writeParam(String name, double prop);

	public abstract void writeParam(String name, int prop);

	public abstract void writeParam(String name, String prop);

	public abstract void writeParam(String name, Date prop);

	public abstract void writeParam(String name, Color prop);

	public abstract void writeParam(String name, Font prop);

	/**
	 * These overloads also receive the property's default value, before the value itself.
	 */
	public abstract void writeParam(String name, boolean defaultValue, boolean prop);

	public abstract void writeParam(String name, int defaultValue, int prop);

	public abstract void writeParam(String name, double defaultValue, double prop);

	public abstract void writeParam(String name, String defaultValue, String prop);

	public abstract void writeParam(String name,
				final JCAxis defaultValue,
				final JCAxis prop);

	public abstract void writeParam(String name, Color defaultValue, Color prop);

	public abstract void writeParam(String name, Font defaultValue, Font prop);

	/**
	 * Here the first argument is a name prefix rather than a single name, and defProp is the
	 * default.
	 */
	public abstract void writeParam(String prefix, Insets defProp, Insets prop);
}
