package jclass.chart.customizer.swing;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Vector;

import jclass.chart.Chartable;

/**
 * Reads a grid of numbers from a stream. Each line that yields at least one number becomes one
 * series, and shorter series are padded with trailing zeros to the longest length.
 */
public class GridInputStreamDataSource
    implements Chartable
{
    private Vector data = new Vector();
    private StreamTokenizer tokenizer;
    private String name = null;
    private Vector seriesNames = new Vector();
    private Vector pointLabels = new Vector();
    
    /**
     * Lets subclasses build the object first and call ctor themselves with their own stream.
     */
    protected GridInputStreamDataSource()
    {
    }
    
    public GridInputStreamDataSource(InputStream in)
        throws IOException
    {
        ctor(in);
    }
    
    protected void ctor(InputStream in)
        throws IOException
    {
        InputStreamReader reader = new InputStreamReader(in);

        // The tokenizer lives only while reading. The stream is not closed here, so the caller
        // keeps ownership of it.
        tokenizer = new StreamTokenizer(reader);
        // A '#' starts a comment that runs to the end of the line.
        tokenizer.commentChar('#');
        tokenizer.slashSlashComments(false);
        tokenizer.slashStarComments(false);
        // Words come back in lower case, so series names are stored lower-cased.
        tokenizer.lowerCaseMode(true);
        tokenizer.parseNumbers();
        // Treating '+' as whitespace lets a value like "+3" parse as 3.
        tokenizer.whitespaceChars('+', '+');
        // End of line must be a token because it is what ends one series and starts the next.
        tokenizer.eolIsSignificant(true);
        init();
        // Clearing the tokenizer drops the reader reference once init has consumed the stream.
        tokenizer = null;
    }

    /**
     Get the 2-dimensional array of data that this DataSource represents.
     */
    public Vector getData()
    {
        return data;
    }
    
    /**
     Return the type of data this data source represents.
     @return 0
     */
    public int getDataInterpretation()
    {
        return 0;
    }
    
    /**
     Get a specific item in the data. This is in floating precision due to use 
     of Number which only has extraction methods that return floating precision
     values, such as <b>double</b>s. 
     <br>
     If either index number is out of range, this method will return null.
     @param series The series index.
     @param point The data item index within the series.
     */
    public synchronized Object getDataItem(int series, int point)
    {
        Object o = null;
        
        // Checking against the first row's length is valid for every row because all rows are
        // padded to the same length.
        if (series < getNumRows() && point < getNumColumns())
            o = getRow(series).elementAt(point);
        return o;
    }
    
    /**
     Get the data specifies name. Not available for this class.
     */
    public String getName()
    {
        return name;
    }
    
    /**
     Get the number of data items in the series with the most number of points.
     */
    public int getNumColumns()
    {
        // With no rows, getRow(0) returns null and the count is 0.
        Vector vec = getRow(0);
        int n = 0;
        if (vec != null)
            n = vec.size();
        return n;
    }
    
    /**
     Get the number of series of data.
     */
    public int getNumRows()
    {
        return getData().size();
    }
    
    /**
     Get the x-axis point labels in the same order as the data series.
     If the length of this array is zero, it will be ignored.
     @return null if no point lables are specified.
     */
    public String[] getPointLabels()
    {
        String[] strArray = null;
        
        // Nothing in this class adds point labels, so in practice this returns an empty array,
        // which callers ignore.
        if (pointLabels == null)
            return null;
        
        strArray = new String[pointLabels.size()];
        pointLabels.copyInto(strArray);
        return strArray;
    }
    
    /**
     Get a specific row from the array.
     @param series The series index.
     @return The vector for the series index specified.
     */
    public synchronized Vector getRow(int series)
    {
        Vector o = null;
        
        if (series < getNumRows())
            o = (Vector)getData().elementAt(series);
        return o;
    }
    
    /**
     Get the label for an individual series.
     @param series The series number to get the label for.
     @return The series' label or null if none has been set for this series.
     */
    public String getSeriesLabel(int series)
    {
        String s = null;

        // An out-of-range index makes elementAt throw, and that is mapped to null.
        try
        {
           s = (String)seriesNames.elementAt(series);
        }
        catch (Exception e)
        {
            s = null;
        }

        return s;
    }

    /**
     Get the name for an individual series.
     @param series The series number to get the label for.
     @return The series' name or null if none has been set for this series.
     */    
    public String getSeriesName(int series)
    {
        String s = null;
        try
        {
            // Same lookup as getSeriesLabel: both read seriesNames, and an out-of-range index
            // gives null.
            s = (String)seriesNames.elementAt(series);
        }
        catch (Exception e)
        {
            s = null;
        }
        
        return s;
    }

    /**
     Read the data on the stream and store it for use by a ChartDataView.
     */
    public synchronized void init()
        throws IOException
    {
        readArrayData();
    }

    /**
     Read the data from an array layout from an input stream.
     Each line in the stream represents a series.
     The numbers as separated by whitespace.
     Every valid token sequence is added to the data.
     */
    private void readArrayData()
        throws IOException
    {
        Object o = null;
        int token;
        int maxLength = 0;
        
        int index = 0; // number of series read
        // Each pass of the outer loop consumes the tokens of one line, up to the end-of-line or
        // end-of-stream token.
        while ((token = tokenizer.nextToken()) != StreamTokenizer.TT_EOF)
        {
            Vector theData = new Vector();
            String seriesName = "";
            do
            {
                if (token == StreamTokenizer.TT_WORD)
                {
                    // A word on the line names the series stored for that line; a line without
                    // a word gets an empty name.
                    seriesName = new String(tokenizer.sval); 
                }
                else
                {
                    if (token == StreamTokenizer.TT_NUMBER)
                    {
                        theData.addElement(new Double(tokenizer.nval));                    
                    }
                }
                token = tokenizer.nextToken(); // could be a number, an eol or the end of the stream.
            }
            while (token != StreamTokenizer.TT_EOL && token != StreamTokenizer.TT_EOF);
            
            int val = theData.size();
            // Lines without numbers add no series. index counts only the series actually stored.
            if (val > 0)
            {
                data.addElement(theData);
                seriesNames.addElement(seriesName);
                index++;
                maxLength = Math.max(val, maxLength);
            }
            
            // Normalize the lengths to match the long string
            for (int i = 0; i < data.size(); i++)
            {
                Vector v = (Vector)data.elementAt(i);
                int len = v.size();
                int padLeft = maxLength - len;
                // nPad starts at the row's current length, so exactly maxLength - len zeros are
                // appended.
                for (int nPad = maxLength - padLeft; nPad < maxLength; nPad++)
                {
                    v.addElement(new Double(0.0));
                }
            }
        }
    }
}
