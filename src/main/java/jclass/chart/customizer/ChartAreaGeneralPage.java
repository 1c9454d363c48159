/*
 * Edits three general chart-area settings: whether it is showing, fast action, and its font.
 * setObject accepts either a chart (using its chart area) or a chart area, and copies the current
 * values into the editors. propertyChanged then routes each edited value back to the matching
 * setter on that area.
 */
package jclass.chart.customizer;

import java.awt.Font;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

public class ChartAreaGeneralPage extends JCPropertyPage
{
    // Widgets for General Properties of the Chart Area
    private JCBooleanEditor isShowingCheck;
    private JCBooleanEditor fastActionCheck;
    private JCFontEditor areaFont;

    /**
     * Area being edited; it stays null until setObject receives a chart or chart area, and while
     * it is null edits are dropped.
     */
    JCChartArea chartArea = null;

    public Object getObject()
    {
        return chartArea;
    }
    
    public static String getPageName() 
    {
        return "ChartAreaGeneralPage";
    }

    public static String getPageTitle() 
    {
        return "Chart Area General Property Page";
    }

    public void init() 
    {
        setLayout(new JCAlignerLayout(2, 1, 1));
    
        add(new JCLabel("isShowing:"));
        isShowingCheck = new JCBooleanEditor("");
        isShowingCheck.addPropertyChangeListener(this);
        add(isShowingCheck);
    
        add(new JCLabel("FastAction:"));
        fastActionCheck = new JCBooleanEditor("");
        fastActionCheck.addPropertyChangeListener(this);
        add(fastActionCheck);
    
        add(new JCLabel("Font:"));
        areaFont = new JCFontEditor();
        areaFont.setBackground(textBG); 
        areaFont.addPropertyChangeListener(this);
        add(areaFont);
    }

    public static void main(String args[]) 
    {
        JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
        page.setObject(new JCChart());
    }

    public void propertyChanged(Object src, Object val)
    {
        // A null value is dropped as well, so a cleared editor never reaches a setter.
        if (chartArea == null || val == null)
            return;

        // Boolean values are matched to the checkbox they came from; the font editor is checked
        // only when the value is not Boolean.
        if (val instanceof Boolean)
        {
            boolean bool = ((Boolean)val).booleanValue();

            if (src == isShowingCheck) 
                chartArea.setIsShowing(bool);
            else if (src == fastActionCheck) 
                chartArea.setFastAction(bool);
        }
        else if (src == areaFont)
            chartArea.setFont((Font)val);
    }

    public void setObject(Object target) 
    {
        // Other target types leave the previously held area in place, and in that case the editors
        // are reloaded from it.
        if (target instanceof JCChart)
            chartArea = ((JCChart)target).getChartArea();
        else if (target instanceof JCChartArea)
            chartArea = (JCChartArea)target;

        if (chartArea != null)
        {
            // Chart Area General
            isShowingCheck.setValue(new Boolean(chartArea.getIsShowing()));
            fastActionCheck.setValue(new Boolean(chartArea.getFastAction()));
            areaFont.setValue(chartArea.getFont());
        }
    }
}
