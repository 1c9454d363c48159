package jclass.chart;

import java.io.Serializable;

/**
 * A one-stop-shopping class for all JCBarChart format specific
 * attributes.
 * <P>
 * This class controls whether the chart's bar cluster is arranged in a 
 * 100% format or a N format. In the N format the bars will be placed 
 * side by side in the order as given in the chart data 
 * array.  You can adjust the cluster width with the clusterWidth 
 * property to determine the space that the group of bars will occupy on the 
 * chart.
 * <p>
 * In 100% format, the values at each x point are added then divided by the 
 * total at that point and finally multiplied by 100. Series are placed on 
 * the bar starting from the bottom of the cluster. 
 * <p>
 * You can adjust the amount of separation between multiple bar groups 
 * with the <B>clusterOverlap</B> property. 
 */
public class JCBarChartFormat implements Serializable, HTMLHandler {

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Static Variables/Constants
    
    /**
     * The maximum cluster width allowed.
     */
    public static final int BAR_CLUSTER_WIDTH_MAX = 100;

    /**
     * The minimum bar cluster overlap.
     */
    public static final int BAR_CLUSTER_OVERLAP_MIN = -100;

    /**
     * The maximum bar cluster overlap.
     */
    public static final int BAR_CLUSTER_OVERLAP_MAX = 100;

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Instance Variables
    
    Changeable parent = null;

    /**
     * The cluster width is kept within 0 to BAR_CLUSTER_WIDTH_MAX and the overlap within the two
     * overlap limits by the setters.
     */
    int clusterWidth = 80;
    int clusterOverlap = 0;
    boolean is100Percent = false;

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Constructors

    /**
     * Creates a default bar format class
     */
    public JCBarChartFormat() {
	super();
    }

    /**
     * Create the bar format with the given parent, used to tell owner when 
     * things have changed
     * @param parent Object to tell about changes
     */
    public JCBarChartFormat(Changeable parent) {
	this();
	this.parent = parent;
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Get Methods

    /**
     *  Find whether this is a 100% bar chart
     *  @return True if bars are to be 100%
     *  @see JCBarChartFormat#set100Percent
     */
    public boolean get100Percent() {
	return is100Percent;
    }

    /**
     * Gets the cluster overlap in percent
     * @return The current cluster overlap in percent
     * @see JCBarChartFormat#setClusterOverlap
     */
    public int getClusterOverlap() {
	return clusterOverlap;
    }

    /**
     * Gets the current cluster width
     * @return The cluster width as a percent
     * @see JCBarChartFormat#setClusterWidth
     */
    public int getClusterWidth() {
	return clusterWidth;
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Other Methods

    /**
    * Loads bar chart format attributes from the param
    * file.
    * @param alias   the name for the overall chart
    * @param chart     the JCChart we're inflating a dataview for
    */
    public void loadParams(String alias, JCChart chart) {
	// Each setter validates its value, so an out-of-range value in the param file throws
	// IllegalArgumentException while loading.
	set100Percent(JCChart.getConverter().toBoolean(chart.getParam(alias + ".100Percent"), 
	    get100Percent()));
	setClusterWidth(JCChart.getConverter().toInt(chart.getParam(alias + ".clusterWidth"), 
	    getClusterWidth()));
	setClusterOverlap(JCChart.getConverter().toInt(chart.getParam(alias + ".clusterOverlap"), 
	    getClusterOverlap()));
    }				 

    /**
     * Saves all the current attributes of the bar chart format
     * to a param file.
     * @param alias The name for the bar chart format
     * @param handler The logging object
     */
    public void saveParams(String alias, HTMLSaveDriver handler) {
	// A fresh instance supplies the default values, letting the handler compare each attribute
	// against its default.
	JCBarChartFormat dft = new JCBarChartFormat();

	handler.writeParam(alias + ".100Percent", dft.is100Percent, is100Percent);
	handler.writeParam(alias + ".clusterWidth", dft.clusterWidth, clusterWidth);
	handler.writeParam(alias + ".clusterOverlap", dft.clusterOverlap, clusterOverlap);
    }

    /**
     * If true, a 100 percent bar chart is set up. In the 100% format, 
     * the values at each x point are added then divided by the total at 
     * that point and finally multiplied by 100. Series are placed on the bar 
     * starting from the bottom of the cluster.  In the N format, the bars will 
     * be placed side by side in the order as given in the chart data array.  
     * You can adjust the cluster width with the clusterWidth property to 
     * determine the space that the group of bars will occupy on the chart.
     * @param is100Percent Flag indicating whether to draw 100 percent bar
     * @see JCBarChartFormat#get100Percent
     */
    public void set100Percent(boolean is100Percent) {
	synchronized(this) {
	    // Setting the same value returns before notifying the parent, so repeated loads cause no
	    // redundant change events.
	    if(this.is100Percent == is100Percent) {
		return;
	    }
	    this.is100Percent = is100Percent;
	}
	// The parent is told outside the lock; with no parent the change is only stored.
	if(parent != null) {
	    parent.setChanged(true, 2);
	}
    }								

    /**
     * Sets the cluster overlap in percent. You can adjust the amount of 
     * separation between multiple bar groups with the cluster overlap 
     * property. The value is a negative or positive percentage between 
     * BAR_CLUSTER_OVERLAP_MIN and BAR_CLUSTER_OVERLAP_MAX.
     * 
     * @param overlap   The new cluster overlap, in percent
     * @see JCBarChartFormat#getClusterOverlap
     */
    public void setClusterOverlap(int overlap) {
	// Range is checked before locking so an invalid value never changes state; -100 and 100 are
	// themselves accepted.
	if (overlap < BAR_CLUSTER_OVERLAP_MIN || 
	    overlap > BAR_CLUSTER_OVERLAP_MAX) {
	    throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key16"));
	}
	synchronized(this) {
	    if(overlap == clusterOverlap) {
		return;
	    }
	    clusterOverlap = overlap;
	}
	if(parent != null) {
	    parent.setChanged(true, 2);
	}
    }

    /**
     * Set the cluster width in percent. When drawing N format bars, you can 
     * determine the space that the group of bars will occupy on the chart 
     * with the cluster width property. The value must be between 0 and 
     * BAR_CLUSTER_WIDTH_MAX.
     *
     * @param width The new cluster width, in percent
     * @see JCBarChartFormat#getClusterWidth
     */
    public void setClusterWidth(int width) {
	// Both 0 and BAR_CLUSTER_WIDTH_MAX are accepted; anything outside throws before the field is
	// touched.
	if ((width < 0) || (width > BAR_CLUSTER_WIDTH_MAX)) {
	    throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key17"));
	}
	synchronized(this) {
	    if(width == clusterWidth) {
		return;
	    }
	    clusterWidth = width;
	}
	if(parent != null) {
	    parent.setChanged(true, 2);
	}
    }							    
}
