/*
 * Lists the chart styles of one data view in an outline, one node per style, and hands the view to
 * the page's editor. A chart argument is reduced to its first data view before the outline is
 * built.
 */
package jclass.chart.customizer;

import jclass.bwt.JCActionListener;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCChartStyle;

public class DataStyleList
    extends OutlinedPropertyPage
    implements JCItemListener, JCActionListener {
    
    ChartDataView view = null;

    public DataStyleList () {
    }

    public Object getObject() {
        return view;
    }

    public String[] getOutlineDesc() {
        return dataStyleOutline;
    }

    public static String getPageName() {
        return "DataStyleList";
    }

    public static String getPageTitle() {
        return "Chart Styles Property Page";
    }

    public static void main(String[] args) {
        JCPropertyPage target = JCPropertyPage.getPage(getPageName());
        target.init();
        target.launch();
        (JCPropertyPage.getFrame(target)).setTitle(getPageTitle());
        target.setObject(new JCChart());
    }

    public void setObject (Object target) {
        if (target instanceof JCChart) {
        	// Recursion handles the view, so a chart and its first data view produce the same
        	// page.
        	setObject(((JCChart)target).getDataView(0));
        } else if (target instanceof ChartDataView) {
            this.view = (ChartDataView)target;
	        JCChartStyle[] st = view.getChartStyle();
	        // A view without data has no styles yet.
	        if (st == null) st = new JCChartStyle[0];
		    // The count is pluralised: 1 gives "1 Style:", while 0 and 3 give "0 Styles:" and "3
		    // Styles:".
		    String text = new String (st.length + " Style" + (st.length == 1? ":" : "s:"));
		    
		    title.setText(text);
			
	        JCOutlinerFolderNode folder = (JCOutlinerFolderNode)outliner.getRootNode();
		    int i;
	        for (i = 0; i < st.length; i++) {
	            JCChartStyle s = st[i];
                // Node labels follow the array index, so the third style is labelled "Style 2".
                setNode(folder, "Style " + i, i, s);
	        }
	        // Pie charts have an extra "Other" style after the series styles
	        if (view.getChartType() == 11) {
	            setNode(folder, "Other", i, view.getPieChartFormat().getOtherStyle());
	            // The trailing call with a null label and style takes the index after the last
	            // real node: with three series styles it is 4 here, after "Other" at 3, and 3 in
	            // the other branch.
	            setNode(folder, null, ++i, null);
	        } else {
	            setNode(folder, null, i, null);
	        }
	        initSelection();
	        outliner.folderChanged(folder);
	        
	        editor.setObject(target);
        }
    }

}
