package jclass.chart;

import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

/**
* VectorDataSource provides data to the JClass Chart component
* in the most common two-dimensional array format.  Data can be
* interpreted as a single X series followed by any number of Y series,
* or as any number of X/Y series.  Or, by setting <B>autoX</B> to true, 
* X values can be obtained automatically from the position of 
* the data in the array.
* <P>With <B>dataInRows</B> set to true, VectorDataSource maps
* a chart row to a row in the array.  Much like this structure:
* <PRE>
*  double [][] data = { 
*	{ X1, X2, X3, ... }, // row0
*	{ Y11, Y12, Y13, ...}, // row1
*	{ Y21, Y22, Y23, ...}, // row2
*	{ Yn1, Yn2, Yn3, ...}  // rown 
*   }
* </PRE>
* When <B>dataInRows</B> is set to false, VectorDataSource reads 
* a column in the array as a chart row, like this: 
* <PRE>
*     double [][] data = { 
*	{ X1, Y11, Y21, ... }, // row0
*	{ X2, Y12, Y22, ... }, // row1
*	{ X3, Y13, Y23, ... }, // row2
*	{ Xn, Y1n, Y2n, ... }  // rown       
* }
* </PRE>
* <P>Using <B>dataInterpretation</B>, the data can be interpreted as one 
* row of X values followed by the Y series, or as pairs of X and Y rows.
*/
public class VectorDataSource extends ChartDataSupport implements EditableChartable, Serializable
{

    //----------------------------------------------------------------------
    // Member Data
    //----------------------------------------------------------------------
    int dataInterpretation = 0;    
    /**
     * Holes reach the chart as Double.MAX_VALUE; while holeValue is itself MAX_VALUE, no value is
     * remapped.
     */
    double holeValue = Double.MAX_VALUE;
    boolean dataInRows = true;        
    protected Vector pointLabels = new Vector();
    Vector seriesLabels = new Vector();
    Vector seriesNames = new Vector();
    double [][] data;
    boolean autoX = false;
    String name           = null;
    

    //--------------------------- Datasource string building code -----------------------------
    private static final String QUOTE = "'";
    private static final String NL = "\n";
    private static final String BLANK = " ";
    private static final String COMMENT = "#";
    
    private static final String  commentLine1 = COMMENT + " " + 
	JCChartBundle.string("jclass.chart.Key167") +  NL;
    private static final String commentLine2 = COMMENT + " " + 
	JCChartBundle.string("jclass.chart.Key168") +  NL;
    private static final String commentLine3 = COMMENT + " " + 
	JCChartBundle.string("jclass.chart.Key169") +  NL;
    private static final String commentLine4 = COMMENT + " " + 
	JCChartBundle.string("jclass.chart.Key170") +  NL;
    //----------------------- end helper code -------------------------------	
    
    
    /**
     * Creates a VectorDataSource with sample data.
     */
    public VectorDataSource()
    {                        
	// Sample layout: row 0 holds the X values and rows 1 to 4 hold four Y series of five points
	// each.
	double [][] defaultData = { 
	    { 0, 1, 2, 3, 4 }, // row0
	    { 20, 22, 19, 24, 25 }, // row1
	    { 8, 12, 10, 12, 15 }, // row2
	    { 10, 16, 17, 15, 23 }, // row3
	    { 16, 19, 15, 22, 18 }, // row4
	};
	data = defaultData;
	name  = new String(JCChartBundle.string("jclass.chart.Key165"));
	
	// initialize series names and labels
	String tempStr;
	// One pass per entry of row 0. With the 5x5 sample this yields five series names, five series
	// labels and five point labels, with entry 0 being the X row.
	for (int i = 0; i < data[0].length; i++)
	{  
	    
	    if (i != 0)
	    {
		tempStr  = new StringBuffer(String.valueOf(
		    JCChartBundle.string("jclass.chart.Key128"))).append(i).toString();
		seriesNames.addElement( tempStr);	    
		tempStr  = new StringBuffer(String.valueOf(
		    JCChartBundle.string("jclass.chart.Key127"))).append(i).toString();
		seriesLabels.addElement(tempStr);
	    }
	    else
	    {	
		tempStr  = new StringBuffer("X ").append(
		    JCChartBundle.string("jclass.chart.Key128")).toString();
		seriesNames.addElement(tempStr);
		tempStr  = new StringBuffer("X ").append(
		    JCChartBundle.string("jclass.chart.Key127")).toString();
		seriesLabels.addElement( tempStr);
	    }	    
	    tempStr = new StringBuffer(String.valueOf(JCChartBundle.string("jclass.chart.Key166"))
		).append(i).toString();
	    pointLabels.addElement(tempStr);
	}        
    }

    /**
     * Creates a VectorDataSource with a specified 2D array.
     * @param data Initial data to be used by this VectorDataSource.
     */
    public VectorDataSource(double[][] data)
    {
	// The array is kept by reference, so writes through setDataItem reach the caller's array.
	// Names and labels start empty.
	this.data = data;
    }

    /**
     * Create a VectorDataSource with a specified 2D array, and a 
     * specified interpretation of how the X-values should be interpreted. 
     * @param data Initial data to be used by this VectorDataSource.
     */
    public VectorDataSource(double[][] data, int dataInterpretation)
    {
	this(data);
	this.dataInterpretation = dataInterpretation;	
    }
    
    /**
     * Builds and formats a data source string that represents the data contained in this data source
     * 
     * @return properly formated data source string
     */
    protected String buildDataSourceString()
    {	
	// build data source string
	StringBuffer dataSourceStr = new StringBuffer();
	
	// Requires non-null data with at least one row; the column count is read from row 0 alone.
	int totalRows = data.length;
	int totalCols = data[0].length;
	
	// build the data source string based on data format
	if (getDataInterpretation() == 0)
	{
	    dataSourceStr.append(commentLine1);
	    dataSourceStr.append(commentLine2);
	    dataSourceStr.append(commentLine3);    
	    dataSourceStr.append(commentLine4);   

	    // most generic data source string 
	    dataSourceStr.append("ARRAY ");
	    if (getName() == null)
		dataSourceStr.append("\'\' ");
	    else
		dataSourceStr.append(QUOTE).append(getName()).append(QUOTE).append(BLANK);	    
	    // The header gives the Y series count (every row but the X row) and the point count; for
	    // the 5x5 sample that is "4 5".
	    dataSourceStr.append (totalRows - 1).append(BLANK).append(totalCols).
		append(BLANK).append(NL);

	    // point labels
	    String []pointLabels = getPointLabels(); 
	    for (int m=0; m < pointLabels.length; m++)
	    {  
		if (pointLabels[m]  == null)
		    dataSourceStr.append("\'\' ");	  
		else		
		    dataSourceStr.append(QUOTE).append(pointLabels[m]).append(QUOTE).append(BLANK);
	    }
	    dataSourceStr.append(NL);

	    // write out the data
	    for (int r = 0; r < totalRows; r++)
	    { 	
		Vector rowData = getRow(r);

		if (getSeriesLabel(r - 1)  == null)
		    dataSourceStr.append("\'\' ");
		else		
		    dataSourceStr.append(QUOTE).append(getSeriesLabel(r - 1)).append(QUOTE).append(BLANK);

		// create a real vector of data
		for (int c=0; c < totalCols; c++)
		{	   
		    // Values come from getRow, so a hole is written as Double.MAX_VALUE rather than as
		    // holeValue.
		    dataSourceStr.append(((Double)rowData.elementAt(c)).doubleValue()).append(BLANK);
		}
		dataSourceStr.append(NL);
	    }
	    dataSourceStr.append(NL);
	}	
	return dataSourceStr.toString();
    }
    
    
    // PUBLIC INTERFACE -------------------------------------------------------
    
    /**
     * Returns whether the data set uses automatic X values: x values 
     * are determined by their position in the data.  
     * @return <B>true</B> if the X values are determined by their position in the data.
     * @see #setAutoX
     */
    public boolean getAutoX()
    {
	return autoX;
    }

    /**
     * Returns whether the data set is in rows or columns.
     * @return True if the data is in rows; False if the data is in columns.
     * @see #setDataInRows
     */
    public boolean getDataInRows()
    {
	return dataInRows;
    }
 
    // Helper method for getting data in the correct row and column.
    Point getDataIndex(int row, int col)
    {
	// Returns array indices as (first, second). Chart row r, column c reads data[r][c] in row
	// layout and data[c][r] in column layout, after the autoX offset. For example, with autoX and
	// interpretation 0, chart row 2, column 3 reads data[1][3] or data[3][1].
	int r=0, c=0;
	
	// account for autoX
	int dataRow = (autoX) ? getXRowDataIndex(row) : row;
	    
	if (dataInRows)
	{
	    r = dataRow;
	    c = col;
	} 
	else 
	{
	    r = col;
	    c = dataRow;
	} 
	return new Point(r, c);
    }

    // see setDataInterpretation
    public int getDataInterpretation()
    {
	return dataInterpretation;
    }


    /**
     * Get the data value stored for the specified row and column of this 
     * ChartDataSource
     * @param row The row number that corresponds to a series.
     * @param col The column number that corresponds to a point.
     * @return A Double containing the data value stored at the specified position, 
     * or null if the value is undefined.
     * @see #setDataItem
     */
    public synchronized Object getDataItem(int row, int col)
    {
	if (data == null) // no data to return
	    return null; 

	Object data_item = null;
	
	// Any out-of-range index ends up in the catch, so a bad position gives null instead of
	// throwing.
	try
	{
	    // see if asking for X value
	    if (autoX && isXRow(row))
	    { 
		// return the column index as the X value
		data_item = new Double(col);
	    }
	    else
	    {
		Point dp = getDataIndex(row, col);
		double d = data[dp.x][dp.y];
		// This is the same hole remap as makeVector, so single items and whole rows agree.
		if (holeValue != Double.MAX_VALUE && d == holeValue)
		    d = Double.MAX_VALUE;
		data_item = new Double(d);
	    }	    
	}
	catch(Exception e)
	{
	    data_item = null;
	}	
	return data_item;
    }

    /**
     * Returns a value to use for a data hole
     * @see #setHoleValue
     */
    public double getHoleValue()
    {
	return holeValue;
    }

    // see setName
    public String getName()
    {
	return name;    
    }
    
    /**
     * Gets the number of rows (series) provided to the chart.
     * @return The number of rows.
     * @see #setData
     */
    public int getNumRows()
    {
	if (data == null)
	    return 0;
	
	if (dataInRows)
	{
	    // autoX adds generated X rows. Interpretation 0 adds one; interpretation 1 pairs each
	    // stored row with its own. So 4 stored rows give 5 or 8 chart rows.
	    if (autoX)
		return (dataInterpretation == 0 ) 
		    ? data.length + 1 : data.length * 2; 
	    else
		return data.length;
	}
	else
	{  
	    // In column layout each column is a series, so the longest row sets the count.
	    int dataMaxColumns = maxColumns();
	    if (autoX)
		return (dataInterpretation == 0 ) 
		    ? (dataMaxColumns + 1): (dataMaxColumns * 2); 
	    else 
		return dataMaxColumns;
	}
    }
    
    /**
     * Returns a copy of the point labels as an array.
     * @return The array for the point labels.
     */
    public String[] getPointLabels()
    {
	if (null == pointLabels)
	    return null;	
	
	// Convert to an array
	String[] labels = new String[pointLabels.size()];
	// Callers get a copy; changing the returned array leaves the stored labels alone.
	pointLabels.copyInto(labels); 
	return labels;
    }
    
    /**
     * Get all the data for a single series.
     * @param row The row number that corresponds to a series.
     * @return A Vector of data values (<B>Double</B> or null)
     * @see #getNumRows
     */
    public synchronized Vector getRow(int row)
    {
	if (data == null) // no data to return
	    return null; 

	Vector data_row = null;
	try
	{   
	    // asking for X values sequence
	    if (autoX && isXRow(row))
	    {                                            
		// Only row 0 is an X row here, so row / 2 is 0 and the count is the length of the first
		// series. Interpretation 1 generates one X per point of the paired series.
		if (dataInterpretation == 0 || dataInterpretation == 1)
		    data_row = makeXValues(dataInRows ? data[row / 2].length : data.length);
	    }
	    else
	    {
		// Converts the chart row to an array row, or in column layout to an array column collected
		// from every array row.
		int r = (autoX) ? getXRowDataIndex(row) : row ;
		
		// data is a set of X/Y pairs in rows ?
		if (dataInRows)
		    data_row = makeVector(data[r]);
		else // data is a set of X/Y pairs in a columns ?
		    data_row = makeVector(data, r);	       
	    } 
	}
	catch(Exception e)
	{
	    data_row = null;
	}
	return data_row;
    }

    /**
     * Returns the label associated with the specified series.
     * @param series The number of the series for which you wish to get a label.
     * @return The name as a <B>String</B>.
     * @see #setSeriesLabels
     */
    public String getSeriesLabel(int series)
    {
	String label = null;
	try
	{
	    // Indexed by chart series; in array data entry 0 belongs to the X row. An index past the
	    // end gives null.
	    label = (String)seriesLabels.elementAt(dataInterpretation == 0 ? series + 1 : series);
	}
	catch(Exception e)
	{
	    label = null;
	}
	return label; 
    }
    
    /**
     * Returns the name associated with the specified series.
     * @param series The number of the series for which you wish to get a name.
     * @return The name as a <B>String</B>.
     * @see #setSeriesNames
     */
    public String getSeriesName(int series)
    {
	String name = null;
	try
	{
	    name = (String)seriesNames.elementAt(dataInterpretation == 0 ? series + 1 : series);
	}
	catch(Exception e)
	{
	    name = null;
	}
	return name; 
    }
    
    // Factors in the automatic X values offset when obtaining from the chart
    int getXRowDataIndex(int chartRowIndex)
    {
	int index = chartRowIndex;
	
	if (!autoX)
	    return index;
	
	// Interpretation 0: chart row 0 is generated, so chart row 1 reads array row 0. Interpretation
	// 1: chart rows 4 and 5 both read array row 2. Other values pass through unchanged.
	if (dataInterpretation == 0)
	    index = chartRowIndex - 1;
	else if (dataInterpretation == 1)
	    index = chartRowIndex / 2;

	return index;
    }

    // check if the row is asking for automatically provided x values
    boolean isXRow(int row)
    {
	// Does not look at autoX; every caller checks autoX first.
	boolean isXRow = false;
	
	// first row, or every even row for X/Y pairs
	if (dataInterpretation == 0)
	{
	    if (row == 0)
		isXRow = true;
	}
	else if (dataInterpretation == 1)
	{         
	    if (row % 2 == 0) 					                    
		isXRow = true;
	}
	return isXRow;
    }

     // Helper function that makes a Vector object with elements of type Double 
     // given an array of double
    Vector makeVector(double [] values)
    {
	if (values == null)
	    return null;
	
	Vector data = new Vector();

	for (double d : values)
	{
	    // holeValue is compared with ==, so a NaN hole value never matches anything.
	    if (holeValue != Double.MAX_VALUE && d == holeValue)
	    {
		d = Double.MAX_VALUE;
	    }
	    data.addElement(new Double(d));
	}           
	return data;
    }

    // make Vector type of data from a column in array
    Vector makeVector(double[][] values, int column)
    {
	if (values == null)
	    return null;
	
	Vector data = new Vector();

	for (int r = 0; r < values.length; r++)
	{
	    // Every array row must reach this column, or ArrayIndexOutOfBoundsException propagates to
	    // the caller.
	    double d = values[r][column];
	    if (holeValue != Double.MAX_VALUE && d == holeValue)
	    {
		d = Double.MAX_VALUE;
	    }
	    data.addElement(new Double(d));
	}           
	return data;
    }
    
    Vector makeXValues(int rl)
    {
	Vector data = new Vector();  
	// Produces 0.0 up to rl - 1; an rl of 0 gives an empty vector.
	for (int i  = 0; i < rl; i++)
	{
	    data.addElement(new Double(i));
	}
	return data;

    }

    /**
     * Get the maximum number of columns of any row in the data array.
     */
    int maxColumns()
    {
	int max = 0;

	if (data == null)
	    return 0;

	for (int row = 0; row < data.length; row++)
	{
	    // An empty array gives 0.
	    if (data[row].length > max)
		max = data[row].length;  
	}	
	return max;
    } 
        
    /**
     * Sets whether to automatically generate X values: x values are
     * determined by their position in the data.
     * @param autoX True if automatic generation of X values is desired.
     * @see #getAutoX
     */
    public void setAutoX(boolean autoX)
    {
	// No event is fired when the value is unchanged. The same flag is used by setData,
	// setDataInRows and setHoleValue.
	if (this.autoX == autoX) // no change in state
	    return;
	
	this.autoX = autoX;
	updateChart( 16, 0, 0);
    }
    
    /**
    * Sets the data to use in this ChartDataModel.
    * @param data The 2D array of data to use in this ChartDataModel.
    */
    public void setData(double[][] data)
    {
	// Always fires, with no equality check. Labels and names are left as they were.
	this.data = data;
	updateChart( 16, 0, 0);	
    }

    /**
     * Sets the interpretation of the data in the set
     * @param dataInRows True if the data is in rows; False if the data is in columns.
     * @see #getDataInRows
     */
    public void setDataInRows(boolean dataInRows)
    {
	if (this.dataInRows == dataInRows)
	    return;

	this.dataInRows = dataInRows;
	updateChart(16, 0, 0);
    }    

    /**
    * Sets the interpretation of the data in the set regarding to the X 
    * values
    * @param dataInterpretation An int indicating the interpretation of the data.
    * Use one of the following: 
    * <DL COMPACT>
    * <LI><B>0</B> - The data is interpreted as
    * row 0 is the X values, row 1 is the first series, row 2 is the 
    * second series, etc...</LI>
    * <LI><B>1</B> - The data is interpreted in pairs of
    * X values and Y values.</LI>
    * </DL>
    *
    * @see #getDataInterpretation
    */
    public void setDataInterpretation(int dataInterpretation)
    { 
	if (this.dataInterpretation == dataInterpretation)
	    return;

	this.dataInterpretation = dataInterpretation;
	// Uses flag 15, unlike the other layout setters.
	updateChart( 15, 0, 0);
    }    

    /**
    * Sets the data value at the specified row and column of this ChartDataSource 
    * to the specified object. Used to update a data item from the chart.
    * @param row     The row part of the index for which the info will be set.
    * @param col     The column part of the index for which the info will be set.
    * @param newItem The data value to use at the specified position.
    * @return Returns false if the call failed.
    * @see #getDataItem
    */
    public synchronized boolean setDataItem(int row, int col, Object newItem)
    {
	if (data == null) // no data so get out
	    return false;
	
	boolean isSet = true; // assume we were successful
	try
	{
	    // Generated X values cannot be written; the call returns false but still fires the update
	    // below.
	    if (autoX && isXRow(row)) 
	    {
		isSet = false; // automatic X values can't be set
	    }
	    else
	    {
		Point dp = getDataIndex(row, col);
		// A null or non-Number item, or an out-of-range position, throws before the event and
		// returns false. Values are stored as given, with no hole translation.
		data[dp.x][dp.y] = ((Number)newItem).doubleValue();		    
	    }
	    updateChart(0, row, col);
	}
	catch(Exception e)
	{
	    isSet = false;
	}
	return isSet;
    }

    /**
     * Sets the hole value
     * @param value Value to interpret as a hole (i.e. thing not to draw).
     * @see #getHoleValue
     */
    public void setHoleValue(double value)
    {
	// Exact comparison; a NaN argument never equals the stored value, so it always fires.
	if (this.holeValue == value)
	    return;
	
	holeValue = value;
	updateChart(16, 0, 0);
    }
    
    // sets the name of this data source
    public void setName (String name)
    {
	// Fires even when the name is unchanged.
	this.name = name;
	updateChart(20, 0, 0);    
    }
    
    // sets the labels for the points
    public void setPointLabels(String [] labels)
    {
	// A null array throws NullPointerException, leaving the labels empty. Null entries are kept
	// and written as '' by buildDataSourceString.
	pointLabels = new Vector();
	
	for (String label: labels)
	    pointLabels.addElement(label);
	
	updateChart( 17, 0, 0);
    }
    
    /**
     * Sets the labels to use for each series in the set.
     * @param labels Array of labels.
     * @see #getSeriesLabel
     */
    public void setSeriesLabels(String labels[])
    {
	seriesLabels = new Vector();
	for (String l: labels)
	{
	    seriesLabels.addElement(l);
	}
	updateChart(19, 0, 0);
    }
    
    /**
     * Sets the names to use for each series in the VectorDataSource.
     * @param names Array of names.
     * @see #getSeriesName
     */
    public void setSeriesNames(String names[])
    {
	seriesNames = new Vector();
	for (String n: names)
	    seriesNames.addElement(n);
	
	updateChart(18, 0, 0);
    }
    
    protected void updateChart( int flags, int row, int column)
    {
	try
	{
	    // Listener exceptions are printed and swallowed, so no setter throws because of a
	    // listener.
	    fireChartDataEvent(new ChartDataModelUpdate( flags, row, column ));
	}
	catch(Exception e)
	{
	    e.printStackTrace(System.out);
	}
    }
}

/////////////////////////////// end class VectorDataSource
