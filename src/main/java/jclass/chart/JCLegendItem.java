/*
 * Holds plain public layout data for one legend entry: where the entry, its symbol and its text
 * sit and how large each is, plus its pick rectangle and the view and series it stands for.
 */
package jclass.chart;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

public class JCLegendItem implements Serializable {
    public Point pos = new Point(0, 0);

    public Point symbolPos = new Point(0, 0);

    public Point textPos = new Point(0, 0);

    public Dimension dim = null;

    public Dimension symbolDim = null;

    /**
     * JCMultiColLegend treats a title item whose text width or height is zero as having no title.
     */
    public Dimension textDim = null;

    public Rectangle pickRectangle = null;

    public ChartDataView view = null;

    public ChartDataViewSeries series = null;

    public int seriesIndex = -1;

    public Object symbol = null;

    public Object contents = null;

    public JCLegendItem() {
    }

}
