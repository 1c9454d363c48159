package jclass.chart;

import java.io.Serializable;

/**
 * A double property whose value is either computed (isDefault) or set by the user.
 */
class DerivedDouble implements Serializable {
    double value;
    /**
     * True while the value is computed; JCAxis' setters clear it.
     */
    boolean isDefault;

    DerivedDouble(double value, boolean isDefault) {
        this.value = value;
        this.isDefault = isDefault;
    }
}
