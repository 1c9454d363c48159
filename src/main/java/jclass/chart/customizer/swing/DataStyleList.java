package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCChartStyle;

/**
 * Outline page listing the chart styles of one data view.
 */
public class DataStyleList extends OutlinedPropertyPage {

    private ChartDataView view = null;

    public Object getObject() { return view; }

    /** Gets the list of names representing the outline entry strings */
    public String[] getOutlineDesc() { return dataStyleOutline; }

    public static String getPageName() { return "DataStyleList"; }

    public static String getPageTitle() { return JCustomizerBundle.string( "jclass.chart.customizer.swing.Key144" ); }
   
    public static void main( String args[] ) {
	JFrame f;
	try {
	    f = (JFrame) Class.forName( "jclass.chart.customizer.swing.JCustomizerCustomFrame" ).newInstance();
	}
	// fall back to a plain frame if the custom frame is unavailable
	catch( Exception ex ) {
	    System.out.println( ex );
	    f = new JFrame();
	}

	f.setTitle( getPageTitle() );
	DataStyleList panel = new DataStyleList();
	panel.setBackground( Color.lightGray );
	panel.init();  // perform Swing initialization.

	panel.setObject( (Object) new JCChart() );
	f.getContentPane().add( panel );

	f.pack();
	Dimension d = panel.getPreferredSize();
	f.setSize( d.width + 200, d.height + 100 );
	f.show();
    }

    public void setObject( Object object ) {
	if ( object instanceof JCChart ) {
	    // A chart is reduced to its first data view and handled by the view branch.
	    setObject( ((JCChart)object).getDataView( 0 ) );
       	} else if ( object instanceof ChartDataView ) {
	    int index = 0;
	    view=(ChartDataView)object;
	    JCChartStyle[] styles = view.getChartStyle();
	    // A view without data has no styles yet.
	    if ( styles == null ) styles = new JCChartStyle[0];
	    // The title gives the style count, such as "3 " plus the plural label, and the singular
	    // label when there is exactly one style.
	    String text = styles.length + " ";
	    if ( styles.length == 1 )
		text += JCustomizerBundle.string( "jclass.chart.customizer.swing.Key117" )+":";
	    else text += JCustomizerBundle.string( "jclass.chart.customizer.swing.Key142" )+":";
	    title.setText( text );

	    // Add series styles
	    while ( index < styles.length) {
		JCChartStyle style = styles[index];
		// One node per style, labelled with its index and placed at that index under the root.
		setNode( tree.getRoot(), JCustomizerBundle.string( "jclass.chart.customizer.swing.Key117" )+" "+index, index, style );
		index++;
	    }

	    // Add tree level for "other" for pie charts
	    if ( view.getChartType() == 11 ) {
		setNode( tree.getRoot(), JCustomizerBundle.string( "jclass.chart.customizer.swing.Key143" ), index, view.getPieChartFormat().getOtherStyle() );
		// The null node goes right after the last real entry: at styles.length for other types,
		// and one past the "other" node here.
		setNode( tree.getRoot(), null, ++index, null );
	    } else setNode( tree.getRoot(), null, index, null ); // to remove "other" node for other charts

	    initSelection( true );

	    // The editor receives the view only after the tree has been rebuilt.
	    editor.setObject( object );
	}
    }

}
