package jclass.chart.customizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

import org.junit.Test;

/**
 * The axis jobs: the tabs of one axis, and the axes list with its add/remove dialog.
 */
public class AxisPagesTest
{
    /** The axis customizer of a chart edits X axis 0: the Scale tab sets the min, isDefault gives it back. */
    @Test
    public void scaleTabSetsMin() {
	JCChart chart = new JCChart();
	JCAxis x = chart.getChartArea().getXAxis(0);
	AxisCustomizer customizer = new AxisCustomizer();
	// init builds the pages; it comes before setObject.
	customizer.init();
	customizer.setObject(chart);

	// Ui.tab clicks the tab, so the returned page is the one now showing.
	AxisScalePage scale = (AxisScalePage) Ui.tab(customizer.tabMgr, "Scale");
	Ui.enter(scale.axisMinField, "-5");
	assertEquals(-5.0, x.getMin(), 0);
	assertFalse(x.getMinIsDefault());
	// getState is an int, and 0 means the box is unchecked.
	assertFalse(scale.axisMinDefault.getState() != 0);

	Ui.click(scale.axisMinDefault);
	assertTrue(x.getMinIsDefault());
	// the field shows the value again but can no longer be typed over
	assertFalse(scale.axisMinField.isEnabled());

	AxisGeneralPage general = (AxisGeneralPage) Ui.tab(customizer.tabMgr, "General");
	Ui.click(general.isReversedCheck);
	assertTrue(x.getIsReversed());
    }

    /** The orientation page marks the picture of the view's axes, and a picture sets what it shows. */
    @Test
    public void orientPageFollowsItsPictures() {
	ChartDataView view = new JCChart().getDataView(0);
	view.setIsInverted(true);
	view.getXAxis().setIsReversed(true);
	AxisOrientPage page = new AxisOrientPage();
	page.init();
	page.setObject(view);
	// picture 3: inverted, X reversed
	assertEquals(3, page.orientBox.getCurrent().getUserDataInt());

	// picture 5: inverted, only Y reversed
	Ui.click(page.orientBox.getCheckbox(5));
	assertFalse(view.getXAxis().getIsReversed());
	assertTrue(view.getYAxis().getIsReversed());
	assertEquals(5, page.orientBox.getCurrent().getUserDataInt());
    }

    /** Add opens the axis dialog; attaching the new axis to view 0's X and pressing Add appends it to the X axes. */
    @Test
    public void axesListAddsAndRemovesAxis() {
	JCChart chart = new JCChart();
	ChartAxisList list = new ChartAxisList();
	list.init();
	list.setObject(chart);

	Ui.click(list.addButton);
	JCAxisDialog dialog = (JCAxisDialog) list.dialog;
	JCAxis added = (JCAxis) dialog.getValue();
	// Takes the first ViewAxisPage anywhere under the attach panel.
	ViewAxisPage view = (ViewAxisPage) Ui.find(dialog.attach, ViewAxisPage.class, null);
	// View combo items read "index: name".
	Ui.pick(view.viewCombo, "0: " + chart.getDataView(0).getName());
	Ui.click(view.xCheck);
	Ui.click(dialog.addButton);

	JCAxis[] xaxes = chart.getChartArea().getXAxis();
	assertEquals(2, xaxes.length);
	assertSame(added, xaxes[1]);
	assertSame(added, chart.getDataView(0).getXAxis());
	// Add also hides the dialog's frame.
	assertFalse(JCPropertyPage.getFrame(dialog).isVisible());

	// Remove sends the selected axis to the dialog, whose Remove takes it out of the X axes
	list.outliner.selectNode(Ui.node(list.outliner.getRootNode(), added), null);
	Ui.click(list.removeButton);
	assertSame(added, dialog.getValue());
	Ui.click(dialog.removeButton);
	assertEquals(1, chart.getChartArea().getXAxis().length);

    }
}
