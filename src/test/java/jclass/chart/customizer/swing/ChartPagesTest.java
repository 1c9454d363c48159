/*
 * Each test builds a fresh JCChart and the Swing customizer pages that edit it, all inside a
 * Pages.Step passed to Pages.onEdt with a 60-second timeout. The pages are driven through their
 * widgets: tab indices, editor text fields, combo boxes, table cells and buttons. The tests then
 * read the result back from the chart's own getters. Every page needs setObject before it is
 * driven, and most tests also call init first, so that the edits reach the live chart.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.beans.Customizer;
import java.beans.Introspector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.TreePath;

import jclass.chart.EventTrigger;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;

import org.junit.Test;

/**
 * Chart-wide pages: the bean customizer's Chart tabs, the chart area and title tabs, the trigger
 * table and the chart label list.
 */
public class ChartPagesTest {

    @Test(timeout = 60000)
    public void customizerChartTabsReachTheChart() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                // As a bean builder uses it: the customizer the chart's bean info names, given the bean.
                Class named = Introspector.getBeanInfo(JCChart.class).getBeanDescriptor().getCustomizerClass();
                // The customizer class comes from the chart's bean info, so this fails if the bean
                // descriptor names a class that is not a JCChartCustomizer or has no public
                // no-argument constructor.
                JCChartCustomizer customizer = (JCChartCustomizer) named.newInstance();
                ((Customizer) customizer).setObject(chart);

                // The Chart tab opens on its General page.
                ChartTabs tabs = (ChartTabs) customizer.tabManager.getComponentAt(0);
                // Without any tab click the Chart tab's current page must already be its General
                // page, or this cast fails.
                ChartGeneralPage general = (ChartGeneralPage) tabs.getCurrentPage();
                ((JBooleanEditor) Pages.field(general, "isBatchedCheck")).doClick();
                assertTrue(chart.getIsBatched());

                // Indices 1, 2 and 3 of the Chart tabs are taken to be the margin, colour and
                // border pages, found by the field each holds.
                tabs.tabManager.setSelectedIndex(1);
                JIntegerEditor top = (JIntegerEditor) Pages.field(tabs.getCurrentPage(), "marginTop");
                // The margin is typed into the integer editor's inner text field, so the value
                // travels the same path as a user's entry.
                Pages.enter(top.box.getTextField(), "12");
                assertEquals(12, chart.getTopMargin());

                tabs.tabManager.setSelectedIndex(2);
                JColorEditor background = (JColorEditor) Pages.field(tabs.getCurrentPage(), "backgroundColor");
                // The colour editor parses the name "red" into a Color, which must then equal
                // Color.red on the chart.
                Pages.enter((JTextField) Pages.field(background, "colorField"), "red");
                assertEquals(Color.red, chart.getBackground());

                tabs.tabManager.setSelectedIndex(3);
                JEnumEditor border = (JEnumEditor) Pages.field(tabs.getCurrentPage(), "borderTypeEditor");
                ((JComboBox) Pages.field(border, "comboBox")).setSelectedIndex(border.indexOf(5));
                assertEquals(5, chart.getBorderType());
            }
        });
    }

    @Test(timeout = 60000)
    public void chartAreaAndTitleTabsReachTheChart() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                ChartCustomizer customizer = new ChartCustomizer();
                customizer.setObject(chart);

                // Chart Area tab, View3D page: the depth goes to the chart area.
                customizer.tabManager.setSelectedIndex(3);
                ChartAreaTabs area = (ChartAreaTabs) customizer.getCurrentPage();
                area.tabManager.setSelectedIndex(2);
                JIntegerEditor depth = (JIntegerEditor) Pages.field(area.getCurrentPage(), "depthField");
                Pages.enter(depth.box.getTextField(), "15");
                assertEquals(15, chart.getChartArea().getDepth());

                // Opening the Location page shows the size and leaves a default size default.
                chart.getChartArea().setWidth(300);
                chart.getChartArea().setWidthIsDefault(true);
                area.tabManager.setSelectedIndex(1);
                assertTrue(chart.getChartArea().getWidthIsDefault());

                // Titles tab, Header page: Apply sets the typed text on the header.
                customizer.tabManager.setSelectedIndex(5);
                HeaderTabs header = (HeaderTabs) ((TitleTabs) customizer.getCurrentPage()).getCurrentPage();
                TitleGeneralPage general = (TitleGeneralPage) header.getCurrentPage();
                ((JTextArea) Pages.field(general, "titleTextArea")).setText("New header");
                ((JButton) Pages.find(general, JButton.class)).doClick();
                assertEquals("New header", chart.getHeader().getText());
            }
        });
    }

    @Test(timeout = 60000)
    public void triggerTableApplyInstallsTheEnabledRows() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                // Slot 0 starts with modifier eventMod_values[0] and action 1, which table row 0
                // must show as enabled.
                chart.setTrigger(0, new EventTrigger(JCChart.eventMod_values[0], 1));
                ChartTriggerPage page = new ChartTriggerPage();
                page.init();
                page.setObject(chart);

                // Row 0 shows the chart's zoom trigger; untick it, and enable "Translate" on row 1.
                JCustomTable table = (JCustomTable) Pages.field(page, "triggerList");
                assertEquals(Boolean.TRUE, table.getValueAt(0, 2));
                table.setValueAt(Boolean.FALSE, 0, 2);
                table.setValueAt("Translate", 1, 0);
                table.setValueAt(Boolean.TRUE, 1, 2);
                ((JButton) Pages.field(page, "applyButton")).doClick();

                // Row 0 is disabled and row 1 is enabled with Translate, so Apply fills slot 0
                // from row 1: modifier eventMod_values[1] and action 2. Every later slot must be
                // empty.
                EventTrigger t = chart.getTrigger(0);
                assertEquals(JCChart.eventMod_values[1], t.getModifiers());
                assertEquals(2, t.getAction());
                for (int i = 1; i < chart.getNumTriggers(); i++)
                    assertNull(chart.getTrigger(i));
            }
        });
    }

    @Test(timeout = 60000)
    public void chartLabelListAddsAndRemovesLabels() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                ChartLabelList list = new ChartLabelList();
                list.init();
                list.setObject(chart);

                list.addButton.doClick();
                // The list and its dialog share one JAddRemoveDialog, so the label added here is
                // the one Remove later takes out.
                JAddRemoveDialog dialog = list.dialog;
                JCChartLabel added = (JCChartLabel) dialog.getValue();
                dialog.addButton.doClick();
                assertEquals(1, chart.getChartLabels().length);
                assertEquals(added, chart.getChartLabels()[0]);

                JCustomNode node = list.tree.findNode(list.tree.getRoot(), added);
                list.tree.setSelectionPath(new TreePath(node.getPath()));
                list.removeButton.doClick();
                dialog.removeButton.doClick();
                JCChartLabel[] left = chart.getChartLabels();
                // Once the only label is removed, the chart may report either null or an empty
                // array.
                assertTrue(left == null || left.length == 0);
            }
        });
    }
}
