/*
 * Edits where a JCAxis is placed relative to another axis of the same chart. init adds an Axis
 * option editor, which lists every X axis and then every Y axis of the chart, and a Value field
 * for the placement location. setObject with an axis fills both widgets from that axis and its
 * parent chart, while with a chart it only refills the axis list. Edits from either widget are
 * written directly to the target axis through propertyChanged.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCContainer;
import jclass.bwt.JCLabel;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

public class AxisPlacementPage extends JCPropertyPage{

    /**
     * Its values are the chart's JCAxis objects, labelled by name, and the chosen one becomes the
     * placement reference.
     */
    JCOptionEditor 	axisValCombo = null;
    JCContainer 	valueGroup;
    JCDoubleEditor	placementField = null;
    JCAxis 		target;


    public Object getObject(){

	return( target );
    }

    public static String getPageName(){
	return( "AxisPlacementPage" );	
    }
    
    public static String getPageTitle(){
        return( "Axis Placement Property Page" );
    }

    public void init(){
 	super.init();

  	valueGroup = new JCContainer();
 	valueGroup.setLayout(new JCAlignerLayout(2,3,3));

 	valueGroup.add(new JCLabel("Axis:"));
	axisValCombo = new JCOptionEditor();
	axisValCombo.getTextField().setColumns(6);
	axisValCombo.getTextField().setBackground(textBG);
	axisValCombo.addPropertyChangeListener( this );
	valueGroup.add(axisValCombo);

 	valueGroup.add(new JCLabel("Value:"));
	placementField = new JCDoubleEditor(6);
	placementField.addPropertyChangeListener( this );
	placementField.setBackground(textBG);
	valueGroup.add(placementField);

 	this.add(valueGroup);

    }
    
    public static void main(String[] argv){

	JCPropertyPage 	page = getPage(getPageName());
        page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());

	page.setObject( new TestChart() );
    }

    public void propertyChanged(Object source, Object newValue){

	// Edits are ignored until setObject has received a JCAxis.
	if( target == null )
	    return;

	if ((newValue instanceof Double) && source == placementField ) {
	    target.setPlacementLocation((( Double ) newValue).doubleValue());
	}

	if ((newValue instanceof JCAxis) && source == axisValCombo) {
	    /* Only reset the placement when the chosen axis actually
	     * changed, so an unchanged selection keeps the current placement.
	     */
	    if( target.getPlacementAxis() != (( JCAxis ) newValue )){
		// setPlacement(4) runs before the reference axis is set, and the field is then reloaded
		// from the axis so it shows the location the axis now holds.
		target.setPlacement( 4 );
		target.setPlacementAxis( ( JCAxis ) newValue);
		placementField.setValue( new Double(
					target.getPlacementLocation() ) );
		placementField.enable();
	    }
	}
    }

    private void setAxisList(JCChart chart)
    {
	// Builds parallel arrays in which axisNames[k] labels axes[k], with X axes first. Example: one
	// X axis and two Y axes give [x0, y0, y1], and insert ends at 3.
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

	for (i=0; i<xSize; i++, insert++) {
	    axes[insert] = xAxises[i];
            axisNames[insert] = new String(String.valueOf(xAxises[i].getName()));
	}
	for (i=0; i<ySize; i++, insert++) {
	    axes[insert] = yAxises[i];
            axisNames[insert] = new String(String.valueOf(yAxises[i].getName()));       
	}
	// A null axis array counts as empty, and with no axes at all the editor keeps its previous
	// items.
	if (insert > 0) {
	    axisValCombo.setItems(axisNames, axes);
        }
    }

    public void setObject(Object obj)
    {
        if (obj instanceof JCChart){
	  setAxisList((JCChart)obj);
        }else if (obj instanceof JCAxis) {
          target = ( JCAxis )obj;

          JCChart c = target.getParent();

          // A detached axis still becomes the target, but the widgets keep their earlier contents.
          if( c == null )
	      return;

          // Reset the axes list
	  setAxisList(c);

	  JCAxis curr;

	  curr = target.getPlacementAxis();

 	  // No selected axis?
 	  if( curr == null ){
 	      // Without a reference axis, the editor is open for a choice and the location is blanked
 	      // and locked. Once a reference is set, the choice is locked and only the location can
 	      // change.
 	      axisValCombo.setValue( "" );
 	      axisValCombo.enable();
	      placementField.setValue( "" );
	      placementField.disable();
 	  }else{
	      axisValCombo.setValue( curr );
	      axisValCombo.disable();
 	      placementField.setValue( new Double( target.getPlacementLocation() ) );
	      placementField.enable();
 	  }
        }
    }
}
