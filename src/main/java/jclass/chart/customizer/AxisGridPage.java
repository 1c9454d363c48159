/*
 * Edits an axis grid: whether it shows, its spacing, whether that spacing is default, and its line
 * style through an embedded LineStylePage. Text entered in the spacing field arrives through
 * actionPerformed, checkbox toggles arrive through itemStateChanged, and both write straight to
 * the target axis. After a checkbox change, setObject re-reads the axis so the spacing field and
 * its enabled state match the axis.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCGroupBox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCTextComponent;
import jclass.bwt.JCTextField;
import jclass.chart.JCAxis;

public class AxisGridPage extends JCPropertyPage  implements JCActionListener, JCItemListener
{
	JCCheckbox showGridCheck = null;
	JCTextField gridField = null;
	JCCheckbox gridDefault = null;
	LineStylePage stylePage = null;
	/**
	 * Null until setObject receives a JCAxis; both listeners return early while it is null.
	 */
	JCAxis target;
	
	public void actionPerformed(JCActionEvent e)
	{
		if(target == null) return;
        if(!(e.getSource() instanceof JCTextField)) return;
		JCTextComponent field = (JCTextComponent) e.getSource();
		if(field == gridField)
		{
			// The field text is parsed as a double; for example, "2.5" sets a spacing of 2.5.
			Double spacing = new Double(field.getText());
			target.setGridSpacing(spacing.doubleValue());
		}
		else {System.out.println("Unknown Field: " + field);}
	}
			
	public void init()
	{
		super.init();
		setLayout(new JCGridLayout(2,1));
		// grid showing and spacing box
		JCContainer gridBox = new JCContainer();
		// Components are added three per row: the show-grid row is padded with an empty label, and
		// the spacing row ends with its isDefault checkbox.
		gridBox.setLayout(new JCAlignerLayout(3, 1, 1));
		gridBox.add(new JCLabel("Show Grid:"));
		// grid showing checkbox
        showGridCheck = new JCCheckbox("");
        showGridCheck.addItemListener(this);
        gridBox.add(showGridCheck);
        gridBox.add(new JCLabel(""));
        
		// grid spacing editor
		gridBox.add(new JCLabel("Grid Spacing:"));
        gridField = new JCTextField("",9);
		gridField.addActionListener(this);
		gridField.setBackground(textBG);
		gridBox.add(gridField);
        gridDefault = new JCCheckbox("isDefault");
        gridDefault.addItemListener(this);
        gridBox.add(gridDefault);
        add(gridBox);
		// grid style box
		JCContainer styleContainer=new JCContainer();
		JCGroupBox styleBox=new JCGroupBox("Grid Style");
		styleBox.setLayout(new JCGridLayout(1,1));
		stylePage=new LineStylePage();
		stylePage.init();
		styleBox.add(stylePage);
		styleContainer.add(styleBox);
		add(styleContainer);
	}
////////////////////
//	JCItemListener Interface
////////////////////
	public void itemStateChanged(JCItemEvent e)
    {
		if(target == null) return;
        if(!(e.getSource() instanceof JCCheckbox)) return;
        JCCheckbox checkbox = (JCCheckbox) e.getSource();
        if(checkbox == null) return ;
        boolean isChecked = checkbox.getState() != 0;

        if(checkbox == showGridCheck)
        {
        	target.setGridIsShowing(isChecked);
        }
        else if (checkbox == gridDefault)
        {
        	target.setGridSpacingIsDefault(isChecked);
        }
		 else {System.out.println("Unknown Checkbox: " + checkbox.getText() + ": " + isChecked);};
		// Re-reading the axis refreshes the spacing text and enables or disables the field after
		// isDefault changes.
		setObject(target);
	}
    public static void main(String [ ] args)
    {
        Frame frame;
        try {   // use the demo frame if it is available
            // A custom frame class is loaded by name when present, and any failure falls back to a
            // plain Frame.
            frame = (Frame) Class.forName("jclass.chart.customizer.MyCustomFrame").newInstance();
        }
        catch (Exception e) { frame = new Frame(); }
        frame.setTitle("Chart Axis Property Page");
        AxisGridPage graphPage = new AxisGridPage();
        graphPage.setBackground(Color.lightGray);
        graphPage.init();
        frame.add(graphPage);
        frame.pack();
        Dimension preferred = graphPage.preferredSize();
        // The frame is 10 pixels wider and 30 taller than the page's preferred size; for example,
        // 300x200 becomes 310x230.
        frame.resize(preferred.width + 10, preferred.height + 30);
        frame.show();
    }
	// Override Object Interface
	public void setObject(Object obj)
    {
    	if (obj instanceof JCAxis)
            {
	    		target = (JCAxis)obj;
            	boolean showing = target.getGridIsShowing();
            	// Checkbox state is an int: 1 for checked, 0 for clear.
            	showGridCheck.setState((showing ? 1:0));

            	double spacing = target.getGridSpacing();
            	Double space = new Double(spacing);
            	// The spacing is shown with Double.toString, so 5.0 appears as "5.0".
            	gridField.setText(space.toString());
            
            
				boolean isDefault = target.getGridSpacingIsDefault();
				gridDefault.setState((isDefault ? 1:0));
            
				// A default spacing cannot be typed over, because the field stays disabled until
				// isDefault is cleared.
				if(isDefault == true) gridField.disable();
				else gridField.enable();
		
				// The embedded style page edits the axis's grid style object.
				stylePage.setObject(target.getGridStyle());
            }
    }
}	// End class
