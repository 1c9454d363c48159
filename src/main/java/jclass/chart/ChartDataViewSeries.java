package jclass.chart;

import java.io.Serializable;

/**
 * One series of a ChartDataView: its y values, its x values (its own, or else the x row the view
 * shares among all series of array data), the range of points shown, its name and legend label,
 * and whether it is shown and counted in the axis limits.
 */
public class ChartDataViewSeries implements Serializable {
    ChartDataView parent;
    double[] x;
    double[] y;
    String name;
    String label;
    boolean isIncluded = true;
    boolean isShowing = true;
    boolean isShowingInLegend = true;
    int drawingOrder;
    int firstPoint = 0;
    /** Integer.MAX_VALUE means up to the last point. */
    int lastPoint = Integer.MAX_VALUE;

    public ChartDataViewSeries() {
    }

    public ChartDataViewSeries(double[] x, double[] y, ChartDataView parent) {
        init(x, y, parent);
    }

    void init(double[] x, double[] y, ChartDataView parent) {
        this.x = x;
        this.y = y;
        this.parent = parent;
    }

    /**
     * Lowers xaxis.step to the smallest positive gap between neighbouring x values shown, holes
     * left out. It never raises it.
     */
    void calcStep(JCAxis xaxis) {
        if (maxIndex() < 0) {
            return;
        }
        double[] xv = getX();
        double hole = getHoleValue();
        int last = getLastPoint();
        // prev starts at the hole value, so the first shown value only seeds prev and adds no gap.
        // Holes are skipped, so a gap can span one: x = 1, hole, 4 gives a gap of 3.
        double prev = hole;
        for (int i = getFirstPoint(); i <= last; i++) {
            if (xv[i] == hole) {
                continue;
            }
            if (prev != hole) {
                double d = Math.abs(xv[i] - prev);
                // d > 0 ignores repeated x values. Step only ever goes down: x = 0, 2, 3 with step
                // 5 leaves step at 1.
                if (d > 0 && d < xaxis.step) {
                    xaxis.step = d;
                }
            }
            prev = xv[i];
        }
    }

    /**
     * Stores y at point and writes it back to the view's data source when that can be edited.
     * Returns false when the source takes no edits.
     */
    public boolean editPoint(int point, double value) {
        // The value is stored before the parent check, so a series with no view keeps the edit
        // locally and reports true.
        getY()[point] = value;
        if (parent == null) {
            return true;
        }
        boolean done = parent.editPoint(this, point, value);
        // The view is marked changed whether or not the source took the edit.
        parent.setChanged(true, 130);
        return done;
    }

    /**
     * The first point shown, or Integer.MAX_VALUE when the series has no points.
     */
    public int getFirstPoint() {
        if (maxIndex() < 0) {
            // pick tests for Integer.MAX_VALUE to skip a series with no points.
            return Integer.MAX_VALUE;
        }
        return firstPoint;
    }

    double getHoleValue() {
        // A series with no view uses Double.MAX_VALUE as its hole value.
        return parent == null ? Double.MAX_VALUE : parent.getHoleValue();
    }

    public boolean getIsIncluded() {
        return isIncluded;
    }

    public boolean getIsShowing() {
        return isShowing;
    }

    public boolean getIsShowingInLegend() {
        return isShowingInLegend;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The last point shown, no further than the last point with both x and y, or
     * Integer.MAX_VALUE when the series has no points.
     */
    public int getLastPoint() {
        int max = maxIndex();
        if (max < 0) {
            return Integer.MAX_VALUE;
        }
        // A lastPoint beyond the data is cut to maxIndex. With 5 x and 3 y values and the default
        // lastPoint, this gives 2.
        return lastPoint < max ? lastPoint : max;
    }

    public String getName() {
        return name;
    }

    /**
     * The style of this series, kept by its data view.
     */
    public JCChartStyle getStyle() {
        if (parent == null) {
            return null;
        }
        // The style is looked up by this series' index in its view. A series the view does not
        // list gets null.
        int i = parent.getSeriesIndex(this);
        return i < 0 ? null : parent.getChartStyle(i);
    }

    /**
     * The x values: the series' own, or else the view's shared x row; null when there are none.
     * The array is not copied.
     */
    public double[] getX() {
        // The series' own x values win. A series with no view and no x of its own gets null.
        if (x != null || parent == null) {
            return x;
        }
        return parent.getX();
    }

    public double getX(int i) {
        return getX()[i];
    }

    /**
     * Widens m by the x values shown, holes left out.
     */
    public void getXMinMax(MinMax m) {
        getMinMax(getX(), m);
    }

    public double[] getY() {
        return y;
    }

    public double getY(int i) {
        return y[i];
    }

    /**
     * Widens m by the y values shown, holes left out.
     */
    public void getYMinMax(MinMax m) {
        getMinMax(y, m);
    }

    private void getMinMax(double[] v, MinMax m) {
        if (maxIndex() < 0) {
            return;
        }
        double hole = getHoleValue();
        int last = getLastPoint();
        for (int i = getFirstPoint(); i <= last; i++) {
            m.setMinMax(v[i], hole);
        }
    }

    /**
     * The last index that has both an x and a y value, or -1.
     */
    public int maxIndex() {
        double[] xv = getX();
        if (xv == null || y == null) {
            return -1;
        }
        // The shorter array bounds the points: 5 x and 3 y values give 2.
        return Math.min(xv.length, y.length) - 1;
    }

    /**
     * The number of x values.
     */
    public int maxXIndex() {
        double[] xv = getX();
        // This is a count, not a last index as in maxIndex; 0 when there are no x values.
        return xv == null ? 0 : xv.length;
    }

    /**
     * The number of y values.
     */
    public int maxYIndex() {
        return y == null ? 0 : y.length;
    }

    void setDrawingOrder(int order) {
        drawingOrder = order;
    }

    /**
     * Sets the first point shown; it must lie within the data.
     */
    public void setFirstPoint(int point) {
        // With no data maxIndex is -1, so every point is refused. firstPoint is not checked
        // against lastPoint.
        if (point < 0 || point > maxIndex()) {
            throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key65"));
        }
        firstPoint = point;
        changed(130);
    }

    public void setIsIncluded(boolean included) {
        // An unchanged value returns early, so no change reaches the view.
        if (isIncluded == included) {
            return;
        }
        isIncluded = included;
        changed(130);
    }

    public void setIsShowing(boolean showing) {
        if (isShowing == showing) {
            return;
        }
        isShowing = showing;
        changed(34);
    }

    public void setIsShowingInLegend(boolean showing) {
        if (isShowingInLegend == showing) {
            return;
        }
        isShowingInLegend = showing;
        changed(32);
    }

    public void setLabel(String label) {
        this.label = label;
        changed(33);
    }

    /**
     * Sets the last point shown; it must lie within the data.
     */
    public void setLastPoint(int point) {
        if (point < 0 || point > maxIndex()) {
            throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key65"));
        }
        lastPoint = point;
        changed(130);
    }

    public void setName(String name) {
        this.name = name;
        changed(33);
    }

    /**
     * Sets the series' own x values; null makes it use the view's shared x row.
     */
    public void setX(double[] x) {
        this.x = x;
        changed(130);
    }

    public void setY(double[] y) {
        this.y = y;
        changed(130);
    }

    private void changed(int what) {
        if (parent != null) {
            parent.setChanged(true, what);
        }
    }
}
