/*
 * Edits the bar chart format of one chart data view: the 100 percent flag, cluster width and
 * cluster overlap. setObject accepts a JCChart, using its first data view, or a ChartDataView
 * directly, and enables the three editors only when the view is a bar chart type with a bar
 * format. propertyChanged writes each edit straight into the view's JCBarChartFormat and does not
 * reload the editors afterwards.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.ChartDataView;
import jclass.chart.JCBarChartFormat;
import jclass.chart.JCChart;

public class BarChartPage extends JPropertyPage
{
	private JBooleanEditor is100PercentCheck;
	private JIntegerEditor clusterWidthField;
	private JIntegerEditor clusterOverlapField;

	/**
	 * Data view being edited; null until setObject finds one, and propertyChanged drops every edit
	 * while it is null.
	 */
	private ChartDataView view=null;


	public static String getPageName()
	{
	    return "BarChartPage";
	}

	public static String getPageTitle()
	{
	    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key180"); //$NON-NLS-1$
	}

	public void init()
	{
	    super.init();

	    setToolTipText(getPageTitle());

	    GridBagConstraints c=new GridBagConstraints();
	    GridBagLayout l=new GridBagLayout();

	    setLayout(l);
	    setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
	    c.anchor=GridBagConstraints.WEST;
	    c.gridwidth=GridBagConstraints.REMAINDER;
	    c.insets=new Insets(10,10,5,10);
	    c.weightx=1;

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key177")+":")); //$NON-NLS-1$ //$NON-NLS-2$

	    is100PercentCheck=new JBooleanEditor("");
	    is100PercentCheck.addPropertyChangeListener(this);
	    l.setConstraints(is100PercentCheck,c);
	    add(is100PercentCheck);

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key178")+":")); //$NON-NLS-1$ //$NON-NLS-2$

	    clusterWidthField=new JIntegerEditor();
	    clusterWidthField.addPropertyChangeListener(this);

	    // Width is capped at 100 with no minimum set here, while overlap is bounded to the range
	    // -100 to 100, so a negative overlap is accepted.
	    clusterWidthField.setMaximum(100);
	    l.setConstraints(clusterWidthField,c);
	    add(clusterWidthField);

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key179")+":")); //$NON-NLS-1$ //$NON-NLS-2$

	    clusterOverlapField=new JIntegerEditor();
	    clusterOverlapField.addPropertyChangeListener(this);

	    clusterOverlapField.setMinimum(-100);
	    clusterOverlapField.setMaximum(100);
	    l.setConstraints(clusterOverlapField,c);
	    add(clusterOverlapField);
	}

    public static void main(String[] args)
    {
        JFrame frame = null;
        try {
            Class classObject = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame"); //$NON-NLS-1$
            frame = (JFrame) classObject.newInstance();
        } catch (Exception e) {
            System.out.println(e);
            frame = new JFrame();
        }
	frame.setTitle(getPageTitle());
	BarChartPage p=new BarChartPage();
	p.setBackground(Color.lightGray);
	p.init();
	p.setObject(new JCChart(9));
	frame.getContentPane().add(p);
	frame.pack ();
	Dimension d = p.getPreferredSize();
	frame.setSize(d.width + 200, d.height + 100);
	frame.show();
    }


    /**
     * Each source fixes the value's type: a Boolean from the checkbox, an Integer from either
     * number editor.
     */
    public void propertyChanged(Object source, Object value)
    {
	if (view == null)
	    return;

	if(source==is100PercentCheck) {
	    boolean b=((Boolean) value).booleanValue();
	    view.getBarChartFormat().set100Percent(b);
	}else if(source==clusterWidthField) {

	    Integer i=(Integer) value;
	    view.getBarChartFormat().setClusterWidth(i);
	}else if(source==clusterOverlapField) {

	    Integer i=(Integer) value;
	    view.getBarChartFormat().setClusterOverlap(i);
	}
    }



    /**
     * An argument of another type keeps the previous view but still reruns the enabling logic
     * below.
     */
    public void setObject(Object o)
    {
	if(o instanceof JCChart) {
	    view = ((JCChart)o).getDataView(0);
	}
	else if(o instanceof ChartDataView) {
	    view = (ChartDataView) o;
	}
	// chart types 9 and 10 are the bar chart types
	if(view==null || (view.getChartType() != 9 &&
		 view.getChartType() != 10) ) {
	    is100PercentCheck.setEnabled(false);
	    clusterWidthField.setEnabled(false);
	    clusterOverlapField.setEnabled(false);
	}else{
	    JCBarChartFormat f=view.getBarChartFormat();
	    // When the format is null, the editors keep whatever values and enabled state they had
	    // before.
	    if (f!=null) {
		is100PercentCheck.setValue(new Boolean(f.get100Percent()));
		is100PercentCheck.setEnabled(true);
		clusterWidthField.setValue(new Integer(f.getClusterWidth()));
		clusterWidthField.setEnabled(true);
		clusterOverlapField.setValue(new Integer(f.getClusterOverlap()));
		clusterOverlapField.setEnabled(true);
	    }
	}
    }
}
