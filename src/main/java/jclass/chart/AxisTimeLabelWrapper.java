package jclass.chart;

import java.util.Date;

/**
 * Holds the time label settings (time base, format, unit) for several axes as parallel arrays,
 * one slot for each axis radio name.
 */
public class AxisTimeLabelWrapper extends RadioAxisWrapper
{

    public Date[]       timebase;
    public String[]     timeformat;
    public boolean[]    timeformat_isdef;
    public long[]       timeunit;


    /**
     * One default slot for each axis radio name.
     */
    public AxisTimeLabelWrapper()
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
    }

    public AxisTimeLabelWrapper(int size)
    {
        this.setWrapperArraySize(size);
    }

    /**
     * Each string lists one value for each axis: the time bases in milliseconds, the formats
     * (empty for the default) and the unit names.
     */
    public AxisTimeLabelWrapper( String baser,
                                 String formatr,
                                 String unitr)
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
        this.setWrapperDateValues(timebase, new RadioSeries(baser));
        this.setWrapperStringIsDefValues(timeformat, timeformat_isdef, new RadioSeries(formatr));
        // Unit names map to values through the parallel arrays timeUnit_strings and
        // timeUnit_values, which must stay the same length and order.
        this.setWrapperLongEnumValues(timeunit, new RadioSeries(unitr),
                                      JCAxis.timeUnit_strings, JCAxis.timeUnit_values);
    }

    /**
     * A null time base leaves the axis's; a default format only sets the axis format back to
     * its default.
     */
    public void setPropertyValue(int a, JCAxis x)
    {
        x.setTimeBase(this.timebase[a]);
        if (this.timeformat_isdef[a])
        {
            x.setTimeFormatIsDefault(true);
        }
        else
        {
            x.setTimeFormat(this.timeformat[a]);
        }
        x.setTimeUnit(this.timeunit[a]);
    }

    /**
     * Replaces every array. Time bases start null, formats start empty and flagged default, and
     * units take the first of JCAxis.timeUnit_values.
     */
    public void setWrapperArraySize(int size)
    {
        this.timebase = new Date[size];
        this.timeformat = new String[size];
        this.timeformat_isdef = new boolean[size];
        this.timeunit = new long[size];
        for (int i=0; i<size; i++)
        {
            timeformat[i] = "";
            timeformat_isdef[i] = true;
            timeunit[i] = JCAxis.timeUnit_values[0];
        }
    }

    public void setWrapperValue(int a, JCAxis x)
    {
        this.timebase[a] = x.getTimeBase();
        this.timeformat_isdef[a] = x.getTimeFormatIsDefault();
        // A default format is stored as an empty string, so toString writes an empty value, which
        // the string constructor reads back as default.
        this.timeformat[a] = timeformat_isdef[a] ? "" : x.getTimeFormat();
        this.timeunit[a] = x.getTimeUnit();
    }

    /**
     * Three groups joined by commas in the constructor's order: bases, formats, units.
     */
    public String toString()
    {
        String s;

        s = "";
        s+=dateValuesToString(this.timebase);
        s+=",";
        s+=stringIsDefValuesToString(this.timeformat, this.timeformat_isdef);
        s+=",";
        s+=longEnumValuesToString(this.timeunit, JCAxis.timeUnit_strings, JCAxis.timeUnit_values);

        return s;
    }
}
