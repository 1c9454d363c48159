/*
 * Replacement for the outside class jclass.beans.NotTrimmedStringListEditor, which is not part of
 * this project: a small working property editor for String[] properties such as the tree of
 * jclass.bwt.JCOutliner.
 */
package jclass.beans;

import java.awt.Component;
import java.awt.TextArea;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyEditorSupport;
import java.util.Vector;

/**
 * Edits a String[] as multi-line text, one entry per line. Leading and trailing spaces of each
 * line are kept, because indentation can carry meaning (the nesting of an outliner tree).
 */
public class NotTrimmedStringListEditor extends PropertyEditorSupport implements TextListener {
    private TextArea area;

    public String getAsText() {
        String[] list = (String[]) getValue();
        StringBuffer b = new StringBuffer();
        for (int i = 0; list != null && i < list.length; i++) {
            if (i > 0) b.append('\n');
            b.append(list[i]);
        }
        return b.toString();
    }

    /**
     * Splits the text into lines, at '\n' with any '\r' before it removed.
     */
    public void setAsText(String text) {
        Vector v = new Vector();
        int start = 0, end;
        while ((end = text.indexOf('\n', start)) >= 0) {
            v.addElement(strip(text.substring(start, end)));
            start = end + 1;
        }
        if (start < text.length()) {
            v.addElement(strip(text.substring(start)));
        }
        String[] list = new String[v.size()];
        v.copyInto(list);
        setValue(list);
    }

    private static String strip(String line) {
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    /**
     * Returns a text area; each change to its text sets the value.
     */
    public Component getCustomEditor() {
        if (area == null) {
            area = new TextArea(getAsText(), 8, 30);
            area.addTextListener(this);
        }
        return area;
    }

    public void textValueChanged(TextEvent e) {
        setAsText(area.getText());
    }

    public String getJavaInitializationString() {
        String[] list = (String[]) getValue();
        if (list == null) {
            return "null";
        }
        StringBuffer b = new StringBuffer("new String[] {");
        for (int i = 0; i < list.length; i++) {
            b.append(i > 0 ? ", " : "").append(JavaText.quote(list[i]));
        }
        return b.append('}').toString();
    }
}
