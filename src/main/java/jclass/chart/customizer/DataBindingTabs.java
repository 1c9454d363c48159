/*
 * Shows the data binding pages as tabs for one chart data view, given directly or taken as the
 * first view of a chart.
 */
package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

public class DataBindingTabs
    extends JCChartTabs
    implements JCTabManagerListener {

    protected ChartDataView dataView = null;

    public DataBindingTabs() {
    }

    public Object getObject() {
        return dataView;
    }

    public String[][] getPages() {
        return dataBindingPages;
    }

    /**
     * Arguments of other types keep the previous view, and pages refresh only once some view is
     * set.
     */
    public void setObject(Object target) {

        if (target instanceof JCChart) {
            dataView = ((JCChart)target).getDataView(0);
        } else if (target instanceof ChartDataView)  {
            dataView = (ChartDataView)target;
        }

        if (dataView != null) {
            updateCurrentPage();
        }
    }


}
