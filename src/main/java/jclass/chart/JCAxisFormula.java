package jclass.chart;

import java.io.Serializable;

/**
 * This class represents a formula relationship between two axes.  One axis
 * (the "originator" axis) provides values that are remapped to the axis
 * that contains the formula:<p>
 * value = originator value * multiplier + constant<p>
 * The min, max, tickSpacing and numSpacing of this axis that are still
 * default are derived from the originator.  A multiplier of 0 disables
 * the formula.
 * @see JCAxis
 */
public class JCAxisFormula implements Serializable, HTMLHandler
{
    private JCAxis originator = null;
    private JCAxis parent = null;
    double constant = 0.0;
    double multiplier = 1.0;

    JCAxisFormula ()
    {
    }

    JCAxisFormula (JCAxis parent)
    {
        this.parent = parent;
    }

    /**
     * Fills in whichever bounds and spacings are still default, on this axis or on the originator.
     * It does nothing without an originator or when the multiplier is 0.
     */
    void calcRelatedParams ()
    {
        double scale = 1;

        if (originator == null)
            return;

        if (multiplier == 0.0)
            return;

        // Spacings are lengths, so they use the absolute multiplier. A multiplier of -2 with an
        // originator spacing of 5 gives 10.
        if (multiplier < 0)
            scale = -multiplier;
        else
            scale = multiplier;

        // Direction follows the originator. The size is recomputed only when the orientation
        // actually changes.
        if (parent.isVertical != originator.isVertical)
        {
            parent.isVertical = originator.isVertical;
            parent.setInitialSize ();
        }

        parent.isReversed = originator.isReversed;

        if (parent.tickSpacing.isDefault && parent.numSpacing.isDefault)
        {
            parent.numSpacing.value = originator.numSpacing.value * scale;
            parent.numSpacing.value = JCChartUtil.precCorrect (parent.precision.value, parent.numSpacing.value);
            if (parent.tickSpacing.isDefault)
                parent.tickSpacing.value = parent.numSpacing.value / 2;
        }
        else if (parent.tickSpacing.isDefault)
           parent.tickSpacing.value = parent.numSpacing.value / 2;
        else if (parent.numSpacing.isDefault)
           parent.numSpacing.value = parent.tickSpacing.value * 2;

        // With multiplier 2 and constant 10, an originator range of 0..5 maps to 10..20. When this
        // axis bound is set instead, the default originator bound is derived inversely: a min of
        // 14 gives (14 - 10) / 2 = 2.
        if (multiplier > 0)
        {
           if (parent.min.isDefault)
              parent.min.value = originator.min.value * multiplier + constant;
           else if (originator.min.isDefault)
              originator.min.value = (parent.min.value - constant) / multiplier;
           if (parent.max.isDefault)
              parent.max.value = originator.max.value * multiplier + constant;
           else if (originator.max.isDefault)
              originator.max.value = (parent.max.value - constant) / multiplier;
        }
        else
        {
           // A negative multiplier reverses the order, so the originator's min gives this axis's
           // max. With multiplier -1 and constant 0, a range of 0..5 maps to -5..0.
           if (parent.max.isDefault)
              parent.max.value = originator.min.value * multiplier + constant;
           else if (originator.min.isDefault)
              originator.min.value = (parent.max.value - constant) / multiplier;
           if (parent.min.isDefault)
              parent.min.value = originator.max.value * multiplier + constant;
           else if (originator.max.isDefault)
              originator.max.value = (parent.min.value - constant) / multiplier;
        }
    }

    /**
     * Get the constant of this formula.  The constant is added to the
     * scaled originator values.
     * @return the constant.<p>
     */
    public double getConstant ()
    {
        return constant;
    }

    /**
     * Get the multiplier of this formula.  The originator values are
     * multiplied by it.
     * @return the multiplier.<p>
     */
    public double getMultiplier ()
    {
        return multiplier;
    }

    /**
     * Get the originator axis.<p>
     * @return the originator axis from which this one gets its values.<p>
     */
    public JCAxis getOriginator ()
    {
        return originator;
    }

    /**
     * The multiplier and constant are applied before the originator, and each keeps its current
     * value when the parameter is absent.
     */
    public void loadParams (String prefix, JCChart chart)
    {
        setMultiplier (JCChart.getConverter().toDouble (chart.getParam (prefix + ".multiplier"), getMultiplier()));
        setConstant (JCChart.getConverter().toDouble (chart.getParam (prefix + ".constant"), getConstant()));
        setOriginator (new JCChartConverter().toAxis (chart, chart.getParam (prefix + ".originator"), getOriginator()));
    }

    public void saveParams (String prefix, HTMLSaveDriver sd)
    {
        // Nothing is written without an originator. The originator's name is written only when
        // this formula belongs to an axis.
        if (originator != null)
        {
           sd.writeParam (prefix + ".multiplier", multiplier);
           sd.writeParam (prefix + ".constant", constant);
           if (parent != null)
           {
               JCChartConverter cc = new JCChartConverter();
               sd.writeParam (prefix + ".originator", 
                  cc.toAxisName (parent.getParent(), originator.getName(), "xaxis"));
           }
        }
    }

    /**
     * Set the constant of this formula.  The constant is added to the
     * scaled originator values.
     * @param val the constant value to add.<p>
     */
    public void setConstant (double val)
    {
        synchronized (this)
        {
            if (constant == val)
                return;

            constant = val;
        }
        if (parent != null)
           parent.setChanged (true, 2);
    }

    /**
     * Set the multiplier of this formula.  The originator values are
     * multiplied by it.  A multiplier of 0 disables the formula.
     * @param val value of the multiplier.<p>
     */
    public void setMultiplier (double val)
    {
        synchronized (this)
        {
            if (multiplier == val)
                return;

            multiplier = val;
        }
        if (parent != null)
           parent.setChanged (true, 2);
    }

    /**
     * Set the source (originator) of axis data for this formula.
     * Note that this axis must be different from the originator.
     * @param val the originator axis.<p>
     */
    public void setOriginator (JCAxis val)
    {
        synchronized (this)
        {
            if (originator == val)
                return;

            // An axis cannot be its own originator. Null is accepted and clears the formula.
            if (val != null && val == parent)
                throw new IllegalArgumentException (JCChartBundle.string("jclass.chart.Key86"));

            originator = val;
        }
        if (parent != null)
           parent.setChanged (true, 2);
    }
}
