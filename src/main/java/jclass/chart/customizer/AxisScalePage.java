/*
 * Edits the scale of a JCAxis: its minimum, maximum and origin, each with an isDefault checkbox,
 * plus its placement location and the multiplier and constant of its formula. init lays these out
 * in rows of label, editor, and either a checkbox or a blank. Field edits and checkbox toggles are
 * written to the target axis, and the page is then reloaded. setObject with a JCAxis fills the
 * widgets and decides which of them are enabled.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.chart.JCAxis;

public class AxisScalePage extends JCPropertyPage implements JCItemListener{

    JCDoubleEditor 	axisMinField 	= null;
    JCCheckbox 		axisMinDefault 	= null;
    JCDoubleEditor 	axisMaxField 	= null;
    JCCheckbox 		axisMaxDefault 	= null;
    JCDoubleEditor 	originField 	= null;
    JCCheckbox 		originDefault 	= null;
    JCDoubleEditor	placementField = null;
    JCDoubleEditor	multiplierField = null;
    JCDoubleEditor	constantField = null;

    JCAxis 	target;

    public Object getObject(){
        return (target);
    }

    public static String getPageName(){
        return( "AxisScalePage" );
    }

    public static String getPageTitle(){
        return( "Axis Scale Property Page" );
    }

    public void init(){

	// Uses three columns per row (label, editor, then checkbox or empty label), so the rows
	// without a checkbox stay aligned.
	this.setLayout(new JCAlignerLayout(3,2,0));

	// Row 0
 	this.add(new JCLabel("Axis Min:"));
	axisMinField = new JCDoubleEditor(8);
	axisMinField.addPropertyChangeListener( this );
	axisMinField.setBackground(textBG);
	this.add( axisMinField );
	axisMinDefault = new JCCheckbox( "isDefault" );
	axisMinDefault.addItemListener( this );
	this.add( axisMinDefault );

	// Row 1
	this.add(new JCLabel("Axis Max:"));
	axisMaxField = new JCDoubleEditor(8);
	axisMaxField.addPropertyChangeListener( this );
	axisMaxField.setBackground(textBG);
	this.add( axisMaxField );
	axisMaxDefault = new JCCheckbox( "isDefault" );
	axisMaxDefault.addItemListener( this );
	this.add( axisMaxDefault );

	// Row 2
	this.add(new JCLabel("Origin:"));
	originField = new JCDoubleEditor(8);
	originField.addPropertyChangeListener( this );
	originField.setBackground(textBG);
	this.add( originField );
	originDefault = new JCCheckbox( "isDefault" );
	originDefault.addItemListener( this );
	this.add( originDefault );

	// Row 3
	this.add(new JCLabel("Placement:"));
	placementField = new JCDoubleEditor(8);
	placementField.addPropertyChangeListener( this );
	placementField.setBackground(textBG);
	this.add( placementField );
        this.add( new JCLabel("") );

	// Row 4
        this.add( new JCLabel("Multiplier:"));
	multiplierField = new JCDoubleEditor(8);
	multiplierField.addPropertyChangeListener( this );
	multiplierField.setBackground(textBG);
        this.add(multiplierField );
	this.add( new JCLabel("") );

	// Row 5
	this.add( new JCLabel("Constant:"));
	constantField = new JCDoubleEditor(8);
	constantField.addPropertyChangeListener( this );
	constantField.setBackground(textBG);
	this.add( constantField );
	this.add( new JCLabel("") );

    }

    public void itemStateChanged(JCItemEvent evt){

	if ( evt.getSource() instanceof JCCheckbox ){
	    JCCheckbox c = ( JCCheckbox )evt.getSource();

	    if( c == null || target == null )
		return;

	    // State 1 means checked, and the flag goes directly to the matching isDefault setter.
	    boolean flag = (c.getState() != 0);

            if (c == axisMinDefault){
                target.setMinIsDefault(flag);
            }else if (c == axisMaxDefault){
                target.setMaxIsDefault(flag);
            }else if (c == originDefault){
                target.setOriginIsDefault(flag);
            }else{
	        System.out.println("Unknown Checkbox: " + c.getText() + ": " + flag);
            }

	    // The page reloads after every toggle, including from an unknown box. A field whose
	    // isDefault was just set is therefore disabled and shows the value the axis now reports.
	    setObject(target);
	}
    }

    public static void main(String[] argv){

	JCPropertyPage 	page = getPage(getPageName());
        page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());

	page.setObject( new TestChart() );
    }

    public void propertyChanged(Object source, Object newValue){
        if(target == null)
            return;

	// Only Double values are applied, and each field maps to exactly one axis or formula setter. A
	// Double from an unlisted source changes nothing.
	if ( newValue instanceof Double ){
	    if (source == axisMinField){
		target.setMin((( Double )newValue).doubleValue());
            }else if (source == axisMaxField){
                target.setMax((( Double )newValue).doubleValue());
            }else if (source == originField){
                target.setOrigin((( Double )newValue).doubleValue());
            }else if (source == placementField){
                target.setPlacementLocation((( Double )newValue).doubleValue());
            }else if (source == multiplierField){
                target.getFormula().setMultiplier((( Double )newValue).
                                                  doubleValue());
            }else if (source == constantField){
                target.getFormula().setConstant((( Double )newValue).
                                                doubleValue());
            }
            setObject();
	}
    }

    public void setObject(Object obj){
        // Any other object type is ignored, which leaves target and the widgets unchanged.
        if (obj instanceof JCAxis){
            target = (JCAxis)obj;
            Double anchor = new Double(target.getMin());
	    axisMinField.setValue(anchor);
	    // Min, max and origin follow one pattern: show the value, mirror the flag as state 1 or 0,
	    // and lock the field while the default is used. Example: if getMinIsDefault is true, the
	    // box is checked and Axis Min is disabled but still shows getMin.
	    boolean flag = target.getMinIsDefault();
	    axisMinDefault.setState((flag ? 1 : 0));
            if (flag)
                axisMinField.disable();
            else
                axisMinField.enable();

            anchor = new Double(target.getMax());
	    axisMaxField.setValue(anchor);
	    flag = target.getMaxIsDefault();
	    axisMaxDefault.setState((flag ? 1 : 0));
	    if (flag)
                axisMaxField.disable();
            else
                axisMaxField.enable();

            anchor = new Double(target.getOrigin());
	    originField.setValue(anchor);
	    flag = target.getOriginIsDefault();
	    originDefault.setState((flag ? 1 : 0));
	    if (flag)
                originField.disable();
            else
                originField.enable();

          // The placement field is editable only while the axis has a placement axis, and
          // otherwise it is blanked and disabled.
          if (target.getPlacementAxis() != null) {
              anchor = new Double(target.getPlacementLocation());
              placementField.setValue(anchor);
	      placementField.enable();
          } else {
            placementField.setText( "" );
            placementField.disable();
          }

          // Likewise, multiplier and constant are editable only when the formula has an
          // originator.
          if (target.getFormula().getOriginator() != null) {
            anchor = new Double(target.getFormula().getMultiplier());
            multiplierField.setValue(anchor);
	    multiplierField.enable();

            anchor = new Double(target.getFormula().getConstant());
            constantField.setValue(anchor);
	    constantField.enable();
          } else {
            multiplierField.setText( "" );
            multiplierField.disable();
	    constantField.setText( "" );
	    constantField.disable();
          }
        }
    }
}
