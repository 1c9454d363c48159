package jclass.bwt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * A tab of a JCTabManager. Its border is open toward the page area; a click makes it the
 * manager's current tab.
 */
public class JCTabButton extends JCButton
{
    JCTabManager manager;
    Component page;

    public JCTabButton(Object label) {
	super(label);
    }

    /** The page shown when this tab is current. */
    public Component getPage() {
	return page;
    }

    public void setPage(Component page) {
	this.page = page;
    }

    protected void clicked() {
	if (manager != null)
	    manager.setCurrentTab(manager.tabs.indexOf(this), true);
    }

    /** Draws the tab's edge on its left, top and right sides. */
    protected void drawBorder(Graphics g, int x, int y, int w, int h, Color bg) {
	Color light = bg.brighter(), dark = bg.darker();
	// Each pass draws one ring further in. The bottom is left undrawn so the tab opens onto the
	// page. The right line starts one pixel down so the light top edge keeps the corner.
	for (int i = 0; i < shadow_thickness; i++) {
	    g.setColor(light);
	    g.drawLine(x + i, y + i, x + i, y + h - 1);
	    g.drawLine(x + i, y + i, x + w - 1 - i, y + i);
	    g.setColor(i == 0 ? Color.black : dark);
	    g.drawLine(x + w - 1 - i, y + i + 1, x + w - 1 - i, y + h - 1);
	}
    }
}
