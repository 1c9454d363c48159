/*
 * Edits the binding settings of a data view's bound source (start point, end point, series
 * columns, point-label column and the all-rows flag) through a metadata component. setObject
 * copies these settings from the view's DataBoundSource into fresh metadata and gives it to the
 * component. When the component reports edited metadata, propertyChanged copies it back to the
 * source, reassigns the source to the view and refreshes the point labels. A view whose source is
 * not a DataBoundSource is left untouched. init must run before setObject, because setObject uses
 * the component that init creates.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.db.DataBindingMetaData;
import jclass.chart.db.DataBindingMetaDataComponent;
import jclass.chart.db.DataBoundSource;

/**
* Page for editing the data binding of a data view's DataBoundSource.
*/
public class DataBoundSourcePage extends JPropertyPage {

    private DataBindingMetaDataComponent comp = null;
    private DataBindingMetaData metaData = null;
    private ChartDataView target = null;
    
    /**
     * For convenience, a method which returns the DataBoundSource of a target DataView
     */
    private DataBoundSource getDBSource() {
	// Returns null when the target's source is of any other type. It depends on setObject having
	// assigned target first.
	DataBoundSource dbSource = null;
	if ( target.getDataSource() instanceof DataBoundSource ) {
	    dbSource = (DataBoundSource) target.getDataSource();
	}
	return dbSource;
    }
    
    public static String getPageName() { return "DataBoundSourcePage"; }

    public static String getPageTitle() { return JCustomizerBundle.string( "jclass.chart.customizer.swing.Key331" ); }

    public void init() {
	super.init();
	setToolTipText( getPageTitle() );
	// Uses empty metadata until setObject supplies settings read from a real source.
	if ( metaData == null ) {
	    metaData = new DataBindingMetaData();
	}
	comp = new DataBindingMetaDataComponent( metaData );
	// The page listens to its own component, so edits come back through propertyChanged.
	comp.addPropertyChangeListener( this );
	add( comp );
    }

    public static void main( String[] args ) {
	JFrame f;
	try { 
	    f = (JFrame) Class.forName( "jclass.chart.customizer.swing.JCustomizerCustomFrame" ).newInstance();
	} catch( Exception ex ) {
	    System.out.println( ex );
	    f = new JFrame();
	}
	f.setTitle( getPageTitle() );
	DataBoundSourcePage panel = new DataBoundSourcePage();
	panel.setBackground( Color.lightGray );
	panel.init();
	f.getContentPane().add( panel );
	f.pack();
	Dimension d = panel.getPreferredSize();
	f.setSize( d.width + 200, d.height + 100 );
	f.show();
    }

    public void propertyChanged( Object emitter, Object value ) {
	if ( value == null ) {
	    return;
	}
	if ( emitter == null ) { 
	    return;
	}

	// Only metadata coming from the component is applied. Other emitters or value types are
	// ignored.
	if ( emitter instanceof DataBindingMetaDataComponent && value instanceof DataBindingMetaData ) {
	    DataBoundSource dbSource = getDBSource();
	    metaData = (DataBindingMetaData) value;
	    // update properties
	    if ( dbSource != null ) {
		dbSource.setStartPoint( metaData.getStartPoint() );
		dbSource.setEndPoint( metaData.getEndPoint() );
		dbSource.setSeriesColumns( metaData.getSeriesColumns() );
		dbSource.setPointLabelsColumn( metaData.getPointLabelsColumn() );
		dbSource.setAllRows( metaData.getAllRows() );
	    }
	    // update point labels to correspond to current data source; a view without a bound source
	    // keeps its own data
	    if ( dbSource != null ) {
		// set the new values to target
		target.setDataSource( dbSource );
		// Setting the source again makes the view take up the changed settings. The point labels
		// are then reread from the source.
		target.setPointLabels( dbSource.getPointLabels() );
	    }
	}
    }

    public void setObject( Object object ) {
	if ( object == null ) {
	    return;
	};

	if ( object instanceof ChartDataView ) {
	    target = (ChartDataView) object;
	    DataBoundSource dbSource = getDBSource();
	    if ( dbSource != null ) {
		// New metadata is built around the source's bindable object and then loaded with the
		// source's current settings. This way the component starts from what the view actually
		// uses.
		metaData = new DataBindingMetaData( dbSource.getDataBindableObject() );
		metaData.setPointLabelsColumn( dbSource.getPointLabelsColumn() );
		metaData.setSeriesColumns( dbSource.getSeriesColumns() );
		metaData.setStartPoint( dbSource.getStartPoint() );
		metaData.setEndPoint( dbSource.getEndPoint() );
		metaData.setAllRows( dbSource.getAllRows() );
		comp.setObject( metaData );
	    }
	}
    }
}
