package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCLabel;

/**
 * A JCAddRemoveDialog is a simple PropertyPage used to present an Object
 * specific customizer for editing a chart object 
 * (ie. JCAxis or ChartDataView ). 
 * The editor panel is presented within this page along with buttons 
 * for adding the object to the chart or removing it from the chart.
 *
 * @see			            jclass.chart.customizer.JCPropertyPage
 */

public class JCAddRemoveDialog extends JCPropertyPage
                               implements JCActionListener
{

    JCLabel title;
/** The main editor page - this is the object specific customizer
 */
    JCPropertyPage editor;

/** JCContainer for the editor and the buttons 
 */
    JCContainer controls;
/** Button - Add event
 */
    JCButton addButton;
/** Button - Preview event
 */
    JCButton previewButton;
/** Button - Remove event
 */
    JCButton removeButton;
    JCButton cancelButton;

    /**
     * Public static but not final, so reassigning it changes what DataViewList compares against.
     */
    public static int MODE_ADD = 1;
    public static int MODE_REMOVE = 3;
    int currentMode = 0;
    Object container;
    Object target;
    Object model;

    static String[][] editorDialogs = {
        { "ChartDataViewDialog",   "DataViewCustomizer" },
        { "JCAxisDialog",          "AxisCustomizer" },
        { "JCChartLabelDialog",    "ChartLabelTabs" }
    };

    static String dataViewDialog = "ChartDataViewDialog";
    static String axisDialog = "JCAxisDialog";

/** Processes JCActionEvents
 * @param	event	originating event
 */
    public void actionPerformed(JCActionEvent event)
    {
	// Any other source, including the Add button, falls through to addAction.
	if (event.getSource() == cancelButton)
	    cancelAction();
	else if (event.getSource() == previewButton)
	    previewAction();
	else if (event.getSource() == removeButton)
	    removeAction();
	else 
	    addAction();
    }

/** Method for performing the ADD 
 *  object to chart event
 */
    public void addAction() 
    {
        // Add and Remove fire the same event; the listener uses getMode to tell them apart.
        firePropertyChange("",null,getValue());
    }

    public void cancelAction() 
    {
        // Hide the JCAddRemove dialog box
	// when the Cancel button is press.
        JCPropertyPage.getFrame(this).hide();
    }

    public String getEditorName() 
    {
	String className = this.getClass().getName();
	// Uses the simple class name, so subclasses pick their editor from editorDialogs; names not in
	// the table get "JCFieldEditor".
	className = className.substring(className.lastIndexOf(".")+1);

	for (int i=0; i<editorDialogs.length; i++ ) {
	  if( editorDialogs[i][0].equals(className) )
	    return(editorDialogs[i][1]);
	}

 	return("JCFieldEditor");
    }

/** Returns the value of the MODE ( ADD or REMOVE )
 * @return   the selected mode
 */
    public int getMode()
    {
	return this.currentMode;
    }

/** Fetches the name associated with this JCPropertyPage
    @see jclass.chart.customizer.JCPropertyPage#getPage(String)
 */
    public static String getPageName()
    {
	return "JCAddRemoveDialog";
    }

/** Fetches the title associated with this JCPropertyPage 
 */
    public static String getPageTitle()
    {
	return "Add or Remove Object";
    }

/** Fetches the object to be added or removed
 * @return the target object
 */
    public Object getValue()
    {
	return target;
    }

/** No preview of embedded chart
 * @return <code>false</code>
 */
    public boolean hasPreview()
    {
	return false;
    }

    public void init() 
    {
	super.init();

        setLayout(new BorderLayout());

        controls = new JCContainer();
        controls.setLayout(new BorderLayout());

	editor = JCPropertyPage.getPage(getEditorName());
	editor.init();
	controls.add("Center",editor);

        JCContainer btnContainer = new JCContainer();
	btnContainer.setLayout(new FlowLayout(FlowLayout.CENTER,10,2));
   	addButton = new JCButton("Add");
        addButton.addActionListener(this);
        btnContainer.add(addButton);

	// hasPreview is false here, so previewButton stays null unless a subclass overrides it.
	if( hasPreview() ) {
           previewButton = new JCButton("Preview");
           previewButton.addActionListener(this);
           btnContainer.add(previewButton);
	}

        removeButton = new JCButton("Remove");
       	removeButton.addActionListener(this);
        btnContainer.add(removeButton);

        cancelButton = new JCButton("Cancel");
        cancelButton.addActionListener(this);
        btnContainer.add(cancelButton);

        controls.add("South",btnContainer);
        add("South",controls);

	// currentMode starts at 0, so this call differs from it and always sets the button states; it
	// needs both buttons to exist already.
	setMode(MODE_ADD);
    }
/** Main method for testing purposes
 * @param	args	parameters
 */
    public static void main (String args[])
    {              
	JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());
    }

/** Method for performing the PREVIEW 
 * object event
 */

    public void previewAction() 
    {
        showPreview();
    }

/** Method for performing the REMOVE event
 */
    public void removeAction()
    {
        firePropertyChange("",null,getValue());
    }
/** Sets the MODE of this JCAddRemoveDialog either ADD or REMOVE
 */
    public void setMode(int mode)
    {
	// Setting the current mode again does nothing; other mode values change currentMode but leave
	// the buttons as they were.
	if (mode != this.currentMode) {
	  this.currentMode = mode;
	  if (this.currentMode == MODE_ADD) {
            this.addButton.enable();
            this.removeButton.disable();
          } else if (this.currentMode == MODE_REMOVE) {
            this.addButton.disable();
            this.removeButton.enable();
          }
	} 
    }

/** Sets the container for the object being modeled 
 * 
 */
    public void setModel( Object o )
    {
        // A null model is ignored, so the previous model is kept.
        if (o==null)
            return;

        this.model = o;
    }

/** Sets the object to be added 
 *
 */

    public void setObject( Object o )
    {
        // A null target is ignored, so the previous target is kept and is what Add or Remove
        // fires.
        if (o==null)
            return;

        this.target = o;
    }

/** Sets the object to be added 
 */
    public void setValue( Object o )
    {
	setObject(o);
    }

/** Empty method for previewing the Object being modeled 
 */
    public void showPreview() 
    {
    }

}
