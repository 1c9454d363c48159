/*
 * Shows one checkbox per attach method (pixel coordinate, data index, data coordinate), each next
 * to its own value editors, and writes edits back into a JCChartLabel. init builds the grid and
 * registers the page as listener on every editor, so it must run before setObject. setObject reads
 * the label's attach method, marks the matching checkbox, fills that method's editors and enables
 * only them. propertyChanged turns a changed editor or checkbox into a setter call on the label.
 * Values come in pairs, so when one editor of a pair changes, the other's current value is read to
 * rebuild the whole point.
 */
package jclass.chart.customizer;

import java.awt.Insets;
import java.awt.Point;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCCheckboxGroup;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataCoord;
import jclass.chart.JCDataIndex;

/**
* Edits the data coords that the ChartLabel is attached at.
*/
public class ChartLabelAttachPage extends JCPropertyPage
{
    /**
     * Checkbox group whose current member shows which attach method the label uses.
     */
    JCCheckboxGroup attachTo;
    JCBooleanEditor coordCheck;
    JCBooleanEditor dataCoordCheck;
    JCBooleanEditor indexCheck;
    JCIntegerEditor pixelX;
    JCIntegerEditor pixelY;
    JCIntegerEditor series;
    JCIntegerEditor point;
    JCDoubleEditor attachXDouble, attachYDouble;
    JCChartLabel target;

    public Object getObject()
    {
	return target;
    }


    /**
     * Creates the widgets.
     */
    public void init() 
    {
	super.init();
	setLayout(new JCGridLayout(1,1));
	
	attachTo = new JCCheckboxGroup("Attach to");
	attachTo.setInsets(new Insets(3,3,1,1));
	attachTo.setLayout(new JCAlignerLayout(6, 1, 3));
		
	coordCheck = new JCBooleanEditor("Coordinate");
	coordCheck.addPropertyChangeListener(this);
	attachTo.add("coord", coordCheck);
	attachTo.manage(coordCheck);
	
	attachTo.add(new JCLabel("Pixel X:"));
	pixelX = new JCIntegerEditor(4);
	// A minimum of -9999 lets pixel positions go negative. The series and point editors keep their
	// default minimum.
	pixelX.setMinimum(-9999);
	pixelX.setBackground(textBG);
	pixelX.addPropertyChangeListener(this);
	attachTo.add(pixelX);
	
	indexCheck = new JCBooleanEditor("DataIndex");
	indexCheck.addPropertyChangeListener(this);
	attachTo.add("dataIndex", indexCheck);
	attachTo.manage(indexCheck);
	attachTo.add(new JCLabel("Series:"));
	series = new JCIntegerEditor(4);
	series.setBackground(textBG);
	series.addPropertyChangeListener(this);
	attachTo.add(series);
	// Empty labels fill grid cells so the following rows line up with the editors above them.
	attachTo.add(new JCLabel(""));

	attachTo.add(new JCLabel("Pixel Y:"));
	pixelY = new JCIntegerEditor(4);
	pixelY.setMinimum(-9999);
	pixelY.setBackground(textBG);
	pixelY.addPropertyChangeListener(this);
	attachTo.add(pixelY);
	attachTo.add(new JCLabel(""));

	attachTo.add(new JCLabel("Point:"));
	point = new JCIntegerEditor(4); 
	point.setBackground(textBG);
	point.addPropertyChangeListener(this);
	attachTo.add(point);

	dataCoordCheck = new JCBooleanEditor("DataCoord");
	dataCoordCheck.addPropertyChangeListener(this);
	attachTo.add("dataCoord", dataCoordCheck);
	attachTo.manage(dataCoordCheck);

        //AttachXValue
        attachTo.add(new JCLabel("X Value:"));
	attachXDouble = new JCDoubleEditor(6);
	attachXDouble.setBackground(textBG);
	attachXDouble.addPropertyChangeListener(this);
	attachTo.add(attachXDouble);
	attachTo.add(new JCLabel(""));
	attachTo.add(new JCLabel(""));
	attachTo.add(new JCLabel(""));
	attachTo.add(new JCLabel(""));
	
        //AttachYValue
        attachTo.add(new JCLabel("Y Value:"));
	attachYDouble = new JCDoubleEditor(6);
	attachYDouble.setBackground(textBG);
	attachYDouble.addPropertyChangeListener(this);
	attachTo.add(attachYDouble);
	attachTo.add(new JCLabel(""));
	attachTo.add(new JCLabel(""));
	attachTo.add(new JCLabel(""));
	
	add(attachTo);
    }
    

    /**
     * When a gui item is changed, update the target. 
     * @param source the item that fired the event
     * @param value the new value
     */
    public void propertyChanged(Object source, Object value)
    {
	// Until setObject has given the page a label, every edit is dropped.
	if (target == null)
	    return;
	
	if (source == pixelX || source == pixelY) { // one changed
	    int x, y;
	    if (source == pixelX) {
		// The event value is the new number. The partner editor supplies the other half, so the
		// label always gets a full point.
		x = (Integer)value;
		y = (Integer)pixelY.getValue();
	    } else {
		x = (Integer)pixelX.getValue();
		y = (Integer)value;
	    }
	    // An exception from building or applying the point is caught and dropped.
	    try {
		Point point = new Point(x, y);
		target.setCoord(point); 
	    }
	    catch (Exception e) {}
	} else if(source == attachXDouble || source == attachYDouble) {
            // one changed
	    double x, y;
	    if (source == attachXDouble) {
		x = ((Double)value).doubleValue();
		y = ((Double)attachYDouble.getValue()).doubleValue();
	    } 
	    else {
		x = ((Double)attachXDouble.getValue()).doubleValue();
		y = ((Double)value).doubleValue();
	    }
	    try {
		// For example, X 2.5 with a stored Y of 10.0 gives the data coordinate (2.5, 10.0).
		JCDataCoord coord = new JCDataCoord(x, y);
		target.setDataCoord(coord);
	    }
	    catch (Exception e) {}
	} else if (source == series || source == this.point) {
	    // one changed
	    int series, point;
	    if (source == this.series) {
		series = ((Integer)value).intValue();
		point = ((Integer)this.point.getValue()).intValue();
	    } else {
		series =  ((Integer)this.series.getValue()).intValue();
		point = ((Integer)value).intValue();
	    }
	    try {
		JCDataIndex index = target.getDataIndex();
		// The point index is the first argument and the series comes from the label's own data
		// view. For example, series 1, point 4 gives index 4 of the view's series 1.
		index = new JCDataIndex(point, target.getDataView().getSeries(series));
		target.setDataIndex(index);
	    }
	    catch (Exception e) {}
	}
	else if (value instanceof Boolean) {
	    boolean isChecked = ((Boolean)value).booleanValue();
	    if (source == coordCheck) {
		if (isChecked) {
		    // attach to pixel coordinate
		    target.setAttachMethod(1);
		    pixelX.enable();
		    pixelY.enable();
		} else {
		    pixelX.disable();
		    pixelY.disable();
		}
	    } else if (source == dataCoordCheck) {
		if (isChecked) {
		    // attach to data coordinate
		    target.setAttachMethod(2);
		    attachXDouble.enable(); 
		    attachYDouble.enable();
		} 
		else {
		    attachXDouble.disable(); 
		    attachYDouble.disable();
		}
	    } else if (source == indexCheck) {
		if (isChecked) {
		    // attach to data index
		    target.setAttachMethod(3);
		    series.enable();
		    point.enable();
		} else {
		    series.disable();
		    point.disable();
		}
	    }
	}
	// Runs after every event that gets past the null check, whether or not it matched an editor.
	setObject();
    }


    /**
     * Update the appearance of the widgets. 
     */
    public void setObject(Object object)
    {
	// Objects that are not chart labels are ignored and the previous target is kept.
	if (object instanceof JCChartLabel) {
	    target = (JCChartLabel)object;
	    // The page uses 1 for pixel coordinate, 2 for data coordinate and 3 for data index. Any
	    // other value leaves the widgets untouched.
	    int attachMethod = target.getAttachMethod();
	    if (attachMethod == 1) {
		attachTo.setCurrent(coordCheck);

		Point coord = target.getCoord();
		pixelX.setValue(new Integer(coord.x));
		pixelY.setValue(new Integer(coord.y));
		pixelX.enable();
		pixelY.enable();

		attachXDouble.disable();
		attachYDouble.disable();

		series.disable();
		point.disable();
	    } else if (attachMethod == 2) {
		attachTo.setCurrent(dataCoordCheck);

		JCDataCoord dataCoord = target.getDataCoord();
		attachXDouble.setValue(new Double(dataCoord.getX()));
		attachYDouble.setValue(new Double(dataCoord.getY()));

		pixelX.disable();
		pixelY.disable();
		
		attachXDouble.enable();
		attachYDouble.enable();

		series.disable();
		point.disable();

	    } else if (attachMethod == 3) {
		attachTo.setCurrent(indexCheck);

		JCDataIndex index = target.getDataIndex();
		// With no index yet, both editors show 0 and their maximums stay as they were.
		if(index == null) {
		    series.setValue(new Integer(0));
		    point.setValue(new Integer(0));
		}
		else {
		    series.setValue(new Integer(index.getSeriesIndex()));
		    point.setValue(new Integer(index.getPoint()));

		    ChartDataView cdv = index.getDataView();
		    // Bounds the editors to valid indices. With 4 series, series runs 0 to 3, and point is
		    // capped at the last point of the indexed series.
		    series.setMaximum(cdv.getNumSeries() - 1);
		    ChartDataViewSeries cdvs = index.getSeries();
		    point.setMaximum(cdvs.getLastPoint());
		}

		pixelX.disable();
		pixelY.disable();
		attachXDouble.disable();
		attachYDouble.disable();

		series.enable();
		point.enable();
	    } 
	}
    }

}
