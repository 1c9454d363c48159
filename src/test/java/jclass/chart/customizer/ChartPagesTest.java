package jclass.chart.customizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import jclass.bwt.JCButton;
import jclass.bwt.JCComboBox;
import jclass.bwt.JCTabManager;
import jclass.chart.EventTrigger;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCLegend;

import org.junit.Test;

/**
 * The whole-chart jobs: the chart customizer's tabs, triggers, chart labels and the demo applet.
 */
public class ChartPagesTest
{
    /** Chart, Legend and Titles tabs of the customizer hold real pages that edit the live chart. */
    @Test
    public void customizerTabsEditChart() {
	JCChart chart = new JCChart();
	ChartCustomizer customizer = new ChartCustomizer();
	customizer.init();
	customizer.setObject(chart);

	ChartTabs chartTabs = (ChartTabs) Ui.tab(customizer.tabMgr, "Chart");
	ChartMarginPage margins = (ChartMarginPage) Ui.tab(chartTabs.tabMgr, "Margins");
	Ui.enter(margins.marginTop, "7");
	assertEquals(7, chart.getTopMargin());

	LegendTabs legendTabs = (LegendTabs) Ui.tab(customizer.tabMgr, "Legend");
	AreaLocationPage location = (AreaLocationPage) Ui.tab(legendTabs.tabMgr, "Location");
	JCLegend legend = chart.getLegend();
	assertTrue(legend.getLeftIsDefault());
	assertFalse(location.xIsDefault.isEnabled());
	Ui.enter(location.xField, "12");
	assertEquals(12, legend.getLeft());
	assertFalse(legend.getLeftIsDefault());
	Ui.click(location.xIsDefault);
	assertTrue(legend.getLeftIsDefault());

	TitleTabs titleTabs = (TitleTabs) Ui.tab(customizer.tabMgr, "Titles");
	HeaderTabs headerTabs = (HeaderTabs) Ui.tab(titleTabs.tabMgr, "Header");
	TitleGeneralPage general = (TitleGeneralPage) Ui.tab(headerTabs.tabMgr, "General");
	general.titleTextArea.setText("Quarterly");
	Ui.click((JCButton) Ui.find(general, JCButton.class, "Update\nText"));
	assertEquals("Quarterly", chart.getHeader().getText());
    }

    /** Add installs a trigger for the chosen action and modifier; Remove takes it out again. */
    @Test
    public void triggerPageAddsAndRemovesTrigger() {
	JCChart chart = new JCChart();
	int before = chart.getNumTriggers();
	ChartTriggerPage page = new ChartTriggerPage();
	page.init();
	page.setObject(chart);

	Ui.pick((JCComboBox) Ui.find(page, JCComboBox.class, "triggerActionEditor"), "Rotate");
	Ui.pick((JCComboBox) Ui.find(page, JCComboBox.class, "triggerTypeEditor"), "Shift");
	Ui.click((JCButton) Ui.find(page, JCButton.class, "Add"));
	assertEquals(before + 1, chart.getNumTriggers());
	EventTrigger t = chart.getTrigger(before);
	assertEquals(0, t.getAction());
	assertEquals(JCChart.eventMod_values[1], t.getModifiers());

	// with no action chosen Add installs nothing
	Ui.click((JCButton) Ui.find(page, JCButton.class, "Add"));
	assertEquals(before + 1, chart.getNumTriggers());

	Ui.pick((JCComboBox) Ui.find(page, JCComboBox.class, "triggerActionEditor"), "Rotate");
	Ui.click((JCButton) Ui.find(page, JCButton.class, "Remove"));
	assertNull(chart.getTrigger(before));
    }

    /** The labels list's Add dialog adds the new label to the chart. */
    @Test
    public void labelsListAddsLabel() {
	JCChart chart = new JCChart();
	ChartLabelList list = new ChartLabelList();
	list.init();
	list.setObject(chart);

	Ui.click(list.addButton);
	JCChartLabelDialog dialog = (JCChartLabelDialog) list.dialog;
	JCChartLabel label = (JCChartLabel) dialog.getValue();
	Ui.click(dialog.addButton);
	assertEquals(1, chart.getChartLabels().length);
	assertSame(label, chart.getChartLabels()[0]);
    }

    /** The demo applet's axis button opens the axis customizer on that axis; its page buttons open pages on the chart. */
    @Test
    public void demoAppletOpensCustomizers() {
	TestCustomizer applet = new TestCustomizer();
	applet.init();
	Button xAxis = applet.xAxisButton;
	xAxis.dispatchEvent(new ActionEvent(xAxis, ActionEvent.ACTION_PERFORMED, xAxis.getLabel()));
	assertSame(applet.xaxis, applet.tAxis.getObject());
	assertTrue(applet.tAxisFrame.isVisible());
	applet.tAxisFrame.hide();

	Ui.click((JCButton) Ui.find(applet, JCButton.class, "Chart..."));
	ChartCustomizer shown = null;
	Frame[] frames = Frame.getFrames();
	for (int i = 0; i < frames.length; i++)
	    if (frames[i].isVisible() && frames[i] instanceof ChartCustomizerFrame
		&& ((ChartCustomizerFrame) frames[i]).getObject() == applet.jcChart) {
		shown = (ChartCustomizer) Ui.find(frames[i], ChartCustomizer.class, null);
		frames[i].hide();
	    }
	assertTrue(shown != null);
    }

    /** A page with no main of its own, launched by its name, opens through the main it inherits. */
    @Test
    public void inheritedMainOpensTheLaunchedPage() {
	String cmd = System.getProperty("sun.java.command");
	System.setProperty("sun.java.command", "jclass.chart.customizer.ChartMarginPage");
	try {
	    ChartMarginPage.main(new String[0]);
	} finally {
	    System.setProperty("sun.java.command", cmd == null ? "" : cmd);
	}
	ChartMarginPage shown = null;
	Frame[] frames = Frame.getFrames();
	for (int i = 0; i < frames.length && shown == null; i++)
	    if (frames[i].isVisible()) {
		shown = (ChartMarginPage) Ui.find(frames[i], ChartMarginPage.class, null);
		if (shown != null)
		    frames[i].hide();
	    }
	assertTrue(shown != null && shown.getComponentCount() > 0);
    }
}
