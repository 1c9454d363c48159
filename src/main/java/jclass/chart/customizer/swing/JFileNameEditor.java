/*
 * Lets the user pick a file path, typed or chosen through AWT load and save dialogs, and reports
 * it to listeners as a single string. The path lives in two parts, the directory and filename
 * fields, mirrored into the text of two JFieldEditor children. setValue splits a path on the last
 * '/', and getValue joins the two parts back together. init must run before the dialogs or
 * setValue are used, because it builds the fields and buttons that those paths touch. Changes are
 * broadcast to listeners through its own Vector-based firePropertyChange methods.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.io.FilenameFilter;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

import jclass.util.JCImageCreator;

/**
 * A JFileNameEditor is a fancier filename editor with support
 *  for common chart/plot usage.
 */
public class JFileNameEditor extends JPropertyPage
                          implements ActionListener, PropertyEditor
{
    /**
     * Only nameField is added to the panel; dirField is never shown, but it still holds and
     * reports the directory text.
     */
    public JFieldEditor           dirField;
    public JFieldEditor           nameField;
    
    public JButton                loadButton;
    public JButton                saveButton;

	private FilenameFilter filter;

    protected FileDialog          loadDialog = null;
    protected FileDialog          saveDialog = null;

    private String 		  directory;
	private String 		  filename;

    /**
     * Stays null until the first listener is added; both firePropertyChange methods return without
     * notifying anyone while it is null.
     */
    Vector listeners;

    /**
     * Each string is one pixel row, and each character is a colour key that makeLoadImage maps to
     * a colour.
     */
    static private String[] loadPixels = {
        "                    ",
        "           ddd      ",
        "          d   d d   ",
        "               dd   ",
        "   ...        ddd   ",
        "  .ccc.......       ",
        "  .ggggggggg.       ",
        "  .ggggggggg.       ",
        "  .gggg...........  ",
        "  .ggg.bbbbbbbbb.   ",
        "  .gg.bbbbbbbbb.    ",
        "  .g.bbbbbbbbb.     ",
        "  ..bbbbbbbbb.      ",
        "  ...........       ",
        "                    ",
        "                    "
    };



    static private String[] savePixels = {
        "                    ",
        "  dddrrrrrrrrrrddd  ",
        "  dcdrrrrrrrrrrdcd  ",
        "  dddccccccccccddd  ",
        "  dddcc.c..c.ccddd  ",
        "  dddccccccccccddd  ",
        "  dddcc...c..ccddd  ",
        "  dddccccccccccddd  ",
        "  dddcc..c.c.ccddd  ",
        "  ddddccccccccdddd  ",
        "  dddddddddddddddd  ",
        "  ddddaaaaaaaadddd  ",
        "  dddda..aaaaadddd  ",
        "  dddda..aaaaadddd  ",
        "  dddda..aaaaadddd  ",
        "   ddda..aaaaadddd  ",
        "    dddddddddddddd  ",
        "                    "
    };

    /**
     * Both buttons run the same sequence: build the dialog on first use, seed it from the current
     * name, show it, then copy back any picked directory and file. The change is fired with the
     * button as event source, and only when a field's text actually changes.
     */
    @Override
    public void actionPerformed(final ActionEvent evt)
    {
        if(evt.getSource() instanceof JButton) {
            JButton btn = (JButton)evt.getSource();
            if(btn == loadButton) {
                // The dialog is kept once built, so later clicks reuse it.
                if(loadDialog == null) {
                    loadDialog = new FileDialog(getDialogFrame(), JCustomizerBundle.string("jclass.chart.customizer.swing.Key35"),
                                                FileDialog.LOAD);
                }
                // If the name has an extension, set it as a different filter
                setDialogFile(loadDialog, nameField.textField.getText());
                // A FileDialog is modal, so show blocks here until the user picks a file or
                // cancels.
                loadDialog.show();
                // Get file name here
                if(loadDialog.getFile() != null) {
                    // On cancel getFile returns null, so the previous directory and filename are
                    // kept and compared against the fields as before.
                    directory = loadDialog.getDirectory();
                    filename = loadDialog.getFile();
                }
                // A change is flagged only when a non-empty part differs from the text already in
                // its field; picking the file that is already shown fires nothing.
                boolean change = false;
                if(directory != null && !directory.equals("")) {
                    if(!dirField.textField.getText().equals(directory)) {
                        dirField.textField.setText(directory);
                        change = true;
                    }
                }
                if(filename != null && !filename.equals("")) {
                    if(!nameField.textField.getText().equals(filename)) {
                        nameField.textField.setText(filename);
                        change = true;
                    }
                }

                if(change)
                    firePropertyChange(btn, null, getValue());
            } else {
                if(btn == saveButton) {
                    if(saveDialog == null) {
                        saveDialog = new FileDialog(getDialogFrame(), JCustomizerBundle.string("jclass.chart.customizer.swing.Key36"),
                                                    FileDialog.SAVE);
                        // Only when the save dialog is first built, a name holding '*' is used as
                        // its initial file pattern.
                        String n = nameField.textField.getText();
                        if(n.indexOf('*') >= 0) {
                            saveDialog.setFile(n);
                        }
                    }
                    // Runs on every click, so the pattern or suffix filter follows whatever name
                    // is currently typed.
                    setDialogFile(saveDialog, nameField.textField.getText());
                    saveDialog.show();
                    // Get file name here
                    if(saveDialog.getFile() != null) {
                        directory = saveDialog.getDirectory();
                        filename = saveDialog.getFile();
                    }
                    boolean change = false;
                    if(directory != null && !directory.equals("")) {
                        if(!dirField.textField.getText().equals(directory)) {
                            dirField.textField.setText(directory);
                            change = true;
                        }
                    }
                    if(filename != null && !filename.equals("")) {
                        if(!nameField.textField.getText().equals(filename)) {
                            nameField.textField.setText(filename);
                            change = true;
                        }
                    }
                    if(change)
                        firePropertyChange(btn, null, getValue());
                }
            }
        }
    }
    
    /**
     * Support for listeners.  Not likely that changes will occur, but, if 
     * for a customizable bean, will fire changed events.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if(listeners == null)
            listeners = new Vector();

        listeners.addElement(listener);
    }

    public void firePropertyChange(Component src, Object oldVal, Object newVal)
    {
        // Callers in this class pass null as the old value, so this early return never applies to
        // them and every change is delivered.
        if(oldVal != null && oldVal.equals(newVal))
            return;
        
        // Copy the listeners under the lock, notify them outside it
        Vector lListeners;
        synchronized(this) {
            if (listeners == null) {
                return;
            }
            // The list is copied under the lock, so a listener may add or remove listeners during
            // notification without disturbing the loop.
            lListeners = (Vector)listeners.clone();
        }


        // The event has a null property name, and its source is the component that caused the
        // change rather than this editor.
        PropertyChangeEvent evt = new PropertyChangeEvent(src, null, oldVal,
                                                          newVal);
        for(int i = 0; i < lListeners.size(); i++) {
            PropertyChangeListener l = (PropertyChangeListener)lListeners.elementAt(i);
            l.propertyChange(evt);
        }
    }

    public void firePropertyChange(String propName, Object oldVal, Object newVal)
    {
        if(oldVal != null && oldVal.equals(newVal))
            return;
        
        // Copy the listeners under the lock, notify them outside it
        Vector lListeners;
        synchronized(this) {
            if (listeners == null) {
                return;
            }
            lListeners = (Vector)listeners.clone();
        }


        // This variant uses the editor itself as the event source and carries the given property
        // name.
        PropertyChangeEvent evt = new PropertyChangeEvent(this, propName, oldVal,
                                                          newVal);
        for(int i = 0; i < lListeners.size(); i++) {
            PropertyChangeListener l = (PropertyChangeListener)lListeners.elementAt(i);
            l.propertyChange(evt);
        }
    }

    public String getAsText() {return (String)getValue();}

    @Override
    public java.awt.Component getCustomEditor()
    {
        return null;
    }
    
    public String getDirectory() {
        return directory;
    }

    public String getFile() {
        return filename;
    }

    public String getJavaInitializationString() {
        return (String)getAsText();
    }

    /**
     * Obtain the page name.
     */
    public static String getPageName() {return "JFileNameEditor";}
    
    /** 
     * Returns the title of this page.
     */
	public static String getPageTitle() 
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key37");
	}

    public String[] getTags() {
        return null;
    }

    @Override
    public Object getValue() {
        // Joins the two parts with no separator added, so "/data/" and "plot.dat" give
        // "/data/plot.dat". The separator comes from the trailing '/' that setValue keeps on the
        // directory.
        return new String(directory + filename);
    }

    /**
     * Builds the name field and the load and save buttons.
     */
    public void init() {
    	super.init();
		setToolTipText(getPageTitle());

        setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

        // Both fields report back to this editor, whose propertyChanged method handles updates
        // from them.
        dirField = new JFieldEditor("", 12);
        dirField.setBackground(textBG);
        dirField.addPropertyChangeListener(this);
        nameField = new JFieldEditor("", 12);
        nameField.setBackground(textBG);
        nameField.addPropertyChangeListener(this);

        // The panel holds the name field, the load button and the save button, in that order, in a
        // left-aligned flow layout.
        add(nameField);

        loadButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key33"), new ImageIcon(makeLoadImage(this)));
        loadButton.addActionListener(this);
        add(loadButton);

        saveButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key34"), new ImageIcon(makeSaveImage(this)));
        saveButton.addActionListener(this);
        add(saveButton);
    }

    /**
     * Returns false; the value is not painted by this editor.
     */
    public boolean isPaintable() {return false;}

    static public void main(final String [] args)
    {
		JFrame frame = null;
		try {
			frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		} catch (Exception x) {
			System.out.println(x);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());

        final JFileNameEditor editor = new JFileNameEditor();
        editor.setBackground(java.awt.Color.lightGray);
        editor.init();
		frame.getContentPane().add(editor);
		frame.pack();
		final java.awt.Dimension size = editor.getPreferredSize();
		frame.setSize(size.width + 200, size.height + 100);
		frame.show();
    }

    static Image makeLoadImage(final Component c) {
        // The image size comes from the table: row length is the width and row count is the
        // height, so 20 by 16 for load and 20 by 18 for save.
        final JCImageCreator ic = new JCImageCreator(c, loadPixels[0].length(), loadPixels.length);
        ic.setColor('.', new Color(0));
        ic.setColor('g', new Color(0x00ff00));
        ic.setColor('b', new Color(0x848400));
        ic.setColor('c', new Color(0xffffff));
        ic.setColor('d', new Color(0x0000ff));
        ic.setPixels(loadPixels);
        
        return ic.create();
    }
    
    static Image makeSaveImage(final Component c) {
        final JCImageCreator ic = new JCImageCreator(c, savePixels[0].length(), savePixels.length);
        ic.setColor('.', new Color(0));
        ic.setColor('b', new Color(0x848400));
        ic.setColor('c', new Color(0xffffff));
        ic.setColor('d', new Color(0x0000ff));
        ic.setPixels(savePixels);
        
        return ic.create();
    }

    @Override
    public void paintValue(final java.awt.Graphics gfx, final Rectangle box)
    {
    }

    // Called by property changes only
    public void propertyChanged(final Object src, final Object val)
    {
        // A directory change counts only when the new text differs. Any update from nameField
        // counts, even when the value is not a String and filename is left unchanged.
        boolean change = false;
        if(src == dirField) {
            // For dirField the value must be a String, since it is cast before the comparison.
            if(!((String)val).equals(directory)) {
                directory = (String)val;
                change = true;
            }
        } else if(src == nameField) {
            if(val instanceof String)
                filename = (String)val;
            change = true;
        }

        if(change) {
            // A Component source selects the overload that reports the child field as the event
            // source.
            if(src instanceof Component)
                firePropertyChange((Component)src, null, getValue());
            else
                firePropertyChange("", null, getValue());
        }
    }

    public void removePropertyChangeListener(final PropertyChangeListener pcl)
    {
        if(listeners == null)
            return;

        listeners.removeElement(pcl);
    }

    public void setAsText(final String text) throws IllegalArgumentException {
        setValue(text);
    }

    @Override
    public void setBackground(final Color c) 
    { 
        // main calls setBackground before init, while both fields are still null, so each is
        // checked. The call is not passed on to the panel itself.
        if (dirField != null)
            dirField.setBackground(c);
        if (nameField != null)
            nameField.setBackground(c);
    }

    private void setDialogFile(final FileDialog fd, final String itemName) {
    	// An empty name makes the dialog show every file through the "*" pattern.
    	if(itemName == null || itemName.equals("")) {
    		fd.setFile("*");
    	}

    	// A name holding '*' is used as the pattern itself. Otherwise the text from the last '.'
    	// onward becomes a suffix filter, so "chart.dat" filters on ".dat", and a name without a
    	// dot sets no filter.
    	if(itemName.indexOf('*') >= 0) {
    		fd.setFile(itemName);
    	} else {
    		final int ndx = itemName.lastIndexOf('.');
    		if(ndx >= 0) {
    			final EndsWithFilter ewf = new EndsWithFilter(itemName.substring(ndx));
    			fd.setFilenameFilter(ewf);
    		}
    	}
    }

    /**
     * Splits a full path into the directory and file name fields.
     * @param obj Full path string.
     */
    @Override
    public void setValue(final Object obj) {
    	// Values that are not Strings are ignored.
    	if(obj instanceof String) {
    		final String fullname = (String)obj;
    		// The path is split on the last '/' only, so "/data/plot.dat" gives 5, a directory of
    		// "/data/" and a filename of "plot.dat".
    		final int ndx = fullname.lastIndexOf('/');
    		// Assume '/' separation character
    		if(ndx > 0) {
    			// Assume here that it's for the directory first
    			directory = fullname.substring(0, ndx + 1);
    			// The directory is replaced only when '/' appears after the first character. For
    			// "plot.dat" (index -1) or "/plot.dat" (index 0), the old directory is kept.
    			dirField.setValue(directory);
    		}
    		// With no '/' present the index is -1, so the whole string becomes the filename.
    		filename = fullname.substring(ndx + 1);
    		nameField.setValue(filename);
    	}
    }

    /**
     * No custom editor dialog is provided.
     */
    public boolean supportsCustomEditor() {
        return false;
    }
}
