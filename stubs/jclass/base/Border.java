/*
 * Replacement for the outside class jclass.base.Border, which is not part of this project: a
 * small working version with only the member the chart code calls, plus names for its types.
 */
package jclass.base;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws the ten border types used by chart regions and BWT components.
 */
public class Border {
    /** No border. */
    public static final int NONE = 0;
    /** An etched line that looks cut into the surface. */
    public static final int ETCHED_IN = 1;
    /** An etched line that looks raised from the surface. */
    public static final int ETCHED_OUT = 2;
    /** A sunken 3-D bevel. */
    public static final int IN = 3;
    /** A raised 3-D bevel. */
    public static final int OUT = 4;
    /** A plain line in the foreground color. */
    public static final int PLAIN = 5;
    /** A sunken bevel inside a plain line. */
    public static final int FRAME_IN = 6;
    /** A raised bevel inside a plain line. */
    public static final int FRAME_OUT = 7;
    /** A sunken bevel with a darker inner edge, as on text fields. */
    public static final int CONTROL_IN = 8;
    /** A raised bevel with a darker outer edge, as on buttons. */
    public static final int CONTROL_OUT = 9;

    /**
     * Draws a border of the given thickness just inside a rectangle.
     * @param g the graphics to draw into
     * @param type one of the type constants
     * @param thickness the border thickness in pixels; nothing is drawn if it is 0 or less
     * @param x the left edge
     * @param y the top edge
     * @param w the width
     * @param h the height
     * @param background the color the bevel shades are derived from; null means light gray
     * @param foreground the color of plain lines; null means black
     */
    public static void draw(Graphics g, int type, int thickness, int x, int y, int w, int h,
                            Color background, Color foreground) {
        if (thickness <= 0 || type <= NONE || type > CONTROL_OUT || w <= 0 || h <= 0) {
            return;
        }
        Color bg = background != null ? background : Color.lightGray;
        Color fg = foreground != null ? foreground : Color.black;
        Color light = bg.brighter(), dark = bg.darker();
        Color save = g.getColor();
        switch (type) {
        case ETCHED_IN:
        case ETCHED_OUT:
            int half = Math.max(thickness / 2, 1);
            boolean in = type == ETCHED_IN;
            bevel(g, half, x, y, w, h, in ? dark : light, in ? light : dark);
            bevel(g, thickness - half, x + half, y + half, w - 2 * half, h - 2 * half,
                  in ? light : dark, in ? dark : light);
            break;
        case IN:
            bevel(g, thickness, x, y, w, h, dark, light);
            break;
        case OUT:
            bevel(g, thickness, x, y, w, h, light, dark);
            break;
        case PLAIN:
            bevel(g, thickness, x, y, w, h, fg, fg);
            break;
        case FRAME_IN:
        case FRAME_OUT:
            bevel(g, 1, x, y, w, h, fg, fg);
            if (type == FRAME_IN)
                bevel(g, thickness - 1, x + 1, y + 1, w - 2, h - 2, dark, light);
            else
                bevel(g, thickness - 1, x + 1, y + 1, w - 2, h - 2, light, dark);
            break;
        case CONTROL_IN:
            bevel(g, 1, x, y, w, h, dark, light);
            bevel(g, thickness - 1, x + 1, y + 1, w - 2, h - 2, dark.darker(), bg);
            break;
        case CONTROL_OUT:
            bevel(g, 1, x, y, w, h, light, dark.darker());
            bevel(g, thickness - 1, x + 1, y + 1, w - 2, h - 2, bg, dark);
            break;
        }
        g.setColor(save);
    }

    /**
     * Draws a frame whose top and left sides have one color and bottom and right sides another.
     */
    private static void bevel(Graphics g, int thickness, int x, int y, int w, int h,
                              Color topLeft, Color bottomRight) {
        for (int i = 0; i < thickness && 2 * i < w && 2 * i < h; i++) {
            int x2 = x + w - 1 - i, y2 = y + h - 1 - i;
            g.setColor(topLeft);
            g.drawLine(x + i, y + i, x2, y + i);
            g.drawLine(x + i, y + i, x + i, y2);
            g.setColor(bottomRight);
            g.drawLine(x + i + 1, y2, x2, y2);
            g.drawLine(x2, y + i + 1, x2, y2);
        }
    }
}
