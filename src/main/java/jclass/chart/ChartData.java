package jclass.chart;

import java.io.Serializable;
import java.util.Vector;

/**
 * A Chartable that holds its data in memory. A ChartDataView keeps it as its data source although
 * it neither notifies the view nor takes edits back.
 */
public class ChartData implements Chartable, Serializable {
    String name;
    double[][] data;
    int dataInterpretation;
    String[] pointLabels;
    String[] seriesNames;
    String[] seriesLabels;

    /**
     * @param data the rows; in array layout (0) row 0 holds the x values and row k the y values of
     *            series k-1, in general layout (1) rows 2k and 2k+1 hold the x and y values of
     *            series k. A hole is Double.MAX_VALUE.
     * @param pointLabels,seriesNames,seriesLabels may be null; the series arrays are indexed by
     *            series
     */
    public ChartData(String name, double[][] data, int dataInterpretation, String[] pointLabels,
            String[] seriesNames, String[] seriesLabels) {
        this.name = name;
        // The array is kept, not copied, so later changes to it show through without any notice.
        this.data = data;
        this.dataInterpretation = dataInterpretation;
        this.pointLabels = pointLabels;
        this.seriesNames = seriesNames;
        this.seriesLabels = seriesLabels;
    }

    public int getDataInterpretation() {
        return dataInterpretation;
    }

    public Object getDataItem(int row, int point) {
        // Each call boxes a new Double from the stored value.
        return new Double(data[row][point]);
    }

    public Vector getRow(int row) {
        // The row is copied into a new Vector, so edits to the Vector don't reach the data.
        Vector v = new Vector(data[row].length);
        for (int i = 0; i < data[row].length; i++) {
            v.addElement(new Double(data[row][i]));
        }
        return v;
    }

    public int getNumRows() {
        // A null data array counts as no rows.
        return data == null ? 0 : data.length;
    }

    public String[] getPointLabels() {
        return pointLabels;
    }

    public String getSeriesName(int i) {
        // A missing array or an index out of range gives null rather than an exception.
        return seriesNames != null && i >= 0 && i < seriesNames.length ? seriesNames[i] : null;
    }

    public String getSeriesLabel(int i) {
        return seriesLabels != null && i >= 0 && i < seriesLabels.length ? seriesLabels[i] : null;
    }

    public String getName() {
        return name;
    }
}
