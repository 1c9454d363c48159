/*
 * Edits the line colour, width and pattern of a chart style. setObject needs the editors built by
 * init; it binds a JCChartStyle and loads its three values into them. Edits then arrive in
 * propertyChanged, which writes the matching property to that style. Edits are dropped until a
 * style is bound, and null values are always dropped.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChartStyle;
import jclass.chart.JCLineStyle;

public class LineStylePage extends JPropertyPage {

    private JColorEditor lineColor;
    private JIntegerEditor lineWidth;
    private JEnumEditor linePattern;

    /**
     * Style under edit; null until setObject gets a JCChartStyle, and returned as is by getObject.
     */
    private JCChartStyle chartStyle = null;

    public LineStylePage() {
    }

    public Object getObject() {
	return chartStyle;
    }

    /**
     * Return the class name
     */
    public static String getPageName() {
	return "LineStylePage";
    }

    /**
     * Return this page's title
     */
    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key118");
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

	// color
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key115") + ":"));
	lineColor = new JColorEditor();
	lineColor.addPropertyChangeListener(this);
	gbl.setConstraints(lineColor, gbc);
	add(lineColor);

	// width
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key116") + ":"));
	// Width is edited as a whole number and reaches the style through an Integer value.
	lineWidth = new JIntegerEditor();
	lineWidth.addPropertyChangeListener(this);
	gbl.setConstraints(lineWidth, gbc);
	add(lineWidth);

	// pattern
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key117") + ":"));
	// Pattern choices come from the line style's string and value tables, and the selected value
	// arrives as an Integer.
	linePattern = new JEnumEditor(JCLineStyle.linePattern_strings, JCLineStyle.linePattern_values);
	linePattern.addPropertyChangeListener(this);
	gbl.setConstraints(linePattern, gbc);
	add(linePattern);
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

	// With no style bound in this test, propertyChanged drops every edit.
	LineStylePage g = new LineStylePage();
	g.setBackground(Color.lightGray);
	g.init();
	frame.getContentPane().add(g);
	frame.pack();
	Dimension size = g.getPreferredSize();
	frame.setSize(size.width + 200, size.height + 100);
	frame.show();
    }

    public void propertyChanged(Object source, Object newValue) {
	// The null check comes before the casts, so an editor sending no value changes nothing. A
	// source that is none of the three editors is ignored.
	if (newValue == null)
	    return;
	if (source == this.lineColor) {
	    if (this.chartStyle != null)
		this.chartStyle.setLineColor((Color) newValue);
	} else if (source == this.lineWidth) {
	    if (this.chartStyle != null)
		this.chartStyle.setLineWidth(((Integer) newValue).intValue());
	} else if (source == this.linePattern) {
	    if (this.chartStyle != null)
		this.chartStyle.setLinePattern(((Integer) newValue).intValue());
	}
    }

    public void setObject(Object object) {
	// Only a JCChartStyle is accepted; other objects leave the bound style and the editors
	// untouched.
	if (object instanceof JCChartStyle) {
	    chartStyle = (JCChartStyle) object;
	    this.lineColor.setValue(chartStyle.getLineColor());
	    this.lineWidth.setValue(new Integer(chartStyle.getLineWidth()));
	    this.linePattern.setValue(new Integer(chartStyle.getLinePattern()));
	}
    }

}
