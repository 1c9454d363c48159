package jclass.chart.bean;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A panel framed by an etched line with a title in its top edge.
 */
public class GroupPanel extends Panel {

    String title;

    public GroupPanel(String title) {
        this.title = title;
    }

    /**
     * Leaves room for the frame and, at the top, for the title.
     */
    public Insets getInsets() {
        // Before a font is set, 12 pixels stands in for the line height.
        int h = getFont() == null ? 12 : getFontMetrics(getFont()).getHeight();
        return new Insets(h + 4, 8, 8, 8);
    }

    public void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // The frame's top edge runs through the middle of the title text.
        int y = fm.getAscent() / 2 + 2;
        int w = getSize().width, h = getSize().height;
        Color bg = getBackground() != null ? getBackground() : Color.lightGray;
        g.setColor(bg.darker());
        g.drawRect(2, y, w - 6, h - y - 4);
        g.setColor(bg.brighter());
        // A dark rectangle with a light one offset by one pixel gives the etched look.
        g.drawRect(3, y + 1, w - 6, h - y - 4);
        if (title != null && title.length() > 0) {
            int tw = fm.stringWidth(title);
            g.setColor(bg);
            // Filling with the background cuts a gap in the frame behind the title.
            g.fillRect(8, 0, tw + 6, fm.getHeight());
            g.setColor(getForeground() != null ? getForeground() : Color.black);
            g.drawString(title, 11, fm.getAscent() + 2);
        }
        super.paint(g);
    }
}
