/*
 * Edits a Double property in a text field, reusing JCFieldEditor's listeners and text handling but
 * parsing the text as a Double each time the value is read. Pressing Enter fires a change with the
 * parsed value, or beeps if the text does not parse.
 */
package jclass.chart.customizer;

import java.beans.PropertyEditor;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;

public class JCDoubleEditor
    extends JCFieldEditor
    implements JCActionListener, PropertyEditor
{

    public JCDoubleEditor(int colCount)
    {
        super("", colCount);
    }

    /**
     * Replaces the superclass handler, so unparseable text is never sent to listeners.
     */
    public void actionPerformed(JCActionEvent e)
    {
        Object obj = getValue();
        if(obj == null)
            beep();
        else
            firePropertyChange("", null, obj);
    }

    /**
     * E.g. a value of 2.5 gives "2.5"; unparseable text gives null.
     */
    public String getJavaInitializationString()
    {
        Object obj = getValue();
        if(obj != null)
            return obj.toString();
        else
            return null;
    }

    /**
     * Empty or non-numeric text throws inside the try and yields null.
     */
    public Object getValue()
    {
        Double d;
        try
        {
            d = new Double(getText());
        }
        catch(Exception e)
        {
            return null;
        }
        return d;
    }

    /**
     * Null and other types are ignored here, unlike the superclass, which clears the text on null.
     */
    public void setValue(Object value)
    {
        if(value instanceof String)
            setText((String)value);
        else
        if(value instanceof Double)
            setText(((Double)value).toString());
    }

}
