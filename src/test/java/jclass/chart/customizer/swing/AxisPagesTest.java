package jclass.chart.customizer.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.tree.TreePath;

import jclass.chart.JCAxis;
import jclass.chart.JCChart;

import org.junit.Test;

/**
 * The axis pages: the scale page edits one axis, the axes list adds and removes axes of a chart.
 */
public class AxisPagesTest {

    /**
     * The timeout fails the test rather than letting a stuck step hang the run.
     */
    @Test(timeout = 60000)
    public void scalePageSetsTheMinimumAndItsDefault() throws Throwable {
        // The whole step goes to Pages.onEdt; throws Throwable lets whatever it passes back fail
        // the test.
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCAxis axis = new JCAxis();
                AxisScalePage page = new AxisScalePage();
                page.init();
                page.setObject(axis);

                // The editor is reached by its field name, and the text is typed into its inner
                // textField.
                Pages.enter(((JDoubleEditor) Pages.field(page, "axisMinField")).textField, "-5");
                assertEquals(-5.0, axis.getMin(), 0.0);
                assertFalse(axis.getMinIsDefault());

                // The default box is enabled once the minimum is set by hand; ticking it gives the
                // default back.
                JBooleanEditor minDefault = (JBooleanEditor) Pages.field(page, "axisMinDefault");
                assertTrue(minDefault.isEnabled());
                minDefault.doClick();
                assertTrue(axis.getMinIsDefault());

                // Showing a default precision on the value label page leaves it default.
                axis.setPrecision(2);
                axis.setPrecisionIsDefault(true);
                LabelValuePage labels = new LabelValuePage();
                labels.init();
                labels.setObject(axis);
                assertTrue(axis.getPrecisionIsDefault());
            }
        });
    }

    @Test(timeout = 60000)
    public void axisListAddsAndRemovesAnAxis() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                ChartAxisList list = new ChartAxisList();
                list.init();
                list.setObject(chart);

                // Add opens the axis dialog on a new axis; ticking "X View" and Add attach it to
                // view 0's X and list it.
                list.addButton.doClick();
                JCAxisDialog dialog = (JCAxisDialog) list.dialog;
                JCAxis added = (JCAxis) dialog.getValue();
                // The view page sits inside the attach panel's viewGroup field.
                ViewAxisPage viewPage = (ViewAxisPage) Pages.field(Pages.field(dialog, "attach"), "viewGroup");
                // No view is picked, and the assert below finds the axis on view 0.
                viewPage.xCheck.doClick();
                dialog.addButton.doClick();
                assertEquals(2, chart.getChartArea().getXAxis().length);
                // Only membership is checked, not the new axis's position.
                assertTrue(Arrays.asList(chart.getChartArea().getXAxis()).contains(added));
                assertSame(added, chart.getDataView(0).getXAxis());
                JCustomNode node = list.tree.findNode(list.tree.getRoot(), added);
                assertNotNull(node);

                // Remove, with that axis selected in the tree, drops it from the chart area.
                list.tree.setSelectionPath(new TreePath(node.getPath()));
                list.removeButton.doClick();
                // Remove reopens the same dialog in remove mode.
                assertEquals(JAddRemoveDialog.MODE_REMOVE, dialog.getMode());
                dialog.removeButton.doClick();
                assertEquals(1, chart.getChartArea().getXAxis().length);
                assertFalse(Arrays.asList(chart.getChartArea().getXAxis()).contains(added));
            }
        });
    }
}
