package jclass.chart;

import java.io.Serializable;

/**
 * A point given by its x and y data values.
 */
public class JCDataCoord extends DoubleCoord implements Serializable {

    /**
     * No range or hole check is made on x or y.
     */
    public JCDataCoord(double x, double y) {
        super(x, y);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
