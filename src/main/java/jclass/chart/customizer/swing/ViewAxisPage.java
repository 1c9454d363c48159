/*
 * Shows which data view and which axis, X or Y, a chart axis belongs to. setObject accepts either
 * a JCChart, which fills the view combo and enables the controls, or a JCAxis. For an axis, it
 * becomes the target, and the page searches the parent chart's data views for one that uses it. It
 * then selects that view, sets the X/Y radio buttons, shows the view's orientation image and
 * disables the controls. propertyChanged refreshes the image when a view is chosen, and re-reads
 * the target when a radio button is turned on. init must run before setObject, because setObject
 * uses the widgets that init creates.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

/** Page for customizing axis positional attributes in a JPropertySheet. */

public class ViewAxisPage extends JPropertyPage 
{
    /**
     * Each combo item pairs a label of the form "index: name" with its ChartDataView, as filled in
     * by setViewList.
     */
    protected JEnumEditor viewCombo = null;
    private JLabel viewLabel = null;
    protected JBooleanEditor xCheck = null;
    protected JBooleanEditor yCheck = null;
    private JPanel buttonsPanel = null;

    /**
     * Set only when a JCAxis is passed to setObject. Passing a chart leaves it unchanged, so after
     * a chart-only setObject, propertyChanged ignores every event.
     */
    private JCAxis target;	

    public Object getObject()
    {	return target;	}

    static public String getPageName()
    {	return "ViewAxisPage";	}

    static public String getPageTitle()
    {	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key233");	}

    public void init()
    {
	super.init();

	setToolTipText(getPageTitle());

	GridBagConstraints c= new GridBagConstraints();
	GridBagLayout lm= new GridBagLayout();
	setLayout(lm);
	setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

	c.anchor= GridBagConstraints.WEST;
	c.gridwidth= GridBagConstraints.REMAINDER;
	c.insets = new Insets(5, 5, 5, 5);
	c.weightx= 1.0;

	// Shows the orientation image, which starts with the image for index 0 and is replaced
	// whenever a view is selected.
	viewLabel = new JLabel("");
	viewLabel.setIcon(
		new ImageIcon(AxisOrientPage.getEnabledOrientationImage(this, 0)));
	add(viewLabel);

	// Create the radio buttons.
	ButtonGroup b= new ButtonGroup();
	buttonsPanel = new JPanel();
	buttonsPanel.setLayout(new GridLayout(2,1));
	buttonsPanel.setBorder(BorderFactory.createTitledBorder(""));
	xCheck= new JBooleanEditor("X "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key83"));
	yCheck= new JBooleanEditor("Y "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key83"));
	xCheck.addPropertyChangeListener(this);
	yCheck.addPropertyChangeListener(this);
	// The ButtonGroup makes the X and Y choices mutually exclusive.
	b.add(xCheck);
	b.add(yCheck);
	buttonsPanel.add(xCheck);
	buttonsPanel.add(yCheck);
	lm.setConstraints(buttonsPanel, c);
	add(buttonsPanel);
	    
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key232")+":"));

	// Create the view combo.
	viewCombo= new JEnumEditor();
	viewCombo.addPropertyChangeListener(this);
	lm.setConstraints(viewCombo, c);
	add(viewCombo);
    }

    // Test driver.
    static public void main(String[] args)
    {
	JFrame frame;
	try {
	    frame= (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame= new JFrame();
	}
	frame.setTitle(getPageTitle());
	ViewAxisPage page= new ViewAxisPage();
	page.setBackground(Color.lightGray);
	page.init();
	// Passes a chart rather than an axis, so the combo is filled but the target stays null.
	page.setObject(new JCChart());
	frame.getContentPane().add(page);
	frame.pack();
	Dimension pd= page.getPreferredSize();
	frame.setSize( (int)pd.width+200, (int)pd.height+100 );
	frame.show();
    }
   
    /** Property change from the editing widgets. */
    public void propertyChanged(Object source, Object value)
    {
	if (target == null) return;
	if (value instanceof ChartDataView) {
	    ChartDataView dv = (ChartDataView)value;
	    // Shows the orientation image for a view that is passed in directly as the value.
	    viewLabel.setIcon(
		new ImageIcon(AxisOrientPage.getEnabledOrientationImage(this, dv)));
	    JCAxis current, other;
	    current = target;
	    other = dv.getXAxis();
	    if (other != current) {
		other = dv.getYAxis();
	    }
	}
	else if (source instanceof JBooleanEditor) {
	    JBooleanEditor cb= (JBooleanEditor)source;
	    if (cb == null)	return;
	    boolean val = ((Boolean)value).booleanValue();
	    // Only turning a button on reloads the page from the target, which sets X and Y back to
	    // the axis's actual role in its view.
	    if (val) {
		setObject(target);
            }
	}
	else if (source instanceof JEnumEditor) {
	    // The value is the selected index, and getItem returns the ChartDataView paired with it.
	    ChartDataView dv = 
		(ChartDataView)((JEnumEditor)source).getItem(((Integer)value).intValue());
	    viewLabel.setIcon(
		new ImageIcon(AxisOrientPage.getEnabledOrientationImage(this, dv)));
	}
    }

    /** Set the chart or the axis to customize. */
    public void setObject(Object obj)
    {
	JCAxis current;
	JCAxis formula;
	// This branch returns without touching the target, so any previously set axis is kept.
	if (obj instanceof JCChart) {
	    JCChart chart = (JCChart)obj;
	    setViewList(chart);
	    viewCombo.setEnabled(true);
	    buttonsPanel.setEnabled(true);
	    return;
	}
	else if (obj instanceof JCAxis) {
	    target = (JCAxis)obj;
	}
	else {
	    return;
	}

	// Find the data views of the axis's chart.
	JCChart chart = target.getParent();
	// An axis with no parent chart, or a chart with no data views, leaves the widgets as they
	// were, though the target has already changed.
	if (chart == null)
	    return;

	ChartDataView[] dv = chart.getDataView();
	if (dv == null)
	    return;

	// When the axis's formula has an originator, that originator is the axis looked for in the
	// views.
	formula = target.getFormula().getOriginator();
	current = (formula != null) ? formula : target;

	int viewCount = dv.length;
	int currentView = -1;

	setViewList(chart);

	String[] viewName = new String[viewCount];
	for (int i = 0; i < viewCount; i++) {
	    viewName[i] = new String(i + ": " + dv[i].getName());

	    // Later matches overwrite earlier ones, so the last view using the axis wins. For example,
	    // if views 0 and 2 both use it, currentView becomes 2.
	    if ((current == dv[i].getXAxis()) || (current == dv[i].getYAxis()))
		currentView = i;
	}

	// Select the view that uses the axis.
	if (currentView >= 0) {
	    viewCombo.setValue(dv[currentView]);
	    viewLabel.setIcon(
		new ImageIcon(AxisOrientPage.getEnabledOrientationImage(this, dv[currentView])));
	    // An axis that is both the X and Y axis of the view is reported as X.
	    if(current == dv[currentView].getXAxis()) {
		xCheck.setValue(new Boolean(true));
		yCheck.setValue(new Boolean(false));
	    }      
	    else {
		yCheck.setValue(new Boolean(true));
		xCheck.setValue(new Boolean(false));
	    }	
		// Disabling the controls after a match shows the axis's placement instead of inviting
		// changes. Passing a chart to setObject enables them again.
		viewCombo.setEnabled(false);
		buttonsPanel.setEnabled(false);
	}
    }

    /**
     * Rebuilds the combo from the chart's data views, labelling view 1 named "Sales" as "1:
     * Sales". A null view array leaves the combo untouched.
     */
    private void setViewList(JCChart chart)
    {
	ChartDataView[] dv = chart.getDataView();
	if (dv == null)	
	    return;
	
	String[] viewName = new String[dv.length];

	for (int i = 0; i < dv.length; i++) {
	    viewName[i] = new String(i + ": " + dv[i].getName());
	}

	viewCombo.setItems(viewName, dv);
    }
}
