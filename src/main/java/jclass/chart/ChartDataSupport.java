package jclass.chart;

import java.util.Observable;

/**
 * Base class for data sources that tell the chart about changes. A ChartDataView that uses the
 * source observes it and receives each ChartDataModelUpdate. Observable is not Serializable, so
 * subclasses that are must keep this no-argument constructor reachable.
 */
public class ChartDataSupport extends Observable {

    public ChartDataSupport() {
    }

    /**
     * Sends a change to every observer.
     * @param update what changed
     */
    public void fireChartDataEvent(ChartDataModelUpdate update) {
	// setChanged must come first: Observable notifies only when it is flagged changed, and
	// notifyObservers clears the flag.
	setChanged();
	notifyObservers(update);
    }
}
