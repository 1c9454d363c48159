/*
 * Tab container that, after being given an object, brings forward the tab that matches the current
 * view's chart type. The page list comes from the inherited typeSpecificPages table, whose rows
 * begin with the tab title.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

public class ChartTypeTabs extends DataViewTabs implements ChangeListener {

    public static String getPageName() { return "ChartTypeTabs"; }

    public static String getPageTitle() { 
	return JCustomizerBundle.string( "jclass.chart.customizer.swing.Key41" ); 
    }

    public String[][] getPages() { return typeSpecificPages; }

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
	ChartTypeTabs panel = new ChartTypeTabs();
	panel.setBackground( Color.lightGray );
	panel.init(); 
	f.getContentPane().add( panel  );

	f.pack();
	Dimension d = panel.getPreferredSize();
	f.setSize( d.width + 200, d.height + 100 );
	f.show();
    }

    /**
     * The superclass handles the object first, and that is expected to set view. If view is null,
     * the tab selection stays as it is.
     */
    public void setObject( Object object ) {
	super.setObject( object );
	if ( view!=null ) {
	    int chart_type = view.getChartType();
	    // select the tab matching the chart type; other types keep the current tab
	    switch ( chart_type ) {
	    // Types 9 and 10 share the first page, and 8 and 12 share the fifth. indexOfTab finds each
	    // tab by the title held in getPages()[n][0].
	    case 9:
	    case 10:
		tabManager.setSelectedIndex( tabManager.indexOfTab( getPages()[0][0] ) );
		break;
	    case 11:
		tabManager.setSelectedIndex( tabManager.indexOfTab( getPages()[1][0] ) );
		break;
	    case 7:
		tabManager.setSelectedIndex( tabManager.indexOfTab( getPages()[2][0] ) );
		break;
	    case 5:
		tabManager.setSelectedIndex( tabManager.indexOfTab( getPages()[3][0] ) );
		break;
	    case 8:
	    case 12:
		tabManager.setSelectedIndex( tabManager.indexOfTab( getPages()[4][0] ) );
		break;
	    default:
		break;
	    }
	}
    }
    
}
