/*
 * Lets the user choose how an axis is attached: as the X or Y axis of a data view, related to
 * another axis through an originator, multiplier and constant, or placed at a value on another
 * axis. Three toggles in one ButtonGroup pick the mode, and propertyChanged switches a CardLayout
 * to the matching sub-page and hands it the axis and then the chart. setObject selects the toggle
 * that matches the axis's current state. attachAxis reads the selected card's inputs and writes
 * them into the axis. init must run before setObject, because setObject sets toggles that init
 * creates.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/**
 * The page which provides customization for determining how an axis is to behave 
 * in relation to other axes, views or any axis placement attributes.
 */
public class AxisAttachPage extends JPropertyPage 
{
    /**
     * Holds the three sub-pages under a CardLayout; the card names used in init must match the
     * names passed to show in propertyChanged.
     */
    private JPanel              attachCards;
    
    /**
     * The three toggles are joined in one ButtonGroup in init; the selected one decides both the
     * visible card and the branch attachAxis takes.
     */
    private JBooleanEditor      attachViewToggle;
    private JBooleanEditor      attachAxisToggle; 
    private JBooleanEditor      attachValueToggle;
    
    private ViewAxisPage        viewGroup ;
    private AxisRelationPage    relationGroup;
    private AxisPlacementPage   placementGroup;
    
    private CardLayout          cardLayout;
    /**
     * Chart passed to each sub-page after the axis; it is set only through setModel.
     */
    private JCChart             chart;
    /**
     * Axis being edited; while it is null, propertyChanged ignores every event.
     */
    private JCAxis              target;
    
	/**
	 * Constructor
	 */
    public AxisAttachPage()
    {
        attachCards = null;
        
        attachViewToggle = null;
        attachAxisToggle = null;
        attachValueToggle = null;
        
        viewGroup = null;
        relationGroup = null;
        placementGroup = null;
        
        cardLayout = null;
        chart = null;
        target = null;
    }
    
    /**
     * This method determines what type of axis attachment the user has specified
     * in the card panel and performs the appropriate task if the input is valid.
     * Valid input is defined as any non-empty component with a JCAxis component
     * specified whether explicitly or implicitly via an index.
     * @return The axis object that the attachment settings are being applied to,
     * or null if nothing was applied
     */
    public JCAxis attachAxis()
    {   
    	// Nothing can be applied before setObject has supplied an axis.
    	JCAxis attachedAxis = (JCAxis)getObject();
        if(attachedAxis == null)
            return null;
    	
        // The toggles are tested in view, axis, value order and the first selected one wins; if
        // none is selected the method falls through to return null.
        if(((Boolean)attachViewToggle.getValue()).booleanValue() == true)
        {
            // The view combo's value is an Integer index, which getItem turns into the view
            // itself.
            ChartDataView attachedView = (ChartDataView)viewGroup.viewCombo.getItem((Integer)viewGroup.viewCombo.getValue());
            if(attachedView != null)
            { 
				// If neither the X nor the Y check is selected, no error is shown and the method
				// returns null.
				if(((Boolean)viewGroup.xCheck.getValue()).booleanValue() == true)
				{
					// The axis copies the orientation of the view's current X axis before taking
					// its place, so it runs the same way as the axis it replaces.
					attachedAxis.setIsVertical(attachedView.getXAxis().getIsVertical());
					attachedView.setXAxis(attachedAxis);
					return attachedAxis;
				}
				else if(((Boolean)viewGroup.yCheck.getValue()).booleanValue() == true)
				{
					attachedAxis.setIsVertical(attachedView.getYAxis().getIsVertical());
					attachedView.setYAxis(attachedAxis);
					return attachedAxis;
				}
            }
            else
                JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key287"));
        }
        else if (((Boolean)attachAxisToggle.getValue()).booleanValue() == true)
        {
            // Originator, multiplier and constant must all be non-null; if any is missing an error
            // is shown and the method returns null.
            JCAxis originator = (JCAxis)relationGroup.axisRelCombo.getValue();
            
            Double _multiplier = (Double)relationGroup.multiplierField.getValue();
            Double _constant = (Double)relationGroup.constantField.getValue() ;
            if(originator != null && _multiplier != null && _constant!= null) 
            {
                // The related axis takes the originator's orientation, then its formula receives
                // the originator, multiplier and constant.
                attachedAxis.setIsVertical(originator.getIsVertical());
				attachedAxis.getFormula().setOriginator(originator);
				attachedAxis.getFormula().setMultiplier(_multiplier.doubleValue());
				attachedAxis.getFormula().setConstant(_constant.doubleValue());
				return attachedAxis;
            }
            else
                JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key288"));                            
        }
        else if (((Boolean)attachValueToggle.getValue()).booleanValue() == true)
        {
            Object _value = placementGroup.placementField.getValue();
            Object _attachedAxis = placementGroup.axisValCombo.getValue();
            // The instanceof tests also reject null, so an empty value field or an unselected axis
            // leads to the error branch.
            if(_attachedAxis instanceof JCAxis && _value instanceof Double )
            {
                //the axis runs perpendicular to the axis it is placed on
                attachedAxis.setIsVertical(!((JCAxis)_attachedAxis).getIsVertical());
                attachedAxis.setPlacement((JCAxis)_attachedAxis,((Double)_value).doubleValue());
                return attachedAxis;
            }
            else
                JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key289"));
        }
        
        return null;
    }
    
    public Object getObject()
    {
        return (Object)target;
    }
    
    public static String getPageName()
    {
    	return "AxisAttachPage";
    }
    
    public static String getPageTitle()
    {
    	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key290");
    }
    
	/**
	 * Initialize this page
	 */
	public void init()
	{
		super.init();
		
        //set tip
        setToolTipText(getPageTitle());
        
        setLayout(new BorderLayout());
        
        
        //initialize the attachment type toggle
        JPanel attachToggles = new JPanel();
        attachToggles.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key286")+":"));
        // Because the toggles share one ButtonGroup, selecting one deselects the others, and
        // propertyChanged ignores the resulting false events.
        ButtonGroup attachmentGroup = new ButtonGroup();
        attachToggles.setLayout(new GridLayout(1,3));
        
		attachViewToggle = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key83"));
        attachViewToggle.addPropertyChangeListener(this);
        attachmentGroup.add(attachViewToggle);
        attachToggles.add(attachViewToggle);
		
		attachAxisToggle = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key84"));
        attachAxisToggle.addPropertyChangeListener(this);
        attachmentGroup.add(attachAxisToggle);
        attachToggles.add(attachAxisToggle);

		attachValueToggle = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key85"));
        attachValueToggle.addPropertyChangeListener(this);
        attachmentGroup.add(attachValueToggle);
        attachToggles.add(attachValueToggle);
        
        //initialize the axis attachment card panel.
        attachCards = new JPanel();
        // cardLayout is kept in a field so that propertyChanged can switch cards later.
        attachCards.setLayout(cardLayout = new CardLayout());
		
		viewGroup = new ViewAxisPage();
		// Each sub-page is initialised before it is added as a card.
		viewGroup.init();
		
		relationGroup = new AxisRelationPage();
		relationGroup.init();
		
		placementGroup = new AxisPlacementPage();
		placementGroup.init();
		
		// The view card is named with the view toggle's label key and the relation card with the
		// border title key; propertyChanged must show exactly these names.
		attachCards.add(JCustomizerBundle.string("jclass.chart.customizer.swing.Key83"), viewGroup);
		attachCards.add(JCustomizerBundle.string("jclass.chart.customizer.swing.Key286"), relationGroup); 
		attachCards.add(JCustomizerBundle.string("jclass.chart.customizer.swing.Key202"), placementGroup);
        
		
		add(attachToggles,BorderLayout.NORTH);
		add(attachCards,BorderLayout.CENTER);
	}
	
    /** 
     * For testing purposes
	 */
   public static void main(String[] args)
    {
        JFrame testFrame;
        // A custom frame class is tried by reflection; any failure is printed and a plain JFrame
        // is used instead.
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
        AxisAttachPage theTab = new AxisAttachPage();
        theTab.setBackground(Color.lightGray);
        theTab.init();
        // init runs first, because setObject sets the toggles that init creates.
        theTab.setObject(new JCAxis());
        testFrame.getContentPane().add(theTab);
        testFrame.pack();
        
        Dimension prefDim = theTab.getPreferredSize();
        // The frame is made 200 pixels wider and 100 pixels taller than the page's preferred size.
        testFrame.setSize(prefDim.width + 200,              
                          prefDim.height + 100 ); 
        testFrame.show();
	}
	
	/** 
	  * React to any value changes by showing the selected card if its the toggles
	  */
	public void propertyChanged(Object controller, Object newVal)
	{
    	if(target == null)
			return;
		if(controller == null)
			return;
		if( controller instanceof JBooleanEditor)
		{
			JBooleanEditor panel = (JBooleanEditor)controller;
            // Deselect events are dropped, so only the newly selected toggle switches the card.
            if( ((Boolean)newVal).booleanValue() == false)
                return;
			else if( panel == attachValueToggle)
			{
				cardLayout.show(attachCards, JCustomizerBundle.string("jclass.chart.customizer.swing.Key202"));
				// The sub-page receives the axis first and then the chart, through two separate
				// setObject calls.
				placementGroup.setObject((Object)target);
				placementGroup.setObject((Object)chart);
			}
			else if( panel == attachAxisToggle)
			{
				cardLayout.show(attachCards, JCustomizerBundle.string("jclass.chart.customizer.swing.Key286"));
				relationGroup.setObject((Object)target);
				relationGroup.setObject((Object)chart);
			}
			else 
			{
				// Any other selected toggle, which here means the view toggle, shows the view
				// card.
				cardLayout.show(attachCards, JCustomizerBundle.string("jclass.chart.customizer.swing.Key83"));
				viewGroup.setObject((Object)target);
				viewGroup.setObject((Object)chart);
			}
		}
	}
	
    public void setModel(Object model)
    {
        // A model that is not a JCChart is ignored, and chart keeps its previous value.
        if (model == null)
            return;
        if(model instanceof JCChart)
            chart = (JCChart) model;
	}
    
    public void setObject(Object obj)
    {
		if(obj == null)
			return;
		if(obj instanceof JCAxis)
		{
			// The target is assigned before a toggle is set, so any change notification from that
			// toggle passes the null check in propertyChanged.
			target = (JCAxis)obj;
			
            // The originator is tested first, so an axis with both a formula originator and a
            // placement axis opens on the relation toggle.
            if(target.getFormula().getOriginator() != null)
				attachAxisToggle.setValue(new Boolean(true));
            else if (target.getPlacementAxis() != null)
                attachValueToggle.setValue(new Boolean(true));
            else
                attachViewToggle.setValue(new Boolean(true));
		}
	}
}
