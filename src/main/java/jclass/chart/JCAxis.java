package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import jclass.util.JCString;
import jclass.util.JCUtilConverter;

/**
 * An axis of the chart area. It holds the scale (min, max, origin, the
 * number, tick and grid spacings and the precision), converts data values
 * to pixels and back, and annotates itself with values, value labels,
 * time labels or point labels.
 * <p>
 * Every scale value has an <code>IsDefault</code> flag: a setter stores the
 * value and clears the flag, and setting the flag back to true has the axis
 * compute the value again from the data limits pushed by the data views.
 * @see JCAxisFormula
 * @see JCAxisTitle
 */
public class JCAxis extends ChartRegion implements HTMLHandler, Serializable
{
    /** Annotation methods: numbers, value labels, time labels, point labels. */
    public static final String[] annotationMethod_strings = {
	"Value", "ValueLabels", "TimeLabels", "PointLabels"
    };
    public static final int[] annotationMethod_values = { 0, 1, 2, 3 };

    /** Annotation rotations: none, 90 and 270 degrees. */
    public static final String[] annRotation_strings = {
	"None", "Rotate90", "Rotate270"
    };
    /**
     * 2 is not a rotation value; 3 turns the text by 270 degrees.
     */
    public static final int[] annRotation_values = { 0, 1, 3 };

    /** Where the axis line sits against the perpendicular axis. */
    public static final String[] placement_strings = {
	"Automatic", "Min", "Max", "ValueAnchored", "Origin"
    };
    /**
     * There is no placement 3; checkValue refuses it.
     */
    public static final int[] placement_values = { 0, 1, 2, 4, 5 };

    /** Where a default origin goes. */
    public static final String[] originPlacement_strings = {
	"Automatic", "Zero", "Min", "Max"
    };
    /**
     * The names and values are in a different order: the second name, Zero, is 3.
     */
    public static final int[] originPlacement_values = { 0, 3, 1, 2 };

    /** Time units in milliseconds; a month counts 31 days and a year 365. */
    public static final String[] timeUnit_strings = {
	"Seconds", "Minutes", "Hours", "Days", "Weeks", "Months", "Years"
    };
    public static final long[] timeUnit_values = {
	1000L, 60000L, 3600000L, 86400000L, 604800000L, 2678400000L, 31536000000L
    };

    /** Length of the major ticks; minor ticks are half as long. */
    static final int TICK_LENGTH = 6;

    /**
     * Until the first recalc the scale runs from 0 to 10, with numbers every 1 and ticks every
     * 0.5.
     */
    DerivedDouble min		= new DerivedDouble(0, true);
    DerivedDouble max		= new DerivedDouble(10, true);
    DerivedDouble origin	= new DerivedDouble(0, true);
    DerivedDouble numSpacing	= new DerivedDouble(1, true);
    DerivedDouble tickSpacing	= new DerivedDouble(0.5, true);
    DerivedDouble gridSpacing	= new DerivedDouble(1, true);
    DerivedInt precision	= new DerivedInt(0, true);
    DerivedInt placement	= new DerivedInt(0, true);
    DerivedInt originPlacement	= new DerivedInt(0, true);

    int annotationMethod = 0;
    /** The annotation method set by the user, restored when the chart type changes. */
    int savedXAxisAnnotationMethod = 0;
    int annotationRotation = 0;
    int gap = 3;

    boolean isVertical = false;
    boolean isReversed = false;
    boolean isLogarithmic = false;
    boolean isEditable = true;
    boolean gridIsShowing = false;

    JCAxis placementAxis = null;
    double placementLocation = 0;
    /** The perpendicular axis, found during layout. */
    JCAxis otherAxis = null;

    /** Smallest x gap between points, for bar widths. */
    double step = 1;

    /**
     * A copy of the minimum time; saveParams compares the time base against that same time.
     */
    Date timeBase = new Date(JCChartTimeUtil.getMinTime().getTime());
    long timeUnit = 1000L;
    String timeFormat = null;
    boolean timeFormatIsDefault = true;
    String timeFormat11 = null;
    boolean timeFormat11IsDefault = true;

    Vector valueLabels = new Vector();
    JCAxisTitle title = null;
    JCAxisFormula formula = null;
    JCChartStyle gridStyle = null;

    /** Union of the data limits pushed by the views. */
    MinMax limits = new MinMax();

    // Layout results: the plot rectangle relative to the chart area's drawing
    // area, the 3D shift of the back plane, the axis line position and the labels.
    Rectangle plot = new Rectangle(0, 0, 0, 0);
    int shiftX = 0, shiftY = 0;
    int linePos = 0;
    /**
     * 32 is south; measure sets the side in use.
     */
    int anchor = 32;
    Vector labels = new Vector();
    Dimension labelSize = new Dimension(0, 0);

    /**
     * One annotation: its value on the axis and its text.
     */
    static class Label implements Serializable {
	double value;
	String text;
	/**
	 * Rebuilt by measure and not serialized; draw skips a label whose js is still null.
	 */
	transient JCString js;
	transient Dimension size;

	Label(double value, String text) {
	    this.value = value;
	    this.text = text;
	}
    }

    /**
     * Creates an axis with a hidden title, no formula and a default grid style.
     */
    public JCAxis() {
	super();
	title = new JCAxisTitle();
	title.setParentAxis(this);
	formula = new JCAxisFormula(this);
	gridStyle = new JCChartStyle();
	gridStyle.addParent(this);
    }

    //--------------------------------------------------------
    //
    //  Scale properties
    //
    //--------------------------------------------------------

    public double getMin() {
	return min.value;
    }

    public void setMin(double v) {
	setDerived(min, v);
    }

    public boolean getMinIsDefault() {
	return min.isDefault;
    }

    public void setMinIsDefault(boolean v) {
	setDerivedIsDefault(min, v);
    }

    public double getMax() {
	return max.value;
    }

    public void setMax(double v) {
	setDerived(max, v);
    }

    public boolean getMaxIsDefault() {
	return max.isDefault;
    }

    public void setMaxIsDefault(boolean v) {
	setDerivedIsDefault(max, v);
    }

    public double getOrigin() {
	return origin.value;
    }

    public void setOrigin(double v) {
	setDerived(origin, v);
    }

    public boolean getOriginIsDefault() {
	return origin.isDefault;
    }

    public void setOriginIsDefault(boolean v) {
	setDerivedIsDefault(origin, v);
    }

    public double getNumSpacing() {
	return numSpacing.value;
    }

    public void setNumSpacing(double v) {
	setDerived(numSpacing, v);
    }

    public boolean getNumSpacingIsDefault() {
	return numSpacing.isDefault;
    }

    public void setNumSpacingIsDefault(boolean v) {
	setDerivedIsDefault(numSpacing, v);
    }

    public double getTickSpacing() {
	return tickSpacing.value;
    }

    public void setTickSpacing(double v) {
	setDerived(tickSpacing, v);
    }

    public boolean getTickSpacingIsDefault() {
	return tickSpacing.isDefault;
    }

    public void setTickSpacingIsDefault(boolean v) {
	setDerivedIsDefault(tickSpacing, v);
    }

    public double getGridSpacing() {
	return gridSpacing.value;
    }

    public void setGridSpacing(double v) {
	setDerived(gridSpacing, v);
    }

    public boolean getGridSpacingIsDefault() {
	return gridSpacing.isDefault;
    }

    public void setGridSpacingIsDefault(boolean v) {
	setDerivedIsDefault(gridSpacing, v);
    }

    public int getPrecision() {
	return precision.value;
    }

    public void setPrecision(int v) {
	setDerived(precision, v);
    }

    public boolean getPrecisionIsDefault() {
	return precision.isDefault;
    }

    public void setPrecisionIsDefault(boolean v) {
	setDerivedIsDefault(precision, v);
    }

    public int getPlacement() {
	return placement.value;
    }

    /**
     * Sets where the axis line sits: 0 automatic, 1 at the minimum and 2 at the
     * maximum of the perpendicular axis, 4 at the placement location of the
     * placement axis, 5 at the origin of the placement axis.
     */
    public void setPlacement(int v) {
	// An unknown value throws IllegalArgumentException before anything changes.
	checkValue(v, placement_values);
	setDerived(placement, v);
    }

    /**
     * Places the axis at a value of another axis (placement 4).
     * @param axis the axis the location is read on
     * @param location the value on that axis
     */
    public void setPlacement(JCAxis axis, double location) {
	// The axis, the location and placement 4 are set together under the axis lock, as setDerived
	// sets its fields. Unlike the two single setters, this always marks a change.
	synchronized(this) {
	    placementAxis = axis;
	    placementLocation = location;
	    placement.value = 4;
	    placement.isDefault = false;
	}
	setChanged(true, 2);
    }

    public boolean getPlacementIsDefault() {
	return placement.isDefault;
    }

    public void setPlacementIsDefault(boolean v) {
	setDerivedIsDefault(placement, v);
    }

    public JCAxis getPlacementAxis() {
	return placementAxis;
    }

    public void setPlacementAxis(JCAxis axis) {
	// Compared by identity; the same axis causes no new layout.
	if (axis == placementAxis)
	    return;
	placementAxis = axis;
	setChanged(true, 2);
    }

    public double getPlacementLocation() {
	return placementLocation;
    }

    public void setPlacementLocation(double v) {
	if (v == placementLocation)
	    return;
	placementLocation = v;
	setChanged(true, 2);
    }

    public int getOriginPlacement() {
	return originPlacement.value;
    }

    /**
     * Sets where a default origin goes: 0 automatic (zero when in range,
     * otherwise the minimum), 1 minimum, 2 maximum, 3 zero.
     */
    public void setOriginPlacement(int v) {
	checkValue(v, originPlacement_values);
	setDerived(originPlacement, v);
    }

    public boolean getOriginPlacementIsDefault() {
	return originPlacement.isDefault;
    }

    public void setOriginPlacementIsDefault(boolean v) {
	setDerivedIsDefault(originPlacement, v);
    }

    //--------------------------------------------------------
    //
    //  Flags
    //
    //--------------------------------------------------------

    public boolean getIsVertical() {
	return isVertical;
    }

    public void setIsVertical(boolean v) {
	if (v == isVertical)
	    return;
	isVertical = v;
	// A default size worked out for the old orientation would be wrong, so it is reset to 0.
	setInitialSize();
	setChanged(true, 2);
    }

    public boolean getIsReversed() {
	return isReversed;
    }

    public void setIsReversed(boolean v) {
	if (v == isReversed)
	    return;
	isReversed = v;
	setChanged(true, 2);
    }

    public boolean getIsLogarithmic() {
	return isLogarithmic;
    }

    public void setIsLogarithmic(boolean v) {
	if (v == isLogarithmic)
	    return;
	isLogarithmic = v;
	setChanged(true, 2);
    }

    public boolean getIsEditable() {
	return isEditable;
    }

    public void setIsEditable(boolean v) {
	isEditable = v;
    }

    public boolean getGridIsShowing() {
	return gridIsShowing;
    }

    public void setGridIsShowing(boolean v) {
	if (v == gridIsShowing)
	    return;
	gridIsShowing = v;
	setChanged(true, 1);
    }

    /**
     * The style whose line style draws the grid; never null.
     */
    public JCChartStyle getGridStyle() {
	return gridStyle;
    }

    //--------------------------------------------------------
    //
    //  Annotation
    //
    //--------------------------------------------------------

    public int getAnnotationMethod() {
	return annotationMethod;
    }

    /**
     * Sets how the axis is annotated: 0 values, 1 value labels, 2 time labels,
     * 3 the point labels of the data view.
     * @exception IllegalArgumentException for any other value
     */
    public void setAnnotationMethod(int v) {
	checkValue(v, annotationMethod_values);
	// The chosen method is also the one a change of chart type restores after a
	// bar type has put point labels on the x axis.
	savedXAxisAnnotationMethod = v;
	// The method is saved even when unchanged, so a matching call still records it as the user's
	// choice.
	if (v == annotationMethod)
	    return;
	annotationMethod = v;
	setChanged(true, 2);
    }

    public int getAnnotationRotation() {
	return annotationRotation;
    }

    /**
     * Sets the rotation of the annotation: 0 none, 1 90 degrees, 3 270 degrees.
     * @exception IllegalArgumentException for any other value
     */
    public void setAnnotationRotation(int v) {
	checkValue(v, annRotation_values);
	if (v == annotationRotation)
	    return;
	annotationRotation = v;
	setChanged(true, 2);
    }

    public int getGap() {
	return gap;
    }

    /**
     * Sets the pixels between the ticks and the annotation.
     */
    public void setGap(int v) {
	if (v == gap)
	    return;
	gap = v;
	setChanged(true, 2);
    }

    /**
     * Adds a label shown at its value when the annotation method is value labels.
     */
    public void addValueLabel(JCValueLabel label) {
	valueLabels.addElement(label);
	setChanged(true, 2);
    }

    /**
     * @return the value labels, or null when there are none
     */
    public JCValueLabel[] getValueLabels() {
	// No labels gives null, not an empty array; setValueLabels(null) clears them.
	if (valueLabels.size() == 0)
	    return null;
	JCValueLabel[] vl = new JCValueLabel[valueLabels.size()];
	valueLabels.copyInto(vl);
	return vl;
    }

    public void setValueLabels(JCValueLabel[] vl) {
	// The list is replaced, and the array's elements are copied into it, so later changes to the
	// array do not reach the axis.
	valueLabels = new Vector();
	if (vl != null)
	    for (int i = 0; i < vl.length; i++)
		valueLabels.addElement(vl[i]);
	setChanged(true, 2);
    }

    /**
     * The date of value 0 on a time-labelled axis; never null.
     */
    public Date getTimeBase() {
	return timeBase;
    }

    public void setTimeBase(Date d) {
	// null is ignored, so the time base is never null.
	if (d == null)
	    return;
	timeBase = d;
	setChanged(true, 2);
    }

    /**
     * The length of one axis unit in milliseconds, for time labels.
     */
    public long getTimeUnit() {
	return timeUnit;
    }

    public void setTimeUnit(long v) {
	if (v == timeUnit)
	    return;
	timeUnit = v;
	setChanged(true, 2);
    }

    /**
     * The format of the time labels, with the fields of JCChartTimeUtil.timeLabel
     * (for example "%H:%M"). The default suits the number spacing.
     */
    public String getTimeFormat() {
	// The default follows the number spacing in milliseconds: spacing 2 with a unit of 3600000
	// gives 7200000.
	if (timeFormatIsDefault || timeFormat == null)
	    return JCChartTimeUtil.getDefaultTimeFormat(numSpacing.value * timeUnit);
	return timeFormat;
    }

    public void setTimeFormat(String s) {
	// A null format still falls back to the default in getTimeFormat, even though the flag is
	// cleared.
	timeFormat = s;
	timeFormatIsDefault = false;
	setChanged(true, 2);
    }

    public boolean getTimeFormatIsDefault() {
	return timeFormatIsDefault;
    }

    public void setTimeFormatIsDefault(boolean v) {
	if (v == timeFormatIsDefault)
	    return;
	timeFormatIsDefault = v;
	setChanged(true, 2);
    }

    /**
     * The java.text.SimpleDateFormat pattern that shows and reads the time base.
     * The default is the locale's date and time pattern.
     */
    public String getTimeFormat11() {
	if (timeFormat11IsDefault || timeFormat11 == null)
	    return ((SimpleDateFormat) DateFormat.getDateTimeInstance()).toPattern();
	return timeFormat11;
    }

    /**
     * No setChanged here: in this class the pattern is not used for the axis labels.
     */
    public void setTimeFormat11(String s) {
	timeFormat11 = s;
	timeFormat11IsDefault = false;
    }

    public boolean getTimeFormat11IsDefault() {
	return timeFormat11IsDefault;
    }

    public void setTimeFormat11IsDefault(boolean v) {
	timeFormat11IsDefault = v;
    }

    /**
     * The axis title; never null.
     */
    public JCAxisTitle getTitle() {
	return title;
    }

    public void setTitle(JCAxisTitle t) {
	if (t == null)
	    t = new JCAxisTitle();
	title = t;
	title.setParent(getParent());
	title.setParentAxis(this);
	setChanged(true, 2);
    }

    /**
     * The name of the axis, from its place in the chart area: "xaxis",
     * "xaxis2", ..., "yaxis", "yaxis2", ...
     */
    public String getName() {
	JCChart chart = getParent();
	if (chart != null && chart.chartArea != null) {
	    int i = chart.chartArea.xaxes.indexOf(this);
	    // Index 0 has no number; index 1 is "xaxis2".
	    if (i >= 0)
		return (i == 0) ? "xaxis" : "xaxis" + (i + 1);
	    i = chart.chartArea.yaxes.indexOf(this);
	    if (i >= 0)
		return (i == 0) ? "yaxis" : "yaxis" + (i + 1);
	}
	// An axis with no chart, or in neither list, is named "axis".
	return "axis";
    }

    /**
     * The formula that relates this axis to another; never null.
     */
    public JCAxisFormula getFormula() {
	return formula;
    }

    //--------------------------------------------------------
    //
    //  Change, limits and scale
    //
    //--------------------------------------------------------

    public void setChanged(boolean changed, int what) {
	setChanged(changed, what, true);
    }

    /**
     * Marks the axis and, when changed, its chart area, so the chart lays the
     * axes out again.
     */
    public void setChanged(boolean changed, int what, boolean notify) {
	// The region is marked without notice; only the chart area passes the notice on.
	super.setChanged(changed, what, false);
	JCChart chart = getParent();
	if (changed && chart != null && chart.chartArea != null)
	    chart.chartArea.setChanged(true, what, notify);
    }

    /**
     * The font; an unset font falls back to the chart area's, which falls back to the chart's.
     */
    public Font getFont() {
	JCChart chart = getParent();
	if (font != null || chart == null || chart.chartArea == null)
	    return super.getFont();
	return chart.chartArea.getFont();
    }

    void setParent(JCChart chart) {
	super.setParent(chart);
	if (title != null)
	    title.setParent(chart);
    }

    /**
     * Widens the data limits to include a view's limits.
     */
    void setLimits(MinMax m) {
	if (m != null)
	    limits.union(m);
    }

    /**
     * Empties the data limits before the views push theirs again.
     */
    void clearLimits() {
	limits = new MinMax();
    }

    /**
     * Forgets the computed size, for a change of orientation.
     */
    void setInitialSize() {
	if (width.isDefault)
	    width.value = 0;
	if (height.isDefault)
	    height.value = 0;
    }

    /**
     * Computes every default scale value, then the annotation. Related axes
     * take their defaults from the originator, which must be recalculated first.
     */
    public void recalc() {
	synchronized(this) {
	    // The formula rounds a derived spacing to this axis's precision, so a
	    // default precision is first taken from the spacing it will derive.
	    JCAxis o = formula.getOriginator();
	    // Only when all three are default. For example, an originator spacing of 0.5 times
	    // multiplier 3 derives 1.5, so the precision is 1.
	    if (o != null && precision.isDefault && numSpacing.isDefault && tickSpacing.isDefault)
		precision.value = decimals(o.numSpacing.value * Math.abs(formula.getMultiplier()));
	    // Related values come first, because calcScale reads a related axis' min and max as
	    // already set.
	    formula.calcRelatedParams();
	    calcScale();
	    // Labels come after the scale, since they are cut to min..max and spaced by the new
	    // spacing.
	    calcLabels();
	}
	if (title != null && title.isShowing)
	    title.recalc();
    }

    /**
     * Fills in the default min, max, spacings, precision and origin from the
     * data limits, rounded out to multiples of the number spacing (to decades
     * on a logarithmic axis).
     */
    void calcScale() {
	// A multiplier of 0 leaves the axis scaled from its own data.
	boolean related = formula.getOriginator() != null && formula.getMultiplier() != 0;
	double lo, hi, pad = 0;
	if (related) {
	    lo = min.value;
	    hi = max.value;
	} else {
	    lo = limits.min;
	    hi = limits.max;
	    // Limits with min above max mean no data was pushed, so the range falls back to 0..10.
	    if (lo > hi) {
		lo = 0;
		hi = 10;
	    }
	    // Bars and candles are centred on their x values, so the x range is
	    // widened by half a step on each side to show the first and last whole;
	    // it is not rounded out further.
	    pad = isLogarithmic ? 0 : stepPadding();
	    lo = min.isDefault ? lo - pad : min.value;
	    hi = max.isDefault ? hi + pad : max.value;
	    // An origin placed at zero (bar and area types) stays inside a default range.
	    if (originPlacement.value == 3 && origin.isDefault && !isLogarithmic) {
		if (min.isDefault)
		    lo = Math.min(lo, 0);
		if (max.isDefault)
		    hi = Math.max(hi, 0);
	    }
	}
	if (isLogarithmic && !related) {
	    // A log axis needs positive bounds. A non-positive max becomes 10, and a non-positive min
	    // becomes a tenth of max, at most 1: max 500 gives min 1, max 5 gives 0.5.
	    if (hi <= 0)
		hi = 10;
	    if (lo <= 0)
		lo = Math.min(1, hi / 10);
	}
	// A single value gets a range around it: 0 becomes -1..1 and 50 becomes 45..55. A fixed min
	// stays put, and max moves even when fixed if both are still equal.
	if (lo == hi) {
	    double d = (lo == 0) ? 1 : Math.abs(lo) / 10;
	    if (min.isDefault)
		lo -= d;
	    if (max.isDefault || lo == hi)
		hi += d;
	}
	// A user min above max is swapped only for this computation; the stored min and max keep their
	// values.
	if (lo > hi) {
	    double t = lo;
	    lo = hi;
	    hi = t;
	}

	// Spacings, then precision from the number spacing.
	if (!related) {
	    // A user tick spacing puts the numbers at twice that spacing, so ticks every 0.25 give
	    // numbers every 0.5.
	    if (numSpacing.isDefault && !tickSpacing.isDefault)
		numSpacing.value = tickSpacing.value * 2;
	    else if (numSpacing.isDefault)
		numSpacing.value = niceSpacing(hi - lo);
	    if (tickSpacing.isDefault)
		tickSpacing.value = numSpacing.value / 2;
	}
	// On a log axis the decimals come from the low bound: lo 0.01 gives 2.
	if (precision.isDefault)
	    precision.value = isLogarithmic ? decimals(lo) : decimals(numSpacing.value);
	if (gridSpacing.isDefault)
	    gridSpacing.value = numSpacing.value;

	if (!related) {
	    if (isLogarithmic) {
		if (min.isDefault)
		    min.value = Math.pow(10, Math.floor(log10(lo) + 1e-9));
		if (max.isDefault)
		    max.value = Math.pow(10, Math.ceil(log10(hi) - 1e-9));
		// Min and max in the same decade still get one decade of range.
		if (max.value <= min.value)
		    max.value = min.value * 10;
	    } else {
		// A padded range is kept as it is. Otherwise the bounds round out to the number spacing:
		// lo 3.2 with spacing 2 gives 2, and hi 9.1 gives 10.
		double ns = (pad > 0) ? 0 : numSpacing.value;
		if (min.isDefault)
		    min.value = (ns > 0) ? JCChartUtil.precCorrect(precision.value, Math.floor(lo / ns + 1e-9) * ns) : lo;
		if (max.isDefault)
		    max.value = (ns > 0) ? JCChartUtil.precCorrect(precision.value, Math.ceil(hi / ns - 1e-9) * ns) : hi;
	    }
	}

	if (origin.isDefault) {
	    switch (originPlacement.value) {
	    case 1:
		origin.value = min.value;
		break;
	    case 2:
		origin.value = max.value;
		break;
	    case 3:
		origin.value = 0;
		break;
	    default:
		// Zero when the range spans it, otherwise the minimum; 5..20 puts the origin at 5.
		origin.value = (min.value <= 0 && max.value >= 0) ? 0 : min.value;
		break;
	    }
	    // A logarithmic axis has no zero.
	    if (isLogarithmic && origin.value <= 0)
		origin.value = min.value;
	}
    }

    /**
     * Half the step when a showing hilo, HLOC, candle or bar view (types 5, 6,
     * 7, 9, 10) has this axis as its x axis, else 0.
     */
    double stepPadding() {
	JCChart chart = getParent();
	ChartDataView[] views = (chart == null) ? null : chart.getDataView();
	// A step of zero or less, or one at or above Double.MAX_VALUE/4, adds no padding.
	if (views == null || step <= 0 || step >= Double.MAX_VALUE / 4)
	    return 0;
	// The first matching view decides. With x at 1, 2 and 3 and a step of 1, the range is padded
	// to 0.5..3.5.
	for (int i = 0; i < views.length; i++) {
	    ChartDataView v = views[i];
	    if (v != null && v.xaxis == this && v.getIsShowing()
		&& ((v.chartType >= 5 && v.chartType <= 7) || v.chartType == 9 || v.chartType == 10))
		return step / 2;
	}
	return 0;
    }

    /**
     * A 1, 2 or 5 times a power of ten (for time labels a calendar step, in axis
     * units) that splits the range into about one interval per 40 pixels on a
     * vertical axis and per 80 pixels on a horizontal one, where labels are wider.
     */
    double niceSpacing(double range) {
	int length = isVertical ? plot.height : plot.width;
	// Before the first layout the plot has no size, so 300 pixels is assumed.
	if (length <= 0)
	    length = 300;
	// At least one interval; a range of 100 on a 400-pixel horizontal axis gives a raw spacing of
	// 100 / 5 = 20.
	double raw = range / Math.max(1, length / (isVertical ? 40 : 80));
	if (annotationMethod == 2 && timeUnit > 0) {
	    long ms = Math.max(1L, (long) (raw * timeUnit));
	    String fmt = timeFormatIsDefault || timeFormat == null
		? JCChartTimeUtil.getDefaultTimeFormat(ms) : timeFormat;
	    // The time spacing is chosen in milliseconds and converted back to axis units.
	    return (double) JCChartTimeUtil.niceInc(ms, fmt) / timeUnit;
	}
	double p = Math.pow(10, Math.floor(log10(raw)));
	double f = raw / p;
	// The small tolerance keeps a raw value a hair above 1, 2 or 5 from going up a step. Raw 3.7
	// gives 5, and raw 0.23 (p 0.1, f 2.3) gives 0.5.
	if (f <= 1.0001)
	    f = 1;
	else if (f <= 2.0001)
	    f = 2;
	else if (f <= 5.0001)
	    f = 5;
	else
	    f = 10;
	return JCChartUtil.precCorrect(decimals(p), f * p);
    }

    /**
     * Decimal places needed to write v (0 for whole numbers).
     */
    static int decimals(double v) {
	v = Math.abs(v);
	if (v == 0 || Double.isInfinite(v) || Double.isNaN(v))
	    return 0;
	int p = 0;
	// Adds decimals until v times 10^p is whole within a relative 1e-6, up to 15 places; 0.25
	// gives 2 and 1.5 gives 1.
	while (p < 15 && Math.abs(v * Math.pow(10, p) - Math.rint(v * Math.pow(10, p))) > 1e-6 * Math.max(1, v * Math.pow(10, p)))
	    p++;
	return p;
    }

    static double log10(double v) {
	return Math.log(v) / Math.log(10);
    }

    //--------------------------------------------------------
    //
    //  Annotation text
    //
    //--------------------------------------------------------

    /**
     * Builds the labels of the current annotation method inside min..max.
     */
    void calcLabels() {
	Vector v = new Vector();
	// The ends are put in order, so a min above max still gets labels.
	double lo = Math.min(min.value, max.value), hi = Math.max(min.value, max.value);
	// A billionth of the range of slack, so labels at the exact ends survive rounding.
	double eps = (hi - lo) * 1e-9;
	switch (annotationMethod) {
	case 1:
	    for (int i = 0; i < valueLabels.size(); i++) {
		JCValueLabel vl = (JCValueLabel) valueLabels.elementAt(i);
		if (vl.getValue() >= lo - eps && vl.getValue() <= hi + eps)
		    v.addElement(new Label(vl.getValue(), vl.getText()));
	    }
	    break;
	case 2:
	    calcTimeLabels(v, lo, hi);
	    break;
	case 3:
	    calcPointLabels(v, lo, hi, eps);
	    break;
	default:
	    if (isLogarithmic) {
		// A non-positive low end has no logarithm, so no labels are made.
		if (lo <= 0)
		    break;
		// Decimals are at least -k, so 10^-2 prints as 0.01.
		for (int k = (int) Math.ceil(log10(lo) - 1e-9); k <= Math.floor(log10(hi) + 1e-9); k++)
		    v.addElement(new Label(Math.pow(10, k), formatValue(Math.pow(10, k), Math.max(precision.value, -k))));
	    } else {
		double ns = numSpacing.value;
		// A range needing more than 1000 labels gets none.
		if (ns <= 0 || (hi - lo) / ns > 1000)
		    break;
		double base = spacingBase();
		// The first multiple of the spacing from the base that is at or above lo: base 0, lo 2.3
		// and spacing 1 give 3.
		double first = base + Math.ceil((lo - base) / ns - 1e-9) * ns;
		for (int i = 0; first + i * ns <= hi + eps; i++) {
		    double val = JCChartUtil.precCorrect(precision.value, first + i * ns);
		    v.addElement(new Label(val, formatValue(val, precision.value)));
		}
	    }
	    break;
	}
	labels = v;
    }

    /**
     * The value the labels, ticks and grid lines are spaced from: 0, or for a
     * related axis its constant, so that they fall where the originator has its own.
     */
    double spacingBase() {
	return (formula.getOriginator() != null && formula.getMultiplier() != 0) ? formula.getConstant() : 0;
    }

    /**
     * The text of a number with the given decimals, localized for this axis.
     */
    String formatValue(double val, int decimals) {
	// Rounds half up at the given decimals, never fewer than 0, and writes no exponent; 2.5 with 0
	// decimals gives 3.
	String s = new BigDecimal(val).setScale(Math.max(0, decimals), BigDecimal.ROUND_HALF_UP).toPlainString();
	// A value rounding to zero from below, such as -0.004 at 2 decimals, would read -0.00, so the
	// sign is dropped.
	if (s.startsWith("-") && new BigDecimal(s).signum() == 0)
	    s = s.substring(1);
	return new JCChartNumberFormat(this).localize(s);
    }

    /**
     * Time labels: each date is timeBase + value * timeUnit, stepped by a calendar
     * increment near the number spacing and written with the time format.
     */
    void calcTimeLabels(Vector v, double lo, double hi) {
	if (timeUnit <= 0)
	    return;
	String fmt = getTimeFormat();
	long inc = JCChartTimeUtil.niceInc(Math.max(1000L, (long) (numSpacing.value * timeUnit)), fmt);
	long base = timeBase.getTime();
	long start = base + (long) Math.ceil(lo * timeUnit);
	Date d = new Date(start);
	// If rounding lands before the low end, the date is rounded again with true, so the first
	// label does not fall before lo.
	JCChartTimeUtil.roundTime(d, inc, false);
	if (d.getTime() < start)
	    JCChartTimeUtil.roundTime(d, inc, true);
	long units = inc / JCChartTimeUtil.timeIncUnits(inc);
	// At most 1000 labels, and the loop also stops when a step fails to move the date forward.
	for (int i = 0; i < 1000; i++) {
	    // Each date maps back to axis units: 2 hours after the base with a unit of 3600000 is
	    // value 2.
	    double val = (double) (d.getTime() - base) / timeUnit;
	    if (val > hi + (hi - lo) * 1e-9)
		break;
	    v.addElement(new Label(val, JCChartTimeUtil.timeLabel(fmt, d)));
	    long t = d.getTime();
	    JCChartTimeUtil.addToUnit(d, inc, units);
	    if (d.getTime() <= t)
		break;
	}
    }

    /**
     * Point labels of the first data view on this axis, at the x value of each point.
     */
    void calcPointLabels(Vector v, double lo, double hi, double eps) {
	JCChart chart = getParent();
	if (chart == null || chart.data == null)
	    return;
	for (int i = 0; i < chart.data.size(); i++) {
	    ChartDataView view = (ChartDataView) chart.data.elementAt(i);
	    if (view.getXAxis() != this)
		continue;
	    String[] pl = view.getPointLabels();
	    if (pl == null)
		continue;
	    double[] x = view.getX();
	    // A view with no shared x uses the x values of its first series.
	    if (x == null && view.getNumSeries() > 0)
		x = view.getSeries(0).getX();
	    for (int j = 0; j < pl.length; j++) {
		// A label past the x values sits at its 1-based index, so label 0 goes at 1.
		double val = (x != null && j < x.length) ? x[j] : j + 1;
		if (pl[j] != null && val >= lo - eps && val <= hi + eps)
		    v.addElement(new Label(val, pl[j]));
	    }
	    // Only the first view on this axis that has point labels is used; views without them are
	    // passed over.
	    return;
	}
    }

    //--------------------------------------------------------
    //
    //  Conversion
    //
    //--------------------------------------------------------

    /**
     * The pixel of a value on the front plane, relative to the chart area's
     * drawing area.
     */
    public int toPixel(double v) {
	return toPixel(v, true);
    }

    /**
     * The pixel of a value, relative to the chart area's drawing area, on the
     * front or the back 3D plane.
     */
    public int toPixel(double v, boolean front) {
	double f;
	if (isLogarithmic) {
	    double l0 = log10(min.value), l1 = log10(max.value);
	    // A non-positive value, or a log range of zero, goes to the far low end.
	    f = (v <= 0 || l1 == l0) ? -1e4 : (log10(v) - l0) / (l1 - l0);
	} else {
	    // A zero range maps every value to the start.
	    f = (max.value == min.value) ? 0 : (v - min.value) / (max.value - min.value);
	}
	// Held to ±10000 plot lengths so that huge values still fit an int pixel.
	f = Math.max(-1e4, Math.min(1e4, f));
	int start = isVertical ? plot.y : plot.x;
	int len = isVertical ? plot.height : plot.width;
	// Screen y grows downward, so a vertical axis is flipped; reversing flips it again, and the
	// two cancel.
	if (isVertical != isReversed)
	    f = 1 - f;
	// With min 0, max 10, plot x 50 and width 200, value 2.5 is pixel 100.
	int p = start + (int) Math.round(f * len);
	// The back plane is offset by the 3D shift along the axis.
	if (!front)
	    p += isVertical ? shiftY : shiftX;
	return p;
    }

    /**
     * The value at a front-plane pixel relative to the chart area's drawing area.
     */
    public double toData(int p) {
	int start = isVertical ? plot.y : plot.x;
	int len = isVertical ? plot.height : plot.width;
	// An axis of zero length reads every pixel as min.
	double f = (len == 0) ? 0 : (double) (p - start) / len;
	if (isVertical != isReversed)
	    f = 1 - f;
	if (isLogarithmic)
	    return Math.pow(10, log10(min.value) + f * (log10(max.value) - log10(min.value)));
	return min.value + f * (max.value - min.value);
    }

    //--------------------------------------------------------
    //
    //  Layout
    //
    //--------------------------------------------------------

    /**
     * The side the annotation is on: 1 east, 2 west, 16 north, 32 south.
     */
    public int getAnnotationAnchor() {
	return anchor;
    }

    /**
     * How far the annotation reaches past the ends of the axis: minor at the
     * top or left end, major at the bottom or right end.
     */
    Extents getExtents() {
	// Labels are centred on their values, so the end labels reach half the widest label past each
	// end.
	int half = (isVertical ? labelSize.height : labelSize.width) / 2;
	return new Extents(half, half);
    }

    /**
     * The placement in use: automatic is the minimum for the first axis of the
     * chart area in its direction and the maximum for the others.
     */
    int resolvedPlacement() {
	if (placement.value != 0)
	    return placement.value;
	JCChart chart = getParent();
	if (chart != null && chart.chartArea != null) {
	    JCChartArea area = chart.chartArea;
	    int i = area.xaxes.indexOf(this);
	    if (i < 0)
		i = area.yaxes.indexOf(this);
	    // Only the first axis in its list sits at the minimum by default; later ones go to the
	    // maximum.
	    if (i > 0)
		return 2;
	}
	return 1;
    }

    /**
     * The perpendicular axis: the first axis of the chart area that runs the other way.
     */
    JCAxis findOtherAxis() {
	JCChart chart = getParent();
	if (chart == null || chart.chartArea == null)
	    return null;
	JCAxis[][] lists = { chart.chartArea.getXAxis(), chart.chartArea.getYAxis() };
	for (int l = 0; l < lists.length; l++)
	    if (lists[l] != null)
		for (int i = 0; i < lists[l].length; i++)
		    if (lists[l][i] != null && lists[l][i] != this && lists[l][i].isVertical != isVertical)
			return lists[l][i];
	return null;
    }

    /**
     * Measures the labels and settles the annotation side, for the layout.
     */
    void measure() {
	otherAxis = findOtherAxis();
	int p = resolvedPlacement();
	boolean otherRev = otherAxis != null && otherAxis.isReversed;
	// The annotation sits on the low side (west or south) for placement 1 unless the other axis is
	// reversed, on the high side for 2 when it is not, and on the low side for 4 and 5.
	boolean low = (p == 1) ? !otherRev : (p == 2) ? otherRev : true;
	if (isVertical)
	    anchor = low ? 2 : 1;
	else
	    anchor = low ? 32 : 16;

	Component comp = getParent();
	Font font = getAnnotationFont();
	int w = 0, h = 0;
	for (int i = 0; i < labels.size(); i++) {
	    Label l = (Label) labels.elementAt(i);
	    l.js = JCString.parse(comp, l.text);
	    Dimension d = l.js.getSize(comp, font);
	    // A rotated label's width and height are swapped.
	    l.size = (annotationRotation == 0) ? d : new Dimension(d.height, d.width);
	    w = Math.max(w, l.size.width);
	    h = Math.max(h, l.size.height);
	}
	labelSize = new Dimension(w, h);
	if (title != null)
	    title.fixPlacement(this);
    }

    Font getAnnotationFont() {
	Font f = getFont();
	// Plain 12-point Dialog when no font is set anywhere.
	return (f != null) ? f : new Font("Dialog", Font.PLAIN, 12);
    }

    /**
     * Whether the title sits beside the annotation (inside the axis region)
     * rather than beyond an end of a vertical axis.
     */
    boolean titleBeside() {
	if (title == null || !title.isShowing)
	    return false;
	int tp = title.getPlacement();
	// A vertical axis keeps its title beside it only at title placements 1 and 2; at other
	// placements the title goes beyond an end.
	return !isVertical || tp == 1 || tp == 2;
    }

    /**
     * The thickness of the axis region across the axis line: ticks, gap,
     * annotation and a title beside it.
     */
    int getThickness() {
	if (!isShowing)
	    return 0;
	int t = TICK_LENGTH + gap + (isVertical ? labelSize.width : labelSize.height);
	if (titleBeside())
	    t += gap + (isVertical ? title.getWidth() : title.getHeight());
	return t;
    }

    /**
     * The height of a title at a top corner of a vertical axis, else 0.
     */
    int titleAbove() {
	if (!isVertical || title == null || !title.isShowing)
	    return 0;
	int tp = title.getPlacement();
	return (tp == 17 || tp == 18) ? title.getHeight() : 0;
    }

    /**
     * The height of a title at a bottom corner of a vertical axis, else 0.
     */
    int titleBelow() {
	if (!isVertical || title == null || !title.isShowing)
	    return 0;
	int tp = title.getPlacement();
	return (tp == 33 || tp == 34) ? title.getHeight() : 0;
    }

    /**
     * The room this axis needs outside the plot rectangle, after recalc.
     * An axis takes its thickness on its annotation side, less the part that an
     * axis placed inside the plot keeps inside;
     * every axis adds its extents at the ends, and a vertical axis its title
     * when the title sits beyond an end.
     */
    Insets getSpaceNeeded() {
	Insets in = new Insets(0, 0, 0, 0);
	if (!isShowing)
	    return in;
	// measure must run first, since the thickness and extents depend on the labels and the side it
	// sets.
	measure();
	Extents ext = getExtents();
	int p = resolvedPlacement();
	int t = getThickness();
	JCAxis pa = (placementAxis != null) ? placementAxis : otherAxis;
	if ((p == 4 || p == 5) && pa != null) {
	    // An axis inside the plot needs only what its annotation reaches past the
	    // plot edge, judged on the last layout.
	    int pos = onPlot(pa.toPixel(p == 4 ? placementLocation : pa.origin.value));
	    int room = isVertical ? (anchor == 2 ? pos - plot.x : plot.x + plot.width - pos)
		: (anchor == 32 ? plot.y + plot.height - pos : pos - plot.y);
	    // A thickness of 40 with 25 pixels of plot on the annotation side needs 15 pixels outside.
	    t = Math.max(0, t - Math.max(0, room));
	}
	if (isVertical) {
	    in.top = ext.minor;
	    in.bottom = ext.major;
	    in.top += titleAbove();
	    in.bottom += titleBelow();
	    if (anchor == 2)
		in.left = t;
	    else
		in.right = t;
	} else {
	    in.left = ext.minor;
	    in.right = ext.major;
	    if (anchor == 32)
		in.bottom = t;
	    else
		in.top = t;
	}
	return in;
    }

    /**
     * Sets the pixel range of the axis.
     * @param plot the plot rectangle relative to the chart area's drawing area
     * @param dx horizontal shift of the back 3D plane
     * @param dy vertical shift of the back 3D plane
     */
    void setPlotRect(Rectangle plot, int dx, int dy) {
	// Copied, so the caller may reuse its rectangle.
	this.plot = new Rectangle(plot);
	shiftX = dx;
	shiftY = dy;
    }

    /**
     * Lays the axis out against a plot rectangle: pixel range, axis line,
     * region bounds and title. Every axis of the area must have had setPlotRect
     * (or this call) for the plot before its perpendicular axis is laid out.
     * @param plot the plot rectangle relative to the chart area's drawing area
     * @param dx horizontal shift of the back 3D plane
     * @param dy vertical shift of the back 3D plane
     */
    void layoutAxis(Rectangle plot, int dx, int dy) {
	setPlotRect(plot, dx, dy);
	measure();
	JCAxis other = otherAxis;
	int p = resolvedPlacement();
	JCAxis pa = (placementAxis != null) ? placementAxis : other;
	// Placements 4 and 5 are held on the plot. Others sit at the other axis' min or, for 2, its
	// max; with no other axis they sit at the matching plot edge.
	if (p == 4 && pa != null)
	    linePos = onPlot(pa.toPixel(placementLocation));
	else if (p == 5 && pa != null)
	    linePos = onPlot(pa.toPixel(pa.origin.value));
	else if (other != null)
	    linePos = other.toPixel(p == 2 ? other.max.value : other.min.value);
	else if (isVertical)
	    linePos = (p == 2) ? plot.x + plot.width : plot.x;
	else
	    linePos = (p == 2) ? plot.y : plot.y + plot.height;

	// Region bounds are in the chart's drawing-area frame, so da's corner is added to the
	// plot-relative positions.
	Rectangle da = areaOrigin();
	int t = getThickness();
	// A corner title of a vertical axis lies beyond the end of the region, past the extents.
	if (isVertical)
	    setBounds(da.x + (anchor == 2 ? linePos - t : linePos), da.y + plot.y - titleAbove(), t,
		plot.height + titleAbove() + titleBelow());
	else
	    setBounds(da.x + plot.x, da.y + (anchor == 16 ? linePos - t : linePos), plot.width, t);
	if (title != null && title.isShowing)
	    title.layout();
    }

    /**
     * A line position across this axis held on the plot rectangle, so an axis
     * placed at a value outside the other axis's range sits on the nearer edge.
     */
    int onPlot(int pos) {
	return isVertical ? Math.max(plot.x, Math.min(pos, plot.x + plot.width))
	    : Math.max(plot.y, Math.min(pos, plot.y + plot.height));
    }

    /**
     * The chart area's drawing area, in the chart's drawing-area frame.
     */
    Rectangle areaOrigin() {
	JCChart chart = getParent();
	if (chart == null || chart.chartArea == null)
	    return new Rectangle(0, 0, 0, 0);
	return chart.chartArea.getDrawingArea();
    }

    //--------------------------------------------------------
    //
    //  Drawing
    //
    //--------------------------------------------------------

    /**
     * Draws the axis line, the ticks, the annotation and the title.
     * @param g graphics translated to the chart's drawing area
     */
    public void draw(Graphics g) {
	if (!isShowing)
	    return;
	Rectangle da = areaOrigin();
	Graphics ag = g.create();
	try {
	    ag.translate(da.x, da.y);
	    Color fg = getForeground();
	    ag.setColor(fg != null ? fg : Color.black);
	    int a0 = isVertical ? plot.y : plot.x;
	    int a1 = a0 + (isVertical ? plot.height : plot.width);
	    // -1 draws ticks up or left, towards a north or west annotation.
	    int out = (anchor == 2 || anchor == 16) ? -1 : 1;
	    line(ag, a0, linePos, a1, linePos);

	    // minor ticks, on linear value and time axes
	    double ts = tickSpacing.value;
	    // A range needing more than 2000 minor ticks gets none.
	    if (!isLogarithmic && (annotationMethod == 0 || annotationMethod == 2) && ts > 0
		&& (max.value - min.value) / ts <= 2000) {
		double first = spacingBase() + Math.ceil((min.value - spacingBase()) / ts - 1e-9) * ts;
		// The slack of ts times 1e-9 keeps the tick at max despite drift from adding ts.
		for (double v = first; v <= max.value + ts * 1e-9; v += ts) {
		    int px = toPixel(v);
		    line(ag, px, linePos, px, linePos + out * TICK_LENGTH / 2);
		}
	    }
	    Font font = getAnnotationFont();
	    Component comp = getParent();
	    for (int i = 0; i < labels.size(); i++) {
		Label l = (Label) labels.elementAt(i);
		int px = toPixel(l.value);
		line(ag, px, linePos, px, linePos + out * TICK_LENGTH);
		if (l.js == null)
		    continue;
		int off = TICK_LENGTH + gap;
		int x, y;
		if (isVertical) {
		    x = (anchor == 2) ? linePos - off - l.size.width : linePos + off;
		    y = px - l.size.height / 2;
		} else {
		    x = px - l.size.width / 2;
		    y = (anchor == 16) ? linePos - off - l.size.height : linePos + off;
		}
		drawLabel(ag, comp, l, x, y, font, fg);
	    }
	} finally {
	    ag.dispose();
	}
	if (title != null && title.isShowing)
	    title.draw(g);
    }

    /**
     * Draws a line across or along the axis, swapping coordinates on a vertical axis.
     * @param along1 position along the axis of the first end
     * @param across1 position across the axis of the first end
     */
    void line(Graphics g, int along1, int across1, int along2, int across2) {
	if (isVertical)
	    g.drawLine(across1, along1, across2, along2);
	else
	    g.drawLine(along1, across1, along2, across2);
    }

    /**
     * Draws one label with its top-left corner at (x,y), rotated as set.
     */
    void drawLabel(Graphics g, Component comp, Label l, int x, int y, Font font, Color fg) {
	if (annotationRotation == 0) {
	    l.js.draw(comp, g, x, y, font, fg);
	    return;
	}
	Graphics2D g2 = (Graphics2D) g.create();
	g2.translate(x + l.size.width / 2, y + l.size.height / 2);
	// Rotate90 turns counter-clockwise and Rotate270 clockwise, as screen y points down.
	g2.rotate(annotationRotation == 1 ? -Math.PI / 2 : Math.PI / 2);
	// The text is centred on the label's box; after the turn its width and height are those of the
	// unrotated text.
	l.js.draw(comp, g2, -l.size.height / 2, -l.size.width / 2, font, fg);
	g2.dispose();
    }

    /**
     * Draws the grid lines across the plot at the grid spacing (at each decade
     * on a logarithmic axis), on the back plane.
     * @param g graphics translated to the chart's drawing area
     */
    public void drawGrid(Graphics g) {
	if (!isShowing || !gridIsShowing)
	    return;
	JCLineStyle ls = gridStyle.getLineStyle();
	Rectangle da = areaOrigin();
	Graphics gg = g.create();
	gg.translate(da.x, da.y);
	// Grid lines span the back plane, shifted by the 3D offset.
	int c0 = (isVertical ? plot.x : plot.y) + (isVertical ? shiftX : shiftY);
	int c1 = c0 + (isVertical ? plot.width : plot.height);
	if (isLogarithmic) {
	    if (min.value > 0)
		for (int k = (int) Math.ceil(log10(min.value) - 1e-9); k <= Math.floor(log10(max.value) + 1e-9); k++)
		    gridLine(gg, ls, toPixel(Math.pow(10, k), false), c0, c1);
	} else {
	    double gs = gridSpacing.value;
	    if (gs > 0 && (max.value - min.value) / gs <= 2000) {
		double first = spacingBase() + Math.ceil((min.value - spacingBase()) / gs - 1e-9) * gs;
		for (double v = first; v <= max.value + gs * 1e-9; v += gs)
		    gridLine(gg, ls, toPixel(v, false), c0, c1);
	    }
	}
	gg.dispose();
    }

    void gridLine(Graphics g, JCLineStyle ls, int p, int c0, int c1) {
	if (isVertical)
	    ls.draw(g, c0, p, c1, p);
	else
	    ls.draw(g, p, c0, p, c1);
    }

    //--------------------------------------------------------
    //
    //  Params
    //
    //--------------------------------------------------------

    /**
     * Loads the axis from the chart's params; absent params keep the current values.
     */
    public void loadParams(String prefix, JCChart chart) {
	super.loadParams(prefix, chart);
	JCUtilConverter c = JCChart.getConverter();
	String s;
	if ((s = chart.getParam(prefix + ".min")) != null)
	    setMin(c.toDouble(s, getMin()));
	if ((s = chart.getParam(prefix + ".max")) != null)
	    setMax(c.toDouble(s, getMax()));
	if ((s = chart.getParam(prefix + ".origin")) != null)
	    setOrigin(c.toDouble(s, getOrigin()));
	if ((s = chart.getParam(prefix + ".numSpacing")) != null)
	    setNumSpacing(c.toDouble(s, getNumSpacing()));
	if ((s = chart.getParam(prefix + ".tickSpacing")) != null)
	    setTickSpacing(c.toDouble(s, getTickSpacing()));
	if ((s = chart.getParam(prefix + ".gridSpacing")) != null)
	    setGridSpacing(c.toDouble(s, getGridSpacing()));
	if ((s = chart.getParam(prefix + ".precision")) != null)
	    setPrecision(c.toInt(s, getPrecision()));
	if ((s = chart.getParam(prefix + ".placement")) != null)
	    setPlacement(c.toEnum(s, "placement", placement_strings, placement_values, getPlacement()));
	if ((s = chart.getParam(prefix + ".placementAxis")) != null)
	    setPlacementAxis(new JCChartConverter().toAxis(chart, s, getPlacementAxis()));
	setPlacementLocation(c.toDouble(chart.getParam(prefix + ".placementLocation"), getPlacementLocation()));
	if ((s = chart.getParam(prefix + ".originPlacement")) != null)
	    setOriginPlacement(c.toEnum(s, "originPlacement", originPlacement_strings, originPlacement_values, getOriginPlacement()));
	// Always called, so loading also records the current method as the one the user chose.
	setAnnotationMethod(c.toEnum(chart.getParam(prefix + ".annotationMethod"), "annotationMethod",
	    annotationMethod_strings, annotationMethod_values, getAnnotationMethod()));
	setAnnotationRotation(c.toEnum(chart.getParam(prefix + ".annotationRotation"), "annotationRotation",
	    annRotation_strings, annRotation_values, getAnnotationRotation()));
	setGap(c.toInt(chart.getParam(prefix + ".gap"), getGap()));
	setIsLogarithmic(c.toBoolean(chart.getParam(prefix + ".isLogarithmic"), getIsLogarithmic()));
	setIsReversed(c.toBoolean(chart.getParam(prefix + ".isReversed"), getIsReversed()));
	setIsEditable(c.toBoolean(chart.getParam(prefix + ".isEditable"), getIsEditable()));
	setGridIsShowing(c.toBoolean(chart.getParam(prefix + ".gridIsShowing"), getGridIsShowing()));
	if ((s = chart.getParam(prefix + ".timeUnit")) != null)
	    setTimeUnit((long) c.toDouble(s, getTimeUnit()));
	if ((s = chart.getParam(prefix + ".timeBase")) != null)
	    setTimeBase(new Date((long) c.toDouble(s, getTimeBase().getTime())));
	if ((s = chart.getParam(prefix + ".timeFormat")) != null)
	    setTimeFormat(s);
	// Read from valueLabel0 upward, stopping at the first missing index, and added to any labels
	// already held. Each entry is "value,text", and the text may itself contain commas.
	for (int i = 0; (s = chart.getParam(prefix + ".valueLabel" + i)) != null; i++) {
	    int sep = s.indexOf(',');
	    // An entry with no comma, or one that starts with a comma, is skipped.
	    if (sep > 0)
		addValueLabel(new JCValueLabel(c.toDouble(s.substring(0, sep).trim(), 0), s.substring(sep + 1)));
	}
	title.loadParams(prefix + ".title", chart);
	formula.loadParams(prefix + ".formula", chart);
	gridStyle.loadParams(prefix + ".grid", chart);
    }

    /**
     * Saves the values set by the user; default values are left out.
     */
    public void saveParams(String prefix, HTMLSaveDriver sd) {
	super.saveParams(prefix, sd);
	// Default values are not written, so a load leaves them computed.
	if (!min.isDefault)
	    sd.writeParam(prefix + ".min", min.value);
	if (!max.isDefault)
	    sd.writeParam(prefix + ".max", max.value);
	if (!origin.isDefault)
	    sd.writeParam(prefix + ".origin", origin.value);
	if (!numSpacing.isDefault)
	    sd.writeParam(prefix + ".numSpacing", numSpacing.value);
	if (!tickSpacing.isDefault)
	    sd.writeParam(prefix + ".tickSpacing", tickSpacing.value);
	if (!gridSpacing.isDefault)
	    sd.writeParam(prefix + ".gridSpacing", gridSpacing.value);
	if (!precision.isDefault)
	    sd.writeParam(prefix + ".precision", precision.value);
	if (!placement.isDefault)
	    sd.writeParam(prefix + ".placement", JCUtilConverter.fromEnum(placement.value, placement_strings, placement_values));
	if (placementAxis != null && getParent() != null)
	    sd.writeParam(prefix + ".placementAxis",
		new JCChartConverter().toAxisName(getParent(), placementAxis.getName(), "xaxis"));
	sd.writeParam(prefix + ".placementLocation", 0.0, placementLocation);
	if (!originPlacement.isDefault)
	    sd.writeParam(prefix + ".originPlacement",
		JCUtilConverter.fromEnum(originPlacement.value, originPlacement_strings, originPlacement_values));
	sd.writeParam(prefix + ".annotationMethod",
	    JCUtilConverter.fromEnum(0, annotationMethod_strings, annotationMethod_values),
	    JCUtilConverter.fromEnum(annotationMethod, annotationMethod_strings, annotationMethod_values));
	sd.writeParam(prefix + ".annotationRotation",
	    JCUtilConverter.fromEnum(0, annRotation_strings, annRotation_values),
	    JCUtilConverter.fromEnum(annotationRotation, annRotation_strings, annRotation_values));
	sd.writeParam(prefix + ".gap", 3, gap);
	sd.writeParam(prefix + ".isLogarithmic", false, isLogarithmic);
	sd.writeParam(prefix + ".isReversed", false, isReversed);
	sd.writeParam(prefix + ".isEditable", true, isEditable);
	sd.writeParam(prefix + ".gridIsShowing", false, gridIsShowing);
	sd.writeParam(prefix + ".timeUnit", 1000.0, (double) timeUnit);
	sd.writeParam(prefix + ".timeBase", Long.toString(JCChartTimeUtil.getMinTime().getTime()),
	    Long.toString(timeBase.getTime()));
	if (!timeFormatIsDefault && timeFormat != null)
	    sd.writeParam(prefix + ".timeFormat", timeFormat);
	for (int i = 0; i < valueLabels.size(); i++) {
	    JCValueLabel vl = (JCValueLabel) valueLabels.elementAt(i);
	    // Written as value,text, the form loadParams splits at the first comma.
	    sd.writeParam(prefix + ".valueLabel" + i, vl.getValue() + "," + vl.getText());
	}
	title.saveParams(prefix + ".title", sd);
	formula.saveParams(prefix + ".formula", sd);
	gridStyle.saveParams(prefix + ".grid", sd);
    }

    //--------------------------------------------------------
    //
    //  Helpers
    //
    //--------------------------------------------------------

    void setDerived(DerivedDouble d, double v) {
	synchronized(this) {
	    // The same value is skipped only when the user already set it; otherwise storing it still
	    // clears the default flag.
	    if (d.value == v && !d.isDefault)
		return;
	    d.value = v;
	    d.isDefault = false;
	}
	setChanged(true, 2);
    }

    void setDerived(DerivedInt d, int v) {
	synchronized(this) {
	    if (d.value == v && !d.isDefault)
		return;
	    d.value = v;
	    d.isDefault = false;
	}
	setChanged(true, 2);
    }

    void setDerivedIsDefault(DerivedDouble d, boolean v) {
	if (d.isDefault == v)
	    return;
	// Setting the flag only marks a change; the value is computed again on the next recalc.
	d.isDefault = v;
	setChanged(true, 2);
    }

    void setDerivedIsDefault(DerivedInt d, boolean v) {
	if (d.isDefault == v)
	    return;
	d.isDefault = v;
	setChanged(true, 2);
    }

    static void checkValue(int v, int[] values) {
	for (int i = 0; i < values.length; i++)
	    if (values[i] == v)
		return;
	// A refused value throws before the caller changes any field.
	throw new IllegalArgumentException("value " + v);
    }
}
