/*
 * Lists the chart's data views as nodes under the root of an outline tree and keeps that tree in
 * step with an add/remove dialog. setObject with a JCChart rebuilds the title and one node per
 * view. setObject with a ChartDataView hands a matching node's view to the editor or appends a new
 * node. propertyChanged applies the dialog's add or remove to the chart, then reloads.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/**
 * Display the list of data views with tabbed customizers for each.
 * The object passed in should be the JCChart that owns the
 * data views.
 */
public class DataViewList extends OutlinedPropertyPage {
    /**
     * Chart whose views are listed; propertyChanged ignores events until it is set.
     */
    private JCChart chart = null;

    public Object getObject() {
	return chart;
    }


    public String[] getOutlineDesc() {
        return viewsOutline;
    }

    public static String getPageName() {
	return "DataViewList";
    }

    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key139");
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
	
	DataViewList dIP = new DataViewList();
	dIP.setBackground(Color.lightGray);
	dIP.init();
	
	dIP.setObject(new JCChart());
	
	live.getContentPane().add(dIP);
	live.pack();
	Dimension size = dIP.getPreferredSize();
	live.setSize(size.width + 200, size.height + 100);
	live.show();
    }

    /**
     * Capture property changes from the dialog box.
     */
    public void propertyChanged(Object source, Object value) {
	if ((chart == null) || (value == null)) 
	    return;
	
	if (source == dialog) {	    
	    ChartDataView st = (ChartDataView)value;
	    if (dialog.getMode() == JAddRemoveDialog.MODE_ADD) {
		ChartDataView views[] = chart.getDataView();	
		// New views are appended: with two existing views the new one goes at index 2, and with
		// none it goes at index 0.
		int end = views == null? 0 : views.length;
		chart.setDataView(end, st);
		setObject();
		JCCustomizerPage.getFrame(dialog).dispose();
	    }
	    else if (dialog.getMode() == JAddRemoveDialog.MODE_REMOVE) {
		ChartDataView views[] = chart.getDataView();	
		if (views != null) {
		    for (int x = 0; x < views.length; x++) {
			// Views are matched by identity, not by content, and the dialog's frame is closed only
			// when a match is removed.
			if (st == views[x]) {
			    chart.removeDataView(x);
			    JCCustomizerPage.getFrame(dialog).dispose();
			}
		    }
		}
	    }	    
	    setObject();
	}
    }

    /**
     * Set the JCChart or the ChartDataView.
     */
    public void setObject(Object obj) {
	String str;
	int x = 0;
	JCustomNode top = (JCustomNode)tree.getRoot();

	if (obj instanceof JCChart) {
	    chart = (JCChart)obj;

	    if (chart == null) 
		return;
	
	    ChartDataView st = null;
	
	    ChartDataView views[] = chart.getDataView();	    
	    if (views != null) {
		// The count is followed by a singular caption for exactly one view and by a plural one
		// otherwise.
		str = views.length + " " + (views.length == 1? JCustomizerBundle.string("jclass.chart.customizer.swing.Key83") : JCustomizerBundle.string("jclass.chart.customizer.swing.Key141")) + ":";
		title.setText(str);
		for (x = 0; x < views.length; x++) {
		    if (views[x] instanceof ChartDataView) {
			st = views[x];
			// Each node is labelled with its index and the view's name, for example "0: " followed
			// by the name.
			setNode(top, x + ": " + st.getName(), x, st);
		    }		
		}
	    } else {
		str = JCustomizerBundle.string("jclass.chart.customizer.swing.Key140");
		title.setText(str);
	    }
	    // x is declared outside the loop, so here it equals the number of views, or 0 when the
	    // chart has none.
	    setNode(top, null, x, null);
	    initSelection(false);    
	} else if (obj instanceof ChartDataView) {
	    ChartDataView st = (ChartDataView)obj;
	    boolean exist = false;

	    // Searches only the root's direct children, comparing the stored views by identity.
	    Enumeration e = top.children();
	    while (e.hasMoreElements()) {
		JCustomNode n = (JCustomNode)e.nextElement();
		Object data = n.getUserData();
		if (data != null) {
		    ChartDataView test = (ChartDataView)data;
		    if (st == test) {
			exist = true;
			editor.setObject(st);
			break;
		    }
		}
	    }
	    
	    if (!exist) {
		// String.valueOf turns a null name into "null"; the new node goes after the last child.
		JCustomNode node = new JCustomNode(String.valueOf(st.getName()));
		node.setUserData(st);
		tree.addNode(node, top, top.getChildCount());
	    }
	}
    }
}
