/*
 * Keeps five axis scale settings (min, max, number spacing, tick spacing and precision) for
 * several axes, each with a flag saying whether it is the axis default. setWrapperArraySize
 * allocates every array and fills it with defaults, so each constructor calls it before anything
 * else. setWrapperValue copies one JCAxis into a slot, setPropertyValue copies a slot back onto an
 * axis, and toString writes all slots as five comma-joined groups in the same order the
 * five-string constructor reads them.
 */
package jclass.chart;

/**
 * Holds the scale settings (min, max, number and tick spacing, precision) for several axes as
 * parallel arrays, one slot for each axis radio name. A slot flagged as default holds
 * Double.MAX_VALUE in its double array.
 */
public class AxisScaleWrapper extends RadioAxisWrapper
{

    /**
     * Each value array is indexed by axis slot and pairs with the _isdef array of the same name at
     * the same index.
     */
    public double[]     min;
    public double[]     max;
    public double[]     numspacing;
    public double[]     tickspacing;
    public int[]        precision;

    /**
     * When a flag is true, setPropertyValue ignores the value at that index and resets the axis
     * property to its default.
     */
    public boolean[]    min_isdef;
    public boolean[]    max_isdef;
    public boolean[]    numspacing_isdef;
    public boolean[]    tickspacing_isdef;
    public boolean[]    precision_isdef;


    /**
     * One default slot for each axis radio name.
     */
    public AxisScaleWrapper()
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
    }

    public AxisScaleWrapper(int size)
    {
        this.setWrapperArraySize(size);
    }

    /**
     * Each string lists one value for each axis, in the order toString writes them; an empty
     * value means the default.
     */
    public AxisScaleWrapper( String minr,
                             String maxr,
                             String numspr,
                             String tickspr,
                             String precr)
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
        // The arrays must already be allocated by the line above, because these helpers fill them
        // in place rather than creating them.
        this.setWrapperDoubleIsDefValues(min, min_isdef, new RadioSeries(minr));
        this.setWrapperDoubleIsDefValues(max, max_isdef, new RadioSeries(maxr));
        this.setWrapperDoubleIsDefValues(numspacing, numspacing_isdef, new RadioSeries(numspr));
        this.setWrapperDoubleIsDefValues(tickspacing, tickspacing_isdef, new RadioSeries(tickspr));
        this.setWrapperIntIsDefValues(precision, precision_isdef, new RadioSeries(precr));
    }

    /**
     * A slot flagged as default only sets the axis property back to its default.
     */
    public void setPropertyValue(int a, JCAxis x)
    {
        // The slot a must be below the array size given to setWrapperArraySize, or this line
        // throws ArrayIndexOutOfBoundsException.
        if (min_isdef[a]) x.setMinIsDefault(true);
        else x.setMin(min[a]);
        if (max_isdef[a]) x.setMaxIsDefault(true);
        else x.setMax(max[a]);
        if (numspacing_isdef[a]) x.setNumSpacingIsDefault(true);
        else x.setNumSpacing(numspacing[a]);
        if (tickspacing_isdef[a]) x.setTickSpacingIsDefault(true);
        else x.setTickSpacing(tickspacing[a]);
        if (precision_isdef[a]) x.setPrecisionIsDefault(true);
        else x.setPrecision(precision[a]);
    }

    /**
     * Replaces all ten arrays, so every value held before is lost and each slot starts as default.
     */
    public void setWrapperArraySize(int size)
    {
        this.min = new double[size];
        this.max = new double[size];
        this.numspacing = new double[size];
        this.tickspacing = new double[size];
        this.precision = new int[size];

        this.min_isdef = new boolean[size];
        this.max_isdef = new boolean[size];
        this.numspacing_isdef = new boolean[size];
        this.tickspacing_isdef = new boolean[size];
        this.precision_isdef = new boolean[size];
        for (int i=0; i<size; i++)
        {
            // Only the double arrays get Double.MAX_VALUE; precision is an int array, so it keeps
            // Java's initial value of 0, and its flag marks it as default.
            min[i] = max[i] = numspacing[i] = tickspacing[i] = Double.MAX_VALUE;
            min_isdef[i] = max_isdef[i] = numspacing_isdef[i] = tickspacing_isdef[i] = true;
            precision_isdef[i] = true;
        }
    }

    public void setWrapperValue(int a, JCAxis x)
    {
        this.min_isdef[a] = x.getMinIsDefault();
        // A default slot stores Double.MAX_VALUE instead of the axis's current min, so an unset
        // value reads the same whatever the axis held.
        this.min[a] = min_isdef[a] ? Double.MAX_VALUE : x.getMin();
        this.max_isdef[a] = x.getMaxIsDefault();
        this.max[a] = max_isdef[a] ? Double.MAX_VALUE : x.getMax();
        this.numspacing_isdef[a] = x.getNumSpacingIsDefault();
        this.numspacing[a] = numspacing_isdef[a] ? Double.MAX_VALUE : x.getNumSpacing();
        this.tickspacing_isdef[a] = x.getTickSpacingIsDefault();
        this.tickspacing[a] = tickspacing_isdef[a] ? Double.MAX_VALUE : x.getTickSpacing();
        this.precision_isdef[a] = x.getPrecisionIsDefault();
        // Precision is copied as the axis reports it even when it is flagged default; only the
        // flag decides what setPropertyValue does.
        this.precision[a] = x.getPrecision();
    }

    public String toString()
    {
        String s;

        s = "";
        // The groups go min, max, numspacing, tickspacing, precision, which is the parameter order
        // of the five-string constructor, so the output can be read back by it.
        s+=doubleIsDefValuesToString(this.min, this.min_isdef);
        s+=",";
        s+=doubleIsDefValuesToString(this.max, this.max_isdef);
        s+=",";
        s+=doubleIsDefValuesToString(this.numspacing, this.numspacing_isdef);
        s+=",";
        s+=doubleIsDefValuesToString(this.tickspacing, this.tickspacing_isdef);
        s+=",";
        s+=intIsDefValuesToString(this.precision, this.precision_isdef);

        return s;
    }
}
