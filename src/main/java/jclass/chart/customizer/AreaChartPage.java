/*
 * Shows one check box for the area format's 100 percent flag and writes its changes straight to
 * the data view chosen by setObject. init builds the two-column label/editor layout and registers
 * the page as the check box's listener, so a toggle arrives in propertyChanged, which calls
 * set100Percent on the current view. setObject must follow init, because it fills and enables or
 * disables the check box that init creates.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;
import jclass.chart.JCAreaChartFormat;
import jclass.chart.JCChart;

/**
 * Page for the area format of a single ChartDataView: the 100 percent flag.
 */
public class AreaChartPage extends JCPropertyPage
{
    private JCBooleanEditor is100PercentCheck;

    /**
     * Null until setObject gets a chart or a data view, and propertyChanged drops edits until
     * then; a later target of any other type leaves the previous view in place.
     */
    ChartDataView view = null;

    public static String getPageName()
    {
        return "AreaChartPage";
    }

    public static String getPageTitle()
    {
        return "Area Chart Specific Property Page";
    }

    public void init()
    {
        setLayout(new JCAlignerLayout(2, 1, 3));

        add(new JCLabel("100 percent:"));
        is100PercentCheck = new JCBooleanEditor("");
        is100PercentCheck.addPropertyChangeListener(this);
        add(is100PercentCheck);
    }

    public static void main(String args[])
    {
        // The page is looked up by its name, and init runs before setObject, which writes into the
        // check box that init creates.
        JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
        page.setObject(new JCChart(8));
    }

    public void propertyChanged(Object src, Object val)
    {
        if (view == null)
            return;

        if (src == is100PercentCheck)
        {
            // The cast expects the check box editor to deliver a Boolean; any other value type
            // would throw here.
            boolean bool = ((Boolean)val).booleanValue();
            view.getAreaChartFormat().set100Percent(bool);
        }
    }

    public void setObject(Object target)
    {
        // A chart target edits only its first data view.
        if (target instanceof JCChart)
            view = ((JCChart)target).getDataView(0);
        else if (target instanceof ChartDataView)
            view = (ChartDataView)target;

        // Only the area chart types (8 and 12) have an area format
        if (view != null &&
            (view.getChartType() == 8 ||
            view.getChartType() == 12))
        {
            JCAreaChartFormat areaFormat = view.getAreaChartFormat();
            if (areaFormat != null)
            {
                is100PercentCheck.setValue(new Boolean(areaFormat.get100Percent()));
                is100PercentCheck.enable();
            }
        }
        else
        {
            // Reached when no view is known or the view has another chart type; the box keeps its
            // last value but is disabled.
            is100PercentCheck.disable();
        }
    }
}
