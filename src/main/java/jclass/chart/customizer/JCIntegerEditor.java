package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyEditor;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCSpinBox;
import jclass.bwt.JCSpinBoxEvent;
import jclass.bwt.JCSpinBoxListener;

/**
 * Property editor for one integer shown in a spin box. The default width is 4 columns.
 */
public class JCIntegerEditor extends JCPropertyPage
    implements JCActionListener, JCSpinBoxListener, PropertyEditor
{
    private JCSpinBox   box;

    public JCIntegerEditor()
    {
	this(4);
    }

    public JCIntegerEditor(int columns)
    {
	setLayout (new JCGridLayout(1, 1));	// no gaps -- default

	box = new JCSpinBox (columns);
	box.addSpinBoxListener(this);
	// No right inset, so the text sits against the spin arrows.
	box.getTextField().setInsets(new Insets(2, 2, 2, 0));
	box.getTextField().addActionListener(this);
	add(box);
    }

    public void actionPerformed(JCActionEvent ev)
    {
	// Enter in the text field publishes the box's current integer.
	firePropertyChange("", null, new Integer(box.getIntValue()));
    }

    public String getAsText()
    {
	return box.getText();
    }

    public Component getCustomEditor()
    {
	return null;
    }
    
    /**
     * Return the Java initialization string for this custom value.
     * @return the Java initialization string.
     */
    public String getJavaInitializationString()
    {
	return (getAsText());
    }

    public String[] getTags()
    {
	return null;
    }

    public Object getValue()
    {
	return new Integer(box.getIntValue());
    }

    public boolean isPaintable()
    {
	return false;
    }

    public void paintValue(Graphics pr, Rectangle bounds)
    {
    }

    /**
     * Sets the text only and fires no change event.
     */
    public void setAsText (String text) throws IllegalArgumentException
    {
	box.setText(text);
    }

    /**
     * Set the background to that of whoever is using me.
     */
    public void setBackground (Color bg)
    {
	// The superclass constructor runs before box is assigned, so calls made during it find box
	// null.
	if (box != null)
	    box.getTextField().setBackground(bg);
    }

    /**
     * Set the maximum value of the box.
     * @param maximum integer value to set as JCSpinBox maximum.
     */    
    public void setMaximum(int maximum)
    {
	box.setMaximum(maximum);
    }

    /**
     * Set the minimum value of the box.
     * @param minimum integer value to set as JCSpinBox minimum.
     */   
    public void setMinimum(int minimum)
    {
	box.setMinimum(minimum);
    }

    public void setValue(Object value)
    {
	if (value instanceof Integer) {
	    int newval = ((Integer)value).intValue();
	    // The box is updated only when the value differs from what it holds.
	    if (newval != box.getIntValue())
		box.setIntValue(newval);
	}
    }

    /**
     * The change is reported when a spin begins, using the value carried by the event. The end
     * notification does nothing.
     */
    public void spinBoxChangeBegin (JCSpinBoxEvent ev)
    {
	// fire property change
	firePropertyChange("", null, ev.getValue());
    }

    public void spinBoxChangeEnd (JCSpinBoxEvent ev)
    {
    }

    public boolean supportsCustomEditor()
    {
	return false;
    }
}
