package jclass.bwt;

import java.beans.PropertyEditorSupport;

/**
 * Edits an int property with named values as tags; tags[i] names values[i], and the Java
 * initialization string names the constant as prefix + the tag in upper case.
 */
class TagEditor extends PropertyEditorSupport
{
    final String[] tags;
    final int[] values;
    final String prefix;

    TagEditor(String[] tags, int[] values, String prefix) {
	this.tags = tags;
	this.values = values;
	this.prefix = prefix;
    }

    public String[] getTags() {
	return tags;
    }

    /** The index of the value's tag, or -1. */
    int index() {
	Object v = getValue();
	// A value that is not an Integer, including null, has no tag.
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
	// An untagged value is written as its number, or as "null".
	return i < 0 ? String.valueOf(getValue()) : prefix + tags[i].toUpperCase();
    }
}
