package jclass.chart.db;

import java.io.Serializable;
import java.util.Vector;

/**
* Base class for data sources, such as JDBC databases, that can be bound to a chart.
*
* <code>DataBindableObject</code> is used to separate the GUI aspect from the object that handles the data sources.
* The three methods used to classify a column type as character, numeric, or timeDate allow for easy readibility of data types, regardless of the database vendor.
* 
* This base class is used for implementing any other object that can be considered a 'DataBindable' object.
* Each kind of data source requires its own subclass of the DataBindableObject.
*/

public abstract class DataBindableObject implements DataBindable, DBUpdate, Serializable
{
/**
 * These connection settings are only stored here; subclasses decide how connect uses them.
 */
protected String driverUrl = null;
protected String dbUrl = null;
protected String user = null;

// DBUpdate variable
protected DBUpdateSupport refreshChartSupport = new DBUpdateSupport (this);

// Interface for the DBUpdate
/**
* Add a <code>DBUpdateListener</code> object.
* @param listener The object to be registered as a listener.
*
* @see DBUpdateListener
*/
public void addDBUpdateListener(DBUpdateListener listener)
{ 
	// Registration is delegated, so the support object's duplicate and ordering rules apply here.
	refreshChartSupport.addDBUpdateListener(listener);
};


/**
* Establishes a connection with the database.
* 
* @param user User name of the database
* @param passward Password of the database
* @param driverUrl URL of the driver
* @param dbUrl URL where the database is Located
* @return true if connection has been established successfully and false otherwise.
*/
abstract public boolean connect (String user, String passward, String driverUrl, String dbUrl);

/**
* Terminates the connection with the database.
*
* @return true if sucessful and false otherwise.
*/
abstract public boolean disconnect ();

/**
* Retrieves the type of a column in a table given the table name and the name of the column.
*
* @param tableName Name of table that contains the column.
* @param columnName Name of the column in the table.
* @return an integer that determines the type of the column.
* Look at <code>isNumeric</code>, <code>isTimeDate</code> and
* <code>isCharacter</code> to understand the meaning of integer.
*/
abstract public int getColumnType (String tableName, String columnName);

/**
* Retrieves a list of column names for a particular table in the database connection.
*
* @param tableName Name of the table for the current connection.
* @return a vector containing the names of the coulms.
*/
abstract public Vector getColumnsNames (String tableName);

/**
* Access data from a database given the ranges and tableName.
*
* @param tableName Table from where to extract the data
* @param start first row to access
* @param end last row to access
* @param allFlag Boolean flag to retrieve all rows.
* @return a Vector containing the data.
*/
abstract public Vector getData (String tableName, int start,
		int end, boolean allFlag);

/**
* Get the database URL for the current connection.
* 
* @return a valid url.
*/
public String getDbUrl()
{
	return dbUrl;
};

/**
* Retrieves the current driver for the JDBC database.
* 
* @return a string containing the driver type for the JDBC bridge.
*/
abstract public String getDefaultDriver();

/**
* Get the driver URL for the current connection.
* 
* @return a valid url.
*/
public String getDriverUrl()
{
	return driverUrl;
};

/**
* Retrieves the tables names of the connection.
* 
* @return a vector containing the tables names.
*/
abstract public Vector getTablesNames ();

/**
* Get the user name for the current connection.
* 
* @return a valid user name.
*/
public String getUser()
{
	return user;
};

/**
* Check data type argument to see if it is a character data.
* 
* @param dataType A JDBC type.
* @return true for character type or false otherwise.
*/
static public boolean isCharacter(int dataType)
{
	// Only CHAR, VARCHAR and LONGVARCHAR count; NCHAR-style and CLOB types return false.
	return dataType == java.sql.Types.CHAR ||
		dataType == java.sql.Types.LONGVARCHAR ||
		dataType == java.sql.Types.VARCHAR;
};

/**
* Checks to see if a connection has been closed.
*
* @return true or false.
*/
abstract public boolean isConnectionClosed ();

/**
* Check data type argument to see if it is numeric.
* 
* @param dataType A JDBC type.
* @return true for numeric type or false otherwise.
*/
static public boolean isNumeric(int dataType)
{
	// REAL, BIT and BOOLEAN are not in this list, so such columns are not treated as numeric.
	return dataType == java.sql.Types.TINYINT ||
		dataType == java.sql.Types.SMALLINT ||
		dataType == java.sql.Types.BIGINT ||
		dataType == java.sql.Types.DECIMAL ||
		dataType == java.sql.Types.DOUBLE ||
		dataType == java.sql.Types.FLOAT ||
		dataType == java.sql.Types.NUMERIC ||
		dataType == java.sql.Types.INTEGER;

};

/**
* Check data type argument to see if it is a time or date data.
* 
* @param dataType A JDBC type.
* @return true for date or time type or false otherwise.
*/
static public boolean isTimeDate(int dataType)
{
	// 9, 10 and 11 are also accepted as legacy date, time and timestamp codes
	return dataType == java.sql.Types.DATE ||
		dataType == java.sql.Types.TIME ||
		dataType == java.sql.Types.TIMESTAMP ||
		dataType == 9 ||
		dataType == 10 ||
		dataType == 11;

};

/**
* Remove a <code>DBUpdateListener</code> object.
* If <code>listener</code> was not previously registered, then this method call performs no action.
* @param listener The object to be unregistered as a listener.
*
* @see DBUpdateListener
*/
public void removeDBUpdateListener (DBUpdateListener listener)
{
	refreshChartSupport.removeDBUpdateListener(listener);
};

/**
* Set the database URL's value.
* 
* @param value A valid JDBC URL.
*/
synchronized public void setDbUrl(String value)
{
	// The setters synchronize on this object, but the getters do not.
	dbUrl = value;
}

/**
* Set the driver URL's value for the current connection.
* 
* @param value A valid url for the driver.
*/
synchronized public void setDriverUrl(String value)
{
	driverUrl = value;
};

/**
* Set the user name for the database connection.
* 
* @param value A valid user name.
*/
synchronized public void setUser(String value)
{
	user = value;
}	
};
