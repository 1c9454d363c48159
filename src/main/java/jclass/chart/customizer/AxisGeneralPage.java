/*
 * Edits an axis's on/off flags with a column of checkboxes and embeds the axis attachment tabs
 * beside them. init builds both parts. setObject copies the axis flags into the checkboxes and
 * forwards the object to the attachment tabs. propertyChanged writes a toggled flag back to the
 * axis.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;

import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.chart.JCAxis;

public class AxisGeneralPage extends JCPropertyPage
{
	JCBooleanEditor isShowingCheck, isLogarithmicCheck, isReversedCheck, isEditableCheck, isVerticalCheck;
	/**
	 * Created in init. It receives every object passed to setObject, not only axes.
	 */
	AxisAttachTabs axisAttachTabs;
	JCAxis target;

    public Object getObject()
    {
        return target;
    }
/////////////////////
//	Static Vars & Methods
/////////////////////
    public static String getPageName()
    {
        return "AxisGeneralPage";
    }
    public static String getPageTitle()
    {
        return "Chart Axis Property Pages";
    }
////////////////////
//	Constructor
////////////////////
	public AxisGeneralPage()
    {
    	super();
    }
////////////////////
//	init method
////////////////////
	public void init()
	{
		super.init();
		setLayout(new BorderLayout(5,5));
		JCContainer checkboxPanel = new JCContainer();
		// Five rows, one for each flag checkbox.
		checkboxPanel.setLayout(new JCGridLayout(5, 1));
		isShowingCheck = new JCBooleanEditor("isShowing");
		isShowingCheck.addPropertyChangeListener(this);
		checkboxPanel.add(isShowingCheck);

		isEditableCheck = new JCBooleanEditor("isEditable");
		isEditableCheck.addPropertyChangeListener(this);
		checkboxPanel.add(isEditableCheck);

		isLogarithmicCheck = new JCBooleanEditor("isLogarithmic");
		isLogarithmicCheck.addPropertyChangeListener(this);
		checkboxPanel.add(isLogarithmicCheck);

		isReversedCheck = new JCBooleanEditor("isReversed");
		isReversedCheck.addPropertyChangeListener(this);
		checkboxPanel.add(isReversedCheck);
		
		isVerticalCheck = new JCBooleanEditor("isVertical");
		// The vertical checkbox is disabled and registers no listener, so it only displays the
		// axis orientation.
		isVerticalCheck.disable();
		checkboxPanel.add(isVerticalCheck);
        add("West", checkboxPanel);
        
        axisAttachTabs = new AxisAttachTabs();
        axisAttachTabs.init();
        add("Center", axisAttachTabs);
	}
////////////////
//	main
////////////////
	public static void main(String [] args)
	{
		JCPropertyPage page = getPage(getPageName());
		page.init();
                page.launch();
                JCPropertyPage.getFrame(page).setTitle(getPageTitle());
	}
	//	Property Change Interface
	public void propertyChanged(Object field, Object obj)
	{
		// Toggles that arrive before an axis is set are ignored.
		if(target == null) return;
	    // Only Boolean values are acted on; null or any other type is ignored.
	    if(obj == null || !(obj instanceof Boolean)) return;
		boolean state = ((Boolean)obj).booleanValue();
	    if(field == isVerticalCheck)
	    {
	    	target.setIsVertical(state);
	    }
	    else if(field == isLogarithmicCheck)
	    {
	    	target.setIsLogarithmic(state);
	    }
	    else if(field == isReversedCheck)
	    {
	    	target.setIsReversed(state);
	    }
		else if(field == isEditableCheck)
	    {
	    	target.setIsEditable(state);
	    }
	    else if(field == isShowingCheck)
	    {
	    	target.setIsShowing(state);
	    }
	  	setObject();  // refresh changes
	}
	// Object Interface
	public void setObject(Object obj)
    {
        if (obj instanceof JCAxis)
        {
            target = (JCAxis) obj;
            
        	boolean isChecked = target.getIsShowing();
        	isShowingCheck.setValue(new Boolean(isChecked));

			isChecked = target.getIsVertical();
        	isVerticalCheck.setValue(new Boolean(isChecked));

			isChecked = target.getIsLogarithmic();
         	isLogarithmicCheck.setValue(new Boolean(isChecked));

			isChecked = target.getIsReversed();
        	isReversedCheck.setValue(new Boolean(isChecked));

        	isChecked = target.getIsEditable();
        	isEditableCheck.setValue(new Boolean(isChecked));
		}
		// This forward sits outside the axis check, so the tabs also see objects that are not
		// axes.
		axisAttachTabs.setObject(obj);
	}
}		// End class
