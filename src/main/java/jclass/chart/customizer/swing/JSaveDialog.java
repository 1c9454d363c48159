/*
 * Page that saves its target, normally a JCChart, to a file either as parameter text through the
 * chart's saveParams or by Java object serialization. init builds a target label, a mutually
 * exclusive pair of boolean editors choosing the format, a file name editor, and a cancel button,
 * plus a preview button when hasPreview is true. Editor changes come back through propertyChanged.
 * A format toggle rewrites the file name pattern, while a name entry or a save button press builds
 * the path and dispatches to saveSerialized or saveParams. A successful save reports the file
 * through showSaved. init must run before setObject, because setObject writes to saveLabel, which
 * init creates.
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
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/**
*
* Generic save data dialog.
*/

public class JSaveDialog extends JPropertyPage implements ActionListener {

    private JBooleanEditor paramCheck = null;
    private JBooleanEditor serialCheck = null;
    private JFileNameEditor fileSelector = null;

    private JLabel saveLabel;
    private JLabel savedLabel = null;
    private JButton cancelButton;
    private JButton previewButton;
    /**
     * Last object saved or shown; showPreview puts it into the page's CENTER area.
     */
    private Object preview = null;
    /**
     * getObject and setObject below read and write this field rather than the inherited target.
     */
    private Object target = null;

    /**
     * Cancel disposes the enclosing frame; the preview button exists only when hasPreview returns
     * true.
     */
    public void actionPerformed(ActionEvent event) {

	if (event.getSource() == cancelButton) {
	    JCCustomizerPage.getFrame(this).dispose();
	}
	else if (event.getSource() == previewButton) {
	    this.showPreview();
	}
    }
    public Object getObject() {
	return target;
    }
    public static String getPageName() { return "JSaveDialog"; }
    public static String getPageTitle() { 
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key284"); 
    }
    /**
     * Returning false here means init creates no preview button and neither setObject nor
     * showSaved calls showPreview.
     */
    public boolean hasPreview() {
	return false;
    }
    public void init()
    {
	super.init();
	setToolTipText(getPageTitle());
	// Replaces the single-cell GridLayout set by super.init, so the preview and the controls can
	// occupy separate regions.
	setLayout(new BorderLayout());
	JPanel theMainPanel = new JPanel();
	Container panel = new JPanel();			
	JPanel topPanel = new JPanel();
	theMainPanel.setLayout(new BorderLayout());
	topPanel.setLayout(new GridLayout(3,1));

	JLabel label = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key34"));
	panel.add(label);

	saveLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key273"));
	saveLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
	saveLabel.setHorizontalAlignment(JLabel.RIGHT);

	panel.add(saveLabel);
	topPanel.add(panel);

	JPanel group = new JPanel();
	// ButtonGroup keeps the two format editors mutually exclusive, so at most one is selected.
	ButtonGroup gr = new ButtonGroup(); 
	group.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key274")));
	group.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 4));
	paramCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key275"));
	// The page listens to each format editor so that toggles arrive in propertyChanged with a
	// Boolean value.
	paramCheck.addPropertyChangeListener(this);
	gr.add(paramCheck);
	group.add(paramCheck);

	serialCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key276"));
	serialCheck.addPropertyChangeListener( this);
	gr.add( serialCheck);
	group.add(serialCheck);
 		
	topPanel.add(group);
	
	JPanel extpanel = new JPanel();
	GridBagConstraints gbc= new GridBagConstraints();
	GridBagLayout gbl = new GridBagLayout();
        extpanel.setLayout(gbl);
	setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(5,5,5,5);
	gbc.weightx = 1.0;
	JLabel label1 = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key106"));
	extpanel.add(label1);

	fileSelector = new JFileNameEditor();
	fileSelector.init();
	// Starts with a sample name; loading is disabled because this page only writes files.
	fileSelector.nameField.textField.setText("test.html");
	fileSelector.loadButton.setEnabled(false);
	// Name entries and save button presses in the file editor reach propertyChanged through this
	// listener.
	fileSelector.addPropertyChangeListener(this);
	gbl.setConstraints(fileSelector,gbc);
	extpanel.add(fileSelector);
	
	savedLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key273"));
	savedLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
	saveLabel.setHorizontalAlignment(JLabel.CENTER);
	gbl.setConstraints(savedLabel,gbc);

	extpanel.add(savedLabel);
	topPanel.add(extpanel);
	theMainPanel.add(topPanel, BorderLayout.CENTER);
	Container buttonPanel = new JPanel();
	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,10,2));
	/* preview */
	if (this.hasPreview())
	{
	    previewButton = new JButton (JCustomizerBundle.string("jclass.chart.customizer.swing.Key278"));
	    previewButton.setEnabled(false);
	    previewButton.addActionListener(this);
	    buttonPanel.add(previewButton);
	}
	cancelButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key136"));
	cancelButton.addActionListener(this);
	buttonPanel.add(cancelButton);
	theMainPanel.add(buttonPanel, BorderLayout.SOUTH);
	
	// The controls sit in SOUTH, leaving CENTER free for the chart that showPreview adds.
	add(theMainPanel,BorderLayout.SOUTH);

	/* default to param saving */
	paramCheck.setValue( new Boolean(true));
    }
    /**
     * Standalone launcher that tries a custom frame class and falls back to a plain JFrame on any
     * exception. The page is initialized before setObject, because setObject needs the label that
     * init creates.
     */
    public static void main(String[] args) {

	JFrame jFrame;
	   
	try {
	    jFrame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} 
	catch(Exception e) {
	    System.out.println(e);
	    jFrame = new JFrame();
	}

	jFrame.setTitle(JSaveDialog.getPageTitle());

	JSaveDialog jsp = new JSaveDialog();
	jsp.setBackground(Color.lightGray);
	jsp.init();
	jsp.setObject(new JCChart());

	jFrame.getContentPane().add(jsp);
	jFrame.pack();

	Dimension d = jsp.getPreferredSize();
	jFrame.setSize(d.width+200,d.height+100);
	jFrame.show();

    }
    /**
     * A Boolean value means a format toggle and only changes the file name pattern. Otherwise, an
     * event from the name field or the save button builds the path by prepending the directory
     * when there is one, for example "/tmp/" + "chart.ser". Serialization is checked before
     * parameter saving.
     */
    public void propertyChanged(Object source, Object value) {

	if ( value instanceof Boolean) {
	    boolean ok = ((Boolean)value).booleanValue();	
	    if (source == paramCheck) 
		fileSelector.nameField.textField.setText("*.html");
	    else if (source == serialCheck) {
		fileSelector.nameField.textField.setText("*.ser");
	    }
	}
	else if (source == fileSelector.nameField ||
		 source == fileSelector.saveButton) {
	    /* get filename */
	    String dirname = fileSelector.getDirectory();
	    String filename = fileSelector.getFile();
	    if (dirname != null)
		filename = dirname + filename;

	    /* serialize */
	    if ( ((Boolean)serialCheck.getValue()).booleanValue()) {
		saveSerialized(filename);
	    }
	    else if ( ((Boolean)paramCheck.getValue()).booleanValue()) {
		saveParams(filename);
	    }

	}
    }
    /**
     * Targets other than JCChart are skipped without a message. The chart writes to the given
     * stream under its own name, or under "JCChart" when it has none. Any failure is shown in an
     * error dialog and its stack trace is printed.
     */
    private void saveParams(String filename) {
	if (target instanceof JCChart) {
	    try {
		JCChart chart = (JCChart)target;
		FileOutputStream fos = new FileOutputStream(filename);
		chart.setSaveParamStream(fos);
		String name = chart.getName();
		if (name == null)
		    name = "JCChart";
		chart.saveParams(name);
		showSaved(getObject(), filename);
		fos.close();
	    }
	    catch (Exception e) {
		JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key281")+":\n"+e);
		e.printStackTrace(System.out);
	    }

	}
    }
    /**
     * Writes getObject() with an ObjectOutputStream. A target that cannot be serialized raises an
     * exception, which is shown as an error.
     */
    private void saveSerialized(String filename) {
	if (filename == null)
	    return;
	try {
	    FileOutputStream fos = new FileOutputStream(filename);
	    ObjectOutputStream ois = new ObjectOutputStream(fos);
	    ois.writeObject(getObject());
	    showSaved(getObject(), filename);
	    fos.close();
	}
	catch (Exception e) {
	    JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key282")+":\n"+e);
	    e.printStackTrace(System.out);
	}
    }

    /**
     * The label shows the target's toString, or "Nyet" when the target is null.
     */
    public void setObject(Object c) {

	target = c;
	if (target == null)
	    saveLabel.setText("Nyet");
	else
	    saveLabel.setText(target.toString());

	if (hasPreview()  && preview != null)
	    showPreview();
    }
    /**
     * A null object removes the current preview and resizes the frame. A JCChart is added to the
     * CENTER region and the frame is resized. Any other object produces an error message.
     */
    public void showPreview() {

	Object o = getObject();
	if (o == null) {
	    if (preview != null) {
		this.remove((Component)preview);
		preview = o;
		resizeFrame(this);
	    }
	}
	else if (o instanceof JCChart) {
	    preview = o;
	    JCChart chart = (JCChart) o;
	    if (preview instanceof Component) {
		this.remove((Component)preview);
	    }
	    this.add(chart, BorderLayout.CENTER);
	    resizeFrame(this);
	}
	else
	    JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key279")+":"+o);
    }
    /**
     * Records the saved object as the preview and names the written file in the saved label.
     */
    public void showSaved(Object s, String filename) {
	if (s == null)
	    savedLabel.setText("Nyet");
	else {
	    savedLabel.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key280")+"'"+filename+"'");
	    preview = s;
	}
	if (this.hasPreview() && preview != null)
	    this.showPreview();
    }
}
