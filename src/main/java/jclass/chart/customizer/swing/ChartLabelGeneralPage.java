package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCChartLabel;

/**
 * Property page for a chart label's dwell and connected flags, placed above an embedded title page
 * that edits the label's text settings.
 */
public class ChartLabelGeneralPage extends JPropertyPage {

	private JBooleanEditor 					isDwellLabel	= null;
	private JBooleanEditor					isConnected		= null;
	private TitleGeneralPage	 		titlePage			= null;

	private JCChartLabel	 	label			= null;

	/**
	 * Return the bean this page is customizing.
	 */
	public Object getObject() {
		return label;
	}

	/**
	 * Returns the name that should be associated with every page
	 * of this type
	 */
	public static String getPageName() {
		return "ChartLabelGeneralPage";
	}

	/**
	 * Returns the title of this page
	 */
	public static String getPageTitle() {
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key241");
	}

	/**
	 * Fully initialize this page
	 */
	public void init() {
		super.init();
		setToolTipText( getPageTitle() );

		setLayout( new BorderLayout() );

		// Put is_Dwell_Label boolean on front of Title General Page
		JPanel panel = new JPanel();
		panel.setLayout( new FlowLayout(FlowLayout.LEFT, 5, 1) );
		panel.setBorder( BorderFactory.createEmptyBorder( 10,0,1,1 ) );
		panel.add( new JLabel( JCustomizerBundle.string("jclass.chart.customizer.swing.Key240") ) );
		isDwellLabel = new JBooleanEditor( "" );
		isDwellLabel.addPropertyChangeListener( this );
		panel.add( isDwellLabel );

		panel.add( new JLabel( JCustomizerBundle.string("jclass.chart.customizer.swing.Key304") ) );
		isConnected = new JBooleanEditor( "" );
		isConnected.addPropertyChangeListener( this );
		panel.add( isConnected );

		add( panel, BorderLayout.NORTH );

		// Initialize special title panel for chart labels
		titlePage = new TitleGeneralPage();
		titlePage.init();
		add( titlePage, BorderLayout.CENTER );
	}

	public static void main(String[] args) {
		JFrame frame = null;
		try {
			frame = (JFrame)Class.forName( "jclass.chart.customizer.swing.JCustomizerCustomFrame" ).newInstance();
		}catch(Exception e) {
			System.out.println( e );
			frame = new JFrame();
		}

		frame.setTitle( getPageTitle() );

		ChartLabelGeneralPage page = new ChartLabelGeneralPage();
		page.setBackground(Color.lightGray);
		page.init();

		// initialize with a default JCChartLabel
		page.setObject( new JCChartLabel() );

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
		// A null value or a page without a label causes no change; every editor on this page sends
		// Boolean values.
		if( label==null || value==null )
			return;

		boolean b = ((Boolean)value).booleanValue();
		if( source==isDwellLabel ) {
			label.setIsDwellLabel( b );
		} else if( source==isConnected ) {
			label.setIsConnected( b );
		}
	}

	/**
	 * Set the object for this property page to customize.
	 */
	public void setObject(Object bean) {
		if( bean instanceof JCChartLabel ) {
			label = (JCChartLabel)bean;

			isDwellLabel.setValue( new Boolean( label.getIsDwellLabel() ) );
			isConnected.setValue( new Boolean( label.getIsConnected() ) );
		}

		// The title page gets every bean, including ones that are not chart labels, so it can
		// decide for itself whether to accept them.
		titlePage.setObject( bean );
	}
}
