/*
 * Describes JCOutliner to bean tools by passing the property, event and listener tables below to
 * GeneralBeanInfo, and supplies icons by size.
 */
package jclass.bwt;

import java.awt.Image;

import jclass.beans.GeneralBeanInfo;

/**
 * A {@code GeneralBeanInfo} class for {@link JCOutliner}.
 *
 */
public class JCOutlinerBeanInfo extends GeneralBeanInfo {
    /**
     * Each row pairs a property name with an editor class name; only "tree" names one.
     */
    static final String[][] names = {
        {"allowMultipleSelections", ""},
        {"autoSelect", ""},
        {"batched", ""},
        {"defaultShortcut", ""},
        {"nodeHeight", ""},
        {"nodeIndent", ""},
        {"rootVisible", ""},
        {"showPopupMenu", ""},
        {"spacing", ""},
        {"tree", "jclass.beans.NotTrimmedStringListEditor"}
    };

    /**
     * Each row gives an event set name, its listener interface, and its add and remove method
     * names.
     */
    static final String[][] events = {
	{"action", "JCActionListener", "addActionListener", "removeActionListener" },
        {"item", "JCOutlinerListener", "addItemListener", "removeItemListener" }
    };

    /**
     * Row i lists the listener methods for row i of events, so the two tables must stay in the
     * same order.
     */
    static final String[][] listeners = {
        { "actionPerformed" },
        { "itemStateChanged" ,
	  "outlinerNodeSelectBegin", "outlinerNodeSelectEnd", "outlinerFolderStateChangeBegin", "outlinerFolderStateChangeEnd"
	}
    };

   public JCOutlinerBeanInfo() {
        super("jclass.bwt.JCOutliner", names, events, listeners);
    }
    /**
     * Color and mono requests of one size share a single image; any other icon type returns null.
     */
    public Image getIcon( int iconType ) {
        if (iconType == java.beans.BeanInfo.ICON_COLOR_16x16 ||
                iconType == java.beans.BeanInfo.ICON_MONO_16x16) {
            return loadImage("JCOutliner_1616.gif");
        }
        if (iconType == java.beans.BeanInfo.ICON_COLOR_32x32 ||
                iconType == java.beans.BeanInfo.ICON_MONO_32x32) {
            return loadImage("JCOutliner_3232.gif");
        }
        return null;
    }
}
