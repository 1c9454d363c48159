package jclass.chart.db;

import java.io.Serializable;
import java.util.Vector;

/**
*
* A DataBindingMetaData object contains the appropriate data for supplying a
* DataBindableObject with the necessary meta data that can be used access
* an object using the arguments of the constructor.
*
* @see DataBindableObject
*/
public class DataBindingMetaData implements Serializable
{
	/**
	 * After the DataBindableObject constructor or setDBObject, this holds whatever
	 * getColumnsNames("") returned and may be null.
	 */
	private Vector columnNames = null;
	private String pointLabelsColumn = null;
	private String[] seriesColumns = null;
	private int startPoint = 0;
	/**
	 * Defaults give a start of 0 and an end of 100 until changed.
	 */
	private int endPoint = 100;
	private DataBindableObject dbObject = null;
	/**
	 * Non-null only after fillObject has run with a data object; the other constructors leave them
	 * null, so no potential columns are reported.
	 */
	private Vector numericCols = null;
	private Vector string_dateCols = null;
	private boolean allRows = false;

	/**
	* Construct a DataBindingMetaData.
	*/
	public DataBindingMetaData()
	{
	};

	/**
	 * Construct a DataBindingMetaData.
	 * @param aPointLabelsCol The column from where the points names will be created
	 * @param aSeriesCol The columns from where the series will be created.
	 * @param aStartPoint The first point to retrieve the data.
	 * @param aEndPoint The last point to use when retrieving to the data.
	 * @param anAllRowFlag Flag to retrieve all rows.
	 */
	public DataBindingMetaData(String aPointLabelsCol ,String[] aSeriesCol, int aStartPoint,int
		aEndPoint, boolean anAllRowFlag)
	{
		pointLabelsColumn = aPointLabelsCol;
		seriesColumns = aSeriesCol;
		startPoint = aStartPoint;
		endPoint = aEndPoint;
		allRows = anAllRowFlag;
	};

	/**
	* Construct a DataBindingMetaData given a DataBindableObject.
	* @param aDBObject  Is a DataBindableObject that holds the data.
	*/
	public DataBindingMetaData(DataBindableObject aDBObject)
	{
		dbObject = aDBObject;
		fillObject();
	};

	/**
	* Construct a DataBindingMetaData given a DataBindingMetaData.
	* @param dbMetaData  Is a DataBindingMetaData that holds all the data binding info.
	*/
	public DataBindingMetaData(DataBindingMetaData dbMetaData)
	{
		// Shallow copy: the vectors, the array and the data object are shared with the source, so
		// changes to them show in both.
		columnNames = dbMetaData.columnNames;
		pointLabelsColumn = dbMetaData.pointLabelsColumn;
		seriesColumns = dbMetaData.seriesColumns;
		startPoint = dbMetaData.startPoint;
		endPoint = dbMetaData.endPoint;
		dbObject = dbMetaData.dbObject;
		numericCols = dbMetaData.numericCols;
		string_dateCols = dbMetaData.string_dateCols;
		allRows = dbMetaData.allRows;
	};

	// prefill the columns
	private void fillColumnsVectors()
	{
		// A data object that reports no column names leaves both lists empty.
		if (columnNames == null)
		{
			return;
		}
		int length = columnNames.size();
		for (int i = 0; i < length; ++i)
		{
			String colName = (String) columnNames.elementAt(i);
			// The empty string is passed as the table name, so the data object must resolve
			// columns without one.
			int type = dbObject.getColumnType("", colName);
			// Each column goes to at most one list; types that are neither numeric, character nor
			// date/time are left out of both.
			if (DataBindableObject.isNumeric(type))
			{
				numericCols.addElement(colName);
			}
			else if ( DataBindableObject.isCharacter(type) ||
				DataBindableObject.isTimeDate(type))
			{
				string_dateCols.addElement(colName);
			}
		}
	};

	// prefill the object
	private void fillObject()
	{
		// A null data object leaves the previous column name and category vectors in place.
		if (dbObject != null)
		{
			columnNames = dbObject.getColumnsNames("");
			// New vectors are created on each refill so a second setDBObject does not append to
			// the columns of an earlier object.
			numericCols = new Vector();
			string_dateCols = new Vector();
			fillColumnsVectors();
		}
	};

	/**
	* Get all rows of the table for this meta object.
	*
	* @return A boolean to get all rows or not.
	*/
	public boolean getAllRows()
	{
		return allRows;
	};

	/**
	* return all the table column names.
	*
	* return A vector containing all the column names.
	*/
	public Vector getColumnNames()
	{
		return columnNames;
	};

	/**
	* Get the DataBindableObject associated with this meta Object.
	*
	* return A DataBindableObject object.
	*/
	public DataBindableObject getDBObject()
	{
		return dbObject;
	};

	/**
	* Get the end point value.
	* 
	* @return The end point value.
	*/
	public int getEndPoint()
	{
		return endPoint;
	};

	/**
	* Get the point labels Column name.
	*
	* @return A point labels Column Name.
	*/
	public String getPointLabelsColumn()
	{
		return pointLabelsColumn;
	};

	/**
	* Get the potential points Labels columns.
	* This represents the columns that can be used to generate points labels.
	*
	* @return The column names that are a safe choice for points Labels, or null if there are none.
	*/
	public String[] getPotentialPointLabelsColumns()
	{
		// A fresh array is returned each time; null rather than an empty array means no
		// candidates.
		if (string_dateCols != null && string_dateCols.size ()>0)
		{
			String[] list = new String[string_dateCols.size ()];
			string_dateCols.copyInto(list);
			return list;
		}
		return null;
	};

	/**
	* Get the potential series Columns.
	* This represents the columns that can be used to generate series.
	*
	* @return The column names that are a safe choice to make a new series, or null if there are none.
	*/
	public String[] getPotentialSeriesColumns()
	{
		// Like the labels list, null means no numeric column was found.
		if (numericCols != null && numericCols.size()>0)
		{
			String[] list = new String[numericCols.size ()];
			numericCols.copyInto(list);
			return list;
		}
		return null;
	};

	/**
	* Get the series Columns name value.
	*
	* @return A series column names.
	*/
	public String[] getSeriesColumns()
	{
		return seriesColumns;
	};

	/**
	* Get the start point value.
	* 
	* @return The start point value.
	*/
	public int getStartPoint()
	{
		return startPoint;
	};

	/**
	* Set a flag to get all rows in between start index and end index.
	*
	* @param anAllFlag Set a flag to get all rows in between start index and end index.
	*/
	public void setAllRows(boolean anAllFlag)
	{
		allRows = anAllFlag;
	};

	/**
	* Set all the table column names.
	*
	* @param aColumnNames The table column names.
	*/
	public synchronized void setColumnNames(Vector aColumnNames)
	{
		columnNames = aColumnNames;
	};

	/**
	* Set a DataBindableObject object.
	*
	* @param aDBObject The database object that will hold the data and meta data.
	*/
	public synchronized void setDBObject(DataBindableObject aDBObject)
	{
		// Setting a new data object refreshes the column lists at once, calling back into it while
		// this lock is held.
		dbObject = aDBObject;
		fillObject();
	};

	/**
	* Set the end point value.
	* 
	* @param value The end point value.
	*/
	public synchronized void setEndPoint(int value)
	{
		endPoint = value;
	};

	/**
	* Set the points labels column name.
	*
	* @param aPointsLabels A points Labels column name.
	*/
	public synchronized void setPointLabelsColumn(String aPointsLabels)
	{
		pointLabelsColumn = aPointsLabels;
	};

	/**
	* Set the series column names.
	*
	* @param aSeriesNames The series column names.
	*/
	public synchronized void setSeriesColumns(String[] aSeriesNames)
	{
		seriesColumns = aSeriesNames;
	};

	/**
	* Set the start point value.
	* 
	* @param value The start point value.
	*/
	public synchronized void setStartPoint(int value)
	{
		startPoint = value;
	};
};
