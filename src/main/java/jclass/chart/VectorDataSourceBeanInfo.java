/*
 * Describes VectorDataSource to JavaBeans tools: the five property names go to the GeneralBeanInfo
 * constructor, the bean class is loaded by name when the class initializes, and getIcon picks a 16
 * or 32 pixel image by size.
 */
package jclass.chart;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;

import jclass.beans.GeneralBeanInfo;

public class VectorDataSourceBeanInfo extends GeneralBeanInfo
{
    static final String names[][] = {
	{ "dataInterpretation", "" }, 
   	{ "dataInRows", "" }, 
   	{ "autoX", "" }, 
   	{ "pointLabels", "" }, 
   	{ "name", "" }, 
   }; 

   static final String events[][] = {
   	{ "chartData", "ChartDataListener", "addChartDataListener", "removeChartDataListener" }, 
   };

   static final String listeners[][] = {
   	{ "chartDataChange"	            }, 
   };

   /**
    * Evaluated once at class initialization, when vectorDataSourceClass is still null, so
    * loadClass runs and caches the result.
    */
   private static final Class beanClass = 
	VectorDataSourceBeanInfo.vectorDataSourceClass != null ? VectorDataSourceBeanInfo.vectorDataSourceClass :
   	(VectorDataSourceBeanInfo.vectorDataSourceClass = loadClass("jclass.chart.VectorDataSource"));
   
   private static final Class customizerClass = null;

    static Class vectorDataSourceClass;

    public VectorDataSourceBeanInfo() 
    {
	   super("jclass.chart.VectorDataSource", names, null, null);
    	   useSuperBeanInfo = false;
    }

   	static Class loadClass(String clsName) 
   	{
   		try {
   			return Class.forName(clsName);
   		} 
   		catch (ClassNotFoundException e) {
   			// A missing class becomes an Error, so class initialization fails instead of leaving
   			// beanClass null.
   			throw new NoClassDefFoundError(e.getMessage());
      	}
   	}

	public BeanDescriptor getBeanDescriptor() 
	{
		// customizerClass is null, so the descriptor names no customizer.
		return new BeanDescriptor(beanClass, customizerClass);
	}

    public Image getIcon(int iconType) 
    {
	if (iconType == BeanInfo.ICON_COLOR_16x16 || iconType == BeanInfo.ICON_MONO_16x16) 
	{
	    return loadImage("JCChartIcon16.gif");
	}
	else if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32)
	{
	    return loadImage("JCChartIcon32.gif");
	}
	// Any other icon type gets no icon.
	return null;
    }
}
