package jclass.chart.db;

import java.util.EventListener;

/**
* Interface that should be implemented by any object interested in receiving
* notification of DBUpdate events.
* 
* @see DBUpdateEvent
*/
public interface DBUpdateListener extends EventListener
{
/**
* Refresh a chart view, in the object that implements this listener
*/
abstract public void refreshChart(DBUpdateEvent event);
};
