package jclass.chart;

import java.util.Vector;

/**
 * The values of one property for every radio slot, read from the text that the RadioWrapper
 * writers produce: one token per slot, separated by ",". A "\" makes the next character part
 * of the token, so tokens may hold commas. Empty tokens are kept.
 */
public class RadioSeries
{
    Vector tokens = new Vector();

    /**
     * Splits list into its tokens. A null or empty list holds no tokens.
     */
    public RadioSeries(String list)
    {
        if (list == null || list.length() == 0)
            return;
        StringBuffer tok = new StringBuffer();
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            // A backslash at the very end is kept as an ordinary character.
            if (c == '\\' && i+1 < list.length()) {
                tok.append(list.charAt(++i));
            } else if (c == ',') {
                tokens.addElement(tok.toString());
                tok.setLength(0);
            } else {
                tok.append(c);
            }
        }
        // The last token is always added, so "a," gives two tokens, "a" and "".
        tokens.addElement(tok.toString());
    }

    /**
     * Returns the number of tokens.
     */
    public int size()
    {
        return tokens.size();
    }

    /**
     * Returns token i, or null past the end.
     */
    public String elementAt(int i)
    {
        return i < tokens.size() ? (String) tokens.elementAt(i) : null;
    }

    /**
     * Returns s with "\" and "," escaped, ready to be one token of a list.
     */
    static String escape(String s)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The constructor undoes this: a backslash makes the next character literal.
            if (c == '\\' || c == ',')
                b.append('\\');
            b.append(c);
        }
        return b.toString();
    }
}
