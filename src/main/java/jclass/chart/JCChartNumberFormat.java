/*
 * Reformats numeric tokens in text using a locale NumberFormat. localize applies the parent
 * region's grouping setting and, for an axis, its precision. It then returns the input unchanged
 * on a Microsoft VM or when the region turns localization off; otherwise it runs parse and
 * restores the saved precision. Each instance starts with the static defaultFormatter until
 * setNumberFormatterLocale replaces it, so the settings made here change a formatter shared by all
 * such instances.
 */
package jclass.chart;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * JCChartNumberFormat
 * @undocumented
 */
public class JCChartNumberFormat
{
    private static final NumberFormat defaultFormatter = NumberFormat.getInstance(Locale.getDefault());
    private NumberFormat formatter = null;
    private ChartRegion parentRegion = null;

    private static final int MAX_COUNT = 19;

    public JCChartNumberFormat(ChartRegion parentRegion)
    {
	this.parentRegion = parentRegion;
	this.formatter = defaultFormatter;
    }

    public String localize(String input)
    {
        String output = null;
        // Saved so that the axis precision applies only during this call.
        int previousNumberOfDigitsAllowed = formatter.getMaximumFractionDigits();
	boolean isMicrosoft = System.getProperty("java.vendor").indexOf("Microsoft") >= 0;

	formatter.setGroupingUsed(parentRegion.getGroupingUsed());

        if(parentRegion instanceof JCAxis)
	{
	    formatter.setMaximumFractionDigits(((JCAxis)parentRegion).getPrecision());
	}

	if(isMicrosoft || !parentRegion.getNumberLocalization())
	    output = input;
	else
	    output = parse(input);

        formatter.setMaximumFractionDigits(previousNumberOfDigitsAllowed);

        return output;
    }


    private String parse(String input)
    {
        String input1 = new String();
        String output = new String();
        int prevMaxDigits = 0;
        int maxDigits = 0;
        Double value = null;
        String delim = " \t\n\r[]()" ;
        // Delimiters are returned as tokens and copied unchanged, so "[1.5]" yields "[", the
        // reformatted number, then "]".
        StringTokenizer st = new StringTokenizer(input, delim, true);
        while (st.hasMoreTokens())
        {
            input1 = st.nextToken();

            if(delim.indexOf(input1) >= 0)
	    {
                output += input1;
	    }
            else
            {
                try
                {
                    value = Double.valueOf(input1);
                }
                catch(NumberFormatException nfe)
                {
                    output += input1;
                    continue;
                }

                // raise the precision until a non-zero value no longer formats as zero
                boolean hasMoreDigitsThanAllowed = false;
                maxDigits = formatter.getMaximumFractionDigits();
                prevMaxDigits = maxDigits;
                String str = formatter.format(value);
		// For a non-zero value that formats as zero, one fraction digit is added per pass: with 3
		// digits, 0.0004 gives "0", and 4 digits give "0.0004". Reaching 19 digits stops the loop
		// and keeps the token's original text; an exact zero keeps "0" or "-0".
		while (str.compareTo("-0") == 0 || str.compareTo("0") == 0)
		{
		    if(value.doubleValue() != 0.0)
		    {
			if(formatter.getMaximumFractionDigits() <= MAX_COUNT)
			    maxDigits = formatter.getMaximumFractionDigits() + 1;
			else
			    maxDigits = MAX_COUNT;
			formatter.setMaximumFractionDigits(maxDigits);
			if(maxDigits == MAX_COUNT)
			{
			    hasMoreDigitsThanAllowed = true;
			    break;
			}
			str = formatter.format(value);
		    }
		    else
		    {
			break;
		    }
		}
		if(!hasMoreDigitsThanAllowed)
		{
		    output += str;
		}
		else
		{
		    output += input1;
		}
            	formatter.setMaximumFractionDigits(prevMaxDigits);
            }
        }
        return output;
    }

    public void setNumberFormatterLocale(Locale locale)
    {
	this.formatter = NumberFormat.getInstance(locale);
    }
}
