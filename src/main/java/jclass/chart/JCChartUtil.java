package jclass.chart;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;
import java.math.BigDecimal;

/**
 * Static helpers shared by the chart classes.
 */
public final class JCChartUtil
{
    private JCChartUtil() {
    }

    public static double abs(double v) {
	return Math.abs(v);
    }

    /**
     * Wraps an angle into one turn: 360 degrees (unit 1), 2 pi radians (unit 2) or 400 grads
     * (unit 3).
     */
    public static double boundAngle(int angleUnit, double angle) {
	// Any unit other than 2 or 3 is taken as degrees.
	double turn = angleUnit == 2 ? 2 * Math.PI : (angleUnit == 3 ? 400.0 : 360.0);
	// Java's % keeps the sign of the dividend, so -30 % 360 is -30. Adding one turn gives 330.
	double a = angle % turn;
	return a < 0 ? a + turn : a;
    }

    /**
     * A brighter colour; the same instance when it cannot get brighter.
     */
    public static Color brighter(Color c) {
	Color b = c.brighter();
	return b.equals(c) ? c : b;
    }

    /**
     * A darker colour; the same instance when it cannot get darker.
     */
    public static Color darker(Color c) {
	Color d = c.darker();
	return d.equals(c) ? c : d;
    }

    public static double degToRad(double deg) {
	return deg * Math.PI / 180.0;
    }

    /**
     * Formats v with exactly the given number of decimals, e.g. 0.5 with 3 gives "0.500".
     */
    public static String format(double v, int decimals) {
	// new BigDecimal(v) takes the exact binary value, so 2.675 (stored slightly below) formats as
	// "2.67" with 2 decimals. NaN or an infinite v throws NumberFormatException.
	return new BigDecimal(v).setScale(decimals, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The outcode of a point against a rectangle in data space: 0 inside, else LEFT 1, RIGHT 2,
     * BOTTOM 4, TOP 8 (as FastPlotChartDraw's edge bits).
     */
    public static int locateXY(double x, double y, double xmin, double xmax,
			       double ymin, double ymax) {
	int code = 0;
	// The else-ifs allow only one horizontal and one vertical bit. For example, x below xmin with
	// y above ymax gives 1 | 8 = 9.
	if (x < xmin)
	    code |= 1;
	else if (x > xmax)
	    code |= 2;
	if (y < ymin)
	    code |= 4;
	else if (y > ymax)
	    code |= 8;
	return code;
    }

    public static double max(double a, double b) {
	return Math.max(a, b);
    }

    /**
     * Builds a polygon from a start point followed by steps: p[0] is absolute, each later point
     * is an offset from the one before.
     */
    public static Polygon pointsToPolygon(Point[] p) {
	Polygon poly = new Polygon();
	// x and y hold the running sum. With {(10,10), (5,0), (0,5)} the points are (10,10), (15,10),
	// (15,15).
	int x = 0, y = 0;
	for (int i = 0; i < p.length; i++) {
	    x += p[i].x;
	    y += p[i].y;
	    poly.addPoint(x, y);
	}
	return poly;
    }

    /**
     * Rounds v to the given number of decimals.
     */
    public static double precCorrect(int precision, double v) {
	double f = Math.pow(10, precision);
	// Math.round rounds halves toward positive infinity, so precCorrect(0, -2.5) is -2.0. A v * f
	// beyond the long range is clamped.
	return Math.round(v * f) / f;
    }
}
