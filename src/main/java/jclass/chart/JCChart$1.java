package jclass.chart;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class JCChart$1
implements ItemListener {
    public void itemStateChanged(ItemEvent event) {
        // A state change of 1 is ItemEvent.SELECTED; any other state clears the flag.
        if (event.getStateChange() == 1) {
            JCChart.noMoreDialogs = true;
        } else {
            JCChart.noMoreDialogs = false;
        }
    }
}
