package jclass.chart.db;

import java.util.Vector;

/**
* Interface to be implemented by objects wishing to be data bindable.
* This implement a few methods that are necessary for data bindable objects.
*/
public interface DataBindable
{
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
abstract public boolean disconnect();

/**
* Checks to see if a connection has been closed, if not returns false.
*
* @return true or false.
*/
abstract public boolean isConnectionClosed();

/**
* Retrieves the tables names of the connection.
* This functionality is dependant on the DataBindable object type.
* 
* @return a vector containing the table names.
*/
abstract public Vector getTablesNames();

/**
* Retrieves a list of column names for a particular table in the database connection.
*
* @param tableName Name of the table for the current connection.
* @return a vector containing the names of the coulms.
*/
abstract public Vector getColumnsNames(String tableName);

/**
* Access data from a database given the ranges and tableName.
*
* @param tableName Table from where to extract the data
* @param start first row to access
* @param end last row to access
* @param allFlag fetch all rows flag
* @return a Vector containing the data.
*/
abstract public Vector getData(String tableName, int start, int end, boolean allFlag);

/**
* retrieves the type of a column from a table given the table name and column name.
*
* @param tableName Name of table that contains the column
* @param columnName Name of the column
* @return an integer that determines the type of the column.
* Look at <code>DataBindableObject.isNumeric</code>,
* <code>DataBindableObject.isTimeDate</code> and
* <code>DataBindableObject.isCharacter</code>
* to understand the meaning of integer.
*/
abstract public int getColumnType(String tableName, String columnName);

/**
* Retrieves the current drivers for the data bindable object.
* 
* @return a string containing the driver type.
*/
abstract public String getDefaultDriver();
 
};
