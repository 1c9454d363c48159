/*
 * Edits the formula that ties a JCAxis to another axis, made up of an originator axis, a
 * multiplier and a constant. init lays out an option editor that lists every X axis and then every
 * Y axis of the chart, plus two numeric fields. setObject with an axis loads the formula into
 * these widgets. It locks the originator choice once one is set and only then unlocks the numbers;
 * with a chart it just refills the axis list. propertyChanged writes each edit into the axis's
 * formula.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCContainer;
import jclass.bwt.JCLabel;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

public class AxisRelationPage extends JCPropertyPage{

    JCContainer 		relation;
    /**
     * Its values are the chart's JCAxis objects, labelled by name.
     */
    JCOptionEditor 		axisRelCombo 	= null;
    JCDoubleEditor 		multiplierField = null;
    JCDoubleEditor 		constantField 	= null;
    JCAxis 			target;


    public Object getObject(){
        return (target);
    }

    public static String getPageName(){
        return( "AxisRelationPage" );
    }

    public static String getPageTitle(){
        return( "Axis Relationship Property Page" );
    }

    public void init(){
 	super.init();

	relation = new JCContainer();
 	relation.setLayout(new JCAlignerLayout(2,3,3));
 
 	relation.add(new JCLabel("Originator:"));
	axisRelCombo = new JCOptionEditor();
	axisRelCombo.getTextField().setColumns(6);
	axisRelCombo.getTextField().setBackground(textBG);
	axisRelCombo.addPropertyChangeListener( this );
	relation.add(axisRelCombo);
	relation.add(new JCLabel("Multiplier:"));
	multiplierField = new JCDoubleEditor(7);
	multiplierField.addPropertyChangeListener( this );
	multiplierField.setBackground(textBG);
	relation.add(multiplierField);
	relation.add(new JCLabel("Constant:"));
	constantField = new JCDoubleEditor(7);
	constantField.addPropertyChangeListener( this );
	constantField.setBackground(textBG);
	relation.add(constantField);

 	this.add(relation);
    }

    public static void main(String[] argv){

	JCPropertyPage 	page = getPage( getPageName() );
        page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());	
	page.setObject( new TestChart() );
    }

    public void propertyChanged(Object source, Object newValue){

	// Edits that arrive before setObject has received an axis are dropped.
	if( target == null )
	    return;

	// The axis chosen in the combo becomes the formula originator.
	if ((newValue instanceof JCAxis) && source == axisRelCombo) {
	    target.getFormula().setOriginator(( JCAxis ) newValue);
	    // Reloads the page so the new originator locks the editor and unlocks the multiplier and
	    // constant fields.
	    setObject(target);
	    return;
	}

	if ( newValue instanceof Double ){
	    // A Double from any other source changes nothing.
	    if( source == multiplierField )
		target.getFormula().setMultiplier((( Double )newValue).doubleValue());
	    else if( source == constantField )
		target.getFormula().setConstant((( Double )newValue).doubleValue());
	}
    }

    private void setAxisList(JCChart chart)
    {
	// Uses the same order as the placement page, X axes then Y axes, with names and axes kept at
	// matching indices. An empty result leaves the editor's previous items in place.
	JCAxis		axes[];
	int		i, insert = 0;
	int		xSize = 0;
	int		ySize = 0;     

	JCAxis xAxises[] = chart.getChartArea().getXAxis();
        
        if (xAxises != null) {
            xSize = xAxises.length;
        }

        JCAxis yAxises[] = chart.getChartArea().getYAxis();
        
        if (yAxises != null) {
            ySize = yAxises.length;
        }

	String axisNames[] = new String[xSize + ySize];
        axes = new JCAxis[xSize + ySize];

	// Example: two X axes and one Y axis give axes [x0, x1, y0], with the names in the same slots.
	for (i=0; i<xSize; i++, insert++) {
	    axes[insert] = xAxises[i];
            axisNames[insert] = new String(String.valueOf(xAxises[i].getName()));
	}
	for (i=0; i<ySize; i++, insert++) {
	    axes[insert] = yAxises[i];
            axisNames[insert] = new String(String.valueOf(yAxises[i].getName()));       
	}
	if (insert > 0) {
	    axisRelCombo.setItems(axisNames, axes);
        }
    }
    
    public void setObject(Object obj){

        if (obj instanceof JCChart){
	  setAxisList((JCChart)obj);
        } else if (obj instanceof JCAxis) {
          target = ( JCAxis )obj;
          JCChart c = target.getParent();
          // A detached axis still becomes the target, but the widgets keep their earlier contents.
          if (c == null)
              return;

          setAxisList(c);

          // Nothing to show until the chart has a data view.
          if (c.getDataView() == null)
              return;

          JCAxis curr;
          // With an originator, the choice is locked and both numbers are editable. Without one,
          // the editor is open and both numbers are blanked and disabled.
          if ((curr = target.getFormula().getOriginator()) != null ){
            axisRelCombo.setValue( curr );
            axisRelCombo.disable();
            multiplierField.setValue( new Double(target.getFormula().getMultiplier()));
	    multiplierField.enable();
            constantField.setValue( new Double(target.getFormula().getConstant()));
	    constantField.enable();
            
          } else {
            axisRelCombo.setValue( "" );
            axisRelCombo.enable();
	    multiplierField.setValue( "" );
	    multiplierField.disable();
	    constantField.setValue( "" );
	    constantField.disable();
          }
        }
    }
}
