package jclass.chart.customizer;

import java.beans.PropertyChangeEvent;

/**
 * The property change event sent by the customizer's property editors and pages.
 */
public class JCPropertyChangeEvent extends PropertyChangeEvent {

public JCPropertyChangeEvent(Object source, String name, Object oldValue, Object newValue) {
    // Adds no state; it differs from PropertyChangeEvent only in its type.
    super(source, name, oldValue, newValue);
    }
}
