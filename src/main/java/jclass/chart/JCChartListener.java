package jclass.chart;

import java.util.EventListener;

/**
 * Listens to a JCChart: told after a user action changed the chart and after every paint.
 */
public interface JCChartListener extends EventListener
{
    /**
     * Called after a user action (zoom, translate, rotate, edit, pick) changed the chart.
     */
    public void changeChart(JCChartEvent e);

    /**
     * Called after the chart has been painted.
     */
    public void paintChart(JCChart chart);
}
