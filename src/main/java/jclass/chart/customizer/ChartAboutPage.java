/*
 * Fills the about page with two labels built from JCString markup, which uses bracketed tags for
 * line breaks, spacing, colour, fonts and links. The centre label shows a credit line followed by
 * the image from JClassInfo, and the bottom label carries a link and a note on the toolkit.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;

import jclass.bwt.JCLabel;
import jclass.util.JCString;
import jclass.util.JClassInfo;

public class ChartAboutPage extends JCPropertyPage
{
    public void init()
    {
        setLayout(new BorderLayout());
        JCString msg = JCString.parse(this, 
            "JClass Chart Customizer by [NEWLINE][VERT_SPACE=10]");
        // The image is appended after the parsed text, so it appears below the credit line and the
        // 10-pixel gap.
        msg.add(JClassInfo.makeKLImage(this));
        add(BorderLayout.CENTER, new JCLabel(msg));
        add(BorderLayout.SOUTH, new JCLabel(JCString.parse(this, 
            "[NEWLINE][HREF=http://www.vendor.example][COLOR=blue]"+
            "http://www.vendor.example[DEFAULT_COLOR][/HREF]"+
            "[NEWLINE][VERT_SPACE=20][FONT=helvetica-italic-10]"+
            "These property pages make heavy use of the[NEWLINE]JClass BWT "+
            "toolkit (included free with Chart)")));
    }
}
