package jclass.chart;

/**
 * A title box: the chart's header and footer, and the base of chart labels. A title is not
 * showing until setIsShowing(true) is called. The chart places the header at the top and the
 * footer at the bottom of its drawing area, centred, unless left or top are set.
 */
public class JCTitle extends ChartText
{
    public JCTitle() {
	super();
	// Set after super(), so the title starts hidden whatever ChartText sets.
	isShowing = false;
    }

    /**
     * The object that renders the title's text: the title itself.
     */
    public ChartText getLabel() {
	return this;
    }
}
