/*
 * Edits one setting of a chart data view: the 100-percent flag of its area chart format. init
 * builds a single row holding a label and a checkbox, and registers the page as the checkbox's
 * listener. setObject resolves the target to a ChartDataView and loads the checkbox from it, and
 * propertyChanged writes checkbox edits back to that view. init must run before setObject, because
 * setObject calls methods on the checkbox that init creates.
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

import jclass.chart.ChartDataView;
import jclass.chart.JCAreaChartFormat;
import jclass.chart.JCChart;

/**
 *  Area chart specific settings.
 *
 */
public class AreaChartPage extends JPropertyPage {
    private JBooleanEditor is100PercentCheck;
    /**
     * Stays null until setObject receives a JCChart or a ChartDataView; while it is null, checkbox
     * edits are dropped.
     */
    private ChartDataView view = null;

    /**
     *  Return the class name for use in a cell or tab label
     */
    public static String getPageName() {
        return "AreaChartPage";
    }

    public static String getPageTitle() {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key180");
    }
    /**
     *  Initialize the page.
     */
    public void init() {
        super.init();
        setToolTipText(getPageTitle());
        GridBagConstraints  gridBagConstraints = new GridBagConstraints();
        GridBagLayout       gridBag = new GridBagLayout();
        setLayout(gridBag);
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

        // Only the checkbox is given these constraints, so REMAINDER ends the row after it, while
        // the label keeps the layout's default constraints and takes the first cell.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(10,10,5,10);
        gridBagConstraints.weightx = 1;
       
        JLabel fillLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key177")+":"); 
        add(fillLabel);
        is100PercentCheck = new JBooleanEditor("");
        is100PercentCheck.addPropertyChangeListener(this);
        gridBag.setConstraints(is100PercentCheck,gridBagConstraints);
        add(is100PercentCheck);

    }
    /** 
     * Allow the JPropertyPage to run as a window for debugging.
     */
    public static void main(String[] args) {
        JFrame f;

        // The custom frame class is loaded reflectively by name; any failure, including the cast,
        // is printed and a plain JFrame is used instead.
        try {
            f = (JFrame) 
            Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        } catch (Exception ex) {
            System.out.println(ex);
            f = new JFrame();
        }

        f.setTitle(getPageTitle());
        AreaChartPage cPanel = new AreaChartPage();
        cPanel.setBackground(Color.lightGray);
        cPanel.init();
        cPanel.setObject(new JCChart(8));
        f.getContentPane().add(cPanel);
        f.pack();
        Dimension d = cPanel.getPreferredSize();
        // Pads the window by 200 by 100 pixels over the page's preferred size, so a 300 by 150
        // page gives a 500 by 250 window.
        f.setSize(d.width+200,d.height+100);
        f.show();
    }

    /** 
     * Handles the field change and updates the target.
     */
    public void propertyChanged(Object source, Object value) {
        if (view == null) {
            return;
        }
        // The checkbox is the only component this page listens to, which is why its value can be
        // cast straight to Boolean.
        if (source == is100PercentCheck) {
            boolean state = ((Boolean)value).booleanValue();
            view.getAreaChartFormat().set100Percent(state);
        }
    }

    public void setObject(Object target) {
        // A chart is reduced to its first data view; any other kind of object leaves view at its
        // previous value.
        if (target instanceof JCChart) {
            view = ((JCChart)target).getDataView(0);
        } else if (target instanceof ChartDataView) {
            view = (ChartDataView)target;
        }

        // only chart types 8 and 12 carry an area chart format
        if (view != null && (view.getChartType() == 8 || view.getChartType() == 12)) {            
            JCAreaChartFormat format = view.getAreaChartFormat();
            // When the format is null, the checkbox keeps whatever value and enabled state it had
            // before.
            if (format != null) {
                is100PercentCheck.setValue(new Boolean(format.get100Percent()));
                is100PercentCheck.setEnabled(true);
            }
        } else {            
            is100PercentCheck.setEnabled(false);
        }
    }


}
