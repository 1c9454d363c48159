/*
 * Edits, for each data view chosen with RadioEditor's radio buttons, its chart type and the x and
 * y axis it is plotted on. The MultiDataChartWrapper from setValue, or a new one sized to
 * DATA_RADIO_NAMES, is changed in place and returned by getValue. Every Choice change runs
 * checkProperties, which writes the selection into slot radioSel. It then fires a change event
 * with null old and new values, so listeners must read the value again.
 */
package jclass.chart.bean;

import java.awt.Choice;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;

import jclass.chart.ChartDataView;
import jclass.chart.MultiChart;
import jclass.chart.MultiDataChartWrapper;

/**
 * Editor for the DataChart property: the chart type of each data view and the axes it is
 * plotted against.
 */
public class MultiDataChartEditor extends RadioEditor {

    /**
     * UI controls. The axis choices list AXIS_RADIO_NAMES.
     */
    protected Choice charttype_ch;
    protected Choice xaxis_ch;
    protected Choice yaxis_ch;

    /**
     * Actual property value that may be changed.
     */
    MultiDataChartWrapper wrap = null;

    public MultiDataChartEditor() {
        super( MultiChart.DATA_RADIO_TITLE, MultiChart.DATA_RADIO_NAMES );
    }

    /**
     * Sets the value of the given choice into the property.
     */
    public void checkProperties(Object src) {
        if (src == charttype_ch) {
            wrap.charttype[radioSel] = ChartDataView.chartType_values[charttype_ch.getSelectedIndex()];
        } else if (src == xaxis_ch) {
            // The axis choices hold AXIS_RADIO_NAMES in order, so the selected index is stored as
            // the axis number; for example, picking the second name stores 1.
            wrap.xaxis[radioSel] = xaxis_ch.getSelectedIndex();
        } else if (src == yaxis_ch) {
            wrap.yaxis[radioSel] = yaxis_ch.getSelectedIndex();
        } else return;
        support.firePropertyChange( "", (Object)null, (Object)null );
    }

    public String getJavaInitializationString() {
        // The wrapper's toString output is placed as the constructor argument, so it must be
        // source text that this constructor accepts.
        return "new jclass.chart.MultiDataChartWrapper(" + wrap + ")";
    }

    public Object getValue() {
        return wrap;
    }

    public void itemStateChanged(ItemEvent e) {
        super.itemStateChanged( e );
        if (e.getSource() instanceof Choice) checkProperties(e.getSource());
    }

    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel("Chart");
        customizer.setLayout(new GridBagLayout());
        charttype_ch = new Choice();
        for (int i=0; i<ChartDataView.chartType_strings.length; i++)
            charttype_ch.addItem(ChartDataView.chartType_strings[i]);
        xaxis_ch = new Choice();
        yaxis_ch = new Choice();
        // Both axis lists get the same names in the same order, which switchValues relies on when
        // it selects by stored index.
        for (int i=0; i<MultiChart.AXIS_RADIO_NAMES.length; i++) {
            xaxis_ch.addItem(MultiChart.AXIS_RADIO_NAMES[i]);
            yaxis_ch.addItem(MultiChart.AXIS_RADIO_NAMES[i]);
        }
        addRow(customizer, "Chart type", charttype_ch);
        addRow(customizer, "X axis", xaxis_ch);
        addRow(customizer, "Y axis", yaxis_ch);
        this.add("Center", customizer);

        charttype_ch.addItemListener(this);
        xaxis_ch.addItemListener(this);
        yaxis_ch.addItemListener(this);
        return customizer;
    }

    public void setValue(Object o) {
        this.wrap = (MultiDataChartWrapper)o;
        if ( wrap == null ) {
            this.wrap = new MultiDataChartWrapper(MultiChart.DATA_RADIO_NAMES.length);
        }
        switchItem(radioG.getSelectedCheckbox());
    }

    /**
     * Load the choices with values from wrap
     */
    protected void switchValues(int ind) {
        if (ind < 0 || wrap == null ) return;
        selectValue(charttype_ch, ChartDataView.chartType_values, wrap.charttype[ind]);
        // This selects by position, the inverse of checkProperties: a stored xaxis of 0 selects
        // the first axis name.
        xaxis_ch.select(wrap.xaxis[ind]);
        yaxis_ch.select(wrap.yaxis[ind]);
    }
}
