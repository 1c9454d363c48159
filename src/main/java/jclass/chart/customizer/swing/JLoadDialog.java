/*
 * Loads a chart into a customizer page, either by applying a parameter file to a chart or by
 * deserializing an object from a file. It shows the result's text in a label, can embed a loaded
 * chart as a preview, and passes the result to listeners when Add is pressed. Two boolean editors
 * in a button group pick the mode and set the file-name pattern; a load from the file selector
 * then runs the chosen loader. Each loader hands its result to setObject, which stores it as
 * target, enables Add, updates the label and refreshes any preview on show. The constructor builds
 * nothing, so init must run before setObject or any event.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/*
 * JLoadDialog
 *
 * This dialog lets the user load a chart, either from a parameter file
 * or from a serialized object, and shows what was loaded.
 *
 */

public class JLoadDialog extends JPropertyPage implements ActionListener {

    private JPanel		modeBox			= null;
    private ButtonGroup         modeBoxGroup            = null;
    private JBooleanEditor      paramCheck              = null;
    private JBooleanEditor      serialCheck             = null;
    private JFileNameEditor     fileSelector            = null;
    private JLabel		loadedLabel		= null;
    private JButton             addButton       = null;
    private JButton             previewButton   = null;
    private JButton             removeButton    = null;
    private JButton             cancelButton    = null;
    /**
     * The object currently embedded in the page's center, or null. setObject refreshes the preview
     * only while this is set.
     */
    private Object              preview                 = null;
    private Object              target                  = null;   // The Object that was loaded, or null
    private Object              model                   = null;   // Chart used for loading parameters when no chart was loaded



public JLoadDialog()
{
    super();
}

//------------------------------------
// ActionListener Implementation
//------------------------------------
public void actionPerformed(ActionEvent event) {
    // Cancel disposes the whole frame, while Add only hides it after sending listeners the loaded
    // object.
    if( event.getSource() == cancelButton ) {
	JCCustomizerPage.getFrame( this ).dispose();
    }
    else if( event.getSource() == addButton ) {
	if( listeners != null )
	    listeners.firePropertyChange("", null, getObject() );
	JCCustomizerPage.getFrame( this ).setVisible(false);
    }
    else if( event.getSource() == previewButton ) {
	showPreview();
    }
    else if( event.getSource() == removeButton ) {
	// Clearing the target disables Add, resets the label and, if a preview is showing, removes it.
	Object value = null;
	setObject( value );
    }
}

public Object getObject()			{ return( target ); }

public static String getPageName()  		{ return( "JLoadDialog" );       }

public static String getPageTitle()		{ 
    return( JCustomizerBundle.string("jclass.chart.customizer.swing.Key298") ); 
}

public boolean hasPreview() 			{ return( true );           }

public void init()
{
    super.init();
    setToolTipText(getPageTitle());
    setLayout( new BorderLayout() );

    // Button Panel
    Container	panel = new JPanel();
    panel.setLayout( new BorderLayout() );
    Container	contentPanel = new JPanel();
    contentPanel.setLayout( new BorderLayout() );
    String mode = JCustomizerBundle.string("jclass.chart.customizer.swing.Key294")+" ";
    modeBox  = new JPanel();
    modeBoxGroup = new ButtonGroup();
    modeBox.setLayout( new GridLayout(1, 2) );
    modeBox.setBorder( BorderFactory.createTitledBorder( mode ) );
    paramCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key275"));
    // Parameter mode is the default. The button group keeps only one of the two modes selected.
    paramCheck.setSelected(true);
    paramCheck.addPropertyChangeListener( this );
    modeBoxGroup.add( paramCheck );
    serialCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key276"));
    serialCheck.addPropertyChangeListener( this );
    modeBoxGroup.add( serialCheck );
    modeBox.add(paramCheck);
    modeBox.add(serialCheck);
    contentPanel.add(modeBox, BorderLayout.NORTH);
    Container  p = new JPanel();
    GridBagConstraints	gbc = new GridBagConstraints();
    GridBagLayout	layout = new GridBagLayout();
    p.setLayout(layout);
    gbc.anchor = gbc.WEST;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.weightx = 1.0;
    p.add( new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key276")+":") );
    fileSelector = new JFileNameEditor();
    fileSelector.init();
    // This page only loads, so the selector's save button is disabled and it starts with a default
    // name.
    fileSelector.saveButton.setEnabled(false);
    fileSelector.nameField.textField.setText("test.html");
    fileSelector.addPropertyChangeListener( this );
    layout.setConstraints(fileSelector, gbc);
    p.add( fileSelector);
    p.add( new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key292")+":") );
    loadedLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key273")+":");
    loadedLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));		
    loadedLabel.setHorizontalAlignment(loadedLabel.LEFT);
    loadedLabel.setVerticalAlignment(loadedLabel.CENTER);		
    layout.setConstraints(loadedLabel, gbc);
    p.add(loadedLabel);
    contentPanel.add(p, BorderLayout.CENTER);
    panel.add(contentPanel, BorderLayout.CENTER);

    Container buttonPanel = new JPanel();
    buttonPanel.setLayout( new FlowLayout(FlowLayout.CENTER, 10, 2) );

    addButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key293"));
    addButton.addActionListener(this);
    // Add stays disabled until setObject receives a non-null object.
    addButton.setEnabled(false);
    buttonPanel.add(addButton);

    if( hasPreview() ) {
	previewButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key134"));
	previewButton.addActionListener(this);
	buttonPanel.add(previewButton);
    }

    removeButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key135"));
    removeButton.addActionListener(this);
    buttonPanel.add(removeButton);

    cancelButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key136"));
    cancelButton.addActionListener(this);
    buttonPanel.add(cancelButton);
    panel.add(buttonPanel, BorderLayout.SOUTH);

    // Everything built above goes to the south, leaving the center free for the chart that
    // showPreview adds.
    add(panel, BorderLayout.SOUTH);
}

private void   loadParams( String paramPath ) {
    JCChart chart = null;
    // If we got given a chart, get it.
    if( getObject() instanceof JCChart )
	chart = (JCChart)getObject();
    // If there is a model, but we were not given a chart, use the model.
    else if( model instanceof JCChart )
	chart = (JCChart)model;
    // If valid chart, apply the paramPath to it
    if( chart != null ) {
	chart.loadParams( paramPath );
        setObject( (Object)chart );
    }
    else
        JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key297"));
}

private void   loadSerialized( String path )
{
    if( path != null ) {
        try {
	    // Only the first object in the file is read. If anything fails, an error dialog is shown
	    // and the trace printed, and target keeps its previous value.
	    FileInputStream fis = new FileInputStream( path );
	    ObjectInputStream ois = new ObjectInputStream( fis );
	    Object obj = ois.readObject();
	    fis.close();
            setObject( obj );
        }
        catch( Exception e ) {
	    JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key296")+":\n"+e);
	    e.printStackTrace( System.out );
        }
    }
}

//------------------------------------
// Main Example (unit test)
//------------------------------------
public static void main(String args[]) { 
    JFrame frame;
    try { frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance(); }
    catch(Exception e) { System.out.println(e); frame = new JFrame(); }
    frame.setTitle(getPageTitle());

    JLoadDialog example  = new JLoadDialog();
    example.setBackground(Color.lightGray);
    example.init();
    // Starting with a chart as target lets parameter files load straight into it.
    example.setObject(new JCChart());
    frame.getContentPane().add(example);
    
    frame.pack();
    Dimension d = example.getPreferredSize();
    frame.setSize(d.width + 200, d.height + 100);
    frame.show();
}

//------------------------------------
// PropertyChangeListener Implementation
//------------------------------------
public void propertyChanged(Object source, Object newValue) {
    // A Boolean comes from the mode editors and only swaps the file-name pattern; nothing is
    // loaded on that path.
    if (newValue instanceof Boolean) {
	boolean value = ((Boolean)newValue).booleanValue();
	if (source == paramCheck)
	    fileSelector.nameField.textField.setText("*.html");
	else if (source == serialCheck)
	    fileSelector.nameField.textField.setText("*.ser");
    }
    else if (source == fileSelector.loadButton || source == fileSelector.nameField) {
        String dir       = fileSelector.getDirectory();
        String file      = fileSelector.getFile();
        // The directory and file name are joined by plain concatenation, with no separator added.
        if ( dir != null )
            file = dir + file;

        // Serialized mode is checked first. If neither mode reports true, nothing is loaded.
        if ( ((Boolean)serialCheck.getValue()).booleanValue() == true )
	    loadSerialized(file);
	else if ( ((Boolean)paramCheck.getValue()).booleanValue() == true )
	    loadParams(file);
    }
}

public void setModel( Object value ) {
    // A null is ignored, so once set, the model cannot be cleared through this method.
    if( value == null ) return;
    model = value;
}

public void setObject(Object value ) {
    target = value;
    addButton.setEnabled( target != null );
    if( target == null ) {
	loadedLabel.setText( JCustomizerBundle.string("jclass.chart.customizer.swing.Key295") );
    }
    else {
	loadedLabel.setText( target.toString() );
	loadedLabel.invalidate();
	// Revalidating the parent lets the layout give the label room for longer object text.
	loadedLabel.getParent().validate();
    }
    // A preview refreshes automatically only after one is already showing; the first one needs the
    // Preview button.
    if( hasPreview() ) {
	if( preview != null ) {
	    showPreview();
	}
    }
}

public void showPreview() {
    Object value = getObject();

    // If there is no selection, but we have a current preview, remove it
    if( value == null ) {	 	// No selection
	if( preview != null ) {
	    remove( (Component)preview );
	    preview = value;
	    JPropertyPage.resizeFrame( this );
	}
    }
    // Add a JCChart preview, replacing the previous one
    else if( value instanceof JCChart ) {
	JCChart	currentChart = (JCChart)value;
	if( preview instanceof Component )
	    remove( (Component)preview );
	preview = value;
	// The chart goes in the BorderLayout center, replacing the earlier preview, and the frame is
	// resized around it.
	add( currentChart, BorderLayout.CENTER );
	JPropertyPage.resizeFrame( this );
    }
    else
        JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key279")+
					 ":"+value); 
}

} // End of class JLoadDialog
