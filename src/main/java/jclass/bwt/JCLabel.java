package jclass.bwt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import jclass.util.JCString;

/**
 * A label that shows a String (lines split at '\n'), a JCString or an Image, placed inside its
 * area at one of nine alignments.
 */
public class JCLabel extends JCComponent
{
    /** Alignments, numbered row by row over a 3 by 3 grid. */
    public static final int TOPLEFT = 0, TOPCENTER = 1, TOPRIGHT = 2,
	MIDDLELEFT = 3, MIDDLECENTER = 4, MIDDLERIGHT = 5,
	BOTTOMLEFT = 6, BOTTOMCENTER = 7, BOTTOMRIGHT = 8;

    static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

    Object label;
    int alignment = MIDDLECENTER;
    int label_alignment = MIDDLELEFT;

    public JCLabel() {
	// An empty label still measures one line high, with width 0.
	this("");
    }

    public JCLabel(Object label) {
	setLabel(label);
    }

    /** The label: a String, a JCString or an Image. */
    public Object getLabel() {
	return label;
    }

    public void setLabel(Object label) {
	// Waits for the image to load so getLabelSize can read its size; an interrupt is ignored and
	// the label is set anyway.
	if (label instanceof Image) {
	    MediaTracker t = new MediaTracker(this);
	    t.addImage((Image) label, 0);
	    try {
		t.waitForID(0);
	    }
	    catch (InterruptedException e) {
	    }
	}
	this.label = label;
	invalidate();
	repaint();
    }

    /** The label as plain text; null for an image. */
    public String getText() {
	return label == null || label instanceof Image ? null : label.toString();
    }

    public void setText(String text) {
	setLabel(text);
    }

    /** Where the label is placed in the component. */
    public int getAlignment() {
	return alignment;
    }

    public void setAlignment(int alignment) {
	this.alignment = alignment;
	repaint();
    }

    /** How the lines of a multi-line label are aligned with each other (left, center or right). */
    public int getLabelAlignment() {
	return label_alignment;
    }

    public void setLabelAlignment(int alignment) {
	label_alignment = alignment;
	repaint();
    }

    Font font() {
	Font f = getFont();
	return f != null ? f : DEFAULT_FONT;
    }

    /** The size of the label. */
    protected Dimension getLabelSize() {
	if (label instanceof Image) {
	    Image im = (Image) label;
	    // Image width and height are -1 while not yet known, so they are clamped to 0.
	    return new Dimension(Math.max(im.getWidth(this), 0), Math.max(im.getHeight(this), 0));
	}
	if (label instanceof JCString)
	    return ((JCString) label).getSize(this, font());
	String[] lines = lines();
	FontMetrics fm = getFontMetrics(font());
	Dimension d = new Dimension(0, lines.length * fm.getHeight());
	for (int i = 0; i < lines.length; i++)
	    d.width = Math.max(d.width, fm.stringWidth(lines[i]));
	return d;
    }

    String[] lines() {
	// The -1 limit keeps trailing empty lines, so "a\n" is two lines high; a null label has no
	// lines.
	return label == null ? new String[0] : label.toString().split("\n", -1);
    }

    protected Dimension getContentSize() {
	return getLabelSize();
    }

    protected void paintComponent(Graphics g, int x, int y, int w, int h) {
	Dimension d = getLabelSize();
	// The column and row of the alignment, each 0 to 2, scale the free space by 0, 1/2 or 1.
	// Example: w 100, label width 40 and TOPCENTER (col 1) give x + 30.
	int col = alignment % 3, row = alignment / 3;
	paintLabel(g, x + (w - d.width) * col / 2, y + (h - d.height) * row / 2, d.width);
    }

    /** The color of the label's text: the foreground, or gray when disabled. */
    Color textColor() {
	Color fg = getForeground();
	// A disabled label is gray whatever its foreground.
	if (!isEnabled())
	    return Color.gray;
	return fg != null ? fg : Color.black;
    }

    /** Paints the label with its top-left corner at x, y. */
    void paintLabel(Graphics g, int x, int y, int width) {
	if (label instanceof Image) {
	    g.drawImage((Image) label, x, y, this);
	    return;
	}
	Font f = font();
	if (label instanceof JCString) {
	    ((JCString) label).draw(this, g, x, y, f, textColor());
	    return;
	}
	g.setFont(f);
	g.setColor(textColor());
	FontMetrics fm = g.getFontMetrics();
	String[] lines = lines();
	// Only the column of label_alignment counts, so TOPLEFT, MIDDLELEFT and BOTTOMLEFT align lines
	// alike.
	int col = label_alignment % 3;
	for (int i = 0; i < lines.length; i++) {
	    // Each line is placed within the width of the widest line.
	    int lx = x + (width - fm.stringWidth(lines[i])) * col / 2;
	    // Line i has its baseline one ascent below its top, lines being one font height apart.
	    g.drawString(lines[i], lx, y + i * fm.getHeight() + fm.getAscent());
	}
    }
}
