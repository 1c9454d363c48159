/*
 * Describes the chart component to JavaBeans tools. It hands the parent bean-info class a table of
 * property names, editor classes and descriptions, and it supplies the bean descriptor and icons
 * itself. The component's Class object is resolved by name once, when this class is initialized,
 * and every descriptor request reuses it.
 */
package jclass.chart;

import java.beans.BeanInfo;

import jclass.beans.GeneralBeanInfo;

public class JCChartComponentBeanInfo extends GeneralBeanInfo {

    /**
     * Property table passed to the superclass constructor. Each row holds a property name, then
     * either the fully qualified class name of a property editor or an empty string where none is
     * named, then a short description. The x1 and y1 axis rows list the same properties in the
     * same order.
     */
    static final String[][] names = {
        { "about", "", "About JClass Chart" },
        { "isBatched", "", "Accumulated chart updates" },
        { "allowUserChanges", "", "Allow run-time changes" },
	{ "foreground", "", "Foreground color" },
	{ "background", "", "Background color" },
	{ "font", "", "Chart text font" },
        { "topMargin", "", "Top margin size" },
        { "leftMargin", "", "Left margin size" },
        { "rightMargin", "", "Right margin size" },
        { "bottomMargin", "", "Bottom margin size" },
        { "dataView1", "", "File or URL for first data set" },
        { "dataView1ChartType", "jclass.chart.ChartTypeEditor", "Chart type for first data set" },
        { "dataView2", "", "File or URL for second data set" },
        { "dataView2ChartType", "jclass.chart.ChartTypeEditor", "Chart type for second data set" },
        { "dataViewIsInverted", "", "Invert x and y axes" },
        { "axisBoundingBox", "", "Close axes into box" },
        { "fastAction", "", "Don't display axes annotation/grids" },
        { "depth", "", "Depth of 3D effect" },
        { "elevation", "", "Elevation of 3D effect" },
	{ "rotation", "", "Rotation of 3D effect" },
        { "version", "", "JClass Chart Version Number" },
        /* x1Axis properties */
        { "x1AxisIsLogarithmic", "", "Logarithmic/linear x-axis" },
        { "x1AxisIsReversed", "", "Reverse x-axis" },
        { "x1AxisIsShowing", "", "Show/hide x-axis" },
        { "x1AxisAnnotationRotation", "jclass.chart.AnnotationRotationEditor", "Rotation of x-axis labels" },
        { "x1AxisPlacement", "jclass.chart.PlacementEditor", "Set placement method of x-axis" },
        { "x1AxisAnnotationMethod", "jclass.chart.AnnotationMethodEditor", "x-axis labelling technique" },
        { "x1AxisPrecision", "", "Numeric precision of x-axis labels" },
        { "x1AxisPrecisionIsDefault", "", "Automatic precision calculation" },
	{ "x1AxisNumSpacing", "", "x-axis number interval" },
        { "x1AxisNumSpacingIsDefault", "", "Automatic interval calculation" },
	{ "x1AxisTickSpacing", "", "x-axis tick-marking interval" },
        { "x1AxisTickSpacingIsDefault", "", "Automatic tick-interval calculation" },
	{ "x1AxisGridSpacing", "", "x-axis grid line spacing" },
        { "x1AxisGridSpacingIsDefault", "", "Automatic x-axis grid spacing" },
	{ "x1AxisGridIsShowing", "", "Show/hide x-axis grid" },
	{ "x1AxisTimeUnit", "jclass.chart.CompTimeUnitEditor", "Time unit for x-axis time labels" },
        { "x1AxisTimeFormat", "", "x-axis time label format" },
        { "x1AxisTimeFormatIsDefault", "", "Automatic time label formatting" },
        { "x1AxisMin", "", "x-axis minimum value" },
        { "x1AxisMinIsDefault", "", "Automatic minimum-value calculation" },
        { "x1AxisMax", "", "x-axis maximum value" },
        { "x1AxisMaxIsDefault", "", "Automatic maximum-value calculation" },
        { "x1AxisOrigin", "", "x-axis origin placement" },
        { "x1AxisOriginIsDefault", "", "Automatic origin placement" },
        { "x1AxisOriginPlacement", "jclass.chart.OriginPlacementEditor", "x-axis origin placement" },
        { "x1AxisTitleText", "", "x-axis title" },
        { "x1AxisTitleIsShowing", "", "Show/hide x-axis title" },
        /* y1Axis properties */
        { "y1AxisIsLogarithmic", "", "Logarithmic/linear y-axis" },
        { "y1AxisIsReversed", "", "Reverse y-axis" },
        { "y1AxisIsShowing", "", "Show/hide y-axis" },
        { "y1AxisAnnotationRotation", "jclass.chart.AnnotationRotationEditor", "y-axis label rotation" },
        { "y1AxisPlacement", "jclass.chart.PlacementEditor", "Placement editor" },
        { "y1AxisAnnotationMethod", "jclass.chart.AnnotationMethodEditor", "y-axis labelling technique" },
        { "y1AxisPrecision", "", "Numeric precision of y-axis labels" },
        { "y1AxisPrecisionIsDefault", "", "Automatic y-axis precision calculation" },
	{ "y1AxisNumSpacing", "", "y-axis number interval" },
        { "y1AxisNumSpacingIsDefault", "", "Automatic y-axis number interval calculation" },
	{ "y1AxisTickSpacing", "", "y-axis tick-marking interval" },
        { "y1AxisTickSpacingIsDefault", "", "Automatic tick-marking interval" },
	{ "y1AxisGridSpacing", "", "y-axis grid line spacing" },
        { "y1AxisGridSpacingIsDefault", "", "Automatic grid line spacing" },
        { "y1AxisGridIsShowing", "", "Show/hide y-axis grid" },
	{ "y1AxisTimeUnit", "jclass.chart.CompTimeUnitEditor", "y-axis time unit editor" },
        { "y1AxisTimeFormat", "", "y-axis time label format" },
        { "y1AxisTimeFormatIsDefault", "", "Automatic time label formatting" },
        { "y1AxisMin", "", "y-axis minimum value" },
        { "y1AxisMinIsDefault", "", "Automatic minimum value calculation" },
        { "y1AxisMax", "", "y-axis maximum value" },
        { "y1AxisMaxIsDefault", "", "Automatic maximum value calculation" },
        { "y1AxisOrigin", "", "y-axis origin placement" },
        { "y1AxisOriginIsDefault", "", "Automatic origin placement" },
        { "y1AxisOriginPlacement", "jclass.chart.OriginPlacementEditor", "Origin placement editor" },
        { "y1AxisTitleText", "", "y-axis title" },
        { "y1AxisTitleIsShowing", "", "Show/hide y-axis title" },
        /* Header/footer/legend properties */
        { "headerText", "", "Add header text" },
        { "headerIsShowing", "", "Show/hide header" },
        { "footerText", "", "Add footer text" },
        { "footerIsShowing", "", "Show/hide footer" },
        { "legendIsShowing", "", "Show/hide legend" },
	{ "legendAnchor", "jclass.chart.AnchorEditor", "Position of legend" },
	{ "legendOrientation", "jclass.chart.OrientationEditor", "Legend layout" },
        } ;

    /**
     * Each row names an event set, its listener interface, and the methods that add and remove a
     * listener.
     */
    static final String[][] events = {
        { "chart", "JCChartListener", "addChartListener", "removeChartListener" }
    } ;

    /**
     * One row of listener method names, matching the one row in events.
     */
    static final String[][] listeners = {
	{ "changeChart", "paintChart" }
    } ;
    /**
     * Static fields initialize in textual order, and chartComponentClass is declared below this
     * line. Here it still holds its default null, so loadClass runs, and the assignment inside the
     * ternary stores the loaded Class in chartComponentClass as a side effect. chartComponentClass
     * has no initializer of its own, so that stored value is not overwritten afterwards. If the
     * class cannot be found, the NoClassDefFoundError from loadClass escapes static initialization
     * and this bean-info class cannot be used.
     */
    private static final java.lang.Class beanClass = JCChartComponentBeanInfo.chartComponentClass != null ? JCChartComponentBeanInfo.chartComponentClass : (JCChartComponentBeanInfo.chartComponentClass = loadClass("jclass.chart.JCChartComponent"));
    /**
     * A null customizer class gives a bean descriptor that offers no customizer.
     */
    private static final java.lang.Class customizerClass = null;
    /**
     * Cache for the component's Class, filled while beanClass is initialized.
     */
    static Class chartComponentClass;

    public JCChartComponentBeanInfo() {
        // Names the component by string, along with the property table, and passes null for the
        // remaining two arguments.
        super("jclass.chart.JCChartComponent" , names, null, null ) ;
        this.useSuperBeanInfo = false;
    }

    /**
     * Class.forName throws the checked ClassNotFoundException, which a static field initializer
     * may not throw. Rethrowing it as an unchecked NoClassDefFoundError that keeps the message
     * lets the beanClass initializer call this method.
     */
    static Class loadClass(String className){
	try {
        return Class.forName(className);
        } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Builds a fresh descriptor on each call from the class resolved during static initialization.
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
        return new java.beans.BeanDescriptor(beanClass, customizerClass);
    }

    /**
     * Colour and monochrome requests of one size share a single image, so ICON_MONO_32x32, like
     * ICON_COLOR_32x32, gets JCChartIcon32.gif. Any other kind returns null, which tells the
     * builder tool that no icon is available.
     */
    public java.awt.Image getIcon(int iconKind) {
	if( iconKind == BeanInfo.ICON_COLOR_16x16 ||
	    iconKind == BeanInfo.ICON_MONO_16x16) {
	    return loadImage("JCChartIcon16.gif");
	} else if( iconKind == BeanInfo.ICON_COLOR_32x32 ||
		   iconKind == BeanInfo.ICON_MONO_32x32) {
	    return loadImage("JCChartIcon32.gif");
	} else {
	    return null;
	}
    }


}
