/*
 * Exercises a numeric spin box and its string variant: values set in code are held between the
 * minimum and maximum without firing events, while arrow clicks fire a begin and end pair to the
 * listener. Recorder logs each begin with the value and its class, and each end with the value.
 * Its veto flag makes the begin event refuse the change. click delivers a press and a release
 * straight to a component, so the tests need no window.
 */
package jclass.bwt;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JCSpinBoxTest
{
    /**
     * dispatchEvent hands each event straight to the component instead of posting it to the event
     * queue, so the arrow has acted by the time click returns. Both events use point (2,2) and a
     * click count of 1.
     */
    static void click(Component c) {
	c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
	c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false));
    }

    /** Records begin and end events, and vetoes the next change when asked to. */
    static class Recorder implements JCSpinBoxListener {
	List<String> log = new ArrayList<String>();
	boolean veto;

	public void spinBoxChangeBegin(JCSpinBoxEvent e) {
	    // The simple class name shows the value's type: Integer for the numeric box and String for
	    // the string box.
	    log.add("begin " + e.getValue() + " " + e.getValue().getClass().getSimpleName());
	    if (veto)
		e.setAllowChange(false);
	}

	public void spinBoxChangeEnd(JCSpinBoxEvent e) {
	    log.add("end " + e.getValue());
	}
    }

    @Test
    public void keepsValueInBoundsAndFiresOnlyOnUserChange() {
	JCSpinBox box = new JCSpinBox(4);
	Recorder r = new Recorder();
	box.addSpinBoxListener(r);
	box.setMinimum(-2);
	box.setMaximum(3);
	// Neither 10 nor "-7" lies in [-2, 3], so each is clamped: 10 becomes the maximum 3, and -7
	// becomes the minimum -2.
	box.setIntValue(10);
	assertEquals(3, box.getIntValue());
	box.setText("-7");
	assertEquals(-2, box.getIntValue());
	// Lowering the maximum to 1 and then setting 1 leaves the box at its top, so the increment
	// click below has nowhere to go.
	box.setMaximum(1);
	box.setIntValue(1);
	assertEquals("[]", r.log.toString());

	click(box.getIncrementArrow());        // already at the maximum
	assertEquals("[]", r.log.toString());
	// One decrement from 1 gives 0, so a single begin and end pair is logged, with an Integer
	// value.
	click(box.getDecrementArrow());
	assertEquals("[begin 0 Integer, end 0]", r.log.toString());
	assertEquals(0, box.getIntValue());

	r.veto = true;
	// The vetoed click still adds two log entries, taking the size from 2 to 4, but the value
	// stays at 0.
	click(box.getDecrementArrow());
	assertEquals(0, box.getIntValue());
	assertEquals(4, r.log.size());

	// A disabled box ignores arrow clicks, so no entry is logged even with the veto lifted.
	box.disable();
	r.veto = false;
	click(box.getDecrementArrow());
	assertEquals(4, r.log.size());
    }

    @Test
    public void stringSpinStepsThroughItsList() {
	JCSpinBoxString box = new JCSpinBoxString(6);
	Recorder r = new Recorder();
	box.addSpinBoxListener(r);
	box.setStringList(new String[] {"a", "b", "c"});
	box.setText("b");
	// From "b" the first click moves to "c". The second click finds no later string, so only one
	// begin and end pair is logged.
	click(box.getIncrementArrow());
	click(box.getIncrementArrow());       // no string after "c"
	assertEquals("c", box.getText());
	assertEquals("[begin c String, end c]", r.log.toString());
    }
}
