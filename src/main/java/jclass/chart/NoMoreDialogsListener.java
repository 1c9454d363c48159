package jclass.chart;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Sets the JCChart.noMoreDialogs flag, which is shared through the class, from the selection state
 * of an item.
 */
final class NoMoreDialogsListener
implements ItemListener {
    public void itemStateChanged(ItemEvent event) {
        // Any state other than SELECTED clears the flag.
        if (event.getStateChange() == ItemEvent.SELECTED) {
            JCChart.noMoreDialogs = true;
        } else {
            JCChart.noMoreDialogs = false;
        }
    }
}
