package jclass.chart;

import java.io.Serializable;

/**
 * A range of values. A new, empty range has min Double.MAX_VALUE and max -Double.MAX_VALUE.
 */
public class MinMax implements Serializable {
    public double min;
    public double max;

    /**
     * The empty range has min > max, so the first setMinMax sets both ends, and a union with an
     * empty range changes nothing.
     */
    public MinMax() {
        min = Double.MAX_VALUE;
        max = -Double.MAX_VALUE;
    }

    public MinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Copies the range of o.
     */
    public void reset(MinMax o) {
        min = o.min;
        max = o.max;
    }

    /**
     * Widens this range to include v, unless v is the hole value.
     */
    public void setMinMax(double v, double hole) {
        // This is an exact comparison. A NaN v fails both tests below, so it is ignored either
        // way.
        if (v == hole) {
            return;
        }
        // Separate ifs, not else, so the first value becomes both min and max.
        if (v < min) {
            min = v;
        }
        if (v > max) {
            max = v;
        }
    }

    /**
     * Widens this range to include the range o.
     */
    public void union(MinMax o) {
        if (o.min < min) {
            min = o.min;
        }
        if (o.max > max) {
            max = o.max;
        }
    }
}
