/*
 * Edits the grid of an axis: whether it is shown, its spacing, whether the spacing is default, and
 * the grid line style through an embedded LineStylePage. setObject loads these values from the
 * axis into the editors. propertyChanged writes edits back to the axis, and after a spacing edit
 * it reloads the page from the axis. init must run before setObject, because setObject fills
 * editors that init creates.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCAxis;
import jclass.chart.JCChart;

public class AxisGridPage extends JPropertyPage 
{ 
    private JBooleanEditor          showGridCheck;
    private JDoubleEditor           gridField;
    /**
     * When this check is selected, the axis is asked to use default grid spacing.
     */
    private JBooleanEditor          gridDefault;
    
	/**
	 * Edits the line style object taken from the axis's grid style in setObject.
	 */
	private LineStylePage           stylePage;    
        
    private JCAxis                  target;
    
    public AxisGridPage()
    {
        showGridCheck = null;
        gridField = null;
        gridDefault = null;
        
        stylePage = null;
        
        target = null;
    }
    
    public static String getPageName()
    {
    	return "AxisGridPage";
    }
    
    public static String getPageTitle()
    {
    	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key201");
    }
    
	/**
	 * Initialize this page
	 */
	public void init()
	{
		super.init();
		            
        //set tip
        setToolTipText(getPageTitle());
		
        JPanel tempPanel = new JPanel();
		GridBagConstraints constraints = new GridBagConstraints();
		GridBagLayout layout = new GridBagLayout();

        tempPanel.setLayout(layout);        
 
        tempPanel.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.insets = new Insets(5,5,5,5);
		constraints.weightx = 1;
		
        // The page uses the same GridBagLayout instance as the inner panel; with REMAINDER width,
        // the value panel sits above the style panel.
        setLayout(layout);
		
		tempPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key198")+":"));
       	// Given empty text because the JLabel added just before it carries the label.
       	showGridCheck = new JBooleanEditor("" );
		showGridCheck.addPropertyChangeListener(this);
		layout.setConstraints(showGridCheck,constraints); 
		tempPanel.add(showGridCheck);
		
        tempPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key199")+":"));
		gridField = new JDoubleEditor(9);
		gridField.addPropertyChangeListener(this); 
        tempPanel.add(gridField);
		
		gridDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124") );
		gridDefault.addPropertyChangeListener(this); 
   		layout.setConstraints(gridDefault,constraints); 
        tempPanel.add(gridDefault);

		layout.setConstraints(tempPanel,constraints);
		add(tempPanel);
		
		JPanel stylePanel = new JPanel();
		stylePanel.setBorder(BorderFactory.createEmptyBorder(0,3,3,0));
		stylePanel.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key200")));
		stylePanel.setLayout(new GridLayout(1,1));
		
		stylePage = new LineStylePage();
		stylePage.init();
        stylePanel.add(stylePage);   
        
        layout.setConstraints(stylePanel,constraints); 
        add(stylePanel);
   	} 	
    
    public static void main(String[] args)
    {
    	JFrame testFrame;

        //put the test page up so it can be easily tested
        try
        {
            Class c = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
            testFrame = (JFrame)c.newInstance();        
        }
        catch(Exception cnfe)
        {
            System.out.println(cnfe);
            testFrame =  new JFrame();
        }

        testFrame.setTitle(AxisGridPage.getPageTitle());
		AxisGridPage theTab = new AxisGridPage();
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
    	// With no axis yet, or no controller, there is nothing to write.
    	if(target == null)
    		return;
    	if(controller == null)
    		return;
    	
    	if(controller instanceof JBooleanEditor)
    	{
        	    JBooleanEditor panel = (JBooleanEditor)controller;
        	    // The value is cast to Boolean, so boolean editors must send a Boolean; it goes to
        	    // whichever of the two checks sent it.
        	    boolean value = ((Boolean)newVal).booleanValue();
        	    if(panel == showGridCheck)
            	 	target.setGridIsShowing(value);
        	    if(panel == gridDefault)
            	 	target.setGridSpacingIsDefault(value);
        	}
        	if(controller instanceof JDoubleEditor)
        	{
        	    JDoubleEditor panel = (JDoubleEditor)controller;
        	    double value = ((Double)newVal).doubleValue();
        	    if(panel == gridField)
        	 	{
                    // After a spacing change the whole page is reloaded from the axis, so the
                    // default check and its enabled state show what the axis now reports.
                    target.setGridSpacing(value);
                    setObject(target);
        	 	}
        	}
    }
    
    public void setObject(Object obj)
    {
    	if(obj instanceof JCAxis)
    	{
			target = (JCAxis)obj;
			
			boolean gridShow = target.getGridIsShowing();
			showGridCheck.setSelected(gridShow);
			
			Double gridSpacing = new Double(target.getGridSpacing());
        	// The spacing is passed to the field as text; for example 2.5 becomes "2.5".
        	gridField.setValue(gridSpacing.toString());
            
            boolean spacingDefault = target.getGridSpacingIsDefault();
			gridDefault.setSelected(spacingDefault);
            // The default check is enabled only while the spacing is not default, so once default
            // spacing is on it cannot be cleared from this check.
            gridDefault.setEnabled(!spacingDefault);

			stylePage.setObject(target.getGridStyle());
    	}
	}	
}
