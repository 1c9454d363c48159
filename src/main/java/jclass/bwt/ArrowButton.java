package jclass.bwt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * The arrow buttons of the spin boxes and the combo box: a JCButton that draws a triangle.
 */
class ArrowButton extends JCButton
{
    static final int SIZE = 7;

    boolean up;

    ArrowButton(boolean up) {
	super(null);
	this.up = up;
	insets = new Insets(1, 2, 1, 2);
    }

    protected Dimension getContentSize() {
	// At SIZE 7 the widest row spans 2 * 6 + 1 = 13 pixels, so the width is 13.
	return new Dimension(2 * SIZE - 1, SIZE);
    }

    protected void paintComponent(Graphics g, int x, int y, int w, int h) {
	g.setColor(textColor());
	int cx = x + w / 2, top = y + (h - SIZE) / 2;
	for (int i = 0; i < SIZE; i++) {
	    // Row i is 2 * half + 1 pixels wide. Up grows from the top point; down shrinks toward the
	    // bottom point.
	    int half = up ? i : SIZE - 1 - i;
	    g.drawLine(cx - half, top + i, cx + half, top + i);
	}
    }
}
