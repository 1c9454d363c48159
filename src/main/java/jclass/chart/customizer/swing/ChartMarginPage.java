/*
 * Builds a property page with four integer editors for a JCChart's top, left, bottom and right
 * margins. init lays them out one per row and registers the page as their listener. setObject
 * loads a chart's margins into the editors, and propertyChanged writes an edited margin back to
 * the chart. Changes are ignored until setObject has been given a chart.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChart;

/**
 * ChartMarginPage is a JPropertyPage class designed 
 * to change the top,left,bottom,right margin properties
 */
public class ChartMarginPage extends JPropertyPage
{
    private JIntegerEditor marginTop;
    private JIntegerEditor marginLeft;
    private JIntegerEditor marginBottom;
    private JIntegerEditor marginRight;
  	/**
  	 * Chart being edited; it stays null until setObject receives a JCChart.
  	 */
  	private JCChart   target = null;

    static public String  getPageName()
    {
        return "ChartMarginPage";
    }
	static public String  getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key123"); // NO I18N
	}
	
	public void init()
	{
		super.init();
		setToolTipText(getPageTitle());
		
		GridBagConstraints gcons = new GridBagConstraints(); 	// contraint for current component
		GridBagLayout gl = new GridBagLayout();            	  	// layout manager for group 
		setLayout(gl);
		gcons.anchor = GridBagConstraints.WEST;
		gcons.gridwidth = GridBagConstraints.REMAINDER;
		// Each editor ends its row, so every label and editor pair takes one row, with a 10-pixel
		// gap above it.
		gcons.insets = new Insets(10, 10, 5, 10);
		gcons.weightx = 1.0;		
		
		// top margin
		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key119") + ":")); // NO I18N
		marginTop = new JIntegerEditor();
		// A minimum of -9999 admits negative margins; the other three editors use the same bound.
		marginTop.setMinimum(-9999); 
		marginTop.addPropertyChangeListener(this);
		gl.setConstraints(marginTop, gcons);
		add(marginTop);
		
		// left margin
		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key120") + ":")); // NO I18N
		marginLeft = new JIntegerEditor();
		marginLeft.setMinimum(-9999);
		marginLeft.addPropertyChangeListener(this);
		gl.setConstraints(marginLeft, gcons);		
		add(marginLeft);		
		
		// bottom margin
		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key121") + ":")); // NO I18N
		marginBottom = new JIntegerEditor();
		marginBottom.setMinimum(-9999);
		marginBottom.addPropertyChangeListener(this);
		gl.setConstraints(marginBottom, gcons);		
		add(marginBottom);		
		
		// right margin
		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key122") + ":")); // NO I18N
		marginRight = new JIntegerEditor();
		marginRight.setMinimum(-9999);
		marginRight.addPropertyChangeListener(this);
		gl.setConstraints(marginRight, gcons);		
		add(marginRight);		
        return;
	}

    static public void main(String args[])
    {
		JFrame frame;
		try
		{
			// Loading the frame class by name lets the demo run without it; any failure prints the
			// exception and falls back to a plain JFrame.
			Class runFrameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
    			frame = (JFrame) runFrameClass.newInstance();
    		}
    		catch (Exception e)
    		{
			System.out.println(e);
			frame = new JFrame();
    		}
    		frame.setTitle(getPageTitle());
		ChartMarginPage treepanel = new ChartMarginPage();
		treepanel.setBackground(Color.lightGray);
		treepanel.init();
		frame.getContentPane().add(treepanel);

		frame.pack();
		Dimension d;
		d = treepanel.getPreferredSize();
		// The frame is made 200 pixels wider and 100 taller than the page's preferred size.
		frame.setSize(d.width+200, d.height+100);
		frame.show();    
    }

	public void propertyChanged(Object source, Object value)
	{
		// Edits made before a chart is set are dropped.
		if(target == null)
		{
			return;
		}
		
		// Each branch reads the number from the editor itself rather than from value, so the chart
		// receives what that editor currently holds.
		if (source == marginTop)
		{
			target.setTopMargin(((Integer) marginTop.getValue()).intValue());
		}
		else if (source == marginLeft)
		{
			target.setLeftMargin(((Integer) marginLeft.getValue()).intValue());
		}
		else if (source == marginBottom)
		{
			target.setBottomMargin(((Integer) marginBottom.getValue()).intValue());
		}
		else if (source == marginRight)
		{
			target.setRightMargin(((Integer) marginRight.getValue()).intValue());
		}
	}

    public void setObject(Object o)
    {
		// Other objects, including null, leave the current target and the editor values unchanged.
		if (o instanceof JCChart)
		{
			target = (JCChart) o;
			// Each margin is read from the chart, wrapped as an Integer and shown in its editor,
			// in the order top, left, bottom, right.
			Integer n = new Integer(target.getTopMargin());
	       		marginTop.setValue(n);
                Integer r = new Integer(target.getLeftMargin());
                marginLeft.setValue(r);
                Integer s = new Integer(target.getBottomMargin());
                marginBottom.setValue(s);
                Integer t = new Integer(target.getRightMargin());
                marginRight.setValue(t);
		}
    }

}
