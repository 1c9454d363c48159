package jclass.chart;

import java.awt.Color;
import java.io.Serializable;

/**
 * Base of the line, fill and symbol styles. It holds the default colour palette and passes
 * changes on to the JCChartStyle that owns the style.
 */
public abstract class JCStyle implements Serializable
{
    /**
     * Palette cycled by the chart's line and fill colour indexes. Saved "colorIndex" parameters
     * index it, so its order must not change.
     */
    public static final Color[] defaultColors = {
	Color.red, Color.blue, Color.green, Color.orange, Color.magenta, Color.cyan,
	Color.pink, Color.yellow, Color.gray, new Color(128, 0, 0), new Color(0, 128, 0),
	new Color(0, 0, 128), new Color(128, 128, 0), new Color(128, 0, 128), new Color(0, 128, 128)
    };

    /**
     * The chart style this style belongs to; null for a loose style.
     */
    JCChartStyle parent = null;

    public JCStyle()
    {
    }

    /**
     * Tells the owning chart style of a change.
     * @param changed whether the style changed
     * @param what the change code, as used by ChartDataView.setChanged
     */
    void setChanged(boolean changed, int what)
    {
	// A loose style has no owner, so its changes reach no chart until it is attached.
	if (parent != null)
	    parent.callParentSetChanged(changed, what);
    }
}
