package jclass.bwt;

import java.awt.Dimension;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

/**
 * A slider over the range min..max inclusive. Moving it fires JCAdjustmentEvents;
 * setValue fires nothing.
 */
public class JCSlider extends Scrollbar
{
    Vector adjustment_listeners = new Vector();
    boolean auto_tick;
    /**
     * -999 means not set, so any other value, even a negative one, replaces the computed size.
     */
    int pref_width = -999, pref_height = -999;

    public JCSlider(int orientation, int value, int min, int max) {
	// A scrollbar's value runs from its minimum to its maximum less the visible amount, so a
	// visible amount of 1 and a maximum of max + 1 let it reach max. Example: min 0 and max 10
	// give a maximum of 11 and values 0 to 10.
	super(orientation, value, 1, min, max + 1);
	// Registered through super because this class's addAdjustmentListener takes a
	// JCAdjustmentListener.
	super.addAdjustmentListener(new AdjustmentListener() {
	    public void adjustmentValueChanged(AdjustmentEvent e) {
		JCAdjustmentEvent ev = new JCAdjustmentEvent(JCSlider.this, e.getValue());
		// Dispatches from a copy so listeners may add or remove listeners while being told.
		Vector v = (Vector) adjustment_listeners.clone();
		for (int i = 0; i < v.size(); i++)
		    ((JCAdjustmentListener) v.elementAt(i)).adjustmentValueChanged(ev);
	    }
	});
    }

    public void addAdjustmentListener(JCAdjustmentListener l) {
	adjustment_listeners.addElement(l);
    }

    public void removeAdjustmentListener(JCAdjustmentListener l) {
	adjustment_listeners.removeElement(l);
    }

    /** Records whether ticks are wanted; a scrollbar draws none. */
    public void setAutoTick(boolean auto) {
	auto_tick = auto;
    }

    /** Sets the preferred size; -999 for a dimension keeps the computed value. */
    public void setPreferredSize(int w, int h) {
	pref_width = w;
	pref_height = h;
	invalidate();
    }

    public Dimension preferredSize() {
	Dimension d = super.preferredSize();
	// Each dimension falls back to the computed size on its own.
	return new Dimension(pref_width != -999 ? pref_width : d.width,
			     pref_height != -999 ? pref_height : d.height);
    }
}
