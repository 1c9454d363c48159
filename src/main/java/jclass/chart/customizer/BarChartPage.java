/*
 * Edits the bar-specific settings of a chart data view: 100-percent stacking, cluster width and
 * cluster overlap. setObject resolves a chart or data view to a single view and loads its bar
 * format into the three editors, enabling them only for the two bar chart types. propertyChanged
 * writes each edited value straight to that view's bar format, without any refresh afterwards.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;
import jclass.chart.JCBarChartFormat;
import jclass.chart.JCChart;

public class BarChartPage extends JCPropertyPage
{
    // Widgets for Bar Chart Specific Properties
    private JCBooleanEditor is100PercentCheck;
    /**
     * Capped at 100 in init; only overlap is also given a lower bound.
     */
    private JCIntegerEditor clusterWidthField;
    /**
     * Limited to -100..100 in init, so negative overlap values are accepted.
     */
    private JCIntegerEditor clusterOverlapField;

    /**
     * Data view being edited; edits are ignored until setObject supplies one.
     */
    ChartDataView view = null;

    public static String getPageName() 
    {
        return "BarChartPage";
    }

    public static String getPageTitle() 
    {
        return "Bar Chart Specific Property Page";
    }

    public void init() 
    {
        setLayout(new JCAlignerLayout(2, 1, 3));
    
        add(new JCLabel("100 percent:"));
        is100PercentCheck = new JCBooleanEditor("");
        is100PercentCheck.addPropertyChangeListener(this);
        add(is100PercentCheck);
    
        add(new JCLabel("Cluster Width:"));
        clusterWidthField = new JCIntegerEditor(4);
        clusterWidthField.addPropertyChangeListener(this);
        clusterWidthField.setBackground(textBG); 
        clusterWidthField.setMaximum(100);
        add(clusterWidthField);
    
        add(new JCLabel("Cluster Overlap:"));
        clusterOverlapField = new JCIntegerEditor(4);
        clusterOverlapField.addPropertyChangeListener(this);
        clusterOverlapField.setBackground(textBG); 
        clusterOverlapField.setMinimum(-100);
        clusterOverlapField.setMaximum(100);
        add(clusterOverlapField);
    }

    public static void main(String args[]) 
    {
        JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
        // A fresh chart is passed in so that its first data view's chart type decides whether the
        // editors start enabled.
        page.setObject(new JCChart());
    }

    public void propertyChanged(Object src, Object val)
    {
        if (view == null)
            return;

        if (src == is100PercentCheck) 
        {
            boolean bool = ((Boolean)val).booleanValue();
            view.getBarChartFormat().set100Percent(bool);
        }
        else if (src == clusterWidthField) 
        {
            Integer i = (Integer)val;
            view.getBarChartFormat().setClusterWidth(i);
        }
        else if (src == clusterOverlapField) 
        {
            Integer i = (Integer)val;
            view.getBarChartFormat().setClusterOverlap(i);
        }
    }

    public void setObject(Object target)
    {
        // A chart is reduced to its first data view (index 0); any other target leaves the
        // previous view unchanged.
        if (target instanceof JCChart)
            view = ((JCChart)target).getDataView(0);
        else if (target instanceof ChartDataView)
            view = (ChartDataView)target;

        // Only the bar chart types (9 and 10) have bar format properties
        if (view != null && 
            (view.getChartType() == 9 ||
            view.getChartType() == 10)) 
        {
            JCBarChartFormat barFormat = view.getBarChartFormat();
            // When the format is null, neither the values nor the enabled state of the editors
            // change.
            if (barFormat != null) 
            {
                is100PercentCheck.setValue(new Boolean(barFormat.get100Percent()));
                is100PercentCheck.enable();
                clusterWidthField.setValue(new Integer(barFormat.getClusterWidth()));
                clusterWidthField.enable();
                clusterOverlapField.setValue(new Integer(barFormat.getClusterOverlap()));
                clusterOverlapField.enable();
            }
        }
        else 
        {
            // The editors are disabled, but their values are left as they were, for views of other
            // types and when no view is known.
            is100PercentCheck.disable();
            clusterWidthField.disable();
            clusterOverlapField.disable();
        }
    }
}
