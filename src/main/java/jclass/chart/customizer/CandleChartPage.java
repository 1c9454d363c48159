/*
 * Shows a single checkbox that toggles the "complex" setting of a candle chart's format. setObject
 * resolves a chart or data view to one view and, for candle charts only, loads the current setting
 * into the checkbox and enables it. Item events from the checkbox are written back to that view's
 * candle format through itemStateChanged.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCCheckbox;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.chart.ChartDataView;
import jclass.chart.JCCandleChartFormat;
import jclass.chart.JCChart;

public class CandleChartPage extends JCPropertyPage implements JCItemListener
{
    JCCheckbox isComplexCheck;

    /**
     * View being edited; checkbox events are ignored while it is null.
     */
    ChartDataView view = null;
    
    public void init() 
    {
        setLayout(new JCGridLayout(1, 1));

        isComplexCheck = new JCCheckbox("isComplexCheck");
        isComplexCheck.addItemListener(this);
        add(isComplexCheck);
    }

    public void itemStateChanged(JCItemEvent e)
    {
        if (e.getSource() instanceof JCCheckbox)
        {
            JCCheckbox source = JCCheckbox.class.cast(e.getSource());

            if (source == null || view == null)
                return;

            // The checkbox reports an int state, and any non-zero value counts as checked;
            // setObject writes 1 or 0 in the same way.
            boolean state = source.getState() != 0;
                
            if (source == isComplexCheck)
                view.getCandleChartFormat().setIsComplex(state);
        }
    }

    public static void main(String args[])
    {
        Frame f = null;
        try {
            // A custom frame class is tried by name, and any exception (missing class, failed
            // construction, not a Frame) falls back to a plain Frame.
            f = (Frame)Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
        } catch (Exception e) {
            f = new Frame();
        }

        f.setTitle("Candle Chart Specific Property Page");
        CandleChartPage p = new CandleChartPage();
        p.setBackground(Color.lightGray);
        p.init();
        f.add(p);

        f.pack();
        Dimension dim = p.preferredSize();
        // Pads the page's preferred size by 10 pixels in width and 30 in height, so a 200x100 page
        // gives a 210x130 frame.
        f.resize(dim.width + 10, dim.height + 30);
        f.show();
    }

    public void setObject(Object target)
    {
        if (target instanceof JCChart)
            view = ((JCChart)target).getDataView(0);
        else if (target instanceof ChartDataView)
            view = (ChartDataView)target;

        // Only the candle chart type (7) has candle format properties
        if (view != null && 
            (view.getChartType() == 7))
        {
            JCCandleChartFormat candleFormat = view.getCandleChartFormat();
            if (candleFormat != null) 
            {
                isComplexCheck.setState(candleFormat.getIsComplex() ? 1 : 0);
                isComplexCheck.enable();
            }
        }
        else 
        {
            isComplexCheck.disable();
        }
    }
}
