package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

/** 
 * The ChartTabs class is used to provide
 * a JCChartTabs which makes it easier for ChartPropertyPages to 
 * be linked together.
 */
public class ChartTabs extends JCChartTabs implements ChangeListener
{
	/**
	 * The page table is the inherited chartPages field.
	 */
	public String[][] getPages()
	{
		return chartPages;
	}
	public void init()
	{
		super.init();
    }
	/**
	 * This is a stand-alone preview. Unlike the other pages, a failure to load the custom frame
	 * class is not printed; a plain JFrame is used silently.
	 */
	public static void main(String args[])
	{
		JFrame frame;
		try
		{
			Class runFrameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
    			frame = (JFrame) runFrameClass.newInstance();
    		}
    		catch (Exception e)
    		{
			frame = new JFrame();
    		}
    		frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key10")); // NO I18N
		ChartTabs treepanel = new ChartTabs();
		treepanel.setBackground(Color.lightGray);
		treepanel.init();
		frame.getContentPane().add(treepanel);

		frame.pack();
		Dimension d;
		d = treepanel.getPreferredSize();
		frame.setSize(d.width+200, d.height+100);
		frame.show();
	}
}
