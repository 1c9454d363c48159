/*
 * Tab container for a data view's binding pages. It accepts either a chart, from which it takes
 * data view 0, or a ChartDataView directly, and refreshes the visible page once it has a view.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

public class DataBindingTabs extends JCChartTabs implements ChangeListener {

    /**
     * Stays at its last value when setObject receives any other type.
     */
    protected ChartDataView dataView = null;

    public Object getObject() { return dataView; }

    public String[][] getPages() { return dataBindingPages; }

    public static void main( String args[] ) {
	JFrame f;
	try {
	    f = (JFrame) Class.forName( "jclass.chart.customizer.swing.JCustomizerCustomFrame" ).newInstance();
	}
	// fall back to a plain frame if the custom frame is unavailable
	catch( Exception ex ) {                  
	    f = new JFrame();
	}
	f.setTitle( JCustomizerBundle.string( "jclass.chart.customizer.swing.Key13" ) );
	DataBindingTabs panel = new DataBindingTabs();
	panel.setBackground( Color.lightGray );
	panel.init();  // perform Swing initialization.
	f.getContentPane().add( panel );

	f.pack();
	Dimension d = panel.getPreferredSize();
	// Unlike the other previews, a failed frame lookup is not printed, and the frame is sized with
	// a smaller margin.
	f.setSize( d.width + 10, d.height + 30 );
	f.show();
    }

    public void setObject( Object object ) {
	if ( object instanceof JCChart ) {
	    dataView = ((JCChart)object).getDataView( 0 );
       	} else if ( object instanceof ChartDataView ) {
	    dataView = (ChartDataView) object;
	}

	// If no view has ever been set, no refresh happens, so the pages are never asked to show a
	// null view.
	if ( dataView != null ) {
	    updateCurrentPage();
	}
    }  
}
