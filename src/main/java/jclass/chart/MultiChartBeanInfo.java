/*
 * Describes the MultiChart component to a JavaBeans builder tool. A static table pairs each
 * exposed property with the class name of its property editor and a short description, and the
 * constructor hands that table to GeneralBeanInfo together with the bean's class name. The bean's
 * Class object is resolved once, during class initialisation, and the same object is then used for
 * every BeanDescriptor. Icons are picked by requested size, with colour and mono requests sharing
 * one image per size.
 */
package jclass.chart;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;

import jclass.beans.GeneralBeanInfo;

public class MultiChartBeanInfo extends jclass.beans.GeneralBeanInfo
{
    // Properties

    final static String[][] names = {
        { "axisAnnotations", "jclass.chart.bean.AxisAnnoEditor", "Axis annotation specifications" },
        { "axisGrid", "jclass.chart.bean.AxisGridEditor", "Axis grid line values" },
        { "axisMisc", "jclass.chart.bean.AxisMiscEditor", "Miscellaneous axis info" },
        { "axisOrientation", "jclass.chart.bean.AxisOrientationEditor", "Axis orientation information" },
        { "axisOrigin", "jclass.chart.bean.AxisOriginEditor", "Axis origin values" },
        { "axisPlacement", "jclass.chart.bean.AxisPlacementEditor", "Axis placement values" },
        { "axisPointLabels", "jclass.chart.bean.AxisPointLabelEditor", "Axis point label annotations" },
        { "axisRelationship", "jclass.chart.bean.AxisRelationshipEditor", "Axis relationships" },
        { "axisScale", "jclass.chart.bean.AxisScaleEditor", "Axis scale information" },
        { "axisTimeLabels", "jclass.chart.bean.AxisTimeLabelEditor", "Axis time label annotations" },
        { "axisTitle", "jclass.chart.bean.AxisTitleEditor", "Axis title values" },
        { "axisValueLabels", "jclass.chart.bean.AxisValueLabelEditor", "Axis value label annotations" },
        { "chartAppearance", "jclass.chart.bean.AppearanceEditor", "Chart appearance" },
        { "chartAreaAppearance", "jclass.chart.bean.AppearanceEditor", "ChartArea appearance" },
        { "dataChart", "jclass.chart.bean.MultiDataChartEditor", "Chart type and axis specifications for DataView" },
        { "dataMisc", "jclass.chart.bean.MultiDataMiscEditor", "Miscellaneous Data properties" },
        { "dataSource", "jclass.chart.bean.MultiDataSourceEditor", "Data Source" },
        { "font", "", "Font" },
        { "footerAppearance", "jclass.chart.bean.AppearanceEditor", "Footer appearance" },
        { "footerText", "jclass.chart.bean.TitleEditor", "Footer text" },
        { "headerAppearance", "jclass.chart.bean.AppearanceEditor", "Header appearance" },
        { "headerText", "jclass.chart.bean.TitleEditor", "Header text" },
        { "legendAppearance", "jclass.chart.bean.AppearanceEditor", "Legend appearance Properties" },
        { "legendLayout", "jclass.chart.bean.LegendEditor", "Layout of legend" },
	{ "margins", "jclass.beans.InsetsEditor", "Margin around entire chart" },
        { "plotAreaAppearance", "jclass.chart.bean.AppearanceEditor", "PlotArea appearance" },
        { "swingDataModel1", "", "Swing TableModel for first data view" },
        { "swingDataModel2", "", "Swing TableModel for second data view" },
        { "triggerList", "jclass.chart.bean.TriggerEditor", "Event trigger list" },
        { "version", "jclass.chart.AboutEditor", "Information about JClass Chart" },
        { "view3D", "jclass.chart.View3DEditor", "Specify 3D viewpoint" },
    };

    // Events

    final static String[][] events = {
        { "chart", "JCChartListener", "addChartListener", "removeChartListener" },
    };

    final static String[][] listeners = {
        { "changeChart", "paintChart" },
    };

    // BeanInfo

    static Class multiChartClass;

    /**
     * Computed when the class initialises: an already-set multiChartClass is reused, otherwise the
     * class is loaded by name and also stored in multiChartClass. A missing class therefore fails
     * class initialisation with NoClassDefFoundError.
     */
    private static final Class beanClass = 
	(multiChartClass != null) ?
	    multiChartClass :
	    (multiChartClass = loadClass("jclass.chart.MultiChart"));
    /**
     * Null, so descriptors built from it name no customizer.
     */
    private static final Class customizerClass = null;

    public MultiChartBeanInfo()
    {
        // Only the bean class name and the property table are passed; the events and listeners
        // tables are not.
        super(
	    "jclass.chart.MultiChart",
            names,
            null,
            null);

	// Assigned after super returns, so it replaces whatever value the superclass constructor left.
	useSuperBeanInfo = false;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error carrying the same message, so this
     * can run inside a static field initialiser, which may not throw checked exceptions.
     */
    static Class loadClass(String className)
    {
	Class theClass = null;
	try {
	    theClass = Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
	return theClass;
    }

    /**
     * Creates a new descriptor on every call, all sharing the cached bean class and a null
     * customizer.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        return new BeanDescriptor(beanClass, customizerClass);
    }

    /**
     * A 16x16 request in colour or mono gets MultiChart16.gif, a 32x32 request gets
     * MultiChart32.gif, and any other icon type gets null.
     */
    public java.awt.Image getIcon(int iconType) {

      if (iconType == BeanInfo.ICON_COLOR_16x16 ||
          iconType == BeanInfo.ICON_MONO_16x16) {
        return loadImage("MultiChart16.gif");
      } else if (iconType == BeanInfo.ICON_COLOR_32x32 ||
                 iconType == BeanInfo.ICON_MONO_32x32) {
        return loadImage("MultiChart32.gif");
      }
      return null;
    }


}
