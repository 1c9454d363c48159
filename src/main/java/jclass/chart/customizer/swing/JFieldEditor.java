/*
 * Holds a free-form string value in a single text field and exposes it through the bean
 * PropertyEditor methods. Pressing Enter in the field sends the current text, as an unnamed
 * property change, to listeners registered through addPropertyChangeListener. setValue and
 * setAsText only rewrite the field and notify nobody.
 */
package jclass.chart.customizer.swing;

import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class JFieldEditor extends JPropertyPage
						  implements ActionListener, PropertyEditor
{
    protected JTextField        textField = null;
    /**
     * Created on the first addPropertyChangeListener call; while it is null, actionPerformed fires
     * nothing and removePropertyChangeListener returns at once.
     */
    protected PropertyChangeSupport listeners = null;

    public JFieldEditor()
    {
    	// The default editor starts empty and sized for 8 columns.
    	this("", 8);
    }

    public JFieldEditor(String initialValue, int columns)
    {
    	// The inherited page setup runs first; the layout and the text field are installed
    	// afterwards.
    	super.init();
        
        setToolTipText(getPageTitle());

        setLayout(new GridLayout(1,1));

        textField = new JTextField(initialValue, columns);

        textField.addActionListener(this);

        add(textField);
    }

    public void actionPerformed(ActionEvent evt)
    {
        // The old value is passed as null, so PropertyChangeSupport skips its equality check and
        // delivers every Enter press, even when the text has not changed.
        if(listeners != null)
            listeners.firePropertyChange("", null, getValue());
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if(listeners == null)
            listeners = new PropertyChangeSupport(this);

        listeners.addPropertyChangeListener(listener);
    }
    
    public String getAsText() {
    	return textField.getText();
    }

    public java.awt.Component getCustomEditor() {
    	return null;
    }

    public String getJavaInitializationString() {
    	// Returns the text exactly as typed, with no quotes added: a field holding abc yields abc,
    	// not "abc".
    	return (String)getAsText();
    }

    /**
     * Obtain the page name of this page.
     */
     public static String getPageName() {return "JFieldEditor";}
    
    /** 
     * Returns the title of this page.
     */
	public static String getPageTitle() 
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key162");
	}

    public String[] getTags() {
        // Null tags tell a PropertyEditor client that there is no fixed list of choices.
        return null;
    }

    public Object getValue() {
        return textField.getText();
    }

    /** 
     * Most of the times, editors should provide a descriptive string.
     * However, sometimes it makes sense to just provide a pair of buttons
     * labelled "Yes" and "No", or a pair of radio buttons.
     */
    public boolean isPaintable() {return false;}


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
	
        JFieldEditor editor = new JFieldEditor();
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

    public void setAsText(String text) throws IllegalArgumentException {
        setValue(text);
    }

    /**
     * Null clears the field, while any non-String value leaves the field unchanged; setText raises
     * no ActionEvent, so listeners hear nothing.
     */
    public void setValue(Object newVal) {
        if(newVal == null)
        	textField.setText("");
        else
        	if(newVal instanceof String)
	            textField.setText((String)newVal);
    }

    /**
     * @return which means the same thing as isPaintable()
     */
     public boolean supportsCustomEditor() {
     	return false;
     }
}
