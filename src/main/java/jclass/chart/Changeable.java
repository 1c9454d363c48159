package jclass.chart;

/**
 * An object that is told when one of its parts has changed, so that it can pass the change on
 * and redraw. The bits of what say which peers are touched: 0x01/0x02 the chart area, 0x10/0x20
 * the legend and 0x40/0x80 the axes.
 */
public interface Changeable {
    /**
     * what may combine several bits, for example 0x01 | 0x10 for the chart area and the legend.
     */
    public void setChanged(boolean changed, int what);
}
