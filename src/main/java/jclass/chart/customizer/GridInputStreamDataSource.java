package jclass.chart.customizer;

import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.util.Vector;

import jclass.chart.Chartable;

/**
 *  This class allows a grid of data to be input to
 *  a JCChart from an InputStream. The format of the InputStream 
 *  is a series of rows of double values.  Each new line is treated as the 
 *  beginning of a new row.
 */
public class GridInputStreamDataSource implements Chartable {

/** Used for reading text chart data files 
 */
    private StreamTokenizer tokenizer;

/** Essentially chart data
 */
    private Vector data = new Vector();

/** String name of this named chartable object
 */
    private String name = null;

/** Series name label assets 
 */
    private Vector seriesNames = new Vector();

/** Point label assets 
 */
    private Vector pointLabels = new Vector();

    protected GridInputStreamDataSource() {
    }

    public GridInputStreamDataSource(InputStream in) throws IOException {
      ctor(in);
    }

    protected void ctor(InputStream in) throws IOException {
        tokenizer = new StreamTokenizer(in);
        // '#' starts a comment that runs to the end of the line.
        tokenizer.commentChar('#');

        // Don't parse C++ style comments
        tokenizer.slashSlashComments(false);
        tokenizer.slashStarComments(false);

        // Convert case to lower case
        tokenizer.lowerCaseMode(true);

        // Parse numbers
        tokenizer.parseNumbers();

        // treat plus signs as whitespace
        tokenizer.whitespaceChars('+','+');

        // New lines are significant
        tokenizer.eolIsSignificant(true);

        init();

	// data has been read in, so...
	tokenizer = null;
    }

/**
 *  Fetches the <code> Vector </code> of data points 
 *
 * @returns <code> Vector </code> of data contained by this dataview.
 *          The <code> data </code> of this grid is an arbitrary 
 *          <code> Object </code> or class
 *          and is not intended to be limited to the <code> double </code>
 *          values allowed by the <code> Chartable </code> interface
 *
 * @see jclass.chart.Chartable
 *
 */
    public Vector getData() { return data; }

/**
 *  Indicates the interpretation of the actual data retrieval values 
 *  returned by getDataItem. Currently data is used 
 *  only in an unscaled fashion
 *
 * @returns      0 - raw values returned by getDataItem
 */
    public int getDataInterpretation() { return 0; }

/**
 *  Fetches the data point at <code> (row,column) </code> 
 *  of the data table series 
 *
 * @returns <code> Object </code> at (row,column) in the grid,
 *          or null if out of range
 */
    public synchronized Object getDataItem(int row, int column) {
	Object d=null;

	// Negative indexes are not checked, so they make elementAt throw; column bounds come from row
	// 0, which is valid because every row is padded to the same width.
	if (row < getNumRows() && column < getNumColumns()) {
	    Vector r = (Vector)getRow(row);
	    d = r.elementAt(column);
        }

        return(d);
    }

    public String getName() {
	return this.name;
    }

    public int getNumColumns() {

        int cols = 0;

        // Columns come from the first row; an empty grid has 0 columns.
        Vector v = getRow(0);

	if (v != null)
            cols = v.size();

        return(cols);
    }

    public int getNumRows() {
        return(getData().size());
    }
/**
 *  Fetches the point labels ( one for each stack ) 
 *
 * @returns Array of <code>String</code> objects or null
 *
 */
    public String[] getPointLabels()
    {
	// Never true here because the field starts as an empty Vector, so this returns an empty array.
	if (pointLabels == null)
	    return null;
	String[] result = new String[pointLabels.size()];
	pointLabels.copyInto(result);

        return result;
    }

    public synchronized Vector getRow(int row) {
	Vector v = null;

	if (row < getNumRows())
	    v = (Vector)getData().elementAt(row);

	return v;
    }

    /**
     * Returns null for any index outside seriesNames instead of throwing.
     */
    public String getSeriesLabel(int s) {
	String name=null;

        try {
	    name = (String)seriesNames.elementAt(s);
        } catch (Exception e) {
	    name = null;
        }

        return(name);
    }

    public String getSeriesName(int s) {
	String name=null;

        try  {
	    name = (String)seriesNames.elementAt(s);
        } catch (Exception e) {
	    name = null;
        }

        return(name);
    }

    public synchronized void init() throws IOException {
        this.readArrayData();
    }

/**
 * Reads the rows of values from the stream, padding shorter rows with zeroes
 */
    private void readArrayData() throws IOException {
        int t, arraySize = 0, i, row = 0;
        int numPoints = 0;
        Vector values = null;

        // Reads one line per outer pass; lines with no numbers add no row.
        while ((t = tokenizer.nextToken()) != StreamTokenizer.TT_EOF) {
	    values = new Vector();
	    String seriesName = "";

        do {
        	if (t == StreamTokenizer.TT_WORD) {
            	    // A word on the line names the series stored for that line; a line without
            	    // a word gets an empty name.
            	    seriesName = new String(tokenizer.sval);

	        } else {
		    if (t == StreamTokenizer.TT_NUMBER) { 
               	        values.addElement(new Double(tokenizer.nval));
		    }
                }

        } while ((t = tokenizer.nextToken()) != StreamTokenizer.TT_EOL
                 && t != StreamTokenizer.TT_EOF);

	    if ((numPoints = values.size()) > 0) {
               data.addElement(values);
               seriesNames.addElement(seriesName);
               row++;
               arraySize = Math.max(numPoints, arraySize);
           }

	   // pad with zeroes
           for (int r=0; r < data.size(); r++) {
	       Vector v = (Vector)data.elementAt(r);
	       int diff = arraySize - v.size();
	       for (i = arraySize-diff; i<arraySize; i++) {
	           v.addElement(new Double(0.0));
	       }
	   }

        }

    }

}
