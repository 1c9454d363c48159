package jclass.chart;

import java.io.Serializable;

/**
 * A one-stop-shopping class for all JCCandleChart format specific
 * attributes. 
 * <P>
 * This class controls the way candles are drawn. The styles are stored 
 * in the parent dataview, one group of series per candle series.
 * @see jclass.chart.JCCandleChart
 */
public class JCCandleChartFormat implements Serializable, HTMLHandler {

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Static Variables/Constants

    static final int RISING_CANDLE_INDEX = 1;
    /**
     * Styles for one candle series are stored consecutively in the dataview: hi-lo at offset 0,
     * then rising, falling and outline at these offsets.
     */
    static final int FALLING_CANDLE_INDEX = 2;
    static final int CANDLE_OUTLINE_INDEX = 3;
    
    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Instance Variables
    
    ChartDataView parent = null;

    boolean isComplex = false;

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Constructors

    /**
     * Creates a default candle chart format class
     */
    public JCCandleChartFormat() {
	super();
    }

    /**
     * Creates a new candle chart format with the given parent, used to tell 
     * parent when things have changed.
     * @param parent Object to tell about changes
     */
    public JCCandleChartFormat(ChartDataView parent) {
	this();
	this.parent = parent;
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Get Methods

    /**
     * Returns the style used to draw candles' outline for the given 
     * series group in the current dataview.
     * @param series The series group in the current dataview to retrieve the 
     * style for
     * @return The style used for the outline of candles for the given 
     * dataview
     */
    public JCChartStyle getCandleOutlineStyle(int series) {
	JCChartStyle ans = null;
	if(parent != null) {
	    // With 4 series per data, series group 2 has its outline style at 2 * 4 + 3 = 11.
	    ans = parent.getChartStyle(series * parent.getNumSeriesPerData() + CANDLE_OUTLINE_INDEX);
	}
	return ans;
    }							    
    /**
     * Returns the style used to draw falling candles for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to retrieve the 
     * style for
     * @return The style used for drawing candles that are falling for 
     * current dataview
     */
    public JCChartStyle getFallingCandleStyle(int series) {
	JCChartStyle ans = null;
	if(parent != null) {
	    int index = series * parent.getNumSeriesPerData() + FALLING_CANDLE_INDEX;
	    ans = parent.getChartStyle(index);
	}
	return ans;
    }

    /**
     * Returns the style used to draw the hi-lo line for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to retrieve the 
     * style for
     * @return The style used for drawing the line that extends from the 
     * hi to the lo value in candle charts for current dataview
     */
    public JCChartStyle getHiloStyle(int series) {
	JCChartStyle ans = null;
	if(parent != null) {
	    ans = parent.getChartStyle(series * parent.getNumSeriesPerData());
	}
	return ans;
    }

    /**
     * Returns whether the candle chart is drawn in the complex format
     * @return True if the complex format is used
     */
    public boolean getIsComplex() {
	return isComplex;
    }

    /**
     * Returns the style used to draw rising candles for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to retrieve the 
     * style for
     * @return The style used for drawing candles that are rising for 
     * current dataview
     */
    public JCChartStyle getRisingCandleStyle(int series) {
	JCChartStyle ans = null;
	if(parent != null) {
	    ans = parent.getChartStyle(series * parent.getNumSeriesPerData() + RISING_CANDLE_INDEX);
	}
	return ans;
    }

    //||||||||||||||||||||||||||||||||||||||||||||||||||//
    //  Other Methods

    /**
    * Loads candle chart format attributes from the param
    * file.
    * @param alias   the name for the overall chart
    * @param chart     the JCChart we're inflating a dataview for
    */
    public void loadParams(String alias, JCChart chart) {
	// Assumes a non-null parent with a non-zero series-per-data count; each loop step covers one
	// series group, so i / steps is the group number and parameter names count groups from 1.
	int steps = parent.getNumSeriesPerData();
	for (int i = 0; i < parent.getNumSeries(); i += steps) {
	    JCChartStyle tmp = getCandleOutlineStyle((i / steps));
	    tmp.loadParams(alias + ".series" + ((i / steps) + 1) + ".outline", chart);
	    tmp = getRisingCandleStyle((i / steps));
	    tmp.loadParams(alias + ".series" + ((i / steps) + 1) + ".rising", chart);
	    tmp = getFallingCandleStyle((i / steps));
	    tmp.loadParams(alias + ".series" + ((i / steps) + 1) + ".falling", chart);
	    tmp = getHiloStyle((i / steps));
	    tmp.loadParams(alias + ".series" + ((i / steps) + 1) + ".hilo", chart);
	}
	setIsComplex(JCChart.getConverter().toBoolean(chart.getParam(alias + ".isComplex"), 
	    getIsComplex()));
    }				 

    /**
     * Save the attributes of the candle chart format used to draw 
     * this particular chart.
     * @param alias The name for the candle chart format
     * @param handler The logging object
     */
    public void saveParams(String alias, HTMLSaveDriver handler) {
	JCCandleChartFormat dft = new JCCandleChartFormat();
	// Only isComplex is written; the per-series styles loaded by loadParams are not saved here.
	int steps = parent.getNumSeriesPerData();

	handler.writeParam(alias + ".isComplex", dft.isComplex, isComplex);
    }

    /**
     * Sets the style used to draw the candles' outline for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to set the 
     * style for
     * @param fillStyle The style to be used for the outline of candles
     */
    public void setCandleOutlineStyle(int series, JCChartStyle fillStyle) {
	if(parent != null) {
	    parent.setChartStyle(series * parent.getNumSeriesPerData() 
		+ CANDLE_OUTLINE_INDEX, fillStyle);
	}
    }								

    /**
     * Sets the style used to draw falling candles for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to set the 
     * style for
     * @param fillStyle The style to be used for drawing candles that are 
     * falling
     */
    public void setFallingCandleStyle(int series, JCChartStyle fillStyle) {
	if(parent != null) {
	    parent.setChartStyle(series * parent.getNumSeriesPerData() 
		+ FALLING_CANDLE_INDEX, fillStyle);
	}
    }					

    /**
     * Sets the style used to draw the hi-lo line for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to set the 
     * style for
     * @param fillStyle The style to be used for drawing the hi to lo line
     */
    public void setHiloStyle(int series, JCChartStyle fillStyle) {
	if(parent != null) {
	    parent.setChartStyle(series * parent.getNumSeriesPerData(), fillStyle);
	}
    }							

    /**
     * Sets whether the candle chart is drawn in the complex format
     * @param isComplex New candle chart type flag
     */
    public void setIsComplex(boolean isComplex) {
	synchronized(this) {
	    if(this.isComplex == isComplex) {
		return;
	    }
	    this.isComplex = isComplex;
	}
	if(parent != null) {
	    // Switching format notifies the parent with a different change code than the style setters
	    // use.
	    parent.setChanged(true, 34);
	}
    }							 

    /**
     * Sets the style used to draw rising candles for the given series 
     * group in the current dataview.
     * @param series The series group in the current dataview to set the 
     * style for
     * @param fillStyle The style to be used for drawing candles that are rising
     */
    public void setRisingCandleStyle(int series, JCChartStyle fillStyle) {
	if(parent != null) {
	    parent.setChartStyle(series * parent.getNumSeriesPerData() 
		+ RISING_CANDLE_INDEX, fillStyle);
	}
    }							    
}
