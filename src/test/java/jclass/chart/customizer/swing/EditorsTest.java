/*
 * Exercises the Swing colour and enum editors on the event dispatch thread through Pages.onEdt.
 * Each test records the new value of every property change the editor fires, in order. The colour
 * test then checks both the French colour name the editor shows and the values it reads back.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The colour editor shows a colour by its name in the customizer's language and reads that name
 * back when the user presses Enter.
 */
public class EditorsTest {

    @Test(timeout = 60000)
    public void colorEditorReadsBackItsLocalizedNames() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                // The French bundle supplies the colour names. The finally block resets the bundle
                // to the JVM default locale, even when an assertion fails.
                JCustomizerBundle.setBundleLocale(Locale.FRENCH);
                try {
                    JColorEditor editor = new JColorEditor(Color.red);
                    final Vector heard = new Vector();
                    editor.addPropertyChangeListener(new PropertyChangeListener() {
                        public void propertyChange(PropertyChangeEvent e) {
                            heard.addElement(e.getNewValue());
                        }
                    });
                    JTextField field = (JTextField) Pages.field(editor, "colorField");
                    assertEquals("rouge", field.getText());
                    // Re-entering the shown name unchanged still fires, so the first event carries
                    // red. "12-34-56" is then read as red, green and blue components.
                    Pages.enter(field, field.getText());
                    Pages.enter(field, "12-34-56");
                    assertEquals(Color.red, heard.elementAt(0));
                    assertEquals(new Color(12, 34, 56), heard.elementAt(1));
                } finally {
                    JCustomizerBundle.setBundleLocale(Locale.getDefault());
                }
            }
        });
    }

    @Test(timeout = 60000)
    public void enumEditorShowsAnUnknownValueAfterItsEntries() throws Throwable {
        Pages.onEdt(new Pages.Step() {
            public void run() throws Exception {
                // Names and values pair by index: "Low" is 10 and "High" is 20.
                JEnumEditor editor = new JEnumEditor(new String[] {"Low", "High"}, new int[] {10, 20});
                final Vector heard = new Vector();
                editor.addPropertyChangeListener(new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        heard.addElement(e.getNewValue());
                    }
                });
                // 7 matches no entry and fires no event. The later value 20 shows as its name,
                // "High".
                editor.setValue(new Integer(7));
                assertEquals(0, heard.size());
                editor.setValue(new Integer(20));
                assertEquals("High", editor.getAsText());
            }
        });
    }
}
