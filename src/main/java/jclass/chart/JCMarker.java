package jclass.chart;

import java.io.Serializable;

/**
 * XY-DataList marker.
 * JCMarker marks a specific value in an x-y plot. A marker is either placed on an axis or
 * associated with a specific ChartDataViewSeries object.
 */
public class JCMarker implements Serializable {
    /**
     * Marker location.
     */
    double value = 0;

    /**
     * Series containing this marker.
     */
    ChartDataViewSeries series = null;

    /**
     * Point within series at which to place marker.
     */
    int point = 0;

    /**
     * Axis perpendicular to marker.
     */
    JCAxis axis = null;

    JCChartStyle style = null;

    /**
     * JCMarker constructor.
     */
    JCMarker() {
    }

    /**
     * Marker axis (for plot markers).
     * 
     * @return Marker axis, or null if it's assigned to a data series.
     * 
     * @see #getSeries
     */
    public JCAxis getAxis() {
        // Axis and series are independent fields. Setting one never clears the other.
        return axis;
    }

    /**
     * Marker point within the series.
     * 
     * @return Marker point.
     * 
     * @see #getSeries
     */
    public int getPoint() {
        return point;
    }

    /**
     * Marker series (for data series markers). For markers added to the plot area, this is not set.
     * 
     * @return Marker series, or null if this is a plot marker.
     */
    public ChartDataViewSeries getSeries() {
        return series;
    }

    /**
     * Marker style.
     * 
     * @return Marker style.
     */
    public JCChartStyle getStyle() {
        return style;
    }

    /**
     * Marker value.
     * Default value = 0.
     * 
     * @return Marker value.
     */
    public double getValue() {
        return value;
    }

    /**
     * Set marker axis (for plot markers).
     * 
     * @param axis Marker axis, or null if this is a data series marker.
     * 
     * @see #setSeries
     */
    public void setAxis(JCAxis axis) {
        // These setters only store the value under the lock. None of them reports a change.
        synchronized (this) {
            this.axis = axis;
        }
    }

    /**
     * Set marker point. Point is where the marker is placed within the <code>ChartDataViewSeries</code>.
     * 
     * @param point Marker point.
     * @exception IllegalArgumentException Marker point is negative.
     * 
     * @see #setSeries
     */
    public void setPoint(int point) {
        // Only negative points are rejected, and the check runs before locking. The point is not
        // compared with the series length here.
        if (point < 0) {
            throw new IllegalArgumentException(JCChartBundle
                    .string("jclass.chart.Key75"));
        }
        synchronized (this) {
            this.point = point;
        }
    }

    /**
     * Set marker series (for data series markers). For markers added to the plot area, this is not set.
     * 
     * @param series Marker series, or null if this is a plot marker.
     */
    public void setSeries(ChartDataViewSeries series) {
        synchronized (this) {
            this.series = series;
        }
    }

    /**
     * Set marker value.
     * 
     * @param value Marker value.
     */
    public void setValue(double value) {
        synchronized (this) {
            this.value = value;
        }
    }
}
