package jclass.chart;

/**
 * A Chartable whose values can be written back from the chart.
 */
public interface EditableChartable extends Chartable {
    /**
     * Stores value at the given row and point. Returns false if the value was not stored.
     */
    public boolean setDataItem(int row, int point, Object value);
}
