package jclass.chart.db;

import java.io.Serializable;
import java.util.Vector;

/**
* This class supports the addition, firing off events and removal of the DBUpdateListener' list.
* It manages the list that controls who is to be notified when a change takes place in the states of a DataBindableObject.
*
* @see DataBindableObject
* @see DBUpdateListener
* @see DBUpdateEvent
*/

public class DBUpdateSupport implements DBUpdate, Serializable
{
/**
 * Created lazily on the first add, so a support object that never had listeners keeps no vector.
 */
private Vector listeners = null;
/**
 * Passed as the source of every fired event; the default constructor points it at this support
 * object itself.
 */
private Object source = null;

/**
 * Default constructor.  This object itself is used as the event source.
 */
public DBUpdateSupport()
{
	source = this;
};

/**
 * Constructor for the DBUpdateSupport class.
 * @param aSource Determines where the source of change originates.
 * The source should be picked in a similar convention as the firePropertyChange
 * method.
 */
public DBUpdateSupport(Object aSource)
{
	source = aSource;
};

/**
* Add a <code>DBUpdateListener</code> object.
* This happens when a new object is to be notified when a change within the data object model
* takes place.
* @param aListener The object to be registered as a listener.
*/
public void addDBUpdateListener(DBUpdateListener aListener)
{
	synchronized (this)
	{
		if (listeners == null)
		{
			listeners = new Vector ();
		}
		// Duplicates are not filtered, so a listener added twice is notified twice per event.
		listeners.addElement (aListener);
	}
};

/**
* Fire a DBUpdateEvent to the registered listeners of this object.
* @param dbObject The DataBindableObject that holds the data.
*/
public void fireDBUpdateEvent (DataBindableObject dbObject)
{
	// A null data object fires nothing, so listeners never receive an event whose data object is
	// null.
	if (dbObject == null)
	{
		return;
	}

	Vector l;
	synchronized (this)
	{
		if (listeners == null)
		{
			return;
		}
		// Listeners are called on a snapshot taken under the lock, so one may add or remove
		// listeners during refreshChart without breaking the loop or deadlocking.
		l = (Vector) listeners.clone ();
	}

	// One event instance is shared by all listeners of this firing.
	DBUpdateEvent event = new DBUpdateEvent (source, dbObject);
	for (int i = 0; i < l.size (); i++)
	{
		((DBUpdateListener) l.elementAt (i)).refreshChart(event);
	}
};

/**
* Remove a <code>DBUpdateListener</code> object.
* If <code>aListener</code> was not previously registered, then this method call performs no action.
* @param aListener Is the DBUpdateListener bean to be removed from the listener list.
*/
public void removeDBUpdateListener (DBUpdateListener aListener)
{
	synchronized (this)
	{
		if (listeners != null)
		{
			// Removes only the first matching registration when a listener was added more than
			// once.
			listeners.removeElement (aListener);
		}
	}
};
};
