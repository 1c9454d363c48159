/*
 * Static helpers that choose, snap, step and print time values for a chart axis, with times as
 * java.util.Date and increments in milliseconds. niceInc and getDefaultTimeFormat turn a raw
 * increment into a tick step and a format string. roundTime snaps a date to a step boundary, and
 * addToUnit moves it by whole units, clamped between getMinTime and getMaxTime. timeLabel renders
 * a date through a %-code format using the name tables at the end. Every unit choice uses the same
 * thresholds: a minute, an hour, a day, a 31-day month and a 365-day year, all in milliseconds.
 */
package jclass.chart;

import java.util.Date;

public class JCChartTimeUtil
{
    /**
     * Years are counted from 1900, as Date's year-based constructor counts them, so these bounds
     * are 1970 and 2037.
     */
    public static final int MIN_YEAR = 70;
    public static final int MAX_YEAR = 137;
    /**
     * Cached bounds, built on first use by getMinTime and getMaxTime and shared by every caller
     * afterwards.
     */
    private static Date minTime = null;
    private static Date maxTime = null;
    
    static String AMPM(Date d)
    {
        return "";
    }

    /**
     * Indexes the table by getMonth, where 0 is January.
     */
    static String abbrevMonth(Date d)
    {
        return abbrevMonths[d.getMonth()];
    }

    /**
     * Indexes by getDay, where 0 is Sunday.
     */
    static String abbrevWeekday(Date d)
    {
        return abbrevWeekdays[d.getDay()];
    }

    /**
     * Picks a unit from inc, adds value of those units, then clamps into the min/max range.
     * Example: inc 7200000 (two hours) is under a day, so the unit is an hour, and value 3 adds
     * 10800000 ms. A month is a fixed 31 days and a year a fixed 365 days here, not calendar
     * lengths.
     */
    static void addToUnit(Date date, long inc, long value)
    {
        long t = date.getTime();
        if (inc < 60000L)
        {
            t += (value * 1000L);
        }
        else if (inc < 3600000L)
        {
            t += (value * 60000L);
        }
        else if (inc < 86400000L)
        {
            t += (value * 3600000L);
        }
        else if (inc < 2678400000L)
        {
            t += (value * 86400000L);
        }
        else if (inc < 31536000000L)
        {
            t += (value * 2678400000L);
        }
        else
        {
            t += (value * 31536000000L);
        }
        // Clamping keeps the result between getMinTime and getMaxTime, however large or negative
        // value is.
        if (t < getMinTime().getTime())
        {
            t = getMinTime().getTime();
        }
        if (t > getMaxTime().getTime())
        {
            t = getMaxTime().getTime();
        }
        date.setTime(t);
    }

    /**
     * Pads values below 10 to two characters: 7 gives "07", or " 7" with padWithSpace; 12 gives
     * "12".
     */
    private static String formatNumber(int i, boolean padWithSpace)
    {
        if (i < 10)
        {
            if (padWithSpace)
            {
                return " " + Integer.toString(i);
            }
            else
            {
                return "0" + Integer.toString(i);
            }
        }
        return Integer.toString(i);
    }

    static String fullMonth(Date d)
    {
        return months[d.getMonth()];
    }

    static String fullWeekday(Date d)
    {
        return weekdays[d.getDay()];
    }

    /**
     * Takes inc in milliseconds and returns coarser formats for wider steps. The thresholds are 2
     * years, 1 year, 93 days, 14 days, 2 days, 1 day and 1 hour. Example: a 3-day step exceeds 2
     * days but not 14, so labels look like "Mon 09"; an exact 1-day step is not above one day and
     * gets "%H:%M".
     */
    static String getDefaultTimeFormat(double inc)
    {
        String scaleFormat = null;
        if (inc > 63072000 * 1000L)
        {
            scaleFormat = "%Y";
        }
        else if (inc > 31536000 * 1000L)
        {
            scaleFormat = "%b %y";
        }
        else if (inc > 8035200 * 1000L)
        {
            scaleFormat = "%b";
        }
        else if (inc > 1209600 * 1000L)
        {
            scaleFormat = "%b %d";
        }
        else if (inc > 172800 * 1000L)
        {
            scaleFormat = "%a %d";
        }
        else if (inc > 86400 * 1000L)
        {
            scaleFormat = "%a %H:%M";
        }
        else if (inc > 3600 * 1000L)
        {
            scaleFormat = "%H:%M";
        }
        else
        {
            scaleFormat = "%H:%M:%S";
        }
        return scaleFormat;
    }

    /**
     * Formats sample dates in 2011 (year 111) with toLocaleString and keeps the month whose string
     * is longest. It then finds the longest day index the same way and formats a date built from
     * both at 10:38:38 using the given format.
     */
    static String getLargestTimeLabel(String format)
    {
        int maxT = 0;
        int bigMonth = 0;
        for (int month = 0; month < 12; month++)
        {
            Date t = new Date(111,month,28,11,38,38);
            String str = t.toLocaleString();
            if (maxT < str.length())
            {
                maxT = str.length();
                bigMonth = month;
            }
        }
        
        // Resets the running maximum so the day search doesn't compare against month lengths.
        maxT = 0;
        int bigDay = 0;
        for (int day = 0; day < 7; day++)
        {
            Date t = new Date(111,0,day,11,38,38);
            String str = t.toLocaleString();
            if (maxT < str.length())
            {
                maxT = str.length();
                bigDay = day;
            }
        }
        Date t = new Date(111,bigMonth,bigDay,10,38,38);
        return timeLabel(format,t);
    }

    static Date getMaxTime()
    {
        if (maxTime == null)
        {
            maxTime = new Date(MAX_YEAR,0,1,0,0);
        }
        return maxTime;
    }

    static Date getMinTime()
    {
        if (minTime == null)
        {
            minTime = new Date(MIN_YEAR,0,1,0,0);
        }
        return minTime;
    }

    /**
     * With useLocale the hour is 24-hour; without it, the hour is taken modulo 12. So 15:05 gives
     * "15:05" or "03:05".
     */
    static String hourMinute(Date d, boolean padWithSpace,
        boolean useLocale)
    {
        StringBuffer strbuf = new StringBuffer();
        if (useLocale)
        {
            strbuf.append(formatNumber(d.getHours(), padWithSpace));
        }
        else
        {
            strbuf.append(formatNumber(d.getHours() % 12, padWithSpace));
        }
        strbuf.append(':');
        strbuf.append(formatNumber(d.getMinutes(), padWithSpace));
        return new String(strbuf);
    }

    /**
     * Adds 1 because getMonth is zero-based and takes the year modulo 100; 9 March 2011 gives
     * "03/09/11".
     */
    static String monthDayYear(Date d)
    {
        StringBuffer strbuf = new StringBuffer();
        strbuf.append(formatNumber(d.getMonth() + 1, false));
        strbuf.append('/');
        strbuf.append(formatNumber(d.getDate(), false));
        strbuf.append('/');
        strbuf.append(formatNumber(d.getYear() % 100, false));
        return new String(strbuf);
    }

    /**
     * Works in two phases. First it finds the finest time unit named by the format's % codes. Then
     * it climbs a ladder of round steps, starting at that unit, and returns the first step at
     * least oldInc. Example: "%H:%M" gives a one-minute start, and oldInc 200000 (3m20s) passes 1
     * minute, then returns 5 minutes (300000). Because the climb starts at the format's finest
     * unit, "%b %y" with oldInc of one hour still returns one 31-day month.
     */
    static long niceInc(long oldInc, String scale)
    {
        // start above a year; stays unchanged if the format has no time fields
        long inc = 315360000000L;

        char ch;
        // Each % code can only lower inc, so the finest code in the format wins, whatever order
        // the codes appear in.
        for (int i = 0; i < scale.length(); i++)
        {
            ch = scale.charAt(i);
            if (ch == '%')
            {
                if ((i + 1) < scale.length())
                {
                    ch = scale.charAt(i + 1);
                    switch (ch)
                    {
                        case 'S': //fall through
                        case 'X': //fall through
                        case 'T': //fall through
                        case 'r': //fall through
                        case 'c': //fall through
                        case 'C':
                        {
                            // Second-level codes set inc to 1000 directly; that is already the
                            // smallest unit, so no min is needed.
                            inc = 1000;
                            break;
                        }
                        case 'M': //fall through
                        case 'R':
                        {
                            inc = Math.min(inc, 60000L);
                            break;
                        }
                        case 'H': //fall through
                        case 'Z': //fall through
                        case 'l': //fall through
                        case 'I': //fall through
                        case 'k': //fall through
                        case 'p':
                        {
                            inc = Math.min(inc, 3600000L);
                            break;
                        }
                        case 'x': //fall through
                        case 'A': //fall through
                        case 'a': //fall through
                        case 'd': //fall through
                        case 'j': //fall through
                        case 'e': //fall through
                        case 'w': //fall through
                        case 'D': //fall through
                        case 'W': //fall through
                        case 'U':
                        {
                            inc = Math.min(inc, 86400000L);
                            break;
                        }
                        case 'B': //fall through
                        case 'm': //fall through
                        case 'h': //fall through
                        case 'b':
                        {
                            inc = Math.min(inc, 2678400000L);
                            break;
                        }
                        case 'y': //fall through
                        case 'o': //fall through
                        case 'Y': //fall through
                        case 'N':
                        {
                            inc = Math.min(inc, 31536000000L);
                            break;
                        }
                    }
                }
            }
        }
        // A format with no recognised time code leaves the start value untouched; setting inc to 1
        // starts the climb at the seconds tier.
        if (inc == 315360000000L)
        {
            inc = 1;
        }
        boolean condition;
        // Seconds tier: 1, 5, 10, 15 or 30 seconds. If oldInc is larger still, inc becomes one
        // minute and control falls into the next tier instead of returning.
        if (inc < 60000L)
        {
            condition = (oldInc <= 1000L);
            if (condition)
            {
                return 1000L;
            }
            condition = (oldInc <= (5 * 1000L));
            if (condition)
            {
                return (5 * 1000L);
            }
            condition = (oldInc <= (10 * 1000L));
            if (condition)
            {
                return (10 * 1000L);
            }
            condition = (oldInc <= (15 * 1000L));
            if (condition)
            {
                return (15 * 1000L);
            }
            condition = (oldInc <= (30 * 1000L));
            if (condition)
            {
                return (30 * 1000L);
            }
            inc = 60000L;
        }
        // Minute tier: 1, 5, 10, 15 or 30 times inc, then on to hours. It only sees inc equal to
        // one minute, either from the format or from the tier above.
        if (inc < 3600000L)
        {
            condition = (oldInc <= inc);
            if (condition)
            {
                return inc;
            }
            condition = (oldInc <= (5 * inc));
            if (condition)
            {
                return (5 * inc);
            }
            condition = (oldInc <= (10 * inc));
            if (condition)
            {
                return (10 * inc);
            }
            condition = (oldInc <= (15 * inc));
            if (condition)
            {
                return (15 * inc);
            }
            condition = (oldInc <= (30 * inc));
            if (condition)
            {
                return (30 * inc);
            }
            inc = 3600000L;
        }
        // Hour tier: 1, 3, 6 or 12 hours, then on to days.
        if (inc < 86400000L)
        {
            condition = (oldInc <= inc);
            if (condition)
            {
                return inc;
            }
            condition = (oldInc <= (3 * inc));
            if (condition)
            {
                return (3 * inc);
            }
            condition = (oldInc <= (6 * inc));
            if (condition)
            {
                return (6 * inc);
            }
            condition = (oldInc <= (12 * inc));
            if (condition)
            {
                return (12 * inc);
            }
            inc = 86400000L;
        }
        // Day tier: 1, 2, 7 or 14 days, then on to the 31-day month.
        if (inc < 2678400000L)
        {
            condition = (oldInc <= inc);
            if (condition)
            {
                return inc;
            }
            condition = (oldInc <= (2 * inc));
            if (condition)
            {
                return (2 * inc);
            }
            condition = (oldInc <= (7 * inc));
            if (condition)
            {
                return (7 * inc);
            }
            condition = (oldInc <= (14 * inc));
            if (condition)
            {
                return (14 * inc);
            }
            inc = 2678400000L;
        }
        // Month tier: 1, 2, 3, 4 or 6 months of 31 days each, then on to the 365-day year.
        if (inc < 31536000000L)
        {
            condition = (oldInc <= inc);
            if (condition)
            {
                return inc;
            }
            condition = (oldInc <= (2 * inc));
            if (condition)
            {
                return (2 * inc);
            }
            condition = (oldInc <= (3 * inc));
            if (condition)
            {
                return (3 * inc);
            }
            condition = (oldInc <= (4 * inc));
            if (condition)
            {
                return (4 * inc);
            }
            condition = (oldInc <= (6 * inc));
            if (condition)
            {
                return (6 * inc);
            }
            inc = 31536000000L;
        }
        // Year tier always returns: 1, 2, 5 or 10 years, and 20 years for anything larger.
        condition = (oldInc <= inc);
        if (condition)
        {
            return inc;
        }
        condition = (oldInc <= (2 * inc));
        if (condition)
        {
            return (2 * inc);
        }
        condition = (oldInc <= (5 * inc));
        if (condition)
        {
            return (5 * inc);
        }
        condition = (oldInc <= (10 * inc));
        if (condition)
        {
            return (10 * inc);
        }
        return (20 * inc);
    }

    /**
     * roundUp controls whether the date is ceilinged or floored to 
     * the higher time unit.
     * e.g. if the timebreak is an hour, setting roundUp to true would give
     * 23:00:00 and setting it to false would give 22:00:00.
     * <p>
     * round down before changing date to its baseUnit
     * ie. force date down to a multiple of baseunit
     */
    public static void roundTime(Date date, long inc, boolean roundUp)
    {
        // Divides the field by the step size and multiplies back, adding one step when rounding
        // up. With inc 15000 and 47 seconds, rounding down gives 45 and rounding up gives 60. Date
        // normalises 60 seconds into the next minute.
        int addOne = roundUp ? 1 : 0;
        // handle milliseconds, seconds
        if (inc < 60000L)
        {
            long baseSize = inc / 1000L; //seconds
            date.setSeconds((int) (((date.getSeconds() / baseSize) + addOne) * baseSize));
            return;
        }
        // handle minutes
        date.setSeconds(0);
        if (inc < 3600000L)
        {
            long baseSize = inc / 60000L; //minutes
            date.setMinutes((int) (((date.getMinutes() / baseSize) + addOne) * baseSize));
            return;
        }
        // handle hours
        date.setMinutes(0);
        if (inc < 86400000L)
        {
            long baseSize = inc / 3600000L; //hours
            date.setHours((int) (((date.getHours() / baseSize) + addOne) * baseSize));
            return;
        }
        // handle days
        date.setHours(0);
        // The day tier does not snap the day of the month to a multiple; it only moves the date
        // forward by baseSize days when rounding up.
        if (inc < 2678400000L)
        {
            int baseSize = (int) (inc / 86400000L); //days
            if (baseSize < 7)
            {
				if (roundUp == true)
                {
					date.setDate((int)(date.getDate() + baseSize));
                }
            }
            else
            {    
				if (roundUp == true)
                {
					date.setDate((int)(date.getDate() + baseSize));
                }
            }
            return;
        }
        //handle months
        date.setDate(1);
        if (inc < 31536000000L)
        {
            if (roundUp)
            {
                int baseSize = (int) (inc / 2678400000L); //months
                date.setMonth((int)(date.getMonth() + baseSize));
            }
            return;
        }
        //handle years
        date.setMonth(0);
        // The month was set to January before this test, so rounding down yields 1 January of the
        // same year.
        if (roundUp)
        {
            int addYears = (int) (inc / 31536000000L);
            date.setYear((int)(date.getYear() + addYears));
        } 
    }

    /**
     * Builds "hh:mm:ss" on top of hourMinute, with the same padding and 12/24-hour choice.
     */
    static String time(Date d, boolean padWithSpace, boolean useLocale)
    {
        StringBuffer strbuf = new StringBuffer();
        strbuf.append(hourMinute(d, padWithSpace, useLocale));
        strbuf.append(':');
        strbuf.append(formatNumber(d.getSeconds(), padWithSpace));
        return new String(strbuf);
    }

    /**
     * Calculate the length of a time increment
     */
    static long timeIncUnits(long inc)
    {
        if (inc < 60000L)
        {
            return 1000L;
        }
        if (inc < 3600000L)
        {
            return 60000L;
        }
        if (inc < 86400000L)
        {
            return 3600000L;
        }
        if (inc < 2678400000L)
        {
            return 86400000L;
        }
        if (inc < 31536000000L)
        {
            return 2678400000L;
        }
        return 31536000000L;
    }

    /**
     * power formatter
     */
    public static String timeLabel(String s, Date d)
    {
        char ch;
        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            ch = s.charAt(i);
            if (ch == '%')
            {
                if ((i + 1) < s.length())
                {
                    ch = s.charAt(i + 1);
                    // Consumes the code character so the loop resumes after it.
                    i++;
                    if (ch == '%')
                    {
                        strbuf.append(ch);
                        continue;
                    }
                    switch (ch)
                    {
                        case 'A':
                        {
                            strbuf.append(fullWeekday(d));
                            break;
                        }
                        case 'a':
                        {
                            strbuf.append(abbrevWeekday(d));
                            break;
                        }
                        case 'B':
                        {
                            strbuf.append(fullMonth(d));
                            break;
                        }
                        case 'b':
                        {
                            strbuf.append(abbrevMonth(d));
                            break;
                        }
                        case 'D':
                        {
                            strbuf.append(monthDayYear(d));
                            break;
                        }
                        case 'd':
                        {
                            strbuf.append(formatNumber(d.getDate(), false));
                            break;
                        }
                        case 'e':
                        {
                            strbuf.append(formatNumber(d.getDate(), true));
                            break;
                        }
                        case 'H':
                        {
                            strbuf.append(formatNumber(d.getHours(), false));
                            break;
                        }
                        case 'h':
                        {
                            strbuf.append(abbrevMonth(d));
                            break;
                        }
                        case 'I':
                        {
                            // Hours modulo 12, zero-padded: 15:00 gives "03"; 'l' does the same
                            // with space padding.
                            strbuf.append(formatNumber(d.getHours() % 12, false));
                            break;
                        }
                        case 'j':
                        {
                            break;
                        }
                        case 'k':
                        {
                            strbuf.append(formatNumber(d.getHours(), true));
                            break;
                        }
                        case 'l':
                        {
                            strbuf.append(formatNumber(d.getHours() % 12, true));
                            break;
                        }
                        case 'M':
                        {
                            strbuf.append(formatNumber(d.getMinutes(), false));
                            break;
                        }
                        case 'm':
                        {
                            strbuf.append(formatNumber(d.getMonth() + 1, false));
                            break;
                        }
                        case 'n':
                        {
                            // Inserts the literal text "[NEWLINE]" rather than a line-break
                            // character.
                            strbuf.append("[NEWLINE]");
                            break;
                        }
                        case 'R':
                        {
                            strbuf.append(hourMinute(d, true, false));
                            break;
                        }
                        case 'r':
                        {
                            // With no break, 'r' continues into 'p', so 15:05:09 prints as
                            // "03:05:09pm".
                            strbuf.append(time(d, false, false));
                            /* fall through */
                        }
                        case 'p':
                        {
                            if (d.getHours() >= 12)
                            {
                                strbuf.append("pm");
                            }
                            else
                            {
                                strbuf.append("am");
                            }
                            break;
                        }
                        case 'S':
                        {
                            strbuf.append(formatNumber(d.getSeconds(), false));
                            break;
                        }
                        case 'T':
                        {
                            strbuf.append(time(d, true, false));
                            break;
                        }
                        case 't':
                        {
                            strbuf.append('\t');
                            break;
                        }
                        case 'U':
                        {
                            strbuf.append('?');
                            break;
                        }
                        case 'W':
                        {
                            strbuf.append('?');
                            break;
                        }
                        case 'V':
                        {
                            strbuf.append('?');
                            break;
                        }   
                        case 'Z':
                        {
                            strbuf.append('?');
                            break;
                        }
                        case 'u': // Weekday as a decimal number [1(Sunday)-7]
                        {
                            strbuf.append(Integer.toString(d.getDay() + 1));
                            break;
                        }
                        case 'w': // Weekday as a decimal number [0(Sunday)-6]
                        {
                            strbuf.append(Integer.toString(d.getDay()));
                            break;
                        }
                        /* %x - date representation - from locale */
                        case 'y': // last two digits of the year
                        {
                            strbuf.append(formatNumber(d.getYear() % 100, false));                                
                            break;
                        }
                        case 'Y': // century followed by the last two digits of the year
                        {
                            // Date years count from 1900, so year 111 gives 19 + 1 = "20", then
                            // "11", producing "2011".
                            strbuf.append(19 + (d.getYear() / 100));
                            strbuf.append(formatNumber(d.getYear() % 100, false));
                            break;
                        }
                        default:
                        {
                            // Any unrecognised code expands to the full locale date-time string.
                            strbuf.append(d.toLocaleString());
                            break;
                        }
                    }
                }
            }
            else //ordinary character to be copied
            {
                strbuf.append(ch);
            }
        }
        return new String(strbuf);
    }
    /**
     * Indexed by Date.getDay, where 0 is Sunday.
     */
    static String[] weekdays = {"Sunday", "Monday", "Tuesday", "Wednesday",
        "Thursday", "Friday", "Saturday"};

    static String[] abbrevWeekdays = {"Sun", "Mon", "Tues", "Wed",
        "Thurs", "Fri", "Sat"};
    /**
     * Indexed by Date.getMonth, where 0 is January; abbrevMonths follows the same order.
     */
    static String[] months = {"January", "February", "March", "April", "May",
        "June", "July", "August", "September", "October", "November",
        "December"};
    static String[] abbrevMonths = {"Jan", "Feb", "Mar", "Apr", "May",
        "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
}
