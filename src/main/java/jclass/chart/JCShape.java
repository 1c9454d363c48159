package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * A user-defined symbol shape. A JCSymbolStyle with a custom shape draws it in place of its own
 * shape.
 */
public abstract class JCShape implements Serializable
{
    /**
     * Draws the shape centred at (x,y).
     * @param g Graphics context
     * @param x centre x
     * @param y centre y
     * @param size symbol size in pixels
     * @param c colour to draw with
     */
    public abstract void draw(Graphics g, int x, int y, int size, Color c);
}
