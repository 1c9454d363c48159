/*
 * Edits the symbol color, size and shape of one JCChartStyle through three property editors. init
 * must run before setObject, because init creates the editors and registers the page as their
 * listener. setObject binds a style and loads its current values into the editors. propertyChanged
 * then writes each later edit back to the bound style.
 */
package jclass.chart.customizer;

import java.awt.Color;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChartStyle;
import jclass.chart.JCSymbolStyle;

public class SymbolStylePage extends JCPropertyPage
{
    JCColorEditor pointColor;
    JCIntegerEditor pointWidth;
    JCEnumEditor symbolShape;

    /**
     * The style being edited stays null until setObject receives a JCChartStyle, and while it is
     * null every edit in propertyChanged is dropped.
     */
    JCChartStyle chartStyle = null;

    public SymbolStylePage() { }

    public Object getObject() {
        return chartStyle;
    }
    public static String getPageName() {
        return "SymbolStylePage";
    }

    public static String getPageTitle() {
        return "Chart Symbol Style Page";
    }

    public void init() {
        super.init();
        setLayout(new JCAlignerLayout(2, 0, 3));

        // Colors
        add(new JCLabel("Color:"));
        // Each label is added directly before its editor, so the layout receives the controls as
        // label/editor pairs.
        pointColor = new JCColorEditor();
        pointColor.setBackground(textBG);
        pointColor.addPropertyChangeListener(this);
        add(pointColor);

        // Size
        add(new JCLabel("Size:"));
        pointWidth = new JCIntegerEditor();
        pointWidth.setBackground(textBG);
        pointWidth.addPropertyChangeListener(this);
        add(pointWidth);

        // Shape
        add( new JCLabel("Shape:"));
        // The shape editor matches each display string with the value at the same index, and its
        // Integer result is what propertyChanged passes to setSymbolShape.
        symbolShape = new JCEnumEditor(JCSymbolStyle.shape_strings, 
                                      JCSymbolStyle.shape_values,
                                      "pointStyleEditor");
        symbolShape.getTextField().setColumns(10);

        symbolShape.getTextField().setBackground(textBG);
        symbolShape.addPropertyChangeListener(this);
        add(symbolShape);
    }

    public static void main(String args[]) {
        JCPropertyPage s = getPage(getPageName());
        s.init();
        s.launch();
        getFrame(s).setTitle(getPageTitle());
    }

    public void propertyChanged(Object c, Object newval) 
    {
	// A null value is ignored whichever editor sent it; otherwise the source editor picks the
	// setter, and the casts expect a Color from the color editor and an Integer from the other
	// two.
	if(newval == null) return;
	if(c == pointColor) {
	    if(chartStyle != null) chartStyle.setSymbolColor((Color)newval);
	} else if(c == pointWidth) {
            if(chartStyle != null) chartStyle.setSymbolSize(((Integer)newval).intValue());
	} else if(c == symbolShape) {
            if(chartStyle != null) 
            chartStyle.setSymbolShape(((Integer)newval).intValue());

        }
    }

    public void setObject(Object o) {
        // Any object that is not a JCChartStyle is ignored, leaving the previously bound style and
        // the editor values unchanged.
        if (o instanceof JCChartStyle) 
            chartStyle = (JCChartStyle)o;
        else return;
        
        pointColor.setValue(chartStyle.getSymbolColor());
        // Size and shape are boxed into Integers to match the type that propertyChanged unboxes.
        pointWidth.setValue(new Integer(chartStyle.getSymbolSize()));
        symbolShape.setValue(new Integer(chartStyle.getSymbolShape()));
    }
}
