/*
 * Describes the jclass.bwt.JCLabel bean to GeneralBeanInfo by passing property-to-editor pairs,
 * and returns one 16x16 or 32x32 GIF icon per size.
 */
package jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import jclass.beans.GeneralBeanInfo;

public class JCLabelBeanInfo extends GeneralBeanInfo 
{
    /**
     * Each row pairs a property name with an editor class name.
     */
    static final String names[][]=  {
	{ "alignment","jclass.bwt.AlignmentEditor" },
	{ "label","jclass.beans.ObjectEditor" },
	{ "labelAlignment","jclass.bwt.AlignmentEditor" },
	{ "shadowType","jclass.bwt.ShadowTypeEditor" }
    };
    
    public JCLabelBeanInfo(){
    	super("jclass.bwt.JCLabel",names);
    }
    
    public Image getIcon(int i)	{
        // Color and mono requests of one size load the same file.
        if( i == BeanInfo.ICON_COLOR_16x16 || i == BeanInfo.ICON_MONO_16x16)
	    return loadImage("JCLabel_1616.gif");
        if( i == BeanInfo.ICON_COLOR_32x32 || i == BeanInfo.ICON_MONO_32x32)
	    return loadImage("JCLabel_3232.gif");
	// Any other icon kind gets no icon.
	return null;
    }
}
