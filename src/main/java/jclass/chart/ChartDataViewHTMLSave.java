package jclass.chart;

import jclass.util.JCUtilConverter;

/**
 * Saves a ChartDataView as chart parameters under a prefix: its data (as the text that
 * InputStreamDataSource reads), its settings, each series with its style, and the format of its
 * chart type. ChartDataViewHTMLLoad reads them back.
 */
class ChartDataViewHTMLSave {
    ChartDataView view;

    ChartDataViewHTMLSave(ChartDataView view) {
        this.view = view;
    }

    void save(String prefix, HTMLSaveDriver d) {
        String data = getDataString();
        if (data != null) {
            // A view without series writes no data parameter, so a load keeps the data it already
            // has.
            d.writeParam(prefix + ".data", data);
        }
        d.writeParam(prefix + ".name", view.getName());
        // Load reads this name back with toEnum over the same two arrays.
        d.writeParam(prefix + ".chartType",
                JCUtilConverter.fromEnum(0, ChartDataView.chartType_strings, ChartDataView.chartType_values),
                JCUtilConverter.fromEnum(view.chartType, ChartDataView.chartType_strings, ChartDataView.chartType_values));

        // Axis names are written only when a chart is there to resolve them; without them a load
        // keeps its current axes.
        if (view.chart != null) {
            JCChartConverter cc = new JCChartConverter();
            if (view.xaxis != null) {
                d.writeParam(prefix + ".xaxis", cc.toAxisName(view.chart, view.xaxis.getName(), "xaxis"));
            }
            if (view.yaxis != null) {
                d.writeParam(prefix + ".yaxis", cc.toAxisName(view.chart, view.yaxis.getName(), "yaxis"));
            }
        }

        d.writeParam(prefix + ".isInverted", false, view.isInverted);
        d.writeParam(prefix + ".isShowing", true, view.isShowing);
        d.writeParam(prefix + ".isShowingInLegend", true, view.isShowingInLegend);
        d.writeParam(prefix + ".drawFrontPlane", true, view.drawFrontPlane);
        d.writeParam(prefix + ".autoLabel", false, view.autoLabel);
        d.writeParam(prefix + ".fastUpdate", false, view.fastUpdate);
        d.writeParam(prefix + ".bufferPlotData", true, view.bufferPlotData);
        d.writeParam(prefix + ".holeValue", Double.MAX_VALUE, view.holeValue);
        d.writeParam(prefix + ".drawingOrder", -1, view.drawingOrder);
        d.writeParam(prefix + ".pickFocus", ChartDataView.PICK_FOCUS_XY, view.pickFocus);
        if (view.outlineColor != null) {
            d.writeParam(prefix + ".outlineColor", null, view.outlineColor);
        }

        // series are numbered from 1; the names travel with the data
        for (int i = 0; i < view.getNumSeries(); i++) {
            ChartDataViewSeries s = view.getSeries(i);
            String sp = prefix + ".series" + (i + 1);
            d.writeParam(sp + ".label", null, s.label);
            d.writeParam(sp + ".isShowing", true, s.isShowing);
            d.writeParam(sp + ".isIncluded", true, s.isIncluded);
            d.writeParam(sp + ".isShowingInLegend", true, s.isShowingInLegend);
            d.writeParam(sp + ".firstPoint", 0, s.firstPoint);
            d.writeParam(sp + ".lastPoint", Integer.MAX_VALUE, s.lastPoint);
            // Styles are saved only with a chart, like the axis names above.
            if (view.chart != null) {
                view.getChartStyle(i).saveParams(sp, d);
            }
        }

        // Must stay in step with the switch in ChartDataViewHTMLLoad; a chart type added to one
        // needs the same case in the other.
        switch (view.chartType) {
        case 8:
        case 12:
            view.getAreaChartFormat().saveParams(prefix + ".area", d);
            break;
        case 9:
        case 10:
            view.getBarChartFormat().saveParams(prefix + ".bar", d);
            break;
        case 11:
            view.getPieChartFormat().saveParams(prefix + ".pie", d);
            break;
        case 5:
            view.getHiloChartFormat().saveParams(prefix + ".hilo", d);
            break;
        case 6:
            view.getHLOCChartFormat().saveParams(prefix + ".hloc", d);
            break;
        case 7:
            view.getCandleChartFormat().saveParams(prefix + ".candle", d);
            break;
        }
    }

    /**
     * Returns the view's data in the text form InputStreamDataSource reads, or null when the view
     * has no series. Array data (a shared x row) is written as ARRAY, with every row as long as
     * the x row; otherwise each series is written with its own x and y values as GENERAL. Series
     * names label the rows, Double.MAX_VALUE is written as a hole, and other values as they are.
     */
    String getDataString() {
        int nseries = view.getNumSeries();
        if (nseries == 0) {
            return null;
        }
        String[] labels = view.getPointLabels();
        double[] x = view.getX();
        StringBuffer sb = new StringBuffer();

        // A non-null getX means the series share one x row, which is written as ARRAY.
        if (x != null) {
            sb.append("ARRAY ").append(quote(view.getName())).append(' ').append(nseries).append(' ')
                    .append(x.length).append('\n');
            // all point labels or none, so that none is taken for a row label
            if (labels != null) {
                for (int p = 0; p < x.length; p++) {
                    // Past the end of the label array, labels are written as ''.
                    sb.append(quote(p < labels.length ? labels[p] : null)).append(' ');
                }
                sb.append('\n');
            }
            appendValues(sb, x, x.length);
            for (int i = 0; i < nseries; i++) {
                ChartDataViewSeries s = view.getSeries(i);
                sb.append(quote(s.getName())).append(' ');
                // Each y row is cut or padded with holes to the length of the x row.
                appendValues(sb, s.getY(), x.length);
            }
        } else {
            // In general layout the point count is the label count, or 0 when there are no labels.
            int npoints = labels != null ? labels.length : 0;
            sb.append("GENERAL ").append(quote(view.getName())).append(' ').append(nseries).append(' ')
                    .append(npoints).append('\n');
            if (labels != null) {
                sb.append(JCChartBundle.string("jclass.chart.Key100"));
                for (int p = 0; p < npoints; p++) {
                    sb.append(' ').append(quote(labels[p]));
                }
                sb.append('\n');
            }
            for (int i = 0; i < nseries; i++) {
                ChartDataViewSeries s = view.getSeries(i);
                // n follows the series' own last index, so series may differ in length.
                int n = s.maxIndex() + 1;
                sb.append(quote(s.getName())).append(' ').append(n).append(' ');
                appendValues(sb, s.getX(), n);
                appendValues(sb, s.getY(), n);
            }
        }
        return sb.toString();
    }

    /**
     * Appends n values of v, padding with holes past its end, and ends the line.
     */
    private void appendValues(StringBuffer sb, double[] v, int n) {
        for (int i = 0; i < n; i++) {
            // A null array writes n holes.
            double d = (v != null && i < v.length) ? v[i] : Double.MAX_VALUE;
            if (d == Double.MAX_VALUE) {
                sb.append("hole ");
            } else {
                // append(double) uses Double.toString, so ten billion is written as 1.0E10.
                sb.append(d).append(' ');
            }
        }
        sb.append('\n');
    }

    /**
     * Quotes a label for the data text; null gives ''.
     */
    private static String quote(String s) {
        StringBuffer sb = new StringBuffer("'");
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                // The backslash is escaped too, so a label ending in one can't close the quote
                // early: it's becomes 'it\'s'.
                if (c == '\'' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c == '\n') {
                    // A newline becomes the two characters \n, which keeps each row on one line.
                    sb.append("\\n");
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.append('\'').toString();
    }
}
