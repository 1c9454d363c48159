package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Image;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;
import jclass.chart.JCChartStyle;
import jclass.chart.JCFillStyle;
import jclass.util.JCUtilConverter;

/**
 * FillStylePage is a JCPropertyPage customizer for 
 * <code>chartable</code> objects.
 *
 * @see  jclass.chart.JCChartStyle
 * @see  jclass.chart.JCFillStyle
 * @see  jclass.bwt.JCAlignerLayout
 * @see  JCColorEditor
 * @see  JCFileNameEditor
 * @see  JCEnumEditor
 * @see  ViewOutlinePage
 */
public class FillStylePage extends JCPropertyPage { 

/**
 * Handles color property field modifications.
 */
   JCColorEditor        fillColor;

/**
 * Handles fill image file name modifications.
 */
   JCFileNameEditor     fillImage;

/**
 * Handles enum property field modifications.
 */
   JCEnumEditor         fillPattern;

/**
 * Handles outline color modifications.
 */
   ViewOutlinePage      outlineColor;

/** The JCChartStyle that is being customized 
    @see jclass.chart.JCChartStyle
 */
    JCChartStyle chartStyle=null;

/** The JCFillStyle that is being customized 
    @see jclass.chart.JCFillStyle
 */
    JCFillStyle fillStyle=null;

/** Fetches the JCFillStyle being customized, or the JCChartStyle
 *  if there is none
    @see jclass.chart.JCChartStyle
 */
    public Object getObject()
    {
	// A fill style, when set, takes priority over the chart style for both reading and writing.
	if (fillStyle != null)
	    return fillStyle;
	else
	    return chartStyle;
    }

/** Fetches the name associated with this JCPropertyPage
    @see jclass.chart.customizer.JCPropertyPage#getPage(String)
 */
    public static String getPageName()
    {
	return "FillStylePage";
    }

/** Fetches the title associated with this JCPropertyPage 
 */
    public static String getPageTitle()
    {
	return "Chart Fill Style Page";
    }

   /**
    * Two-column aligner layout: each label is added just before its editor, so the adding order
    * forms the pairs.
    */
   public void init()
	{
                setLayout(new JCAlignerLayout(2, 0, 3));

                add(new JCLabel("Fill Color:"));
                fillColor  = new JCColorEditor();
		fillColor.setBackground(textBG);
                fillColor.addPropertyChangeListener(this);
                add(fillColor);

                add(new JCLabel("Fill Image:"));
                fillImage     = new JCFileNameEditor();
		fillImage.init();
                fillImage.saveButton.disable();
                fillImage.addPropertyChangeListener(this);
                add(fillImage);

                add(new JCLabel("Fill Pattern:"));
                fillPattern = new JCEnumEditor (JCFillStyle.fillPattern_strings, JCFillStyle.fillPattern_values, "fillPatternEditor");
                fillPattern.getTextField().setColumns(12);
                fillPattern.getTextField().setBackground(textBG);
                fillPattern.addPropertyChangeListener(this);
                add(fillPattern);

                add(new JCLabel(""));
                outlineColor   = new ViewOutlinePage();
		outlineColor.init();
                add(outlineColor);
        }

/** This is a static method and enables direct calls by the 
 *  Customizer channels. This method creates and displays an example 
 *  Property Page in a Frame for customization. 
    @see jclass.chart.JCChartStyle
 */
    public static void main (String args[]) 
    {
	JCPropertyPage page = JCPropertyPage.getPage(FillStylePage.getPageName());
        page.init();
        page.launch();
	JCPropertyPage.getFrame(page).setTitle(FillStylePage.getPageTitle());
    }

/** Called whenever a customized property changes in order to update
 *  the fill style being customized.
 */
    public void propertyChanged(Object source, Object value)
    {

	// A null value is ignored for every editor, so the inner null check on the image value always
	// passes.
	if(value == null) return;

	if(source == fillColor) {

		if (fillStyle != null) 
		    fillStyle.setColor((Color)value);
		else if (chartStyle != null)
		    chartStyle.setFillColor((Color)value);

	} else if(source == fillImage) {

		if (value != null) {

		    // The image is loaded from the editor's file, not from the value; if loading gives
		    // null, the style is left unchanged.
		    Image  fillImgVal = JCUtilConverter.toImage(this,fillImage.getFile());

		    if (fillImgVal != null) {
			if (fillStyle != null) 
		            fillStyle.setImage(fillImgVal);
			else if (chartStyle != null)
			    chartStyle.setFillImage(fillImgVal);
		    }

		    System.out.println(new StringBuffer().
		    append("JCFileEditor fillImage= '").
		    append(value).
		    append("'").toString());

		}

	} else if(source == fillPattern) {

		// The pattern editor sends Integer values taken from JCFillStyle.fillPattern_values.
		if (fillStyle != null) 
		    fillStyle.setPattern((Integer)value);
		else if (chartStyle != null)
		    chartStyle.setFillPattern((Integer)value);

	}
    }

/** This method takes an Object and sets it into the customized object
 *  JCPropertyPage as a JCChartStyle or JCFillStyle object.
 */
    public void setObject( Object o )
    {
	// Setting a chart style clears any earlier fill style, so the latest style set is the one
	// returned by getObject.
	if (o instanceof JCChartStyle) {
            chartStyle = (JCChartStyle)o;
            fillStyle = null;

	    fillColor.setValue(chartStyle.getFillColor());
	    fillPattern.setValue(new Integer(chartStyle.getFillPattern()));

	    // A style with no image shows the "*.gif" filter as the default file name.
	    if (chartStyle.getFillImage() == null)
	        fillImage.setValue("*.gif");

	} else if (o instanceof JCFillStyle) {
            fillStyle = (JCFillStyle)o;

	    fillColor.setValue(fillStyle.getColor());
	    fillPattern.setValue(new Integer(fillStyle.getPattern()));

	    if (fillStyle.getImage() == null)
	        fillImage.setValue("*.gif");
	}

        // The outline editor is updated only when a ChartDataView can be found through
        // getObjectByClass.
        ChartDataView v = (ChartDataView)
	        getObjectByClass(this,"jclass.chart.ChartDataView");

	if (v != null) 
	    outlineColor.setObject(v);
    }
}
