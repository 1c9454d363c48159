package jclass.chart.db;

/**
* Interface to be used for registering and unregistering DBUpdateListeners with a DataBindableObject.
*
* @see DataBindableObject
* @see DBUpdateListener
* @see DBUpdateEvent
* @see DBUpdateSupport
*/

public interface DBUpdate
{
/**
* Add a <code>DBUpdateListener</code> object.
* @param aListener The object to be registered as a listener.
*/
public void addDBUpdateListener (DBUpdateListener aListener);

/**
* Remove a <code>DBUpdateListener</code> object.
* If <code>aListener</code> was not previously registered, then this method call performs no action.
* @param aListener The object to be unregistered as a listener.
*/
public void removeDBUpdateListener (DBUpdateListener aListener);

};
