package jclass.chart;

import java.util.Vector;

/**
 * A source of chart data: rows of numbers plus a name, point labels and series names. In the
 * ARRAY interpretation row 0 holds the x values shared by all series and row k the y values of
 * series k-1; in the GENERAL interpretation rows 2k and 2k+1 hold the x and y values of series
 * k. A value of Double.MAX_VALUE is a hole.
 */
public interface Chartable {
    /** Row 0 is x, each further row is one series' y. */
    public static final int ARRAY = 0;
    /** Each series has an x row and a y row. */
    public static final int GENERAL = 1;

    /**
     * Returns ARRAY (0) or GENERAL (1).
     */
    public int getDataInterpretation();

    /**
     * Returns the value at a row and point, as a Number.
     */
    public Object getDataItem(int row, int point);

    /**
     * Returns one row, a Vector of Number.
     */
    public Vector getRow(int row);

    /**
     * Returns the number of rows.
     */
    public int getNumRows();

    /**
     * Returns the point labels, or null if there are none.
     */
    public String[] getPointLabels();

    /**
     * Returns the name of a series, or null.
     */
    public String getSeriesName(int series);

    /**
     * Returns the label of a series, or null.
     */
    public String getSeriesLabel(int series);

    /**
     * Returns the name of the data, or null.
     */
    public String getName();
}
