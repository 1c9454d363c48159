/*
 * Reads a ChartDataView back from chart parameters named prefix plus a suffix: the data first,
 * then the view settings, then each series with its style, and last the format for the view's
 * chart type. Each later step depends on an earlier one. The series loop runs over the series the
 * loaded data produced, and the format switch uses the chart type just read. Settings that the
 * view may refuse, the drawing order and the series point range, are set only when they differ
 * from the current value and inside a try that drops the refusal.
 */
package jclass.chart;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Loads a ChartDataView from the chart parameters that ChartDataViewHTMLSave writes. A parameter
 * that is absent or can't be read leaves the current value.
 */
class ChartDataViewHTMLLoad {
    ChartDataView view;

    ChartDataViewHTMLLoad(ChartDataView view) {
        this.view = view;
    }

    void load(String prefix, JCChart chart) {
        // the data first: the series settings and the formats below apply to its series
        String data = chart.getParam(prefix + ".data");
        if (data != null) {
            try {
                // The parameter text becomes bytes in the platform's default charset, and
                // InputStreamDataSource parses it as the view's new data.
                view.setDataSource(new InputStreamDataSource(new ByteArrayInputStream(data.getBytes())));
            } catch (IOException e) {
                // the source has reported the fault; the view keeps its data
            }
        }

        String name = chart.getParam(prefix + ".name");
        if (name != null) {
            view.setName(name);
        }
        // The chart type must be set before the switch at the end, which picks the format to load
        // from it.
        view.setChartType(JCChart.getConverter().toEnum(chart.getParam(prefix + ".chartType"), "chartType",
                ChartDataView.chartType_strings, ChartDataView.chartType_values, view.getChartType()));

        JCChartConverter cc = new JCChartConverter();
        // The axis parameter holds an axis name that the converter resolves against the chart,
        // falling back to the view's current axis.
        view.setXAxis(cc.toAxis(chart, chart.getParam(prefix + ".xaxis"), view.getXAxis()));
        view.setYAxis(cc.toAxis(chart, chart.getParam(prefix + ".yaxis"), view.getYAxis()));

        view.setIsInverted(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".isInverted"),
                view.getIsInverted()));
        view.setIsShowing(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".isShowing"),
                view.getIsShowing()));
        view.setIsShowingInLegend(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".isShowingInLegend"),
                view.getIsShowingInLegend()));
        view.setDrawFrontPlane(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".drawFrontPlane"),
                view.getDrawFrontPlane()));
        view.setAutoLabel(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".autoLabel"),
                view.getAutoLabel()));
        view.setFastUpdate(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".fastUpdate"),
                view.getFastUpdate()));
        view.setBufferPlotData(JCChart.getConverter().toBoolean(chart.getParam(prefix + ".bufferPlotData"),
                view.getBufferPlotData()));
        view.setHoleValue(JCChart.getConverter().toDouble(chart.getParam(prefix + ".holeValue"),
                view.getHoleValue()));
        view.setPickFocus(JCChart.getConverter().toInt(chart.getParam(prefix + ".pickFocus"),
                view.getPickFocus()));
        String color = chart.getParam(prefix + ".outlineColor");
        // Only a present parameter is converted, so a view with no saved outline color keeps its
        // own.
        if (color != null) {
            view.setOutlineColor(JCChart.getConverter().toColor(color));
        }
        int order = JCChart.getConverter().toInt(chart.getParam(prefix + ".drawingOrder"), view.getDrawingOrder());
        // The converter returns the current order when the parameter is absent, so an unchanged
        // order skips the call and cannot throw.
        if (order != view.getDrawingOrder()) {
            // the order must name one of the chart's views, which may not all exist yet
            try {
                view.setDrawingOrder(order);
            } catch (IllegalArgumentException e) {
            }
        }

        // Runs after the data is loaded, so the count is the one from the new data, not the one
        // the view had before.
        for (int i = 0; i < view.getNumSeries(); i++) {
            ChartDataViewSeries s = view.getSeries(i);
            // Series are numbered from 1 in parameter names, so series index 0 reads
            // prefix.series1.
            String sp = prefix + ".series" + (i + 1);
            String label = chart.getParam(sp + ".label");
            if (label != null) {
                s.setLabel(label);
            }
            s.setIsShowing(JCChart.getConverter().toBoolean(chart.getParam(sp + ".isShowing"), s.getIsShowing()));
            s.setIsIncluded(JCChart.getConverter().toBoolean(chart.getParam(sp + ".isIncluded"), s.getIsIncluded()));
            s.setIsShowingInLegend(JCChart.getConverter().toBoolean(chart.getParam(sp + ".isShowingInLegend"),
                    s.getIsShowingInLegend()));
            // a point outside the data is refused and leaves the range as it is
            try {
                // firstPoint is applied before lastPoint, and both sit in one try, so if
                // setFirstPoint refuses its value, lastPoint is skipped as well.
                int first = JCChart.getConverter().toInt(chart.getParam(sp + ".firstPoint"), s.firstPoint);
                if (first != s.firstPoint) {
                    s.setFirstPoint(first);
                }
                int last = JCChart.getConverter().toInt(chart.getParam(sp + ".lastPoint"), s.lastPoint);
                if (last != s.lastPoint) {
                    s.setLastPoint(last);
                }
            } catch (IllegalArgumentException e) {
            }
            // Each series' style reads its own parameters under the same prefix, for example
            // prefix.series2 for index 1.
            view.getChartStyle(i).loadParams(sp, chart);
        }

        // Only the format matching the type read above is loaded; for example type 10 reads
        // prefix.bar, and types without a case load no format.
        switch (view.getChartType()) {
        case 8:
        case 12:
            view.getAreaChartFormat().loadParams(prefix + ".area", chart);
            break;
        case 9:
        case 10:
            view.getBarChartFormat().loadParams(prefix + ".bar", chart);
            break;
        case 11:
            view.getPieChartFormat().loadParams(prefix + ".pie", chart);
            break;
        case 5:
            view.getHiloChartFormat().loadParams(prefix + ".hilo", chart);
            break;
        case 6:
            view.getHLOCChartFormat().loadParams(prefix + ".hloc", chart);
            break;
        case 7:
            view.getCandleChartFormat().loadParams(prefix + ".candle", chart);
            break;
        }
    }
}
