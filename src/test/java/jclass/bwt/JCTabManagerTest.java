/*
 * Checks that a tab manager numbers its added pages and selects no tab until it is laid out in a
 * frame, where tab 0 becomes current. It then checks that clicking a tab or calling setCurrentTab
 * switches the shown page and that a listener's veto keeps the current tab. Builder logs each
 * begin and end by the next tab's text. On a begin it either vetoes or gives a tab without a page
 * a new Panel, set both on the tab and as the event's next page.
 */
package jclass.bwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Panel;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JCTabManagerTest
{
    /** Builds each tab's page on its first showing, as the tabbed pages do. */
    static class Builder implements JCTabManagerListener {
	List<String> log = new ArrayList<String>();
	boolean veto;

	public void tabManagerChangeBegin(JCTabManagerEvent e) {
	    log.add("begin " + e.getNextTab().getText());
	    if (veto) {
		e.setAllowChange(false);
		return;
	    }
	    // A page is built only when its tab has none, so returning to a tab reuses the panel made
	    // on its first showing.
	    if (e.getNextTab().getPage() == null) {
		Panel p = new Panel();
		e.getNextTab().setPage(p);
		// Setting the next page on the event makes the manager show the panel just built for this
		// change.
		e.setNextPage(p);
	    }
	}

	public void tabManagerChangeEnd(JCTabManagerEvent e) {
	    log.add("end " + e.getNextTab().getText());
	}
    }

    @Test
    public void showsTabZeroOnScreenAndSwitchesPages() {
	JCTabManager mgr = new JCTabManager();
	Builder b = new Builder();
	mgr.addTabManagerListener(b);
	// addPage returns the new tab's index. Until the manager is laid out, no tab is current (-1),
	// there is no current page, and getTab(-1) gives null.
	assertEquals(0, mgr.addPage("One", null));
	assertEquals(1, mgr.addPage("Two", null));
	assertNull(mgr.getTab(-1));
	assertEquals(-1, mgr.getCurrentTab());
	assertNull(mgr.getCurrentPage());

	Frame f = new Frame();
	try {
	    f.add(mgr);
	    // Packing the frame lays out the manager, and that is when tab 0 becomes current, logging
	    // one begin and end pair.
	    f.pack();
	    assertEquals("[begin One, end One]", b.log.toString());
	    assertEquals(0, mgr.getCurrentTab());
	    assertTrue(mgr.getCurrentPage().isVisible());

	    JCSpinBoxTest.click(mgr.getTab(1));
	    assertEquals(1, mgr.getCurrentTab());
	    assertEquals("[begin One, end One, begin Two, end Two]", b.log.toString());
	    assertSame(mgr.getTab(1).getPage(), mgr.getCurrentPage());
	    // Switching hides the page of the tab left behind and shows the new tab's page.
	    assertFalse(mgr.getTab(0).getPage().isVisible());
	    assertTrue(mgr.getCurrentPage().isVisible());

	    b.veto = true;
	    // Across this vetoed call and the later call with false, the log gains just one entry,
	    // while only the second call actually changes the tab.
	    mgr.setCurrentTab(0, true);
	    assertEquals(1, mgr.getCurrentTab());
	    b.veto = false;
	    mgr.setCurrentTab(0, false);
	    assertEquals(0, mgr.getCurrentTab());
	    assertTrue(mgr.getTab(0).getPage().isVisible());
	    assertEquals(5, b.log.size());
	}
	finally {
	    // Disposing in finally releases the frame's native resources even when an assertion fails.
	    f.dispose();
	}
    }
}
