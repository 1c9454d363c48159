package jclass.chart;

import java.awt.Point;
import java.io.Serializable;

import jclass.util.JCString;
import jclass.util.JCUtilConverter;

/**
 * Pie options. Changes are reported to the parent only when one was given.
 */
public class JCPieChartFormat implements HTMLHandler, Serializable {
    /**
     * Text for "other" category.
     */
    private String otherLabel = null;

    /**
     * Kept in step with otherLabel only by setOtherLabel. The default made in getOtherLabel is not
     * parsed, so this stays null until a label is set.
     */
    private JCString realOtherLabel = null;

    /**
     * Style for "other" category.
     */
    private JCChartStyle otherStyle = null;

    /**
     * Threshold method. Threshold method constants are defined in this class.
     */
    int thresholdMethod = 0;

    /**
     * Threshold value.
     */
    double thresholdValue = 0;

    /**
     * Slice ordering. Use slice sort order constants in this class to define how slices are ordered in the chart.
     */
    int sortOrder = 0;

    /**
     * Minimum slices.
     */
    int minSlices = 1;

    /**
     * List of exploded slices.
     */
    Point[] explodeList;

    /**
     * Default explode offset.
     */
    int explodeOffset = 10;

    /**
     * When this is null, setters only store their values.
     */
    Changeable parent = null;

    /**
     * Slices whose value fall below the indicated threshold.
     */
    public static final int SLICE_CUTOFF = 0;

    /**
     * Slices whose percentages in relation to the
     * total values fall below the indicated threshold.
     */
    public static final int PIE_PERCENTILE = 1;

    public static final int DATA_ORDER = 0;

    public static final int ASCENDING_ORDER = 1;

    public static final int DESCENDING_ORDER = 2;

    public static final String[] thresholdMethod_strings = {
            "Slice_Cutoff", "Percentile" };

    public static final int[] thresholdMethod_values = { SLICE_CUTOFF,
            PIE_PERCENTILE };

    public static final String[] sortOrder_strings = {
            "Data_Order", "Ascending", "Descending" };

    public static final int[] sortOrder_values = { DATA_ORDER, ASCENDING_ORDER,
            DESCENDING_ORDER };

    /**
     * Constant indicating the "other" category.
     */
    public static final int OTHER_SLICE = -10;

    public JCPieChartFormat() {
    }

    public JCPieChartFormat(Changeable parent) {
        this.parent = parent;
    }

    public Point[] getExplodeList() {
        return explodeList;
    }

    /**
     * Get default explode offset.
     * 
     * @return Default explode offset.
     */
    public int getExplodeOffset() {
        return this.explodeOffset;
    }

    /**
     * Get minimum slices.
     * 
     * @return Minimum slices.
     */
    public int getMinSlices() {
        return minSlices;
    }

    /**
     * Get pie text for slices grouped into the "Other" category. If this is not set, the default is 'Other'.
     * 
     * @return Pie text for slices grouped into the "Other" category.
     */
    public String getOtherLabel() {
        if (otherLabel == null) {
            // Once created here, otherLabel is no longer null, so a later saveParams passes this
            // text rather than null.
            otherLabel = new String("Other");
        }
        return otherLabel;
    }

    public JCChartStyle getOtherStyle() {
        if (otherStyle == null) {
            // A ChartDataView parent gets a chart-aware default style. Any other parent, or none,
            // gets a plain JCChartStyle.
            if (parent != null && (parent instanceof ChartDataView)) {
                otherStyle = JCChartStyle.makeDefault(
                        ((ChartDataView) parent).chart, parent, true);
            } else {
                otherStyle = new JCChartStyle();
            }
        }
        return otherStyle;
    }

    /**
     * Get the JCString-parsed version of the other label.
     */
    JCString getRealOtherLabel() {
        return this.realOtherLabel;
    }

    /**
     * Get slice ordering.
     * The result of this method is one of JCPieChartFormat's sort order constants.
     * 
     * @return Slice ordering.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Get thresholding method.
     * The result of this method is one of JCPieChartFormat's threshold method constants.
     * 
     * @return Thresholding method.
     */
    public int getThresholdMethod() {
        return thresholdMethod;
    }

    /**
     * Get threshold.
     * The threshold lies between 0 and 100. Default threshold is 0.
     * 
     * @return Threshold.
     */
    public double getThresholdValue() {
        return thresholdValue;
    }

    /**
     * Each value falls back to the current one when its parameter is absent. Setters still
     * validate, so a threshold outside 0..100 or an unknown enum throws IllegalArgumentException.
     */
    public void loadParams(String stylename, JCChart chart) {
        setMinSlices(JCChart.getConverter().toInt(
                chart.getParam(stylename + ".minSlices"), getMinSlices()));

        setExplodeOffset(JCChart.getConverter().toInt(
                chart.getParam(stylename + ".explodeOffset"),
                getExplodeOffset()));

        setThresholdMethod(JCChart.getConverter().toEnum(
                chart.getParam(stylename + ".thresholdMethod"),
                "thresholdMethod",
                thresholdMethod_strings,
                thresholdMethod_values,
                getThresholdMethod()));

        setThresholdValue(JCChart.getConverter().toDouble(
                chart.getParam(stylename + ".thresholdValue"),
                getThresholdValue()));

        setSortOrder(JCChart.getConverter().toEnum(
                chart.getParam(stylename + ".sortOrder"),
                "sortOrder", sortOrder_strings, sortOrder_values,
                getSortOrder()));

        // The label is set only when present, so an absent parameter never clears it.
        if (chart.getParam(stylename + ".other.label") != null) {
            setOtherLabel(chart.getParam(stylename + ".other.label"));
        }

        // This may create the other style as a side effect.
        getOtherStyle().loadParams(stylename + ".other", chart);
    }

    /**
     * Save properties.
     * 
     * @param style Parameter name prefix.
     * @param driver HTMLSaveDriver.
     */
    public void saveParams(String style, HTMLSaveDriver driver) {
        // Values are compared against those of a fresh parentless instance.
        JCPieChartFormat def = new JCPieChartFormat();

        driver.writeParam(style + ".minSlices", def.minSlices, minSlices);

        driver.writeParam(style + ".explodeOffset", def.explodeOffset,
                explodeOffset);

        driver.writeParam(style + ".thresholdMethod", JCUtilConverter
                .fromEnum(def.thresholdMethod, thresholdMethod_strings,
                        thresholdMethod_values), JCUtilConverter.fromEnum(
                thresholdMethod, thresholdMethod_strings, thresholdMethod_values));

        driver.writeParam(style + ".thresholdValue", def.thresholdValue,
                thresholdValue);

        driver.writeParam(style + ".sortOrder", JCUtilConverter.fromEnum(
                def.sortOrder, sortOrder_strings, sortOrder_values),
                JCUtilConverter.fromEnum(sortOrder, sortOrder_strings,
                        sortOrder_values));

        driver.writeParam(style + ".other.label", otherLabel);

        getOtherStyle().saveParams(style + ".other", driver);
    }

    /**
     * Set explode list.
     * 
     * @param explodeList Explode list.
     * 
     * @see #setExplodeOffset
     */
    public void setExplodeList(Point[] explodeList) {
        // The array itself is stored, so later edits to its elements are not reported. No equality
        // check is made, so every call reports a change.
        synchronized (this) {
            this.explodeList = explodeList;
        }
        if (parent != null) {
            parent.setChanged(true, 2);
        }
    }

    /**
     * Set default explode offset.
     * 
     * @param explodeOffset Explode offset.
     * 
     * @see #setExplodeList
     */
    public void setExplodeOffset(int explodeOffset) {
        // Reports a change even when the offset is unchanged.
        synchronized (this) {
            this.explodeOffset = explodeOffset;
        }
        if (parent != null) {
            parent.setChanged(true, 2);
        }
    }

    /**
     * Set minimum slices.
     * 
     * @param minSlices Minimum slices.
     */
    public void setMinSlices(int minSlices) {
        synchronized (this) {
            if (this.minSlices == minSlices) {
                return;
            }
            this.minSlices = minSlices;
        }
        if (parent != null) {
            parent.setChanged(true, 34);
        }
    }

    /**
     * Set pie text for slices grouped into the "Other" category. The JCString markup operators are documented in JCString.
     * 
     * @param otherLabel Pie text for slices grouped into the "Other" category.
     */
    public void setOtherLabel(String otherLabel) {
        synchronized (this) {
            // Only equal non-null text returns early. Setting null when the label is already null
            // still re-parses and reports a change.
            if (this.otherLabel != null && this.otherLabel.equals(otherLabel)) {
                return;
            }

            this.otherLabel = otherLabel;

            if (this.otherLabel == null) {
                realOtherLabel = null;
            } else if (parent != null && (parent instanceof ChartDataView)) {
                // A ChartDataView parent's chart is used for parsing. Otherwise parsing runs
                // without a chart.
                realOtherLabel = JCString.parse(((ChartDataView) parent).chart, this.otherLabel);
            } else {
                realOtherLabel = JCString.parse(null, this.otherLabel);
            }
        }
        if (parent != null) {
            parent.setChanged(true, 33);
        }
    }

    public void setOtherStyle(JCChartStyle otherStyle) {
        synchronized (this) {
            // A null style is ignored and the current one is kept.
            if (otherStyle == null) {
                return;
            }
            this.otherStyle = otherStyle;
        }

        if (parent != null) {
            parent.setChanged(true, 17);
        }
    }

    /**
     * Set slice ordering.
     * Sort order can be slices displayed in data order, sorted in ascending order, or sorted in descending order.
     * 
     * @param sortOrder Slice ordering.
     * @exception IllegalArgumentException Argument is not a legal sort order.
     */
    public void setSortOrder(int sortOrder) {
        synchronized (this) {
            // An unchanged value returns before validation.
            if (sortOrder == this.sortOrder) {
                return;
            }
            switch (sortOrder) {
            case DATA_ORDER:
            case ASCENDING_ORDER:
            case DESCENDING_ORDER:
                this.sortOrder = sortOrder;
                break;
            default:
                throw new IllegalArgumentException(JCChartBundle
                        .string("jclass.chart.Key78"));
            }
        }
        if (parent != null) {
            parent.setChanged(true, 2);
        }
    }

    /**
     * Set thresholding method.
     * The threshold method argument can be any of the threshold methods defined in JCPieChartFormat, eg. JCPieChartFormat.SLICE_CUTOFF or JCPieChartFormat.PIE_PERCENTILE.
     * 
     * @param thresholdMethod Thresholding method.
     * @exception IllegalArgumentException Argument is not a legal threshold method.
     * 
     * @see #setThresholdValue
     */
    public void setThresholdMethod(int thresholdMethod) {
        synchronized (this) {
            if (thresholdMethod == this.thresholdMethod) {
                return;
            }

            switch (thresholdMethod) {
            case SLICE_CUTOFF:
            case PIE_PERCENTILE:
                this.thresholdMethod = thresholdMethod;
                break;
            default:
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key79"));
            }
        }
        if (parent != null) {
            parent.setChanged(true, 34);
        }
    }

    /**
     * Set threshold.
     * Default threshold is 0.
     * 
     * @param thresholdValue Threshold.
     * @exception IllegalArgumentException Threshold is less than 0 or greater than 100.
     * 
     * @see #setThresholdMethod
     */
    public void setThresholdValue(double thresholdValue) {
        synchronized (this) {
            // An unchanged value returns before the range check. The 0..100 bound applies under
            // both threshold methods, and both ends are allowed.
            if (thresholdValue == this.thresholdValue) {
                return;
            }
            if (thresholdValue < 0 || thresholdValue > 100) {
                throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key134"));
            }
            this.thresholdValue = thresholdValue;
        }
        if (parent != null) {
            parent.setChanged(true, 34);
        }
    }

}
