/*
 * Tab panel for the title node; getPages supplies the titlePages table as the set of pages to
 * show, and main opens the panel alone in a frame.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

/**
 *  The main tab panel for the title tree node.
 */
public class TitleTabs
	extends JCChartTabs
	implements ChangeListener
{
	/**
	 * Returns the titlePages reference directly rather than a copy.
	 */
	public String[][] getPages()
	{
		return titlePages;
	}
	/**
	 *	For testing only.
	 */
	public static void main(String[] arg)
	{
		JFrame frame;
		try
		{
			frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		}
		catch (Exception e)
		{
			// The frame-loading error is dropped without being printed.
			frame = new JFrame();
		}
		frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key13"));
		TitleTabs tabs = new TitleTabs();

		tabs.setBackground(Color.lightGray);
		tabs.init();

		frame.getContentPane().add(tabs);
		frame.pack();
		Dimension pref = tabs.getPreferredSize();
		frame.setSize(pref.width + 10, pref.height + 30);
		frame.show();
	}
}
