package jclass.chart;

import java.io.Serializable;

/**
 * A point in data space.
 */
class DoubleCoord implements Serializable {
    /**
     * Values on the data axes, not pixels.
     */
    double x;
    double y;

    DoubleCoord(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
