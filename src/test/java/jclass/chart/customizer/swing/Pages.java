package jclass.chart.customizer.swing;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers: run a step on the event thread (where the pages' events arrive), reach a page's
 * private widget, and type into a text field as the user does.
 */
class Pages {

    interface Step {
        void run() throws Exception;
    }

    /** Runs the step on the event dispatch thread and rethrows what it throws. */
    static void onEdt(final Step step) throws Throwable {
        // The one-element array carries the throwable out of the anonymous Runnable, which can
        // only reach final locals.
        final Throwable[] thrown = new Throwable[1];
        // invokeAndWait returns only after the step has finished. Catching inside the Runnable
        // keeps invokeAndWait from wrapping failures in InvocationTargetException, so assertion
        // errors reach JUnit unchanged.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    step.run();
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
        });
        if (thrown[0] != null)
            throw thrown[0];
    }

    /** The value of a (private) field of a page, looked up in its class and superclasses. */
    static Object field(Object page, String name) throws Exception {
        // The search walks up to Object. The first declaration found wins, so a subclass field
        // hides a superclass field with the same name.
        for (Class c = page.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Private fields can only be read after setAccessible(true).
                f.setAccessible(true);
                return f.get(page);
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The first component of exactly class k inside c, depth first, or null. */
    static Component find(Container c, Class k) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            // Only an exact class match counts; subclasses of k are passed over but still searched
            // inside.
            if (child.getClass() == k)
                return child;
            if (child instanceof Container) {
                Component found = find((Container) child, k);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Types text into the field and presses Enter. */
    static void enter(JTextField field, String text) {
        field.setText(text);
        // setText alone fires only document events. postActionEvent runs the field's action
        // listeners as Enter does.
        field.postActionEvent();
    }
}
