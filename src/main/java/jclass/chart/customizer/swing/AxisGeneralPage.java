/*
 * Edits the display flags of an axis with a column of checks and embeds the attachment tabs beside
 * them. setObject copies the axis flags into the checks and forwards its argument to the
 * attachment tabs. A change to a check is written back to the axis through the matching setter,
 * and then the inherited no-argument setObject is called. init must run before setObject, which
 * uses the checks and tabs that init creates.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

import jclass.chart.JCAxis;
import jclass.chart.JCChart;

public class AxisGeneralPage extends JPropertyPage 
{
    private JBooleanEditor isShowingCheck;
    private JBooleanEditor isLogarithmicCheck;
    private JBooleanEditor isReversedCheck;
    private JBooleanEditor isEditableCheck;
    private JBooleanEditor isVerticalCheck;

    /**
     * The embedded attachment tabs, kept on the same object through setObject.
     */
    private AxisAttachTabs axisAttachTabs;
    private JCAxis target;

	/**
	* get target
	*/
    public Object getObject()
    {
        return (Object)target;
    }

    public static String getPageName()
    {
    	return "AxisGeneralPage";
    }
    
    public static String getPageTitle()
    {
    	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key197");
    }
	
	/**
	* set up all components
	*/
    public void init()
    {
        super.init();
        setToolTipText(getPageTitle());
        setLayout(new BorderLayout(5,5));
        
		Container tempPanel = new JPanel();
		GridBagConstraints constraints = new GridBagConstraints();
		GridBagLayout layout = new GridBagLayout();
			
        tempPanel.setLayout(layout);        
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		
		constraints.anchor = GridBagConstraints.WEST;
		// REMAINDER puts each check on its own row, and WEST aligns them to the left; one
		// constraints object can serve every check because setConstraints stores a copy.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.insets = new Insets(10,10,5,10);
		constraints.weightx = 1;
 
		isShowingCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key27"));
		isShowingCheck.addPropertyChangeListener(this);
		layout.setConstraints(isShowingCheck,constraints); 
		tempPanel.add(isShowingCheck);
 
        isEditableCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key193"));       
        isEditableCheck.addPropertyChangeListener(this);
		layout.setConstraints(isEditableCheck,constraints);  
		tempPanel.add(isEditableCheck);

		isLogarithmicCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key194"));
		isLogarithmicCheck.addPropertyChangeListener(this);
		layout.setConstraints(isLogarithmicCheck,constraints); 
		tempPanel.add(isLogarithmicCheck);
		
		isReversedCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key195"));
		isReversedCheck.addPropertyChangeListener(this);
        // The reversed and vertical checks are shown but disabled, so here they only display the
        // axis state.
        isReversedCheck.setEnabled(false);
		layout.setConstraints(isReversedCheck,constraints); 
		tempPanel.add(isReversedCheck);
		
		isVerticalCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key196"));
        isVerticalCheck.addPropertyChangeListener(this);
        isVerticalCheck.setEnabled(false);
		layout.setConstraints(isVerticalCheck, constraints); 
		tempPanel.add(isVerticalCheck);
		
		add(BorderLayout.WEST, tempPanel);
		
		// The tabs are created in init because setObject forwards to them.
		axisAttachTabs = new AxisAttachTabs();
		axisAttachTabs.init();
		add(BorderLayout.CENTER, axisAttachTabs);
    }    
 
    public static void main(String[] args)
    {
        JFrame testFrame;
        
        //put the test page up so it can be easily tested
        try
        {
            /** try to load the custom frame class if it has been provided */
            Class frameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
            testFrame = (JFrame)frameClass.newInstance();        
        }
        catch(Exception cnfe)
        {
            System.out.println(cnfe);
            testFrame =  new JFrame();
        }

        testFrame.setTitle(getPageTitle());
		AxisGeneralPage theTab = new AxisGeneralPage();
        theTab.setBackground(Color.lightGray);
        theTab.init();
        theTab.setObject(new JCChart());
        testFrame.getContentPane().add(theTab);
        testFrame.pack();
        
        Dimension prefDim = theTab.getPreferredSize();
        testFrame.setSize(prefDim.width + 200,
                          prefDim.height + 100);
        testFrame.show();
    }  
 
    public void propertyChanged(Object controller, Object newVal)
    {
    	// Events that arrive before an axis is set, and null values, are dropped.
    	if(target == null)
    		return;
    	
    	if(newVal == null)
    		return;
    		
    	if(newVal instanceof Boolean)
    	{
        	boolean value = ((Boolean)newVal).booleanValue();
        	// Which controller sent the event decides which axis flag is written; a Boolean from
        	// any other controller writes nothing but still leads to the refresh call.
        	if(controller == isVerticalCheck)
        		target.setIsVertical(value);
        	else if(controller == isLogarithmicCheck)
        		target.setIsLogarithmic(value);
        	else if(controller == isReversedCheck)
        		target.setIsReversed(value);
        	else if(controller == isEditableCheck)
        		target.setIsEditable(value);
            else if (controller == isShowingCheck)
            	target.setIsShowing(value);

			// The inherited no-argument setObject is called after every Boolean change.
			setObject();
        }
    }
 
	/**
	* set target and all components according to target changing
	*/
    public void setObject(Object target)
    {
    	// Only a JCAxis replaces the target and refreshes the checks; any other object leaves them
    	// unchanged. The parameter shadows the field, hence the this. prefix.
    	if(target instanceof JCAxis)
    	{
        	this.target = (JCAxis)target;

            isShowingCheck.setValue(new Boolean(this.target.getIsShowing()));
            isVerticalCheck.setValue(new Boolean(this.target.getIsVertical()));
            isLogarithmicCheck.setValue(new Boolean(this.target.getIsLogarithmic()));
            isReversedCheck.setValue(new Boolean(this.target.getIsReversed()));
            isEditableCheck.setValue(new Boolean(this.target.getIsEditable()));
        }
   		// The argument goes to the attachment tabs whatever its type, so they are updated on every
   		// call.
   		axisAttachTabs.setObject(target);
    }
}
