package jclass.chart;

import java.awt.Color;

/**
* The interface for supplying colors for a drawable, either at a position
* or for a bounding box.
*/
public interface JCDrawableColorHandler
{
	/**
	 * The two overloads differ only in whether a single position or a box (origin plus size) is
	 * supplied.
	 */
	public Color getColor(double x, double y);
	public Color getColor(double x, double y, double width, double height);
}
