package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.io.FilenameFilter;
import java.util.Vector;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.chart.customizer.swing.EndsWithFilter;
import jclass.util.JCImageCreator;
import jclass.util.JCString;

/**
 * Property page that edits a path as a directory field plus a name field, with Load and Save
 * buttons that open file dialogs. The value is the directory and name joined with no separator
 * added.
 */
public class JCFileNameEditor extends JCPropertyPage
			    implements JCActionListener, PropertyEditor
{
    public JCFieldEditor    dirField;
    public JCFieldEditor    nameField;
    public JCButton         loadButton;
    public JCButton         saveButton;
    private FilenameFilter  filter;
    
    protected FileDialog    loadDialog = null;
    protected FileDialog    saveDialog = null;

    String	directory;
    String	filename;

    /**
     * Icon pixels, one string per row. Each character is mapped to a color in makeLoadImage. Width
     * comes from the first row and height from the row count, so every row must keep the same
     * length (20 by 16 here).
     */
    private static String[]	loadPixels = {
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
				    "                    ",
				  };

    /**
     * Save icon pixels, laid out the same way as loadPixels but 20 wide by 18 high. Colors are
     * assigned per character in makeSaveImage.
     */
    private static String[]	savePixels = {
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
				    "                    ",
				  };

    /**
     * JCActionListener interface.
     * First, get the source object of this
     * event.  If it is a JCButton, and that button is our "Load"
     * button, generate a new filename and propagate this as a
     * new property change.  Do a similar thing for our "Save" button.
     * @param ev The JCActionEvent that occurred.
     */
    public void actionPerformed (JCActionEvent ev)
    {
	JCButton btn;

	if (ev.getSource() instanceof JCButton) {

	    btn = (JCButton)ev.getSource();
		
	    if (btn == loadButton) {

		// Created on the first press and reused afterwards, so any filter or file set on it
		// carries over to later presses.
		if (loadDialog == null)
		    loadDialog = new FileDialog (getDialogFrame(),
					    "Load Data", FileDialog.LOAD);

		// set up file name filter
		setDialogFile(loadDialog, nameField.getText());

		// Blocks until the user closes the dialog. After a cancel, getFile returns null.
		loadDialog.show();
		if (loadDialog.getFile() != null) {
		    directory = loadDialog.getDirectory();
		    filename = loadDialog.getFile();
		}

		// A change counts only when the dialog returns a non-empty value that differs from the
		// field text. An unchanged pick fires nothing.
		boolean changed = false;
		if (directory != null && !directory.equals(""))
		    if (!(dirField.getText()).equals(directory)) {
			dirField.setText(directory);
			changed = true;
		    }

		if (filename != null && !filename.equals(""))
		    if (!(nameField.getText()).equals(filename)) {
			nameField.setText(filename);
			changed = true;
		    }

		// The old value is passed as null so firePropertyChange never suppresses the event as
		// equal.
		if (changed) {
		    // propagate change event
		    firePropertyChange(btn, null, getValue());
		}


	    } else if (btn == saveButton) {

		// The '*' pattern is seeded only when the dialog is first created. setDialogFile below
		// runs on every press.
		if (saveDialog == null) {
		    saveDialog = new FileDialog (getDialogFrame(),
					    "Save Data", FileDialog.SAVE);

		    String name = nameField.getText();
		    if (name.indexOf("*") >= 0) {
			saveDialog.setFile(name);
		    } 
		}

		// set up file name filter
		setDialogFile(saveDialog, nameField.getText());

		saveDialog.show();
		if (saveDialog.getFile() != null) {
		    directory = saveDialog.getDirectory();
		    filename = saveDialog.getFile();
		}

		boolean changed = false;
		if (directory != null && !directory.equals(""))
		    if (!(dirField.getText()).equals(directory)) {
			dirField.setText(directory);
			changed = true;
		    }

		if (filename != null && !filename.equals(""))
		    if (!(nameField.getText()).equals(filename)) {
			nameField.setText(filename);
			changed = true;
		    }

		if (changed) {
		    // propagate change event
		    firePropertyChange(btn, null, getValue());
		}
	    }
	}
    }
    
    /**
     * Synchronously notifies all PropertyChangeListeners
     * that the value has changed.
     * No event is fired if the old value equals the new one.
     */
    public void firePropertyChange(Component source,
				   Object oldValue, Object newValue)
    {
	// A null old value always fires. Only an equal, non-null old value is skipped.
	if (oldValue != null && oldValue.equals(newValue))
	    return;

	Vector list;
	
	// Make a copy of the listener vector
	synchronized (this) {
	    if (listeners == null)
	    	return;

	    list = (Vector)listeners.clone();
	}
	
	// No property name is given, so receivers tell changes apart by source only.
	JCPropertyChangeEvent evt =
	    new JCPropertyChangeEvent(source, null, oldValue, newValue);

	for (int i = 0; i < list.size(); i++)
	    ((PropertyChangeListener)list.elementAt(i)).propertyChange(evt);
    }

    public String getAsText ()
    {
	return (String)getValue();
    }

    public Component getCustomEditor ()
    {
	return null;
    }

    /**
     * Get the directory associated with this filename editor.
     * @return The directory filename string.
     */    
    public String getDirectory ()
    {
	return directory;
    }

    /**
     * Get the file associated with this filename editor.
     * @return The filename string.
     */    
    public String getFile ()
    {
	return filename;
    }

    /**
     * Return the Java initialization string for this custom value.
     * @return The Java initialization string.
     */
    public String getJavaInitializationString ()
    {
	return getAsText();
    }

    public static String getPageName() { return "JCFileNameEditor"; }
    public static String getPageTitle() { return "JClass File Name Editor"; }

    public String[] getTags ()
    {
	return null;
    }

    /**
     * FileName consists of it's directory and filename.
     */
    public Object getValue()
    {
	// Example: "/data/" + "chart.dat" gives "/data/chart.dat". The directory must carry its own
	// trailing separator.
	return directory + filename;
    }
    
    public void init ()
    {
	// Fields and buttons are built here, not in a constructor, so the page must be initialised
	// before use.
	super.init();

	setLayout (new FlowLayout(FlowLayout.LEFT, 2, 2));

	dirField = new JCFieldEditor("", 12);
	dirField.setBackground(textBG);
	dirField.addPropertyChangeListener(this);

	nameField = new JCFieldEditor("", 12);
	nameField.setBackground(textBG);
	nameField.addPropertyChangeListener(this);
	add(nameField);

	JCString jcs;
	jcs = new JCString("");
	// The icon is added before the label, so it appears to the left of "Load...".
	jcs.add(makeLoadImage(this));
	jcs.add ("Load...");

	loadButton = new JCButton(jcs);
	loadButton.setInsets(new Insets(0, 2, 0, 0));
	loadButton.addActionListener(this);
	add (loadButton);

	jcs = new JCString("");
	jcs.add(makeSaveImage(this));
	jcs.add ("Save...");

	saveButton = new JCButton(jcs);
	saveButton.setInsets(new Insets(0, 2, 0, 0));
	saveButton.addActionListener(this);
	add (saveButton);
    }

    /**
     * @return Always false, as there is no paintable area.
     */    
    public boolean isPaintable ()
    {
	return false;
    }

    /** 
     * Main test.
     */
    public static void main (String[] args)
    {
	JCPropertyPage ed = JCPropertyPage.getPage(getPageName());

	ed.init();
	ed.launch();
	JCPropertyPage.getFrame(ed).setTitle(getPageTitle());
    }

    static Image makeLoadImage(Component comp)
    {
	// The image size is taken from the pixel table, here 20 by 16.
	JCImageCreator ic = new JCImageCreator(comp,
					       loadPixels[0].length(),
					       loadPixels.length);

	ic.setColor('.', new Color(0x000000));	// black outline
	ic.setColor('g', new Color(0x00ff00));	// green folder
	ic.setColor('b', new Color(0x848400));	// olive
	ic.setColor('c', new Color(0xffffff));	// white
	ic.setColor('d', new Color(0x0000ff));	// blue border

	ic.setPixels(loadPixels);
	return ic.create();
    }

    static Image makeSaveImage(Component comp)
    {
	// The image size is taken from the pixel table, here 20 by 18.
	JCImageCreator ic = new JCImageCreator(comp,
					       savePixels[0].length(),
					       savePixels.length);

	ic.setColor('.', new Color(0x000000));	// black outline
	ic.setColor('b', new Color(0x848400));	// olive
	ic.setColor('c', new Color(0xffffff));	// white
	ic.setColor('d', new Color(0x0000ff));	// blue border

	ic.setPixels(savePixels);
	return ic.create();
    }

    /**
     * This function is not implemented here, as this Form is not paintable.
     * @param pr The Graphics context of the value display.
     * @param bounds The rectangle defining the value area of the row.
     */    
    public void paintValue (Graphics pr, Rectangle bounds)
    {
    }

    /**
     * When a change has occurred in the directory or file field,
     * store the new value and propagate the combined
     * directory and filename as a property change.
     * @param source The field which has changed.
     * @param object The new value of the field.
     */
    public void propertyChanged (Object source, Object object)
    {
	boolean changed = false;

	// A directory edit counts only when it differs from the stored directory. A name edit always
	// counts, even with the same text or a non-String value.
	if (source == dirField) {
	    if (!((String)object).equals(directory)) {
		directory = (String)object;
		changed = true;
	    }
	} else if (source == nameField) {
	    if (object instanceof String)
		filename = (String)object;
	    changed = true;
	}
	if (changed) {
	    // Non-component sources are reported with an empty string as the source.
	    if (source instanceof Component)
		firePropertyChange((Component)source, null, getValue());
	    else
		firePropertyChange("", null, getValue());
	}
    }

    public void setAsText (String text) throws IllegalArgumentException
    {
	setValue (text);
    }

    public void setBackground(Color col)
    {
	// The fields are created in init, so calls made earlier find them null.
	if (dirField != null)
	    dirField.setBackground(col);

	if (nameField != null)
	    nameField.setBackground(col);
    }

    /**
     * Set the FileDialog characteristics based on the type of filename
     * supplied in the current file name field.
     * If it contains a meta-char ("*"), then
     * use this string for the default file
     * name, otherwise extract extension from filename
     * and apply a filter to the FileDialog.
     * @param dialog FileDialog to apply filter on.
     * @param name Current filename in file name edit field.
     */    
    private void setDialogFile(FileDialog dialog, String name)
    {
	if ((name == null) == name.equals(""))
	    dialog.setFile("*");

	// A name holding '*' becomes the dialog's file pattern. Otherwise the text from the last dot
	// on becomes the filter, for example "plot.dat" filters on ".dat". A name with no dot adds no
	// filter.
	if (name.indexOf("*") >= 0) {
	    dialog.setFile(name);
	} else {
	    int dot = name.lastIndexOf('.');
	    if (dot >= 0) {
		name = name.substring(dot);
		dialog.setFilenameFilter(new EndsWithFilter(name));
	    }
	}
    }

    /**
     * Split the supplied path string at its last '/' and
     * set the directory and file name edit fields.
     * If the passed object is not a String, ignore.
     * @param value Object should be a String.
     */    
    public void setValue (Object value)
    {
	if (value instanceof String) {
	    String name = (String)value;

	    // Split at the last '/': "/tmp/a.dat" gives directory "/tmp/" and name "a.dat". With no '/'
	    // or a leading one only, the directory is left as it is and the name takes the rest.
	    int split = name.lastIndexOf('/');

	    if (split > 0) {
		directory = name.substring(0, split + 1);
		dirField.setValue(directory);
	    }

	    filename = name.substring(split + 1);
	    nameField.setValue(filename);
	}
    }

    /**
     * @return Always false.
     */    
    public boolean supportsCustomEditor ()
    {
	return false;	    // we provide a "combo" editor
    }
}
