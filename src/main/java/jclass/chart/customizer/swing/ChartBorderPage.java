/*
 * Edits the border type and border width of either a chart region or a whole chart. setObject
 * stores whichever it receives and loads that object's current border values into the two editors.
 * propertyChanged writes each edited value back, choosing the region over the chart whenever a
 * region has been stored. The border type choices come from ChartRegion's paired string and value
 * tables.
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

import jclass.chart.ChartRegion;
import jclass.chart.JCChart;

public class ChartBorderPage extends JPropertyPage
{    
    private JEnumEditor 	borderTypeEditor;
    private JIntegerEditor 	borderWidthEditor;
    
    /**
     * Neither field is ever cleared, and setting one leaves the other unchanged; once a region is
     * stored, getObject returns it and every edit goes to it, even if a chart is set afterwards.
     */
    private ChartRegion region = null;
    private JCChart chart = null;
    
    // Get the region if it is set, otherwise the chart
    public Object
    getObject()
    {
		if ( region != null )
	   		return region;
	   	return chart;	
    }
    
    public static String
    getPageName()
    {
        return "ChartBorderPage";
    }

    public static String
    getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key165");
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

	// Setup default constraints for columns
	constraints.anchor = GridBagConstraints.WEST;
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	constraints.insets = new Insets(10, 10, 5, 10);
	constraints.weightx = 1.0;

	// Border type
	add(new JLabel(
	    JCustomizerBundle.string("jclass.chart.customizer.swing.Key164")+":"));
	borderTypeEditor = new JEnumEditor(ChartRegion.border_strings,
	    ChartRegion.border_values);
	borderTypeEditor.addPropertyChangeListener(this);
	layout.setConstraints(borderTypeEditor, constraints);
	add(borderTypeEditor);
	
	// Border width
	add(new JLabel(
	    JCustomizerBundle.string("jclass.chart.customizer.swing.Key116")+":"));
	borderWidthEditor = new JIntegerEditor();
	borderWidthEditor.addPropertyChangeListener(this);
	// Width values below zero are not accepted as a minimum for the editor.
	borderWidthEditor.setMinimum(0);
	layout.setConstraints(borderWidthEditor, constraints);
	add(borderWidthEditor);
	
    }

    /**
     * Same standalone harness as the other pages: it uses the custom frame if reflection succeeds,
     * otherwise a plain JFrame, padded 200 by 100 pixels.
     */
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
		
		ChartBorderPage csg = new ChartBorderPage();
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
       	// Both editors are expected to send Integer values; a null value is ignored before any
       	// cast.
       	if(newValue == null)
       		return;
       	
       	if(region != null)
       	{
       			if(source == borderTypeEditor)        
       				region.setBorderType(((Integer)newValue).intValue());
       			else if (source == borderWidthEditor)
       				region.setBorderWidth(((Integer)newValue).intValue());
	   }
	   else if(chart != null)
	   {
       			if(source == borderTypeEditor)        
       				chart.setBorderType(((Integer)newValue).intValue());
       			else if (source == borderWidthEditor)
       				chart.setBorderWidth(((Integer)newValue).intValue());	   	
	   }
    }
    
    public void
    setObject(Object o)
    {
		// Arguments of any other type are ignored, leaving both stored targets and the editor
		// contents as they were.
		if(o instanceof JCChart)
		{
	    	chart = (JCChart)o;
	    	borderTypeEditor.setValue(new Integer(chart.getBorderType()));
	    	borderWidthEditor.setValue(new Integer(chart.getBorderWidth()));	    	
		}   
		else if(o instanceof ChartRegion)
		{
		    region = (ChartRegion)o;
			borderTypeEditor.setValue(new Integer(region.getBorderType()));
			borderWidthEditor.setValue(new Integer(region.getBorderWidth()));
		}
    }
}
