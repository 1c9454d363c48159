/*
 * Builds a property page that edits where a JCChartLabel sits: its attach method, anchor, pixel
 * offset, attachment values, and width and height with their default flags. init creates the
 * editors and registers the page as listener on each one. setObject copies a label's values into
 * the editors and chooses which attachment editors are enabled for the label's attach method.
 * propertyChanged writes an edited value back to the label. Paired values, such as the two offsets
 * or the two attachment coordinates, are rebuilt from the edited value plus whatever its partner
 * editor currently holds.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCChartLabel;
import jclass.chart.JCDataCoord;
import jclass.chart.JCDataIndex;

/**
 * ChartLabelLocationPage is a JPropertyPage class designed 
 * to change a chart label's attachment, anchor, offset and size properties
 */

public class ChartLabelLocationPage extends JPropertyPage
{
    private JEnumEditor         attachMethod;
	private JEnumEditor         anchorCombo;
    private JIntegerEditor      xoffset;
    private JIntegerEditor      yoffset;
    private JLabel              attach1Label;
    /**
     * Integer attachment editors hold device X and Y for attach method 1, and series index and
     * point for method 3; setObject relabels and enables them to match the method.
     */
    private JIntegerEditor      attach1;
    /**
     * Double editors hold data coordinates and are used only for attach method 2; for the other
     * methods setObject empties and disables them.
     */
    private JDoubleEditor       attachXDouble;
    private JLabel              attach2Label;
    private JIntegerEditor      attach2;
    private JDoubleEditor       attachYDouble;
	private JIntegerEditor      widthField;
	/**
	 * When a default flag is set, setObject disables the matching size field.
	 */
	private JBooleanEditor      widthIsDefault;
	private JIntegerEditor      heightField;
	private JBooleanEditor      heightIsDefault;
	/**
	 * Label being edited. It stays null until setObject receives a JCChartLabel, and until then
	 * propertyChanged ignores every change.
	 */
	private JCChartLabel        target;
	
	public Object getObject()
	{
		return target;
	}

    static public String  getPageName()
    {
        return "ChartLabelLocationPage";
    }
	static public String  getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key256"); // NO I18N
	}
	
	public void init()
	{
		super.init();
	
		setToolTipText(getPageTitle());
	
		// Panels flow left to right with 2-pixel horizontal and 3-pixel vertical gaps.
		setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));
		
		JPanel group = new JPanel();
		
		GridBagConstraints gcons = new GridBagConstraints(); 	// contraint for current component
		GridBagLayout gl = new GridBagLayout();            	  	// layout manager for group 
		
		// Set border for group
		group.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		group.setLayout(gl);
		gcons.anchor = GridBagConstraints.WEST;
		// REMAINDER ends a grid row, so only the components given these constraints close a row,
		// and the label added before each of them shares its row.
		gcons.gridwidth = GridBagConstraints.REMAINDER;
		gcons.insets = new Insets(5, 10, 5, 10);
		gcons.weightx = 1.0;
		
		group.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key252") + ":")); // NO I18N
		attachMethod = new JEnumEditor(JCChartLabel.attachMethod_strings, JCChartLabel.attachMethod_values);
		attachMethod.addPropertyChangeListener(this);
		gl.setConstraints(attachMethod, gcons);
		group.add(attachMethod);

		add(group); 
		
		group.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key252") + ":")); // NO I18N
		anchorCombo = new JEnumEditor(JCChartLabel.anchor_strings, JCChartLabel.anchor_values);
		anchorCombo.addPropertyChangeListener(this);
		gl.setConstraints(anchorCombo, gcons);
		group.add(anchorCombo);

		group.add(new JLabel("X " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key253") + ":")); // NO I18N
		xoffset = new JIntegerEditor(4);
		// A minimum of -9999 allows negative offsets as well as positive ones.
		xoffset.setMinimum(-9999);
		xoffset.addPropertyChangeListener(this);
		gl.setConstraints(xoffset, gcons);
		group.add(xoffset);
		
		group.add(new JLabel("Y " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key253") + ":")); // NO I18N
		yoffset = new JIntegerEditor(4);
		yoffset.setMinimum(-9999);
		yoffset.addPropertyChangeListener(this);
		gl.setConstraints(yoffset, gcons);
		group.add(yoffset);

		add(group); 
		
		// The second panel holds the attachment values and the size, and it reuses the same
		// GridBagLayout and constraints.
		group = new JPanel();
		
		// Set border for group
		group.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		group.setLayout(gl);

		attach1Label = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key254") + "1"); // NO I18N
		group.add(attach1Label);
		// attach1 gets no constraints of its own, so it shares a row with its label and with the
		// double editor that ends the row.
		attach1 = new JIntegerEditor(4);
		attach1.addPropertyChangeListener(this);
		group.add(attach1);
		attachXDouble = new JDoubleEditor(8);
		attachXDouble.addPropertyChangeListener(this);
		gl.setConstraints(attachXDouble, gcons);
		group.add(attachXDouble);

		attach2Label = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key254") + "2"); // NO I18N
		group.add(attach2Label);
		attach2 = new JIntegerEditor(4);
		attach2.addPropertyChangeListener(this);
		group.add(attach2);
		attachYDouble = new JDoubleEditor(8);
		attachYDouble.addPropertyChangeListener(this);
		gl.setConstraints(attachYDouble, gcons);
		group.add(attachYDouble);

		group.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key116") + ":")); // NO I18N
		widthField = new JIntegerEditor(4);
		widthField.addPropertyChangeListener(this);
		group.add(widthField);
		widthIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")); // NO I18N
		widthIsDefault.addPropertyChangeListener(this);
		gl.setConstraints(widthIsDefault, gcons);
		group.add(widthIsDefault);
		
		group.add(new JLabel("  " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key125") + ":")); // NO I18N
		heightField = new JIntegerEditor(4);
		heightField.addPropertyChangeListener(this);
		group.add(heightField);
		heightIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")); // NO I18N
		heightIsDefault.addPropertyChangeListener(this);
		gl.setConstraints(heightIsDefault, gcons);
		group.add(heightIsDefault);

		add(group); 
		
		return;
	}

	static public void main(String args[])
	{
		JFrame frame;
		try
		{
			// The frame class is loaded by name so the demo can run without it; any failure prints
			// the exception and falls back to a plain JFrame.
			Class runFrameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
			frame = (JFrame) runFrameClass.newInstance();
		}
		catch (Exception e)
		{
			System.out.println(e);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());
		ChartLabelLocationPage page = new ChartLabelLocationPage();
		page.setBackground(Color.lightGray);
		page.init();
		frame.getContentPane().add(page);

		frame.pack();
		Dimension d = page.getPreferredSize();
		// The frame is made 200 pixels wider and 100 taller than the page's preferred size, so
		// 300x200 gives 500x300.
		frame.setSize(d.width+200, d.height+100);
		frame.show();    
	}
  
    public void propertyChanged(Object source, Object value)
    {  
		// With no target there is nothing to write to, so edits made before setObject are dropped.
		if (target == null)
			return;

		if (source == attachMethod)
		{
			target.setAttachMethod(((Integer)value).intValue());
		}
		else if (source == attach1 || source == attach2)
		{
			// The attach method decides how the two integers are read; for method 2 neither branch
			// below applies, so integer edits are not written.
			int attachMethod = target.getAttachMethod();
			int n1, n2;
			
			// The edited number comes from value and its partner from the other editor: typing 5
			// in attach1 while attach2 shows 7 gives n1=5 and n2=7.
			if (source == attach1)
			{
				n1 = ((Integer)value).intValue();
				n2 = ((Integer)attach2.getValue()).intValue();
			}
			else
			{
				n1 = ((Integer)attach1.getValue()).intValue();
				n2 = ((Integer)value).intValue();
			}
			
			if (attachMethod == 1) // device coordinates
			{
				try
				{
					// Device coordinates become a Point, here (5,7); any exception from building
					// or setting it is caught and ignored.
					Point coord = new Point(n1, n2);
					target.setCoord(coord);
				}
				catch (Exception e)
				{
				}
			}
			else if (attachMethod == 3) // data index
			{
				try
				{
					JCDataIndex idx = target.getDataIndex();
					// n1 selects the series from the label's data view and n2 the point within it,
					// so (5,7) means point 7 of series 5; an exception from any of these calls is
					// caught and ignored.
					idx = new JCDataIndex(n2, 
							target.getDataView().getSeries(n1));
					target.setDataIndex(idx);
				}
				catch (Exception e)
				{
				}
			}
		}
        else if (source == attachXDouble || source == attachYDouble)
        {
	        double x, y;
			// Doubles are paired the same way: the edited one comes from value and the other from
			// its editor.
			if (source == attachXDouble)
			{
				x = ((Double)value).doubleValue();
				y = ((Double)attachYDouble.getValue()).doubleValue();
			}
			else
			{
				x = ((Double)attachXDouble.getValue()).doubleValue();
				y = ((Double)value).doubleValue();
			}
        	try
        	{
				// A change to either double writes a new JCDataCoord built from both, with no
				// check of the attach method; exceptions are caught and ignored.
				JCDataCoord coord = new JCDataCoord(x, y);
				target.setDataCoord(coord);   
			}
			catch (Exception e)
			{
			}		
        }
		else if (source == anchorCombo)
		{
			int anchor = ((Integer)value).intValue();
			target.setAnchor(anchor);
		}
        else if (source == xoffset || source == yoffset)
        {
        	// Offsets pair like the attachment values, so editing X to 4 while Y shows -2 sets
        	// offset (4,-2).
        	int x, y;
        	
        	if(source == xoffset)
        	{
				x = ((Integer)value).intValue();
				y = ((Integer)yoffset.getValue()).intValue();
        	}
        	else
        	{
        		x = ((Integer)xoffset.getValue()).intValue();
				y = ((Integer)value).intValue();
        	}
        	
        	// Unlike the attachment branches, exceptions from setOffset are not caught here.
        	target.setOffset(new Point(x, y));
        }
        else if (source == widthField)
        {
        	target.setWidth(((Integer)value).intValue());
        }
        else if (source == heightField)
        {
        	target.setHeight(((Integer)value).intValue());
        }
        else if (value instanceof Boolean)
        {
        	// Reached only for sources not matched above; the flag is applied to whichever default
        	// checkbox sent it, and any other Boolean source is ignored.
        	boolean  val = ((Boolean) value).booleanValue();
        	
        	if (source == widthIsDefault)
        	{        		
        		target.setWidthIsDefault(val);
        	}
	        else if (source == heightIsDefault)
	        {
	        	target.setHeightIsDefault(val);
	        }
        }
        
        setObject(); // always reset the current target
    }
    
    public void setObject(Object o)
    {
        // Anything that is not a JCChartLabel, including null, is ignored, and the previous target
        // stays in place.
        if (o instanceof JCChartLabel)
        {
        	target = (JCChartLabel) o;
		}
		else
		{
			return;
		}
	
		// For an attach method other than 1, 2 or 3, the attachment editors keep their previous
		// labels, values and enabled state.
		int attachMethod = target.getAttachMethod();	

        this.attachMethod.setValue(new Integer(attachMethod));
		// Device coordinates: the integer editors show X and Y, and the double editors are emptied
		// and disabled.
		if (attachMethod == 1) // device coordinates
		{
			Point coord = target.getCoord();
	        attach1Label.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key255") + " X:"); // NO I18N
            attach1.setEnabled(true);
			attach1.setValue(new Integer(coord.x));
			attachXDouble.textField.setText("");
		    attachXDouble.setEnabled(false);
		    attach2Label.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key255") + " Y:"); // NO I18N
             attach2.setEnabled(true);
			attach2.setValue(new Integer(coord.y));
			attachYDouble.textField.setText("");
		    attachYDouble.setEnabled(false);
		}
		else if (attachMethod == 2) // data coordinates
		{
			// Data coordinates: only the double editors are enabled, and they are filled from the
			// label's data coordinate.
			JCDataCoord coord = target.getDataCoord();
			
			attach1Label.setText("  X " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key97") + ":"); // NO I18N
            attach1.setEnabled(false);
            attachXDouble.setEnabled(true);
			attachXDouble.setValue(new Double(coord.getX()));
			attach2Label.setText("  Y " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key97") + ":"); // NO I18N
            attach2.setEnabled(false);
            attachYDouble.setEnabled(true);
			attachYDouble.setValue(new Double(coord.getY()));	
		}
		else if (attachMethod == 3) // data index
		{
			// Data index: the integer editors show series index and point, with 0 and 0 when the
			// label has no index, and the doubles are emptied and disabled.
			JCDataIndex idx = target.getDataIndex();

			attach1Label.setText("   " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key138") + ":"); // NO I18N
			attach2Label.setText("    " + JCustomizerBundle.string("jclass.chart.customizer.swing.Key150") + ":"); // NO I18N
			attach1.setEnabled(true);
			attach2.setEnabled(true);
			
			if (idx == null)
			{
				attach1.setValue(new Integer(0));
				attach2.setValue(new Integer(0));
			}
			else
			{
				attach1.setValue(new Integer(idx.getSeriesIndex()));
				attach2.setValue(new Integer(idx.getPoint()));
			}
			attachXDouble.textField.setText("");
		    attachXDouble.setEnabled(false);
			attachYDouble.textField.setText("");
		    attachYDouble.setEnabled(false);
		}
		// Anchor, offset and size are refreshed whatever the attach method.
		anchorCombo.setValue(new Integer(target.getAnchor()));
		Point offset = target.getOffset();
		xoffset.setValue(new Integer(offset.x));
		yoffset.setValue(new Integer(offset.y));

		widthField.setValue(new Integer(target.getWidth()));
		widthIsDefault.setValue(new Boolean(target.getWidthIsDefault()));      	
		// A size field is editable only while its default flag is off; with getWidthIsDefault
		// true, the width editor still shows the width but is disabled.
		if (target.getWidthIsDefault() == true)
		{
			widthField.setEnabled(false);			
		}
		else
		{
			widthField.setEnabled(true);
		}
			
		heightField.setValue(new Integer(target.getHeight()));
		heightIsDefault.setValue(new Boolean(target.getHeightIsDefault()));
		if (target.getHeightIsDefault() == true)
		{
			heightField.setEnabled(false);
		}
		else
		{
			heightField.setEnabled(true);
		}
    }
    
}
