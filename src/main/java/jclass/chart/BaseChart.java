package jclass.chart;

/**
 * Names and values of the eight axes orientations that AxesOrientationEditor offers, in the order
 * of the AxesOrientationImages pictures: which axis lies horizontally and where each axis points.
 */
public class BaseChart
{
    public static final String[] axesOrientationStrings = {
        "X_Right_Y_Up", "Y_Right_X_Up", "X_Left_Y_Up", "Y_Right_X_Down",
        "X_Right_Y_Down", "Y_Left_X_Up", "X_Left_Y_Down", "Y_Left_X_Down"
    };

    /**
     * Each value is the index of its name in axesOrientationStrings; the two arrays must keep the
     * same length and order.
     */
    public static final int[] axesOrientationValues = {
        0, 1, 2, 3, 4, 5, 6, 7
    };
}
