package jclass.bwt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Vector;

/**
 * A row of tabs above a page area. Clicking a tab, or setCurrentTab(i, true), fires
 * tabManagerChangeBegin (where a listener may supply the page), shows the page, then fires
 * tabManagerChangeEnd. Once it is on screen the manager makes tab 0 current by itself.
 */
public class JCTabManager extends JCContainer
{
    /** Tab side: the tabs are above the pages. */
    public static final int TOP = 1;

    /** How much higher the current tab is than the others. */
    static final int RAISE = 2;

    Vector tabs = new Vector();
    Vector tab_listeners = new Vector();
    JCContainer tab_row;
    TabPageArea area;
    /**
     * -1 while no tab is current; addNotify then makes tab 0 current.
     */
    int current = -1;
    boolean tab_stretch;

    public JCTabManager() {
	setLayout(new BorderLayout());
	tab_row = new JCContainer();
	tab_row.setLayout(new TabRowLayout());
	area = new TabPageArea(this);
	add("North", tab_row);
	add("Center", area);
    }

    public void addTabManagerListener(JCTabManagerListener l) {
	tab_listeners.addElement(l);
    }

    public void removeTabManagerListener(JCTabManagerListener l) {
	tab_listeners.removeElement(l);
    }

    /**
     * Adds a tab with the label, holding the page (which may be null), and returns its index.
     */
    public int addPage(String label, Component page) {
	JCTabButton tab = new JCTabButton(label);
	tab.manager = this;
	tab.page = page;
	tabs.addElement(tab);
	tab_row.add(tab);
	return tabs.size() - 1;
    }

    /** The tab at the index, or null if there is none. */
    public JCTabButton getTab(int i) {
	return i >= 0 && i < tabs.size() ? (JCTabButton) tabs.elementAt(i) : null;
    }

    /** The index of the current tab, or -1. */
    public int getCurrentTab() {
	return current;
    }

    /** The page of the current tab, or null. */
    public Component getCurrentPage() {
	JCTabButton tab = getTab(current);
	return tab != null ? tab.getPage() : null;
    }

    /** Where the tabs are: always TOP. */
    public int getTabSide() {
	return TOP;
    }

    /** Whether the tabs widen to fill the row. */
    public void setTabStretch(boolean stretch) {
	tab_stretch = stretch;
	tab_row.invalidate();
    }

    /**
     * Makes the tab current and shows its page.
     * @param notify whether the listeners are told (and may supply the page or veto)
     */
    public void setCurrentTab(int i, boolean notify) {
	JCTabButton tab = getTab(i);
	if (tab == null)
	    return;
	// With notify false no listener sees the event, so the page shown is always the tab's own.
	JCTabManagerEvent ev = new JCTabManagerEvent(this, getTab(current), tab);
	// A copy, so listeners may add or remove listeners during Begin. The same copy is used for
	// End, so a listener added in Begin gets no End.
	Vector v = (Vector) tab_listeners.clone();
	if (notify) {
	    for (int j = 0; j < v.size(); j++)
		((JCTabManagerListener) v.elementAt(j)).tabManagerChangeBegin(ev);
	    // A veto leaves the current tab, the page and the layout untouched, and End is not fired.
	    if (!ev.getAllowChange())
		return;
	}
	Component page = ev.getNextPage() != null ? ev.getNextPage() : tab.getPage();
	// With no page, the previous page stays shown while the tab still becomes current.
	if (page != null) {
	    area.addPage(page);
	    area.showPage(page);
	}
	current = i;
	// Invalidated so TabRowLayout raises the new current tab; validate then lays it out.
	tab_row.invalidate();
	tab_row.repaint();
	area.repaint();
	validate();
	if (notify)
	    for (int j = 0; j < v.size(); j++)
		((JCTabManagerListener) v.elementAt(j)).tabManagerChangeEnd(ev);
    }

    /** Shows tab 0 once the manager is on screen, if no tab is current yet. */
    public void addNotify() {
	super.addNotify();
	// Only when no tab is current, so adding the manager to a container again keeps its tab.
	// Listeners are told.
	if (current < 0 && tabs.size() > 0)
	    setCurrentTab(0, true);
    }

    /**
     * Lays the tabs out left to right along the bottom of the row; the current tab is taller.
     */
    class TabRowLayout implements LayoutManager
    {
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
	    Dimension d = new Dimension(0, 0);
	    for (int i = 0; i < tabs.size(); i++) {
		Dimension t = getTab(i).getPreferredSize();
		d.width += t.width;
		// RAISE is added so the current tab, which is RAISE taller, fits in the row.
		d.height = Math.max(d.height, t.height + RAISE);
	    }
	    return d;
	}

	public Dimension minimumLayoutSize(Container parent) {
	    return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
	    int n = tabs.size();
	    if (n == 0)
		return;
	    Dimension pref = preferredLayoutSize(parent);
	    // Spare width is shared only when stretching. A row narrower than preferred gets none, and
	    // the tabs keep their preferred widths.
	    int extra = tab_stretch ? Math.max(parent.getSize().width - pref.width, 0) : 0;
	    int h = parent.getSize().height, x = 0;
	    for (int i = 0; i < n; i++) {
		JCTabButton tab = getTab(i);
		// The remainder goes one pixel each to the first tabs: 10 spare pixels over 3 tabs give 4,
		// 3 and 3.
		int w = tab.getPreferredSize().width + extra / n + (i < extra % n ? 1 : 0);
		// The current tab starts at the top; the others start RAISE lower. All of them reach the
		// bottom of the row.
		int y = i == current ? 0 : RAISE;
		tab.setBounds(x, y, w, h - y);
		x += w;
	    }
	}
    }
}
