/*
 * Replacement for the outside class jclass.util.JClassInfo, which is not part of this project:
 * a small working version with only the member the chart code calls.
 */
package jclass.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

/**
 * Product information for about boxes.
 */
public class JClassInfo {

    /** The logo: a small bar chart on an axis. */
    private static final String[] logo = {
        "                ",
        "          rr    ",
        "          rr    ",
        "    bb    rr    ",
        "    bb    rr    ",
        "    bb gg rr    ",
        "    bb gg rr    ",
        " .  bb gg rr    ",
        " .  bb gg rr    ",
        " .  bb gg rr    ",
        " .............. ",
        "                "};

    /**
     * Makes the small logo image shown on about pages.
     * @param comp the component the image is for; may be null
     */
    public static Image makeKLImage(Component comp) {
        JCImageCreator creator = new JCImageCreator(comp, logo[0].length(), logo.length);
        creator.setColor('.', Color.black);
        creator.setColor('r', Color.red);
        creator.setColor('g', new Color(0, 160, 0));
        creator.setColor('b', Color.blue);
        creator.setPixels(logo);
        return creator.create();
    }
}
