package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

import jclass.base.Border;

/**
 * Holds information for a border.
 */
public class JCBorderStyle implements Serializable {
    Changeable parent = null;

    /**
     * Border type defaults to 6 and width to 0.
     */
    int	type = 6;
    int	width = 0;

    public JCBorderStyle() {
    }

    JCBorderStyle(Changeable parent) {
	this();
	this.parent = parent;
    }

    /**
     * Draw the border.
     * @param g The Graphics context to draw into.
     * @param left The left edge of the border.
     * @param top The top edge of the border.
     * @param width The width of the border.
     * @param height The height of the border.
     * @param backColor The first colour passed on to the border drawing.
     * @param foreColor The second colour passed on to the border drawing.
     */
    public void draw(Graphics g, int left, int top, 
		     int width, int height,
		     Color backColor, Color foreColor)
    {
	Border.draw(g, type, this.width, left, top, width, height, backColor, foreColor);
    }

    /**
     * Returns the border type
     * @return The border type.
     */
    public int getType() {
	return type;
    }

    /**
     * Return the border width.
     * @return The border width.
     */
    public int getWidth() {
	return width;
    }

    /**
     * Sets the border type.
     * @param type The border type, a value from 0 to 9.
     */
    public void setType(int type) {
	// Only types 0 through 9 are accepted; an unchanged type returns without notifying the parent.
	synchronized(this) {
	    if(type != this.type) {
		switch(type) {
		    case 0:
		    case 1:
		    case 2:
		    case 3:
		    case 4:
		    case 5:
		    case 6:
		    case 7:
		    case 8:
		    case 9:
			this.type = type;
			break;
		    default:
			throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key70"));
		}
	    }
	    else {
		return;
	    }
	}
	if(parent != null) {
	    parent.setChanged(true, 1);
	}
    }

    /**
     * Sets the border width.
     * @param width The new border width.
     */
    public void setWidth(int width) {
	synchronized(this) {
	    // Unlike setType, the width is neither range-checked nor compared with the old value, so
	    // every call notifies the parent.
	    this.width = width;
	}
	if (parent != null) parent.setChanged(true, 2);
    }
}
