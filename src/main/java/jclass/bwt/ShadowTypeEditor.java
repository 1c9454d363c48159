package jclass.bwt;

import java.beans.PropertyEditorSupport;

import jclass.base.Border;

/**
 * Edits a JCComponent shadow type (the int property shadowType) as one of the Border type tags.
 */
public class ShadowTypeEditor extends PropertyEditorSupport
{
    static final String[] tags = {
	"None", "Etched_In", "Etched_Out", "In", "Out", "Plain",
	"Frame_In", "Frame_Out", "Control_In", "Control_Out"
    };
    static final int[] values = {
	Border.NONE, Border.ETCHED_IN, Border.ETCHED_OUT, Border.IN, Border.OUT, Border.PLAIN,
	Border.FRAME_IN, Border.FRAME_OUT, Border.CONTROL_IN, Border.CONTROL_OUT
    };

    public String[] getTags() {
	return tags;
    }

    /** The index of the value's tag, or -1. */
    int index() {
	Object v = getValue();
	for (int i = 0; v instanceof Integer && i < values.length; i++)
	    if (values[i] == ((Integer) v).intValue())
		return i;
	return -1;
    }

    public String getAsText() {
	int i = index();
	return i < 0 ? null : tags[i];
    }

    public void setAsText(String text) throws IllegalArgumentException {
	for (int i = 0; i < tags.length; i++)
	    if (tags[i].equalsIgnoreCase(text)) {
		setValue(new Integer(values[i]));
		return;
	    }
	throw new IllegalArgumentException(text);
    }

    public String getJavaInitializationString() {
	int i = index();
	return i < 0 ? String.valueOf(getValue()) : "jclass.base.Border." + tags[i].toUpperCase();
    }
}
