package jclass.chart;

import java.awt.Image;

/**
* A class for presenting radio buttons for editing the chart
* axesOrientation property as images.
*/
public class AxesOrientationEditor extends RadioButtonImageEditor
{
    /**
     * The set of images used to generate the orientation radio buttons.
     */
    public Image[] images;    

    /**
     * Default constructor.
     * Provides a set of images depicting the orientation
     * of the chart axes.
     */
    public AxesOrientationEditor()
    {
        // One radio-button image is made for each orientation value, at the same index.
        int length = BaseChart.axesOrientationValues.length;
        images = new Image[length];
        for (int i=0; i < length; i++)
        {
            images[i]=AxesOrientationImages.getOrientationImage(this, i, AxesOrientationImages.ENABLED);
        }
        // The buttons are laid out as half the value count by two columns.
        init(length,
                BaseChart.axesOrientationStrings,
                BaseChart.axesOrientationValues,
                images,
                length/2,
                2,
                "jclass.chart.SimpleChart.");
    }

}
