package jclass.chart;

import java.util.EventObject;

/**
 * Sent to JCChartListener.changeChart after a user action changed the chart.
 */
public class JCChartEvent extends EventObject
{
    int		type;
    JCDataIndex	dataIndex;

    /**
     * @param source the chart
     * @param type the EventTrigger action that changed the chart, or -1 for a reset
     * @param dataIndex the picked point, or null
     */
    public JCChartEvent(JCChart source, int type, JCDataIndex dataIndex) {
	// EventObject throws IllegalArgumentException for a null source, so a chart must always be
	// given.
	super(source);
	this.type = type;
	this.dataIndex = dataIndex;
    }

    /**
     * The point the action picked, or null.
     */
    public JCDataIndex getDataIndex() {
	return dataIndex;
    }

    /**
     * The EventTrigger action that changed the chart, or -1 for a reset.
     */
    public int getType() {
	return type;
    }
}
