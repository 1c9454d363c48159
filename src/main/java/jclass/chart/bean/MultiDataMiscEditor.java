/*
 * Edits four flags of each data view (shown, shown in the legend, front plane drawn and auto
 * label) for the view chosen with RadioEditor's radio buttons. setValue keeps the
 * MultiDataMiscWrapper it is given, or a new one sized to DATA_RADIO_NAMES, and getValue returns
 * that same object, so edits change it in place. A check box toggle writes its state into slot
 * radioSel and fires a change event.
 */
package jclass.chart.bean;

import java.awt.Checkbox;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;

import jclass.chart.MultiChart;
import jclass.chart.MultiDataMiscWrapper;

/**
 * Editor for the DataMisc property: the flags of each data view.
 */
public class MultiDataMiscEditor extends RadioEditor {

    /**
     * UI controls.
     */
    protected Checkbox showing_cb;
    protected Checkbox showinglegend_cb;
    protected Checkbox drawfront_cb;
    protected Checkbox autolabel_cb;

    /**
     * Actual property value that may be changed.
     */
    MultiDataMiscWrapper wrap = null;

    public MultiDataMiscEditor() {
        super( MultiChart.DATA_RADIO_TITLE, MultiChart.DATA_RADIO_NAMES );
    }

    /**
     * Sets the state of the given check box into the property.
     */
    public void checkProperties(Object src) {
        if (src == showing_cb) {
            // radioSel indexes the wrapper arrays, one slot per data view.
            wrap.showing[radioSel] = showing_cb.getState();
        } else if (src == showinglegend_cb) {
            wrap.showinglegend[radioSel] = showinglegend_cb.getState();
        } else if (src == drawfront_cb) {
            wrap.drawfront[radioSel] = drawfront_cb.getState();
        } else if (src == autolabel_cb) {
            wrap.autolabel[radioSel] = autolabel_cb.getState();
        } else return;
        // Both values are null, which PropertyChangeSupport does not treat as an unchanged value,
        // so the event goes out and listeners must call getValue.
        support.firePropertyChange( "", (Object)null, (Object)null );
    }

    public String getJavaInitializationString() {
        return "new jclass.chart.MultiDataMiscWrapper(" + wrap + ")";
    }

    public Object getValue() {
        return wrap;
    }

    public void itemStateChanged(ItemEvent e) {
        super.itemStateChanged( e );
        // Every item event is passed on, radio boxes included. checkProperties matches none of its
        // boxes for those and returns without firing.
        checkProperties(e.getSource());
    }

    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel("Data");
        customizer.setLayout(new GridBagLayout());
        showing_cb = new Checkbox();
        showinglegend_cb = new Checkbox();
        drawfront_cb = new Checkbox();
        autolabel_cb = new Checkbox();
        addRow(customizer, "Showing", showing_cb);
        addRow(customizer, "Showing in legend", showinglegend_cb);
        addRow(customizer, "Draw front plane", drawfront_cb);
        addRow(customizer, "Auto label", autolabel_cb);
        this.add("Center", customizer);

        showing_cb.addItemListener(this);
        showinglegend_cb.addItemListener(this);
        drawfront_cb.addItemListener(this);
        autolabel_cb.addItemListener(this);
        return customizer;
    }

    public void setValue(Object o) {
        this.wrap = (MultiDataMiscWrapper)o;
        if ( wrap == null ) {
            this.wrap = new MultiDataMiscWrapper(MultiChart.DATA_RADIO_NAMES.length);
        }
        switchItem(radioG.getSelectedCheckbox());
    }

    /**
     * Load the check boxes with values from wrap
     */
    protected void switchValues(int ind) {
        // A negative index or a missing wrapper leaves the boxes as they are.
        if (ind < 0 || wrap == null ) return;
        showing_cb.setState(wrap.showing[ind]);
        showinglegend_cb.setState(wrap.showinglegend[ind]);
        drawfront_cb.setState(wrap.drawfront[ind]);
        autolabel_cb.setState(wrap.autolabel[ind]);
    }
}
