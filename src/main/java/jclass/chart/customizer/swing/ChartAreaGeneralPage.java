/*
 * Edits three chart-area settings: whether it is shown, its fast-action flag and its font.
 * setObject resolves a chart or a chart area to the area and loads its current values into the
 * editors. Each editor reports edits to this page through propertyChanged, which writes them back
 * to the stored area. init must run before setObject, because setObject uses the editors that init
 * creates.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

public class ChartAreaGeneralPage extends JPropertyPage
{
    private JBooleanEditor	isShowingCheck;
    private JBooleanEditor	fastActionCheck;
    private JFontEditor		areaFont;
    
    /**
     * Null until setObject receives a chart or chart area; while it is null, propertyChanged
     * ignores every edit.
     */
    private JCChartArea chartArea = null;

    public Object
    getObject()
    {
	return chartArea;
    }

    public static String
    getPageName()
    {
	return "ChartAreaGeneralPage";
    }

    public static String
    getPageTitle()
    {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key128");
    }
    
    public void
    init()
    {
	super.init();
	setToolTipText(getPageTitle());


	GridBagConstraints	constraints = new GridBagConstraints();
	GridBagLayout		layout = new GridBagLayout();

	setLayout(layout);
	
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	// Setup default constraints
	constraints.anchor = GridBagConstraints.WEST;
	// REMAINDER makes each editor end its grid row, so each label, added with the layout's default
	// constraints, shares one row with the editor that follows it.
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	constraints.insets = new Insets(5, 5, 5, 5);
	constraints.weightx = 1.0;

	
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key27")+":"));
	isShowingCheck = new JBooleanEditor("");	
	isShowingCheck.addPropertyChangeListener(this);
	layout.setConstraints(isShowingCheck, constraints);
	add(isShowingCheck);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key127")+":"));
	fastActionCheck = new JBooleanEditor("");
	fastActionCheck.addPropertyChangeListener(this);
	layout.setConstraints(fastActionCheck, constraints);
	add(fastActionCheck);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key112")+":"));
	areaFont = new JFontEditor();
	areaFont.addPropertyChangeListener(this);
	layout.setConstraints(areaFont, constraints);
	add(areaFont);
    }

    
    public static void
    main(String args[])
    {
	JFrame f;
	try {
	    Object p = Class.forName(
	      "jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    f = (JFrame)p;
	} catch (Exception e)
	{ System.out.println(e);
	    f = new JFrame();
	}
	f.setTitle(getPageTitle());

	ChartAreaGeneralPage csg = new ChartAreaGeneralPage();
	csg.setBackground(Color.lightGray);
	csg.init();

	f.getContentPane().add(csg);

	f.pack();

	Dimension p = csg.getPreferredSize();
	f.setSize(p.width + 200, p.height + 100);
	f.show();
    }
    
    public void 
    propertyChanged(Object source, Object newValue)
    {
    	// Edits that arrive before a target is set, or that carry no value, are dropped.
    	if(chartArea == null || newValue == null)
       		return;
       	
    	// Only the two check editors are expected to send Boolean values; any other value is cast
    	// to Font, and only when it comes from the font editor.
    	if(newValue instanceof Boolean)
    	{
    		boolean bool = ((Boolean)newValue).booleanValue();
    		if(source == isShowingCheck)
    			chartArea.setIsShowing(bool);
			else if (source == fastActionCheck)
				chartArea.setFastAction(bool);	    		
    	} else {
    		if(source == areaFont)
    			chartArea.setFont((Font)newValue);
    	}
    			
    }    
    
    public void
    setObject(Object o)
    {
    	// If the argument is neither type, chartArea keeps its earlier value, and the editors are
    	// reloaded from that area when one exists.
    	if(o instanceof JCChart)
    		chartArea = ((JCChart)o).getChartArea();
    	else if(o instanceof JCChartArea)
    		chartArea = (JCChartArea)o;
    	   	
    	if ( chartArea != null )
    	{
	    	// The editors are filled in the same order they appear on the page: shown flag,
	    	// fast-action flag, then font.
	    	isShowingCheck.setValue(new Boolean( chartArea.getIsShowing() ));
	    	fastActionCheck.setValue(new Boolean( chartArea.getFastAction() ));
		    areaFont.setValue( chartArea.getFont() );
    	}
    	
    }
}
