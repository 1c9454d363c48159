package jclass.bwt;

import java.awt.Component;
import java.util.EventObject;

/**
 * Sent to JCTabManagerListeners when the current tab of a JCTabManager changes.
 * A listener of tabManagerChangeBegin may supply the page to show with setNextPage,
 * or veto the change with setAllowChange(false).
 */
public class JCTabManagerEvent extends EventObject
{
    /**
     * current_tab is null when no tab was current before the change.
     */
    JCTabButton current_tab, next_tab;
    /**
     * Null unless a Begin listener sets it. The manager then adds this page to its page area and
     * shows it instead of the next tab's own.
     */
    Component next_page;
    /**
     * A veto stops the change before any page is shown, and End is not fired.
     */
    boolean allow_change = true;

    public JCTabManagerEvent(Object source, JCTabButton current, JCTabButton next) {
	super(source);
	current_tab = current;
	next_tab = next;
    }

    /** The tab that is current before the change, or null. */
    public JCTabButton getCurrentTab() {
	return current_tab;
    }

    /** The tab being switched to. */
    public JCTabButton getNextTab() {
	return next_tab;
    }

    /** The page to show; null means the next tab's own page. */
    public Component getNextPage() {
	return next_page;
    }

    public void setNextPage(Component page) {
	next_page = page;
    }

    public boolean getAllowChange() {
	return allow_change;
    }

    public void setAllowChange(boolean allow) {
	allow_change = allow;
    }
}
