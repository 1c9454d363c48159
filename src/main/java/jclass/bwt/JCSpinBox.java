package jclass.bwt;

/**
 * A spin box of integers between a minimum (default 0) and a maximum (default
 * Integer.MAX_VALUE). Its spin events carry an Integer.
 */
public class JCSpinBox extends JCSpinBoxString
{
    int minimum = 0, maximum = Integer.MAX_VALUE;

    public JCSpinBox(int columns) {
	super(columns);
	setIntValue(0);
    }

    public void setMinimum(int min) {
	minimum = min;
	// Re-clamps the shown value to the new bound.
	setIntValue(getIntValue());
    }

    public void setMaximum(int max) {
	maximum = max;
	setIntValue(getIntValue());
    }

    /**
     * Takes a long so a step past Integer.MAX_VALUE is bounded before the cast back to int. If
     * minimum exceeds maximum, minimum wins.
     */
    int clamp(long v) {
	return (int) Math.max(minimum, Math.min(maximum, v));
    }

    /** The value shown, kept within the bounds; the minimum if the text is not a number. */
    public int getIntValue() {
	try {
	    return clamp(Long.parseLong(getText().trim()));
	}
	catch (NumberFormatException e) {
	    return minimum;
	}
    }

    /** Shows the value, kept within the bounds, without firing events. */
    public void setIntValue(int value) {
	setText(String.valueOf(clamp(value)));
    }

    Object nextValue(int dir) {
	// At a bound the clamped step equals the current value, so null is returned and spin fires no
	// events.
	int v = getIntValue(), next = clamp((long) v + dir);
	return next == v ? null : new Integer(next);
    }

    void showValue(Object value) {
	setIntValue(((Integer) value).intValue());
    }
}
