/*
 * Provides a page for choosing how a chart axis is attached: to a data view as its x or y axis, to
 * another axis through a multiplier and constant formula, or at a value on another axis. Three
 * checkboxes in a group select the mode and show the matching card of sub-pages. attachAxis then
 * reads that mode's inputs and applies them to the target axis. setObject picks the starting mode
 * from the axis's current formula originator or placement axis, and setModel supplies the chart
 * that is handed to the sub-pages.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;

import jclass.bwt.JCCheckbox;
import jclass.bwt.JCCheckboxGroup;
import jclass.bwt.JCContainer;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class AxisAttachPage extends JCPropertyPage implements JCItemListener
{
    private JCCheckboxGroup attachGroup;
    private JCContainer attachCards;
    
    private JCCheckbox attachViewToggle = null;
    private JCCheckbox attachAxisToggle = null;
    private JCCheckbox attachValueToggle = null ;
    
    private ViewAxisPage viewGroup;
    private AxisRelationPage relationGroup;
    private AxisPlacementPage placementGroup;
    
    /**
     * Kept so itemStateChanged can switch between the cards named View, Relation and Placement in
     * init.
     */
    private CardLayout card_layout;

    /**
     * The chart handed to a sub-page when its mode is chosen. It is set only through setModel.
     */
    JCChart chart;
    JCAxis target;
    
    /**
     * Applies the inputs of whichever mode checkbox is set and returns the axis. It returns null
     * when no axis is set, no mode is set, or inputs are missing. Missing inputs also show an
     * error, except in view mode when neither x nor y is checked, which returns null silently.
     */
    public JCAxis attachAxis() // return null if unspecified
    {
        JCAxis targetAxis = (JCAxis)getObject();
        if(targetAxis == null) return null;
        
        if(attachViewToggle.getState() > 0)
        {
            ChartDataView view = (ChartDataView)viewGroup.viewCombo.getValue();
            if(view != null)
            {
                if(viewGroup.xCheck.getState() > 0)
                {
                	// The axis copies the orientation of the view's current x axis before
                	// replacing it; the y branch below does the same with the y axis.
                	targetAxis.setIsVertical(view.getXAxis().getIsVertical());
            		view.setXAxis(targetAxis);
                	return targetAxis;
                }
                else if(viewGroup.yCheck.getState() > 0)
                {
                	targetAxis.setIsVertical(view.getYAxis().getIsVertical());
            		view.setYAxis(targetAxis);
                    return targetAxis;
                }
            }
            else JCCustomizerPage.showError("No DataView to attach axis to.");
        }
        else if(attachAxisToggle.getState() > 0)
        {
            // retrieve from relationGroup
        	JCAxis relAxis = (JCAxis) relationGroup.axisRelCombo.getValue();
        	Double multiplier = (Double) relationGroup.multiplierField.getValue();
        	Double constant = (Double) relationGroup.constantField.getValue();
            // All three relation inputs must be present. The axis then copies the related axis's
            // orientation and takes its originator, multiplier and constant from the relation
            // page.
            if(relAxis != null && multiplier != null && constant != null) {
            	targetAxis.setIsVertical(relAxis.getIsVertical());
            	targetAxis.getFormula().setOriginator(relAxis);
            	targetAxis.getFormula().setMultiplier(multiplier);
            	targetAxis.getFormula().setConstant(constant);
            	return targetAxis;
            }
            else JCCustomizerPage.showError("Axis relationship not specifed.");
        }
        else if(attachValueToggle.getState() > 0)
        {
        	// retrieve from placementGroup
        	Object placement = placementGroup.placementField.getValue();
        	Object attachTo = placementGroup.axisValCombo.getValue();
            if(attachTo instanceof JCAxis && placement instanceof Double) {
            	// The attached axis is set perpendicular to the one it is placed on: if that axis
            	// is vertical, this one becomes horizontal.
            	targetAxis.setIsVertical(!((JCAxis)attachTo).getIsVertical());
            	targetAxis.setPlacement((JCAxis)attachTo, ((Double) placement).doubleValue());
            	return targetAxis;
            }
            else JCCustomizerPage.showError("Axis Placement and value not specifed.");
        }
        return null;
    }
    
    public Object getObject()
    {
        return target;
    }
/////////////////////
//	Static Vars & Methods
/////////////////////
    public static String getPageName()
    {
        return "AxisAttachPage";
    }
    public static String getPageTitle()
    {
        return "Chart Axis Attachment Property Page";
    }
////////////////////
//	Constructor
////////////////////
	public AxisAttachPage()
    {
    	super();
    }
///////////////////////
//	init
///////////////////////
	public void init()
	{
        setLayout(new BorderLayout());
        attachGroup = new JCCheckboxGroup("Attach Axis to");
        attachGroup.setLayout(new GridLayout(1,3));
        attachViewToggle = new JCCheckbox("View");
        attachViewToggle.addItemListener(this);
        attachGroup.add(attachViewToggle);
        attachAxisToggle = new JCCheckbox("Axis Relationship");
        attachAxisToggle.addItemListener(this);
        attachGroup.add(attachAxisToggle);
        attachValueToggle = new JCCheckbox("Axis Placement");
        attachValueToggle.addItemListener(this);
        attachGroup.add(attachValueToggle);
        add("North", attachGroup);

        attachCards = new JCContainer();
        add(attachCards);
        // The card layout is kept in a field so that itemStateChanged can switch cards.
        attachCards.setLayout(card_layout = new CardLayout());
        
        // Each sub-page is initialised before it is added as a card.
        viewGroup = new ViewAxisPage();
        viewGroup.init();
        relationGroup = new AxisRelationPage();
        relationGroup.init();
        placementGroup = new AxisPlacementPage();
        placementGroup.init();
        
        attachCards.add("View", viewGroup);
        attachCards.add("Relation", relationGroup);
        attachCards.add("Placement", placementGroup);
        
        add("Center", attachCards);
	}

	public void itemStateChanged(JCItemEvent e)
    {
        if(!(e.getSource() instanceof JCCheckbox)) return;
        JCCheckbox checkbox = (JCCheckbox) e.getSource();
        if(checkbox == null) return;
        boolean isChecked = (checkbox.getState() != 0);
        // Unchecking is ignored, so only the checkbox that becomes set switches the card.
        if(isChecked == false) return;
		if(checkbox == attachValueToggle)
        {
            card_layout.show(attachCards,"Placement");
            // The sub-page receives the axis first and then the chart, through two separate
            // setObject calls.
            placementGroup.setObject(target);
            placementGroup.setObject(chart);
        }
        else if(checkbox == attachAxisToggle)
        {
            card_layout.show(attachCards,"Relation");
            relationGroup.setObject(target);
            relationGroup.setObject(chart);
        }
        else
        {
            // In init only the three mode checkboxes register this listener, so this branch serves
            // the View toggle.
            card_layout.show(attachCards, "View");
            viewGroup.setObject(target);
            viewGroup.setObject(chart);
        }	    	
	}
//
// 	Main
//
	public static void main(String [] args)
	{
		JCPropertyPage page = getPage(getPageName());
		page.init();
                page.launch();
                JCPropertyPage.getFrame(page).setTitle(getPageTitle());
                TestChart chart = new TestChart();
                page.setObject(chart);
		
	}
    // model interface
    public void setModel(Object obj)
    {
        // Null or non-chart models are ignored, and any previous chart is kept.
        if(obj == null) return ;
        if(obj instanceof JCChart)
        {
            chart = (JCChart)obj;
        }
    }
    public void setObject(Object object)
    {
        if(object == null) return ;
        if(object instanceof JCAxis)
        {
        	target = (JCAxis)object;
            // The mode is chosen in priority order: a formula originator selects relation;
            // otherwise a placement axis selects placement; otherwise view is selected.
            if(target.getFormula().getOriginator() != null)
                attachAxisToggle.setState(1, true);
            else if(target.getPlacementAxis() != null)
                attachValueToggle.setState(1, true);
            else attachViewToggle.setState(1, true);
        }
    }
}
