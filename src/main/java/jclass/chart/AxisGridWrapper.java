/*
 * Keeps, for each axis slot, the grid settings of a JCAxis: whether the grid shows, its spacing
 * and whether that spacing is the default, and the grid line's pattern, width and colour. It
 * copies them from an axis, applies them back and writes them as a comma-joined string. All arrays
 * share the slot index a and are created together by setWrapperArraySize. The string constructor
 * sizes them from MultiChart.AXIS_RADIO_NAMES, then parses its five arguments in the same order
 * toString emits them.
 */
package jclass.chart;

import java.awt.Color;

public class AxisGridWrapper extends RadioAxisWrapper
{

    public boolean[]    showing;
    public double[]     spacing;
    public int[]        pattern;

    public int[]        width;
    public Color[]      color;
    public int          width_def = 1;

    /**
     * Parallel to spacing: true means the axis picks its own grid spacing, and the stored number
     * is not applied.
     */
    public boolean[]    spacing_isdef;
    private boolean     defs_done = false;


    public AxisGridWrapper()
    {
    }

    public AxisGridWrapper(int size)
    {
        this.setWrapperArraySize(size);
    }

    public AxisGridWrapper( String showr,
                            String spcr,
                            String pttr,
                            String wdthr,
                            String colr)
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);

        this.setWrapperBooleanValues(this.showing, new RadioSeries(showr));
        // Spacing is parsed together with its default flag, and toString writes the pair back
        // through doubleIsDefValuesToString.
        this.setWrapperDoubleIsDefValues(this.spacing, this.spacing_isdef, new RadioSeries(spcr));
        this.setWrapperEnumValues(pattern, new RadioSeries(pttr),
                                  JCLineStyle.linePattern_strings,
                                  JCLineStyle.linePattern_values,
                                  "AxisGridPattern",
                                  1);
        this.setWrapperIntValues(width, new RadioSeries(wdthr));
        this.setWrapperColorValues(color, new RadioSeries(colr));
    }

    public void setPropertyValue(int a, JCAxis x)
    {
        x.setGridIsShowing(this.showing[a]);
        // When the slot is marked default, only default spacing is switched on. Otherwise the
        // stored spacing is set explicitly.
        if (this.spacing_isdef[a])
        {
            x.setGridSpacingIsDefault(this.spacing_isdef[a]);
        }
        else
        {
            x.setGridSpacing(this.spacing[a]);
        }
        // A pattern the grid style rejects is overwritten with the style's current pattern,
        // keeping the wrapper in step with the axis.
        try{
          x.getGridStyle().setLinePattern(this.pattern[a]);
        }catch (Exception e){
          this.pattern[a] = x.getGridStyle().getLinePattern();
        }
        x.getGridStyle().setLineWidth(this.width[a]);
        x.getGridStyle().setLineColor(this.color[a]);
    }

    public void setWrapperArraySize(int size)
    {
        this.showing = new boolean[size];
        this.spacing = new double[size];
        this.pattern = new int[size];
        this.width = new int[size];
        this.color = new Color[size];

        this.spacing_isdef = new boolean[size];
    }

    /**
     * Copies the axis's current grid settings into slot a, including whether its spacing is the
     * default.
     */
    public void setWrapperValue(int a, JCAxis x)
    {
        this.showing[a] = x.getGridIsShowing();
        this.spacing[a] = x.getGridSpacing();
        this.pattern[a] = x.getGridStyle().getLinePattern();
        this.width[a]   = x.getGridStyle().getLineWidth();
        this.color[a]   = x.getGridStyle().getLineColor();

        this.spacing_isdef[a] = x.getGridSpacingIsDefault();
    }

    public String toString()
    {
        String s;

        s = "";
        s+=booleanValuesToString(this.showing);
        s+=",";
        s+=doubleIsDefValuesToString(this.spacing, this.spacing_isdef);

        s+=",";
        s+=enumValuesToString(this.pattern,
                              JCLineStyle.linePattern_strings,
                              JCLineStyle.linePattern_values);
        s+=",";
        s+=intValuesToString(this.width);
        s+=",";
        s+=colorValuesToString(this.color);

        return s;
    }
}
