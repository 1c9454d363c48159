/*
 * Supplies bean metadata for JCChart. The property-name table goes to GeneralBeanInfo, and the
 * bean descriptor pairs the JCChart class with its customizer class, both loaded by name once when
 * this class is initialized. Icons come from two GIF files chosen by icon size.
 */
package jclass.chart;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;

import jclass.beans.GeneralBeanInfo;

/**
 * BeanInfo for Chart object.
 */
public class JCChartBeanInfo extends GeneralBeanInfo {

    /**
     * Each row holds a property name and an empty string.
     */
    static final String[][] names = new String[][] {
        new String[] {"about", ""},
        new String[] {"isBatched", ""},
        new String[] {"allowUserChanges", ""},
	new String[] {"foreground", ""},
	new String[] {"background", ""},
	new String[] {"font", ""},
        new String[] {"topMargin", ""},
        new String[] {"leftMargin", ""},
        new String[] {"rightMargin", ""},
        new String[] {"bottomMargin", ""},
        new String[] {"version", ""},
    };

    static final String[][] events = new String[][] {
        new String[] {"chart", "JCChartListener",
                            "addChartListener", "removeChartListener"},
    };    

    static final String[][] listeners = new String[][] {
        new String[] {"changeChart", "paintChart"}
    };

    /**
     * Static fields initialize in text order, so chartClassCache, declared below, is still null
     * here; classForName therefore runs and its result is stored in the cache.
     */
    private static final Class beanClass = JCChartBeanInfo.chartClassCache != null? 
        JCChartBeanInfo.chartClassCache :
	    (chartClassCache = classForName("jclass.chart.JCChart"));

    private static final Class customizerClass =  JCChartBeanInfo.customizerClassCache != null?
	JCChartBeanInfo.customizerClassCache :
	    (customizerClassCache = classForName(
		"jclass.chart.customizer.swing.JCChartCustomizer"));
		

    /**
     * Creates new info for <CODE>JCChart</CODE> bean. 
     */
    public JCChartBeanInfo() {
	super("jclass.chart.JCChart", names, null, null);
	useSuperBeanInfo = false;
    }

    static Class chartClassCache;
    static Class customizerClassCache;

    /**
     * Wrapping the checked exception in an Error lets this be called from static initializers,
     * where a missing class then fails the loading of this class.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	}
	catch(ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }



    /** 
     * Returns descriptor for our target Java beanClass.
     *   
     * @return descriptor for our target Java beanClass.
     */
    public BeanDescriptor getBeanDescriptor () {
        return new BeanDescriptor(beanClass, customizerClass);
    }

    
    /**
     * Returns an appropriate icon for this bean.
     *
     * @return icon32 or icon16 for JCChart, or null for other kinds
     */
    public Image getIcon (int iconKind) {
	// Colour and mono kinds of one size share a single GIF; any other kind gets null.
	if (iconKind == BeanInfo.ICON_COLOR_32x32 || 
		iconKind == BeanInfo.ICON_MONO_32x32) { 
	    return loadImage ("JCChartIcon32.gif");
	}
	else if (iconKind == BeanInfo.ICON_COLOR_16x16 ||
		     iconKind == BeanInfo.ICON_MONO_16x16) {
	    return loadImage ("JCChartIcon16.gif");
	}

        return null; 
    }
}
