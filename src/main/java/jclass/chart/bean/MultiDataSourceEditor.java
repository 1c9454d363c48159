package jclass.chart.bean;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import jclass.chart.MultiChart;
import jclass.chart.MultiDataSourceWrapper;

/**
 * Editor for the DataSource property: the data text of each data view, taken when the text
 * area loses the focus.
 */
public class MultiDataSourceEditor extends RadioEditor implements FocusListener {

    /**
     * UI controls.
     */
    protected TextArea data_ta;

    /**
     * Actual property value that may be changed.
     */
    MultiDataSourceWrapper wrap = null;

    public MultiDataSourceEditor() {
        super( MultiChart.DATA_RADIO_TITLE, MultiChart.DATA_RADIO_NAMES );
    }

    public void focusGained(FocusEvent evt) { }

    public void focusLost(FocusEvent evt) {
        // The text is taken only on focus loss, since Enter adds a new line in a TextArea. Without
        // a selected view or a wrapper, nothing is stored.
        if (evt.getSource() == data_ta && radioSel >= 0 && wrap != null) {
            // The text is stored and the event fired on every focus loss, even when the text is
            // unchanged.
            wrap.data[radioSel] = data_ta.getText();
            support.firePropertyChange( "", (Object)null, (Object)null );
        }
    }

    public String getJavaInitializationString() {
        return "new jclass.chart.MultiDataSourceWrapper(" + wrap + ")";
    }

    public Object getValue() {
        return wrap;
    }

    protected Panel makePropertyPanel() {
        Panel customizer = new GroupPanel("Data Source");
        customizer.setLayout(new BorderLayout());
        data_ta = new TextArea(10, 40);
        customizer.add("Center", data_ta);
        this.add("Center", customizer);
        data_ta.addFocusListener(this);
        return customizer;
    }

    public void setValue(Object o) {
        this.wrap = (MultiDataSourceWrapper)o;
        if ( wrap == null ) {
            // A null value is replaced by a wrapper built from empty text.
            this.wrap = new MultiDataSourceWrapper("");
        }
        switchItem(radioG.getSelectedCheckbox());
    }

    /**
     * Load the text area with the text of view ind
     */
    protected void switchValues(int ind) {
        // A negative ind means no view is selected.
        if (ind < 0 || wrap == null ) return;
        // Null text appears as empty and is stored as "" on the next focus loss.
        data_ta.setText(wrap.data[ind] == null ? "" : wrap.data[ind]);
    }
}
