package jclass.chart;

import java.awt.Color;
import java.io.Serializable;

/*
** PlotArea - Defines the region of the chart that
**           contains the plot figures.
**
**      parent - ChartRegion that this plotarea belongs to
*/

public class PlotArea implements java.io.Serializable, HTMLHandler
{
    /**
     * Each edge starts at value 0. Every explicit set call clears its isDefault flag.
     */
    DerivedInt left   		= new DerivedInt(0, true);
    DerivedInt top   		= new DerivedInt(0, true);
    DerivedInt bottom  		= new DerivedInt(0, true);
    DerivedInt right   		= new DerivedInt(0, true);

    private Color    foreground = null;
    private Color    background = null;
    ChartRegion parent	 = null;

public PlotArea() {
}
public PlotArea(ChartRegion parent) {
    this.parent = parent;
}

/**
 * An unset colour falls back to the parent's. The result is null when neither is set.
 */
public Color getBackground() { 
    return(background == null ?
	   (parent == null ? null : parent.getBackground())
	   : background);
}
public int getBottom() { 
    return(bottom.value); 
}
public boolean getBottomIsDefault() { 
    return(bottom.isDefault); 
}
public Color getForeground() { 
    return(foreground == null ?
	   (parent == null ? null : parent.getForeground())
	   : foreground);
}
public int getLeft() { 
    return(left.value); 
}
public boolean getLeftIsDefault() { 
    return(left.isDefault); 
}
public ChartRegion getParent() { 
    return(parent); 
}
public int getRight() { 
    return(right.value); 
}
public boolean getRightIsDefault() { 
    return(right.isDefault); 
}
public int getTop() { 
    return(top.value); 
}
public boolean getTopIsDefault() { 
    return(top.isDefault); 
}

/**
* For internal use only.
* @param prefix the string identifying the type of object
* @param chart the JCChart associated with the HTML driver
*/
public void loadParams(String prefix, JCChart chart) {
    // An edge of exactly 0 gets its isDefault flag cleared directly. setLeft(0) on a fresh area
    // would return early, since the value is already 0, and leave the edge default. Text that is
    // not an integer makes Integer.valueOf throw, so the edge is skipped and the converter never
    // sees it.
    String param;
    if((param = chart.getParam(prefix+".foreground")) != null)
	setForeground(JCChart.getConverter().toColor(param));
    if((param = chart.getParam(prefix+".background")) != null)
	setBackground(JCChart.getConverter().toColor(param));
    if((param = chart.getParam(prefix+".left")) != null) {
	try {
	    if(Integer.valueOf(param).intValue() == 0) {
		setLeft(0);
		setLeftIsDefault(false);
	    } else
		setLeft(JCChart.getConverter().toInt(param, getLeft()));
	}
	catch (NumberFormatException e) {}
    }
    if((param = chart.getParam(prefix+".right")) != null) {
	try {
	    if(Integer.valueOf(param).intValue() == 0) {
		setRight(0);
		setRightIsDefault(false);
	    } else
		setRight(JCChart.getConverter().toInt(param, getRight()));
	}
	catch (NumberFormatException e) {}
    }
    if((param = chart.getParam(prefix+".top")) != null) {
	try {
	    if(Integer.valueOf(param).intValue() == 0) {
		setTop(0);
		setTopIsDefault(false);
	    } else
		setTop(JCChart.getConverter().toInt(param, getTop()));
	}
	catch (NumberFormatException e) {}
    }
    if((param = chart.getParam(prefix+".bottom")) != null) {
	try {
	    if(Integer.valueOf(param).intValue() == 0) {
		setBottom(0);
		setBottomIsDefault(false);
	    } else
		setBottom(
		    JCChart.getConverter().toInt(param, getBottom()));
	}
	catch (NumberFormatException e) {}
    }
}

/**
* For internal use only.
* @param prefix prefix of the property values as included
*		in the HTML APPLET parameter tag
* @param driver <code>HTMLSaveDriver</code> object
*/
public void	 saveParams(String prefix, HTMLSaveDriver driver) {
    PlotArea defaults = new PlotArea();

    // Colours are always written. Edges are written only when not default, so a default edge is
    // left out.
    driver.writeParam(prefix + ".foreground", foreground);
    driver.writeParam(prefix + ".background", background);
    if(!left.isDefault)
	driver.writeParam(prefix+".left", left.value);
    if(!top.isDefault)
	driver.writeParam(prefix+".top", top.value);
    if(!right.isDefault)
	driver.writeParam(prefix+".right", right.value);
    if(!bottom.isDefault)
	driver.writeParam(prefix+".bottom", bottom.value);
}

/**
* Sets the background color for the plot area.
* @param background Color object to set the background to
*/
public void setBackground(Color background) { 
    // Changes are detected by reference, so an equal but distinct Color still counts as a change.
    // The parent is notified after the lock is released.
    synchronized(this) {
	if(background == this.background)
	    return;
	this.background = background; 
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the bottom position of the Plot Area
* in pixels from the top of the ChartRegion.
* @param value int value to set bottom to
*/
public void setBottom(int value) { 
    // isDefault is cleared only when the value actually changes. Setting the current value leaves
    // the flag as it was.
    synchronized(this) {
	if(bottom.value == value)
	    return;
	bottom.value = value; 
        bottom.isDefault = false;
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the <code>isDefault</code> property of the
* PlotArea's bottom.
* @param isDefault boolean value to enable default for this property
*/
public void setBottomIsDefault(boolean isDefault) { 
    synchronized(this) {
	if(bottom.isDefault == isDefault)
	    return;
	bottom.isDefault = isDefault; 
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the foreground color for the plot area.
* @param foreground Color object to set the foreground to
*/
public void setForeground(Color foreground) { 
    synchronized(this) {
	if(foreground == this.foreground)
	    return;
	this.foreground = foreground; 
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the left position of the Plot Area
* in pixels from the left of the ChartRegion.
* @param value int value to set left to
*/
public void setLeft(int value) { 
    synchronized(this) {
	if(left.value == value)
	    return;
	left.value = value; 
	left.isDefault = false;
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the <code>isDefault</code> property of the
* PlotArea's left.
* @param isDefault boolean value to enable default for this property
*/
public void setLeftIsDefault(boolean isDefault) { 
    synchronized(this) {
	if(left.isDefault == isDefault)
	    return;
	left.isDefault = isDefault; 
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the right position of the Plot Area
* in pixels from the left of the ChartRegion.
* @param value int value to set right to
*/
public void setRight(int value) { 
    synchronized(this) {
	if(right.value == value)
	    return;
	right.value = value; 
	right.isDefault = false;
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the <code>isDefault</code> property of the
* PlotArea's right.
* @param isDefault boolean value to enable default for this property
*/
public void setRightIsDefault(boolean isDefault) { 
    synchronized(this) {
	if(right.isDefault == isDefault)
	    return;
	right.isDefault = isDefault; 
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the top position of the Plot Area
* in pixels from the top of the ChartRegion.
* @param value int value to set top to
*/
public void setTop(int value) { 
    synchronized(this) {
	if(top.value == value)
	    return;
	top.value = value; 
        top.isDefault = false;
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

/**
* Sets the <code>isDefault</code> property of the
* PlotArea's top.
* @param isDefault boolean value to enable default for this property
*/
public void setTopIsDefault(boolean isDefault) { 
    synchronized(this) {
	if(top.isDefault == isDefault)
	    return;
	top.isDefault = isDefault; 
    }
    if(parent != null)
	parent.setChanged(true, 2);
}

}
