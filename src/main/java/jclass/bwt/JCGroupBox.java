package jclass.bwt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A container framed by an etched line with its title set into the top edge.
 */
public class JCGroupBox extends JCContainer
{
    /**
     * FRAME is the height of the etched line, also used as the title band when there is no title;
     * MARGIN is the gap inside it.
     */
    static final int FRAME = 2, MARGIN = 4;

    String title;

    public JCGroupBox(String title) {
	this.title = title;
	// Default user insets; getInsets adds the frame, margin and title band to these.
	insets = new Insets(2, 2, 2, 2);
    }

    public String getTitle() {
	return title;
    }

    public void setTitle(String title) {
	this.title = title;
	invalidate();
	repaint();
    }

    FontMetrics metrics() {
	Font f = getFont();
	return getFontMetrics(f != null ? f : JCLabel.DEFAULT_FONT);
    }

    /** The height of the title band at the top. */
    int titleHeight() {
	// With no title, or an empty one, the band is only as tall as the frame.
	return title == null || title.length() == 0 ? FRAME : metrics().getHeight();
    }

    /** The frame and title, plus the insets set by the user. */
    public Insets getInsets() {
	// Example: user insets of 2 and a font 15 high give top 2 + 15 + 4 = 21 and left, bottom and
	// right 2 + 6 = 8.
	int f = FRAME + MARGIN;
	return new Insets(insets.top + titleHeight() + MARGIN, insets.left + f,
			  insets.bottom + f, insets.right + f);
    }

    public void paintInterior(Graphics g) {
	Dimension s = size();
	Color bg = getBackground() != null ? getBackground() : Color.lightGray;
	// The frame's top edge runs through the middle of the title band, so the title sits across it.
	int ty = titleHeight() / 2;
	g.setColor(bg.darker());
	// A dark rectangle with a light one drawn one pixel lower and to the right gives the etched
	// look.
	g.drawRect(0, ty, s.width - 2, s.height - ty - 2);
	g.setColor(bg.brighter());
	g.drawRect(1, ty + 1, s.width - 2, s.height - ty - 2);
	// Only a non-empty title is drawn.
	if (titleHeight() > FRAME) {
	    FontMetrics fm = metrics();
	    g.setColor(bg);
	    // Fills behind the title to hide the frame line under it, with 2 pixels to spare on each
	    // side of text drawn at x 10.
	    g.fillRect(8, 0, fm.stringWidth(title) + 4, fm.getHeight());
	    g.setFont(fm.getFont());
	    // Disabled boxes show the title in gray.
	    g.setColor(isEnabled() ? getForeground() : Color.gray);
	    g.drawString(title, 10, fm.getAscent());
	}
    }
}
