package jclass.chart;

import jclass.util.JCUtilConverter;

/**
 * A ChartText specialized to handle axis titling.
 * The title is anchored to its parent axis; vertical axes accept
 * east, west and the four corner placements, horizontal axes accept
 * north and south.
 * <p>
 * An axis title created with the default constructor is not showing
 * <B>(isShowing=false)</B>.
 * @see jclass.chart.JCAxis
 * @see jclass.chart.ChartText
 */
public class JCAxisTitle extends ChartText implements HTMLHandler {
    /**
     * Anchor points for titles on an axis.
     */
    public static final String[] anchor_strings = {
	"Northeast", "North", "Northwest", "East", "West", "Southeast", "South", "Southwest"
    };

    /**
     * Values that match the anchor points for a title on an axis.
     */
    public static final int[] anchor_values	= {
	17, 16, 18, 1, 2, 33, 32, 34
    };

    //--------------------------------------------------------
    //
    //  Variables.
    //
    //--------------------------------------------------------

    // 16 is the "North" anchor
    DerivedInt	placement	= new DerivedInt(16, true);

    //--------------------------------------------------------
    //
    //  Constructors
    //
    //--------------------------------------------------------

    /**
     * Creates a new JCAxisTitle panel.
     */
    public JCAxisTitle() {
	// Only this constructor hides the title; the text constructors leave isShowing as the parent
	// class sets it.
	super();
	isShowing = false;
    }

    /**
     * Creates a new JCAxisTitle panel.  The string is the
     * text that is to be used in the new JCAxisTitle panel.
     * @param text The text of the new axis title.
     */
    public JCAxisTitle(String text) {
	super();
	setText(text, false);
    }

    /**
     * Creates a new JCAxisTitle panel.  The first argument is the
     * text that is to be used in the new JCAxisTitle panel.
     * The second argument is passed on to setText.
     * @param text The text of the new axis title.
     * @param auto A boolean flag signalling whether to auto format the text
     */
    public JCAxisTitle(String text, boolean auto) {
	super();
	setText(text, auto);
    }

    /**
     * Resolves the placement against the axis. A default placement is first re-derived from the
     * axis' annotation anchor, then any placement the axis orientation cannot use is replaced by
     * that anchor, so layout always sees a value it handles.
     */
    void fixPlacement(JCAxis ax) {
	if(ax == null) {	//	Sanity check!
	    return;
	}
	if(placement.isDefault == true) {
	    // A rotated title on a horizontal axis takes the axis' own annotation anchor.
	    if((parentAxis.isVertical == false) && (rotation != 0)) {
		placement.value = ax.getAnnotationAnchor();
	    } else if((parentAxis.otherAxis != null) && (parentAxis.otherAxis.getAnnotationAnchor() == 16)) {
		if(parentAxis.getAnnotationAnchor() == 1) {
		    placement.value = 33;
		} else {
		    placement.value = 34;
		}
	    } else {
		if(parentAxis.getAnnotationAnchor() == 1) {
		    placement.value = 17;
		} else {
		    placement.value = 18;
		}
	    }
	}
	// Fall back to the axis' annotation anchor when the placement
	// does not suit the axis orientation.
	if(ax.isVertical == true) {
	    // Vertical axes keep only 1, 2, 17, 18, 33 and 34; horizontal axes keep only 16 and 32,
	    // matching the pairs setPlacement accepts.
	    switch(placement.value) {
		case 1:
		case 2:
		case 33:
		case 34:
		case 17:
		case 18:
		    break;
		default:
		    placement.value = ax.getAnnotationAnchor();
		    break;
	    }
	} else {
	    switch(placement.value) {
		case 16:
		case 32:
		    break;
		default:
		    placement.value = ax.getAnnotationAnchor();
		    break;
	    }
	}	
    }

    /**
     * Retrieves the location of the JCAxisTitle panel.
     * @return An {@link JCAxis annotation anchor point}
     * @see jclass.chart.JCAxis#setAnnotationAnchor
     */
    public int getPlacement() {
	return placement.value;
    }

    /**
     * Retrieves the default status for placement of the axis title.
     * @return true if the default placement is in use
     */
    public boolean getPlacementIsDefault() {
	return placement.isDefault;
    }

    /**
     * Positions the title inside the parent axis area; nothing moves while the title is hidden. A
     * placement outside the handled values leaves the title where it was.
     */
    void layout() {
	if (isShowing) {
	    if (parentAxis.isVertical) {
		// Do left/right alignment.
		int new_ylocation = parentAxis.getTop() + (parentAxis.getHeight() - getHeight()) / 2;
		int new_left = parentAxis.getLeft();
		int new_right = parentAxis.getLeft() + parentAxis.getWidth() - getWidth();
		Extents ext = parentAxis.getExtents();
		switch(placement.value) {
		    case 2:
			move(new_left, new_ylocation);
			break;
		    case 1:
			move(new_right, new_ylocation);
			break;
		    case 18:
			// Corner placements at the top are raised by the axis extents' minor value, taking the
			// title above the axis' top edge.
			move(new_left, parentAxis.getTop() - ext.minor);
			break;
		    case 17:
			move(new_right, parentAxis.getTop() - ext.minor);
			break;
		    case 34:
			// Bottom corners sit below the axis by the extents' major value, less one pixel so the
			// title's last row stays inside that span.
			new_ylocation = parentAxis.getTop() + parentAxis.getHeight() + ext.major 
			                - getHeight() - 1;
			move(new_left, new_ylocation);
			break;
		    case 33:
			new_ylocation = parentAxis.getTop() + parentAxis.getHeight() + ext.major 
			                - getHeight() - 1;
			move(new_right, new_ylocation);
			break;
		}	
	    } else {
		int new_xlocation = parentAxis.getLeft() + (parentAxis.getWidth() - getWidth()) / 2;
		switch(placement.value) {
		    case 16:
			move(new_xlocation, parentAxis.getTop());
			break;
		    case 32:
			move(new_xlocation, (parentAxis.getTop() 
			   + parentAxis.getHeight() - getHeight()));
			break;
		}
	    }
	}
    }

    /**
    * Loads relevant axis title attributes from the given
    * String.  The cached information
    * can be later written with saveParams.
    * @param	s  name for the panel
    * @param	chart  the JCChart the text applies to
    */
    public void loadParams(String s, JCChart chart) {
	super.loadParams(s, chart);
	// The current placement is the fallback when the parameter is absent, so loading without a
	// value changes nothing.
	setPlacement(JCChart.getConverter().toEnum(chart.getParam(s + ".placement"),
	    s + " title placement",
	    anchor_strings, anchor_values, this.getPlacement()));
    }

    /**
     * Save the axis title attributes to the param file
     * @param name The name to use for the axis title
     * @param handler The logging object used to save the information
     */
    public void saveParams(String name, HTMLSaveDriver handler) {
	super.saveParams(name, handler);

	// Only an explicitly set placement is written; a default one is re-derived by fixPlacement on
	// load.
	if(!placement.isDefault) {
	    handler.writeParam(name + ".placement", 
		JCUtilConverter.fromEnum(placement.value, anchor_strings, anchor_values));
	}
    }

    void setParentAxis(JCAxis lp) {
	super.setParentAxis(lp);
	// Placement must be re-checked whenever the axis changes, because a placement valid for one
	// orientation is invalid for the other.
	fixPlacement(lp);
    }

    /**
     * Sets the placement of the JCAxisTitle panel.
     * @param placement  the new JCAxisTitle placement
     * @see jclass.chart.JCAxis#setAnnotationAnchor
     */
    public void setPlacement(int placement) {
	synchronized(this) {
	    // Returning early skips the change notification and leaves isDefault untouched when the
	    // value is unchanged.
	    if(placement == this.placement.value) {
		return;
	    }
	    switch(placement) {
		case 1:
		case 2:
		case 33:
		case 34:
		case 17:
		case 18:
		    // With no parent axis yet, any known anchor is accepted; fixPlacement corrects it once
		    // an axis is attached.
		    if((parentAxis == null) || (parentAxis.isVertical == true)) {
			this.placement.value = placement;
			this.placement.isDefault = false;
		    } else {
			throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key67"));
		    }
		    break;
		case 16:
		case 32:
		    if((parentAxis == null) || (parentAxis.isVertical == false)) {
			this.placement.value = placement;
			this.placement.isDefault = false;
		    } else {
			throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key68"));
		    }
		    break;
		default:
		    throw new IllegalArgumentException(JCChartBundle.string("jclass.chart.Key69"));
	    }
	}
	// The change notification is sent outside the lock.
	setChanged(true, 2);
    }

    /**
     * Sets the default status for placement of the given
     * JCAxisTitle.  You must supply a boolean value
     * indicating if the default value is to be used.
     * @param placement The new default status.
     */
    public void setPlacementIsDefault(boolean placement) {
	if(this.placement.isDefault == placement) {
	    return;
	}
	this.placement.isDefault = placement;
	setChanged(true, 2);
    }

    /**
     * Sets the text in the JCAxisTitle panel.
     * @param text  the new text
     * @param auto  a flag indicating whether to auto format the text
     * @param reformat  a flag indicating whether to reformat the text string
     */
    public void setText(String text,boolean auto,boolean reformat) {
	super.setText(text,auto,reformat);
	// A zero width means the text has not been measured yet, so a layout change is requested.
	if (getWidth() == 0) {
	    setChanged(true, 2);
	}
    }
}
