/*
 * Replacement for the outside class jclass.util.JCAboutCanvas, which is not part of this
 * project: a small working version with only the members the chart code calls.
 */
package jclass.util;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * A canvas that shows the product logo above a text, centred, one line per '\n'.
 */
public class JCAboutCanvas extends Canvas {
    private String[] lines;
    private transient Image logo;

    /**
     * @param text the text to show; '\n' starts a new line
     */
    public JCAboutCanvas(String text) {
        Vector v = new Vector();
        int start = 0, end;
        while ((end = text.indexOf('\n', start)) >= 0) {
            v.addElement(text.substring(start, end));
            start = end + 1;
        }
        v.addElement(text.substring(start));
        lines = new String[v.size()];
        v.copyInto(lines);
    }

    private Image getLogo() {
        if (logo == null) {
            logo = JClassInfo.makeKLImage(this);
        }
        return logo;
    }

    public Dimension getPreferredSize() {
        FontMetrics fm = getFontMetrics(getFont() != null ? getFont()
                                        : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        int w = 0;
        for (int i = 0; i < lines.length; i++) {
            w = Math.max(w, fm.stringWidth(lines[i]));
        }
        return new Dimension(w + 20, 40 + lines.length * fm.getHeight() + 20);
    }

    public void paint(Graphics g) {
        Dimension d = getSize();
        Image img = getLogo();
        int y = 10;
        if (img != null) {
            int iw = img.getWidth(this), ih = img.getHeight(this);
            g.drawImage(img, (d.width - 2 * iw) / 2, y, 2 * iw, 2 * ih, this);
            y += 2 * Math.max(ih, 0);
        }
        FontMetrics fm = g.getFontMetrics();
        for (int i = 0; i < lines.length; i++) {
            y += fm.getHeight();
            g.drawString(lines[i], (d.width - fm.stringWidth(lines[i])) / 2, y);
        }
    }
}
