package jclass.bwt;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import jclass.base.Border;

/**
 * A container for the pages
 */
public class TabPageArea extends JCContainer
{

    CardLayout card;                    // page layout manager
    JCTabManager tab_manager;           // tab manager
    Component page;		        // current page being displayed


    private static final String base = "tabpagearea";
    private static int nameCounter = 0;

    /**
     * Construct the tab page area with the specified tab manager.
     * @param tm The tab manager associated with the notebook.
     */
    public TabPageArea(JCTabManager tm)
    {
	super();
	// Each area gets a distinct name from a shared counter, starting at tabpagearea0.
	setName(base + nameCounter++);
	tab_manager = tm;
	card = new CardLayout();	// create card layout
	setLayout(card);		// set area's layout
	// A one-pixel inset keeps pages off the border drawn by drawBorder.
	setInsets(new Insets(1, 1, 1, 1));
    }

    /**
     * An overloaded add that takes a page and adds it to the card
     * layout based on the hashCode.
     */
    protected void addPage(Component page) {
	if (page != null) {
	    if (page.getParent() != this) {
		// Pages are keyed in the card layout by their hash code, so showPage must use the same
		// key; a page already in this area is not added twice.
		add(String.valueOf(page.hashCode()), page);
	    }
	}
    }

    /**
     * Draw the border of the area.
     * A little more complex than it first appears.
     */
    protected void drawBorder(Graphics g)
    {  
	Color color = null;
	synchronized(this) {
	   // use background of page
	   color = page != null ? page.getBackground() : getBackground();
           // With no color there is nothing to match against the page, so neither the border nor
           // the tab join is drawn.
           if (color == null)
              return;

           // draw 3D decoration for the border
	   Border.draw(g, 4, 1, 0, 0, size().width,
			        size().height, color, null);
	}

        // we want to erase the link to the current tab
        // i.e. connect the tab to the background.
	JCTabButton tab_button;
	int tab = tab_manager.getCurrentTab();
	tab_button = tab_manager.getTab(tab);
	if ( tab_button == null || !tab_button.isShowing() )
	    return;       	// pages and tabs should both be showing

	int xstart, ystart;
	int xend;
	int offset = tab_button.getHighlightThickness()
		   + tab_button.getBorderThickness();
	// Inset the cut by the tab's highlight and border so only its inner face joins the page; the
	// line spans the tab width less both offsets, e.g. width 60, offset 3 gives xstart = x+2 and
	// xend = xstart+55.
	xstart = tab_button.location().x + offset - 1;
	xend =  xstart + tab_button.size().width - 2*offset + 1;
	// tab side 5 joins the area at its bottom edge, all others at the top
	switch(tab_manager.getTabSide()) {
	case 1     : ystart = 0;
				    break;
	case 5     : ystart = size().height - 1;
				    break;
        default                : ystart = 0;
				    break;

        }

	// draw a line at the appropriate side of the area,
        // and draw over the area of the tab that is equal to
        // its width
	g.setColor(color);
	g.drawLine(xstart, ystart, xend, ystart);
	g.setColor(Color.black);
	// A single black pixel just past the cut closes the tab's right edge against the area.
	g.drawLine(xend+1, ystart, xend+1, ystart);
    }
    
    /**
     * paint the interior; just draw the border
     */
    public void paintInterior(Graphics g) {
	drawBorder(g);
    }

    /**
     * Show specified page
     */
    protected void showPage(Component page) {
       if (page != null) 
          ((CardLayout)getLayout()).show(this, String.valueOf(page.hashCode()));
       // The page is recorded even when null, so drawBorder falls back to the area's own
       // background.
       this.page = page;
       // may have changed background color (which can be page specific)
       if (isShowing())
          drawBorder(getGraphics());	
    }

}
