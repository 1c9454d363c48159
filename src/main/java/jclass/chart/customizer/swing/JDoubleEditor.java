/*
 * Edits a Double through the inherited text field, parsing the value from the text on each
 * request. Enter notifies listeners only when the text parses, and setValue accepts a String or a
 * Double.
 */
package jclass.chart.customizer.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

public class JDoubleEditor extends JFieldEditor implements ActionListener, PropertyEditor {

    public JDoubleEditor(int round){
      super("", round);
    }

    public void actionPerformed(ActionEvent e) {
        Object value = getValue();
        if (value != null && listeners != null) {
            listeners.firePropertyChange("", null, value);
        }
    }

    public String getJavaInitializationString() {
        Object value = getValue();
        if (value != null) {
            return value.toString();
        }
        return null;
    }

    /**
     * Any parse failure yields null, e.g. "2.5" gives 2.5 and "abc" gives null; no parsed value is
     * cached.
     */
    public Object getValue() {
        Double value = null;
        try {
            value = new Double(textField.getText());
        } catch (Exception ex) {
            value = null;
        }
        return value;
    }

    public void setValue(Object obj){
      if(obj instanceof String){
        textField.setText((String)obj);
      } else if (obj instanceof Double) {
        textField.setText(((Double)obj).toString());
      }
    }
}
