/*
 * Round-trips a chart through the customizer's save and load dialogs on the event thread. save
 * picks a file format by clicking a check box in the save dialog, then enters a path. loadDialog
 * wraps a load dialog around a model chart and records the new value of every property change.
 * replace fires the dialog's addButton action. A parameter file loads into the model chart itself,
 * while a serialized file loads as a different chart; both tests check that replace reports the
 * loaded object.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;

import jclass.chart.JCChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The File menu's dialogs: the save dialog writes a chart, the load dialog reads it into its
 * model chart (or a new object), and Replace hands the loaded object to the dialog's listener.
 */
public class LoadSaveDialogTest {

    /**
     * Each test writes into a fresh folder that JUnit deletes afterwards, so saved files never
     * leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Saves chart in the mode of the check box named mode, typing path into the name field. */
    static void save(JCChart chart, String mode, String path) throws Exception {
        JSaveDialog save = new JSaveDialog();
        save.init();
        save.setObject(chart);
        ((JBooleanEditor) Pages.field(save, mode)).doClick();
        // The write happens on the Enter action posted here; the first test finds the file
        // non-empty right after this returns.
        Pages.enter(((JFileNameEditor) Pages.field(save, "fileSelector")).nameField.textField, path);
    }

    /** A load dialog in its own frame, as the File menu shows it, with model as its model chart. */
    static JLoadDialog loadDialog(JCChart model, final Vector heard) {
        JLoadDialog load = new JLoadDialog();
        load.init();
        load.setModel(model);
        // Filling the Vector from this listener lets the tests count the events the dialog fires
        // and see which object each one carries.
        load.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                heard.addElement(e.getNewValue());
            }
        });
        JFrame frame = new JFrame();
        frame.getContentPane().add(load);
        // pack makes the dialog and its children displayable inside a frame that is never shown.
        frame.pack();
        return load;
    }

    static void replace(JLoadDialog load) throws Exception {
        // Calling actionPerformed directly with addButton as the source has the same effect as a
        // click on that button.
        load.actionPerformed(new ActionEvent(Pages.field(load, "addButton"), ActionEvent.ACTION_PERFORMED, ""));
    }

    @Test(timeout = 60000)
    public void paramFileSavedAndLoadedIntoTheModelThenReplaced() throws Throwable {
        final File f = new File(tmp.getRoot(), "chart.html");
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                chart.getHeader().setIsShowing(true);
                chart.getHeader().setText("Saved chart");
                save(chart, "paramCheck", f.getPath());
                // The file does not exist before save, so a non-zero length shows the dialog wrote
                // it.
                assertTrue(f.length() > 0);

                JCChart model = new JCChart();
                Vector heard = new Vector();
                JLoadDialog load = loadDialog(model, heard);
                Pages.enter(((JFileNameEditor) Pages.field(load, "fileSelector")).nameField.textField, f.getPath());
                // A parameter file is read into the model chart itself, so the model's header now
                // shows the saved text.
                assertEquals("Saved chart", model.getHeader().getText());
                assertSame(model, load.getObject());

                replace(load);
                assertEquals(1, heard.size());
                // Exactly one event is fired, and it carries the model, the same object getObject
                // returned.
                assertSame(model, heard.elementAt(0));
            }
        });
    }

    @Test(timeout = 60000)
    public void serializedFileLoadsANewChart() throws Throwable {
        final File f = new File(tmp.getRoot(), "chart.ser");
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                JCChart chart = new JCChart();
                chart.getHeader().setText("Serialized chart");
                save(chart, "serialCheck", f.getPath());

                JCChart model = new JCChart();
                Vector heard = new Vector();
                JLoadDialog load = loadDialog(model, heard);
                ((JBooleanEditor) Pages.field(load, "serialCheck")).doClick();
                Pages.enter(((JFileNameEditor) Pages.field(load, "fileSelector")).nameField.textField, f.getPath());
                JCChart read = (JCChart) load.getObject();
                // Reading a serialized file builds a new chart instead of filling the model, and
                // that new chart is what replace reports.
                assertNotSame(model, read);
                assertEquals("Serialized chart", read.getHeader().getText());

                replace(load);
                assertSame(read, heard.elementAt(0));
            }
        });
    }
}
