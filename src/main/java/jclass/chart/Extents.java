package jclass.chart;

/**
 * How far, in pixels, an axis' annotation reaches past its box: minor at the low-pixel end (above
 * the top or left of the left edge), major at the high-pixel end.
 */
class Extents {
    /**
     * JCAxis.getExtents sets both ends to half the widest label.
     */
    int minor;
    int major;

    Extents() {
    }

    Extents(int minor, int major) {
        this.minor = minor;
        this.major = major;
    }
}
