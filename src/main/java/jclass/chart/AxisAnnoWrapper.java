/*
 * Keeps, for each axis slot, the annotation method, annotation rotation, font and gap of JCAxis
 * objects. It can read them from axes, write them back and serialize them as one comma-joined
 * string. Every array is indexed by the same slot number a, and setWrapperArraySize must run
 * before any other method. The string constructor sizes the arrays from
 * MultiChart.AXIS_RADIO_NAMES, then parses its four arguments in the same order toString writes
 * them.
 */
package jclass.chart;

import java.awt.Font;

public class AxisAnnoWrapper extends RadioAxisWrapper
{

    public int[]    annometh;
    public int[]    annorot;

    /**
     * Fallback font. Every slot starts with this one shared Font, and setWrapperValue puts it back
     * whenever an axis reports no font.
     */
    Font            default_font =  new Font("helvetica",Font.PLAIN, 12);
    public Font[]   font;

    public int[]    gap;
    public int      gap_def = 3;


    public AxisAnnoWrapper()
    {
    }

    public AxisAnnoWrapper(int size)
    {
        this.setWrapperArraySize(size);
    }

    public AxisAnnoWrapper( String annom,
                            String annotr,
                            String fontr,
                            String gapr)
    {
        this.setWrapperArraySize(MultiChart.AXIS_RADIO_NAMES.length);
        this.setWrapperEnumValues(annometh, new RadioSeries(annom),
                                  JCAxis.annotationMethod_strings,
                                  JCAxis.annotationMethod_values,
                                  "AnnotationMethod",
                                  0);
        this.setWrapperEnumValues(annorot, new RadioSeries(annotr),
                                  JCAxis.annRotation_strings,
                                  JCAxis.annRotation_values,
                                  "AnnotationRotation",
                                  0);
        this.setWrapperFontValues(font, new RadioSeries(fontr));
        this.setWrapperIntValues(gap, new RadioSeries(gapr));

    }

    public void setPropertyValue(int a, JCAxis x)
    {
        // A value the axis rejects is replaced by the axis's current one, so the stored state
        // keeps matching what the axis actually holds.
        try{
          x.setAnnotationMethod(this.annometh[a]);
        }catch (Exception e){
          this.annometh[a] = x.getAnnotationMethod();
        }
        try{
          x.setAnnotationRotation(this.annorot[a]);
        }catch (Exception e){
          this.annorot[a] = x.getAnnotationRotation();
        }
        // Font and gap have no such guard, so any exception from these setters reaches the caller.
        x.setFont(this.font[a]);
        x.setGap(this.gap[a]);
    }

    public void setWrapperArraySize(int size)
    {
        this.annometh = new int[size];
        this.annorot = new int[size];

        this.font = new Font[size];
        for (int i=0;i<size;i++)
        {
            font[i]=default_font;
        }
        this.gap = new int[size];
    }

    /**
     * Copies the axis's current settings into slot a, the reverse of setPropertyValue.
     */
    public void setWrapperValue(int a, JCAxis x)
    {
        this.annometh[a] = x.getAnnotationMethod();
        this.annorot[a]  = x.getAnnotationRotation();
        this.font[a]     = x.getFont();
        if (this.font[a] == null)
        {
            this.font[a] = this.default_font;
        }
        this.gap[a]      = x.getGap();
    }


    public String toString()
    {
        String s;

        s = "";
        s+=enumValuesToString(this.annometh,
                              JCAxis.annotationMethod_strings,
                              JCAxis.annotationMethod_values);
        s+=",";
        s+=enumValuesToString(this.annorot,
                              JCAxis.annRotation_strings,
                              JCAxis.annRotation_values);
        s+=",";
        s+=fontValuesToString(this.font);
        s+=",";
        s+=intValuesToString(this.gap);

        return s;
    }
}
