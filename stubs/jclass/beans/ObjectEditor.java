/*
 * Replacement for the outside class jclass.beans.ObjectEditor, which is not part of this project:
 * a small working property editor for the Object-typed label of jclass.bwt.JCLabel.
 */
package jclass.beans;

import java.beans.PropertyEditorSupport;

/**
 * Edits an Object property as text. The text, which may hold JCString markup, becomes the new
 * value.
 */
public class ObjectEditor extends PropertyEditorSupport {

    public String getAsText() {
        Object value = getValue();
        return value != null ? value.toString() : "";
    }

    public void setAsText(String text) {
        setValue(text);
    }

    public String getJavaInitializationString() {
        return JavaText.quote(getAsText());
    }
}
