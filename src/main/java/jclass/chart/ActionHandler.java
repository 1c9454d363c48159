/*
 * Abstract base for chart interaction handlers: a factory instantiates a subclass by reflection
 * from a trigger code and attaches a chart area, and subclasses implement start, animate,
 * reanimate and end on x,y coordinates.
 */
package jclass.chart;

abstract class ActionHandler {
	JCChartArea parent = null;

	abstract void animate(int x, int y);

	abstract void end(int x, int y);

	JCChart getChart() {
		if (parent == null) {
			// No area has been set yet.
			return null;
		}
		return parent.getParent();
	}

	static ActionHandler makeHandler(int trigger, JCChartArea area) {
		// triggers 4 and 6 have no ActionHandler class
		if (trigger == 6 || trigger == 4) {
			return null;
		}
		ActionHandler handler = null;
		try {
			// The index is offset by one, so trigger -1 reads the first name; any lookup or
			// instantiation failure returns null.
			handler = (ActionHandler)Class.forName("jclass.chart."+EventTrigger.trigger_strings[trigger+1]+"Handler").newInstance();
		} catch (Exception e) {
			return null;
		}
		handler.setParent(area);
		return handler;
	}

	abstract void reanimate(int x, int y);

	void setParent(JCChartArea p) {
		parent = p;
	}

	abstract void start(int x, int y);
}
