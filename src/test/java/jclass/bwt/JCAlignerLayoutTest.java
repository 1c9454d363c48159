package jclass.bwt;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import org.junit.Test;

public class JCAlignerLayoutTest
{
    static JCLabel cell(int w, int h) {
	JCLabel l = new JCLabel("");
	l.setPreferredSize(w, h);
	return l;
    }

    /** Rows fill in order, columns line up at their widest child, the last column stretches. */
    @Test
    public void linesUpColumns() {
	JCContainer c = new JCContainer();
	c.setInsets(new Insets(5, 7, 5, 7));
	// As the expected sizes show, the arguments are 2 columns, a horizontal gap of 3 and a
	// vertical gap of 4.
	c.setLayout(new JCAlignerLayout(2, 3, 4));
	Component shortLabel = cell(30, 10), field1 = cell(50, 20);
	Component longLabel = cell(60, 10), field2 = cell(40, 16), orphan = cell(20, 12);
	c.add(shortLabel);
	c.add(field1);
	c.add(longLabel);
	c.add(field2);
	// A fifth child starts a third row in column 0.
	c.add(orphan);

	// Width 7 + 60 + 3 + 50 + 7 = 127 (insets, widest label, gap, widest field). Height 5 + 20 + 4
	// + 16 + 4 + 12 + 5 = 66.
	assertEquals(new Dimension(7 + 60 + 3 + 50 + 7, 5 + 20 + 4 + 16 + 4 + 12 + 5), c.getPreferredSize());
	c.setSize(200, 100);
	c.doLayout();
	// second column starts after the widest label, in every row
	assertEquals(70, field1.getX());
	assertEquals(70, field2.getX());
	assertEquals(7, longLabel.getX());
	// the last column takes the remaining width; others keep their preferred width
	assertEquals(200 - 7 - 70, field2.getWidth());
	assertEquals(30, shortLabel.getWidth());
	// rows: children centred in a row as tall as its tallest child, vgap between rows
	assertEquals(5 + 5, shortLabel.getY());
	assertEquals(5 + 20 + 4, field2.getY());
	// Centred in a row 16 high, a 10-high label sits (16 - 10) / 2 = 3 below the row's top.
	assertEquals(5 + 20 + 4 + 3, longLabel.getY());
	assertEquals(5 + 20 + 4 + 16 + 4, orphan.getY());
	assertEquals(7, orphan.getX());
    }
}
