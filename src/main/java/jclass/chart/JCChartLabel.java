package jclass.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

import jclass.util.JCUtilConverter;

/**
 * JCChartLabel is a label that allows you to attach text and dwell 
 * labels to objects in the chart.
 * <p>
 * The label is an object of JCTitle, which means it uses the attributes that 
 * are applied to titles. JCChartLabel adds the abilities of positioning the 
 * label.
 * <p>
 * JCChartLabel positions the label by using one of the 
 * following methods:
 * <ul>
 * <li> Attaching the label to a physical point on the chart, specified in pixels. In this case, anchor and offset may be used for 
 * fine positioning.
 * <li> Attaching the label to a data point using datacoords (doubles). In this case, anchor and offset may be used for 
 * fine positioning.
 * <li> Attaching the label to a point on the chart based on a data index. Anchor and offset can then be used for fine positioning.
 * <li> Attaching a label without a set position.
 * </ul>
 * <p>
 * Labels can also be a 'dwell' label, in other words a popup label that appears on a point once the mouse rests on it for a certain
 * amount of time
 * 
 * @see JCTitle
 * @see JCChartArea
 */
public class JCChartLabel extends JCTitle implements Serializable, HTMLHandler
{
    /**
     * Anchor to northeast.
     */
    final static public int NORTHEAST = 1;
    /**
     * Anchor to north.
     */
    final static public int NORTH = 2;
    /**
     * Anchor to northwest.
     */
    final static public int NORTHWEST = 3;
    /**
     * Anchor to east.
     */
    final static public int EAST = 4;
    /**
     * Anchor to west.
     */
    final static public int WEST = 5;
    /**
     * Anchor to southeast.
     */
    final static public int SOUTHEAST = 6;
    /**
     * Anchor to south.
     */
    final static public int SOUTH = 7;
    /**
     * Anchor to southwest.
     */
    final static public int SOUTHWEST = 8;
    /**
     * Anchor to center.
     */
    final static public int CENTER = 9;
    /**
     * Anchor automatically.
     */
    final static public int AUTO = 10;
    /**
     * Attach method will not attach the label to anything
     */
    final static public int ATTACH_NONE = 0;
    /**
     * Attach method will attach the point on the graph, specified by
     * attachX and attachY (specified in pixels).
     */
    final static public int ATTACH_COORD = 1;
    /**
     * Attach method will attach the label to the specified data coord
     * (double) on the chart.
     */
    final static public int ATTACH_DATACOORD = 2;
    /**
     * Attach method will attach the label to the specified data index 
     * on the chart.
     */
    final static public int ATTACH_DATAINDEX = 3;
/**
 * @undocumented
 */    
	final static public int[] attachMethod_values = {ATTACH_NONE, ATTACH_COORD, ATTACH_DATACOORD, ATTACH_DATAINDEX};

/**
 * @undocumented
 */    
	final static public String[] attachMethod_strings = {
	    "Attach_None", "Attach_Coord", "Attach_Datacoord", "Attach_Dataindex"
	};
/**
 * @undocumented
 */    
	final static public int[] anchor_values = {AUTO, CENTER, NORTHEAST, SOUTHEAST, NORTHWEST,
         SOUTHWEST,NORTH, SOUTH, EAST, WEST};

/**
 * @undocumented
 */    
	final static public String[] anchor_strings = {
	    "Auto", "Center","Northeast", "Southeast", "Northwest",
		"Southwest", "North", "South", "East", "West"
	};    
	
    // Local variables
    int anchor = CENTER; /* dir of anchor from attach point */
    int attachMethod = ATTACH_COORD;
    int attachX = 0;
    int attachY = 0;
    double dataAttachX = 0.0;
    double dataAttachY = 0.0;
    int offsetX = 0;     /* offset from the attach + anchor */
    int offsetY = 0;
    JCDataIndex attachDataIndex = null;
    ChartDataView dataView = null;
    boolean isDwellLabel = false;
    int dwellDelay = 0;
    boolean isConnected = false;  // flag to draw a line to attach point
    
    // the attach point before the anchor and offset are applied
    private Point attachBeforeAnchor = null;
    private Point attachPoint = null;  // the attach point after recalc
    
   
    private static int index_no = 0; // static int for every HTML attachIndex name
    
    /*====================================================================*/
    /* METHODS                                                            */
    /*====================================================================*/
    /**
     * Create a label. Defaults to ATTACH_COORD, attach point is
     * 0,0 (top left)
     */
    public JCChartLabel() 
    {
		super();
		setText("label", false);
		isShowing = true;
    }
    /**
     * Constructor for JCChartLabel.
     * @param text string text for this label
     * @param isStringVar true if the text string already represents localized
     * text.
     */
    public JCChartLabel(String text, boolean isStringVar)
    {
		super();
		setText(text, isStringVar);
		setParentAxis(null);
		isShowing = true;
    }

      /**
     * Draw the label
     * @see jclass.chart.JCTitle
     * @param g the current canvas to draw on
     */
    public void draw(Graphics g)
    {
        // Holds the region lock so recalc, which takes the same lock, cannot replace
        // attachBeforeAnchor or attachPoint while the label is drawn.
        synchronized(getRegionLock()) {
            ChartDataView dataView = getDataView();
            JCChartArea ca = null;
            // The clip test only runs for labels attached by data coord or data index whose attach
            // point resolved. ATTACH_COORD and ATTACH_NONE labels always go straight to
            // super.draw.
            if(dataView != null && dataView.getChartType() != 11 &&
                (attachMethod == ATTACH_DATACOORD || attachMethod == ATTACH_DATAINDEX) &&
                attachBeforeAnchor != null) {
                // check if the attach pt was clipped or not
                ca = getChart().getChartArea();
                Rectangle plotRect = ca.plotRect;
                Rectangle ourRect =  ca.getDrawingArea();

                // The test uses the attach point before anchor and offset. If that point lies
                // outside the plot rectangle, shifted by the drawing area origin, the whole label
                // is hidden even if its box would fit. The edges count as inside.
                if (attachBeforeAnchor.x < plotRect.x + ourRect.x || 
                    attachBeforeAnchor.x > plotRect.x + ourRect.x + plotRect.width ||
                    attachBeforeAnchor.y < plotRect.y + ourRect.y ||
                    attachBeforeAnchor.y > plotRect.y + ourRect.y + plotRect.height ) {
                    return;  // out of clip -> don't draw the label
                }

                if(isConnected && attachPoint != null) {   // draw attach point line
                    // The line ends at the label's centre, the top-left plus half the size. For a
                    // 40x20 label at (100,50) it runs to (120,60).
                    g.drawLine(attachBeforeAnchor.x, attachBeforeAnchor.y, attachPoint.x + getWidth()/2,
                                attachPoint.y+ getHeight()/2);
                }
            }
            // Drawn after the connecting line so the label paints over the line's end.
            super.draw(g);
        }
    }

    /** Return the anchor for this label, relative to the attached
     * point.
     * @return the anchor
     * @see jclass.chart.JCChartLabel#setAnchor
     */
    public int getAnchor()
    {
		return anchor;
    }
    /** Get the attach method for this label
     * @return one of ATTACH_NONE, ATTACH_COORD, ATTACH_DATACOORD, ATTACH_DATAINDEX
     * @see jclass.chart.JCChartLabel#setAttachMethod
     */
    public int getAttachMethod()
    {
		return attachMethod;
    }
	
	/**
	 * Gets the chart that this object is attached to.
	 * @return the chart that this object is attached to.
	 */
	public JCChart getChart() {
		// Assumes the parent is a JCChart; any other parent type throws ClassCastException.
		return (JCChart)getParent();
	}
	
    /**
     * Get in pixels attachX and attachY
     * @return the attach point for this label in pixels
     * @see jclass.chart.JCChartLabel#setCoord
     */
    public Point getCoord()
    {
		// Returns a new Point each call; changing it does not move the label.
		return new Point(attachX, attachY);
    }
    /**
     * Get data in JCDataCoords.
     * @return the attach point for this label in datacoords
     * @see jclass.chart.JCChartLabel#setDataCoord
     */
    public JCDataCoord getDataCoord()
    {
		return new JCDataCoord(dataAttachX, dataAttachY);
    }
    /**
     * Get data in JCDataIndex.
     * @return the data index this label is attached to
     * @see jclass.chart.JCChartLabel#setDataIndex
     */
    public JCDataIndex getDataIndex()
    {
		return attachDataIndex;
    }

	  /**
	   * Returns the data view for this JCChartLabel, or the chart's first
	   * data view if none is set.
	   */
    public ChartDataView getDataView()
    {
	  	try {
			// Any exception, such as having no parent, yields null. A null view makes recalc skip
			// positioning and draw skip the clip test.
			return (dataView == null)? getParent().getDataView(0) : dataView;
	  	} catch (Exception e) {
			return null;
	  	}
    }
    public int getDwellDelay()
    {
		return dwellDelay;
    }
    /**
     * Get flag which determines whether or not a line will be drawn
     * from the attach point to the anchor of the label.
     * @return true if the attach point is to be connected to the label, false otherwise
     */
    public boolean getIsConnected()
    {
		return isConnected;
    }
    /**
     * Is this label a dwell label - does it automatically appear
     * when the mouse lingers over specified points on the chart?
     * @return true if it is, false otherwise
     * @see jclass.chart.JCChartLabel#setIsDwellLabel
     */
    public boolean getIsDwellLabel()
    {
		return isDwellLabel;
    }
    /** Return an offset for the label, relative to the attach point and anchor. 
	 * The offset is specified in pixels.
	 * @return the x and y offset
     */
    public Point getOffset()
    {
		return new Point(offsetX, offsetY);
    }
	/**Loads the chart label's parameters using param, prefix, and chart.
     * Child classes
     * that override this method should make sure they call the parent's version at
     * some point.
	 * @param prefix the prefix name
	 * @param chart the JCChart where the parameters exist
	 */
	public void loadParams(String prefix, JCChart chart)
	{
		//JCTitle
		super.loadParams(prefix,chart);
		// now local parameters
		setAnchor(JCChart.getConverter().toEnum(chart.getParam(prefix+".anchor"), "anchor", anchor_strings, anchor_values, getAnchor()));
		// Every parameter falls back to the current value when absent, so loading only overrides
		// what is given.
		setAttachMethod(JCChart.getConverter().toEnum(chart.getParam(prefix+".attachMethod"), "attachMethod", attachMethod_strings, attachMethod_values, getAttachMethod()));
		// The attach and offset fields are assigned directly without setChanged. They take effect
		// through the recalc that setDataIndex runs at the end.
		attachX = (int)JCChart.getConverter().toInt(chart.getParam(prefix+".attachX"), attachX);
		attachY = (int)JCChart.getConverter().toInt(chart.getParam(prefix+".attachY"), attachY);
		dataAttachX = JCChart.getConverter().toDouble(chart.getParam(prefix+".dataAttachX"), dataAttachX);
		dataAttachY = JCChart.getConverter().toDouble(chart.getParam(prefix+".dataAttachY"), dataAttachY);
		
		offsetX = (int)JCChart.getConverter().toInt(chart.getParam(prefix+".offsetX"), offsetX);
		offsetY = (int)JCChart.getConverter().toInt(chart.getParam(prefix+".offsetY"), offsetY);
		setIsDwellLabel(JCChart.getConverter().toBoolean(chart.getParam(prefix+".isDwellLabel"), getIsDwellLabel()));
		setIsConnected(JCChart.getConverter().toBoolean(chart.getParam(prefix+".isConnected"), getIsConnected()));
		setIsShowing(JCChart.getConverter().toBoolean(chart.getParam(prefix+".isShowing"), getIsShowing()));
		setDwellDelay((int)JCChart.getConverter().toInt(chart.getParam(prefix+".dwellDelay"), getDwellDelay()));
		JCChartConverter converter = new JCChartConverter();
		// The data view is loaded before the data index, so the recalc run by setDataIndex
		// resolves against the loaded view.
		setDataView((ChartDataView)converter.toDataView(chart, chart.getParam(prefix+".dataView"), getDataView()));
		setDataIndex((JCDataIndex)converter.toDataIndex(chart,chart.getParam(prefix+".dataIndex"), getDataIndex()));
	}
	/**
     * Recalculates the position of the label, based on the anchor method.
     * The region must already have its drawing area specified.
     */
    public void recalc()
    {
        // Marked changed up front. If recalc leaves early (no data view, ATTACH_NONE, or an
        // unresolved point), the flag stays set; only a full anchor pass clears it.
        setChanged(true, 2, false);
        synchronized(getRegionLock()) {
            // Runs first so getWidth and getHeight below reflect the current text.
            super.recalc();
            ChartDataView dataView = getDataView();
	// first check that the dataview we are attached to is a valid one - otherwise nothing
            if(dataView != null) {
                // Half sizes, for example 30 and 10 for a 60x20 label.
                int attachWidth = getWidth()/2;
                int attachHeight = getHeight()/2;
                /* coord occurs if attachMethod == ATTACH_COORD, otherwise a point is returned */
                Point attachPoint = null;
                try 
                {
                    // ATTACH_NONE and unknown methods return without moving the label, leaving the
                    // previous position and attachBeforeAnchor as they were.
                    switch(attachMethod)
                    {
                        case JCChartLabel.ATTACH_NONE:
                        default:
                            return;
                        case JCChartLabel.ATTACH_COORD:
                            attachPoint = new Point(attachX, attachY);
                            break;
                        case JCChartLabel.ATTACH_DATAINDEX:
                            // If this returns null, the subtraction below throws inside the inner
                            // try. attachPoint then stays null and the label is parked off the
                            // display.
                            attachPoint = (Point)dataView.dataIndexToCoord(attachDataIndex);
                        // adjust from graph_area to area
                        try 
                        {
                            // Makes the point relative to the chart's drawing area. If that lookup
                            // fails, the point is kept unconverted.
                            Rectangle PlotRect = getChart().getDrawingArea();
                            attachPoint.x -= PlotRect.x  ;
                            attachPoint.y -= PlotRect.y  ;
                        } 
                        catch (Exception e2) 
                        {
                        }
                        break;
                        case JCChartLabel.ATTACH_DATACOORD:
                            attachPoint = (Point)dataView.dataCoordToCoord(dataAttachX, dataAttachY);
                        // adjust from graph_area to area - cannot just use plotRect cause better to clip for everything
                        try 
                        {
                            Rectangle dRect = getChart().getDrawingArea();
                            attachPoint.x -= dRect.x  ;
                            attachPoint.y -= dRect.y ;
                        } 
                        catch (Exception e2) 
                        {
                        }
                        break;
                    }   
                }
                catch (Exception e4) 
                {
                // Any failure while resolving, including a failed cast, is treated as an
                // unresolved point.
                attachPoint = null;
                }

                if(attachPoint == null) {
                    // A null attachBeforeAnchor makes draw skip both the clip test and the
                    // connecting line.
                    attachBeforeAnchor = null;
                    // stick label off the display
                    attachPoint = new Point(-9999,-9999);
                } else {
                    // Copy taken before anchoring; draw uses it for clipping and as the start of
                    // the connecting line.
                    attachBeforeAnchor = new Point(attachPoint.x, attachPoint.y);
                    // calc based on anchor
                    attachPoint.x = attachPoint.x - attachWidth;
                    attachPoint.y = attachPoint.y - attachHeight;
                    // CENTER, AUTO, NORTH and SOUTH leave x centred.
                    switch(anchor)
                    {
                        case NORTHEAST:
                        case EAST:
                        case SOUTHEAST:
                            attachPoint.x += attachWidth;
                            break;
                        case NORTHWEST:
                        case WEST:
                        case SOUTHWEST:
                            attachPoint.x -= attachWidth;
                            break;
                    }
                    // CENTER, AUTO, EAST and WEST leave y centred.
                    switch(anchor)
                    {
                        case NORTHEAST:
                        case NORTH:
                        case NORTHWEST:
                            attachPoint.y -= attachHeight;
                            break;
                        case SOUTHEAST:
                        case SOUTH:
                        case SOUTHWEST:
                            attachPoint.y += attachHeight;
                    }
                    // The offset is added last, in pixels, whatever the anchor.
                    attachPoint.x += offsetX;
                    attachPoint.y += offsetY;
                    // The only place the changed flag is cleared.
                    setChanged(false,0);  // took effect
                }
                // Also runs for an unresolved point, moving the label to -9999,-9999.
                move(attachPoint.x, attachPoint.y);
                // Stored as a copy for draw to use as the connecting line's end.
                this.attachPoint = new Point(attachPoint.x, attachPoint.y);
            }
        }
    }
	/**
	 * Writes the parameters for this object.
	 * @param prefix prefix name
	 * @param driver which serializes out the HTML
	 */
	public void saveParams(String prefix, HTMLSaveDriver driver)
	{
        // Supplies the default values passed alongside the current ones for anchor, offsets, flags
        // and dwell delay.
        JCChartLabel blankLabel = new JCChartLabel();  // blank chart label
		super.saveParams(prefix, driver);

		driver.writeParam(prefix+".attachMethod" , 
			JCUtilConverter.fromEnum(attachMethod, attachMethod_strings, attachMethod_values));
            // Only the fields of the current attach method are written; ATTACH_NONE writes the
            // pixel coords too.
            switch(attachMethod) 
            {
            case JCChartLabel.ATTACH_NONE:
            case JCChartLabel.ATTACH_COORD:
            default:
                driver.writeParam(prefix+".attachX", attachX);
                driver.writeParam(prefix+".attachY", attachY);
                break;
            case JCChartLabel.ATTACH_DATAINDEX:
                // each saved index gets a unique name from a running counter
                driver.writeParam(prefix+".dataIndex", "AttachIndex"+(index_no+1));
                // With index_no at 0 this writes dataIndex=AttachIndex1 and
                // IndexName1=AttachIndex1, then the index's params under AttachIndex1. Afterwards
                // index_no is 1.
                driver.writeParam( "IndexName"+(index_no+1), "AttachIndex"+(index_no+1));
                // Requires a data index to be set whenever the method is ATTACH_DATAINDEX; a null
                // index throws here.
                getDataIndex().saveParams("AttachIndex"+(index_no+1),driver);
                index_no +=1;
                break;
            case JCChartLabel.ATTACH_DATACOORD:
                driver.writeParam(prefix+".dataAttachX", dataAttachX);
                driver.writeParam(prefix+".dataAttachY", dataAttachY);
                break;
            }

		driver.writeParam(prefix+".anchor", 
			JCUtilConverter.fromEnum(blankLabel.anchor, anchor_strings,anchor_values), 
			JCUtilConverter.fromEnum(anchor, anchor_strings,anchor_values));
		driver.writeParam(prefix+".offsetX", blankLabel.offsetX, offsetX);
		driver.writeParam(prefix+".offsetY", blankLabel.offsetX, offsetY);
		driver.writeParam(prefix+".isDwellLabel", blankLabel.isDwellLabel, isDwellLabel);
		driver.writeParam(prefix+".isConnected", blankLabel.isConnected, isConnected);
		driver.writeParam(prefix+".isShowing", blankLabel.isShowing, isShowing);
		driver.writeParam(prefix+".dwellDelay", blankLabel.dwellDelay, dwellDelay);
		// Written only when a view was set explicitly; a label using the first-view fallback saves
		// no view.
		if (dataView != null) {
				JCChartConverter converter = new JCChartConverter();
			driver.writeParam(prefix+".dataView", converter.toDataViewName(getParent(), dataView.getName(), "data"));
		}
	}
    // Engine functions
    /**
     * Set the anchor for this label, relative to the attach point and 
     * offset. For an anchor other than CENTER or AUTO, the label is moved
     * by half its width and/or height in the anchor's direction, so it
     * doesn't overlap the attach point. The full offset is then applied.
     * @param a the anchor
     * @see jclass.chart.JCChartLabel#getAnchor
     */
    public void setAnchor(int a)
    {
        synchronized(this) {
            // Returns before validating, so setting the same value does not mark the label
            // changed.
            if(a == anchor) return;
		switch(a) {
		case AUTO:
		case CENTER:
		case NORTH:
		case SOUTH:
		case EAST:
		case WEST:
		case NORTHEAST:
		case SOUTHEAST:
		case NORTHWEST:
		case SOUTHWEST:
			anchor = a;
			break;
		default: 
			// An invalid anchor throws and leaves the current anchor in place.
			throw new IllegalArgumentException((String)JCChartBundle.string("jclass.chart.Key48"));
		}
        }
		setChanged(true, 2);
    }
    /**
     * Set the attach method for this label
     * @param am the attachment method, one of ATTACH_NONE, ATTACH_COORD,
     * ATTACH_DATACOORD, ATTACH_DATAINDEX. Defaults to ATTACH_COORD.
     * @see jclass.chart.JCChartLabel#getAttachMethod
     */
    public void setAttachMethod(int am)
    {
        // An unchanged value returns without marking the label changed.
        if(am == attachMethod) return;
        switch(am)
        {
            case ATTACH_NONE:// not attached for this
            case ATTACH_COORD:
            case ATTACH_DATAINDEX:
            case ATTACH_DATACOORD:
                attachMethod = am;
            break;
            default:   
            throw new IllegalArgumentException((String)JCChartBundle.string("jclass.chart.Key52"));
        }
        setChanged(true, 2);
    }
    /**
     * Set the coordinates for this label.
     * Use to attach the label to a particular point on the chart, supported
     * when attachMethod is ATTACH_COORD. Coordinates must be
     * relative to the drawable area, not the entire panel.
     * @param p the coords. <i>Be sure to get these from the labeled region's
     * drawing area coordinates, not the entire canvas's drawing area.</i>
     * @see jclass.chart.JCChartLabel#getCoord
     */
    public void setCoord(Point p)
    {
        // p must be non-null. Unlike setDataCoord, setDataIndex and setOffset, this does not
        // recalc; it takes effect on the next recalc.
        attachX = p.x;
        attachY = p.y;
        setChanged(true, 2);
    }
    /**
     * Set the data coordinates for this label.
     * Use to attach the label to a point relative to the data.
     * Supported when attachMethod is ATTACH_DATACOORD.
     * @param dc the coords
     * @see jclass.chart.JCChartLabel#getDataCoord
     */
    public void setDataCoord(JCDataCoord dc)
    {
        dataAttachX = dc.x;
        dataAttachY = dc.y;
        setChanged(true, 2);
	recalc();
    }
    /**
     * Set the data index for this label.
     * Use to attach the label to a point relative to the data.
     * Supported when attachMethod is ATTACH_DATAINDEX.
     * @param index the index
     * @see jclass.chart.JCChartLabel#getDataIndex
     */
    public void setDataIndex(JCDataIndex index)
    {
        attachDataIndex = index;
        setChanged(true, 2);
    	recalc();
    }
	/**
	 * Sets the data view for this JCChartLabel. This data view describes the
	 * data which should be used to get the location of the chart label.
	 * @param dataView the data view which should describe the data used in this
	 * label
	 */
    public void setDataView(ChartDataView dataView)
    {
        // Null restores the fallback to the chart's first data view.
        this.dataView = dataView;
        setChanged(true, 2);
    }
	/**
	 * Sets the dwell delay.
	 */
	public void setDwellDelay(int delay)
	{
		// Stored as given, with no range check and no change mark.
		dwellDelay = delay;
	}
    /**
     * True if the label is to be connected to the attach point.
     * Defaults to false.
     * @param c true if a line is to be drawn from the attach point to the anchor point, false otherwise
     * @see jclass.chart.JCChartLabel#getIsConnected
     */
    public void setIsConnected(boolean c)
    {
        if(c == isConnected) return;
        synchronized(this)
        {
            isConnected = c;
        }
        setChanged(true, 2);
    }
    /**
     * True if the label is a dwell label; that is, when the mouse hovers
     * over a point on the plot for a certain period of time, this label should
     * automatically popup as a text label.
     * @param b true if this is a dwell label, false otherwise.
     * @see jclass.chart.JCChartLabel#getIsDwellLabel
     */
    public void setIsDwellLabel(boolean b)
    {
        if(b == isDwellLabel) return;
        synchronized(this)
        {
            isDwellLabel = b;
            // Dwell labels start hidden; turning dwell off shows the label again.
            isShowing = !isDwellLabel;
        }
	// Registration happens only if the parent is already set. A label made a dwell label before it
	// has a parent is not added to the chart's dwell list here.
	JCChart CHART_ = (JCChart)getParent();   // top of hierarchy
	if (CHART_ != null) {
	    if (isDwellLabel) {
		CHART_.addToDwellLabels(this);
	    } else {
		CHART_.removeFromDwellLabels(this);
	    }
	}
        setChanged(true, 2);
    }
    /**
     * Set the offset for this label, in pixels, relative to the attach
     * point and anchor. The offset is added to the anchored position.
     * @param o the offset
     * @see jclass.chart.JCChartLabel#getOffset
     */
    public void setOffset(Point o)
    {
        offsetX = o.x;
        offsetY = o.y;
        setChanged(true, 2);
    	recalc();
    }
    /** @undocumented */
    public boolean shouldPopupHere(JCDataIndex idx)
    {
		// Test if attach method is DATAINDEX, which is the only method that
		// supports a dwell label
		if(attachMethod != ATTACH_DATAINDEX)
			return false;
		// A null index never matches, and matching goes through JCDataIndex.equals.
		if(idx == null || !idx.equals(attachDataIndex))
			return false;
		return true;
	}
}
