package jclass.bwt;

import java.beans.PropertyEditorSupport;

/**
 * Edits a JCLabel alignment (the int properties alignment and labelAlignment) as one of nine
 * tags.
 */
public class AlignmentEditor extends PropertyEditorSupport
{
    static final String[] tags = {
	"TopLeft", "TopCenter", "TopRight",
	"MiddleLeft", "MiddleCenter", "MiddleRight",
	"BottomLeft", "BottomCenter", "BottomRight"
    };
    static final int[] values = {
	JCLabel.TOPLEFT, JCLabel.TOPCENTER, JCLabel.TOPRIGHT,
	JCLabel.MIDDLELEFT, JCLabel.MIDDLECENTER, JCLabel.MIDDLERIGHT,
	JCLabel.BOTTOMLEFT, JCLabel.BOTTOMCENTER, JCLabel.BOTTOMRIGHT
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
	return i < 0 ? String.valueOf(getValue()) : "jclass.bwt.JCLabel." + tags[i].toUpperCase();
    }
}
