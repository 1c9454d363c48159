/*
 * Holds one chart data view: an ordered list of series, its chart type, the axes it plots against,
 * per-series styles, point labels and optional hover labels. Data comes from a Chartable source
 * through a DataInterpretation, and later model changes arrive in update as ChartDataModelUpdate
 * messages that are replayed onto that interpretation. Setters record what changed in changed and
 * changedFlag through setChanged, which fans the bits out to the axes, chart area and legend and
 * then calls chart.update unless this view or the chart is batched. Layout code uses calcLimits,
 * getDataBounds and getOrigin for ranges and origin, while map, unmap and the pick methods convert
 * between pixels and data.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import jclass.util.JCString;
import jclass.util.JCVector;

public class ChartDataView implements Observer, Changeable, Serializable, HTMLHandler {
    /**
     * Series in drawing order, each a ChartDataViewSeries; a series' index here is the row used in
     * autoLabelList and styles, and the index editPoint hands to the data interpretation.
     */
    protected JCVector series;
    /**
     * Pick focus values; pickFocus starts at PICK_FOCUS_XY and setPickFocus stores any int without
     * checking it against these.
     */
    public static final int PICK_FOCUS_LOCAL = -1;
    public static final int PICK_FOCUS_XY = 0;
    public static final int PICK_FOCUS_X = 1;
    public static final int PICK_FOCUS_Y = 2;
    /**
     * X values held by the view, replaced through setX and cleared when the data source is set to
     * null; getXArrayCopy hands out copies, getX the array itself.
     */
    private double[] xvalues;
    boolean isBatched;
    boolean fastUpdate;
    boolean bufferPlotData;
    double holeValue;
    /**
     * Holds one of the numbers in chartType_values; setChartType validates changes and adjusts the
     * axes for the new type.
     */
    int chartType;
    String name;
    JCString realName;
    /**
     * Stays -1 until setDrawingOrder gives the view a position among the parent chart's views.
     */
    int drawingOrder;
    boolean drawFrontPlane;
    Chartable dataSource;
    DataInterpretation dataInterpretation;
    int datatype;
    JCAxis xaxis;
    JCAxis yaxis;
    JCVector pointLabels;
    JCAreaChartFormat areaChartFormat;
    JCBarChartFormat barChartFormat;
    JCPieChartFormat pieChartFormat;
    JCHiloChartFormat hiloChartFormat;
    JCHLOCChartFormat HLOCChartFormat;
    JCCandleChartFormat CandleChartFormat;
    /**
     * Per-type scratch data that is not serialized, so it is null after deserialization;
     * setTransientData also marks the legend changed.
     */
    private transient Object transientData;
    boolean isInverted;
    int pickFocus;
    boolean isShowingInLegend;
    /**
     * Chart styles indexed by series number; slots may hold null until getChartStyle(int) fills
     * them with a default.
     */
    private JCVector styles;
    boolean autoLabel;
    /**
     * Hover labels indexed [series][point], kept parallel to series and to each series' points by
     * the add and remove methods; null while no labels exist.
     */
    JCChartLabel[][] autoLabelList;
    Color outlineColor;
    JCDrawableColorHandler colorHandler;
    boolean isShowing;
    /**
     * changed says a change is pending; changedFlag is the OR of the change bits recorded since
     * the flags were last cleared.
     */
    boolean changed;
    int changedFlag;
    boolean allowPick;
    JCChart chart;
    /**
     * Ranges computed by calcLimits and pushed to the axes; null before the first calcLimits and
     * after clearLimits.
     */
    MinMax xLimits;
    MinMax yLimits;
    /**
     * Names paired by index with chartType_values, so PLOT is 0, SCATTER_PLOT 1, HILO 5,
     * HILO_OPEN_CLOSE 6, CANDLE 7, AREA 8, BAR 9, STACKING_BAR 10, PIE 11 and STACKING_AREA 12.
     */
    public static final String[] chartType_strings = { "PLOT", "SCATTER_PLOT", "AREA", "STACKING_AREA", "BAR",
            "STACKING_BAR", "PIE", "HILO", "HILO_OPEN_CLOSE", "CANDLE" };
    public static final int[] chartType_values = new int[10];
    static {
        chartType_values[0] = 0;
        chartType_values[1] = 1;
        chartType_values[2] = 8;
        chartType_values[3] = 12;
        chartType_values[4] = 9;
        chartType_values[5] = 10;
        chartType_values[6] = 11;
        chartType_values[7] = 5;
        chartType_values[8] = 6;
        chartType_values[9] = 7;
    }
    /**
     * Counts views built by either constructor; each pre-increments it, so the first view's
     * default name ends in 1 and the next in 2.
     */
    static int dataViewNum = 0;

    /**
     * Starts as an empty PLOT view with no parent chart, no axes and no data source.
     */
    public ChartDataView() {
        series = new JCVector();
        xvalues = null;
        isBatched = false;
        fastUpdate = false;
        bufferPlotData = true;
        holeValue = Double.MAX_VALUE;
        chartType = 0;
        name = null;
        realName = null;
        drawingOrder = -1;
        drawFrontPlane = true;
        dataSource = null;
        datatype = 0;
        xaxis = null;
        yaxis = null;
        pointLabels = new JCVector();
        areaChartFormat = null;
        barChartFormat = null;
        pieChartFormat = null;
        hiloChartFormat = null;
        HLOCChartFormat = null;
        CandleChartFormat = null;
        transientData = null;
        isInverted = false;
        pickFocus = PICK_FOCUS_XY;
        isShowingInLegend = true;
        styles = new JCVector();
        autoLabel = false;
        autoLabelList = null;
        outlineColor = null;
        isShowing = true;
        changed = true;
        changedFlag = 0;
        allowPick = true;
        chart = null;

        // chartType is already 0, so this call returns at once: no format objects are created and
        // no change is raised.
        setChartType(0);
        // The name is assigned directly and realName stays null, so a later setName with the same
        // string still parses it instead of returning early.
        name = JCChartBundle.string("jclass.chart.Key26")
                + ++dataViewNum;
    }

    /**
     * Same defaults as the public constructor, then attaches to the given chart.
     */
    ChartDataView(JCChart chart) {
        series = new JCVector();
        xvalues = null;
        isBatched = false;
        fastUpdate = false;
        bufferPlotData = true;
        holeValue = Double.MAX_VALUE;
        chartType = 0;
        name = null;
        realName = null;
        drawingOrder = -1;
        drawFrontPlane = true;
        dataSource = null;
        datatype = 0;
        xaxis = null;
        yaxis = null;
        pointLabels = new JCVector();
        areaChartFormat = null;
        barChartFormat = null;
        pieChartFormat = null;
        hiloChartFormat = null;
        HLOCChartFormat = null;
        CandleChartFormat = null;
        transientData = null;
        isInverted = false;
        pickFocus = PICK_FOCUS_XY;
        isShowingInLegend = true;
        styles = new JCVector();
        autoLabel = false;
        autoLabelList = null;
        outlineColor = null;
        isShowing = true;
        changed = true;
        changedFlag = 0;
        allowPick = true;
        this.chart = null;

        setChartType(0);
        // setParent takes the chart area's first x and y axes because none is set yet, and only
        // records the change instead of propagating it.
        setParent(chart);
        name = JCChartBundle.string("jclass.chart.Key26")
                + ++dataViewNum;
    }

    /**
     * Keeps autoLabelList in step after an insertion. With pts set, a label slot is opened at
     * point pts in series m, or in every series when m is -1; with only m set, a full row is
     * inserted for series m. When both are -1 nothing happens. Each new label is also appended to
     * the chart, so a parent chart is needed.
     */
    void addAutoLabels(int m, int pts) {
        if (!autoLabel || autoLabelList == null) {
            return;
        }

        int mMax;
        int mMin;

        if (m == -1 || pts != -1) {
            if (pts != -1) {
                // adding point pts to all the series (or series m if not -1)
                int pMax = pts;
                mMax = series.size();
                mMin = 0;
                if (m != -1) {
                    mMax = m + 1;
                    mMin = m;
                }

                for (int i = mMin; i < mMax; i++) {
                    ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(i);
                    // Growing a row by one: for length 3 and pts 1, np is 4, label 0 stays, old
                    // labels 1 and 2 move to 2 and 3, and slot 1 receives the new label.
                    int np = autoLabelList[i].length + 1;
                    JCChartLabel[] tmpLabels = autoLabelList[i];
                    autoLabelList[i] = new JCChartLabel[np];

                    if (pMax != 0) {
                        System.arraycopy(tmpLabels, 0, autoLabelList[i], 0, pMax);
                    }
                    if (pMax != np - 1) {
                        System.arraycopy(tmpLabels, pMax, autoLabelList[i], pMax + 1, np - pMax - 1);
                    }

                    String labelText = createAutoLabelText(i, pMax);

                    autoLabelList[i][pMax] = createAutoLabel(labelText, ser, pMax);
                    chart.appendChartLabel(autoLabelList[i][pMax]);
                }
            }
        } else {
            // adding series m, which has already been inserted into the series vector
            int seriesIndex = m;

            // numPoints is the series count after the insertion, so the new outer array has one
            // more row than the old one.
            int numPoints = series.size();

            JCChartLabel[][] tmpLabels = autoLabelList;
            autoLabelList = new JCChartLabel[numPoints][];

            // copy the labels of the series before the new one
            System.arraycopy(tmpLabels, 0, autoLabelList, 0, seriesIndex);

            // Skipped when the new series was appended at the end, since no rows follow it.
            if (tmpLabels.length > seriesIndex) {
                // shift the labels of the series after the new one
                System.arraycopy(tmpLabels, seriesIndex, autoLabelList, seriesIndex + 1, numPoints - seriesIndex - 1);
            }

            ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(m);
            // The new row gets one label per point, indexes 0 through maxIndex.
            int size = ser.maxIndex() + 1;

            autoLabelList[seriesIndex] = new JCChartLabel[size];

            for (int i = 0; i < size; i++) {
                String labelText = createAutoLabelText(seriesIndex, i);

                autoLabelList[seriesIndex][i] = createAutoLabel(labelText, ser, i);
                chart.appendChartLabel(autoLabelList[seriesIndex][i]);
            }
        }
    }

    /**
     * Clamps loc into 0..size, so -3 becomes 0 and any value past the end appends. The new series
     * starts with no data and takes loc as its drawing order.
     */
    public ChartDataViewSeries addSeries(int loc) {
        ChartDataViewSeries nu = null;

        if (loc < 0) {
            loc = 0;
        }
        if (loc > series.size()) {
            loc = series.size();
        }

        nu = new ChartDataViewSeries();
        nu.init(null, null, this);
        nu.setDrawingOrder(loc);

        // The insert must come before addAutoLabels, which reads the series at loc and the grown
        // series count.
        series.insertElementAt(nu, loc);
        addAutoLabels(loc, -1);
        setChanged(true, 2);
        return nu;
    }

    /**
     * Appends under the lock so the drawing order, the insert and the label row all see the same
     * size; the change is raised after the lock is released.
     */
    public void addSeries(ChartDataViewSeries series) {
        synchronized (this) {
            series.setDrawingOrder(this.series.size());
            this.series.addElement(series);
            addAutoLabels(this.series.size() - 1, -1);
        }

        setChanged(true, 2);
    }

    /**
     * Recomputes xLimits and yLimits from the included series and hands them to the axes.
     * STACKING_BAR and STACKING_AREA take the y range from stacked totals per point; with the 100
     * percent option the range becomes a fixed band, so totals from -5 to 30 give -100 to 100 and
     * totals from 0 to 30 give 0 to 100.
     */
    void calcLimits() {
        if (xaxis != null) {
            xLimits = new MinMax();
            calcXMinMax(xLimits);
            xaxis.setLimits(xLimits);
        }

        if (yaxis != null) {
            yLimits = new MinMax();

            boolean stacking100_data = false;
            switch (chartType) {
            case 10:
                // barChartFormat and areaChartFormat are created by setChartType when these
                // stacking types are selected, so they are set here.
                stacking100_data = barChartFormat.get100Percent();
                break;
            case 12:
                stacking100_data = areaChartFormat.get100Percent();
                break;
            }

            if (chartType == 10 || chartType == 12) {
                calcYMinMaxOfTotals(yLimits);
                if (stacking100_data == true) {
                    // minimum of 100% stacking data is 0 or -100
                    if (yLimits.min < 0) {
                        yLimits.min = -100;
                    } else {
                        yLimits.min = 0;
                    }
                    // maximum of 100% stacking data is 0 or 100
                    if (yLimits.max > 0) {
                        yLimits.max = 100;
                    } else {
                        yLimits.max = 0;
                    }
                }
            } else {
                calcYMinMax(yLimits);
            }
            yaxis.setLimits(yLimits);

        }
    }

    /**
     * Only PIE views compute transient data, through their drawable in the chart area; other types
     * do nothing. The type is read under the lock, but the drawable is called outside it.
     */
    public void calcTransientData() {
        boolean isPie = false;
        synchronized (this) {
            isPie = (getChartType() == 11);
        }

        if (isPie) {
            ChartDraw drawable = chart.chartArea.getDrawable(this);
            if (drawable != null) {
                drawable.calcTransientData();
            }
        }
    }

    /**
     * Widens minmax by the x range of each included series and lets each series lower the x axis
     * step through calcStep. The step is first set to Double.MAX_VALUE as a marker; if no series
     * changed it, the previous step is put back.
     */
    void calcXMinMax(MinMax minmax) {
        double hold = xaxis.step;
        xaxis.step = Double.MAX_VALUE;

        for (int i = 0; i < series.size(); i++) {
            ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(i);
            if (ser.isIncluded) {
                ser.getXMinMax(minmax);
                ser.calcStep(xaxis);
            }
        }

        if (xaxis.step == Double.MAX_VALUE) {
            xaxis.step = hold;
        }

    }

    /**
     * Widens minmax by the y range of each included series; unlike the x version it leaves the
     * axis step alone.
     */
    void calcYMinMax(MinMax minmax) {
        for (int i = 0; i < series.size(); i++) {
            ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(i);
            if (ser.isIncluded) {
                ser.getYMinMax(minmax);
            }
        }
    }

    /**
     * For each point in the range from getFirstLast, sums the included series' non-hole values
     * separately by sign and merges both sums into minmax. With values 3, -2 and 5 at one point,
     * runTotal becomes min -2 and max 8. Each runTotal starts at 0, so zero lies inside the result
     * once any point is visited. Leaves minmax unchanged when there is no common range.
     */
    private void calcYMinMaxOfTotals(MinMax minmax) {
        Point pt = getFirstLast();
        if (pt == null) {
            return;
        }
        int nseries = series.size();
        MinMax stackTotal = new MinMax(); // Totals for stacking types

        for (int i = pt.x; i <= pt.y; i++) {
            MinMax runTotal = new MinMax(0, 0);

            for (int j = 0; j < nseries; j++) {
                ChartDataViewSeries seriesj = (ChartDataViewSeries) series.elementAt(j);

                if (!seriesj.isIncluded) {
                    continue;
                }

                double y = seriesj.getY(i);
                if (y == holeValue) {
                    continue;
                }
                if (y >= 0) {
                    runTotal.max += y;
                } else {
                    runTotal.min += y;
                }
            }
            // merge the positive and negative totals of this point
            stackTotal.union(runTotal);

        }
        minmax.union(stackTotal);
    }

    /**
     * Tells whether the last numPoints points of every series fit inside the current axis ranges.
     * Only a limit still at its default can fail the test, and hole values are ignored. For
     * maxIndex 9 and numPoints 3, points 7 through 9 are checked. A false result makes update skip
     * the fast redraw.
     */
    public boolean checkNewPoints(int numPoints) {
        for (int i = 0; i < getNumSeries(); i++) {
            ChartDataViewSeries ss = getSeries(i);

            int endPoint = ss.maxIndex();
            int startPoint = endPoint - numPoints + 1;

            for (int t = startPoint; t <= endPoint; t++) {

                double xVal = ss.getX(t);
                if (xVal != holeValue
                        && ((xaxis.getMaxIsDefault() && xVal > xaxis.getMax()) || (xaxis.getMinIsDefault() && xVal < xaxis
                                .getMin()))) {
                    return false;
                }
                double yVal = ss.getY(t);
                if (yVal != holeValue
                        && ((yaxis.getMaxIsDefault() && yVal > yaxis.getMax()) || (yaxis.getMinIsDefault() && yVal < yaxis
                                .getMin()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Drops the cached limits here and in both axes, so the next calcLimits starts from empty
     * ranges.
     */
    void clearLimits() {
        if (xaxis != null) {
            xaxis.clearLimits();
        }
        if (yaxis != null) {
            yaxis.clearLimits();
        }

        xLimits = null;
        yLimits = null;
    }

    /**
     * Alias of map.
     */
    public JCDataCoord coordToDataCoord(int xP, int yP) {
        return map(xP, yP);
    }

    /**
     * The incoming point is relative to the chart, so the chart area's location is subtracted
     * before picking with the given focus.
     */
    public JCDataIndex coordToDataIndex(int xP, int yP, int pick_focus) {
        Point p = chart.chartArea.location();
        return chart.chartArea.pick(new Point(xP - p.x, yP - p.y), this, pick_focus);
    }

    /**
     * Builds one hover label bound to point pt of ser, shown after a 500 ms dwell, with zero
     * insets and a one-pixel upward offset. It is not added to the chart here; each caller appends
     * it.
     */
    JCChartLabel createAutoLabel(String text, ChartDataViewSeries ser, int pt) {
        JCChartLabel label = new JCChartLabel(text, false);
        label.setDataIndex(new JCDataIndex(pt, ser));
        label.setAttachMethod(3);
        label.setAnchor(10);
        label.setBorderType(4);
        label.setBorderWidth(1);
        label.setDataView(this);
        label.setInsets(new Insets(0, 0, 0, 0));
        label.setOffset(new Point(0, -1));
        label.setDwellDelay(500);
        label.setIsDwellLabel(true);
        return label;
    }

    /**
     * PLOT and SCATTER_PLOT show the pair, so x 2.0 and y 5.5 give " (2.0,5.5) "; the other listed
     * types show only y, as in " 5.5 "; any other type gets a single space.
     */
    String createAutoLabelText(int ser, int pt) {
        ChartDataViewSeries series = getSeries(ser);
        StringBuffer text = new StringBuffer();
        switch (getChartType()) {
        case 0:
        case 1:
            text.append(" (");
            text.append(series.getX(pt));
            text.append(",");
            text.append(series.getY(pt));
            text.append(") ");
            break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
            text.append(" ");
            text.append(series.getY(pt));
            text.append(" ");
            break;
        default:
            text.append(" ");
        }
        return text.toString();
    }

    /**
     * Alias of unmap.
     */
    public Point dataCoordToCoord(double x, double y) {
        return unmap(x, y);
    }

    /**
     * Delegates to the chart with the point and series index stored in dataIndex.
     */
    public Point dataIndexToCoord(JCDataIndex dataIndex) {
        return chart.unpick(this, dataIndex.point, dataIndex.seriesIndex);
    }

    /**
     * Has an empty body; calling it draws nothing.
     */
    void draw(Graphics g) {
    }

    /**
     * Writes one edited value back toward the source. With no source the edit is accepted as is,
     * and a source that is not an EditableChartable rejects it. A series outside this view throws
     * RuntimeException; otherwise its index and the point go to the data interpretation, whose
     * answer is returned.
     */
    boolean editPoint(ChartDataViewSeries s, int pt, double vl) {
        if (dataSource == null) {
            return true;
        }

        if (!(dataSource instanceof EditableChartable)) {
            return false;
        }

        int iseries = -1;
        int ipoint = pt;

        iseries = series.indexOf(s);

        if (iseries == -1) {
            throw new RuntimeException(JCChartBundle.string("jclass.chart.Key8"));
        }

        return dataInterpretation.editPoint(iseries, pt, vl);
    }

    /**
     * Rebuilds autoLabelList from scratch with one label per point of each series, appending each
     * new label to the chart. A series lacking x or y data gets an empty row. Returns at once
     * while autoLabel is off.
     */
    void generateAutoLabels() {
        if (!autoLabel) {
            return;
        }
        final JCChartLabel[][] oldList = autoLabelList;

        int n = series.size();
        autoLabelList = new JCChartLabel[n][];

        for (int m = 0; m < n; m++) {
            // Add JCChartLabels for this series
            ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(m);

            int size = ser.maxIndex() + 1;
            if (ser.getX() == null || ser.getY() == null) {
                size = 0;
            }

            autoLabelList[m] = new JCChartLabel[size];

            for (int i = 0; i < size; i++) {
                // remove the previous label for this position from the chart
                if (oldList != null && m < oldList.length && oldList[m] != null && i < oldList[m].length) {
                    chart.deleteChartLabel(oldList[m][i]);
                }

                String labelText = createAutoLabelText(m, i);

                autoLabelList[m][i] = createAutoLabel(labelText, ser, i);
                chart.appendChartLabel(autoLabelList[m][i]);
            }
        }
    }

    /**
     * Created on first request even when the current type does not use it; the other format
     * getters follow the same lazy rule.
     */
    public JCAreaChartFormat getAreaChartFormat() {
        if (areaChartFormat == null) {
            areaChartFormat = new JCAreaChartFormat(this);
        }
        return areaChartFormat;
    }

    public boolean getAutoLabel() {
        return autoLabel;
    }

    public JCChartLabel[][] getAutoLabelList() {
        return autoLabelList;
    }

    public JCBarChartFormat getBarChartFormat() {
        if (barChartFormat == null) {
            barChartFormat = new JCBarChartFormat(this);
        }
        return barChartFormat;
    }

    public boolean getBufferPlotData() {
        return bufferPlotData;
    }

    public JCCandleChartFormat getCandleChartFormat() {
        if (CandleChartFormat == null) {
            CandleChartFormat = new JCCandleChartFormat(this);
        }
        return CandleChartFormat;
    }

    public boolean getChanged() {
        return changed;
    }

    /**
     * True only when every bit of c is set: with changedFlag 34, c of 2 gives true and c of 3
     * gives false, since 34 & 3 is 2.
     */
    public boolean getChanged(int c) {
        return (changedFlag & c) == c ? true : false;
    }

    /**
     * Returns null rather than an empty array when there are no styles; entries may be null for
     * slots not filled yet.
     */
    public JCChartStyle[] getChartStyle() {
        if (styles == null || styles.size() == 0) {
            return null;
        }

        JCChartStyle[] st = new JCChartStyle[styles.size()];
        for (int i = 0; i < st.length; i++) {
            st[i] = (JCChartStyle) (styles.elementAt(i));
        }

        return st;
    }

    /**
     * Pads the style list with null slots up to loc, then fills an empty slot with a default from
     * JCChartStyle.makeDefault and stores it, so repeated calls return the same object. A negative
     * loc throws.
     */
    public JCChartStyle getChartStyle(int loc) {
        if (loc < 0) {
            throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key13"));
        }

        JCChartStyle st;
        synchronized (this) {
            if (loc >= styles.size()) {
                // make sure that there are enough JCChartStyle slots
                while (loc >= styles.size()) {
                    styles.addElement(null);
                }
            }

            final JCChartStyle[] pst = new JCChartStyle[1];

            pst[0] = (JCChartStyle) styles.elementAt(loc);

            if (pst[0] == null) {
                JCChartStyle tmp = null;
                tmp = new JCChartStyle();

                // set up a default JCChartStyle object
                pst[0] = JCChartStyle.makeDefault(chart, this);
                styles.setElementAt(pst[0], loc);
            }

            st = pst[0];
        }

        return st;
    }

    public int getChartType() {
        return chartType;
    }

    public JCDrawableColorHandler getColorHandler() {
        return colorHandler;
    }

    /**
     * Copies the cached limits into the given ranges; a range stays as passed in while calcLimits
     * has not run.
     */
    void getDataBoundValues(MinMax xRange, MinMax yRange) {
        if (xLimits != null) {
            xRange.reset(xLimits);
        }
        if (yLimits != null) {
            yRange.reset(yLimits);
        }
    }

    /**
     * Works out the data range to plot. A range still at the empty marker, min Double.MAX_VALUE
     * and max -Double.MAX_VALUE, is filled from the included series and, if still empty, opened to
     * the full double range. Explicit axis bounds then narrow the result but do not widen it,
     * while types 2, 3 and 4 take every bound from the axes.
     */
    void getDataBounds(MinMax xRange, MinMax yRange) {
        // widen the x range by one tick spacing on each side
        boolean clip_axis = false;
        if (chartType == 6 || chartType == 7) {
            clip_axis = true;
        }

        boolean nozero_data = false;
        if (chartType == 3 || chartType == 4) {
            nozero_data = true;
        }

        // raise a negative y minimum to zero
        boolean zero_data = false;
        if (chartType == 2) {
            zero_data = true;
        }

        // always take the bounds from the axes
        boolean add_backtrack = false;
        if (nozero_data || zero_data) {
            add_backtrack = true;
        }

        // Only an untouched range is recomputed; values supplied by the caller are kept.
        if (xRange.min == Double.MAX_VALUE && xRange.max == -Double.MAX_VALUE) {
            calcXMinMax(xRange);
        }

        if (yRange.min == Double.MAX_VALUE && yRange.max == -Double.MAX_VALUE) {
            calcYMinMax(yRange);
        }

        // No included data was found, so the range spans every double.
        if (xRange.min == Double.MAX_VALUE && xRange.max == -Double.MAX_VALUE) {
            xRange.min = -Double.MAX_VALUE;
            xRange.max = Double.MAX_VALUE;
        }

        if (yRange.min == Double.MAX_VALUE && yRange.max == -Double.MAX_VALUE) {
            yRange.min = -Double.MAX_VALUE;
            yRange.max = Double.MAX_VALUE;
        }

        // For HILO_OPEN_CLOSE and CANDLE, a tick spacing of 2 on a data range 0 to 10 gives -2 to
        // 12.
        if (clip_axis) {
            double temp = JCChartUtil.abs(xaxis.getTickSpacing());
            xRange.min -= temp;
            xRange.max += temp;
        }

        // If the xaxis min or max was set by the user and this does not
        // result in a broader range than the data values, then
        // set the min and max to the xaxis min and max respectively
        if ((!xaxis.min.isDefault && xaxis.min.value > xRange.min) || (add_backtrack)) {
            // Example: data x from 0 to 50 with a user minimum of 10 gives a minimum of 10; a user
            // minimum of -5 leaves 0, because it would widen the range.
            xRange.min = xaxis.min.value;
        }
        if ((!xaxis.max.isDefault && xaxis.max.value < xRange.max) || (add_backtrack)) {
            xRange.max = xaxis.max.value;
        }

        // If the yaxis min or max was set by the user and this does not
        // result in a broader range than the data values, then
        // set the min and max to the yaxis min and max respectively
        if ((!yaxis.min.isDefault && yaxis.min.value > yRange.min) || (add_backtrack)) {
            yRange.min = yaxis.min.value;
        }
        // Example: y from -8 to 5 becomes 0 to 8, and -3 to 5 becomes 0 to 5. This runs before the
        // y maximum check, so an explicit axis maximum still caps the result.
        if (zero_data && yRange.min < 0) {
            if (JCChartUtil.abs(yRange.min) > yRange.max) {
                yRange.max = JCChartUtil.abs(yRange.min);
            }
            yRange.min = 0;
        }
        if ((!yaxis.max.isDefault && yaxis.max.value < yRange.max) || (add_backtrack)) {
            yRange.max = yaxis.max.value;
        }
    }

    public Chartable getDataSource() {
        return dataSource;
    }

    public boolean getDrawFrontPlane() {
        return drawFrontPlane;
    }

    public int getDrawingOrder() {
        return drawingOrder;
    }

    public boolean getFastUpdate() {
        return fastUpdate;
    }

    /**
     * Finds the point range shared by all showing series: the largest first point and the smallest
     * last point, capped by the smallest maxIndex. A series with first 0, last 9, maxIndex 9 and
     * another with first 2, last 20, maxIndex 6 give (2, 6). Returns null when no series is
     * showing or the range is empty; x holds the first index and y the last.
     */
    public Point getFirstLast() {
        if (series == null) {
            return null;
        }

        int first, last;
        first = -1;
        last = Integer.MAX_VALUE;
        int lastest = Integer.MAX_VALUE;
        for (int m = 0; m < series.size(); m++) {
            ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(m);
            if (!ser.isShowing) {
                continue;
            }
            if (first < ser.getFirstPoint()) {
                first = ser.getFirstPoint();
            }
            if (last > ser.getLastPoint()) {
                last = ser.getLastPoint();
            }

            int size = ser.maxIndex();
            if (lastest > size) {
                lastest = size;
            }
        }

        if (lastest == Integer.MAX_VALUE) {
            return null;
        } // never found a point.

        if (first > lastest) {
            return null;
        }

        if (last > lastest) {
            last = lastest;
        }

        if (first > last) {
            return null;
        } // first point is greater than last point.

        return new Point(first, last);
    }

    public JCHLOCChartFormat getHLOCChartFormat() {
        if (HLOCChartFormat == null) {
            HLOCChartFormat = new JCHLOCChartFormat(this);
        }
        return HLOCChartFormat;
    }

    public JCHiloChartFormat getHiloChartFormat() {
        if (hiloChartFormat == null) {
            hiloChartFormat = new JCHiloChartFormat(this);
        }
        return hiloChartFormat;
    }

    public double getHoleValue() {
        return holeValue;
    }

    public boolean getIsBatched() {
        return isBatched;
    }

    public boolean getIsInverted() {
        return isInverted;
    }

    public boolean getIsShowing() {
        return isShowing;
    }

    public boolean getIsShowingInLegend() {
        return isShowingInLegend;
    }

    public String getName() {
        return name;
    }

    public int getNumPointLabels() {
        return pointLabels.size();
    }

    public int getNumSeries() {
        return series == null ? 0 : series.size();
    }

    /**
     * Gives 4 for HILO_OPEN_CLOSE and CANDLE, 2 for HILO and 1 for every other type.
     */
    int getNumSeriesPerData() {
        int counter = 1;
        switch (chartType) {
        case 6:
            counter = 4;
            break;
        case 5:
            counter = 2;
            break;
        case 7:
            counter = 4;
            break;
        }
        return counter;
    }

    /**
     * Get the value for the origin.
     * 
     * @param xRange
     *            The range of values spanned by the X data set
     * @param yRange
     *            The range of values spanned by the Y data set
     * @param getOrigin
     *            Only compute the origin if this flag is true, otherwise the
     *            minimums of both ranges are returned
     * @return The value which contains the X and Y coordinates of the origin
     */
    DoubleCoord getOrigin(MinMax xRange, MinMax yRange, boolean getOrigin) {
        // The two range minimums are the answer when getOrigin is false and the starting values
        // otherwise.
        DoubleCoord location = new DoubleCoord(xRange.min, yRange.min);
        if (!getOrigin) {
            return location;
        } else {

            int angleUnit = chart.getChartArea().angleUnit;

            // Set X origin
            if (xaxis.origin.isDefault) {
                // Types other than 2, 3 and 4 follow originPlacement: 0 uses zero when the range
                // spans it and the minimum otherwise, 1 the minimum, 2 the maximum, 3 zero. Types
                // 2 to 4 take a fixed value chosen by the chart area's angle unit and keep the
                // minimum for any other unit.
                if (chartType != 2 && chartType != 3 && chartType != 4) {
                    switch (xaxis.originPlacement.value) {
                    case 0:
                        if (xRange.min <= 0 && xRange.max >= 0) { // origin is
                                                                  // within view
                            location.x = 0;
                        } else {
                            location.x = xRange.min;
                        }
                        break;
                    case 1:
                        location.x = xRange.min;
                        break;
                    case 2:
                        location.x = xRange.max;
                        break;
                    case 3:
                        location.x = 0;
                        break;
                    }
                } else {
                    switch (angleUnit) {
                    case 1:
                        location.x = 90;
                        break;
                    case 2:
                        location.x = (Math.PI / 2);
                        break;
                    case 3:
                        location.x = 100;
                        break;
                    }
                }
            } else {
                // An explicit x origin passes through boundAngle with the angle unit, whatever the
                // chart type.
                location.x = JCChartUtil.boundAngle(angleUnit, xaxis.origin.value);
            }

            // Set Y origin
            if (chartType == 10 || chartType == 12) {
                if (yaxis.isLogarithmic) {
                    location.y = JCChartUtil.max(yRange.min, 0);
                } else {
                    location.y = 0;
                }
            } else if (chartType == 2 || chartType == 3 || chartType == 4) {
                if (yaxis.isReversed) {
                    location.y = yRange.min;
                } else {
                    location.y = yRange.max;
                }
            } else if (yaxis.origin.isDefault) {
                switch (yaxis.originPlacement.value) {
                case 0:
                    // Under placement 0, AREA and BAR on a linear axis put the origin at zero even
                    // when zero is outside the range; all other cases use zero only when the range
                    // spans it.
                    if (!((chartType == 9 || chartType == 8) && !yaxis.isLogarithmic)) {
                        // origin is still within view
                        if (yRange.min <= 0 && yRange.max >= 0) {
                            location.y = 0;
                        } else {
                            location.y = yRange.min;
                        }
                        break;
                    } else {
                        location.y = 0;
                    }
                    break;
                case 1:
                    location.y = yRange.min;
                    break;
                case 2:
                    location.y = yRange.max;
                    break;
                case 3:
                    location.y = 0;
                    break;
                }
            } else {
                location.y = yaxis.origin.value;
            }
        }
        return location;
    }

    /**
     * Without an explicit color the chart area's foreground is returned, or null when there is no
     * chart or chart area.
     */
    public Color getOutlineColor() {
        if (outlineColor == null) {
            return chart != null && chart.chartArea != null ? chart.chartArea.getForeground() : null;
        }
        return outlineColor;
    }

    public JCChart getParent() {
        return chart;
    }

    public int getPickFocus() {
        return pickFocus;
    }

    public JCPieChartFormat getPieChartFormat() {
        if (pieChartFormat == null) {
            pieChartFormat = new JCPieChartFormat(this);
        }
        return pieChartFormat;
    }

    /**
     * Indexes outside 0 to size minus one throw IllegalArgumentException.
     */
    public String getPointLabel(int x) {
        if (x >= 0 && x < pointLabels.size()) {
            return (String) pointLabels.elementAt(x);
        }

        throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key65"));
    }

    /**
     * Returns null when there are no labels, otherwise a new array of the stored strings.
     */
    public String[] getPointLabels() {
        if (pointLabels == null || pointLabels.size() == 0) {
            return null;
        }

        String[] pl = new String[pointLabels.size()];
        for (int i = 0; i < pl.length; i++) {
            pl[i] = (String) pointLabels.elementAt(i);
        }

        return pl;
    }

    JCString getRealName() {
        return realName;
    }

    /**
     * Returns a new array filled from the vector, so reordering it does not change this view.
     */
    public ChartDataViewSeries[] getSeries() {
        ChartDataViewSeries[] ser = new ChartDataViewSeries[series.size()];
        for (int i = 0; i < series.size(); i++) {
            ser[i] = (ChartDataViewSeries) series.elementAt(i);
        }
        return ser;
    }

    public ChartDataViewSeries getSeries(int seriesNum) {
        if (seriesNum < 0 || seriesNum >= series.size()) {
            throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key58"));
        }
        return (ChartDataViewSeries) series.elementAt(seriesNum);
    }

    /**
     * Returns the index of the first series whose name equals seriesName, or -1. A null seriesName
     * makes equals throw, and the catch turns that into -1.
     */
    public int getSeriesIndex(String seriesName) {
        try {
            for (int i = 0; i < series.size(); i++) {
                if (seriesName.equals(((ChartDataViewSeries) series.elementAt(i)).getName())) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    public int getSeriesIndex(ChartDataViewSeries series) {
        return this.series.indexOf(series);
    }

    Object getTransientData() {
        return transientData;
    }

    /**
     * Counts series whose isShowing is set; isIncluded plays no part here.
     */
    public int getVisibleDataSeries() {
        int counter = 0;
        for (int i = 0; i < series.size(); i++) {
            ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(i);
            if (ser.isShowing) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Returns the stored array itself; getXArrayCopy gives a copy.
     */
    double[] getX() {
        return xvalues;
    }

    /**
     * return a copy of the xvalues for this set. We just return null, if there
     * are no xvalues.
     */
    public double[] getXArrayCopy() {
        if (xvalues == null) {
            return null;
        }

        double[] retval = new double[xvalues.length];
        System.arraycopy(xvalues, 0, retval, 0, xvalues.length);
        return retval;
    }

    public JCAxis getXAxis() {
        return xaxis;
    }

    public MinMax getXLimits() {
        return xLimits;
    }

    public JCAxis getYAxis() {
        return yaxis;
    }

    public MinMax getYLimits() {
        return yLimits;
    }

    /**
     * True only for BAR and STACKING_BAR.
     */
    public boolean is3DChartType() {
        if (chartType == 9 || chartType == 10) {
            return true;
        }
        return false;
    }

    public boolean isChanged() {
        return getChanged();
    }

    public boolean isChanged(int c) {
        return getChanged(c);
    }

    /**
     * Hands the property string to ChartDataViewHTMLLoad, which applies it to this view.
     */
    public void loadParams(String propsString, JCChart chart) {
        ChartDataViewHTMLLoad hl = new ChartDataViewHTMLLoad(this);
        hl.load(propsString, chart);
    }

    /**
     * Converts a chart pixel to data values. The pixel is made relative to the plotting area by
     * removing the chart's and the chart area's drawing offsets, and each axis reads the
     * coordinate along its own orientation. An axis that is not set leaves its value at holeValue.
     * unmap reverses this.
     */
    public JCDataCoord map(int xP, int yP) {
        Rectangle chartRect = chart.chartArea.getDrawingArea();
        Rectangle dataView = chart.getDrawingArea();

        xP -= (chartRect.x + dataView.x);
        yP -= (chartRect.y + dataView.y);

        JCDataCoord loc = new JCDataCoord(holeValue, holeValue);

        if (xaxis != null) {
            loc.x = xaxis.isVertical ? xaxis.toData(yP) : xaxis.toData(xP);
        }

        if (yaxis != null) {
            loc.y = yaxis.isVertical ? yaxis.toData(yP) : yaxis.toData(xP);
        }

        return loc;
    }

    /**
     * Fans change bits out to the other parts: 0x80 sends 2 to both axes, or else 0x40 sends 1;
     * the low two bits go to the chart area; 0x20 sends 2 to the legend, or else 0x10 sends 1.
     * Example: 162 is 0x80 | 0x20 | 2, so the axes, chart area and legend each get 2; 33 gives the
     * legend 2 and the chart area 1.
     */
    private void markAsChanged(int what) {
        int axis_what = 0;
        if ((what & 0x80) > 0) {
            axis_what |= 2;
        } else if ((what & 0x40) > 0) {
            axis_what |= 1;
        }

        if (axis_what != 0) {
            if (xaxis != null) {
                xaxis.setChanged(true, axis_what, false);
            }
            if (yaxis != null) {
                yaxis.setChanged(true, axis_what, false);
            }
        }

        if (chart != null && chart.chartArea != null) {
            chart.chartArea.setChanged(true, what & 3, false);
        }

        int legend_what = 0;
        if ((what & 0x20) > 0) {
            legend_what |= 2;
        } else if ((what & 0x10) > 0) {
            legend_what |= 1;
        }

        if (legend_what != 0) {
            if (chart != null && chart.legend != null) {
                chart.legend.setChanged(true, legend_what, false);
            }
        }
    }

    /**
     * Writes the data string from ChartDataViewHTMLSave. writeBytes keeps only the low eight bits
     * of each char. A null string writes nothing, and an IOException is printed rather than
     * thrown.
     */
    public void outputData(OutputStream os) {
        String data = new ChartDataViewHTMLSave(this).getDataString();
        if (data != null) {
            try {
                DataOutputStream pw = new DataOutputStream(os);
                pw.writeBytes(data);
                pw.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls chart.update only when a change is pending, a parent exists and neither this view nor
     * the chart is batched. The checks run under the lock and the update outside it;
     * setChanged(false, 0) then clears the flag and all bits without propagating again.
     */
    private void propagateChange() {
        synchronized (this) {
            if (!changed) {
                return;
            }

            if (getIsBatched()) {
                return;
            }

            if (chart == null) {
                return;
            }

            if (chart.getIsBatched()) {
                return;
            }
        }

        chart.update();
        setChanged(false, 0);
    }

    /**
     * Restores the fields, then re-registers with an Observable source so model updates reach the
     * restored view. Failures are printed to standard output and swallowed.
     */
    private void readObject(ObjectInputStream oi) throws IOException {
        try {
            oi.defaultReadObject();

            if (dataSource != null) {
                if (dataSource instanceof Observable) {
                    ((Observable) dataSource).addObserver(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Deletes every hover label from the chart and leaves the list null. The list is detached
     * under the lock and the deletions run outside it.
     */
    void removeAutoLabels() {
        final JCChartLabel[][] ial;

        synchronized (this) {
            if (autoLabelList == null) {
                return;
            }

            ial = autoLabelList;
            autoLabelList = null;
        }

        for (int i = 0; i < ial.length; i++) {
            if (ial[i] == null) {
                continue;
            }
            for (int j = 0; j < ial[i].length; j++) {
                chart.deleteChartLabel(ial[i][j]);
            }
        }
    }

    /**
     * Mirror of addAutoLabels for removals. With pts set, the label at point pts is deleted from
     * series m, or from every series when m is -1, and each affected row shrinks by one. With only
     * m set, series m's labels are deleted and its row dropped; the series must already be gone
     * from series.
     */
    void removeAutoLabels(int m, int pts) {
        if (!autoLabel || autoLabelList == null) {
            return;
        }

        int mMax;
        int mMin;

        if (m == -1 || pts != -1) {
            if (pts != -1) {
                int pMax = pts;
                mMax = series.size();
                mMin = 0;
                if (m != -1) {
                    mMax = m + 1;
                    mMin = m;
                }

                for (int i = mMin; i < mMax; i++) {
                    ChartDataViewSeries ser = (ChartDataViewSeries) series.elementAt(i);

                    // Example: length 4 and pts 1 keep label 0, delete label 1 and move labels 2
                    // and 3 to 1 and 2.
                    int np = autoLabelList[i].length;
                    chart.deleteChartLabel(autoLabelList[i][pMax]);

                    JCChartLabel[] tmpLabels = autoLabelList[i];
                    autoLabelList[i] = new JCChartLabel[np - 1];

                    System.arraycopy(tmpLabels, 0, autoLabelList[i], 0, pMax);
                    System.arraycopy(tmpLabels, pMax + 1, autoLabelList[i], pMax, np - pMax - 1);
                }
            }
        } else {
            // removing series m, which has already been removed from the series vector
            final int currentIndex = m;

            // nseries is the count after removal: removing series 1 of 4 gives 3, keeps row 0 and
            // moves rows 2 and 3 to 1 and 2.
            int nseries = series.size();
            int size = autoLabelList[currentIndex].length;

            for (int i = 0; i < size; i++) {
                chart.deleteChartLabel(autoLabelList[currentIndex][i]);
            }

            JCChartLabel[][] tmpLabels = autoLabelList;
            autoLabelList = new JCChartLabel[nseries][];
            // copy the labels of the series before the removed one
            System.arraycopy(tmpLabels, 0, autoLabelList, 0, currentIndex);

            if (tmpLabels.length > currentIndex) {
                // shift the labels of the series after the removed one
                System.arraycopy(tmpLabels, currentIndex + 1, autoLabelList, currentIndex, nseries - currentIndex);
            }
        }
    }

    /**
     * Removes the series at the given index from this data view.
     **/
    public void removeSeries(int seriesNum) {
        synchronized (this) {
            if (seriesNum < 0 || seriesNum >= series.size()) {
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key57"));
            }

            // Removed before removeAutoLabels, which reads the reduced series count.
            series.removeElementAt(seriesNum);
        }

        removeAutoLabels(seriesNum, -1);
        setChanged(true, 2);
    }

    /**
     * Writes this view's properties into the tracker through ChartDataViewHTMLSave.
     */
    public void saveParams(String propsString, HTMLSaveDriver tracker) {
        new ChartDataViewHTMLSave(this).save(propsString, tracker);
    }

    /**
     * Switching on builds one label per point and needs a parent chart when any series has points;
     * switching off deletes them. Passing the current value changes nothing.
     */
    public void setAutoLabel(boolean a_bool) {
        synchronized (this) {
            if (autoLabel == a_bool) {
                return;
            }

            autoLabel = a_bool;
        }

        if (autoLabel) {
            generateAutoLabels();
        } else {
            removeAutoLabels();
        }

        setChanged(true, 2);
    }

    /**
     * Refreshes one label's text after its value changed; while labels are on, autoLabelList must
     * cover m and pts.
     */
    void setAutoLabelText(int m, int pts) {
        if (!autoLabel) {
            return;
        }

        // check to see that we have auto labels in this position
        if (autoLabelList[m][pts] != null) {
            autoLabelList[m][pts].setText(createAutoLabelText(m, pts));
        }
    }

    /**
     * Changes only the field; no change is raised.
     */
    public void setBufferPlotData(boolean p_bufferPlotData) {
        synchronized (this) {
            if (bufferPlotData != p_bufferPlotData) {
                bufferPlotData = p_bufferPlotData;
            }
        }
    }

    /**
     * Setting ORs what into the pending bits, fans them out and tries to propagate; clearing
     * replaces the bits with what and does neither. So setChanged(true, 2) and then
     * setChanged(true, 32) leave 34 pending while batching holds propagation back.
     */
    public void setChanged(boolean p_changed, int what) {
        synchronized (this) {
            if (!(changed = p_changed)) {
                changedFlag = what;
            } else {
                changedFlag |= what;
            }
        }

        if (p_changed) {
            markAsChanged(what);
            propagateChange();
        }
    }

    /**
     * With setPeer true this is setChanged(boolean, int). Otherwise the bits are recorded and
     * fanned out through markAsChanged, but propagateChange is not called, so the chart is not
     * updated here. Returns at once when the state and every bit of what are already set.
     */
    public void setChanged(boolean p_changed, int what, boolean setPeer) {
        if (changed == p_changed && (changedFlag & what) == what) {
            // no point in setting something that is already set
            return;
        }

        if (setPeer) {
            setChanged(p_changed, what);
            return;
        }
        if (!(changed = p_changed)) {
            changedFlag = what;
        } else {
            changedFlag |= what;
            markAsChanged(what);
        }
    }

    /**
     * pos may equal the current size to append; a negative or larger pos throws. The style gets
     * this view as a parent, and 33 gives the legend 2 and the chart area 1.
     */
    public void setChartStyle(int pos, JCChartStyle st) {
        synchronized (this) {

            if (pos < 0 || pos > styles.size()) {
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key60"));
            }

            st.addParent(this);

            if (pos < styles.size()) {
                styles.setElementAt(st, pos);
            } else {
                styles.insertElementAt(st, pos);
            }
        }
        setChanged(true, 33);
    }

    /**
     * Replaces every style. A null array leaves the list empty and returns without raising a
     * change.
     */
    public void setChartStyle(JCChartStyle[] st) {
        synchronized (this) {
            styles = new JCVector();

            if (st == null) {
                return;
            }

            for (int i = 0; i < st.length; i++) {
                st[i].addParent(this);
                styles.setElementAt(i, st[i]);
            }
        }

        setChanged(true, 33);
    }

    /**
     * Switches the type and adjusts the axes for it. Types outside the list throw, and 2, 3 and 4
     * throw a separate message. It undoes what the previous type set on the axes, creates the
     * format object the new type needs, then applies the new layout; afterward the chart area
     * drops this view's drawable and 34 is raised. Setting the current type returns at once.
     */
    public void setChartType(int ct) {
        synchronized (this) {
            if (chartType != ct) {
                if (xaxis != null) {
                    // This restore runs before the new type is checked, so a rejected type still
                    // resets the x annotation method.
                    xaxis.annotationMethod = xaxis.savedXAxisAnnotationMethod;
                }

                switch (ct) {
                default:
                    throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key55"));
                case 0:
                case 1:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    // undo the axis changes made for the previous chart type
                    switch (chartType) {
                    case 9:
                    case 10:
                        if (xaxis != null) {
                            xaxis.setChanged(true, 2, false);
                        }
                        break;

                    case 11:
                        // show the axes again
                        if (yaxis != null) {
                            yaxis.isShowing = true;
                            yaxis.setChanged(true, 2, false);
                        }
                        if (xaxis != null) {
                            xaxis.isShowing = true;
                            xaxis.setChanged(true, 2, false);
                        }
                        break;
                    }

                    // The type is stored only after the argument passed the switch, so a throwing
                    // call keeps the old type.
                    chartType = ct;
                    if (chartType == 11 && pieChartFormat == null) {
                        pieChartFormat = new JCPieChartFormat(this);
                    }

                    if (chartType == 8 || chartType == 12) {
                        if (areaChartFormat == null) {
                            areaChartFormat = new JCAreaChartFormat(this);
                        }
                    }

                    if (chartType == 9 || chartType == 10) {
                        if (barChartFormat == null) {
                            barChartFormat = new JCBarChartFormat(this);
                        }
                    }

                    if (chartType == 5) {
                        if (hiloChartFormat == null) {
                            hiloChartFormat = new JCHiloChartFormat(this);
                        }
                    }

                    if (chartType == 6) {
                        if (HLOCChartFormat == null) {
                            HLOCChartFormat = new JCHLOCChartFormat(this);
                        }
                    }

                    if (chartType == 7) {
                        if (CandleChartFormat == null) {
                            CandleChartFormat = new JCCandleChartFormat(this);
                        }
                    }

                    // Placement and origin placement are changed only while they are still at
                    // their defaults.
                    switch (chartType) {
                    case 11:
                        if (yaxis != null) {
                            yaxis.isShowing = false;
                            yaxis.setChanged(true, 2, false);
                        }
                        if (xaxis != null) {
                            xaxis.isShowing = false;
                            xaxis.setChanged(true, 2, false);
                        }
                        break;

                    case 9:
                    case 10:
                        if (yaxis != null && xaxis != null) {
                            // The current method is saved so the restore at the top of this method
                            // can bring it back on the next type change.
                            xaxis.savedXAxisAnnotationMethod = xaxis.annotationMethod;
                            xaxis.placementAxis = yaxis;

                            // only change the annotation method if every x
                            // axis still uses method 0
                            boolean put_value_on_xAxis = true;
                            if (chart != null) {
                                for (int i = 0; i < chart.chartArea.xaxes.size(); i++) {
                                    if (chart.chartArea.getXAxis(i).annotationMethod != 0) {
                                        put_value_on_xAxis = false;
                                        break;
                                    }
                                }
                            }
                            if (put_value_on_xAxis) {
                                xaxis.annotationMethod = 3;
                            }

                            if (xaxis.getPlacementIsDefault()) {
                                xaxis.placement.value = 5;
                            }
                            xaxis.setChanged(true, 2, false);

                            boolean modified = false;
                            if (yaxis.getPlacementIsDefault()) {
                                yaxis.placement.value = 1;
                                modified = true;
                            }
                            if (yaxis.getOriginPlacementIsDefault()) {
                                yaxis.originPlacement.value = 3;
                                modified = true;
                            }
                            if (modified == true) {

                                yaxis.setChanged(true, 2, false);
                            }
                        }
                        break;
                    case 8:
                    case 12:
                        if (yaxis != null && xaxis != null) {
                            // Reset axis placement
                            boolean modified = false;
                            if (yaxis.getPlacementIsDefault()) {
                                yaxis.placement.value = 1;
                                modified = true;
                            }
                            if (yaxis.getOriginPlacementIsDefault()) {
                                yaxis.originPlacement.value = 3;
                                modified = true;
                            }
                            if (modified == true) {

                                yaxis.setChanged(true, 2, false);
                            }

                            if (xaxis.getPlacementIsDefault()) {
                                xaxis.placement.value = 5;
                            }
                            xaxis.placementAxis = yaxis;
                            xaxis.setChanged(true, 2, false);
                        }
                        break;
                    // Other types move default placements back to 0 and raise an axis change only
                    // when a value actually moved.
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                        if (yaxis != null && xaxis != null) {
                            boolean modified = false;

                            if (yaxis.getOriginPlacementIsDefault() && yaxis.originPlacement.value != 0) {
                                yaxis.originPlacement.value = 0;
                                modified = true;
                            }
                            if (yaxis.getPlacementIsDefault() && yaxis.placement.value != 0) {
                                yaxis.placement.value = 0;
                                modified = true;
                            }
                            if (modified == true) {
                                yaxis.setChanged(true, 2, false);
                            }

                            if (xaxis.getPlacementIsDefault() && xaxis.placement.value != 0) {
                                xaxis.placement.value = 0;
                                xaxis.setChanged(true, 2, false);
                            }
                        }
                        break;
                    }

                    break;
                case 2:
                case 3:
                case 4:
                    throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key21"));
                }

            } else {
                return;
            }
        }

        // Done outside the lock; the chart area drops the drawable it holds for this view.
        if (chart != null) {
            chart.chartArea.removeDrawable(this);
        }
        setChanged(true, 34);
    }

    public void setColorHandler(JCDrawableColorHandler handler) {
        if (colorHandler == handler) {
            return;
        }
        colorHandler = handler;
        setChanged(true, 33);
    }

    /**
     * Attaches a new source and reads its labels, names and observer registration.
     */
    public void setDataSource(Chartable chartable) {
        setDataSource(chartable, true);
    }

    /**
     * Connects the view to chartable. A null source clears the interpretation, series, labels and
     * x values and raises 162 at once. Otherwise the view is batched while
     * DataInterpretation.getData builds the data; when newDS is true, point labels, series names
     * and labels and the view name come from the source and the view observes it. Labels are
     * rebuilt and 162 is recorded.
     */
    void setDataSource(Chartable chartable, boolean newDS) {
        boolean outer_batched;

        synchronized (this) {
            // The old source stops notifying this view only when a different source replaces it.
            if (dataSource != chartable && dataSource instanceof Observable) {
                ((Observable) dataSource).deleteObserver(this);
            }
            dataSource = chartable;

            if (dataSource == null) {
                dataInterpretation = null;
                series = new JCVector();
                removeAutoLabels();
                setX(null);
                setChanged(true, 162);
                return;
            }

            // The caller's batch state is saved here and put back at the end.
            outer_batched = getIsBatched();
            setIsBatched(true);

            dataInterpretation = DataInterpretation.getData(this, chartable);
            datatype = chartable.getDataInterpretation();

            final String[] vl;
            if (newDS) {
                vl = chartable.getPointLabels();
                if (vl != null) {
                    pointLabels = new JCVector();

                    for (int i = 0; i < vl.length; i++) {
                        pointLabels.addElement(vl[i]);
                    }
                }

                for (int i = 0; i < series.size(); i++) {
                    final ChartDataViewSeries sr = (ChartDataViewSeries) series.elementAt(i);
                    sr.setName(chartable.getSeriesName(i));
                    sr.setLabel(chartable.getSeriesLabel(i));
                }

                setName(chartable.getName());

                if (chartable instanceof Observable) {
                    ((Observable) chartable).addObserver(this);
                }
                // A source that is neither editable, observable nor a ChartData is not kept; its
                // data already went into dataInterpretation.
                if (!((dataSource instanceof EditableChartable) || (dataSource instanceof Observable) || (dataSource instanceof ChartData))) {
                    dataSource = null;
                }
            }
        }

        generateAutoLabels();
        // Records the change without propagating; restoring an unbatched state below triggers the
        // update.
        setChanged(true, 162, false);

        setIsBatched(outer_batched);
    }

    public void setDrawFrontPlane(boolean draw_front) {
        synchronized (this) {
            drawFrontPlane = draw_front;
        }

        setChanged(true, 1);
    }

    /**
     * order must lie between 0 and one less than the parent's number of views; without a parent
     * only negatives are rejected. 17 gives 1 to both the legend and the chart area.
     */
    public void setDrawingOrder(int order) {
        synchronized (this) {
            if (order < 0 || (chart != null && order >= chart.data.size())) {
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key30"));
            }

            drawingOrder = order;
        }

        setChanged(true, 17);
    }

    /**
     * Turns the fast append path in update on or off for PLOT, SCATTER_PLOT and AREA; no change is
     * raised.
     */
    public void setFastUpdate(boolean fast) {
        synchronized (this) {
            if (fastUpdate != fast) {
                fastUpdate = fast;
            }
        }
    }

    /**
     * 130 gives 2 to both axes and the chart area.
     */
    public void setHoleValue(double hv) {
        synchronized (this) {
            holeValue = hv;
        }
        setChanged(true, 130);
    }

    /**
     * Turning batching off propagates any change held back while it was on; turning it on only
     * sets the flag.
     */
    public void setIsBatched(boolean batch) {
        synchronized (this) {
            if (isBatched == batch) {
                return;
            }
            isBatched = batch;
        }
        if (!batch) {
            propagateChange();
        }
    }

    /**
     * Inverted means the x axis is vertical and the y axis horizontal. HILO, HILO_OPEN_CLOSE and
     * CANDLE add 0x20, making 162, so their legend is marked too.
     */
    public void setIsInverted(boolean inv) {
        int what;
        synchronized (this) {
            if (isInverted == inv) {
                return;
            }

            isInverted = inv;

            if (xaxis != null) {
                xaxis.isVertical = inv;
            }
            if (yaxis != null) {
                yaxis.isVertical = !inv;
            }

            what = 130;
            // these chart types also redraw their legend
            if (chartType == 5 || chartType == 6 || chartType == 7) {
                what |= 0x20;
            }
        }

        setChanged(true, what);
    }

    /**
     * Hiding also drops the view from the legend and showing restores it, each raising its own
     * change.
     */
    public void setIsShowing(boolean showing) {
        if (isShowing == showing) {
            return;
        }
        setIsShowingInLegend(showing);
        isShowing = showing;

        setChanged(true, 2);
    }

    public void setIsShowingInLegend(boolean showInLegend) {
        synchronized (this) {
            if (showInLegend == isShowingInLegend) {
                return;
            }
            isShowingInLegend = showInLegend;
        }
        setChanged(true, 32);
    }

    /**
     * A null newname keeps the current name but parses it again into realName, using the chart
     * when there is one.
     */
    public void setName(String newname) {
        synchronized (this) {
            // The same name returns at once, unless it was never parsed (a new view's name).
            if (name != null && name.equals(newname) && realName != null) {
                return;
            }

            if (newname != null) {
                name = newname;
            }

            if (name == null) {
                realName = null;
            } else if (chart != null) {
                realName = JCString.parse(chart, name);
            } else {
                realName = JCString.parse(null, name);
            }
        }

        setChanged(true, 33);
    }

    public void setOutlineColor(Color c) {
        synchronized (this) {
            if (outlineColor == c) {
                return;
            }

            outlineColor = c;
        }

        setChanged(true, 2);
    }

    /**
     * Keeps the current axes while they belong to the new chart; otherwise takes the chart area's
     * first x and y axes. The change is only recorded.
     */
    public void setParent(JCChart p_chart) {
        chart = p_chart;

        if (chart != null && chart.chartArea != null) {
            // only change the axis if the existing axis no longer exists.
            if (xaxis == null || !chart.chartArea.xaxes.contains(xaxis)) {
                xaxis = chart.chartArea.getXAxis(0);
            }
            if (yaxis == null || !chart.chartArea.yaxes.contains(yaxis)) {
                yaxis = chart.chartArea.getYAxis(0);
            }
        }

        setChanged(true, 2, false);
    }

    /**
     * No change is raised.
     */
    public void setPickFocus(int n) {
        synchronized (this) {
            pickFocus = n;
        }
    }

    /**
     * Only existing positions can be replaced; an out-of-range x throws.
     */
    public void setPointLabel(int x, String pl) {
        synchronized (this) {
            if (x >= 0 && x < pointLabels.size()) {
                pointLabels.setElementAt(x, pl);
            } else {
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key65"));
            }
        }

        setChanged(true, 130);
    }

    /**
     * Replaces all point labels at once.
     */
    public void setPointLabels(String[] pl) {
        synchronized (this) {
            pointLabels = new JCVector(pl);
        }

        setChanged(true, 130);
    }

    /**
     * Replaces one series and refreshes the text of its existing labels, up to the shorter of its
     * maxIndex and its label row.
     */
    public void setSeries(int seriesNum, ChartDataViewSeries s) {
        synchronized (this) {
            if (seriesNum < 0 || seriesNum >= series.size()) {
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key58"));
            }

            series.setElementAt(seriesNum, s);

            for (int pt = 0; pt <= s.maxIndex() && (autoLabelList == null || pt < autoLabelList[seriesNum].length); pt++) {
                setAutoLabelText(seriesNum, pt);
            }
        }

        setChanged(true, 162);
    }

    /**
     * Replaces every series: old labels are deleted first and new ones generated, then with a
     * parent each series gets its style slot filled, plus the pie other-style for PIE.
     */
    public void setSeries(ChartDataViewSeries s[]) {
        removeAutoLabels();

        synchronized (this) {
            series = new JCVector(s);
        }

        generateAutoLabels();

        // must set the number of styles for each series
        if (chart != null) {
            if (chartType == 11) {
                getPieChartFormat().getOtherStyle();
            }

            for (int i = 0; i < series.size(); i++) {
                getChartStyle(i);
            }
        }

        setChanged(true, 162);
    }

    /**
     * Also marks the legend changed with 2 when the chart has one.
     */
    void setTransientData(Object data) {
        transientData = data;
        if (chart != null && chart.legend != null) {
            chart.legend.setChanged(true, 2, false);
        }
    }

    void setX(double[] x) {
        xvalues = x;
    }

    public void setXAxis(JCAxis axis) {
        synchronized (this) {
            xaxis = axis;
        }

        setChanged(true, 130);
    }

    public void setYAxis(JCAxis axis) {
        synchronized (this) {
            yaxis = axis;
        }

        setChanged(true, 130);
    }

    /**
     * Converts a vector to doubles: numbers keep their value, strings are parsed with
     * Double.valueOf and a bad string throws NumberFormatException, and null or other objects
     * become holeValue. Example: "3", 4 and null give 3.0, 4.0 and holeValue. A null or empty
     * vector gives null.
     */
    double[] toDoubleArray(Vector v) {
        if (v == null || v.size() <= 0) {
            return null;
        }

        double[] dp = new double[v.size()];
        for (int i = 0; i < dp.length; i++) {
            Object o = v.elementAt(i);
            if (o == null) {
                dp[i] = holeValue;
                continue;
            }

            if (o instanceof Number) {
                dp[i] = ((Number) o).doubleValue();
                continue;
            } else if (o instanceof String) {
                dp[i] = Double.valueOf((String) o).doubleValue();
                continue;
            } else {
                dp[i] = holeValue;
            }
        }

        return dp;
    }

    public String toString() {
        String n = getName();
        return n == null ? JCChartBundle.string("jclass.chart.Key142") : n;
    }

    /**
     * Converts data values to a chart pixel: it starts at the combined drawing offsets and adds
     * each axis' pixel position along its orientation, reversing map.
     */
    public Point unmap(double x, double y) {
        Rectangle ca = chart.chartArea.getDrawingArea(); // Relative to JCChart
        Rectangle chart_dim = chart.getDrawingArea(); // Relative to (0, 0)
        Point size = new Point(ca.x + chart_dim.x, ca.y + chart_dim.y);

        if (xaxis != null) {
            if (xaxis.isVertical) {
                size.y += xaxis.toPixel(x);
            } else {
                size.x += xaxis.toPixel(x);
            }
        }

        if (yaxis != null) {
            if (yaxis.isVertical) {
                size.y += yaxis.toPixel(y);
            } else {
                size.x += yaxis.toPixel(y);
            }
        }

        return size;
    }

    /**
     * Entry for callers without an Observable; forwards with a null one.
     */
    public void update(Object arg) {
        update(null, arg);
    }

    /**
     * Applies one ChartDataModelUpdate from the source. Most messages forward row and column to
     * the matching dataInterpretation method and end by raising 34. Messages that reset or reload
     * return early, and message 12 may skip the full update by drawing only the new points.
     * Non-update arguments are ignored.
     */
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        } // no message sent

        if (!(arg instanceof ChartDataModelUpdate)) {
            return;
        } // not a data model update

        // The interpretation object gets updated with the values in the
        // ChartDataModel to be added to this dataset.
        final ChartDataModelUpdate dat = (ChartDataModelUpdate) arg;

        switch (dat.message) {
        case 0:
            dataInterpretation.changeValue(dat.row, dat.column);
            break;
        case 1:
            dataInterpretation.addValue(dat.row, dat.column);
            break;
        case 2:
            dataInterpretation.removeValue(dat.row, dat.column);
            break;

        case 3:
            dataInterpretation.changeRow(dat.row, dat.column);
            break;
        case 4:
            dataInterpretation.addRow(dat.row, dat.column);
            break;
        case 5:
            dataInterpretation.removeRow(dat.row, dat.column);
            break;

        case 6:
            dataInterpretation.changeColumn(dat.row, dat.column);
            break;
        case 7:
            dataInterpretation.addColumn(dat.row, dat.column);
            break;
        case 8:
            dataInterpretation.removeColumn(dat.row, dat.column);
            break;

        case 9:
            dataInterpretation.changePointLabel(dat.row, dat.column);
            break;
        case 10:
            dataInterpretation.changeSeriesName(dat.row, dat.column);
            break;
        case 11:
            dataInterpretation.changeSeriesLabel(dat.row, dat.column);
            break;

        case 12: {

            // row is the number of appended points and column the first new index, as the recalc
            // range below shows: column 10 and row 3 recalc points 10 to 12.
            dataInterpretation.appendColumns(0, dat.column, dat.row);

            // fast updates are only done for plot, scatter and area types
            int t = getChartType();

            // The fast path also needs a displayable chart and new points that stay inside the
            // auto-ranged axes.
            if (fastUpdate && chart.isDisplayable()) {
                if ((t == 0 || t == 1 || t == 8) && checkNewPoints(dat.row)) {
                    // draw only the new points and skip the full update
                    // below if that succeeds
                    boolean repaint = false;
                    ChartDraw draw = chart.chartArea.getDrawable(this);
                    if (draw != null) {
                        // Set the region lock
                        synchronized (chart.chartArea.getRegionLock()) {
                            Graphics g = null;
                            Graphics clip_g = null;
                            try {
                                // Calc deltas only for fast updates
                                draw.recalc(dat.column, dat.column + dat.row - 1);

                                g = chart.chartArea.getGraphics();
                                Rectangle cArea = chart.getDrawingArea();
                                g.translate(cArea.x, cArea.y);
                                Rectangle pArea = chart.chartArea.getDrawingArea();
                                g.translate(pArea.x, pArea.y);

                                clip_g = chart.chartArea.clipForDrawing(g);
                                chart.repaint();
                                repaint = true;
                            } catch (Exception e) {
                            }
                            // Any failure above leaves repaint false, so the method falls through
                            // to the full update.
                            if (g != null) {
                                g.dispose();
                            }
                            if (clip_g != null) {
                                clip_g.dispose();
                            }
                        }
                        // Listeners receive paintChart only after a successful fast redraw.
                        if (repaint) {
                            for (Enumeration elem = chart.listeners.elements(); elem.hasMoreElements();) {
                                ((JCChartListener) elem.nextElement()).paintChart(chart);
                            }
                        }
                    }
                    if (repaint) {
                        return;
                    }
                }
            }

            break;
        }
        case 13: {
            // Here row carries the new chart type.
            setChartType(dat.row);
            break;
        }
        case 14:
        case 21: {
            // Records the change without propagating, then batches the reset; restoring an
            // unbatched state afterward triggers a single update.
            setChanged(true, 34, false);

            boolean outer_batched = getIsBatched();
            setIsBatched(true);

            dataInterpretation.reset(dat.row, dat.column);

            setIsBatched(outer_batched);
            return;
        }

        case 15:
            // Reloads from the same source with newDS false, so labels and names are not read
            // again and observer registration stays as is.
            setDataSource(dataSource, false);
            return;

        case 16:
            setChanged(true, 34, false);
            // Reloads all data from the current source; the change is only recorded.
            dataInterpretation.loadData(dataSource);
            return;

        case 17:
            dataInterpretation.changePointLabels();
            break;
        case 18:
            dataInterpretation.changeSeriesNames();
            break;
        case 19:
            dataInterpretation.changeSeriesLabels();
            break;
        case 20:
            dataInterpretation.changeName();
            break;
        case 22:
            // Detaches the source, which clears the series and labels.
            setDataSource(null);
            break;
        }

        // 34 gives 2 to the legend and the chart area, then propagates unless batched.
        setChanged(true, 34);
    }

    /**
     * Serializes the view as changed with bit 2 pending, so a deserialized view starts with an
     * update due, then puts back the live values.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean curChanged = changed;
        changed = true;

        int curChangeFlag = changedFlag;
        changedFlag = 2;

        out.defaultWriteObject();

        changed = curChanged;
        changedFlag = curChangeFlag;
    }

}
