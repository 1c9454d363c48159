package jclass.bwt;

import java.awt.GridLayout;

/**
 * A grid of equal cells filled row by row, as java.awt.GridLayout.
 */
public class JCGridLayout extends GridLayout
{
    /**
     * As in GridLayout, one of rows and cols may be 0 for any number, but not both.
     */
    public JCGridLayout(int rows, int cols) {
	super(rows, cols);
    }

    public JCGridLayout(int rows, int cols, int hgap, int vgap) {
	super(rows, cols, hgap, vgap);
    }
}
