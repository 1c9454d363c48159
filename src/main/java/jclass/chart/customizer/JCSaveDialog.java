/*
 * A property page that saves the edited object to disk, either as a chart parameter file or as a
 * Java-serialized file, and reports what was saved. setObject stores the target and shows it in
 * the "Save:" label. propertyChanged reacts to the two mode checkboxes by swapping the file-name
 * pattern. When a name is entered or the save button is pressed, it builds the path and hands it
 * to saveSerialized or saveParams. Both save methods call showSaved on success, which updates the
 * "Saved:" label and records the object as the preview. init must run before setObject or launch,
 * because those use the widgets it creates.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCButton;
import jclass.bwt.JCCheckboxGroup;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class JCSaveDialog extends JCPropertyPage 
			  implements JCActionListener
{
    /**
     * Groups the two mode editors; the save path checks serialCheck first, then paramCheck.
     */
    JCCheckboxGroup modeBox;
    JCBooleanEditor paramCheck;
    JCBooleanEditor serialCheck;
    JCFileNameEditor fileSelector;

    JCLabel saveLabel;
    JCLabel savedLabel;

    JCButton addButton;
    JCButton previewButton;
    JCButton removeButton;
    JCButton cancelButton;

    /**
     * Holds the last object shown or saved, so setObject and showSaved know whether a preview is
     * already on screen.
     */
    Object preview = null;
    Object target;

    /**
     * Each branch compares the event source by identity against a button field and returns once it
     * has been handled.
     */
    public void actionPerformed(JCActionEvent e) {
	if (e.getSource() == cancelButton) {
	    getFrame(this).hide();
            return;
        } 

	if (e.getSource() == addButton) {
 	    // Notifies listeners with the current target as the new value before the frame is hidden.
 	    firePropertyChange("", null, getObject());
	    getFrame(this).hide();
            return;
        } 

	if (e.getSource() == previewButton) {
	    showPreview();
            return;
        }

	if (e.getSource() == removeButton) {
	    setObject(null);
            return;
        }

    }

    public Object getObject() {
	return target;
    }

    public static String getPageName() {
	return "JCSaveDialog";
    }

    public static String getPageTitle() {
	return "JClass Save Dialog";
    }

    public boolean hasPreview() {
	return false;
    }

    public void init() {
	super.init();
	setLayout(new BorderLayout());

	JCContainer main = new JCContainer();
	main.setLayout(new BorderLayout());

	JCContainer pick = new JCContainer();
	pick.setLayout(new JCGridLayout(3,1));

	JCContainer save = new JCContainer();
	// Two columns: each row is a caption label followed by its value widget.
	save.setLayout(new JCAlignerLayout(2, 1, 3));

	save.add(new JCLabel("Save:"));
	saveLabel = new JCLabel("Nothing yet");
	saveLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
	// Fixes the width at 290 so that long object descriptions do not resize the row.
	saveLabel.setPreferredSize(290,-999);
	saveLabel.setAlignment(3);
	save.add(saveLabel);

	pick.add(save);

	modeBox = new JCCheckboxGroup("Save to ");
	modeBox.setInsets(new Insets(3,3,1,1));
	modeBox.setLayout(new GridLayout(1,2, 1,3));
	paramCheck = new JCBooleanEditor("Param File");
	paramCheck.addPropertyChangeListener(this);
	modeBox.add(paramCheck);
	serialCheck = new JCBooleanEditor("Serialized File");
	serialCheck.addPropertyChangeListener(this);
	modeBox.add(serialCheck);
	pick.add(modeBox);

	JCContainer saved = new JCContainer();
	saved.setLayout(new JCAlignerLayout(2, 1, 3));

	JCLabel fl = new JCLabel("File:");
	saved.add(fl);

	// The selector is used here only for saving, so its load button is disabled.
	fileSelector = new JCFileNameEditor();
	fileSelector.init();
	fileSelector.nameField.setText("test.html");
	fileSelector.loadButton.disable();
	fileSelector.addPropertyChangeListener(this);
        saved.add(fileSelector);

	saved.add(new JCLabel("Saved:"));
	savedLabel = new JCLabel("Nothing yet");
	savedLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
	savedLabel.setPreferredSize(290,-999);
	savedLabel.setAlignment(3);
	saved.add(savedLabel);

	pick.add(saved);

	main.add("Center", pick);

	JCContainer butons = new JCContainer();
	butons.setLayout(new FlowLayout(FlowLayout.CENTER,10,2));
	// hasPreview returns false in this class, so the preview button is only built where a subclass
	// overrides it.
	if (hasPreview()) {
	    previewButton = new JCButton("Preview");
	    previewButton.disable();
	    previewButton.addActionListener(this);
	    butons.add(previewButton);
	}

	cancelButton = new JCButton("Cancel");
	cancelButton.addActionListener(this);
	butons.add(cancelButton);
	main.add("South", butons);

	add("South", main);
	// Done last, once fileSelector and both checkboxes exist, so param-file mode is the starting
	// choice.
	paramCheck.setState(1);
    }

    /**
     * Reuses the enclosing frame if the page already has one; otherwise it builds a dialog frame
     * around the page.
     */
    public void launch() {
	Frame frame = getFrame(this);
	if (frame == null) {
	    try {
		frame = getDialogFrame();
		frame.setTitle(getPageTitle());
		frame.setLayout(new GridLayout(1,1));
		frame.add(this);
		frame.pack();
		Dimension dim = preferredSize();
		// Pads the preferred size by 10 pixels of width and 30 of height so that the frame border
		// and title bar do not clip the page.
		frame.resize(dim.width + 10, dim.height + 30);
	    }
	    catch (Throwable e) {
		JCCustomizerPage.showError(new StringBuffer().append("JCCustomizerPage launch():\n").append(e).toString());
		// Clearing the frame after any failure means nothing is shown.
		frame = null;
	    }
	}
	if (frame != null) {
	    frame.show();
	}
    }

    public static void main(String args[]) {
	// init runs before launch because launch packs the frame around the widgets that init builds.
	JCPropertyPage page = getPage(getPageName());
	page.init();
	page.launch();
	getFrame(page).setTitle(getPageTitle());
	page.setObject(new TestChart());
    }

    public void propertyChanged(Object source, Object newVal) {
	// Boolean values come only from the mode checkboxes; they just reset the name field to the
	// matching extension pattern.
	if (newVal instanceof Boolean) {
	    boolean isParam = 
		((Boolean)newVal).booleanValue();
	    if (source == paramCheck) {
		fileSelector.nameField.setText("*.html");
	    } 
	    else if (source == serialCheck) {
		fileSelector.nameField.setText("*.ser");
	    } 
	}
	else if (source == fileSelector.nameField
	    || source == fileSelector.saveButton) {
	    String dir = fileSelector.getDirectory();
	    String file = fileSelector.getFile();
	    // Joins the directory and name directly, so a directory of "/tmp/" and a file of "c.ser"
	    // give "/tmp/c.ser"; a null directory leaves the bare file name.
	    if (dir != null)
		file = new StringBuffer().append(dir).append(file).toString();
	    // When both modes are on, serialized saving wins.
	    if ( ((Boolean)serialCheck.getValue())
		 .booleanValue() == true)
		saveSerialized(file);
	    else if (((Boolean)paramCheck.getValue())
		     .booleanValue() == true)
		saveParams(file);
	}

    }

    /**
     * Only charts can write parameter files; any other target is skipped without a message.
     */
    private void saveParams(String file) {
	Object obj = getObject();

	if (!(obj instanceof JCChart))
	    return;

	try {
	    JCChart chart = (JCChart)obj;
	    FileOutputStream f = new FileOutputStream(file);
	    // The stream must be attached before saveParams, which writes to it.
	    chart.setSaveParamStream(f);

	    String classname = chart.getName();
	    // An unnamed chart is saved under the class name "JCChart".
	    if (classname == null)
		classname = "JCChart";
	    chart.saveParams(classname);
	    showSaved(getObject(), file);
	    f.close();
	}
	catch (Exception e) {
	    // Failures are reported in an error dialog and also printed to standard output.
	    JCCustomizerPage.showError(new StringBuffer().append("Failed to save Param file:\n").append(e).toString());
	    e.printStackTrace(System.out);
	}
    }

    private void saveSerialized(String file) {
	// A null path is ignored, so no file is created.
	if (file != null) {
	    try {
		FileOutputStream f = new FileOutputStream(file);
		ObjectOutputStream oos = new ObjectOutputStream(f);
		// Writes the whole target object graph; the target and everything it references must be
		// serializable, or the catch below reports it.
		oos.writeObject(getObject());
		showSaved(getObject(), file);
		f.close();
	    }
	    catch (Exception e) {
		JCCustomizerPage.showError(new StringBuffer().append("Failed to save serialized file:\n").append(e).toString());
		e.printStackTrace(System.out);
	    }
	}
    }

    public void setObject(Object obj) {
	target = obj;

	// A null target shows a placeholder in the save label instead of a description.
	boolean exists = target == null ? false : true;
	if (!exists) {
	    saveLabel.setText("Nyet");
	} 
	else {
	    saveLabel.setText(target.toString());
	}
	if (hasPreview() && preview != null) {
	    showPreview();
	}
    }

    public void showPreview() {
	Object obj = getObject();
	// With no object, any preview component is removed and the frame is resized to fit what
	// remains.
	if (obj == null) {
	    if (preview != null) {
		remove((Component)preview);
		preview = obj;
		resizeFrame(this);
	    }
	} 
	else if (obj instanceof JCChart) {
	    preview = obj;
	    JCChart chart = (JCChart)obj;
	    if (preview instanceof Component)
		remove((Component)preview);

	    // Places the chart in the page's centre area and resizes the frame to make room for it.
	    add("Center", chart);
	    resizeFrame(this);

	} else {
	    JCCustomizerPage.showError(new StringBuffer().append("Preview not available for:").append(obj).toString());
	}
    }

    public void showSaved(Object obj, String path) {
	// A null object leaves the preview field unchanged; otherwise the saved object becomes the
	// preview.
	if (obj == null) {
	    savedLabel.setText("Nyet");
	} 
	else {
	    savedLabel.setText(new StringBuffer().append("Chart saved to '").append(path).append("'").toString());
	    preview = obj;
	}
	if (hasPreview() && preview != null) {
	    showPreview();
	}
    }
    }
