package jclass.bwt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays children out in rows of a fixed number of columns, in the order they were added. Each
 * column is as wide as its widest child and each row as tall as its tallest child, so labels of
 * different lengths line up the editors that follow them. Children keep their preferred height,
 * centred in the row; the last column stretches to the remaining width.
 */
public class JCAlignerLayout implements LayoutManager
{
    int num_columns, hgap, vgap;

    public JCAlignerLayout(int numColumns, int hgap, int vgap) {
	// Fewer than one column is treated as one, which keeps the % and / below from dividing by
	// zero.
	num_columns = Math.max(numColumns, 1);
	this.hgap = hgap;
	this.vgap = vgap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /** Fills widths[] and heights[] with the column widths and row heights. */
    private void measure(Component[] c, int[] widths, int[] heights) {
	for (int i = 0; i < c.length; i++) {
	    Dimension d = c[i].getPreferredSize();
	    // Child i goes to column i % n and row i / n. With 5 children and 2 columns, child 4 sits
	    // alone in row 2.
	    widths[i % num_columns] = Math.max(widths[i % num_columns], d.width);
	    heights[i / num_columns] = Math.max(heights[i / num_columns], d.height);
	}
    }

    public Dimension preferredLayoutSize(Container parent) {
	Component[] c = parent.getComponents();
	// Rounds up: 5 children in 2 columns make 3 rows. No children make 0 rows.
	int rows = (c.length + num_columns - 1) / num_columns;
	int[] widths = new int[num_columns], heights = new int[rows];
	measure(c, widths, heights);
	Insets in = parent.getInsets();
	Dimension d = new Dimension(in.left + in.right, in.top + in.bottom);
	for (int i = 0; i < num_columns; i++)
	    d.width += widths[i] + (i > 0 ? hgap : 0);
	for (int i = 0; i < rows; i++)
	    d.height += heights[i] + (i > 0 ? vgap : 0);
	return d;
    }

    public Dimension minimumLayoutSize(Container parent) {
	// Minimum equals preferred. In a smaller parent the children still keep their measured sizes.
	return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
	Component[] c = parent.getComponents();
	int rows = (c.length + num_columns - 1) / num_columns;
	int[] widths = new int[num_columns], heights = new int[rows];
	measure(c, widths, heights);
	Insets in = parent.getInsets();
	int[] xs = new int[num_columns];
	int x = in.left;
	for (int i = 0; i < num_columns; i++) {
	    xs[i] = x;
	    x += widths[i] + hgap;
	}
	int last = num_columns - 1;
	// The last column grows to fill the parent but never drops below its widest child.
	widths[last] = Math.max(widths[last], parent.getSize().width - in.right - xs[last]);
	int y = in.top;
	for (int r = 0; r < rows; r++) {
	    // The column test also stops in a last row that is only partly filled.
	    for (int col = 0; col < num_columns && r * num_columns + col < c.length; col++) {
		Component comp = c[r * num_columns + col];
		Dimension d = comp.getPreferredSize();
		// A child is centred in its row: a 14-pixel child in a 20-pixel row is offset by 3.
		// Children in other columns are cut to their column's width.
		int h = Math.min(d.height, heights[r]);
		int w = col == last ? widths[col] : Math.min(d.width, widths[col]);
		comp.setBounds(xs[col], y + (heights[r] - h) / 2, w, h);
	    }
	    y += heights[r] + vgap;
	}
    }
}
