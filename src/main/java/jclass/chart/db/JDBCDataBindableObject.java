package jclass.chart.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
* A <code>DataBindableObject</code> over a JDBC database.
* It connects through <code>java.sql.DriverManager</code>, lists the tables and columns
* the database's metadata reports, and reads the rows of one of those tables.
* The table name "" stands for the current table, set with <code>setTableName</code>.
* Setting the table fires a <code>DBUpdateEvent</code>, so bound sources read it again.
*
* @see DataBindableObject
* @see DataBoundSource
*/
public class JDBCDataBindableObject extends DataBindableObject
{
/**
 * The connection is not saved with the object; a restored object must connect again.
 */
private transient Connection conn = null;
/**
 * Null until setTableName accepts a name the metadata reports.
 */
private String tableName = null;

/**
* Construct a JDBCDataBindableObject; it is not connected yet.
*/
public JDBCDataBindableObject()
{
};

/**
* Establishes a connection with the database.
* 
* @param user User name of the database
* @param passward Password of the database
* @param driverUrl Class name of the JDBC driver; null or "" when the driver registers itself
* @param dbUrl JDBC URL of the database
* @return true if connection has been established successfully and false otherwise.
*/
public boolean connect (String user, String passward, String driverUrl, String dbUrl)
{
	try
	{
		if (driverUrl != null && driverUrl.length() > 0)
		{
			// Loading the driver class lets it register itself with DriverManager.
			Class.forName(driverUrl);
		}
		// The new connection is opened before the old one is closed, so a failed connect leaves
		// the old connection in use.
		Connection c = DriverManager.getConnection(dbUrl, user, passward);
		disconnect();
		conn = c;
	}
	catch (Exception e)
	{
		return false;
	}
	// The settings are stored and bound sources told only after a successful connect. The password
	// is not passed to any setter.
	setUser(user);
	setDriverUrl(driverUrl);
	setDbUrl(dbUrl);
	refreshChartSupport.fireDBUpdateEvent(this);
	return true;
};

/**
* Terminates the connection with the database.
*
* @return true if sucessful and false otherwise.
*/
public boolean disconnect ()
{
	if (conn == null)
	{
		return true;
	}
	try
	{
		conn.close();
	}
	catch (SQLException e)
	{
		// If close fails, conn is kept, so isConnectionClosed may still report it open.
		return false;
	}
	conn = null;
	return true;
};

/**
* Checks to see if a connection has been closed.
*
* @return true when there is no open connection.
*/
public boolean isConnectionClosed ()
{
	try
	{
		return conn == null || conn.isClosed();
	}
	catch (SQLException e)
	{
		return true;
	}
};

/**
* Retrieves the names of the tables in the connection's current schema.
* 
* @return a vector containing the tables names; empty when not connected.
*/
public Vector getTablesNames ()
{
	Vector names = new Vector();
	if (isConnectionClosed())
	{
		return names;
	}
	try
	{
		// "%" matches every table name. Only the type TABLE is listed, so views are left out.
		ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), conn.getSchema(),
			"%", new String[] {"TABLE"});
		while (rs.next())
		{
			names.addElement(rs.getString("TABLE_NAME"));
		}
		rs.close();
	}
	catch (SQLException e)
	{
		// On failure, the names gathered so far are returned.
		System.err.println(e);
	}
	return names;
};

/**
* Get the name of the current table.
*/
public String getTableName()
{
	return tableName;
};

/**
* Set the current table, which must be one of <code>getTablesNames()</code>,
* and tell the bound sources to read it.
*
* @param value A table name as the database reports it.
* @return false if the database has no such table.
*/
public boolean setTableName(String value)
{
	// Each call queries the metadata again. The name must equal a reported name exactly, case
	// included.
	if (!getTablesNames().contains(value))
	{
		return false;
	}
	tableName = value;
	refreshChartSupport.fireDBUpdateEvent(this);
	return true;
};

/**
* Prepares a select of all columns of a table the metadata reports.
* "" means the current table. Returns null for any other name.
*/
private PreparedStatement prepareSelect(String table) throws SQLException
{
	if (table == null || table.length() == 0)
	{
		table = tableName;
	}
	// A name reaches the SQL text only after it has matched a name the database reported.
	if (table == null || isConnectionClosed() || !getTablesNames().contains(table))
	{
		return null;
	}
	DatabaseMetaData md = conn.getMetaData();
	// A driver that can't quote identifiers returns a space. Trimmed to "", it leaves the name
	// bare, since replacing "" with "" changes nothing. With the quote " the name a"b becomes
	// "a""b".
	String quote = md.getIdentifierQuoteString().trim();
	return conn.prepareStatement("SELECT * FROM " + quote +
		table.replace(quote, quote + quote) + quote);
};

/**
* Retrieves a list of column names for a table.
*
* @param tableName Name of the table, or "" for the current table.
* @return a vector containing the names of the columns; empty for an unknown table.
*/
public Vector getColumnsNames (String tableName)
{
	Vector names = new Vector();
	try
	{
		PreparedStatement ps = prepareSelect(tableName);
		if (ps == null)
		{
			return names;
		}
		// Column labels are read from the prepared statement without running the query.
		ResultSetMetaData md = ps.getMetaData();
		// JDBC columns count from 1.
		for (int i = 1; i <= md.getColumnCount(); i++)
		{
			// Labels, not column names, are listed; DataBoundSource matches its series and label
			// columns against these.
			names.addElement(md.getColumnLabel(i));
		}
		ps.close();
	}
	catch (SQLException e)
	{
		System.err.println(e);
	}
	return names;
};

/**
* Retrieves the type of a column in a table.
*
* @param tableName Name of the table, or "" for the current table.
* @param columnName Name of the column in the table.
* @return a <code>java.sql.Types</code> value; <code>Types.NULL</code> for an unknown column.
*/
public int getColumnType (String tableName, String columnName)
{
	int type = Types.NULL;
	try
	{
		PreparedStatement ps = prepareSelect(tableName);
		if (ps == null)
		{
			return type;
		}
		ResultSetMetaData md = ps.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++)
		{
			// The first matching label wins. The comparison is case-sensitive.
			if (md.getColumnLabel(i).equals(columnName))
			{
				type = md.getColumnType(i);
				break;
			}
		}
		ps.close();
	}
	catch (SQLException e)
	{
		System.err.println(e);
	}
	return type;
};

/**
* Reads rows of a table, in column order. Rows are counted from 0.
*
* @param tableName Table from where to extract the data, or "" for the current table
* @param start first row to access
* @param end last row to access
* @param allFlag read all rows, ignoring start and end
* @return a Vector of rows, each a Vector of Number, String or java.util.Date values
* (null for SQL NULL); empty for an unknown table.
*/
public Vector getData (String tableName, int start, int end, boolean allFlag)
{
	Vector rows = new Vector();
	try
	{
		PreparedStatement ps = prepareSelect(tableName);
		if (ps == null)
		{
			return rows;
		}
		ResultSet rs = ps.executeQuery();
		int cols = rs.getMetaData().getColumnCount();
		// Rows before start are still fetched and skipped, and reading stops after end. Start 2
		// and end 4 fetch five rows and keep rows 2, 3 and 4; end below start keeps none.
		for (int r = 0; (allFlag || r <= end) && rs.next(); r++)
		{
			if (!allFlag && r < start)
			{
				continue;
			}
			Vector row = new Vector();
			for (int i = 1; i <= cols; i++)
			{
				Object value = rs.getObject(i);
				// java.sql.Timestamp is a java.util.Date and is kept. Other objects, such as a
				// Boolean, become their toString() text.
				if (value != null && !(value instanceof Number || value instanceof String ||
					value instanceof java.util.Date))
				{
					value = value.toString();
				}
				row.addElement(value);
			}
			rows.addElement(row);
		}
		rs.close();
		ps.close();
	}
	catch (SQLException e)
	{
		System.err.println(e);
	}
	return rows;
};

/**
* Retrieves the class name of the JDBC driver for the database URL.
* 
* @return the driver's class name, or the driver set at connect time when none is found.
*/
public String getDefaultDriver()
{
	try
	{
		// When no registered driver accepts dbUrl, getDriver throws and the driver given at
		// connect time is returned.
		return DriverManager.getDriver(dbUrl).getClass().getName();
	}
	catch (Exception e)
	{
		return driverUrl;
	}
};
};
