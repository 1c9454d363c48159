/*
 * Edits MultiChart's grouped bean properties the way a builder tool would: it finds each property
 * through Introspector, uses the editor class the descriptor names, and writes the result back
 * through the setter. The tests then check that each property's wrapper text can rebuild an equal
 * wrapper, and that setting the rebuilt wrapper on a fresh chart gives that chart the same
 * settings. args pulls the quoted string arguments out of a "new X(...)" text, undoing backslash
 * escapes, and rebuild passes them to the wrapper's all-String constructor. One test starts a
 * helper thread that closes the dialog the editor opens when it refuses a value.
 */
package jclass.chart.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclass.chart.AxisScaleWrapper;
import jclass.chart.JCAxis;
import jclass.chart.MultiChart;

import org.junit.Test;

/**
 * A builder tool edits a MultiChart's per-axis and per-view properties through the editors the
 * bean info names, and keeps each value as the Java initialization string the editor gives.
 */
public class MultiChartEditorsTest {

    /**
     * Returns the string arguments of "new X("...", "...")".
     */
    static String[] args(String init) {
        List<String> out = new ArrayList<String>();
        // Scanning starts just after the first '(', and indexOf skips anything outside quotes,
        // such as commas; a text with no quotes gives an empty array.
        int i = init.indexOf('(') + 1;
        while ((i = init.indexOf('"', i)) >= 0) {
            StringBuilder b = new StringBuilder();
            // The loop stops at the first unescaped quote, because an escaped quote is used up
            // inside the body; a string with no closing quote throws
            // StringIndexOutOfBoundsException.
            for (i++; init.charAt(i) != '"'; ) {
                char c = init.charAt(i++);
                if (c == '\\') {
                    char n = init.charAt(i++);
                    // \n and \r become control characters, and any other escaped character stands
                    // for itself, so \" gives a quote and \\ gives a backslash.
                    c = n == 'n' ? '\n' : n == 'r' ? '\r'
                        : n == 'u' ? (char) Integer.parseInt(init.substring(i, i += 4), 16) : n;
                }
                b.append(c);
            }
            out.add(b.toString());
            // Steps past the closing quote so the next search starts after this string.
            i++;
        }
        return out.toArray(new String[0]);
    }

    /**
     * Rebuilds a wrapper from the arguments of its initialization string.
     */
    static Object rebuild(Object wrap) throws Exception {
        // The wrapper's toString is treated as the argument list of a constructor call.
        String[] a = args("new X(" + wrap + ")");
        Class[] types = new Class[a.length];
        java.util.Arrays.fill(types, String.class);
        // The wrapper needs a public constructor with exactly as many String parameters as there
        // are arguments; otherwise NoSuchMethodException ends the test.
        Constructor c = wrap.getClass().getConstructor(types);
        return c.newInstance((Object[]) a);
    }

    static Map<String, PropertyDescriptor> props() throws Exception {
        Map<String, PropertyDescriptor> m = new HashMap<String, PropertyDescriptor>();
        for (PropertyDescriptor pd : Introspector.getBeanInfo(MultiChart.class).getPropertyDescriptors())
            m.put(pd.getName(), pd);
        return m;
    }

    @Test
    public void axisScaleEditedThroughItsEditorChangesTheAxis() throws Exception {
        MultiChart chart = new MultiChart();
        PropertyDescriptor pd = props().get("axisScale");
        // The editor is made from the class the descriptor names and starts from the chart's
        // current value, as a builder would do.
        AxisScaleEditor ed = (AxisScaleEditor) pd.getPropertyEditorClass().newInstance();
        ed.setValue(pd.getReadMethod().invoke(chart));

        // The assertions below show that slot 1 maps to Y axis 0, while slot 0, which stays
        // default, belongs to X axis 0.
        ed.switchItem(ed.radios[1]);
        ed.max_tf.setText("50");
        // Each field is committed with checkProperties before the next one is edited.
        ed.checkProperties(ed.max_tf);
        ed.min_tf.setText("-5");
        ed.checkProperties(ed.min_tf);
        pd.getWriteMethod().invoke(chart, ed.getValue());

        JCAxis y = chart.getChartArea().getYAxis(0);
        assertEquals(50, y.getMax(), 0);
        assertEquals(-5, y.getMin(), 0);
        assertFalse(y.getMaxIsDefault());
        assertTrue(chart.getChartArea().getXAxis(0).getMaxIsDefault());

        String init = ed.getJavaInitializationString();
        assertTrue(init, init.startsWith("new jclass.chart.AxisScaleWrapper("));
        String[] a = args(init);
        // The text holds five string arguments, one for each group of per-axis slots.
        AxisScaleWrapper w = new AxisScaleWrapper(a[0], a[1], a[2], a[3], a[4]);
        assertEquals(50, w.max[1], 0);
        assertEquals(-5, w.min[1], 0);
        assertFalse(w.max_isdef[1]);
        assertTrue(w.max_isdef[0]);
        // Precision was never edited, so slot 2 must still be marked default.
        assertTrue(w.precision_isdef[2]);
        assertEquals(ed.getValue().toString(), w.toString());

        // A refused tick spacing (the dialog closed by a helper thread) keeps the default slot.
        new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < 200; i++, Thread.sleep(50))
                        for (java.awt.Window win : java.awt.Window.getWindows())
                            if (win instanceof DisabledDialog && win.isShowing()) { win.dispose(); return; }
                } catch (InterruptedException e) {
                }
            }
        }.start();
        ed.ticksp_tf.setText("7");
        ed.checkProperties(ed.ticksp_tf);
        // After the refusal, slot 1 of tick spacing stays default and the field is cleared.
        assertTrue(((AxisScaleWrapper) ed.getValue()).tickspacing_isdef[1]);
        assertEquals("", ed.ticksp_tf.getText());
    }

    @Test
    public void wrapperGroupsRoundTripThroughTheirText() throws Exception {
        MultiChart chart = new MultiChart();
        JCAxis[] axes = chart.getAxes();
        // Values that differ from the defaults go on several axes, two views and the data text;
        // the text holds a backslash, quotes, a comma, a newline and a CRLF to exercise escaping.
        axes[0].setAnnotationMethod(3);
        axes[2].setFont(new Font("Serif", Font.BOLD, 17));
        axes[1].setGap(7);
        axes[1].setGridIsShowing(true);
        axes[1].setGridSpacing(2.5);
        axes[0].getGridStyle().setLineColor(null);
        axes[2].getGridStyle().setLineColor(new Color(1, 2, 3));
        axes[2].getFormula().setOriginator(axes[1]);
        axes[2].getFormula().setMultiplier(2);
        axes[2].getFormula().setConstant(-1);
        axes[0].setTimeBase(new Date(86400000L * 365));
        axes[0].setTimeFormat("%y, \"%m\"");
        axes[1].setTimeUnit(JCAxis.timeUnit_values[3]);
        chart.getDataView(1).setChartType(9);
        chart.getDataView(0).setIsShowingInLegend(false);
        chart.getDataView(1).setAutoLabel(true);
        jclass.chart.MultiDataSourceWrapper src = chart.getDataSource();
        src.data[1] = "# back\\slash, \"quoted\"\nARRAY 'a,b' 1 2\n'X' 1 2\n'S' 3 4\r\n";
        chart.setDataSource(src);

        String[] names = { "axisAnnotations", "axisGrid", "axisRelationship", "axisTimeLabels",
                           "dataChart", "dataMisc", "dataSource" };
        Map<String, PropertyDescriptor> props = props();
        MultiChart copy = new MultiChart();
        for (String n : names) {
            PropertyDescriptor pd = props.get(n);
            Object w = pd.getReadMethod().invoke(chart);
            Object back = rebuild(w);
            // The property name is the assertion message, so a failure says which wrapper did not
            // survive.
            assertEquals(n, w.toString(), back.toString());
            // The rebuilt value, set on another chart, gives that chart the same settings.
            pd.getWriteMethod().invoke(copy, back);
            assertEquals(n, w.toString(), pd.getReadMethod().invoke(copy).toString());
        }
        assertNull(copy.getAxes()[0].getGridStyle().getLineColor());
        assertEquals(copy.getAxes()[1], copy.getAxes()[2].getFormula().getOriginator());
        assertEquals("%y, \"%m\"", copy.getAxes()[0].getTimeFormat());
        // A carriage return in the data text comes back as a space, and the test expects exactly
        // that.
        assertEquals(src.data[1].replace('\r', ' '), copy.getDataSource().data[1]);
        // Series 0 of view 1 comes from the 'S' row, so its value at point 1 is 4.
        assertEquals(4, copy.getDataView(1).getSeries(0).getY(1), 0);
        // Rows the bean does not have are left out of the bean info.
        assertFalse(props.containsKey("axisMisc"));
        assertFalse(props.containsKey("triggerList"));
    }
}
