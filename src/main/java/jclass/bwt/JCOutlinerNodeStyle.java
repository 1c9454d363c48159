package jclass.bwt;

import java.awt.Color;
import java.awt.Image;

/**
 * How outliner nodes are drawn: an optional icon before leaf labels and the colors of a
 * selected node.
 */
public class JCOutlinerNodeStyle
{
    Image item_icon;
    /**
     * Selected nodes show white text on dark blue unless changed.
     */
    Color foreground_selected = Color.white;
    Color background_selected = new Color(0, 0, 128);

    public JCOutlinerNodeStyle() {
    }

    /** The icon drawn before a leaf's label; null for none. */
    public void setItemIcon(Image icon) {
	item_icon = icon;
    }

    public void setForegroundSelected(Color c) {
	foreground_selected = c;
    }
}
