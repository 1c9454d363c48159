/*
 * Property page for a chart legend's visibility, anchor, orientation and font. setObject accepts a
 * chart, whose legend it takes, or a legend itself, and loads the four editors from it.
 * propertyChanged writes each editor's new value back to the legend. Until a legend has been set,
 * changes are ignored.
 */
package jclass.chart.customizer;

import java.awt.Font;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;
import jclass.chart.JCLegend;

public class LegendGeneralPage extends JCPropertyPage
{

    private JCBooleanEditor isShowingCheck = null;
    private JCEnumEditor anchorCombo;
    private JCEnumEditor orientCombo;
    private JCFontEditor legendFont = null;

    JCLegend legend;

    public Object getObject() {
	return legend;
    }

    public static String getPageName() {
	return "LegendGeneralPage";
    }

    public static String getPageTitle() {
	return "Legend General Property Page";
    }

    public void init() {
	setLayout(new JCAlignerLayout(2,3,3));

	// isShowing checkbox
	add(new JCLabel("isShowing:"));

	isShowingCheck = new JCBooleanEditor("");
	isShowingCheck.addPropertyChangeListener(this);
	add(isShowingCheck);


	// anchor combobox
	add(new JCLabel("Anchor:"));

	// The strings and values arrays are paired, so the editor reports the numeric value that
	// matches the chosen name.
	anchorCombo = new JCEnumEditor(JCLegend.anchor_strings, 
				       JCLegend.anchor_values,
				       "anchorCombo");

	anchorCombo.getTextField().setColumns(12);
	anchorCombo.getTextField().setBackground(textBG);
	anchorCombo.getList().setBackground(textBG);
	anchorCombo.addPropertyChangeListener(this);
	add(anchorCombo);


	// orientation combobox
	add(new JCLabel("Orientation:"));
	orientCombo = new JCEnumEditor(JCLegend.orientation_strings,
				       JCLegend.orientation_values,
				       "orientCombo");

	orientCombo.getTextField().setColumns(12);
	orientCombo.getTextField().setBackground(textBG);
	orientCombo.getList().setBackground(textBG);
	orientCombo.addPropertyChangeListener(this);
	add(orientCombo);


	// font combobox
	add(new JCLabel("Font:"));
	legendFont = new JCFontEditor();
	legendFont.setBackground(textBG);
	legendFont.addPropertyChangeListener(this);
	add(legendFont);
    }

    public static void main(String args[]) {
	JCPropertyPage page = getPage(getPageName());
	page.init();
	page.launch();
	getFrame(page).setTitle(getPageTitle());
	page.setObject(new JCChart());
    }

    public void propertyChanged(Object source, Object newObj) {
	// Null values are ignored, so an editor cannot clear a legend property.
	if (legend == null || newObj == null)
	    return;

	if (source == isShowingCheck) {
	    boolean st = (boolean)((Boolean)newObj).booleanValue();
	    legend.setIsShowing(st);
	}
	else if (source == anchorCombo) {
	    // The anchor setter can throw for a value it rejects; the message is printed and the
	    // legend is left as it was.
	    try {
		legend.setAnchor((Integer)newObj);
	    }
	    catch(Exception e) {
		System.out.println(new StringBuffer().append("Could not set Legend Anchor: ").append(e.getMessage()).toString());
	    }
	}
	else if (source == orientCombo) {
	    try {
		legend.setOrientation((Integer)newObj);
	    }
	    catch(Exception e) {
		System.out.println(new StringBuffer().append("Could not set Legend Anchor: ").append(e.getMessage()).toString());
	    }
	}
	else if (source == legendFont) {
	    legend.setFont((Font)newObj);
	}
    }

    public void setObject(Object obj) {
	// Any other type leaves the previously stored legend in place, and the editors are reloaded
	// from it.
	if (obj instanceof JCChart) {
	    legend = ((JCChart)obj).getLegend();
	}
	else if (obj instanceof JCLegend) {
	    legend = (JCLegend)obj;
	}

	if (legend != null) {
	    // Values are wrapped in objects because the editors take Object values.
	    isShowingCheck.setValue(new Boolean(legend.getIsShowing()));
	    anchorCombo.setValue(new Integer(legend.getAnchor()));
	    orientCombo.setValue(new Integer(legend.getOrientation()));
	    legendFont.setValue(legend.getFont());
	}
    }

}
