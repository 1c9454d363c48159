package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;
import jclass.chart.JCCustomizerPage;

/**
 * Outline page listing a chart's labels by index and text, with an add/remove dialog that changes
 * the chart's label list.
 */
public class ChartLabelList extends OutlinedPropertyPage {

	private JCChart	target = null;

	/**
	 * Return the bean this page is customizing.
	 */
	public Object getObject() {
		return target;
	}

	/**
	 * Returns the title array the associated TreeNodes should have
	 */
	public String[] getOutlineDesc() {
		return labelOutline;
	}

	/**
	 * Returns the name that should be associated with every page
	 * of this type
	 */
	public static String getPageName() {
		// This name is the same one that TitleGeneralPage uses.
		return "TitleGeneralPage";
	}

	/**
	 * Returns the title of this page
	 */
	public static String getPageTitle() {
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key244");
	}

	public static void main( String[] args ) {
		JFrame frame = null;
		try {
			frame = (JFrame)Class.forName( "jclass.chart.customizer.swing.JCustomizerCustomFrame" ).newInstance();
		}catch(Exception e) {
			System.out.println( e );
			frame = new JFrame();
		}

		frame.setTitle( getPageTitle() );

		ChartLabelList page = new ChartLabelList();
		page.setBackground( Color.lightGray );
		page.init();

		frame.getContentPane().add( page );

		frame.pack();
		Dimension d = page.getPreferredSize();
		frame.setSize( d.width+200, d.height+100 );
		frame.show();
	}

	/**
	 * Takes the changed component and its new value, and adds or
	 * removes the chart label accordingly.
	 */
	public void propertyChanged(Object source, Object value) {
		if( target==null || value==null ) return;

		if( source==dialog ) {
			JCChartLabel cl = (JCChartLabel)value;
			if( dialog.getMode() == JAddRemoveDialog.MODE_ADD ) {
				target.addChartLabel( cl );
				JCCustomizerPage.getFrame(dialog).setVisible(false);
			} else if( dialog.getMode() == JAddRemoveDialog.MODE_REMOVE ) {
				target.removeChartLabel( cl );
				JCCustomizerPage.getFrame(dialog).setVisible(false);
			}
			// Rebuilds the tree and heading after an add or remove so they show the chart's new
			// label list.
			setObject();
		}
	}

	/**
	 * Set the object for this property page to customize.
	 */
	public void setObject(Object bean) {
		if( bean instanceof JCChart ) {
			target = (JCChart) bean;
			JCChartLabel[] labels = target.getChartLabels();

			String txt;
			int i=0;
			if( labels != null ) {
				for( i=0; i<labels.length; i++ ) {
					ChartText label = labels[i];

					txt = i+": "+label.getText();
					setNode( tree.getRoot(), txt, i, label );
				}
			}
			// One more node with no text or label is set after the real labels, at index equal to
			// the label count.
			setNode( tree.getRoot(), null, i, null );

			// set up label
			if( i == 0 )
				title.setText( JCustomizerBundle.string("jclass.chart.customizer.swing.Key242") );
			else {
				txt = null;
				if( i==1 )
					txt = i+" "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key243")+":";
				else
					txt = i+" "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key245")+":";

				title.setText( txt );
			}

			initSelection(false);
		}

		// Make sure the editor always has a label to show
		if( editor.getObject() == null ) {
			JCChartLabel cl = new JCChartLabel();
			cl.setText("");
			cl.setIsShowing( false );

			editor.setObject( cl );
		}
	}
}
