package jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.Date;

import jclass.util.JCUtilConverter;

/**
 * The base of the wrappers that hold one property group for every radio slot (every axis or
 * every data view of a MultiChart) in parallel arrays.
 * <p>
 * The writers turn an array into one Java string literal, quotes included, that lists one token
 * per slot, separated by ",". A wrapper's toString joins its groups with ",", which makes it
 * the argument list of the wrapper's String constructor: the bean editors emit
 * "new jclass.chart.XWrapper(" + wrapper + ")". The readers fill a sized array back from a
 * RadioSeries of such a list; a missing token leaves the slot as it is.
 */
public abstract class RadioWrapper implements Serializable
{
    /**
     * The identifiers of the radio slots, in slot order.
     */
    protected String[] radioIds;

    /**
     * Returns the tokens as a Java string literal holding the escaped tokens joined by ",".
     */
    static String listToString(String[] tokens)
    {
        return listToString(tokens, false);
    }

    /**
     * Like listToString(tokens), but leaves carriage returns as they are when keepCR is set.
     */
    static String listToString(String[] tokens, boolean keepCR)
    {
        StringBuffer b = new StringBuffer("\"");
        for (int i = 0; i < tokens.length; i++) {
            if (i > 0)
                b.append(',');
            // Token escaping comes first and Java escaping second. The literal then compiles back
            // to the RadioSeries text. For example, the token a,b becomes a\,b and then "a\\,b".
            String s = RadioSeries.escape(tokens[i] == null ? "" : tokens[i]);
            for (int j = 0; j < s.length(); j++) {
                char c = s.charAt(j);
                if (c == '"' || c == '\\')
                    b.append('\\').append(c);
                else if (c == '\n')
                    b.append("\\n");
                else if (c == '\r')
                    b.append(keepCR ? "\r" : "\\r");
                else if (c < ' ')
                    b.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
                else
                    b.append(c);
            }
        }
        return b.append('"').toString();
    }

    // Writers

    protected String booleanValuesToString(boolean[] v)
    {
        // A null array gives "", which RadioSeries reads as no tokens, so every slot keeps its
        // value.
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = String.valueOf(v[i]);
        return listToString(t);
    }

    protected String intValuesToString(int[] v)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = String.valueOf(v[i]);
        return listToString(t);
    }

    protected String doubleValuesToString(double[] v)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = String.valueOf(v[i]);
        return listToString(t);
    }

    /**
     * A slot flagged as default is written as an empty token.
     */
    protected String doubleIsDefValuesToString(double[] v, boolean[] isDef)
    {
        String[] t = new String[v == null ? 0 : v.length];
        // isDef must be at least as long as v.
        for (int i = 0; i < t.length; i++)
            t[i] = isDef[i] ? "" : String.valueOf(v[i]);
        return listToString(t);
    }

    /**
     * A slot flagged as default is written as an empty token.
     */
    protected String intIsDefValuesToString(int[] v, boolean[] isDef)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = isDef[i] ? "" : String.valueOf(v[i]);
        return listToString(t);
    }

    /**
     * A slot flagged as default is written as an empty token.
     */
    protected String stringIsDefValuesToString(String[] v, boolean[] isDef)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = isDef[i] ? "" : v[i];
        return listToString(t);
    }

    /**
     * Each value is written by name.
     */
    protected String enumValuesToString(int[] v, String[] names, int[] values)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = JCUtilConverter.fromEnum(v[i], names, values);
        return listToString(t);
    }

    /**
     * Each value is written by name, or as a number if it has none.
     */
    protected String longEnumValuesToString(long[] v, String[] names, long[] values)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++) {
            t[i] = String.valueOf(v[i]);
            // If several values are equal, the last matching name wins.
            for (int j = 0; j < values.length; j++)
                if (values[j] == v[i])
                    t[i] = names[j];
        }
        return listToString(t);
    }

    /**
     * A colour is written by name or as "r-g-b"; a null colour as "null".
     */
    protected String colorValuesToString(Color[] v)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = JCUtilConverter.fromColor(v[i]);
        return listToString(t);
    }

    /**
     * A font is written as "name-style-size".
     */
    protected String fontValuesToString(Font[] v)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = JCUtilConverter.fromFont(v[i]);
        return listToString(t);
    }

    /**
     * A date is written as its milliseconds; a null date as an empty token.
     */
    protected String dateValuesToString(Date[] v)
    {
        String[] t = new String[v == null ? 0 : v.length];
        for (int i = 0; i < t.length; i++)
            t[i] = v[i] == null ? "" : String.valueOf(v[i].getTime());
        return listToString(t);
    }

    /**
     * Each slot index is written as its identifier in ids; an index outside ids as an empty
     * token.
     */
    protected String radioIDValuesToString(int[] idx, String[] ids)
    {
        String[] t = new String[idx == null ? 0 : idx.length];
        for (int i = 0; i < t.length; i++)
            t[i] = idx[i] >= 0 && idx[i] < ids.length ? ids[idx[i]] : "";
        return listToString(t);
    }

    /**
     * For texts that may hold commas and line breaks; a null text is written as empty. Carriage
     * returns are left as they are, for the caller to replace.
     */
    protected String stringValuesToBigString(String[] v)
    {
        return listToString(v == null ? new String[0] : v, true);
    }

    // Readers

    protected void setWrapperBooleanValues(boolean[] v, RadioSeries s)
    {
        // The current value is passed to the converter as the fallback for a missing or unreadable
        // token.
        for (int i = 0; v != null && i < v.length; i++)
            v[i] = JCUtilConverter.toBoolean(s.elementAt(i), v[i]);
    }

    protected void setWrapperIntValues(int[] v, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++)
            v[i] = JCUtilConverter.toInt(s.elementAt(i), v[i]);
    }

    protected void setWrapperDoubleValues(double[] v, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++)
            v[i] = JCUtilConverter.toDouble(s.elementAt(i), v[i]);
    }

    /**
     * An empty token flags the slot as default and stores Double.MAX_VALUE.
     */
    protected void setWrapperDoubleIsDefValues(double[] v, boolean[] isDef, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            if (t == null)
                continue;
            // A blank token of only spaces also counts as default here. The string reader treats
            // only a truly empty token as default.
            isDef[i] = t.trim().length() == 0;
            // Double.MAX_VALUE is what a default slot holds.
            v[i] = isDef[i] ? Double.MAX_VALUE : JCUtilConverter.toDouble(t, v[i]);
        }
    }

    /**
     * An empty token flags the slot as default and keeps its value.
     */
    protected void setWrapperIntIsDefValues(int[] v, boolean[] isDef, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            if (t == null)
                continue;
            isDef[i] = t.trim().length() == 0;
            // The current value is the fallback, so an empty token keeps it.
            v[i] = JCUtilConverter.toInt(t, v[i]);
        }
    }

    /**
     * An empty token flags the slot as default and stores "".
     */
    protected void setWrapperStringIsDefValues(String[] v, boolean[] isDef, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            if (t == null)
                continue;
            // A token of spaces is a value here, not a default.
            isDef[i] = t.length() == 0;
            v[i] = t;
        }
    }

    /**
     * A missing or empty token stores def; a name that is not in names stores def with a
     * warning naming propName.
     */
    protected void setWrapperEnumValues(int[] v, RadioSeries s, String[] names, int[] values,
                                        String propName, int def)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            // Unlike the other readers, an empty or missing token resets the slot to def instead
            // of keeping it.
            v[i] = t == null || t.length() == 0 ? def
                : JCUtilConverter.toEnum(t, propName, names, values, def);
        }
    }

    /**
     * Reads names (or numbers) of values; other tokens leave the slot as it is.
     */
    protected void setWrapperLongEnumValues(long[] v, RadioSeries s, String[] names, long[] values)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            if (t == null)
                continue;
            t = t.trim();
            // Both a name (ignoring case) and a number are accepted. If several match, the last
            // one wins.
            for (int j = 0; j < values.length; j++)
                if (names[j].equalsIgnoreCase(t) || String.valueOf(values[j]).equals(t))
                    v[i] = values[j];
        }
    }

    /**
     * "null" stores a null colour; unreadable tokens leave the slot as it is.
     */
    protected void setWrapperColorValues(Color[] v, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            if (t == null || t.length() == 0)
                continue;
            Color c = JCUtilConverter.toColor(t);
            // A null result clears the slot only when the token itself says "null".
            if (c != null || t.trim().equalsIgnoreCase("null"))
                v[i] = c;
        }
    }

    protected void setWrapperFontValues(Font[] v, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            // "null" is matched exactly here: case and spaces count, unlike the colour reader.
            if (t != null && t.length() > 0 && !t.equals("null"))
                v[i] = JCUtilConverter.toFont(t, v[i]);
        }
    }

    /**
     * An empty token stores null.
     */
    protected void setWrapperDateValues(Date[] v, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            if (t == null)
                continue;
            // Long.parseLong throws NumberFormatException for a token that is not a whole number.
            // Nothing here catches it.
            v[i] = t.trim().length() == 0 ? null : new Date(Long.parseLong(t.trim()));
        }
    }

    /**
     * Each identifier is stored as its index in ids; unknown tokens leave the slot as it is.
     */
    protected void setWrapperRadioIDValues(int[] v, RadioSeries s, String[] ids)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            // The trimmed token is compared with each identifier. If several are equal, the last
            // index wins.
            for (int j = 0; t != null && j < ids.length; j++)
                if (ids[j].equals(t.trim()))
                    v[i] = j;
        }
    }

    protected void setWrapperStringValues(String[] v, RadioSeries s)
    {
        for (int i = 0; v != null && i < v.length; i++) {
            String t = s.elementAt(i);
            // An empty token stores "".
            if (t != null)
                v[i] = t;
        }
    }
}
