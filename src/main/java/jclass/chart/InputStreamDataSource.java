package jclass.chart;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.util.Vector;

import jclass.util.JCVector;

/**
 * Reads a whole chart data description from a stream once, at construction, and then serves the
 * parsed rows, series names and point labels. A value of Double.MAX_VALUE in a row marks a hole.
 */
public class InputStreamDataSource extends ChartDataSupport implements Chartable, Serializable
{ 
    /**
     * One entry per row. In array files these are the first (label) row and then each series. In
     * general files each series adds two rows.
     */
    private Vector data = new Vector();
    /**
     * 0 for "array" files and 1 for "general" files, set by init().
     */
    private int dataInterpretation;
    private String name = null;
    private Vector seriesNames = new Vector();
    /**
     * Set to null for general files that have no point label keyword, so getPointLabels() then
     * returns null.
     */
    private Vector pointLabels = new Vector();

    // The value the tokenizer treats as a hole
    //
    private double holeValue = Double.MAX_VALUE;

    // If isDebug, In the init() method, print 
    // all the read data to the console.
    //
    private boolean isDebug = false;

    // The quote character.
    //
    private final char QUOTE = '\'';

    // Tokenizer over the input stream
    //
    private StreamTokenizer tokenizer;

    // Errors
    //
    final static int PARSE_ERR_DATA_STYLE = 1;
    /**
     * Codes passed to displayErrorMessage(). Any other code prints nothing.
     */
    final static int PARSE_ERR_HOLE_OR_VALUE = 2;
    final static int PARSE_ERR_POINT_LABEL = 3;

    /**
     * Leaves the tokenizer unset, so a subclass using this must call ctor() itself before any data
     * is read.
     */
    protected InputStreamDataSource ()
    { 
    }

    public InputStreamDataSource (InputStream is) throws IOException
    { 
        ctor (is);
    }

    /**
     * Sets up the tokenizer and parses the whole stream. Any syntax error comes out as an
     * IOException.
     */
    protected void ctor (InputStream is) throws IOException
    { 
        tokenizer = new StreamTokenizer (is);

         tokenizer.commentChar ('#');
         tokenizer.quoteChar (QUOTE);
         tokenizer.slashSlashComments (false);
         tokenizer.slashStarComments (false);
         tokenizer.eolIsSignificant (false);
         // Keywords are matched in lower case only because of this. Quoted strings are not
         // lowered.
         tokenizer.lowerCaseMode (true);
         tokenizer.parseNumbers ();
         
         // Treating '+' as whitespace lets an explicit plus sign such as "+5" read as the number
         // 5.
         tokenizer.whitespaceChars ('+', '+');

         // READ IN THE DATA FROM THE STREAM
         //
         init();

         // The tokenizer is only needed while parsing. displayErrorMessage() must not be reached
         // after this point.
         tokenizer = null;
    }

    /**
     * Prints the line number, the reason and the offending token to standard error. It does not
     * throw; callers throw afterwards.
     */
    private void displayErrorMessage(int reason)
    {
         boolean shouldPrintToken = true;
         String reasonMessage = JCChartBundle.string("jclass.chart.Key34") + 
                                tokenizer.lineno() + ": ";

         switch (reason)
         {
             case PARSE_ERR_DATA_STYLE:
                reasonMessage += JCChartBundle.string("jclass.chart.Key24");
                break;
             case PARSE_ERR_HOLE_OR_VALUE:
                reasonMessage += JCChartBundle.string("jclass.chart.Key38");
                break;
             case PARSE_ERR_POINT_LABEL:
                reasonMessage += JCChartBundle.string("jclass.chart.Key37");
                break;
             default:
                return;
         }

         if (shouldPrintToken == true)
         {
           if (tokenizer.ttype == QUOTE)
             reasonMessage += "'" + tokenizer.sval + "'";
           else if (tokenizer.ttype == tokenizer.TT_WORD)
             reasonMessage += tokenizer.sval;
           else if (tokenizer.ttype == tokenizer.TT_NUMBER)
             reasonMessage += tokenizer.nval;
           else
             reasonMessage += tokenizer.toString();
        }
        System.err.println (reasonMessage);
    }

    public int getDataInterpretation()
    {
        return dataInterpretation;
    }

    /**
     * Indexes are not range-checked. A bad series or point index throws from Vector.elementAt.
     */
    public synchronized Object getDataItem (int seriesNo, int pointNo)
    {
        return (((Vector)data.elementAt(seriesNo)).elementAt(pointNo));
    }

    public String  getName()
      {
      return name;
      }

    /**
     * Reads one value. The word "hole" in any case, or a number equal to the hole value set in the
     * file, yields Double.MAX_VALUE. The tokenizer does not parse exponents, so "1.5e3" arrives as
     * 1.5 followed by the word "e3" and is rebuilt here as 1.5 * 10^3 = 1500.
     */
    private double getNextDouble() throws IOException
    {
       tokenizer.nextToken();
       if (tokenizer.ttype != StreamTokenizer.TT_NUMBER)
       {
           if (tokenizer.ttype == StreamTokenizer.TT_WORD &&
               tokenizer.sval.equalsIgnoreCase ("HOLE"))
              return Double.MAX_VALUE;
           else
           {
              displayErrorMessage (PARSE_ERR_HOLE_OR_VALUE);
              throw new IOException (JCChartBundle.string("jclass.chart.Key32") + 
                                     tokenizer);
           }
       }
       else
       {
           // A hole value that is itself Double.MAX_VALUE means no custom hole is set, so only the
           // "hole" keyword marks holes.
           if ((holeValue != Double.MAX_VALUE) && 
               (tokenizer.nval == holeValue))
              return Double.MAX_VALUE;

           double val = tokenizer.nval;
           // Looks one token ahead for an exponent. That token is pushed back when it is not one.
           tokenizer.nextToken();

           if ((tokenizer.ttype == StreamTokenizer.TT_WORD) &&
               ((tokenizer.sval != null) &&
                ((tokenizer.sval.charAt (0) == 'e') ||
                (tokenizer.sval.charAt (0) == 'E'))))
           {
               // "1.5e-3" splits as the word "e" and the number -3, because '-' is not a word
               // character.
               if (tokenizer.sval.length() == 1)
               {
                  // A lone 'e': the exponent follows as a separate
                  // number token.
                  //
                  tokenizer.nextToken();
                  if (tokenizer.ttype == StreamTokenizer.TT_NUMBER)
                  {
                      val = val * Math.pow (10, tokenizer.nval);
                  }
               }
               else
               {
                  // The exponent is part of the word, after the 'e'.
                  //
                  int exponent = Integer.valueOf(tokenizer.sval.substring(1)).intValue();
                  val = val * Math.pow (10, exponent);
               }
           }
           else
           {
               // No exponent follows; leave the token for the next read.
               //
               tokenizer.pushBack();
           }
           return val;          
       }
   }  // end getNextDouble()

    /**
     * For general data this is twice the number of series.
     */
    public int getNumRows()
    {
        // return the number of data rows in this DataSource. 
        //
           return data.size();
   }

   public String[] getPointLabels() 
   {
       // Null only for general files that have no point label keyword.
       if (pointLabels == null)
         return null;

       String[] tempArray = new String[pointLabels.size()];
       pointLabels.copyInto(tempArray); 

       return tempArray;
   }

   public synchronized Vector getRow(int seriesNo)
   {
        return (Vector)data.elementAt(seriesNo);
   }

   /**
    * Returns null for any index with no stored name, as does getSeriesName().
    */
   public String  getSeriesLabel(int series)
   {
       String temp;

       try
       { temp = (String)seriesNames.elementAt(series);}
       catch (Exception e)
       { temp = null; }

       return temp;
    }

    public String getSeriesName(int series)
   {
       String temp;

       try
       { temp = (String)seriesNames.elementAt(series);}
       catch (Exception e)
       { temp = null; }

       return temp;
    }

   /**
    * Expects, in order: an optional "debug", then "array" or "general", an optional quoted name,
    * the series count, the point count, an optional "t", and an optional "hole <value>". Then the
    * rows follow.
    */
   private synchronized void init() throws IOException
   {
        boolean parseFailed = false;
        isDebug = false;

        // Initial token should be data style - general or array. 
        //
        if (tokenizer.nextToken() != tokenizer.TT_WORD) 
        { parseFailed = true; }
        else
        {
           if (tokenizer.sval.equals("debug"))
           {
             isDebug = true;
             if (tokenizer.nextToken() != tokenizer.TT_WORD)
               parseFailed = true;
           }
       }

        // If a non-word token set parseFailed, the condition stops here, before sval is read.
        if ((parseFailed) || 
            ((!tokenizer.sval.equals("array")) && 
            (!tokenizer.sval.equals("general"))))
        {
           displayErrorMessage (PARSE_ERR_DATA_STYLE);
           throw new IOException(JCChartBundle.string("jclass.chart.Key23"));
        }
        else
        {
           // 0 = array data, 1 = general data
           if (tokenizer.sval.equals("array"))
             dataInterpretation = 0;
           else if (tokenizer.sval.equals("general"))
             dataInterpretation = 1;
        }
 
        // Now we look to see if we have a name for the entire data stream.
        // We could either have a quoted string, or the defn of number of 
        // series. Since tokenizer.quoteChar() has been set to the normal
        // string quoting char, we'll get a quoted string here.
        //
        if ((tokenizer.nextToken() == QUOTE))
          name = new String(tokenizer.sval);
        else
          tokenizer.pushBack();

        // Grab the number of series.  The tokenizer reads in whitespace
        // delimited chunks.  If the string is quoted,
        // the whole sting inside the quotes is read into sval
        //
        int numSeries = (int)getNextDouble();

        // Grab the number of points.
        //
        int numPoints = (int)getNextDouble();

        // An optional 't' tells that point labels are used.
        //
        boolean pointLabelsUsed = false;
        // Each optional item is tested by reading one token and pushing it back when it does not
        // match, so the next read sees it again.
        if ((tokenizer.nextToken() == tokenizer.TT_WORD) &&
            (tokenizer.sval.equals("t")))
          pointLabelsUsed = true;
        else
          tokenizer.pushBack();

        if (isDebug)
          System.out.println(JCChartBundle.string("jclass.chart.Key124") + 
          ((dataInterpretation == 0) ? "ARRAY" : "GENERAL") + 
          JCChartBundle.string("jclass.chart.Key0") + numSeries +
          JCChartBundle.string("jclass.chart.Key2") + numPoints +
          JCChartBundle.string("jclass.chart.Key1") + (pointLabelsUsed ? 
          JCChartBundle.string("jclass.chart.Key84") : 
          JCChartBundle.string("jclass.chart.Key85")) + " " + 
          JCChartBundle.string("jclass.chart.Key137"));

        // Here, we check for an optional keyword, followed 
        // by a number - "hole".
        //
        if ((tokenizer.nextToken() == tokenizer.TT_WORD) &&
            (tokenizer.sval.equals ("hole")))
        {
            // The hole value is read through getNextDouble(), so "hole hole" leaves it at
            // Double.MAX_VALUE, which means no custom hole.
            holeValue = getNextDouble();
            if (isDebug)
              System.out.println ( JCChartBundle.string("jclass.chart.Key43") + holeValue);
        }
        else
            // Don't need this token - there's no keyword.
            //
            tokenizer.pushBack();

        switch (dataInterpretation)
        {
            case 0:
                readArrayData (numSeries, numPoints, pointLabelsUsed);
                break;
            case 1:
                readGeneralData (numSeries, numPoints, pointLabelsUsed);
                break;
        }
    } // init ()

    // This function reads in the datafile when it is in 
    // the following format:
    // array ['name']
    // <number of series> <number of points> [t]
    // [hole <holevalue>]
    // followed by the labels and values of the first row and of each series.
    //
    private void readArrayData (int numSeries, 
                                int numPoints, 
                                boolean pointLabelsUsed) throws IOException
    {
       // Both layouts hold numSeries + 1 rows. Row 0 is the first (label) row, and its label is
       // dropped at the end.
       Vector comeFromHere;
       int i, j;

       if (pointLabelsUsed)
       {
           // If the data source has point labels, the series labels are
           // first, and all the point labels for each point are at the
           // beginning of each point's list of doubles.
           //
           comeFromHere = new Vector();
    
           // Read in series labels.
           //
           for (i = 0; i < numSeries + 1; i++)
           {
                if (tokenizer.nextToken() != QUOTE)
                {
                    tokenizer.pushBack();
                    break;
                }
                else
                {
                   seriesNames.addElement (new String(tokenizer.sval));
                   if (isDebug)
                     System.out.println(JCChartBundle.string("jclass.chart.Key128") + 
                     i + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                     tokenizer.sval);
                }
          }

          // Read in point labels, and data.
          //
          for (j = 0; j < numPoints; j++)
          {
              // Read in the point label.
              //
              if (tokenizer.nextToken() != QUOTE)
              {
                 // An empty placeholder keeps pointLabels aligned with point indexes when a label
                 // is missing.
                 pointLabels.addElement ("");
                 tokenizer.pushBack();
              }
              else
              {
                 pointLabels.addElement (new String(tokenizer.sval));
                 if (isDebug)
                   System.out.println(JCChartBundle.string("jclass.chart.Key120") +
                   j + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                   tokenizer.sval);
              }

              {
                  for (i = 0; i < numSeries + 1; i++)
                  {
                      Double value = new Double(getNextDouble());
                      // Each row vector is created on the first point. With zero points none
                      // exist, and the padding loop below supplies empty rows.
                      if (j == 0)
                          comeFromHere.addElement (new Vector());
                      ((Vector)comeFromHere.elementAt(i)).addElement (value);
                      if (isDebug)
                          System.out.println(JCChartBundle.string("jclass.chart.Key145") + 
                          i + " " + JCChartBundle.string("jclass.chart.Key18") + " " + 
                          j + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                          value);
                  }
              }
         }

          // Set up the entire data fabric, including # of series & # points each series.
          //
          for (i = 0; i < numSeries + 1; i++)
          {
              // Pads up to numSeries + 1 rows, so the row count does not depend on numPoints.
              Vector column = (i < comeFromHere.size()) ? 
                 (Vector)comeFromHere.elementAt(i) : new Vector();
              Double[] values = new Double[column.size()];
              column.copyInto(values);
              JCVector cv = new JCVector(values);

              data.addElement (cv);
          }

        } // pointLabelsUsed

        else 
        {  
            // Point labels first, then each series.
            //
            double d;

            // Read in point labels, if any.
            //
            for (j = 0; j < numPoints; j++)
            {
                // With no "t", point labels are optional with no placeholder. Once a label is
                // missing, later labels shift to lower indexes.
                if (tokenizer.nextToken() != QUOTE)
                    tokenizer.pushBack();
                else
                {
                   pointLabels.addElement (new String(tokenizer.sval)); 
                   if (isDebug)
                     System.out.println(JCChartBundle.string("jclass.chart.Key120") + 
                     j + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                     tokenizer.sval);
                }
            }

            // Read in data.
            //
            for (i = 0; i < numSeries + 1; i++)
            {
                // Read in a series label, if any
                //
                if (tokenizer.nextToken() != QUOTE)
                {
                   // An empty name keeps seriesNames aligned with rows, so the removal of index 0
                   // below drops the first row's label.
                   seriesNames.addElement ("");
                   tokenizer.pushBack();
                }
               else
               {
                   seriesNames.addElement (new String(tokenizer.sval));
                   if (isDebug)
                     System.out.println(JCChartBundle.string("jclass.chart.Key128") + 
                     i + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                     tokenizer.sval);
               }
   
               // Read in data points for the current series
               //
               Vector seriesToAdd = new Vector();
               for (j = 0; j < numPoints; j++)
               {
                   if (isDebug)
                   {
                       d = getNextDouble();
                       System.out.println(JCChartBundle.string("jclass.chart.Key145") + 
                       i + " " + JCChartBundle.string("jclass.chart.Key18") + " " + 
                       j + " " + JCChartBundle.string("jclass.chart.Key84") + " " + d);
                       seriesToAdd.addElement (new Double(d));
                   }
                   else
                   {
                      seriesToAdd.addElement (new Double(getNextDouble()));
                   }
               }   // data points for the current series.

                data.addElement (seriesToAdd);

           } // for each series.
        }

        // Drop the label of the first row.
        //
        if (seriesNames.size() > 0)
           seriesNames.removeElementAt(0);

   } // readArrayData style of files.


    // This function reads in the datafile w/format:
    // general ['name']
    // <number of series> <number of points> [t]
    // [hole <hole-value-double>]
    // [<point label keyword> <point label 1> ... <point label n>]
    // then for each series:
    // [<series label>] <number of values> <values of two rows>
    // With 't' the values of the two rows alternate; otherwise the whole
    // first row comes before the second.
    //
    private void readGeneralData (int numSeries, 
                                  int numPoints, 
                                  boolean pointLabelsUsed) throws IOException
    {
        // Point labels for the points are optional, and must always be done over ALL points
        // for all series.
        //
        if ((tokenizer.nextToken() == tokenizer.TT_WORD) &&
            (tokenizer.sval.equalsIgnoreCase (JCChartBundle.string("jclass.chart.Key100"))))
        {
            int i;
            for (i = 0; i < numPoints; i++)
            {
                if (tokenizer.nextToken() == QUOTE)
                {
                    // Unlike the array layout, every point label here is required. A non-quoted
                    // token is an error.
                    pointLabels.addElement(tokenizer.sval);
                    if (isDebug)
                      System.out.println(JCChartBundle.string("jclass.chart.Key120") + 
                      i + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                      tokenizer.sval);
                }
                else
                {
                    displayErrorMessage (PARSE_ERR_POINT_LABEL);
                    throw new IOException(JCChartBundle.string("jclass.chart.Key33") + 
                                          tokenizer);
                }
           }
       }  
        else
        {
            // With no keyword, the point labels become null instead of empty, and the token is
            // returned for the series data.
            pointLabels = null;
            tokenizer.pushBack();
        }

        // Read in two rows of values for each series.
        //
        if (pointLabelsUsed)
        {
           int j;
           // With "t", the values come in pairs, one for each of the two rows of the series. "3 1
           // 2 3 4 5 6" gives rows 1 3 5 and 2 4 6.
           for (int i = 0; i < numSeries; i++)
           {
              // get a new series label for new series.
              //
              if (tokenizer.nextToken() == QUOTE)
              {
                 seriesNames.addElement (new String(tokenizer.sval));
                 if (isDebug)
                   System.out.println(JCChartBundle.string("jclass.chart.Key128") + 
                   i + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                   tokenizer.sval);
              }
              else
                 tokenizer.pushBack();

              // Number of values in each row of this series.

              int numValuesInArray = (int)getNextDouble();
              if (isDebug)
                 System.out.println(JCChartBundle.string("jclass.chart.Key117") + 
                 numValuesInArray);

              // Both rows are added for each series, even when it has zero values, so there are
              // always two rows per series.
              Vector highRow = new Vector();
              Vector lowRow = new Vector();

              // Grab the numbers in twos, one for each row.
              //
              for (j = 0; j < numValuesInArray; j++)
              {
                    Double high = new Double(getNextDouble());
                    Double low = new Double(getNextDouble());
                    highRow.addElement (high);
                    lowRow.addElement (low);
                    if (isDebug)
                    {
                       System.out.println(JCChartBundle.string("jclass.chart.Key150") + 
                                          i + " " + JCChartBundle.string("jclass.chart.Key18") + 
                                          " " + j + " " + 
                                          JCChartBundle.string("jclass.chart.Key84") + " " + 
                                          high);
                       System.out.println(JCChartBundle.string("jclass.chart.Key152") + 
                                          i + " " + JCChartBundle.string("jclass.chart.Key18") + 
                                          " " + j + " " + 
                                          JCChartBundle.string("jclass.chart.Key84") + " " + 
                                          low);
                    }
             }

             Double[] highVals = new Double[highRow.size()];
             highRow.copyInto(highVals);
             Double[] lowVals = new Double[lowRow.size()];
             lowRow.copyInto(lowVals);

             JCVector newSeries = new JCVector(highVals);
             data.addElement (newSeries);
             newSeries = new JCVector(lowVals);
             data.addElement (newSeries);
         }

        }  // pointLabelsUsed

      else
      {   
          // Rows one after the other.
          //
          double v;

          for (int i = 0; i < numSeries; i++)
          {
              // get a new series label for new series.
              //
              if (tokenizer.nextToken() == QUOTE)
              {
                 seriesNames.addElement (new String(tokenizer.sval));
                 if (isDebug)
                   System.out.println(JCChartBundle.string("jclass.chart.Key128") + 
                     i + " " + JCChartBundle.string("jclass.chart.Key84") + " " + 
                     tokenizer.sval);
              }
              else
                 tokenizer.pushBack();
              
              // Number of values in each row of this series.

              int numValuesInArray = (int)getNextDouble();
              if (isDebug)
                 System.out.println(JCChartBundle.string("jclass.chart.Key117") + 
                 numValuesInArray);

              // Read in the two rows, the whole first one before the second.
              //
              Vector cACopy;
              // Without "t", the whole first row is read and then the second. "3 1 2 3 4 5 6"
              // gives rows 1 2 3 and 4 5 6.
              for (int z = 0; z < 2; z++)
              {   
                  cACopy = new Vector();
                  for (int y = 0; y < numValuesInArray; y++)
                  {
                         if (isDebug)
                         {
                             v = getNextDouble();
                             if (z == 0)
                                 System.out.println(JCChartBundle.string("jclass.chart.Key149") + 
                                                    y + " " + JCChartBundle.string("jclass.chart.Key84") + 
                                                    " " + v);
                             else
                                 System.out.println(JCChartBundle.string("jclass.chart.Key151") + 
                                                    y + " " + JCChartBundle.string("jclass.chart.Key84") + 
                                                    " " + v);
                             cACopy.addElement (new Double(v));
                         }
                         else
                         {
                             cACopy.addElement (new Double(getNextDouble()));
                         }
                    }
                    data.addElement (cACopy);
             }
         }
      }   // no point labels
    }

}  // end of InputStreamDataSource class
