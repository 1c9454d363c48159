/*
 * Drives a JCOutliner with simulated mouse presses on its view and checks the selected index,
 * folder closing and opening, and the order of events seen by the item, folder and action
 * listeners. It builds a tree with a hidden root, folder A holding a1 and a2, and leaf B, lays it
 * out in a frame so the rows have positions, and checks the shared log after each step.
 */
package jclass.bwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JCOutlinerTest
{
    /** Presses the mouse on a row of the outliner's view, at x inside the row. */
    static void press(JCOutliner o, int row, int x, int clicks) {
	OutlinerView v = o.view;
	// The y position lands 2 pixels into the row: past the view's frame and top inset, then row
	// times the row height; x is offset the same way from the left.
	int y = v.frameWidth() + v.insets.top + row * v.rowHeight() + 2;
	v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, 0,
				       v.frameWidth() + v.insets.left + x, y, clicks, false));
    }

    @Test
    public void foldersOpenAndCloseAndSelectionFires() {
	JCOutlinerFolderNode root = new JCOutlinerFolderNode(null, "root");
	JCOutlinerFolderNode folder = new JCOutlinerFolderNode("A", root);
	folder.addNode(new JCOutlinerNode("a1"));
	folder.addNode(new JCOutlinerNode("a2"));
	JCOutlinerNode leaf = new JCOutlinerNode("B");
	root.addNode(leaf);
	JCOutliner o = new JCOutliner(root);
	o.setRootVisible(false);
	final List<String> log = new ArrayList<String>();
	o.addItemListener(new JCOutlinerAdapter() {
	    public void itemStateChanged(JCItemEvent e) {
		log.add("item " + e.getItem() + " " + e.getStateChange());
	    }
	    public void outlinerFolderStateChangeEnd(JCOutlinerEvent e) {
		log.add("folder " + e.getNode());
	    }
	});
	o.addActionListener(new JCActionListener() {
	    public void actionPerformed(JCActionEvent e) {
		log.add("action " + ((JCOutliner) e.getSource()).getSelectedNode());
	    }
	});

	Frame f = new Frame();
	try {
	    f.add(o);
	    f.pack();
	    f.setSize(300, 300);
	    f.validate();
	    o.setFocusNode(leaf, null);
	    // With the root hidden the rows are A, a1, a2 and B, so focusing B gives index 3, and no
	    // listener fires.
	    assertEquals(3, o.getSelectedIndex());
	    assertEquals(0, log.size());

	    press(o, 0, 2, 1);                    // the box of folder A: close it
	    // Closing A hides a1 and a2, so the still-selected B moves up to index 1; only the folder
	    // listener fires.
	    assertEquals(1, o.getSelectedIndex());
	    assertEquals("[folder A]", log.toString());
	    press(o, 0, 2, 1);                    // open it again
	    assertEquals(3, o.getSelectedIndex());

	    press(o, 2, 40, 1);                   // select a2
	    assertEquals("a2", o.getSelectedNode().toString());
	    press(o, 2, 40, 2);                   // double-click on a leaf
	    // By now the log holds the second folder entry, one item event for a2 with state 1, and
	    // one action naming a2.
	    assertEquals("[folder A, folder A, item a2 1, action a2]", log.toString());

	    folder.removeChildren();
	    o.folderChanged(folder);
	    // With a2 removed the selection index drops to -1, and the emptied folder reports null
	    // children rather than an empty list.
	    assertEquals(-1, o.getSelectedIndex());
	    assertNull(folder.getChildren());
	    o.selectNode(leaf, null);
	    assertSame(leaf, o.getSelectedNode());
	    // Unlike setFocusNode at the start, selectNode fires an item event.
	    assertEquals("item B 1", log.get(log.size() - 1));
	}
	finally {
	    // Releases the frame even when an assertion fails.
	    f.dispose();
	}
    }
}
