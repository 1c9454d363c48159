package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

/**
 * This class sets the characteristics of the ChartDataView object, such 
 * as the <code>Fill Style</code>, <code>Outline</code>, and so on.
 * 
 * <p>You can get the response of ChartDataView by 
 * running this code:
 * <table><tr><td><pre>
 * JFrame live = new JFrame();
 * DataViewTabs i = new DataViewTabs();
 * i.init();
 * i.setObject(dataView); // ensure that dataView is ChartDataView object 
 * live.getContentPane().add(i);
 * live.pack();
 * Dimension size = i.getPreferredSize();
 * live.setSize(size.width + 200, size.height + 100);
 * live.show();
 * </pre></td></tr></table>
 *
 * @see		jclass.chart.ChartDataView
 */
public class DataViewTabs extends TabbedPropertyPage implements ChangeListener {
    protected ChartDataView view = null;

    public Object getObject() {
	return view;
    }

    public static String getPageName() {
	return "DataViewTabs";
    }

    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key42");
    }

    public static void main(String args[]) {
	JFrame live = null;
	try {
	    live = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    System.out.println(e);
	    live = new JFrame();
	}
	live.setTitle(getPageTitle());
      
	DataViewTabs dIP = new DataViewTabs();
	dIP.setBackground(Color.lightGray);
	dIP.init();

	live.getContentPane().add(dIP);
	live.pack();
	Dimension size = dIP.getPreferredSize();
	live.setSize(size.width + 200, size.height + 100);
	live.show();
    }

    /**
     * Pass in the ChartDataView object. You can do this 
     * by either passing in the Data View object or a Chart object.
     * For the latter, the tabs will apply to the first <code>ChartDataView</code>.
     */
    public void setObject(Object obj) {
	// For a chart, only its first data view is edited.
	if (obj instanceof JCChart) {
	    JCChart chart = (JCChart)obj;
	    view = chart.getDataView(0);
	} else if (obj instanceof ChartDataView) 
	    view = (ChartDataView)obj;

	// An object of any other type leaves the current view unchanged.
	if (view != null) 
	    updateCurrentPage();
    } 
}
