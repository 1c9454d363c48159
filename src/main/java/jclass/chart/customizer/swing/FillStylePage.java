/*
 * Edits the fill of either a JCChartStyle or a JCFillStyle: its color, an image loaded from a
 * file, and its pattern. It also edits the outline color of the enclosing ChartDataView. setObject
 * loads the editors from the style, and propertyChanged writes each edit back, preferring the fill
 * style whenever one is set. The data view is looked up through JPropertyPage.getObjectByClass
 * each time rather than stored.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.ChartDataView;
import jclass.chart.JCChartStyle;
import jclass.chart.JCFillStyle;
import jclass.util.JCUtilConverter;

public class FillStylePage extends JPropertyPage {
    private JColorEditor fillColor;
    private JFileNameEditor fillImage;
    private JEnumEditor fillPattern;
    private ViewOutlinePage outlineColor;

    private JCChartStyle chartStyle = null;
    /**
     * When non-null, this takes priority over chartStyle in getObject and in every edit.
     */
    private JCFillStyle fillStyle = null;

    public Object getObject() {
        if (fillStyle != null)
            return fillStyle;
        else
            return chartStyle;
    }

    public static String getPageName() {
        return "FillStylePage";
    }

    public static String getPageTitle() {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key158");
    }

    public void init() {
        super.init();
	setToolTipText(getPageTitle());

	GridBagConstraints gbc = new GridBagConstraints();
	GridBagLayout gbl = new GridBagLayout();

	setLayout(gbl);
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	gbc.anchor     = GridBagConstraints.WEST;
	// Only the editors get these constraints; each label is added with default constraints, so it
	// sits to the left of the editor that ends the row.
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = new Insets(10, 10, 5, 10);
	gbc.weightx    = 1;

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key155") + ":"));
	fillColor = new JColorEditor();
	fillColor.addPropertyChangeListener(this);
	gbl.setConstraints(fillColor, gbc);
	add(fillColor);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key156") + ":"));
	fillImage = new JFileNameEditor();
	fillImage.init();
	// The image editor is used only to pick a file to load.
	fillImage.saveButton.setEnabled(false);
	fillImage.addPropertyChangeListener(this);
	gbl.setConstraints(fillImage, gbc);
	add(fillImage);

	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key157") + ":"));
        fillPattern = new JEnumEditor(JCFillStyle.fillPattern_strings, JCFillStyle.fillPattern_values);
        fillPattern.addPropertyChangeListener(this);
        gbl.setConstraints(fillPattern, gbc);
        add(fillPattern);

	// Outline color of the enclosing data view
	add(new JLabel(""));
	outlineColor = new ViewOutlinePage();
	outlineColor.init();
	gbl.setConstraints(outlineColor, gbc);
	add(outlineColor);
    }

    public static void main(String args[]) {
    	JFrame live = null;
    	try {
    	    live = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
    	}
    	catch (Exception e) {
    	    System.out.println(e);
    	    live = new JFrame();
    	}
    	live.setTitle(getPageTitle());
	
    	FillStylePage cIP = new FillStylePage();
	cIP.setBackground(Color.lightGray);
    	cIP.init();

    	live.getContentPane().add(cIP);
    	live.pack();
    	Dimension size = cIP.getPreferredSize();
    	live.setSize(size.width + 200, size.height + 100);
    	live.show();	
    }

    public void propertyChanged(Object source, Object value) {
	if (value == null) 
	    return;
	if (source == fillColor) {
            if (fillStyle != null)
                fillStyle.setColor((Color)value);
            else if (chartStyle != null)
                chartStyle.setFillColor((Color)value);
	} else if (source == fillImage) {
            // The chosen file name is converted to an image; if the conversion gives null, the
            // current image is left unchanged.
            Image image = JCUtilConverter.toImage(this, fillImage.getFile());
            if (image != null) {
                if (fillStyle != null)
                    fillStyle.setImage(image);
                else if (chartStyle != null)
                    chartStyle.setFillImage(image);
            }
	} else if (source == fillPattern) {
	    // The enum editor reports the chosen pattern as an Integer.
	    if (fillStyle != null)
                fillStyle.setPattern(((Integer)value).intValue());
            else if (chartStyle != null)
                chartStyle.setFillPattern(((Integer)value).intValue());
	} else if (source == outlineColor) {
	    // The outline color goes to the enclosing data view rather than to either style.
	    ChartDataView view = (ChartDataView)JPropertyPage.getObjectByClass(this, "jclass.chart.ChartDataView");
	    if (view != null)
		view.setOutlineColor((Color)value);
        }

    }

    public void setObject(Object value) {
        // Setting a chart style clears any earlier fill style, so the latest style set is the one
        // returned by getObject.
        if (value instanceof JCChartStyle) {
            chartStyle = (JCChartStyle)value;
            fillStyle = null;
            fillColor.setValue(chartStyle.getFillColor());
            fillPattern.setValue(new Integer(chartStyle.getFillPattern()));
            // When the style has no image, the file editor shows the "*.gif" pattern; when it has
            // one, the editor is not updated.
            if (chartStyle.getFillImage() == null)
                fillImage.setValue("*.gif");
        }
        else if (value instanceof JCFillStyle) {
            fillStyle = (JCFillStyle)value;
            fillColor.setValue(fillStyle.getColor()); 
            fillPattern.setValue(new Integer(fillStyle.getPattern()));
            if (fillStyle.getImage() == null)
                fillImage.setValue("*.gif");
        }

        // Runs for any argument, so the outline page is refreshed even when the value is neither
        // style.
        ChartDataView pvi = (ChartDataView)JPropertyPage.getObjectByClass(this, "jclass.chart.ChartDataView");
        if (pvi != null)
            outlineColor.setObject(pvi);
    }
}
