package jclass.chart.customizer.swing;

import java.beans.Customizer;

/**
 * Exposes ChartCustomizer as a java.beans.Customizer. setObject only delegates.
 */
public class JCChartCustomizer extends ChartCustomizer implements Customizer
{
    /**
     * Set the object that we can customize.
     */
    public void setObject(Object bean)
    {
        super.setObject(bean);
    }
}
