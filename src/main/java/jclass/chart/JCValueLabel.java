package jclass.chart;

import java.io.Serializable;

/**
 * A text shown at one value of an axis whose annotation method is VALUE_LABELS. The text may
 * hold JCString markup, such as "[COLOR=blue]Bonding".
 */
public class JCValueLabel implements Serializable {
    double value;
    String text;

    /**
     * There are no setters; only code in this package can change a label after construction.
     */
    public JCValueLabel(double value, String text) {
        this.value = value;
        this.text = text;
    }

    public double getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
