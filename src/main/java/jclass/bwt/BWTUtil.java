package jclass.bwt;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;

/**
 * Static helpers shared by the widgets and the customizer pages.
 */
public final class BWTUtil
{
    private BWTUtil() {
    }

    /**
     * Returns the Frame that holds the component, or null if it is in none.
     */
    public static Frame getFrame(Component c) {
	// The component itself counts as a holder if it is a Frame.
	for (; c != null; c = c.getParent())
	    if (c instanceof Frame)
		return (Frame) c;
	return null;
    }

    /**
     * Returns the Applet that holds the component, or null if it is in none.
     */
    public static Applet getApplet(Component c) {
	// The component itself counts as a holder if it is an Applet.
	for (; c != null; c = c.getParent())
	    if (c instanceof Applet)
		return (Applet) c;
	return null;
    }

    /**
     * Returns the color mixed a quarter of the way toward white, so that saturated colors
     * get lighter too.
     */
    public static Color brighter(Color c) {
	// With integer division, 0 becomes 63, 200 becomes 213 and 255 stays 255. This never exceeds
	// 255, and the alpha is dropped.
	return new Color(c.getRed() + (255 - c.getRed()) / 4,
			 c.getGreen() + (255 - c.getGreen()) / 4,
			 c.getBlue() + (255 - c.getBlue()) / 4);
    }

    /**
     * Returns the color mixed a quarter of the way toward black.
     */
    public static Color darker(Color c) {
	// 255 becomes 191 and 0 stays 0. The alpha is dropped.
	return new Color(c.getRed() * 3 / 4, c.getGreen() * 3 / 4, c.getBlue() * 3 / 4);
    }
}
