/*
 * Replacement for the outside class jclass.util.JCString, which is not part of this project: a
 * small working version with only the members the chart and BWT code call.
 */
package jclass.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.Vector;

/**
 * Text with markup: a list of segments holding text, inline images, font and color changes, line
 * breaks, vertical space and links. The markup tags are
 * <ul>
 * <li>[FONT=name-style-size] switch font; style is plain, bold, italic or bolditalic, and a
 *     missing part keeps the current value</li>
 * <li>[DEFAULT_FONT] back to the font given when measuring or drawing</li>
 * <li>[COLOR=c] text color, in JCUtilConverter.toColor form</li>
 * <li>[DEFAULT_COLOR] back to the color given when drawing</li>
 * <li>[NEWLINE] line break</li>
 * <li>[VERT_SPACE=n] n pixels of space above the current line</li>
 * <li>[HREF=url] ... [/HREF] a link; the enclosed text is painted like any other</li>
 * </ul>
 * Any other bracketed text is kept as it is. Lines are measured and drawn with each line's
 * segments on a common baseline.
 */
public class JCString implements Serializable {
    static final int TEXT = 0, IMAGE = 1, FONT = 2, DEFAULT_FONT = 3, COLOR = 4,
        DEFAULT_COLOR = 5, NEWLINE = 6, VERT_SPACE = 7, HREF = 8, END_HREF = 9;

    /** One piece of the string. */
    static class Segment implements Serializable {
        int type;
        String text;
        Color color;
        int space;
        transient Image image;

        Segment(int type) {
            this.type = type;
        }
    }

    private Vector segments = new Vector();
    private transient Component comp;

    /**
     * Creates a string holding plain text, without markup.
     */
    public JCString(String text) {
        add(text);
    }

    /**
     * Parses text with markup.
     * @param comp the component the string is shown in, used for measuring when no other is
     *        given; may be null
     * @param markup the text with tags
     */
    public static JCString parse(Component comp, String markup) {
        JCString s = new JCString(null);
        s.comp = comp;
        if (markup == null) {
            return s;
        }
        int pos = 0;
        StringBuffer text = new StringBuffer();
        while (pos < markup.length()) {
            int open = markup.indexOf('[', pos);
            int close = open < 0 ? -1 : markup.indexOf(']', open);
            if (close < 0) {
                text.append(markup.substring(pos));
                break;
            }
            text.append(markup.substring(pos, open));
            Segment seg = s.makeTag(markup.substring(open + 1, close));
            if (seg == null) {
                text.append(markup.substring(open, close + 1));
            } else {
                s.add(text.toString());
                text.setLength(0);
                s.segments.addElement(seg);
            }
            pos = close + 1;
        }
        s.add(text.toString());
        return s;
    }

    /**
     * Returns the segment for a tag, or null if the tag is not known.
     */
    private Segment makeTag(String tag) {
        Segment seg;
        if (tag.equals("DEFAULT_FONT")) {
            return new Segment(DEFAULT_FONT);
        } else if (tag.equals("DEFAULT_COLOR")) {
            return new Segment(DEFAULT_COLOR);
        } else if (tag.equals("NEWLINE")) {
            return new Segment(NEWLINE);
        } else if (tag.equals("/HREF")) {
            return new Segment(END_HREF);
        } else if (tag.startsWith("FONT=")) {
            seg = new Segment(FONT);
            seg.text = tag.substring(5);
            return seg;
        } else if (tag.startsWith("COLOR=")) {
            seg = new Segment(COLOR);
            seg.color = JCUtilConverter.toColor(tag.substring(6));
            return seg.color != null ? seg : null;
        } else if (tag.startsWith("VERT_SPACE=")) {
            seg = new Segment(VERT_SPACE);
            seg.space = JCUtilConverter.toInt(tag.substring(11), -1);
            return seg.space >= 0 ? seg : null;
        } else if (tag.startsWith("HREF=")) {
            seg = new Segment(HREF);
            seg.text = tag.substring(5);
            return seg;
        }
        return null;
    }

    /**
     * Appends plain text to the current line; a '\n' in it breaks the line. Null or empty text is
     * ignored.
     */
    public void add(String text) {
        int nl = text == null ? -1 : text.indexOf('\n');
        if (nl >= 0) {
            add(text.substring(0, nl));
            segments.addElement(new Segment(NEWLINE));
            add(text.substring(nl + 1));
        } else if (text != null && text.length() > 0) {
            Segment seg = new Segment(TEXT);
            seg.text = text;
            segments.addElement(seg);
        }
    }

    /**
     * Appends an image to the current line. A null image is ignored.
     */
    public void add(Image img) {
        if (img != null) {
            Segment seg = new Segment(IMAGE);
            seg.image = img;
            segments.addElement(seg);
        }
    }

    /**
     * Returns the number of lines.
     */
    public int getNumLines() {
        int n = 1;
        for (int i = 0; i < segments.size(); i++) {
            if (((Segment) segments.elementAt(i)).type == NEWLINE) n++;
        }
        return n;
    }

    /**
     * Measures one line.
     * @param comp the component to measure for; may be null
     * @param font the default font
     * @param line the line, from 0
     * @param out receives the width and the height, which includes the descent and the vertical
     *        space
     */
    public void getLineSize(Component comp, Font font, int line, Dimension out) {
        int[][] m = measure(comp, font);
        if (line < 0 || line >= m.length) {
            out.width = out.height = 0;
        } else {
            out.width = m[line][0];
            out.height = m[line][1] + m[line][2] + m[line][3];
        }
    }

    /**
     * Returns the width of the widest line and the height of all lines.
     * @param comp the component to measure for; may be null
     * @param font the default font
     */
    public Dimension getSize(Component comp, Font font) {
        int[][] m = measure(comp, font);
        Dimension d = new Dimension(0, 0);
        for (int i = 0; i < m.length; i++) {
            d.width = Math.max(d.width, m[i][0]);
            d.height += m[i][1] + m[i][2] + m[i][3];
        }
        return d;
    }

    /**
     * Draws the string.
     * @param comp the component drawn into, used to measure and as image observer; may be null
     * @param g the graphics to draw with
     * @param x the left edge
     * @param y the top edge
     * @param font the default font
     * @param fg the default color
     */
    public void draw(Component comp, Graphics g, int x, int y, Font font, Color fg) {
        comp = comp != null ? comp : this.comp;
        font = defaultFont(comp, font);
        int[][] m = measure(comp, font);
        Font f = font;
        Color c = fg;
        Font saveFont = g.getFont();
        Color saveColor = g.getColor();
        int line = 0, left = x;
        int base = y + m[0][1] + m[0][2];
        g.setFont(f);
        if (c != null) g.setColor(c);
        for (int i = 0; i < segments.size(); i++) {
            Segment seg = (Segment) segments.elementAt(i);
            switch (seg.type) {
            case TEXT:
                g.drawString(seg.text, left, base);
                left += metrics(comp, f).stringWidth(seg.text);
                break;
            case IMAGE:
                Dimension d = imageSize(comp, seg.image);
                g.drawImage(seg.image, left, base - d.height, comp);
                left += d.width;
                break;
            case FONT:
                f = JCUtilConverter.toFont(seg.text, f);
                g.setFont(f);
                break;
            case DEFAULT_FONT:
                f = font;
                g.setFont(f);
                break;
            case COLOR:
                g.setColor(seg.color);
                break;
            case DEFAULT_COLOR:
                g.setColor(fg != null ? fg : saveColor);
                break;
            case NEWLINE:
                base += m[line][3];
                line++;
                base += m[line][1] + m[line][2];
                left = x;
                break;
            }
        }
        g.setFont(saveFont);
        g.setColor(saveColor);
    }

    /**
     * Returns the text without tags, with a '\n' for each line break.
     */
    public String toString() {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < segments.size(); i++) {
            Segment seg = (Segment) segments.elementAt(i);
            if (seg.type == TEXT) b.append(seg.text);
            else if (seg.type == NEWLINE) b.append('\n');
        }
        return b.toString();
    }

    /**
     * Measures every line: {width, vertical space, ascent, descent}.
     */
    private int[][] measure(Component comp, Font font) {
        comp = comp != null ? comp : this.comp;
        font = defaultFont(comp, font);
        int[][] m = new int[getNumLines()][4];
        Font f = font;
        int line = 0;
        boolean empty = true;
        for (int i = 0; i <= segments.size(); i++) {
            Segment seg = i < segments.size() ? (Segment) segments.elementAt(i) : null;
            if (seg == null || seg.type == NEWLINE) {
                if (empty) {
                    // A line with no text or image is as high as the current font.
                    FontMetrics fm = metrics(comp, f);
                    m[line][2] = fm.getAscent();
                    m[line][3] = fm.getDescent();
                }
                line++;
                empty = true;
                continue;
            }
            switch (seg.type) {
            case TEXT:
                FontMetrics fm = metrics(comp, f);
                m[line][0] += fm.stringWidth(seg.text);
                m[line][2] = Math.max(m[line][2], fm.getAscent());
                m[line][3] = Math.max(m[line][3], fm.getDescent());
                empty = false;
                break;
            case IMAGE:
                Dimension d = imageSize(comp, seg.image);
                m[line][0] += d.width;
                m[line][2] = Math.max(m[line][2], d.height);
                empty = false;
                break;
            case FONT:
                f = JCUtilConverter.toFont(seg.text, f);
                break;
            case DEFAULT_FONT:
                f = font;
                break;
            case VERT_SPACE:
                m[line][1] += seg.space;
                break;
            }
        }
        return m;
    }

    private static Font defaultFont(Component comp, Font font) {
        if (font == null && comp != null) font = comp.getFont();
        return font != null ? font : new Font("Dialog", Font.PLAIN, 12);
    }

    private static FontMetrics metrics(Component comp, Font f) {
        return comp != null ? comp.getFontMetrics(f) : Toolkit.getDefaultToolkit().getFontMetrics(f);
    }

    /**
     * Returns the size of an image, waiting for it if it is not known yet.
     */
    private static Dimension imageSize(Component comp, Image img) {
        if (img == null) {
            return new Dimension(0, 0);
        }
        if (img.getWidth(comp) < 0 || img.getHeight(comp) < 0) {
            MediaTracker tracker = new MediaTracker(comp != null ? comp : new Canvas());
            tracker.addImage(img, 0);
            try {
                tracker.waitForID(0);
            } catch (InterruptedException e) {
            }
        }
        return new Dimension(Math.max(img.getWidth(comp), 0), Math.max(img.getHeight(comp), 0));
    }
}
