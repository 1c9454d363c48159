/*
 * Combo box editor for int enum properties, where item i stands for enumValues[i]. Choosing an
 * item fires a property change carrying that Integer; setValue takes an Integer or an item name
 * and selects the matching row. prepend goes before the item text in the Java initialization
 * string.
 */
package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import jclass.bwt.JCComboBox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;

public class JCEnumEditor
    extends JCComboBox
    implements JCItemListener, PropertyEditor
{

	String strings[];
	String prepend;
	int enumValues[];
	private Vector listeners;

	public JCEnumEditor()
	{
		this(null, null, null);
	}

	/**
	 * Shows at most four rows, or one when there are no items.
	 */
	public JCEnumEditor(String items[], int enumValues1[], String initialValue)
	{
		super(items, initialValue);
		prepend = "";
		strings = items;
		enumValues = enumValues1;
		addItemListener(this);
		setStyle(2);
		if(items == null)
			setVisibleRows(1);
		else
			setVisibleRows(Math.min(items.length, 4));
		getButton().setInsets(new Insets(0, 2, 0, 2));
		getTextField().setInsets(new Insets(2, 2, 2, 0));
	}

	public JCEnumEditor(String items[], int enumValues1[], String initialValue, String pre)
	{
		this(items, enumValues1, initialValue);
		prepend = pre;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		if(listeners == null)
			listeners = new Vector();
		listeners.addElement(listener);
	}

	public void firePropertyChange(String name, Object oldVal, Object newVal)
	{
		if(oldVal != null && oldVal.equals(newVal))
			return;
		Vector l;
		synchronized(this)
		{
			if(listeners == null)
				return;
			l = (Vector)listeners.clone();
		}
		JCPropertyChangeEvent e = new JCPropertyChangeEvent(this, name, oldVal, newVal);
		for(int i = 0; i < l.size(); i++)
			((PropertyChangeListener)l.elementAt(i)).propertyChange(e);

	}

	public String getAsText()
	{
		return getSelectedItem();
	}

	public Component getCustomEditor()
	{
		return null;
	}

	/**
	 * E.g. prepend "Kind." and selected item "Line" give "Kind.Line"; with no value the result is
	 * "NULL".
	 */
	public String getJavaInitializationString()
	{
		if(getValue() == null)
			return "NULL";
		else
			return (new StringBuffer(String.valueOf(prepend))).append(getAsText()).toString();
	}

	public String[] getTags()
	{
		return getItems();
	}

	/**
	 * No selection or a null enumValues array throws inside the try, so the result is null.
	 */
	public Object getValue()
	{
		int i = getSelectedIndex();
		try
		{
			return new Integer(enumValues[i]);
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/**
	 * Linear search returning the first position holding enumValue, or -1.
	 */
	public int indexOf(int enumValue)
	{
		int r;
		if(enumValues != null)
		{
			for(r = 0; r < enumValues.length; r++)
			{
				if(enumValues[r] == enumValue)
					return r;
			}

			return -1;
		} else
		{
			return -1;
		}
	}

	/**
	 * Compares item texts ignoring case but loops over enumValues.length, so it returns -1
	 * whenever enumValues is null.
	 */
	public int indexOf(String name)
	{
		int r;
		if(enumValues != null)
		{
			for(r = 0; r < enumValues.length; r++)
			{
				if(name.equalsIgnoreCase((String)getItem(r)))
					return r;
			}

			return -1;
		} else
		{
			return -1;
		}
	}

	public boolean isPaintable()
	{
		return false;
	}

	public void itemStateChanged(JCItemEvent event)
	{
		// Events whose state change is 2 are ignored; others send the new Integer with a null old
		// value.
		if(event.getStateChange() == 2)
		{
			return;
		} else
		{
			firePropertyChange("", null, getValue());
			return;
		}
	}

	public void paintValue(Graphics gfx, Rectangle box)
	{
	}

	/**
	 * Unlike JCDeluxColorEditor, a null listener does not clear the list.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		if(listeners == null)
			return;
		listeners.removeElement(listener);
	}

	public void setAsText(String text)
		throws IllegalArgumentException
	{
		setValue(text);
	}

	/**
	 * An unknown Integer is used as a row index directly, e.g. enumValues {10,20} and value 1
	 * select row 1. If select throws, the text field shows "Unknown:" and the index. Unknown names
	 * change nothing.
	 */
	public void setValue(Object object)
	{
		if(object instanceof Integer)
		{
			int enumValue = ((Integer)object).intValue();
			int index = indexOf(enumValue);
			if(index < 0)
				index = enumValue;
			if(index != getSelectedIndex())
				try
				{
					select(index);
				}
				catch(Exception e)
				{
					getTextField().setText((new StringBuffer("Unknown:")).append(index).toString());
				}
		} else
		if(object instanceof String)
		{
			int index = indexOf((String)object);
			int oldIndex = getSelectedIndex();
			if(index >= 0 && index != oldIndex)
				select(index);
		}
		getTextField().showPosition(0);
	}

	public boolean supportsCustomEditor()
	{
		return false;
	}
}
