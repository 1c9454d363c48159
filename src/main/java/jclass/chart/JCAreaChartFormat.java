package jclass.chart;

import java.io.Serializable;

/**
 * Specifies how to draw Area charts.
 */
public class JCAreaChartFormat implements Serializable, HTMLHandler
{
    /**
     * Stacking that fills 100% for all series. It is false by default.
     */
    boolean is100Percent = false;

    Changeable parent = null;

    public JCAreaChartFormat ()
    {
    }

    public JCAreaChartFormat (Changeable parent)
    {
        this.parent = parent;
    }

    /**
     * Get the "100Percent" property.<p>
     * @return true - if the data will be drawn so that all series are
     *            100% stacked.<p>
     * false - otherwise.<p>
     */
    public boolean get100Percent ()
    {
        return is100Percent;
    }

    public void loadParams (String prefix, JCChart chart)
    {
        set100Percent (JCChart.getConverter().toBoolean (chart.getParam (prefix + ".100Percent"), get100Percent()));
    }

    /**
     * A fresh instance supplies the default value that is written along with the current one.
     */
    public void saveParams (String prefix, HTMLSaveDriver sd)
    {
        JCAreaChartFormat dflts = new JCAreaChartFormat ();
        
        sd.writeParam (prefix + ".100Percent", dflts.is100Percent, is100Percent);
    }

    /**
     * Specify whether to draw the series as 100% stacked.
     * @param val  true to draw the data 100 percent stacked.
     */
    public void set100Percent (boolean val)
    {
        // Only the check and the assignment are locked, and the parent is notified outside the
        // lock. An unchanged value causes no notification.
        synchronized (this)
        {
            if (is100Percent == val)
                return;

            is100Percent = val;
        }
        if (parent != null)
            parent.setChanged (true, 2);
    }

}
