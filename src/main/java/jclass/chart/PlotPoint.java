package jclass.chart;

/**
 * A data point clipped and turned into pixels. valid is false when the point lies outside the
 * plot; drawPoint is false when clipping moved it onto an edge, where no symbol is drawn.
 */
class PlotPoint {
    int px;
    int py;
    boolean valid;
    boolean drawPoint;

    PlotPoint() {
    }
}
