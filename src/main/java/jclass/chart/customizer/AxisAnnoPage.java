/*
 * Builds a property page that edits how a chart axis is annotated: annotation method, axis
 * placement, annotation rotation, origin placement and annotation font. init lays out labelled
 * editors and registers the page as listener on each one. setObject copies a JCAxis's current
 * values into the editors and keeps that axis as the target. propertyChanged writes each edited
 * value back to the target. init must run before setObject, because setObject dereferences the
 * editors that init creates.
 */
package jclass.chart.customizer;

import java.awt.Container;
import java.awt.Font;
import java.awt.Panel;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCAxis;
import jclass.chart.JCCustomizerPage;

public class AxisAnnoPage extends JCPropertyPage
{
	/**
	 * Each combo offers a fixed list of names paired with integer values from JCAxis, and
	 * propertyChanged receives the chosen entry as an Integer.
	 */
	private JCEnumEditor aMethodCombo=null;
	private JCEnumEditor aPlaceCombo=null;
	/**
	 * The isDefault checkbox that sits beside the placement combo. While the axis reports a
	 * default placement, setObject disables the combo.
	 */
	private JCBooleanEditor aPlaceDefault=null;
        private JCEnumEditor aRotCombo=null;

        private JCEnumEditor oPlaceCombo=null;
	private JCBooleanEditor oPlaceDefault=null;
	
        private JCFontEditor annoFontCombo=null;

        /**
         * The axis being edited. It stays null until setObject receives a JCAxis, and
         * propertyChanged does nothing while it is null.
         */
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
        // main passes this name to getPage to look the page up.
        return "AxisAnnoPage";
    }
    public static String getPageTitle()
    {
        return "Chart Axis Annotation Property Page";
    }
////////////////////
//	Constructors
////////////////////
    public AxisAnnoPage()
    {
    	super();
    }
///////////////////////
//	init
///////////////////////
	public void init()
    {
        // Components are added in label and editor pairs, so the order of the add calls defines
        // the rows.
        setLayout(new JCAlignerLayout(2, 3, 3));
        add(new JCLabel("Anno Method:"));
        aMethodCombo=new JCEnumEditor(JCAxis.annotationMethod_strings, JCAxis.annotationMethod_values, "annoMethodCombo");
        // The text field is read-only and ten columns wide, and each combo on this page is set up
        // the same way.
        aMethodCombo.getTextField().setEditable(false);
        aMethodCombo.getTextField().setColumns(10);
        aMethodCombo.getTextField().setBackground(textBG);
        aMethodCombo.addPropertyChangeListener(this);
        add(aMethodCombo);

        add(new  JCLabel("Axis Placement:"));

        // The placement combo and its isDefault checkbox share one 1x2 grid panel, so the pair
        // fills a single editor slot beside its label.
        Container aPlaceContainer = new Panel();
        aPlaceContainer.setLayout(new JCGridLayout(1,2));

        aPlaceCombo=new JCEnumEditor(JCAxis.placement_strings, JCAxis.placement_values, "annoPlacementCombo");
        aPlaceCombo.getTextField().setEditable(false);
        aPlaceCombo.getTextField().setColumns(10);
        aPlaceCombo.getTextField().setBackground(textBG);
        aPlaceCombo.addPropertyChangeListener(this);
        aPlaceContainer.add(aPlaceCombo);

        aPlaceDefault = new JCBooleanEditor("isDefault");
        aPlaceDefault.addPropertyChangeListener(this);
        aPlaceContainer.add(aPlaceDefault);
        add(aPlaceContainer);

        add(new JCLabel("Anno Rotation:"));
        aRotCombo=new JCEnumEditor(JCAxis.annRotation_strings, JCAxis.annRotation_values, "annoRotationCombo");
        aRotCombo.getTextField().setEditable(false);
        aRotCombo.getTextField().setColumns(10);
        aRotCombo.getTextField().setBackground(textBG);
        aRotCombo.addPropertyChangeListener(this);
        add(aRotCombo);


        add(new JCLabel("Origin Placement:"));

        Container originPlaceContainer = new Panel();
        originPlaceContainer.setLayout(new JCGridLayout(1,2));

        oPlaceCombo=new JCEnumEditor(JCAxis.originPlacement_strings, JCAxis.originPlacement_values, "originPlacementCombo");
        oPlaceCombo.getTextField().setEditable(false);
        oPlaceCombo.getTextField().setColumns(10);
        oPlaceCombo.getTextField().setBackground(textBG);
        oPlaceCombo.addPropertyChangeListener(this);
        originPlaceContainer.add(oPlaceCombo);

        oPlaceDefault = new JCBooleanEditor("isDefault");
        oPlaceDefault.addPropertyChangeListener(this);
        originPlaceContainer.add(oPlaceDefault);
        add(originPlaceContainer);

		add(new JCLabel("Annotation Font:"));
		annoFontCombo=new JCFontEditor();
		annoFontCombo.setBackground(textBG);
		annoFontCombo.addPropertyChangeListener(this);
		add(annoFontCombo);
	}
//
// 	Main
//
	public static void main(String [] args)
	{
		// Standalone test: the page is looked up by name and built with init before launch, and
		// its frame is titled afterwards.
		JCPropertyPage page = getPage(getPageName());
		page.init();
                page.launch();
                JCPropertyPage.getFrame(page).setTitle(getPageTitle());
	}
    // property change interface
	public void propertyChanged(Object field, Object obj)
    {
		// Events that arrive before an axis is set are ignored.
		if(target == null) return;
		// Each field is matched by identity against the editors created in init.
		if (field == annoFontCombo)
	    {
		    target.setFont((Font)obj);
	    }
	    else if (field == aMethodCombo)
	    {

	        try {
            	target.setAnnotationMethod(((Integer) obj).intValue());
	        }
	        catch(Exception ex) {
	        	JCCustomizerPage.showError("AnnotationMethod error: \n" + ex);
	        	// If the axis throws on the new method, the error is shown and the method is reset
	        	// to 0.
	        	target.setAnnotationMethod(0);
	        }
	    }
	    else if (field == aPlaceCombo)
	    {
	    	target.setPlacement(((Integer) obj).intValue());
	    }
	    else if (field == aRotCombo)
	    {
	        target.setAnnotationRotation(((Integer)obj).intValue());
	    }
	    else if (field == oPlaceCombo)
	    {
	    	target.setOriginPlacement(((Integer) obj).intValue());
	    }
	    else if (obj instanceof Boolean)
	    {
	        boolean val = ((Boolean) obj).booleanValue();
	        if (field == aPlaceDefault)
	        {
	            target.setPlacementIsDefault(val);
	        }
	     	else if (field == oPlaceDefault)
	     	{
	     	    target.setOriginPlacementIsDefault(val);
	     	}
	     }
	     // This is reached whichever branch ran, including when no setter was called.
	     setObject();
	}

	public void setObject(Object obj)
    {
		// Objects that are not a JCAxis are ignored, and the target and editors keep their values.
		if (obj instanceof JCAxis)
        {
		    target = (JCAxis) obj;
		    
        	int annMethod=target.getAnnotationMethod();
	        aMethodCombo.setValue(new Integer(annMethod));

			int placement = target.getPlacement();
			aPlaceCombo.setValue(new Integer(placement));
		
			boolean placementIsDefault = target.getPlacementIsDefault();
			aPlaceDefault.setValue(new Boolean(placementIsDefault));
			// While placement is default, the combo is disabled, and it is re-enabled once the
			// flag clears. Origin placement below follows the same rule.
			if(placementIsDefault == true) aPlaceCombo.disable();
			else aPlaceCombo.enable();
			
			int annRot = target.getAnnotationRotation();
			aRotCombo.setValue(new Integer(annRot));
			
			int oPlacement = target.getOriginPlacement();
			oPlaceCombo.setValue(new Integer(oPlacement));
			
			boolean oPlacementIsDefault = target.getOriginPlacementIsDefault();
			oPlaceDefault.setValue(new Boolean(oPlacementIsDefault));
			if(oPlacementIsDefault == true) oPlaceCombo.disable();
			else oPlaceCombo.enable();
		
			annoFontCombo.setValue(target.getFont());
		}
    }
}
