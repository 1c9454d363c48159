/*
 * Builds a customizer page that edits where a JCChartLabel is attached: grouped toggles choose
 * pixel coordinates, data coordinates or a series/point data index, and each choice has its own
 * pair of number editors. init must run before setObject, because setObject writes into the
 * editors that init creates. setObject copies the label's attach method and values into the
 * editors and enables only the matching pair. propertyChanged then pushes each edit back to the
 * same target label, joining the changed editor's value with its partner editor's current value.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChartLabel;
import jclass.chart.JCDataCoord;
import jclass.chart.JCDataIndex;

public class ChartLabelAttachPage extends JPropertyPage {

	/**
	 * Attach-method toggles; init puts all three in one ButtonGroup, so choosing one deselects the
	 * others.
	 */
	private JBooleanEditor			coordCheck,
													dataCoordCheck,
													indexCheck;

	private JIntegerEditor			pixelX,
													pixelY,
													series,
													point;

	private JDoubleEditor				attachXDouble,
													attachYDouble;

	/**
	 * Label being edited; it stays null until setObject receives a JCChartLabel, and
	 * propertyChanged ignores every edit until then.
	 */
	private JCChartLabel				target;


	/**
	 * Return the bean this page is customizing.
	 */
	public Object getObject() {
		return target;
	}

	/**
	 * Returns the name that should be associated with every page
	 * of this type
	 */
	public static String getPageName() {
		return "ChartLabelAttachPage";
	}

	/**
	 * Returns the title of this page
	 */
	public static String getPageTitle() {
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key261");
	}

	/**
	 * Fully initialize this page
	 */
	public void init() {
		super.init();
		setToolTipText( getPageTitle() );

		setLayout( new FlowLayout(FlowLayout.LEFT, 2,3) );
		setBorder(BorderFactory.createTitledBorder( JCustomizerBundle.string("jclass.chart.customizer.swing.Key257")));

		ButtonGroup buttons = new ButtonGroup();

		JPanel panel = new JPanel();
		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gbl = new GridBagLayout();

		gbc.anchor = GridBagConstraints.WEST;
		// Only components given gbc through setConstraints end their row; all others keep
		// GridBagLayout's default constraints and are placed left to right on the current row.
		gbc.gridwidth = GridBagConstraints.REMAINDER; 
		gbc.insets = new Insets(5,10,5,10);
		gbc.weightx = 1.0;
		JPanel attach = new JPanel();
		attach.setLayout( gbl );

		coordCheck = new JBooleanEditor( JCustomizerBundle.string("jclass.chart.customizer.swing.Key258") );
		coordCheck.addPropertyChangeListener(this);
		buttons.add( coordCheck );
		attach.add( coordCheck );
		attach.add( new JLabel( JCustomizerBundle.string("jclass.chart.customizer.swing.Key255")+" X:" ) );
		pixelX = new JIntegerEditor(4);
		// Pixel coordinates may be negative, down to -9999.
		pixelX.setMinimum(-9999);
		pixelX.addPropertyChangeListener(this);
		attach.add( pixelX );

		indexCheck = new JBooleanEditor( JCustomizerBundle.string("jclass.chart.customizer.swing.Key259") );
		indexCheck.addPropertyChangeListener(this);
		indexCheck.setBorder(BorderFactory.createEmptyBorder(0,5,0,0));
		buttons.add( indexCheck );
		attach.add( indexCheck );
		attach.add( new JLabel( JCustomizerBundle.string("jclass.chart.customizer.swing.Key138")+":" ) );
		series = new JIntegerEditor(4);
		series.addPropertyChangeListener(this);
		gbl.setConstraints(series,gbc);
		attach.add( series );
		// Empty labels fill the toggle column, so on the second row the Y label and editor line up
		// under the X label and editor above them.
		attach.add( new JLabel("") );

		attach.add( new JLabel( JCustomizerBundle.string("jclass.chart.customizer.swing.Key255")+" Y:" ) );
		pixelY = new JIntegerEditor(4);
		pixelY.setMinimum(-9999);
		pixelY.addPropertyChangeListener(this);
		attach.add( pixelY );
		attach.add( new JLabel("") );

		attach.add( new JLabel( JCustomizerBundle.string("jclass.chart.customizer.swing.Key150")+":" ) );
		point = new JIntegerEditor(4);
		point.addPropertyChangeListener(this);
		gbl.setConstraints(point,gbc);
		attach.add( point );

		dataCoordCheck = new JBooleanEditor( JCustomizerBundle.string("jclass.chart.customizer.swing.Key260") );
		dataCoordCheck.addPropertyChangeListener(this);
		buttons.add( dataCoordCheck );
		attach.add( dataCoordCheck );
		attach.add( new JLabel( "X "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key97")+":" ) );
		attachXDouble = new JDoubleEditor(6);
		attachXDouble.addPropertyChangeListener(this);
		gbl.setConstraints(attachXDouble,gbc);
		attach.add( attachXDouble );
		attach.add( new JLabel("") );

		attach.add( new JLabel( "Y "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key97")+":" ) );
		attachYDouble = new JDoubleEditor(6);
		attachYDouble.addPropertyChangeListener(this);
		gbl.setConstraints(attachYDouble,gbc);
		attach.add( attachYDouble );
		attach.add( new JLabel("") );
		// Trailing empty labels start a final row that holds no controls.
		attach.add( new JLabel("") );
		attach.add( new JLabel("") );


		add( attach );
	}


	/**
	 * Shows the page alone in a frame for a quick look. It loads the custom frame class by name
	 * and falls back to a plain JFrame if that fails. No label is set, so edits change nothing.
	 */
	public static void main(String[] args) {
		JFrame frame = null;
		try {
			frame = (JFrame)Class.forName( "jclass.chart.customizer.swing.JCustomizerCustomFrame" ).newInstance();
		}catch(Exception e) {
			System.out.println( e );
			frame = new JFrame();
		}

		frame.setTitle( getPageTitle() );

		ChartLabelAttachPage page = new ChartLabelAttachPage();
		page.setBackground(Color.lightGray);
		page.init();

		frame.getContentPane().add( page );
		frame.pack();
		Dimension d = page.getPreferredSize();
		frame.setSize(d.width+200,d.height+100);
		frame.show();
	}

	/**
	 * Takes the changed editor and its new value, and updates the
	 * customized label.
	 */
	public void propertyChanged(Object source, Object value) {

		if( target==null ) return;

		// Each branch rebuilds the whole value from the edited field plus its partner's current
		// value; for example, setting pixelX to 40 while pixelY shows 15 sets the coordinate
		// (40,15).
		if( source==pixelX || source==pixelY ) {
			int x,y;
			if( source==pixelX ) {
				x = ((Integer)value).intValue();
				y = ((Integer)pixelY.getValue()).intValue();
			} else {
				x = ((Integer)pixelX.getValue()).intValue();
				y = ((Integer)value).intValue();
			}

			// Any exception from the label setter is discarded, so a rejected value gives no
			// feedback to the user.
			try {
				java.awt.Point pt = new java.awt.Point( x,y );
				target.setCoord( pt );
			}catch( Exception ex ) {}

		} else if( source==attachXDouble || source==attachYDouble ) {
			double x,y;
			if( source==attachXDouble ) {
				x = ((Double)value).doubleValue();
				y = ((Double)attachYDouble.getValue()).doubleValue();
			} else {
				x = ((Double)attachXDouble.getValue()).doubleValue();
				y = ((Double)value).doubleValue();
			}

			try {
				JCDataCoord pt = new JCDataCoord( x,y );
				target.setDataCoord( pt );
			}catch( Exception ex ) {}

		} else if( source==series || source==point ) {
			int s,p;
			if( source==series ) {
				s = ((Integer)value).intValue();
				p = ((Integer)point.getValue()).intValue();
			} else {
				s = ((Integer)series.getValue()).intValue();
				p = ((Integer)value).intValue();
			}

			try {
				JCDataIndex dp = target.getDataIndex();
				ChartDataView v = target.getDataView();
				// The series number is looked up through the label's current data view, and any
				// exception from that lookup or from the setter is caught.
				JCDataIndex newDp = new JCDataIndex( p, v.getSeries(s) );
				target.setDataIndex( newDp );
			}catch( Exception ex ) {}

		} else if( value instanceof Boolean ) {
			boolean b = ((Boolean)value).booleanValue();
			if( source==coordCheck ) {
				if( b ) {
					// attach to pixel coordinates
					target.setAttachMethod( 1 );
					pixelX.setEnabled( true );
					pixelY.setEnabled( true );
				} else {
					pixelX.setEnabled( false );
					pixelY.setEnabled( false );
				}
			} else if( source==dataCoordCheck ) {
				if( b ) {
					// attach to data coordinates
					target.setAttachMethod( 2 );
					attachXDouble.setEnabled( true );
					attachYDouble.setEnabled( true );
				} else {
					attachXDouble.setEnabled( false );
					attachYDouble.setEnabled( false );
				}
			} else if( source==indexCheck ) {
				if( b ) {
					// attach to a data index
					target.setAttachMethod( 3 );
					series.setEnabled( true );
					point.setEnabled( true );
				} else {
					series.setEnabled( false );
					point.setEnabled( false );
				}
			}
		}
	}

	/**
	 * Set the object for this property page to customize.
	 */
	public void setObject(Object bean) {
		// Any other bean type is ignored, and the earlier target stays in place.
		if( !(bean instanceof JCChartLabel) ) return;

		target = (JCChartLabel)bean;

		// Only codes 1, 2 and 3 are handled; any other value leaves the editors, toggles and
		// enabled states as they were.
		int attachMethod = target.getAttachMethod();
		if( attachMethod == 1 ) {
			coordCheck.setSelected( true );

			Point pt = target.getCoord();
			pixelX.setValue( new Integer(pt.x) );
			pixelY.setValue( new Integer(pt.y) );

			pixelX.setEnabled( true );
			pixelY.setEnabled( true );
			attachXDouble.setEnabled( false );
			attachYDouble.setEnabled( false );
			series.setEnabled( false );
			point.setEnabled( false );

		} else if( attachMethod == 2 ) {
			dataCoordCheck.setSelected( true );

			JCDataCoord pt = target.getDataCoord();
			attachXDouble.setValue( new Double(pt.getX()) );
			attachYDouble.setValue( new Double(pt.getY()) );

			pixelX.setEnabled( false );
			pixelY.setEnabled( false );
			attachXDouble.setEnabled( true );
			attachYDouble.setEnabled( true );
			series.setEnabled( false );
			point.setEnabled( false );

		} else if( attachMethod == 3 ) {
			indexCheck.setSelected( true );

			JCDataIndex index = target.getDataIndex();
			// With no index yet, both editors show 0 and their maximums stay unchanged.
			if( index == null ) {
				series.setValue( new Integer(0) );
				point.setValue( new Integer(0) );
			} else {
				series.setValue( new Integer(index.getSeriesIndex()) );
				point.setValue( new Integer(index.getPoint()) );

				ChartDataView v = index.getDataView();
				// The limits come from the index's view: for example, a view with 3 series limits
				// series to 0..2, and point is limited to that series' last point.
				series.setMaximum( v.getNumSeries()-1 );

				ChartDataViewSeries s = index.getSeries();
				point.setMaximum( s.getLastPoint() );
			}

			pixelX.setEnabled( false );
			pixelY.setEnabled( false );
			attachXDouble.setEnabled( false );
			attachYDouble.setEnabled( false );
			series.setEnabled( true );
			point.setEnabled( true );
		}
	}
}
