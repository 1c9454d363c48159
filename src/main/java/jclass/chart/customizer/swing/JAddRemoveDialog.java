package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCCustomizerPage;

/**
  This property page provides the Add/Remove functionality
  to control the addition and removal of objects from the
  JChart object model. 
  It contains a property page editor shown at the top of the page, 
  Add, Preview, Remove and Cancel buttons.

 */
 
public class JAddRemoveDialog extends JPropertyPage implements ActionListener
    {
    /**
     Title label (unused).
     */
    private JLabel title;
    
    /**
     The subpage to edit the add/remove items properties.
     */
    protected JPropertyPage editor;
    
    /**
     Holds the editor and the buttons at the south of 
     * the panel.
     */
    protected JPanel controls;
    
   /**
    * This button indicates the object is to be added
    * to the chart model.
    */
    protected JButton addButton;
    
    /**
    * This button causes the preview (if any) to be executed.
    */
    protected JButton previewButton;
    
    /**
    * This button causes the target item (if any) to be removed.
    */
    protected JButton removeButton;
    
    /**
    * This button causes the dialog to be dismissed.
    */
    protected JButton cancelButton;
    
    /**
     * This is flag that indicates the state of the dialog
     * is in add mode. The Add button is enabled.
     */
    public static int MODE_ADD = 0x01;
    
    /**
     * This is flag that indicates the state of the dialog
     * is in remove mode. The Remove button is enabled.
     */
    public static int MODE_REMOVE = 0x03;
    
    /**
     * states flag.
     */
     private int currentMode = 0;
    
   /**
     Optional container reference (unused).
     */
    private Object container;
    
    /**
     * The model to be added/removed to. One of:
     * JCHeader, JCFooter, JCDataVIew, JCAxis, JCChartLabel, etc.
     */
    protected Object model;
    
    /**
     * The target of the operation. This is the value
     * returned by getValue().
     */
    private Object target;
    
    /**
    This Class lookup table associates classes with the matching editor dialog.
    */
    private static String editorDialogs[][] = 
        {
        {"ChartDataViewDialog", "DataViewCustomizer"}, 
        {"JCAxisDialog", "AxisCustomizer"},
        {"JChartLabelDialog", "ChartLabelTabs"},
        };
    
   /**
    * Action listener callback responds to the push buttons
    * of this dialog.
    */
    public void actionPerformed(ActionEvent e)
	{
	// Any source other than cancel, preview or remove is handled as Add. The preview button is
	// null when hasPreview() is false, so it never matches then.
	if(e.getSource() == cancelButton)
	    cancelAction();
	else if(e.getSource() == previewButton)
	    previewAction();
	else if(e.getSource() == removeButton)
	    removeAction();
	else
	    addAction();
	}

    /**
    * The calback routine accepts the result of the
    * operation. The default response is to
    * fire a PropertyChanged for this panel with an empty
    * property name, the previous value of null and the
    * current value as defined in getValue().
    */
    public void addAction()
    {
    // listeners stays null until someone registers, and then nothing is fired. The event uses an
    // empty property name and a null old value.
    if(listeners != null)
        listeners.firePropertyChange("", null, getValue());
    }

   /**
    *    Action listener callback responds to cancel 
    *    button to dismiss the form.
    */
    public void cancelAction()
        {
        // Closes the whole frame that contains this page, not just the page.
        JCCustomizerPage.getFrame(this).dispose();
        }
    
    /**
     Return a the name of the property editor that
     can be used to edit the properties on an axis.
     */
     public String getEditorName()
     {
        // Uses the runtime class, so subclasses pick their own editor. For example,
        // "jclass.chart.customizer.swing.JCAxisDialog" becomes "JCAxisDialog", which maps to
        // "AxisCustomizer". An unlisted class, including this base class, gets "JFieldEditor".
        String name = getClass().getName();
        // look for the dialog associated with this class.
        int pos = name.lastIndexOf(".");
        String className = name.substring(pos + 1);        
        for(int i = 0; i < editorDialogs.length; i++)
        {
            if(editorDialogs[i][0].equals(className))
                return editorDialogs[i][1];
        }
        return "JFieldEditor"; 
     }

   /**
    * Return the state of the dialog.
    */
    public int getMode()
    { return currentMode; }
 
 
   /**
    * Return the page name for registration 
    * in the PageFactory.
    */
    public static String getPageName()
        {
        return "JAddRemoveDialog";
        }
    
    /**
     * Return the title of this page for use in tabs 
     * or headers on the page. 
     */
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key137");
    }
   
   /**
    * Get the target Object from this class.
    */
    public Object getValue()
    { return target; }
 
  /**
    * returns false by default. Subclasses can override
    * this value if they wish to provide preview functionality.
    */
    public boolean hasPreview()
    { return false; }
    
    /**
     * The buttons must exist before setMode at the end, which enables or disables them. Subclasses
     * that add pages to controls must call super.init first.
     */
    public void init()
        {
	super.init();

	// set up a tool tip - every time you add a property 
	// sheet to a TabbedPropertyPage you should add a tool
	// tip if the property sheet title is inadequate 
	setToolTipText(getPageTitle());
	
	// use a border layout so we can have the controls
	// at the south
	setLayout(new BorderLayout());
	
	// add the property controls
	controls = new JPanel();
	controls.setLayout(new BorderLayout());
    
    // look up the editor page for this dialog and initialize it.
    editor = getPage(getEditorName());
    editor.init();
    // Now add it to this panel.
    controls.add(editor, BorderLayout.CENTER);
    
    // add the buttons
	Container c = new JPanel();
	
	c.setLayout(new FlowLayout(FlowLayout.CENTER, 10,2));
	
	addButton = new JButton(
			    JCustomizerBundle.string("jclass.chart.customizer.swing.Key133"));
	addButton.addActionListener(this);
	c.add(addButton);	
	
	// hasPreview() is called during init, so an override decides whether the preview button is
	// ever created.
	if(hasPreview())
	    {
	    previewButton = new JButton(
			    JCustomizerBundle.string("jclass.chart.customizer.swing.Key134"));
	    previewButton.addActionListener(this);
	    c.add(previewButton);	
	    }
	
	removeButton = new JButton(
			    JCustomizerBundle.string("jclass.chart.customizer.swing.Key135"));
	removeButton.addActionListener(this);
	c.add(removeButton);	
	
	cancelButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key136"));
	cancelButton.addActionListener(this);
	c.add(cancelButton);	
	controls.add(c, BorderLayout.SOUTH);
	
	add(controls, BorderLayout.CENTER);
	setMode(MODE_ADD);
        }

    public static void main(String args[])
    {
        JFrame frame; // the frame for testing the property sheet
        
        try
        {
            frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println(e);
            frame = new JFrame();
        }
        
        frame.setTitle(getPageTitle());
        
        JAddRemoveDialog pane = new JAddRemoveDialog();
        pane.setBackground(Color.lightGray);
        pane.init();
        frame.getContentPane().add(pane);
        
        frame.pack();
        
        Dimension d = pane.getPreferredSize();
        frame.setSize(d.width + 200, d.height + 100);
        
        frame.show();
    }
   
    /**
    * The callback routine for the preview operation.
    * The default does nothing. Subclasses  who
    * implement hasPreview() should override this
    * method to present the objects viewed by 
    * target in a preview frame.
    */
    public void previewAction()
    {
	showPreview();
    }

    /**
    * Respond to remove button events.
    * The default callback fires a PropertyChanged with the
    * current value as defined in getValue(). If the mode
    * has been set to MODE_REMOVE using setMode(), 
    * subclasses should override this
    * method to remove target from the chart model.
    */
    public void removeAction()
    {
    if(listeners != null)
        listeners.firePropertyChange("", null, getValue());
    }
    
    /**
     * Set the state of the dialog.
     * This causes the Add or Remove button to be made
     * active or inactive.
     */
    public void setMode(int mode)
	{
	// currentMode starts at 0, so the first setMode(MODE_ADD) from init is not skipped. Modes are
	// matched by equality, not as bit flags.
	if(mode == currentMode)
	    return;
	
	currentMode = mode;
	// Any other mode value is stored, but it leaves both buttons as they were.
	if(mode == MODE_ADD)
	    {
	    addButton.setEnabled(true);
	    removeButton.setEnabled(false);
	    }
	else if(mode == MODE_REMOVE)
	    {
	    addButton.setEnabled(false);
	    removeButton.setEnabled(true);
	    }
	}
   
          
    /**
     The model from which the items can be added or removed to.
     */
     public void setModel(Object o)
     { 
         // A null model is ignored, and the previous model is kept.
         if(o == null)
            return;
         model = o;
     }
   
    /**
    * Set the item to be added to the chart model.
    * This method ignores null values passed to it.
    */
    public void setObject(Object o)
    { 
    // A null value is ignored, and the previous target is kept.
    if(o == null)
        return;
    target = o;
    }

   /**
    * Method to set the item to be added to the chart model.
    * This simply calls setObject(o).
    * This method ignores null values passed to it.
    */
    public void setValue(Object o)
	{
    setObject(o);
	}
    
    /**
    * The bring up the preview operations.
    * The default callback does nothing.
    * Subclasses who implement hasPreview() should override this
    * method to present the object viewed by 
    * target in a preview frame.
    */
    public void showPreview()
    {

    }
    }
