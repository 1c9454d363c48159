/*
 * Replacement for the outside class jclass.util.JCUtilConverter, which is not part of this
 * project: a small working version with only the conversions the chart code calls.
 */
package jclass.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Converts between property text and values: enumerations, numbers, booleans, colors, fonts and
 * images. Every method is static; JCChart.getConverter() hands out an instance so that callers
 * can also reach them through it. The methods that take a default return it when the text is null
 * or cannot be read.
 */
public class JCUtilConverter {

    /** Color names accepted by toColor and written by fromColor, in the order of colors. */
    static final String[] color_names = {"black", "blue", "cyan", "darkGray", "gray", "green",
        "lightGray", "lightBlue", "magenta", "orange", "pink", "red", "white", "yellow"};
    static final Color[] colors = {Color.black, Color.blue, Color.cyan, Color.darkGray,
        Color.gray, Color.green, Color.lightGray, new Color(173, 216, 230), Color.magenta,
        Color.orange, Color.pink, Color.red, Color.white, Color.yellow};

    /** Font style names accepted by toFont and written by fromFont, indexed by Font style. */
    static final String[] style_names = {"plain", "bold", "italic", "bolditalic"};

    /**
     * Returns the name of an enumeration value.
     * @param value the value
     * @param names the names, parallel to values
     * @param values the values
     * @return the name of value, or the value as a decimal number if it is not in values
     */
    public static String fromEnum(int value, String[] names, int[] values) {
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (values[i] == value) {
                return names[i];
            }
        }
        return String.valueOf(value);
    }

    /**
     * Returns the enumeration value of a name. Names match case-insensitively and without
     * surrounding whitespace; a decimal number that is one of values is also accepted.
     * @return the value, or def if the text matches nothing
     */
    public static int toEnum(String text, String[] names, int[] values, int def) {
        int i = indexOf(text, names, values);
        return i >= 0 ? values[i] : def;
    }

    /**
     * Like toEnum(text, names, values, def), but prints a warning naming the property when the
     * text is given and cannot be read.
     */
    public static int toEnum(String text, String propName, String[] names, int[] values, int def) {
        int i = indexOf(text, names, values);
        if (i < 0 && text != null) {
            System.err.println("Bad value \"" + text + "\" for " + propName);
        }
        return i >= 0 ? values[i] : def;
    }

    /**
     * Returns the index in values of the value text names, or -1.
     */
    private static int indexOf(String text, String[] names, int[] values) {
        if (text == null) {
            return -1;
        }
        text = text.trim();
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (names[i].equalsIgnoreCase(text)) {
                return i;
            }
        }
        try {
            int v = Integer.parseInt(text);
            for (int i = 0; i < values.length; i++) {
                if (values[i] == v) {
                    return i;
                }
            }
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    /**
     * Reads a decimal int.
     * @return the number, or def if text is null or not a number
     */
    public static int toInt(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Reads a double.
     * @return the number, or def if text is null or not a number
     */
    public static double toDouble(String text, double def) {
        if (text == null) {
            return def;
        }
        try {
            return Double.valueOf(text.trim()).doubleValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Reads "true" or "false", in any case.
     * @return the boolean, or def for any other text
     */
    public static boolean toBoolean(String text, boolean def) {
        if (text == null) {
            return def;
        }
        text = text.trim();
        if (text.equalsIgnoreCase("true")) {
            return true;
        }
        if (text.equalsIgnoreCase("false")) {
            return false;
        }
        return def;
    }

    /**
     * Accepts a color name (any case), "#" hex, or decimal "r-g-b". Null, empty or unparseable
     * input returns null.
     */
    public static Color toColor (String aString) {
        // Allow the string to be the name of a color....
        if (aString == null) {
            return null;
        }
        StringTokenizer tokenizer = new StringTokenizer(aString);
        String token;
        try {
            // Takes the text up to the first dash, so "12-34-56" yields "12" and a dashless name is
            // taken whole. Empty input throws here and returns null.
            token = tokenizer.nextToken("-");
        } catch (NoSuchElementException e) {
            return null;
        }
        if (token == null) return null;
        String name = token.trim();
        for (int i = 0; i < color_names.length; i++) {
            if (name.equalsIgnoreCase(color_names[i])) return colors[i];
        }
        // Otherwise parse a "#" hex value, or a dash separated sequence of ints
        // representing the r, g and b values.
        try {
            if (name.startsWith("#")) {
                // Four hex digits per channel are divided by 256. For example, "#ffff80000000" gives
                // 65535/256=255, 32768/256=128 and 0.
                if (name.length() >= 13) {
                    int r = Integer.valueOf(name.substring(1,5), 16).intValue() / 256;
                    int g = Integer.valueOf(name.substring(5,9), 16).intValue() / 256;
                    int b = Integer.valueOf(name.substring(9,13), 16).intValue() / 256;
                    return new Color(r,g,b);
                }
                else if (name.length() >= 7) {
                    int r = Integer.valueOf(name.substring(1,3), 16).intValue();
                    int g = Integer.valueOf(name.substring(3,5), 16).intValue();
                    int b = Integer.valueOf(name.substring(5,7), 16).intValue();
                    return new Color(r,g,b);
                }
                else {
                    // The remaining digits are read as packed 0xRRGGBB, so "#8000" gives (0, 128, 0). A bare
                    // "#" fails to parse and returns null.
                    return new Color(Integer.valueOf(name.substring(1),16).intValue());
                }
            }
            else {
                // Missing parts, non-numbers, or values outside 0..255 all throw, and the catch below
                // turns them into null.
                int r = Integer.parseInt(name);
                int g = Integer.parseInt( tokenizer.nextToken("-").trim() );
                int b = Integer.parseInt( tokenizer.nextToken("-").trim() );
                return new Color(r, g, b);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes a color as toColor reads it: a name, or decimal "r-g-b". A null color gives "null".
     */
    public static String fromColor(Color c) {
        if (c == null) {
            return "null";
        }
        for (int i = 0; i < colors.length; i++) {
            if (colors[i].equals(c)) return color_names[i];
        }
        return c.getRed() + "-" + c.getGreen() + "-" + c.getBlue();
    }

    /**
     * Reads a font written as "name-style-size", where style is plain, bold, italic or bolditalic
     * (any case) and size is in points. Missing or unreadable parts are taken from def.
     * @param def the font giving the missing parts; null means Dialog, plain, 12
     */
    public static Font toFont(String text, Font def) {
        String name = def != null ? def.getName() : "Dialog";
        int style = def != null ? def.getStyle() : Font.PLAIN;
        int size = def != null ? def.getSize() : 12;
        if (text == null) {
            return def;
        }
        StringTokenizer st = new StringTokenizer(text, "-");
        if (st.hasMoreTokens()) {
            String t = st.nextToken().trim();
            if (t.length() > 0) name = t;
        }
        if (st.hasMoreTokens()) {
            String t = st.nextToken().trim();
            for (int i = 0; i < style_names.length; i++) {
                if (style_names[i].equalsIgnoreCase(t)) style = i;
            }
        }
        if (st.hasMoreTokens()) {
            size = toInt(st.nextToken(), size);
        }
        return new Font(name, style, size);
    }

    /**
     * Writes a font as "name-style-size", the form toFont reads.
     */
    public static String fromFont(Font f) {
        if (f == null) {
            return "null";
        }
        return f.getName() + "-" + style_names[f.getStyle() & 3] + "-" + f.getSize();
    }

    /**
     * Loads an image and waits until it is complete. The text is tried as a URL, then as a file
     * name, then as a class-path resource.
     * @param comp the component the image is for; may be null
     * @param fileOrUrl where the image is
     * @return the image, or null if it cannot be loaded
     */
    public static Image toImage(Component comp, String fileOrUrl) {
        if (fileOrUrl == null || fileOrUrl.trim().length() == 0) {
            return null;
        }
        fileOrUrl = fileOrUrl.trim();
        Toolkit tk = comp != null ? comp.getToolkit() : Toolkit.getDefaultToolkit();
        Image image = null;
        try {
            image = tk.getImage(new URL(fileOrUrl));
        } catch (java.net.MalformedURLException e) {
            if (new File(fileOrUrl).isFile()) {
                image = tk.getImage(fileOrUrl);
            } else {
                URL res = JCUtilConverter.class.getResource(
                    fileOrUrl.startsWith("/") ? fileOrUrl : "/" + fileOrUrl);
                if (res != null) {
                    image = tk.getImage(res);
                }
            }
        }
        if (image == null) {
            return null;
        }
        MediaTracker tracker = new MediaTracker(comp != null ? comp : new java.awt.Canvas());
        tracker.addImage(image, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException e) {
            return null;
        }
        if (tracker.isErrorID(0) || image.getWidth(null) <= 0) {
            return null;
        }
        return image;
    }

    /**
     * Like toImage(comp, fileOrUrl), but returns def when the text is null or the image cannot
     * be loaded.
     */
    public static Image toImage(Component comp, String fileOrUrl, Image def) {
        Image image = toImage(comp, fileOrUrl);
        return image != null ? image : def;
    }
}
