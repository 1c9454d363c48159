package jclass.chart.db;

import java.io.Serializable;
import java.util.Vector;

import jclass.chart.ChartDataModelUpdate;
import jclass.chart.ChartDataSupport;
import jclass.chart.Chartable;

/**
* A chart data source that serves the rows of a <code>DataBindableObject</code>.
* Each series column becomes a series, the point labels come from the point labels column,
* and only the rows from the start point to the end point (or all rows) are read.
* The data is in the "array" interpretation: row 0 holds the point numbers and each further
* row the values of one series column. Values that are not numbers become holes.
* <p>
* The data is read again whenever a binding setting changes or the data object fires a
* <code>DBUpdateEvent</code>, and the observing <code>ChartDataView</code> is told to reload.
*
* @see DataBindableObject
* @see DataBindingMetaData
*/
public class DataBoundSource extends ChartDataSupport
	implements Chartable, DBUpdateListener, Serializable
{
private DataBindableObject dbObject = null;
private int startPoint = 0;
/**
 * With no metadata and the JDBC object, rows 0 through 100 are read, so up to 101 points.
 */
private int endPoint = 100;
private String[] seriesColumns = null;
private String pointLabelsColumn = null;
private boolean allRows = false;

/**
 * Row 0 holds the point numbers, row k the values of seriesColumns[k-1] as Doubles.
 */
private Vector data = new Vector();
/**
 * Null when there is no point labels column.
 */
private String[] pointLabels = null;

/**
* Construct a DataBoundSource over a data object.
* @param aDBObject The DataBindableObject that holds the data.
* @param metaData The binding settings to start with, or null for the defaults.
*/
public DataBoundSource(DataBindableObject aDBObject, DataBindingMetaData metaData)
{
	dbObject = aDBObject;
	if (metaData != null)
	{
		startPoint = metaData.getStartPoint();
		endPoint = metaData.getEndPoint();
		seriesColumns = metaData.getSeriesColumns();
		pointLabelsColumn = metaData.getPointLabelsColumn();
		allRows = metaData.getAllRows();
	}
	// aDBObject must not be null. The listener is registered before the first load so later
	// updates reach this source.
	dbObject.addDBUpdateListener(this);
	loadData();
};

/**
* Reads the bound rows from the data object.
*/
private synchronized void loadData()
{
	Vector names = dbObject.getColumnsNames("");
	// "" asks the data object for its current table.
	Vector rows = dbObject.getData("", startPoint, endPoint, allRows);
	// Both are reset together, so a missing answer gives zero points rather than mismatched sizes.
	if (names == null || rows == null)
	{
		names = new Vector();
		rows = new Vector();
	}

	// Points are renumbered from 0: startPoint 10 and endPoint 19 give 10 points numbered 0 to 9.
	int numPoints = rows.size();
	data = new Vector();
	Vector x = new Vector();
	for (int p = 0; p < numPoints; p++)
	{
		x.addElement(new Double(p));
	}
	data.addElement(x);

	int numSeries = seriesColumns == null ? 0 : seriesColumns.length;
	for (int s = 0; s < numSeries; s++)
	{
		// A series column the table lacks gives a series made only of holes.
		int col = names.indexOf(seriesColumns[s]);
		Vector y = new Vector();
		for (int p = 0; p < numPoints; p++)
		{
			Object value = col < 0 ? null : ((Vector) rows.elementAt(p)).elementAt(col);
			// Double.MAX_VALUE marks a hole. Null or a String such as "12" is a hole too.
			y.addElement(new Double(value instanceof Number ?
				((Number) value).doubleValue() : Double.MAX_VALUE));
		}
		data.addElement(y);
	}

	// Labels are cleared on every load, so removing the column drops the old labels.
	pointLabels = null;
	int labelCol = pointLabelsColumn == null ? -1 : names.indexOf(pointLabelsColumn);
	if (labelCol >= 0)
	{
		pointLabels = new String[numPoints];
		for (int p = 0; p < numPoints; p++)
		{
			Object value = ((Vector) rows.elementAt(p)).elementAt(labelCol);
			// SQL NULL gives an empty label.
			pointLabels[p] = value == null ? "" : value.toString();
		}
	}
};

/**
* Reads the data again and tells the observing views to reload.
*/
private void reload()
{
	loadData();
	// Fired only after loadData has replaced the data, so views read the new rows.
	fireChartDataEvent(new ChartDataModelUpdate(14, 0, 0));
};

/**
* Refresh the chart from the data object that fired the event.
*/
public void refreshChart(DBUpdateEvent event)
{
	reload();
};

/**
* Get the DataBindableObject this source reads from.
*/
public DataBindableObject getDataBindableObject()
{
	return dbObject;
};

public boolean getAllRows()
{
	return allRows;
};

/**
* Set whether all rows are read, ignoring the start and end points.
*/
public void setAllRows(boolean value)
{
	allRows = value;
	// Each setter reads the data again at once: setting start and end one after the other reads
	// twice.
	reload();
};

public int getEndPoint()
{
	return endPoint;
};

/**
* Set the last row read (counted from 0).
*/
public void setEndPoint(int value)
{
	endPoint = value;
	reload();
};

public String getPointLabelsColumn()
{
	return pointLabelsColumn;
};

/**
* Set the column whose values label the points; null for none.
*/
public void setPointLabelsColumn(String value)
{
	pointLabelsColumn = value;
	reload();
};

public String[] getSeriesColumns()
{
	return seriesColumns;
};

/**
* Set the columns charted as series, one series each.
*/
public void setSeriesColumns(String[] value)
{
	seriesColumns = value;
	reload();
};

public int getStartPoint()
{
	return startPoint;
};

/**
* Set the first row read (counted from 0).
*/
public void setStartPoint(int value)
{
	startPoint = value;
	reload();
};

//---------- Chartable -------------------------------------

public int getDataInterpretation()
{
	return ARRAY;
};

/**
 * Row 0 holds the point numbers; series s is row s + 1. An index out of range throws from
 * Vector.elementAt.
 */
public synchronized Object getDataItem(int row, int point)
{
	return ((Vector) data.elementAt(row)).elementAt(point);
};

public synchronized Vector getRow(int row)
{
	// Returns the internal vector, not a copy. Each load builds a new one, so an older reference
	// keeps the old values.
	return (Vector) data.elementAt(row);
};

public synchronized int getNumRows()
{
	return data.size();
};

public synchronized String[] getPointLabels()
{
	return pointLabels;
};

/**
* The series are named after their columns.
*/
public String getSeriesName(int series)
{
	// Series count from 0 over seriesColumns, while their data rows are offset by one.
	if (seriesColumns == null || series < 0 || series >= seriesColumns.length)
	{
		return null;
	}
	return seriesColumns[series];
};

public String getSeriesLabel(int series)
{
	return getSeriesName(series);
};

public String getName()
{
	return null;
};
};
