package jclass.chart;

/**
 * EventTrigger binds a set of event modifiers (such as Event.SHIFT_MASK) to a user action on the
 * chart. When a mouse press carries exactly these modifiers, the chart runs the action.
 */
public class EventTrigger implements java.io.Serializable
{
	/**
	 * Action names, parallel to trigger_values. Action a is at index a+1; index 0 (-1) is no
	 * action. A drag action's name followed by "Handler" names the ActionHandler class that carries
	 * it out; Pick (4) and Customize (6) are click actions the chart runs itself.
	 */
	public static final String[] trigger_strings = {
		"None", "Rotate", "Zoom", "Translate", "Depth", "Pick", "Edit", "Customize"
	};
	/**
	 * trigger_values[i] is the action that trigger_strings[i] names; both tables need the same
	 * length and order.
	 */
	public static final int[] trigger_values = {
		-1, 0, 1, 2, 3, 4, 5, 6
	};

	int modifiers;
	int action;

	/**
	 * Creates a trigger.
	 * @param modifiers the modifier mask a press must carry
	 * @param action one of trigger_values
	 */
	public EventTrigger(int modifiers, int action)
	{
		this.modifiers = modifiers;
		this.action = action;
	}

	public int getAction()
	{
		return action;
	}

	public int getModifiers()
	{
		return modifiers;
	}

	/**
	 * The class has no setter for the action; only the constructor sets it.
	 */
	public void setModifiers(int modifiers)
	{
		this.modifiers = modifiers;
	}
}
