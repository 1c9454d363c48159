package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCOutliner;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.bwt.JCOutlinerNode;
import jclass.bwt.JCOutlinerNodeStyle;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

// an outlined property page contains a tree and an editor
// the editor is a property page
// note: default does not make any sense; need to subclass and provide the
// name of the editor to use, and, optionally, a dialog to add or remove items
public class OutlinedPropertyPage extends JCPropertyPage implements JCItemListener, JCActionListener
{
    JCLabel title;
    JCOutliner outliner;
    JCButton addButton, removeButton;

    JCPropertyPage editor;
    JCAddRemoveDialog dialog;

    /**
     * Index into each outline descriptor: slot 0 names the editor page class, slot 1 the
     * add/remove dialog, or null when there is none.
     */
    static int EDITOR_NAME = 0;
    static int DIALOG_NAME = 1;

    /**
     * With no dialog name, init() disables both Add and Remove.
     */
    static String[] outlineDesc = {"PropertyPage", null};
    
    static String[] labelOutline = {"ChartLabelTabs", "JCChartLabelDialog"};
    static String[] axesOutline = {"AxisCustomizer", "JCAxisDialog"};
    static String[] viewsOutline = {"DataViewCustomizer", "ChartDataViewDialog"};

    static String[] seriesOutline = {"DataViewDataPage", null};

    static String[] dataStyleOutline = {"DataStyleTabs", null};

    /**
     * Shared by every node that setNode() creates or relabels, so changing it restyles all of
     * them.
     */
    static JCOutlinerNodeStyle default_style = new JCOutlinerNodeStyle();
    static {
	default_style.setItemIcon(null);
	default_style.setForegroundSelected(impactFG);	
    }

    //
    // THE CONSTRUCTOR
    //
    public OutlinedPropertyPage()
    {
    }

    public void setObject(Object s) {
	// nothing yet
    }
    
    // outliner action: show the selected node in the editor
    // button action: open the add or remove dialog
    //
    public void actionPerformed(JCActionEvent evt)
    {
        // A double-click or activation in the tree pushes the selected node's user data into the
        // editor; an empty selection or no editor does nothing.
        if (evt.getSource() instanceof JCOutliner) {
            Object data = getSelectedData();
            if (data == null || editor == null) return;
            editor.setObject(data);
            return;
        }
	if (evt.getSource() instanceof JCButton) {
	    JCButton button = (JCButton) evt.getSource();	    
	    // The dialog is built once, on the first button press, and reused; the name comes from the
	    // button's user data, which init() sets from DIALOG_NAME.
	    if (dialog == null) {
                String name = (String) button.getUserData();
                if (name == null) return;
	        try {
		    dialog = (JCAddRemoveDialog) getFramedPage(name);
                } catch (Throwable t) {
                    dialog = null;
                }
		if (dialog == null) {
		    JCCustomizerPage.showError(name + " not implemented.");
		    button.disable();
		}
		else {
		    // Lets propertyChanged() refresh this page once the dialog changes the model.
		    dialog.addPropertyChangeListener(this);
		}
	    }
	    if (dialog != null) {
		// The model can change between presses, so it is set on every press and not only when the
		// dialog is made.
		dialog.setModel(getObject());// need to do this every time
		Frame frame = getFrame(dialog);
		if (button == removeButton) {
		    dialog.setObject(getSelectedData());
		    frame.setTitle("Remove "+getItemName());
		    // The mode is set after the object and the title, as the inline note requires.
		    dialog.setMode(JCAddRemoveDialog.MODE_REMOVE);//set mode last
		}
		else if (button == addButton) {
		    // create a new item of the editor's object class
			try {
                        // Needs a public no-argument constructor on the editor's current object
                        // class; if the editor holds no object, this throws and only the title
                        // reports the failure.
                        Object data = editor.getObject().getClass().newInstance();
			dialog.setObject(data);
                        frame.setTitle("Add "+getItemName());
                        dialog.setMode(JCAddRemoveDialog.MODE_ADD);
                        } catch (Throwable e) {
                            frame.setTitle("Could not create "+getItemName());
                        }
		}
		frame.show();
	    }
	}
    }

    // calculate item name from class of the editor's object
    //
    public String getItemName()
    {
	// Returns the simple class name, e.g. "jclass.chart.ChartDataView" gives "ChartDataView"; with
	// no package, lastIndexOf gives -1 and the full name is kept.
	Object obj = editor.getObject();
	if (obj == null) return null;
	String name = obj.getClass().getName();
        if (name == null) return null;
        return name.substring(name.lastIndexOf(".")+1); 
    }

    /**
     * Subclasses override this to pick their editor and dialog; the static fields above hold the
     * descriptors they can return.
     */
    public String[] getOutlineDesc() { return outlineDesc; }

    public static String getPageName() { return "OutlinedPropertyPage"; }
    public static String getPageTitle() { return "Series View"; }
   
    //
    // get selected data; "selected" refers to outliner selected row
    // returns null if no selection
    //
    public Object getSelectedData()
    {
	Object data = null;
	// Assumes init() has built the outliner; otherwise this throws NullPointerException.
	JCOutlinerNode node = outliner.getSelectedNode();
	if (node != null)
	    data = node.getUserData();
	return data;
    }

    //
    // This method should control the setup of the specific property page.
    //
    public void init()
    {
	super.init();
	setLayout(new BorderLayout());
	
	outliner = null;
	// Uses the overridable descriptor, which hides the static field of the same name.
	String[] outlineDesc = getOutlineDesc();
	if (outlineDesc != null) {
	    JCOutlinerFolderNode root = new JCOutlinerFolderNode(null, "root");
	    outliner = new CustomOutliner(root); 
	    outliner.setRootVisible(false);
	    outliner.getOutliner().setInsets(new Insets(3,1,1,0));
	    outliner.getOutliner().setHighlightThickness(0);
	    outliner.getOutliner().setBackground(Color.white);
	    outliner.addActionListener(this);
	    outliner.addItemListener(this);
	}
	
	JCContainer west = new JCContainer();
	west.setInsets(new Insets(0,4,2,2));
	west.setLayout(new BorderLayout());
	
	title = new JCLabel("Series:");
	title.setAlignment(6);
	title.setFont(new Font("TimesRoman", Font.BOLD, 14));
	title.setInsets(new Insets(0,3,0,2));
	title.setForeground(Color.darkGray);
	
	west.add("North",   title);
	west.add("Center",  outliner);
	
	JCContainer southWest = new JCContainer();
	southWest.setLayout(new GridLayout(2,1));
	addButton = new JCButton("Add");
	// If getOutlineDesc() returned null, these index lookups throw, even though the outliner setup
	// above allows for null.
	addButton.setUserData(outlineDesc[DIALOG_NAME]);
	addButton.addActionListener(this);
	southWest.add(addButton);
	
	removeButton = new JCButton("Remove");
	removeButton.setUserData(outlineDesc[DIALOG_NAME]);
	removeButton.addActionListener(this);
	southWest.add(removeButton);
	west.add("South",   southWest);
	
	if (outlineDesc[DIALOG_NAME] == null) {
	    addButton.disable();
	    removeButton.disable();
	}
	add("West", west);
	editor = null;
	try {
	    // The editor class is looked up by name inside CUSTOM_PACKAGE; if it is missing or cannot
	    // be built, a DefaultPropertyPage showing that name is used instead.
	    editor = (JCPropertyPage) Class.forName(CUSTOM_PACKAGE +
		"."+outlineDesc[EDITOR_NAME]).newInstance();
	    editor.init();
	}
	catch (Exception e) {
		// default to blank, for now
		editor = new DefaultPropertyPage();
		editor.init();
		editor.setObject(outlineDesc[EDITOR_NAME]);
	}
	finally {
	    // Runs on both paths, so the Center slot always holds an editor.
	    add("Center",editor);
	}
    }

    public void initSelection()
    {
	Vector nodes = ((JCOutlinerFolderNode) outliner.getRootNode()).getChildren();
	// Selects the first node only when nothing past the first row is selected, so a selection the
	// user already made is kept.
	if (nodes != null && nodes.size() > 0 && outliner.getSelectedIndex() <= 0)
	    outliner.selectNode((JCOutlinerNode) nodes.elementAt(0), null);
    }
   
    public void itemStateChanged(JCItemEvent evt)
    {
	// Only state change 1 (selection) updates the editor; other changes are ignored.
	if (evt.getSource() instanceof JCOutliner &&
		evt.getStateChange() == 1) {
	    Object data = getSelectedData();
	    if (data == null || editor == null) return;
	    editor.setObject(data);
	}
    }
 
    //
    // the methods for actually running a property page in a stand-alone container
    //

    // starts the customizer in a frame
    // mostly here for testing
    //
    public static void main(String[] args)
    {
        JCPropertyPage customizer = getPage(getPageName());
	customizer.init();
	customizer.launch();
	getFrame(customizer).setTitle(getPageTitle());
	customizer.setObject(new JCChart());
    }

    // to handle propertyChanged from dialog
    // refreshes this page after the dialog has changed the model
    public void propertyChanged(Object source, Object data) {
        // Only dialog changes trigger a full reload; other sources are ignored.
        if (source == dialog) {
            setObject();
        }
    }

    // sets the node data in the list of nodes at parent_node
    // sets the nth node if set_level is not null
    // removes the nodes from the nth onward if set_level is null
    // creates or resets as necessary to match nth
    // ensure there is a call to setObject() in your
    // property changed method
    //
    public void setNode(JCOutlinerFolderNode parent_node, String set_level, 
                int set_n, Object data)
    {
        int i;
        JCOutlinerNode node = null;
	Vector nodes = parent_node.getChildren();
        if (set_level != null) {
            // If set_n is past the end, one node is appended and not padded, so filling in order
            // 0, 1, 2 keeps the indexes aligned with the children.
            if (nodes == null || set_n >= nodes.size()) {
                node = new JCOutlinerNode(" "+set_level+" ");
                parent_node.addNode(node);
            } else {
                node = (JCOutlinerNode) nodes.elementAt(set_n);
                node.setLabel(" "+set_level+" ");
            }
            node.setStyle(default_style);
            node.setUserData(data);
        } else {
            if (nodes == null) return;
            // Goes from the end so removal does not shift indexes still to be visited; with set_n
            // 2 and 5 children, indexes 4, 3 and 2 go and 0 and 1 stay.
            for (i = nodes.size()-1; i > set_n-1; i--)
                    parent_node.removeChild((JCOutlinerNode) nodes.elementAt(i));
            return;
        }
    }
}
