package jclass.chart.customizer.swing;

import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.JComboBox;
import javax.swing.JFrame;

/**
 * This class is an Enumeration editor.
 * The editor allows selection of ENUMMED values, given
 *  the names for each of them
 **/
@SuppressWarnings("unchecked")
public class JEnumEditor extends JPropertyPage
                      implements ItemListener, PropertyEditor {
       /**
        * The combo box holds display strings; its index is the position shared by strings,
        * enumValues and itemValues.
        */
       private      JComboBox       comboBox = null;
    private      String[]        strings;
    private		 int[]			 enumValues;
    private      String          prepend = "";
    private      Object[]        itemValues = null;
    private      boolean         settingObjectItems = false;

    protected    PropertyChangeSupport listeners = null;

    /**
     * Constructor: Creates a JEnumEditor with no strings.
     */
    public JEnumEditor()
    {
        this(null, null);
    }

    /**
     * Constructor: Creates a JEnumEditor with given array of strings
     * to be displayed and PRG-selectable.
     */
    public JEnumEditor(String[] strings, int[] enumVals)
    {
        super.init();

		setToolTipText(getPageTitle());

        setLayout(new GridLayout(1,1));

        comboBox = new JComboBox();

        this.strings    = strings;
        this.enumValues = enumVals;
        // Until setItems(names, values) runs, item objects are the display strings themselves, so
        // indexOf(Object) matches only those exact String instances.
        itemValues = (Object[])strings;

        // Items are added only when both arrays are given; with either null the box stays empty
        // and getValue falls back to raw indexes.
        if(strings != null && enumVals != null)
            setItems(strings);

        comboBox.addItemListener(this);

        add(comboBox);
    }

    /**
     *  JEnumEditor with strings and prepend strings included.
     */
    public JEnumEditor(String[] strings, int[] enumVals, String prepend)
    {
        // Prepend is assigned after the delegated constructor, so it is in place before any Java
        // initialization string is built.
        this(strings, enumVals);

        this.prepend = prepend;
    }

    /**
     * Support for listeners.  Not likely that changes will occur, but, if 
     * for a customizable bean, will fire changed events.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if(listeners == null)
            listeners = new PropertyChangeSupport(this);

        listeners.addPropertyChangeListener(listener);
    }

    public String getAsText() {return (String)comboBox.getSelectedItem();}

    public java.awt.Component getCustomEditor()
    {
        return null;
    }

    /**
     * Gets State at position index.
     * @param index Index of the state.
     * @return State at position index
     */
    public Object getItem(int index) {
        Object o = null;
        if(itemValues != null && index < itemValues.length) {
            o = itemValues[index];
        }
        return o;
    }

    /**
     * @return all object states for chart.
     */
    public Object[] getItems() {
        return itemValues;
    }

    /**
     *
     * @return  name displayed   */
    public String getJavaInitializationString()
    {
        // getValue always returns an Integer here, so this branch is not reached through the shown
        // getValue.
        if(getValue() == null) {
        	return "NULL";
        }
    	return prepend + getAsText();
    }

    /**
     * Obtain the page name.
     */
    public static String getPageName() {return "JEnumEditor";}

    /** 
     * Returns the title of this page.
     */
	public static String getPageTitle() 
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key162");
	}

    public String[] getTags() {
        return strings;
    }

    /**
     * @return obtain the integer values
     */
    public Object getValue()
    {
        // With enumValues set, the selected index must lie inside enumValues; an empty box gives
        // -1 and the lookup throws.
        int indx = comboBox.getSelectedIndex();
    	int val;
    	if(enumValues != null) {
    		val = enumValues[indx];
    	} else {
    		val = indx;
    	}
    	return (new Integer(val));
    }

    /** 
     * Most of the times, editors should provide a descriptive string.
     * However, sometimes it makes sense to just provide a pair of buttons
     * labelled "Yes" and "No", or a pair of radio buttons.
     */
    public boolean isPaintable() {return false;}

    /**
     * Invoked when an item has been selected or deselected by the user.
     * Default is to notify any listeners.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // Rebuilding items fires selection events; this guard keeps them from reaching listeners
        // as user edits.
        if(settingObjectItems) return;
        
        // A selection change fires a DESELECTED then a SELECTED event; only the second one is
        // reported so listeners hear once.
        if(e.getStateChange() == ItemEvent.DESELECTED)
            return;

        if(listeners != null)
            listeners.firePropertyChange("", null, getValue());
    }

    public int indexOf(int value)
    {
    	// Returns the first position whose enum value matches, so with duplicate values later
    	// positions are never found.
    	if(enumValues != null) {
    		for(int i = 0; i < enumValues.length; i++) {
    			if(enumValues[i] == value) {
    				return i;
    			}
    		}
    	} else {
    		return -1;
    	}
    	return -1;
    }
    
    public int indexOf(Object obj)
    {
        if(itemValues != null) {
            for(int i = 0; i < itemValues.length; i++) {
    			// Matches by identity, not equals, so an equal but distinct object is not found.
    			if(itemValues[i] == obj) {
    				return i;
    			}
    		}
        } else {
            return -1;
        }
        return -1;
    }
    
    public int indexOf(String name)
    {
    	// Walks the length of enumValues but reads combo items, so it assumes both have the same
    	// count; a name is required to be non-null.
    	if(enumValues != null) {
    		for(int i = 0; i < enumValues.length; i++) {
    			if(name.equalsIgnoreCase((String) comboBox.getItemAt(i))) {
    				return i;
    			}
   			}
    	} else {
    		return -1;
    	}
    	return -1;
    }
    
    /**
     *  Test me!  
     */
    static public void main(String [] args)
    {
		JFrame frame = null;
		try {
			frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		} catch (Exception x) {
			System.out.println(x);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());
	
        JEnumEditor editor = new JEnumEditor();
        editor.setBackground(java.awt.Color.lightGray);
        editor.init();
		frame.getContentPane().add(editor);
		frame.pack();
		java.awt.Dimension size = editor.getPreferredSize();
		frame.setSize(size.width + 200, size.height + 100);
		frame.show();
    }

    public void paintValue(java.awt.Graphics gfx, Rectangle box)
    {
    }
    
    public void removePropertyChangeListener(PropertyChangeListener pcl)
    {
        if(listeners == null)
            return;
        
        listeners.removePropertyChangeListener(pcl);
    }
    
    private boolean sameStrings(String[] s)
    {
        // Returns false when nothing is set yet, so the first call of setItems(names, values)
        // always loads.
        if(strings == null) return false;
        
        // A null argument throws here once strings are set.
        boolean val = (s.length == strings.length);
        for(int i = 0; i < s.length && val; i++)
            if(strings[i].compareTo(s[i]) != 0)
                val = false;
                
        return val;
    }
    
    /**
     *  Given a string, selects the matching item.
     * @param string  Display name
     **/
    public void setAsText(String string) throws IllegalArgumentException {
        setValue(string);
    }

    private void setItems(String[] items)
    {
        comboBox.removeAllItems();
        for(int i = 0; i < items.length; i++) {

        }
        for(int i = 0; i < items.length; i++) {
            comboBox.addItem(new String(items[i]));
        }
    }
    
    /**
     * User is providing separate strings and objects to be selectable
     * from the strings.
     * @param names Strings to be displayed as choices
     * @param values Objects matching each of the names
     */
    public void setItems(String[] names, Object[] values)
    {
        settingObjectItems = true;
        // Identical names skip the reload, and the values array is then left as it was even if
        // different.
        if(!sameStrings(names)) {
            strings = names;
            itemValues = values;
            
            if(names != null && values != null)
                setItems(names);
        }
        settingObjectItems = false;
    }

    /**
     * Sets the State as obj.
     * @param obj State integer, display name or item object.
     */
    public void setValue(Object obj)
    {
    	if(obj == null) return;
        if(obj instanceof Integer) {
            int in = ((Integer)obj).intValue();
            int indx = indexOf(in);
            // An integer with no enum match is taken as a raw index, e.g. 3 selects the fourth
            // entry.
            if(indx < 0) indx = in;

            if(indx != comboBox.getSelectedIndex()) {
                try {
                    // An out-of-range index throws; the catch adds a labelled placeholder for
                    // that index after the entries and selects it, telling no listener.
                    comboBox.setSelectedIndex(indx);
                } catch (Exception e) {
		    settingObjectItems = true;
		    comboBox.addItem(new String(JCustomizerBundle.string("jclass.chart.customizer.swing.Key24") + indx));
		    comboBox.setSelectedIndex(comboBox.getItemCount() - 1);
		    settingObjectItems = false;
                }
            }
        } else {
            if (obj instanceof String) {
		int indx = indexOf((String)obj);
                int sIndx = comboBox.getSelectedIndex();
                if(indx >= 0 && indx != sIndx) {
                    comboBox.setSelectedIndex(indx);
                }
            } else {
                // Always true for non-null objects, so every other type is looked up by identity
                // among the item objects.
                if(obj instanceof Object) {
                    int indx = indexOf(obj);
                    int sIndx = comboBox.getSelectedIndex();
                    if(indx >= 0 && indx != sIndx)
                        comboBox.setSelectedIndex(indx);
                }
            }
        }
    }
    /**
     * @return which means the same thing as isPaintable()
     */
     public boolean supportsCustomEditor() {
     	return false;
     }
}
