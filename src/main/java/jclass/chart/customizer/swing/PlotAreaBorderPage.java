/*
 * Edits the axis bounding box flag of a chart area through one boolean editor. setObject resolves
 * both the chart area and its plot area from a JCChart, a JCChartArea or a PlotArea. getObject
 * prefers the plot area and falls back to the chart area.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.PlotArea;

public class PlotAreaBorderPage extends JPropertyPage
{

	private JBooleanEditor axisBBox;
	private JCChartArea chartarea = null;
	private PlotArea region = null;

	public Object getObject()
	{
		if (region == null)return chartarea;
		return region;
	}

	public static String getPageName(){
		return "PlotAreaBorderPage";
	}

	public static String getPageTitle(){
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key167");
	}

	public void init()
	{
		super.init();
		setToolTipText(getPageTitle());

		GridBagConstraints gbc  = new GridBagConstraints();
		GridBagLayout gbl= new GridBagLayout();
		setLayout(gbl);
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key166") + ":"));
		axisBBox = new JBooleanEditor("");
		axisBBox.addPropertyChangeListener(this);
		gbl.setConstraints(axisBBox, gbc);
		add(axisBBox);
	}

	public static void main(String[] args)
	{
		JFrame frame;
		try
		{
			frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		}
		catch (Exception e)
		{
			System.out.println(e);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());
		PlotAreaBorderPage p = new PlotAreaBorderPage();
		p.setBackground(Color.lightGray);
		p.init();
		frame.getContentPane().add(p);
		frame.pack();
		Dimension d = p.getPreferredSize();
		frame.setSize(d.width + 200, d.height + 100);
		frame.show();
	}

	public void propertyChanged(Object o, Object newval)
	{
		// A null value is ignored, and changes are applied only once a chart area is known.
		if (newval == null)return;
		if (o == axisBBox && chartarea != null)
		{
			Boolean val = (Boolean) newval;
			chartarea.setAxisBoundingBox(val.booleanValue());
		}
	}

	public void setObject(Object obj)
	{
		// This is a plain if, not part of the else chain below; a chart's area is resolved here
		// and the later branches only match the other two types.
		if (obj instanceof JCChart)
		{
			chartarea = ( (JCChart) obj).getChartArea();
			region = chartarea.getPlotArea();
		}
		if (obj instanceof JCChartArea)
		{
			chartarea = (JCChartArea) obj;
			region = chartarea.getPlotArea();
		}
		else if (obj instanceof PlotArea)
		{
			region = (PlotArea) obj;
			// A PlotArea's chart area is taken from its parent component, cast to JCChartArea.
			chartarea = (JCChartArea) region.getParent();
		}
		// Unrecognised object types leave both fields unchanged, so the checkbox is reloaded from
		// the previous chart area.
		if (chartarea != null)
		{
			axisBBox.setValue(new Boolean(chartarea.getAxisBoundingBox()));
		}
	}


}
