package jclass.chart.db;

import java.util.EventObject;

/**
* This class implements <code>EventObject</code>, and extends it by the fact that no settings can change on the object.
* This class holds the object to update.
*
* @see DataBindableObject
* @see DBUpdateListener
* @see DBUpdateSupport
*/

public class DBUpdateEvent extends EventObject
{
/**
 * Stays null when the constructor is given null; the event does not check its argument.
 */
private DataBindableObject dbObject = null;

/**
* Construct a DBUpdateEvent Object
* @param source The object where the update should take place.
* @param aDBObject The DataBindableObject object that contains the data.
*/
public DBUpdateEvent(Object source, DataBindableObject aDBObject)
{
	// EventObject rejects a null source with IllegalArgumentException, so the source must always
	// be given.
	super (source);
	dbObject = aDBObject;
};

/**
* Return the DataBindableObject.
*/
public DataBindableObject getDataBindableObject()
{
	return dbObject;
};
};
