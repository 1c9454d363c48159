/*
 * Edits a chart data view's labels: series labels and point labels as one-per-line text, the
 * auto-label flag, and, for pie charts, the label of the "other" slice. init must run before
 * setObject, because setObject fills the text areas and editors that init builds.
 * setObject(Object) loads the view's current values into the widgets. The Apply buttons parse the
 * text back into the view in actionPerformed, and the two editors report edits through
 * propertyChanged. Every handler returns early until a view has been set.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.util.JCVector;

/**
 * This class allows you to set individual point labels and series labels.
 * 
 * @see		jclass.chart.ChartDataView
 */

public class DataViewLabelPage extends JPropertyPage implements ActionListener {

    private JTextArea pointLabelArea = null;
    private JButton applyPointLabels = null;

    private JTextArea setLabelArea = null;
    private JButton applySetLabels = null;

    private JBooleanEditor autoLabelCheck = null;
    private JFieldEditor otherSliceLabel = null;
    private JLabel otherSliceLabelLabel = null;

    /**
     * Stays null until setObject receives a ChartDataView, and every handler does nothing until
     * then.
     */
    private ChartDataView view = null;

    /**
     * Capture the action event coming from one of the buttons.
     */
    public void actionPerformed(ActionEvent evt) {
	if (view == null)
	    return;

	Object src = evt.getSource();
	if (src instanceof JButton) {
	    // Both Apply buttons carry the same caption, so they are told apart by reference.
	    JButton button = (JButton)evt.getSource();
	    if (button == applyPointLabels) {
		String str = pointLabelArea.getText();
		int index = 0;
		int last = 0;
		
		Vector labels = new JCVector();
		// Each label is the text before a newline. After a label, last sits on that newline, so
		// the next pass steps over it. Blank lines are skipped, and text after the final newline
		// is the last label. For example, "a\n\nb" gives {"a", "b"}.
		while ((index = str.indexOf('\n', last)) >= 0) {
		    if (index <= last) {
			last++;
			continue;
		    }
		    labels.addElement(str.substring(last, index));
		    last = index;
		}
		if (last < str.length())
		    labels.addElement(str.substring(last));

		String stringArray[] = new String[labels.size()];
		for (int x = 0; x < labels.size(); x++) 
		    stringArray[x] = (String)labels.elementAt(x);
	
		view.setPointLabels(stringArray);
		setObject();
	    }
	    else if (button == applySetLabels) {
		String str = setLabelArea.getText();
		int index = 0;
		int last = 0;
		int set = 0;

		// Splits lines the same way as the point labels, but each non-blank line goes to the next
		// series in order. For example, "a\n\nb" sets series 0 to "a" and series 1 to "b", and
		// lines beyond the view's series count are dropped.
		while ((index = str.indexOf('\n', last)) >= 0) {
		    if (index <= last) {
			last++;
			continue;
		    }
		    if (set < view.getNumSeries())
			view.getSeries(set).setLabel(str.substring(last, index));
		    last = index;		
		    set++;
		}
		// After the loop, last never rests on a newline, so any trailing text is a whole label; it
		// is applied only if a series remains for it.
		if (last < str.length() && set < view.getNumSeries())
		    view.getSeries(set).setLabel(str.substring(last));
		setObject();
	    }
	}
    }

    /**
     * Puts a newline after each label, so {"a", "b"} becomes "a\nb\n", which the apply parsing
     * reads back as the same two labels. A null or empty array gives null rather than an empty
     * string, and a null element is appended as the text "null".
     */
    private String arrayToText(String strs[]) {
	StringBuffer buf = new StringBuffer();
	if (strs == null || strs.length == 0)
	    return null;

	for (int x = 0; x < strs.length; x++) {
	    buf.append(strs[x]);
	    buf.append("\n");
	}
	return buf.toString();
    }

    public static String getPageName() {
	return "DataViewLabelPage";
    }

    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key251");
    }

    public void init() {
	super.init();
        setToolTipText(getPageTitle());	
	// One row of three equal columns, filled in add order: series labels, point labels, then the
	// pie chart options.
	setLayout(new GridLayout(1, 3));

	JScrollPane scroll = new JScrollPane();
        scroll.setBorder(BorderFactory.createLoweredBevelBorder());
	setLabelArea = new JTextArea(null, 6, 20);
	// The scroll pane's preferred size comes from the text area's 6 rows by 20 columns, so each
	// column keeps that size instead of shrinking to the empty text.
	Dimension dim = setLabelArea.getPreferredScrollableViewportSize();	
	scroll.setPreferredSize(new Dimension(dim));
	scroll.getViewport().add(setLabelArea);	
	JPanel setLabelPanel = new JPanel();
	setLabelPanel.setLayout(new BorderLayout(2, 2));
	setLabelPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key246") + ":"), BorderLayout.NORTH);
	setLabelPanel.add(scroll, BorderLayout.CENTER);
	applySetLabels = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key247"));
	applySetLabels.addActionListener(this);
	setLabelPanel.add(applySetLabels, BorderLayout.SOUTH);
	add(setLabelPanel);

	scroll = new JScrollPane();
        scroll.setBorder(BorderFactory.createLoweredBevelBorder());
	pointLabelArea = new JTextArea(null, 6, 20);
	dim = pointLabelArea.getPreferredScrollableViewportSize();
	scroll.setPreferredSize(new Dimension(dim));
	scroll.getViewport().add(pointLabelArea);
	JPanel pointLabelPanel = new JPanel();
	pointLabelPanel.setLayout(new BorderLayout(2, 2));
	pointLabelPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key248") + ":"), BorderLayout.NORTH);
	pointLabelPanel.add(scroll, BorderLayout.CENTER);
	applyPointLabels = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key247"));
	applyPointLabels.addActionListener(this);
	pointLabelPanel.add(applyPointLabels, BorderLayout.SOUTH);
        add(pointLabelPanel);

	JPanel pieChartPanel = new JPanel();
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	pieChartPanel.setLayout(gbl);
	
	autoLabelCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key249"));
	autoLabelCheck.setBorder(BorderFactory.createEmptyBorder(10, 2, 0, 0));
	autoLabelCheck.addPropertyChangeListener(this);
	gbc.fill = GridBagConstraints.HORIZONTAL;
	// The same constraints object is reused for all three pie chart widgets; with gridwidth left
	// at REMAINDER, each one ends its row and sits on its own line.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	gbc.anchor = GridBagConstraints.NORTHEAST;
	gbl.setConstraints(autoLabelCheck, gbc);
	pieChartPanel.add(autoLabelCheck);

	otherSliceLabelLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key250") + ":");
	// Starts disabled; setObject enables it only when the view is a pie chart.
	otherSliceLabelLabel.setEnabled(false);
	gbc.anchor = GridBagConstraints.SOUTHWEST;
	gbc.fill = GridBagConstraints.NONE;
	gbl.setConstraints(otherSliceLabelLabel, gbc);
	pieChartPanel.add(otherSliceLabelLabel);

	otherSliceLabel = new JFieldEditor("", 10);
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.NORTHEAST;
	gbl.setConstraints(otherSliceLabel, gbc);	    
	otherSliceLabel.addPropertyChangeListener(this);
	pieChartPanel.add(otherSliceLabel);

	add(pieChartPanel);
    }

    public static void main(String args[]) {
	JFrame live = null;
	try {
	    // Loads the custom frame class by name and falls back to a plain JFrame if that fails. No
	    // view is passed in, so the buttons and editors do nothing here.
	    live = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    System.out.println(e);
	    live = new JFrame();
	}
	live.setTitle(getPageTitle());
      
	DataViewLabelPage dIP = new DataViewLabelPage();
	dIP.setBackground(Color.lightGray);
	dIP.init();

	live.getContentPane().add(dIP);
	live.pack();
	Dimension size = dIP.getPreferredSize();
	live.setSize(size.width + 200, size.height + 100);
	live.show();
    }

    /**
     * Capture property changes from the boolean and field editors.
     */
    public void propertyChanged(Object source, Object value) {
	if ((view == null) || (value == null)) 
	    return;

	if (source == autoLabelCheck) {
	    view.setAutoLabel(((Boolean)value).booleanValue());
	}

	// Any field editor matches, and otherSliceLabel is the only one this page creates. The text is
	// read from its text field rather than from value, and the page is reloaded even when the view
	// is not a pie chart.
	if (source instanceof JFieldEditor) {
	    JFieldEditor field = (JFieldEditor)source;
	    // 11 is the pie chart type
	    if (view.getChartType() == 11) 
		view.getPieChartFormat().setOtherLabel(field.textField.getText());
	    setObject();

	}
    }

    /**
     * Pass in the Chart Data View
     */
    public void setObject(Object obj) {
	// An argument that is not a ChartDataView leaves the current view in place, and the widgets
	// are reloaded from it.
	if (obj instanceof ChartDataView) 
	    view = (ChartDataView)obj;
	
	if (view == null) 
	    return;	

	ChartDataViewSeries sets[] = view.getSeries();

	// Series labels are read by index up to getNumSeries and shown one per line.
	String setLabels[] = new String[view.getNumSeries()];
	for (int i = 0; i < view.getNumSeries(); i++) 
	    setLabels[i] = sets[i].getLabel();
	
	setLabelArea.setText(arrayToText(setLabels));

	String pointLabels[] = view.getPointLabels();
	String str = arrayToText(pointLabels);
	pointLabelArea.setText(str);
	
	autoLabelCheck.setValue(new Boolean(view.getAutoLabel()));

	// 11 is the pie chart type
	if (view.getChartType() == 11) {
	    otherSliceLabel.setEnabled(true);
	    otherSliceLabelLabel.setEnabled(true);
	    otherSliceLabel.setValue(view.getPieChartFormat().getOtherLabel());
	} else {
	    otherSliceLabel.setValue("");
	    otherSliceLabel.setEnabled(false);
	    otherSliceLabelLabel.setEnabled(false);
	}
    }
}
