package jclass.chart.customizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.File;

import jclass.chart.JCChart;

import org.junit.Test;

/**
 * Saving a chart from the save dialog and reading it back through the load dialog.
 */
public class LoadSaveDialogsTest
{

    /** The customizer's frame: File > Save As... opens the save dialog on the customized chart, Load... the load dialog with it as model. */
    @Test
    public void frameFileMenuOpensDialogs() {
	JCChart chart = new JCChart();
	JCPropertyPage customizer = JCPropertyPage.getPage("ChartCustomizer");
	customizer.init();
	// launch makes the frame that getFrame returns below.
	customizer.launch();
	customizer.setObject(chart);
	ChartCustomizerFrame frame = (ChartCustomizerFrame) JCPropertyPage.getFrame(customizer);
	Menu file = frame.getMenuBar().getMenu(0);

	// Item 0 is Load..., item 1 Save As..., and item 3 hides the frame.
	choose(file.getItem(1));
	assertSame(chart, frame.saveDialog.getObject());
	assertTrue(JCPropertyPage.getFrame(frame.saveDialog).isVisible());
	choose(file.getItem(0));
	assertSame(chart, frame.loadDialog.model);
	choose(file.getItem(3));
	assertFalse(frame.isVisible());
	// Hides the dialogs' frames, which stay up after the customizer frame is hidden.
	JCPropertyPage.getFrame(frame.saveDialog).hide();
	JCPropertyPage.getFrame(frame.loadDialog).hide();
    }

    static void choose(MenuItem item) {
	item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
    }

    /** A param file written by the save dialog loads back into another chart; a serialized file loads as a new chart. */
    @Test
    public void saveDialogWritesFilesThatLoadBack() throws Exception {
	JCChart chart = new JCChart();
	chart.getHeader().setText("Quarterly");
	chart.getHeader().setIsShowing(true);
	chart.setTopMargin(9);
	JCSaveDialog save = new JCSaveDialog();
	save.init();
	save.setObject(chart);
	JCLoadDialog load = new JCLoadDialog();
	load.init();

	File params = File.createTempFile("chart", ".html");
	params.deleteOnExit();
	Ui.enter(save.fileSelector.nameField, params.getPath());
	// Entering the name writes the file at once; there is no separate save button.
	assertTrue(params.length() > 0);

	JCChart loaded = new JCChart();
	// A param file is read into the chart given to setObject.
	load.setObject(loaded);
	Ui.enter(load.fileSelector.nameField, params.getPath());
	assertEquals("Quarterly", loaded.getHeader().getText());
	assertTrue(loaded.getHeader().getIsShowing());
	assertEquals(9, loaded.getTopMargin());

	File ser = File.createTempFile("chart", ".ser");
	ser.deleteOnExit();
	// The same dialog switches to serialized output.
	Ui.click(save.serialCheck);
	Ui.enter(save.fileSelector.nameField, ser.getPath());
	assertTrue(ser.length() > 0);

	Ui.click(load.serialCheck);
	Ui.enter(load.fileSelector.nameField, ser.getPath());
	JCChart read = (JCChart) load.getObject();
	// A serialized file gives a new chart rather than filling the one already set.
	assertNotSame(loaded, read);
	assertEquals("Quarterly", read.getHeader().getText());
	assertEquals(9, read.getTopMargin());
    }
}
