/*
 * Property page for a whole ChartDataView: chart type, name, visibility, legend, fast update, plot
 * buffering and data source. A ChartTypeTabs panel follows the view's chart type. setObject takes
 * a chart (through its data view 0) or a view, copies its settings into the editors and passes the
 * view on to chartTypeTabs. propertyChanged writes each edit back to the view and reloads the
 * editors after a rename or a data source change. init must run first, because it creates the
 * editors and the tabs.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class DataViewGeneralPage extends JPropertyPage
{
    // PRIVATE PROPERTIES -------------------------------------------                 

    private ChartTypeTabs   		chartTypeTabs;
    private JEnumEditor             chartTypeCombo;
    private JFieldEditor            viewNameField;
    private JBooleanEditor          isShowingCheck;
    private JBooleanEditor          isShowingLegendCheck;
    private JBooleanEditor          isInvertedCheck;
    private JBooleanEditor          fastUpdateCheck;
    private JBooleanEditor          bufferDataCheck;    
    private DataSourceEditor       dataSource;
    /**
     * Returned by getObject; null until setObject receives a chart or a view, and while it is null
     * every edit is dropped.
     */
    private ChartDataView                 view = null;
    
    // PUBLIC PROPERTIES -------------------------------------------                                 

    public Object getObject ()                  { return view; }

    public static String getPageName ()         { return "DataViewGeneralPage"; }
    public static String getPageTitle ()        { return JCustomizerBundle.string ("jclass.chart.customizer.swing.Key8"); }


    // PUBLIC --------------------------------------------------


    public void init ()
    {
    	super.init ();
    	setToolTipText (DataViewGeneralPage.getPageTitle ());
        setLayout (new BorderLayout (5, 5));

        JPanel pp = new JPanel ();
		// Constraints used by package panels
		GridBagConstraints gridBag = new GridBagConstraints ();
		GridBagLayout gbLayout = new GridBagLayout ();

		pp.setBorder (BorderFactory.createEmptyBorder (3, 3, 3, 3));
        pp.setLayout (gbLayout);
        gridBag.anchor = GridBagConstraints.WEST;
        gridBag.gridwidth = GridBagConstraints.REMAINDER;
        gridBag.insets = new Insets (5, 10, 5, 10);
        gridBag.weightx = 1.0;
        
        // Chart type label
        pp.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key25")));

        // Chart type combo
        chartTypeCombo = new JEnumEditor (ChartDataView.chartType_strings, ChartDataView.chartType_values);
        // The combo pairs chartType_strings with chartType_values, and propertyChanged casts its
        // value to Integer before passing it to setChartType.
        chartTypeCombo.addPropertyChangeListener (this);        
        gbLayout.setConstraints (chartTypeCombo, gridBag);
        pp.add (chartTypeCombo);

        pp.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key26")));        
        viewNameField = new JFieldEditor ("", 14);
        viewNameField.addPropertyChangeListener (this);
        gbLayout.setConstraints (viewNameField, gridBag);
        pp.add (viewNameField);

        // Is showing check
        isShowingCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key27"));
        isShowingCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (isShowingCheck, gridBag);
        pp.add (isShowingCheck);

        // Is showing in legend check
        isShowingLegendCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key28"));
        isShowingLegendCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (isShowingLegendCheck, gridBag);
        pp.add (isShowingLegendCheck);

        // Fast update checkbox
        fastUpdateCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key29"));
        fastUpdateCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (fastUpdateCheck, gridBag);
        pp.add (fastUpdateCheck);

        // Data Buffering checkbox
        bufferDataCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key30"));
        bufferDataCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (bufferDataCheck, gridBag);
        pp.add (bufferDataCheck);

        add (pp, BorderLayout.WEST);

		// Panel which holds datapages and displays selected chart type.
		chartTypeTabs = new ChartTypeTabs ();        
		add (chartTypeTabs, BorderLayout.CENTER);
		chartTypeTabs.init ();

		// DataSource Choice panel
		Container pdata = new JPanel ();
		pdata.setLayout (new FlowLayout (FlowLayout.LEFT, 0, 0));
		pdata.add (new JLabel (" " + JCustomizerBundle.string ("jclass.chart.customizer.swing.Key31")));
		// The data source editor needs its own init. Its new value arrives in propertyChanged and
		// is applied only when it is a Chartable.
		dataSource = new DataSourceEditor ();
        dataSource.init ();
        dataSource.addPropertyChangeListener (this);
		pdata.add (dataSource);
        
		add (pdata, BorderLayout.SOUTH);
    }

    public static void main (String args[])
    {
        JFrame 		frame;

        try {
        	// If the custom frame class can't be loaded or created, the exception is printed and a
        	// plain JFrame is used.
        	frame = (JFrame) Class.forName ("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance ();
        }
        catch (Exception e) {
            System.out.println (e);
	    	frame = new JFrame ();
        }

	    frame.setTitle (DataViewGeneralPage.getPageTitle ());
	    
		// create the panel and add it to the frame
		DataViewGeneralPage dvPage = new DataViewGeneralPage ();
		dvPage.setBackground (Color.lightGray);
		dvPage.init ();
		// The page starts filled from data view 0 of a newly created chart.
		dvPage.setObject (new JCChart ());
		
		frame.getContentPane ().add (dvPage);
		frame.pack ();
		
		// resize frame
		Dimension pageSize = dvPage.getPreferredSize ();
		frame.setSize (pageSize.width + 200, pageSize.height + 100);

		frame.show ();
    }

    public void propertyChanged (Object source, Object value)
    {
        // Every edit is dropped while no view is set or when the value is null.
        if (view == null || value == null)
            return;

        if (source == chartTypeCombo) {

           	// Indicate chart type tab: PieChartTab, XYChartTab, etc.
			// If error occurs, set old chart type back.
			try {
				// On failure, the message is shown and setObject () is called. The finally block
				// passes the view to chartTypeTabs whether or not the change succeeded, so the
				// tabs follow whatever type the view ends up with.
				view.setChartType (((Integer) value).intValue ());
			}
			catch (Exception ex) {
				JCCustomizerPage.showError (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key32") +
									"\n" + ex);
				setObject ();				                
			}
			finally {
				chartTypeTabs.setObject (view);
			}
        }
        else if (source == viewNameField) {
		
        	view.setName ((String) value);
			// Refresh the enclosing property page three levels up
			// so that it shows the new name.
			Component parent1;
			Component parent2;
			Container parent3;
                        
			// The walk stops at the first missing parent, so a page nested fewer than three levels
			// deep skips the refresh.
			if ((parent1 = this.getParent ()) != null &&
			    (parent2 = parent1.getParent ()) != null &&
			    (parent3 = parent2.getParent ()) != null) {
 
				if (parent3 instanceof JPropertyPage) {
	 				JPropertyPage p = (JPropertyPage) parent3;
					p.setObject ();
					p.repaint ();
				}
			}
			// The page then reloads its own editors from the renamed view.
			this.setObject (view);
        }
        // Show/hide the ChartDataView
        else if (source == isShowingCheck) {
            Boolean isShowing = (Boolean) value;
            view.setIsShowing (isShowing.booleanValue ());
        }
        // Show/hide ChartDataView in legend
        else if (source == isShowingLegendCheck) {
            Boolean isShowingLegend = (Boolean) value;
            view.setIsShowingInLegend (isShowingLegend.booleanValue ());
        }
		else if (source == isInvertedCheck) {
		    Boolean isInverted = (Boolean) value;
			view.setIsInverted (isInverted.booleanValue ());		
		}
        else if (source == fastUpdateCheck) {
            Boolean fastUpdate = (Boolean) value;            
            view.setFastUpdate (fastUpdate.booleanValue ());
        }
        // Buffer Chartable data check
        else if (source == bufferDataCheck) {
            Boolean bufferData = (Boolean) value;
            view.setBufferPlotData (bufferData.booleanValue ());
        }
        // Set data source
        else if (source == dataSource) {

            // A value that isn't a Chartable leaves the data source unchanged, but the page is
            // reloaded from the view in either case.
            if (value instanceof Chartable)
				view.setDataSource ((Chartable) value);
            setObject (view);
		}
    }

    public void setObject (Object o)
    {
        // Any other object, including null, keeps the current view, and the editors are refreshed
        // from it if one is set.
        if (o instanceof JCChart)
            view = ((JCChart) o).getDataView (0);
        else if (o instanceof ChartDataView)
            view = (ChartDataView) o;

		if (view != null) {
			// Field Editor setValue() method sets the value and update() method
			// updates its GUI components if needed.
			chartTypeCombo.setValue (new Integer (view.getChartType ()));
			String viewName = view.getName();
			// A view without a name is shown as noName.
			if (viewName == null)
				viewName = "noName";
			viewNameField.setValue (viewName);
	        isShowingCheck.setValue (new Boolean (view.getIsShowing ()));
	        isShowingLegendCheck.setValue (new Boolean (view.getIsShowingInLegend ()));
	        fastUpdateCheck.setValue (new Boolean (view.getFastUpdate ()));
	        bufferDataCheck.setValue (new Boolean (view.getBufferPlotData ()));

			// The data source editor is given the view itself, not its data source.
			dataSource.setValue (view);
        }
		// Runs even when view is null, unlike the editor updates above.
		chartTypeTabs.setObject (view);
    }
}
