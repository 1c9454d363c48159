/*
 * Presents a chart as a flat set of bean-style get and set properties, each forwarding to the
 * inherited chart area, header, footer, legend, the first X and Y axes, or the first two data
 * views. Numeric axis values travel as text: getters format them with String.valueOf, and setters
 * parse them with Double.valueOf, write the axis field directly, then mark the axis changed. Time
 * units are translated between the small SECONDS..YEARS codes and millisecond lengths in both
 * directions. Data-source properties build a URL source when the string contains "http" and a file
 * source otherwise. setDataSources keeps the set of named views in step with the list it is given.
 */
package jclass.chart;

/**
 * The compass constants combine a vertical bit (NORTH 16, SOUTH 32) with a horizontal bit (EAST 1,
 * WEST 2), so NORTHEAST is 16 + 1 = 17 and SOUTHWEST is 32 + 2 = 34.
 */
public class JCChartComponent extends JCChart
{
    /**
     * @exclude
     */
    public static final int ROTATE_NONE = 0;
    /**
     * @exclude
     */
    public static final int ROTATE_90 = 1;
    /**
     * @exclude
     */
    public static final int ROTATE_270 = 3;

    /**
     * @exclude
     */
    public static final int AUTOMATIC = 0;
    /**
     * @exclude
     */
    public static final int ORIGIN = 5;
    /**
     * @exclude
     */
    public static final int MIN = 1;
    /**
     * @exclude
     */
    public static final int MAX = 2;
    /**
     * @exclude
     */
    public static final int VALUE_ANCHORED = 4;


    /**
     * @exclude
     */
    public static final int VALUE = 0;
    /**
     * @exclude
     */
    public static final int VALUE_LABELS = 1;
    /**
     * @exclude
     */
    public static final int TIME_LABELS = 2;
    /**
     * @exclude
     */
    public static final int POINT_LABELS = 3;

    /**
     * @exclude
     */
    public static final int SECONDS = 0;
    /**
     * @exclude
     */
    public static final int MINUTES = 1;
    /**
     * @exclude
     */
    public static final int HOURS = 2;
    /**
     * @exclude
     */
    public static final int DAYS = 3;
    /**
     * @exclude
     */
    public static final int WEEKS = 4;
    /**
     * @exclude
     */
    public static final int MONTHS = 5;
    /**
     * @exclude
     */
    public static final int YEARS = 6;

    /**
     * Lists the time unit codes 0 to 6 in the same order as SECONDS through YEARS, so each entry
     * equals its own index.
     */
    static final int[] timeUnit_intvalues = {
    0, 1, 2, 3, 
    4, 5, 6};

    /**
     * @exclude
     */
    public static final int NORTHEAST = 17;
    /**
     * @exclude
     */
    public static final int NORTH = 16;
    /**
     * @exclude
     */
    public static final int NORTHWEST = 18;
    /**
     * @exclude
     */
    public static final int EAST = 1;
    /**
     * @exclude
     */
    public static final int WEST = 2;
    /**
     * @exclude
     */
    public static final int SOUTHEAST = 33;
    /**
     * @exclude
     */
    public static final int SOUTH = 32;
    /**
     * @exclude
     */
    public static final int SOUTHWEST = 34;

    /**
     * @exclude
     */
    public static final int HORIZONTAL = 0;
    /**
     * @exclude
     */
    public static final int VERTICAL = 1;

    /**
     * Holds the list last passed to setDataSources and stays null until the first call. The next
     * call compares against it to find views that must be dropped.
     */
    String[] dataSources;
    /**
     * Holds the source string last passed to setDataView1, even when loading that source failed,
     * so the getter reports what was requested.
     */
    String dataView1;
    /**
     * Holds the source string last passed to setDataView2, with the same rule as dataView1.
     */
    String dataView2;


    public JCChartComponent()
    {
        super();
        // Adds data view 1 right after base construction. The DataView2 getters and setters still
        // check getDataView(1) for null before using it.
        addDataView(1);
    }

    public boolean getAxisBoundingBox()
    {
        return getChartArea().getAxisBoundingBox();
    }

    public String[] getDataSources()
    {
        return dataSources;
    }
    public String getDataView1()
    {
        // Replaces a null with an empty string and stores it, so later calls return that same
        // object and never null.
        if (dataView1 == null)
            dataView1 = new String("");
        return dataView1;
    }
    public int getDataView1ChartType()
    {
        // Reads view 0 without a null check, unlike the DataView2 accessors.
        return getDataView(0).getChartType();
    }
    public String getDataView2()
    {
        if (dataView2 == null)
            dataView2 = new String("");
        return dataView2;
    }
    public int getDataView2ChartType()
    {
        // If view 1 is absent, this getter creates and installs an empty view, so reading the
        // property can change the chart's list of views.
        if (getDataView(1) == null)
            setDataView(1, new ChartDataView());
        return getDataView(1).getChartType();
    }
    public boolean getDataViewIsInverted()
    {
        // Reports only view 0. setDataViewIsInverted writes both views, so the two normally agree.
        return getDataView(0).getIsInverted();
    }

    public int getDepth()
    {
        return getChartArea().getDepth();
    }

    public int getElevation()
    {
        return getChartArea().getElevation();
    }

    public boolean getFastAction()
    {
        return getChartArea().getFastAction();
    }
    public boolean getFooterIsShowing()
    {
        return getFooter().getIsShowing();
    }
    public String getFooterText()
    {
        String str = getFooter().getText();
        // A null footer text comes back as a new empty string each time. Unlike getDataView1,
        // nothing is stored.
        if (str == null)
            str = new String("");
        return str;
    }

    public boolean getHeaderIsShowing()
    {
        return getHeader().getIsShowing();
    }
    public String getHeaderText()
    {
        // Same null-to-empty rule as the footer text.
        String str = (getHeader()).getText();
        if (str == null)
            str = new String("");
        return str;
    }
    
    public int getLegendAnchor()
    {
        return getLegend().getAnchor();
    }
    public boolean getLegendIsShowing()
    {
        return getLegend().getIsShowing();
    }
    public int getLegendOrientation()
    {
        return getLegend().getOrientation();
    }

    public int getRotation()
    {
        return getChartArea().getRotation();
    }

    public int getX1AxisAnnotationMethod()
    {
        return getChartArea().getXAxis()[0].getAnnotationMethod();
    }
    public int getX1AxisAnnotationRotation()
    {
        return getChartArea().getXAxis()[0].getAnnotationRotation();
    }
    public boolean getX1AxisGridIsShowing()
    {
        return getChartArea().getXAxis()[0].getGridIsShowing();
    }
    public String getX1AxisGridSpacing()
    {
        // Formats the axis value with String.valueOf. setX1AxisGridSpacing parses the text back
        // with Double.valueOf, so the pair round-trips through text.
        return String.valueOf
            (getChartArea().getXAxis()[0].getGridSpacing());
    }
    public boolean getX1AxisGridSpacingIsDefault()
    {
        return getChartArea().getXAxis()[0].getGridSpacingIsDefault();
    }
    public boolean getX1AxisIsLogarithmic()
    {
        return getChartArea().getXAxis()[0].getIsLogarithmic();
    }
    public boolean getX1AxisIsReversed()
    {
        return getChartArea().getXAxis()[0].getIsReversed();
    }
    public boolean getX1AxisIsShowing()
    {
        return getChartArea().getXAxis()[0].getIsShowing();
    }
    public String getX1AxisMax()
    {
        return String.valueOf
            (getChartArea().getXAxis()[0].getMax());
    }
    public boolean getX1AxisMaxIsDefault()
    {
        return getChartArea().getXAxis()[0].getMaxIsDefault();
    }
    public String getX1AxisMin()
    {
        return String.valueOf
            (getChartArea().getXAxis()[0].getMin());
    }
    public boolean getX1AxisMinIsDefault()
    {
        return getChartArea().getXAxis()[0].getMinIsDefault();
    }
    public String getX1AxisNumSpacing()
    {
        return String.valueOf
            (getChartArea().getXAxis()[0].getNumSpacing());
    }
    public boolean getX1AxisNumSpacingIsDefault()
    {
        return getChartArea().getXAxis()[0].getNumSpacingIsDefault();
    }
    public String getX1AxisOrigin()
    {
        return String.valueOf
            (getChartArea().getXAxis()[0].getOrigin());
    }
    public boolean getX1AxisOriginIsDefault()
    {
        return getChartArea().getXAxis()[0].getOriginIsDefault();
    }
    public int getX1AxisOriginPlacement()
    {
        return getChartArea().getXAxis()[0].getOriginPlacement();
    }
    public int getX1AxisPlacement()
    {
        return getChartArea().getXAxis()[0].getPlacement();
    }
    public int getX1AxisPrecision()
    {
        return getChartArea().getXAxis()[0].getPrecision();
    }
    public boolean getX1AxisPrecisionIsDefault()
    {
        return getChartArea().getXAxis()[0].getPrecisionIsDefault();
    }
    public String getX1AxisTickSpacing()
    {
        return String.valueOf
            (getChartArea().getXAxis()[0].getTickSpacing());
    }
    public boolean getX1AxisTickSpacingIsDefault()
    {
        return getChartArea().getXAxis()[0].getTickSpacingIsDefault();
    }

    public String getX1AxisTimeFormat()
    {
        return getChartArea().getXAxis()[0].getTimeFormat();
    }
    public boolean getX1AxisTimeFormatIsDefault()
    {
        return
            getChartArea().getXAxis()[0].getTimeFormatIsDefault();
    }

    public int getX1AxisTimeUnit()
    {
        // Maps a millisecond length to a unit code by testing upper bounds from smallest to
        // largest, so any length between two standard units rounds up to the coarser one. For
        // example, 90000 ms is above 60000 and at most 3600000, so it gives HOURS. Zero or
        // negative lengths give SECONDS, and anything above 2678400000 (31 days) gives YEARS. Each
        // exact length written by setX1AxisTimeUnit lands on its own bound: 86400000 gives DAYS.
        long intvalue = getChartArea().getXAxis()[0].getTimeUnit();
        if (intvalue <= 1000L)
            return SECONDS;
        else if (intvalue <= 60000L)
            return MINUTES;
        else if (intvalue <= 3600000L)
            return HOURS;
        else if (intvalue <= 86400000L)
            return DAYS;
        else if (intvalue <= 604800000L)
            return WEEKS;
        else if (intvalue <= 2678400000L)
            return MONTHS;
        else
            return YEARS;
    }
    public boolean getX1AxisTitleIsShowing()
    {
        return getChartArea().getXAxis()[0].
            getTitle().getIsShowing();
    }
    public int getX1AxisTitlePlacement()
    {
        return getChartArea().getXAxis()[0].
            getTitle().getPlacement();
    }
    public boolean getX1AxisTitlePlacementIsDefault()
    {
        return getChartArea().getXAxis()[0].
            getTitle().getPlacementIsDefault();
    }
    public String getX1AxisTitleText()
    {
        // A null title text is returned as an empty string, so callers can always treat the result
        // as text.
        String str = getChartArea().getXAxis()[0].
            getTitle().getText();
        if (str == null)
            str = new String("");
        return str;
    }

    public int getY1AxisAnnotationMethod()
    {
        return getChartArea().getYAxis()[0].getAnnotationMethod();
    }
    public int getY1AxisAnnotationRotation()
    {
        return getChartArea().getYAxis()[0].getAnnotationRotation();
    }
    public boolean getY1AxisGridIsShowing()
    {
        return getChartArea().getYAxis()[0].getGridIsShowing();
    }
    public String getY1AxisGridSpacing()
    {
        // Formats the Y axis value as text, matching the Double.valueOf parse in
        // setY1AxisGridSpacing.
        return String.valueOf
            (getChartArea().getYAxis()[0].getGridSpacing());
    }
    public boolean getY1AxisGridSpacingIsDefault()
    {
        return getChartArea().getYAxis()[0].getGridSpacingIsDefault();
    }
    public boolean getY1AxisIsLogarithmic()
    {
        return getChartArea().getYAxis()[0].getIsLogarithmic();
    }
    public boolean getY1AxisIsReversed()
    {
        return getChartArea().getYAxis()[0].getIsReversed();
    }
    public boolean getY1AxisIsShowing()
    {
        return getChartArea().getYAxis()[0].getIsShowing();
    }
    public String getY1AxisMax()
    {
        return String.valueOf
            (getChartArea().getYAxis()[0].getMax());
    }
    public boolean getY1AxisMaxIsDefault()
    {
        return getChartArea().getYAxis()[0].getMaxIsDefault();
    }
    public String getY1AxisMin()
    {
        return String.valueOf
            (getChartArea().getYAxis()[0].getMin());
    }
    public boolean getY1AxisMinIsDefault()
    {
        return getChartArea().getYAxis()[0].getMinIsDefault();
    }
    public String getY1AxisNumSpacing()
    {
        return String.valueOf
            (getChartArea().getYAxis()[0].getNumSpacing());
    }
    public boolean getY1AxisNumSpacingIsDefault()
    {
        return getChartArea().getYAxis()[0].getNumSpacingIsDefault();
    }
    public String getY1AxisOrigin()
    {
        return String.valueOf
            (getChartArea().getYAxis()[0].getOrigin());
    }
    public boolean getY1AxisOriginIsDefault()
    {
        return getChartArea().getYAxis()[0].getOriginIsDefault();
    }
    public int getY1AxisOriginPlacement()
    {
        return getChartArea().getYAxis()[0].getOriginPlacement();
    }
    public int getY1AxisPlacement()
    {
        return getChartArea().getYAxis()[0].getPlacement();
    }
    public int getY1AxisPrecision()
    {
        return getChartArea().getYAxis()[0].getPrecision();
    }
    public boolean getY1AxisPrecisionIsDefault()
    {
        return getChartArea().getYAxis()[0].getPrecisionIsDefault();
    }
    public String getY1AxisTickSpacing()
    {
        return String.valueOf
            (getChartArea().getYAxis()[0].getTickSpacing());
    }
    public boolean getY1AxisTickSpacingIsDefault()
    {
        return getChartArea().getYAxis()[0].getTickSpacingIsDefault();
    }

    public String getY1AxisTimeFormat()
    {
        return getChartArea().getYAxis()[0].getTimeFormat();
    }
    public boolean getY1AxisTimeFormatIsDefault()
    {
        return getChartArea().getYAxis()[0].getTimeFormatIsDefault();
    }

    public int getY1AxisTimeUnit()
    {
        // Uses the same upper-bound mapping as getX1AxisTimeUnit. For example, 604800000 ms (7
        // days) is above 86400000 and at most 604800000, so it gives WEEKS.
        long intvalue = getChartArea().getYAxis()[0].getTimeUnit();
        if (intvalue <= 1000L)
            return SECONDS;
        else if (intvalue <= 60000L)
            return MINUTES;
        else if (intvalue <= 3600000L)
            return HOURS;
        else if (intvalue <= 86400000L)
            return DAYS;
        else if (intvalue <= 604800000L)
            return WEEKS;
        else if (intvalue <= 2678400000L)
            return MONTHS;
        else
            return YEARS;
    }
    public boolean getY1AxisTitleIsShowing()
    {
        return getChartArea().getYAxis()[0].
            getTitle().getIsShowing();
    }
    public int getY1AxisTitlePlacement()
    {
        return getChartArea().getYAxis()[0].
            getTitle().getPlacement();
    }
    public boolean getY1AxisTitlePlacementIsDefault()
    {
        return getChartArea().getYAxis()[0].
            getTitle().getPlacementIsDefault();
    }
    public String getY1AxisTitleText()
    {
        // A null Y axis title text is returned as an empty string.
        String str = getChartArea().getYAxis()[0].
            getTitle().getText();
        if (str == null)
            str = new String("");
        return str;
    }



    public void setAxisBoundingBox(boolean v)
    {
        getChartArea().setAxisBoundingBox(v);
    }

    public void setDataSources(String[] str)
    {
        // Prints a message from the bundle when the update starts. The key is used as it stands.
        System.out.println(JCChartBundle.string("jclass.chart.Key22"));
        // The first pass adds a view for every listed source that has no view yet. A null array
        // fails here with NullPointerException before anything changes.
        for (int i = 0; i < str.length; i++) {
            // An existing view found under this name is kept untouched, so re-listing a source
            // does not reload it.
            ChartDataView chartdataview = findDataView(str[i]);

            if (chartdataview == null) {
                boolean ok = true;
                chartdataview = new ChartDataView();

                // Any string that contains "http" anywhere is loaded as a URL source. Every other
                // string is loaded as a file path.
                if (str[i].indexOf("http") != -1) {
                    try {
                        System.out.println(JCChartBundle.string("jclass.chart.Key103"));
                        chartdataview.setDataSource(new URLDataSource(str[i]));
                    }
                    catch (Exception e) {
                        // A failed URL load is dropped silently, and no view is added for that
                        // entry.
                        ok = false;
                    }
                } else {
                    try {
                        System.out.println(JCChartBundle.string("jclass.chart.Key102"));
                        chartdataview.setDataSource(new FileDataSource(str[i]));
                    }
                    catch (Exception e) {
                        // A failed file load prints its stack trace to standard output, and no
                        // view is added for that entry.
                        e.printStackTrace(System.out);
                        ok = false;
                    }
                }
    
                if (ok) {
                    // The view is named after its source string, and that name is what
                    // findDataView later uses to find it again.
                    chartdataview.setName(str[i]);
                    // Using data.size() as the index appends the new view after all existing ones.
                    setDataView(data.size(), chartdataview);
                }
            }
        }

        // On the first call there is no earlier list to compare against, so the list is only
        // recorded. The method returns before setChanged, so the first call raises no change flag.
        if (dataSources == null) {
            dataSources = str;
            return;
        }

        // any extra data views should be removed
        for (int i = 0; i < dataSources.length; i++) {
            // Exceptions are swallowed per entry, so one failed removal does not stop the
            // remaining entries from being checked.
            try {
                ChartDataView chartdataview = findDataView(dataSources[i]);

                if (chartdataview != null) {
                    boolean removeView = true;
                    // The inner scan stops at the first match, since one match is enough to keep
                    // the view.
                    for (int j = 0; j < str.length && removeView == true; j++) {
                        if (dataSources[i].equals(str[j]))
                            removeView = false;
                    }

                    if (removeView) {
                        // The view is taken out of the chart area's drawables and out of the data
                        // vector before reorderDataViews runs, so the reordering sees only the
                        // views that remain.
                        chartArea.removeDrawable(chartdataview);
                        data.removeElement(chartdataview);
                        reorderDataViews();
                    }
                }

            }
            catch (Exception e) { }            
        }

        // assign new data sources
        dataSources = str;
        // Flags the chart as changed with code 2 after the list has been replaced. This only
        // happens on calls after the first.
        setChanged(true, 2);
    }

    public void setDataView1(String v)
    {
        // Makes sure view 0 exists, so a non-empty source is loaded into the existing view and
        // keeps its other settings, such as chart type.
        if (getDataView(0) == null)
            setDataView(0, new ChartDataView());
        // Both null and "" count as no source and take the reset branch below.
        if (v != null && !v.equals("")) {
            if (v.indexOf("http") != -1) {
                try {
                    getDataView(0).setDataSource(new URLDataSource(v));
                }
                catch (Exception e) {
                    // On a load failure the view stays in place with no data source instead of
                    // keeping the old one.
                    getDataView(0).setDataSource(null);
                }
            } else {
                try {
                    getDataView(0).setDataSource(new FileDataSource(v));
                }
                catch (Exception e) {
                    getDataView(0).setDataSource(null);
                }
            }
        } else {
            // An empty or null source replaces view 0 with a fresh view, discarding its earlier
            // settings as well as its data.
            setDataView(0, new ChartDataView());
        }

        // Records the requested string whether or not loading succeeded.
        dataView1 = v;
    }
    public void setDataView1ChartType(int v)
    {
        getDataView(0).setChartType(v);
    }
    public void setDataView2(String v)
    {
        // View 1 may be absent, so an empty one is installed first to give the source something to
        // attach to.
        if (getDataView(1) == null)
            setDataView(1, new ChartDataView());
        if (v != null && !v.equals("")) {
            if (v.indexOf("http") != -1) {
                try {
                    getDataView(1).setDataSource(new URLDataSource(v));
                }
                catch (Exception e) {
                    getDataView(1).setDataSource(null);
                }
            } else {
                try {
                    getDataView(1).setDataSource(new FileDataSource(v));
                }
                catch (Exception e) {
                    // A failed file load leaves view 1 in place with a null data source.
                    getDataView(1).setDataSource(null);
                }
            }
        } else {
            // Unlike setDataView1, the reset removes view 1 before installing the fresh one.
            removeDataView(1);
            setDataView(1, new ChartDataView());
        }

        dataView2 = v;
    }
    public void setDataView2ChartType(int v)
    {
        // Creates view 1 when it is missing, so the chart type can be set before any source is
        // assigned.
        if (getDataView(1) == null)
            setDataView(1, new ChartDataView());
        getDataView(1).setChartType(v);
    }
    public void setDataViewIsInverted(boolean v)
    {
        // View 0 is assumed to exist, while view 1 is updated only when present, so the two views
        // share one inversion setting.
        getDataView(0).setIsInverted(v);

        if (getDataView(1) != null)
            getDataView(1).setIsInverted(v);
    }

    public void setDepth(int v)
    {
        getChartArea().setDepth(v);
    }

    public void setElevation(int v)
    {
        getChartArea().setElevation(v);
    }

    public void setFastAction(boolean v)
    {
        getChartArea().setFastAction(v);
    }
    public void setFooterIsShowing(boolean v)
    {
        getFooter().setIsShowing(v);
    }
    public void setFooterText(String v)
    {
        getFooter().setText(v);
    }

    public void setHeaderIsShowing(boolean v)
    {
        getHeader().setIsShowing(v);
    }
    public void setHeaderText(String v)
    {
        getHeader().setText(v);
    }

    public void setLegendAnchor(int v)
    {
        getLegend().setAnchor(v);
    }
    public void setLegendIsShowing(boolean v)
    {
        getLegend().setIsShowing(v);
    }
    public void setLegendOrientation(int v)
    {
        getLegend().setOrientation(v);
    }

    public void setRotation(int v)
    {
        getChartArea().setRotation(v);
    }

    public void setX1AxisAnnotationMethod(int v)
    {
        getChartArea().getXAxis()[0].setAnnotationMethod(v);
    }
    public void setX1AxisAnnotationRotation(int v)
    {
        getChartArea().getXAxis()[0].setAnnotationRotation(v);
    }
    public void setX1AxisGridIsShowing(boolean v)
    {
        getChartArea().getXAxis()[0].setGridIsShowing(v);
    }
    public void setX1AxisGridSpacing(String v)
    {
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for null, before the axis is touched.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getXAxis()[0];
        // Writes the field directly instead of calling a setter, so setChanged is needed next to
        // mark the axis for recalculation with code 1.
        axis.gridSpacing.value = dv;
        axis.setChanged(true, 1);
    }
    public void setX1AxisGridSpacingIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setGridSpacingIsDefault(v);
    }
    public void setX1AxisIsLogarithmic(boolean v)
    {
        getChartArea().getXAxis()[0].setIsLogarithmic(v);
    }
    public void setX1AxisIsReversed(boolean v)
    {
        getChartArea().getXAxis()[0].setIsReversed(v);
    }
    public void setX1AxisIsShowing(boolean v)
    {
        getChartArea().getXAxis()[0].setIsShowing(v);
    }
    public void setX1AxisMax(String v)
    {
        // Parses the text first, so bad input leaves the current maximum unchanged.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getXAxis()[0];
        axis.max.value = dv;
        axis.setChanged(true, 1);
    }
    public void setX1AxisMaxIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setMaxIsDefault(v);
    }
    public void setX1AxisMin(String v)
    {
        // Parses the text first, so bad input leaves the current minimum unchanged.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getXAxis()[0];
        axis.min.value = dv;
        axis.setChanged(true, 1);
    }
    public void setX1AxisMinIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setMinIsDefault(v);
    }
    public void setX1AxisNumSpacing(String v)
    {
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getXAxis()[0];
        axis.numSpacing.value = dv;
        axis.setChanged(true, 1);
    }
    public void setX1AxisNumSpacingIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setNumSpacingIsDefault(v);
    }

    public void setX1AxisOrigin(String v)
    {
        // Uses the same direct write plus setChanged pattern as the other numeric X axis setters.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getXAxis()[0];
        axis.origin.value = dv;
        axis.setChanged(true, 1);
    }

    public void setX1AxisOriginIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setOriginIsDefault(v);
    }
    public void setX1AxisOriginPlacement(int v)
    {
        getChartArea().getXAxis()[0].setOriginPlacement(v);
    }
    public void setX1AxisPlacement(int v)
    {
        getChartArea().getXAxis()[0].setPlacement(v);
    }
    public void setX1AxisPrecision(int v)
    {
        // Precision arrives as an int, so no parsing is needed, but it still uses the direct write
        // plus setChanged pattern.
        JCAxis axis = getChartArea().getXAxis()[0];
        axis.precision.value = v;
        axis.setChanged(true, 1);
    }
    public void setX1AxisPrecisionIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setPrecisionIsDefault(v);
    }
    public void setX1AxisTickSpacing(String v)
    {
        // Parses the text first, so bad input leaves the tick spacing unchanged.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getXAxis()[0];
        axis.tickSpacing.value = dv;
        axis.setChanged(true, 1);
    }
    public void setX1AxisTickSpacingIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setTickSpacingIsDefault(v);
    }

    public void setX1AxisTimeFormat(String v)
    {
        getChartArea().getXAxis()[0].setTimeFormat(v);
    }
    public void setX1AxisTimeFormatIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].setTimeFormatIsDefault(v);
    }

    public void setX1AxisTimeUnit(int v)
    {
        // The starting value is always overwritten, because the default branch covers every
        // unlisted code.
        long longvalue = 0;
        switch (v)
        {
            // Each code maps to its exact length in milliseconds: 1000 per second, and DAYS is 24
            // × 3600000 = 86400000.
            case SECONDS:
                longvalue = 1000L;
                break;
            case MINUTES:
                longvalue = 60000L;
                break;
            case HOURS:
                longvalue = 3600000L;
                break;
            case DAYS:
                longvalue = 86400000L;
                break;
            case WEEKS:
                longvalue = 604800000L;
                break;
            case MONTHS:
                // MONTHS is 31 days: 31 × 86400000 = 2678400000.
                longvalue = 2678400000L;
                break;
            case YEARS:
            // An unknown code falls through to YEARS, which is 365 days: 365 × 86400000 =
            // 31536000000. Reading it back gives YEARS because it exceeds the MONTHS bound.
            default:
                longvalue = 31536000000L;
                break;
        }
        getChartArea().getXAxis()[0].setTimeUnit(longvalue);
    }
    public void setX1AxisTitleIsShowing(boolean v)
    {
        getChartArea().getXAxis()[0].getTitle().setIsShowing(v);
    }
    public void setX1AxisTitlePlacement(int v)
    {
        getChartArea().getXAxis()[0].getTitle().setPlacement(v);
    }
    public void setX1AxisTitlePlacementIsDefault(boolean v)
    {
        getChartArea().getXAxis()[0].getTitle().setPlacementIsDefault(v);
    }
    public void setX1AxisTitleText(String v)
    {
        getChartArea().getXAxis()[0].getTitle().setText(v);
    }

    public void setY1AxisAnnotationMethod(int v)
    {
        getChartArea().getYAxis()[0].setAnnotationMethod(v);
    }
    public void setY1AxisAnnotationRotation(int v)
    {
        getChartArea().getYAxis()[0].setAnnotationRotation(v);
    }
    public void setY1AxisGridIsShowing(boolean v)
    {
        getChartArea().getYAxis()[0].setGridIsShowing(v);
    }
    public void setY1AxisGridSpacing(String v)
    {
        // Parses before touching the Y axis, so bad text leaves the grid spacing unchanged.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getYAxis()[0];
        // Direct field write, followed by setChanged(true, 1) so the Y axis is recalculated.
        axis.gridSpacing.value = dv;
        axis.setChanged(true, 1);
    }
    public void setY1AxisGridSpacingIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setGridSpacingIsDefault(v);
    }
    public void setY1AxisIsLogarithmic(boolean v)
    {
        getChartArea().getYAxis()[0].setIsLogarithmic(v);
    }
    public void setY1AxisIsReversed(boolean v)
    {
        getChartArea().getYAxis()[0].setIsReversed(v);
    }
    public void setY1AxisIsShowing(boolean v)
    {
        getChartArea().getYAxis()[0].setIsShowing(v);
    }
    public void setY1AxisMax(String v)
    {
        // Same parse, write and mark-changed order as setX1AxisMax, applied to the first Y axis.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getYAxis()[0];
        axis.max.value = dv;
        axis.setChanged(true, 1);
    }
    public void setY1AxisMaxIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setMaxIsDefault(v);
    }
    public void setY1AxisMin(String v)
    {
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getYAxis()[0];
        axis.min.value = dv;
        axis.setChanged(true, 1);
    }
    public void setY1AxisMinIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setMinIsDefault(v);
    }
    public void setY1AxisNumSpacing(String v)
    {
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getYAxis()[0];
        axis.numSpacing.value = dv;
        axis.setChanged(true, 1);
    }
    public void setY1AxisNumSpacingIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setNumSpacingIsDefault(v);
    }
    public void setY1AxisOrigin(String v)
    {
        // Sets the Y origin value directly. Whether the origin is shown at this value still
        // depends on the separate OriginIsDefault and OriginPlacement properties.
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getYAxis()[0];
        axis.origin.value = dv;
        axis.setChanged(true, 1);
    }
    public void setY1AxisOriginIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setOriginIsDefault(v);
    }
    public void setY1AxisOriginPlacement(int v)
    {
        getChartArea().getYAxis()[0].setOriginPlacement(v);
    }
    public void setY1AxisPlacement(int v)
    {
        getChartArea().getYAxis()[0].setPlacement(v);
    }
    public void setY1AxisPrecision(int v)
    {
        // Integer precision is written directly and then flagged with setChanged.
        JCAxis axis = getChartArea().getYAxis()[0];
        axis.precision.value = v;
        axis.setChanged(true, 1);
    }
    public void setY1AxisPrecisionIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setPrecisionIsDefault(v);
    }
    public void setY1AxisTickSpacing(String v)
    {
        double dv = Double.valueOf(v);
        JCAxis axis = getChartArea().getYAxis()[0];
        axis.tickSpacing.value = dv;
        axis.setChanged(true, 1);
    }
    public void setY1AxisTickSpacingIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setTickSpacingIsDefault(v);
    }

    public void setY1AxisTimeFormat(String v)
    {
        getChartArea().getYAxis()[0].setTimeFormat(v);
    }
    public void setY1AxisTimeFormatIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].setTimeFormatIsDefault(v);
    }

    public void setY1AxisTimeUnit(int v)
    {
        long longvalue = 0;
        // Uses the same code-to-millisecond table as setX1AxisTimeUnit. For example, HOURS becomes
        // 3600000, which getY1AxisTimeUnit maps back to HOURS.
        switch (v)
        {
            case SECONDS:
                longvalue = 1000L;
                break;
            case MINUTES:
                longvalue = 60000L;
                break;
            case HOURS:
                longvalue = 3600000L;
                break;
            case DAYS:
                longvalue = 86400000L;
                break;
            case WEEKS:
                longvalue = 604800000L;
                break;
            case MONTHS:
                longvalue = 2678400000L;
                break;
            case YEARS:
            default:
                // Any code outside 0 to 6 is stored as one year, 31536000000 ms.
                longvalue = 31536000000L;
                break;
        }
        getChartArea().getYAxis()[0].setTimeUnit(longvalue);
    }
    public void setY1AxisTitleIsShowing(boolean v)
    {
        getChartArea().getYAxis()[0].getTitle().setIsShowing(v);
    }
    public void setY1AxisTitlePlacement(int v)
    {
        getChartArea().getYAxis()[0].getTitle().setPlacement(v);
    }
    public void setY1AxisTitlePlacementIsDefault(boolean v)
    {
        getChartArea().getYAxis()[0].getTitle().setPlacementIsDefault(v);
    }
    public void setY1AxisTitleText(String v)
    {
        // Passes the text straight to the title. A null set here comes back as "" from
        // getY1AxisTitleText.
        getChartArea().getYAxis()[0].getTitle().setText(v);
    }

}
