/*
 * A tabbed set of property pages for a chart title. setObject accepts only JCTitle values, keeps
 * the title and refreshes the visible tab; main shows the pages standalone in a frame.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCTitle;

public class JCTitleTabs extends TabbedPropertyPage
			 implements JCTabManagerListener
{
    JCTitle title = null;

    public Object getObject() {
	return title;
    }

    public static void main(String args[]) {
	Frame frame;

	try {
	    // Tries the counting frame class by name and falls back to a plain Frame if it cannot be
	    // loaded.
	    frame =(Frame)Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
	}
	catch(Exception e) { frame = new Frame(); }

	frame.setTitle("JClass Title Property Pages");
	JCTitleTabs tabs = new JCTitleTabs();
	tabs.setBackground(Color.lightGray);
	tabs.init();
	frame.add(tabs);
	frame.pack();
	Dimension dim = tabs.preferredSize();
	frame.resize(dim.width + 10, dim.height + 30);
	frame.show();
    }

    /**
     * Objects that are not titles are ignored, so the previous title and page contents stay in
     * place.
     */
    public void setObject(Object obj) {
	if (obj instanceof JCTitle) {
	    title = (JCTitle)obj;
	    updateCurrentPage();
	}
    }

}
