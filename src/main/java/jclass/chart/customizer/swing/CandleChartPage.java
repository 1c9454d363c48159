/*
 * Edits one flag of a chart data view's candle chart format, whether candles are drawn as complex,
 * through a single checkbox. setObject takes a JCChart's first data view or a ChartDataView and
 * enables the checkbox only for the candle chart type with a non-null format. propertyChanged
 * writes the checkbox value back into that format.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCCandleChartFormat;
import jclass.chart.JCChart;

public class CandleChartPage extends JPropertyPage
{

	private JBooleanEditor isComplexCheck;


	/**
	 * Data view being edited; null until setObject finds one.
	 */
	private ChartDataView view=null;

	public static String getPageName()
	{
	    return "CandleChartPage";
	}

	public static String getPageTitle()
	{
	    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key182"); //$NON-NLS-1$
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

	    setBorder(BorderFactory.createEmptyBorder(3,3,3,3));


	    isComplexCheck=new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key181"));

	    isComplexCheck.addPropertyChangeListener(this);

	    l.setConstraints(isComplexCheck,c);
	    add(isComplexCheck);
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
	CandleChartPage p=new CandleChartPage();
	p.setBackground(Color.lightGray);
	p.init();
	p.setObject(new JCChart(7));
	frame.getContentPane().add(p);
	frame.pack ();

	Dimension d = p.getPreferredSize();
	frame.setSize(d.width + 200, d.height + 100);
	frame.show();
    }



    /**
     * Only JBooleanEditor sources are handled, and changes are dropped until a view has been set.
     */
    public void propertyChanged(Object source, Object value)
    {
	if (source instanceof JBooleanEditor){
	    JBooleanEditor f=(JBooleanEditor)source;

	    if (f==null || view==null )
		return;

	    if (f== isComplexCheck)
		view.getCandleChartFormat().setIsComplex((Boolean) value);

	}
    }



    /**
     * An argument of another type keeps the previous view but still reruns the enabling check.
     */
    public void setObject(Object o)
    {
	if (o instanceof JCChart) {
	    view=((JCChart)o).getDataView(0);
	}else if (o instanceof ChartDataView) {
	    view = (ChartDataView) o;
	}

	// chart type 7 is the candle chart type
	if (view==null || view.getChartType() != 7) {

	    isComplexCheck.setEnabled(false);
	}else{

	    JCCandleChartFormat f=view.getCandleChartFormat();
	    // With a null format the checkbox keeps its previous selection and enabled state.
	    if (f!=null) {

		isComplexCheck.setSelected(f.getIsComplex());
		isComplexCheck.setEnabled(true);
	    }
	}



    }
}
