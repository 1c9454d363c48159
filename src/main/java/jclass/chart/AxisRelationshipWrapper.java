package jclass.chart;

/**
 * Holds the axis formula (originator axis, multiplier, constant) for several axes as parallel
 * arrays, one slot for each axis radio name. raxis holds the slot of the originator axis, or
 * -1 for none.
 */
public class AxisRelationshipWrapper extends RadioAxisWrapper
{

    /**
     * -1 means no originator; any other value is an index into axes.
     */
    public int[]        raxis;
    public double[]     multiplier;
    public double[]     constant;
    public double       multiplier_def = 1.0;
    public double       constant_def = 0.0;

    /**
     * The axes of the last setWrapperValues or setPropertyValues call, which raxis indexes.
     */
    transient JCAxis[]  axes;


    /**
     * One default slot for each axis radio name.
     */
    public AxisRelationshipWrapper()
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
    }

    public AxisRelationshipWrapper(int size)
    {
        this.setWrapperArraySize(size);
    }

    /**
     * Each string lists one value for each axis; the originator axes are given by their axis
     * radio identifiers, with an empty value for none.
     */
    public AxisRelationshipWrapper( String raxisr,
                                    String multr,
                                    String constr)
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
        // The arrays are sized first, because the setters fill the existing arrays.
        this.setWrapperRadioIDValues(raxis, new RadioSeries(raxisr), MultiChart.AXIS_RADIO_IDS);
        this.setWrapperDoubleValues(multiplier, new RadioSeries(multr));
        this.setWrapperDoubleValues(constant, new RadioSeries(constr));
    }

    public void setPropertyValues(JCAxis[] axis)
    {
        // Stored first, because setPropertyValue resolves raxis against axes.
        this.axes = axis;
        super.setPropertyValues(axis);
    }

    /**
     * An originator the axis refuses (the axis itself) is replaced by the axis's current one.
     */
    public void setPropertyValue(int a, JCAxis x)
    {
        JCAxisFormula f = x.getFormula();
        // Multiplier and constant are applied before the originator, so they stay set even if
        // setOriginator throws.
        f.setMultiplier(this.multiplier[a]);
        f.setConstant(this.constant[a]);
        try{
          // An index outside axes, or no axes at all, means no originator.
          f.setOriginator(raxis[a] >= 0 && axes != null && raxis[a] < axes.length
                          ? axes[raxis[a]] : null);
        }catch (Exception e){
          // The slot is rewritten to the axis's current originator, so raxis matches what the
          // chart holds.
          this.raxis[a] = indexOf(f.getOriginator());
        }
    }

    public void setWrapperArraySize(int size)
    {
        this.raxis = new int[size];
        this.multiplier = new double[size];
        this.constant = new double[size];
        for (int i=0; i<size; i++)
        {
            raxis[i] = -1;
            multiplier[i] = multiplier_def;
            constant[i] = constant_def;
        }
    }

    public void setWrapperValues(JCAxis[] axis)
    {
        // Stored first, because setWrapperValue maps originators to indexes in axes.
        this.axes = axis;
        super.setWrapperValues(axis);
    }

    public void setWrapperValue(int a, JCAxis x)
    {
        JCAxisFormula f = x.getFormula();
        this.multiplier[a] = f.getMultiplier();
        this.constant[a] = f.getConstant();
        // -1 when the originator is null or not among axes.
        this.raxis[a] = indexOf(f.getOriginator());
    }

    int indexOf(JCAxis x)
    {
        // Compares by identity, not equals.
        for (int i=0; x != null && axes != null && i<axes.length; i++)
            if (axes[i] == x)
                return i;
        return -1;
    }

    public String toString()
    {
        String s;

        s = "";
        // The parts are in the same order as the three-string constructor's arguments.
        s+=radioIDValuesToString(this.raxis, MultiChart.AXIS_RADIO_IDS);
        s+=",";
        s+=doubleValuesToString(this.multiplier);
        s+=",";
        s+=doubleValuesToString(this.constant);

        return s;
    }
}
