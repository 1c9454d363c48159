package jclass.chart;

import java.io.Serializable;

/**
 * An int property whose value is either computed (isDefault) or set by the user.
 */
class DerivedInt implements Serializable {
    int value;
    /**
     * True while the value is computed; JCAxis' setters clear it.
     */
    boolean isDefault;

    DerivedInt(int value, boolean isDefault) {
        this.value = value;
        this.isDefault = isDefault;
    }
}
