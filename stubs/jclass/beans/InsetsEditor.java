/*
 * Replacement for the outside class jclass.beans.InsetsEditor, which is not part of this project:
 * a small working property editor for java.awt.Insets properties.
 */
package jclass.beans;

import java.awt.Insets;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * Edits Insets as the text "top,left,bottom,right".
 */
public class InsetsEditor extends PropertyEditorSupport {

    public String getAsText() {
        Insets i = (Insets) getValue();
        return i == null ? "" : i.top + "," + i.left + "," + i.bottom + "," + i.right;
    }

    /**
     * @throws IllegalArgumentException if the text is not four integers separated by commas
     */
    public void setAsText(String text) throws IllegalArgumentException {
        StringTokenizer st = new StringTokenizer(text, ",");
        if (st.countTokens() != 4) {
            throw new IllegalArgumentException(text);
        }
        int[] v = new int[4];
        try {
            for (int i = 0; i < 4; i++) {
                v[i] = Integer.parseInt(st.nextToken().trim());
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(text);
        }
        setValue(new Insets(v[0], v[1], v[2], v[3]));
    }

    public String getJavaInitializationString() {
        Insets i = (Insets) getValue();
        return i == null ? "null"
            : "new java.awt.Insets(" + i.top + ", " + i.left + ", " + i.bottom + ", " + i.right + ")";
    }
}
