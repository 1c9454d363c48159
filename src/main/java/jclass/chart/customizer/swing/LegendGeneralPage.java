/*
 * Edits a chart legend's visibility, anchor, orientation and font. setObject accepts either a
 * chart, from which it takes the legend, or a legend itself, and fills the four editors from it.
 * It uses the editors built in init, so init must run first. Each editor reports changes to
 * propertyChanged, which matches the source by identity and writes that one property back to the
 * same legend. Nothing is written while no legend is bound or when the new value is null.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChart;
import jclass.chart.JCLegend;

public class LegendGeneralPage extends JPropertyPage {

    private JBooleanEditor isShowingCheck = null;
    private JEnumEditor anchorCombo;
    private JEnumEditor orientCombo;
    private JFontEditor legendFont = null;

    /**
     * Legend under edit: setObject fills it, propertyChanged writes to it, and getObject returns
     * it.
     */
    private JCLegend legend;

    public LegendGeneralPage() {
    }

    public Object getObject() {
	return legend;
    }

    /**
     * Return the class name
     */
    public static String getPageName() {
	return "LegendGeneralPage";
    }

    /**
     * Return this page's title
     */
    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key171");
    }

    public void init() {
	super.init();
	setToolTipText(getPageTitle());
	GridBagConstraints gbc = new GridBagConstraints();
	GridBagLayout gbl = new GridBagLayout();
	setLayout(gbl);
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	gbc.anchor = GridBagConstraints.WEST;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(10, 10, 5, 10);
	gbc.weightx = 1;

	// showing
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key27") + ":"));

	// The check box has an empty caption because the row's label already names it.
	isShowingCheck = new JBooleanEditor("");
	isShowingCheck.addPropertyChangeListener(this);
	gbl.setConstraints(isShowingCheck, gbc);
	add(isShowingCheck);

	// anchor
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key168") + ":"));

	// Choices come from the legend class's string and value tables, and the combo reports the
	// chosen value as an Integer, which propertyChanged unboxes.
	anchorCombo = new JEnumEditor(JCLegend.anchor_strings, JCLegend.anchor_values);
	anchorCombo.addPropertyChangeListener(this);
	gbl.setConstraints(anchorCombo, gbc);
	add(anchorCombo);

	// orientation
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key169") + ":"));

	orientCombo = new JEnumEditor(JCLegend.orientation_strings, JCLegend.orientation_values);
	orientCombo.addPropertyChangeListener(this);
	gbl.setConstraints(orientCombo, gbc);
	add(orientCombo);

	// font
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key112") + ":"));
	legendFont = new JFontEditor();
	legendFont.addPropertyChangeListener(this);
	gbl.setConstraints(legendFont, gbc);
	add(legendFont);
    }

    // test code

    public static void main(String argv[]) {
	JFrame frame;
	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(getPageTitle());
	// No object is bound here, so the legend stays null and propertyChanged ignores every edit in
	// this test window.
	LegendGeneralPage g = new LegendGeneralPage();
	g.setBackground(Color.lightGray);
	g.init();
	frame.getContentPane().add(g);
	frame.pack();
	Dimension size = g.getPreferredSize();
	frame.setSize(size.width + 200, size.height + 100);
	frame.show();
    }

    public void propertyChanged(Object source, Object newValue) {
	if (legend == null || newValue == null)
	    return;
	if (source == this.isShowingCheck) {
	    boolean val = ((Boolean) newValue).booleanValue();
	    this.legend.setIsShowing(val);
	} else if (source == this.anchorCombo) {
	    // A rejected anchor or orientation is printed to standard output with the exception
	    // message and otherwise dropped; the page does not re-read the legend afterwards.
	    try {
		this.legend.setAnchor(((Integer) newValue).intValue());
	    } catch (Exception e) {
		System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key170") + ": " +
				   e.getMessage());
	    }
	} else if (source == this.orientCombo) {
	    try {
		this.legend.setOrientation(((Integer) newValue).intValue());
	    } catch (Exception e) {
		System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key170") + ": " +
				   e.getMessage());
	    }
	} else if (source == this.legendFont)
	    this.legend.setFont((Font) newValue);
    }

    public void setObject(Object object) {
	// A chart or a legend replaces the current legend, while any other object, null included,
	// keeps the previous one. The editors are refreshed whenever a legend is held.
	if (object instanceof JCChart)
	    legend = ((JCChart) object).getLegend();
	else if (object instanceof JCLegend)
	    legend = (JCLegend) object;

	if (legend != null) {
	    this.isShowingCheck.setValue(new Boolean(legend.getIsShowing()));
	    this.anchorCombo.setValue(new Integer(legend.getAnchor()));
	    this.orientCombo.setValue(new Integer(legend.getOrientation()));
	    this.legendFont.setValue(legend.getFont());
	}
    }

}
