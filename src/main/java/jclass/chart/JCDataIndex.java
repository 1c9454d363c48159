package jclass.chart;

import java.io.Serializable;

/**
* Defines a data point in the chart data.
* To specify a data point, give a ChartDataView, ChartDataViewSeries, and
* an index. Note that two data points can have the same index but belong to
* different series. For this reason, the ChartDataViewSeries must be
* specified also.
* Alternatively, a chart object (for instance, JCChartLabel) can be specified.
* Note that a point index value of -1 means that no point is referenced.
*/

public class JCDataIndex implements HTMLHandler, Serializable
{
	/**
	* Defines an object in the chart.
	*/
    Object obj = null;

	/**
	* Defines a specific point in the data.
	*/
    int point = -1;

	/**
	* Defines the chart series containing the point.
	*/
    ChartDataViewSeries series = null;

    /**
    * Defines the index of the series within its data view.
    * This is a convenience for specifying data points without 
    * having the ChartDataViewSeries.
    */
    int seriesIndex = -1;

	/**
	* Defines the ChartDataView containing the point.
	*/
    ChartDataView dataView = null;

    /**
     * Starts at Integer.MAX_VALUE; saveParams writes distance only when it differs from this
     * starting value.
     */
    int distance = Integer.MAX_VALUE;


	public JCDataIndex() {}


	/**
	* Constructs a JCDataIndex at the given index within the given series.
	*
	* @param point The index of the point to select.
	* @param series ChartDataViewSeries containing the point.
	*/
    public JCDataIndex(int point, ChartDataViewSeries series)
    {
	this.point = point;
	this.series  = series;

	if (series != null)
	{
	    // Both seriesIndex and dataView are taken from the series' parent. With a null series they
	    // stay -1 and null.
	    seriesIndex = series.parent.getSeriesIndex(series);

	    dataView = series.parent;
	}
    }


	/**
	 * Leaves dataView null. Since equals compares dataView, an index built here matches only
	 * indexes whose dataView is also null.
	 */
	JCDataIndex(int point, ChartDataViewSeries series, int seriesIndex)
	{
	this.point = point;
	this.series = series;

	this.seriesIndex = seriesIndex;
	}


	/**
	* Constructs a JCDataIndex at the given index within the given ChartDataViewSeries.
	* This is a convenience method for specifying the fields of the JCDataIndex.
	*
	* @param dataView ChartDataView containing the point.
	* @param series ChartDataViewSeries containing the point.
	* @param index Index of the ChartDataViewSeries
	* @param point The index of the point to be selected
	*/
    public JCDataIndex(ChartDataView dataView, ChartDataViewSeries series, int index, int point)
    {
	// Remember, the dataView can be null
	this.dataView = dataView;
	this.point = point;
	this.series = series;
	this.seriesIndex = index;
    }


	/**
	* Tests if this point is the same as the specified Object.
	* Return true if obj is a JCDataIndex with the same references to
	* ChartDataView, ChartDataViewSeries (via seriesIndex) and point index.
	* @param obj The Object to test against.
	*/
	public boolean equals(Object obj)
	{
	if (obj == null)
	    return false;

	if (obj instanceof JCDataIndex)
	    {
	    JCDataIndex ix = (JCDataIndex)obj;
	    // Compares dataView by reference, seriesIndex and point only. The series reference, obj
	    // and distance are ignored, so two indexes with different series objects but equal
	    // seriesIndex are equal.
	    return (dataView == ix.dataView) && (seriesIndex == ix.seriesIndex)
		   && (point == ix.point);
	    }

	return false;
	}


	/**
	* Returns this pointer's containing ChartDataView.
	*/
    public ChartDataView getDataView()
    {
	return dataView;
    }


	/**
	* Returns the distance from the point to the mouse pointer.
	*/
	public int getDistance()
	{
	return distance;
	}


	/**
	* Returns the chart object at the pointer selection.
	*/
    public Object getObject()
    {
	return obj;
    }


	/**
	* Returns the index of the point being referenced.
	*/
	public int getPoint()
	{
	return point;
	}


	/**
	* Returns this pointer's ChartDataViewSeries.
	*/
    public ChartDataViewSeries getSeries()
    {
	return series;
    }


	/**
	* Returns this pointer's ChartDataViewSeries index.
	*/
    public int getSeriesIndex()
    {
	return seriesIndex;
    }


    public void loadParams(String key, JCChart chart)
    {
	// Each value falls back to the current one when its parameter is absent, so fields not in the
	// params keep their state.
	setPoint(JCChart.getConverter().toInt(chart.getParam(key + ".point"),
					   getPoint()));
	setDistance(JCChart.getConverter().toInt(chart.getParam(key + ".distance"),
					       getDistance()));
	setSeriesIndex(JCChart.getConverter().toInt(chart.getParam(key + ".seriesIndex"),
						 getSeriesIndex()));

	JCChartConverter cvt = new JCChartConverter();
	setDataView(cvt.toDataView(chart,chart.getParam(key + ".dataView"),
				     getDataView()));

    }


    public void saveParams(String key, HTMLSaveDriver htmlDriver)
    {
	JCChartConverter converter = new JCChartConverter();
	// dataView is written only when it is non-null, because getDataView().getParent() is dereferenced.
	if (getDataView() != null)
	    htmlDriver.writeParam(key + ".dataView",
			converter.toDataViewName(getDataView().getParent(),
			getDataView().getName(),dataView.getName()));

	htmlDriver.writeParam(key + ".seriesIndex",
			      getSeriesIndex());

	htmlDriver.writeParam(key + ".point",
			      getPoint());

	// A fresh instance supplies the default distance (Integer.MAX_VALUE), so distance is written
	// only when it has been set.
	JCDataIndex defValue = new JCDataIndex();
	if (getDistance() != defValue.getDistance())
	    htmlDriver.writeParam(key + ".distance",
				  getDistance());
    }

	/**
	* Sets the data view for this data point.
	*/
    public void setDataView(ChartDataView dataView)
    {
	this.dataView = dataView;
    }


	/**
	* Sets the distance from the point to the mouse pointer.
	*/
	public void setDistance(int distance)
	{
	this.distance = distance;
	}


	/**
	* Sets a chart object as the selection.
	*/
    public void setObject(Object obj)
    {
	this.obj = obj;
    }


	/**
	* Sets the index of the point being referenced.
	*/
	public void setPoint(int point)
	{
	this.point = point;
	}


	/**
	* Sets the data series for this data point.
	*/
    public void setSeries(ChartDataViewSeries series)
    {
	this.series = series;
	// series must be non-null with a parent. Unlike the constructor there is no null check, and
	// seriesIndex and dataView are recomputed from it.
	seriesIndex = series.parent.getSeriesIndex(series);

	dataView = series.parent;
    }


	/**
	* Sets the index for the data series of this data point.
	*/
    public void setSeriesIndex(int index)
    {
	// Updates only the index. series and dataView are left as they were, so they may no longer
	// agree with it.
	seriesIndex = index;
    }
}
