package jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.io.OutputStream;
import java.util.Date;

/**
 * Writes named chart parameters to the stream set by setSaveParamStream.
 */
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
	 * These overloads also receive the property's default value.
	 */
	public abstract void writeParam(String name, boolean prop, boolean defaultValue);

	public abstract void writeParam(String name, int prop, int defaultValue);

	public abstract void writeParam(String name, double prop, double defaultValue);

	public abstract void writeParam(String name, String prop, String defaultValue);

	public abstract void writeParam(String name,
				final JCAxis prop,
				final JCAxis defaultValue);

	public abstract void writeParam(String name, Color prop, Color defaultValue);

	public abstract void writeParam(String name, Font prop, Font defaultValue);

	/**
	 * The Insets form takes a prefix, not a single name.
	 */
	public abstract void writeParam(String prefix, Insets prop, Insets defProp);
}
