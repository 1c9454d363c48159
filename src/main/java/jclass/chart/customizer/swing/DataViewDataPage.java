/*
 * Property page that edits one ChartDataViewSeries (name, label, first and last points, three
 * visibility flags and the Y value of a chosen point) plus the hole value of a ChartDataView. init
 * builds the editors and registers the page as their listener. setObject fills the editors from a
 * chart (through its data view 0), a view or a series. propertyChanged writes each edit back to
 * the series or the view. The spin box chooses the current point, and moving it reloads the series
 * so the X and Y fields show that point. Every edit, including the hole value, is ignored until a
 * series has been set.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class DataViewDataPage extends JPropertyPage implements AdjustmentListener
{
    // PRIVATE -------------------------------------------------------------------------

    private JFieldEditor          seriesNameField;
    private JFieldEditor          seriesLabelField;
    private JDoubleEditor         firstPointField;
    private JDoubleEditor         lastPointField;
    private JDoubleEditor         dataHoleField;
    private JSpinBox              numPointsSpin;
    private JBooleanEditor        isIncludedCheck;
    private JBooleanEditor        isShowingCheck;
    private JBooleanEditor        isShowingLegendCheck;
    private JDoubleEditor	      xValueField;
    private JDoubleEditor		  yValueField;

    /**
     * Set from a chart or a view, separately from series; the hole field reads from it and writes
     * to it.
     */
    private ChartDataView         view = null;
    /**
     * Null until setObject receives a series; while it is null, propertyChanged drops every edit.
     */
    private ChartDataViewSeries series = null;
    private int      currentSeries = 0;
	/**
	 * Kept across setObject calls, so a newly set series is first shown at the previous index
	 * before the spin range is applied.
	 */
	private int		currentPoint = 0;


    // PUBLIC INTERFACE ----------------------------------------------------------------

    public void adjustmentValueChanged (AdjustmentEvent e)
    {
        // Only events from the spin box's scroll bar are handled. The new value becomes
        // currentPoint, and setObject (series) refreshes the fields; with no series set, that call
        // matches no branch and does nothing.
        if (e != null && e.getSource () == numPointsSpin.getScrollBar ())
        {
            numPointsSpin.setIntValue (e.getValue ());
            currentPoint = numPointsSpin.getIntValue ();
            setObject (series);
        }
    }

    public static String getPageName ()         { return "DataViewDataPage"; }
    public static String getPageTitle ()        { return JCustomizerBundle.string ("jclass.chart.customizer.swing.Key151"); }
    

    // PUBLIC -------------------------------------------------------------------------


    public void init ()
    {
    	// Must run before setObject or propertyChanged, because it creates every editor those
    	// methods use.
    	super.init ();
		setToolTipText (getPageTitle ());
        setLayout (new BorderLayout ());
		Container namePanel = new JPanel ();
		JPanel dataPanel = new JPanel ();
		
		// Constraints used by package panels
		GridBagConstraints gridBag = new GridBagConstraints ();
		// Each editor gets REMAINDER width, so its row ends after it and the label added just
		// before it shares that row.
		GridBagLayout gbLayout = new GridBagLayout ();
		gridBag.anchor = GridBagConstraints.WEST;
		gridBag.gridwidth = GridBagConstraints.REMAINDER;
		gridBag.insets = new Insets (3, 3, 3, 3);
        gridBag.weightx = 1.0;

        // Series name
        namePanel.setLayout (new FlowLayout (FlowLayout.CENTER, 3, 3));
        namePanel.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key145") + ":"));
        // Field is 12 columns wide
        seriesNameField= new JFieldEditor ("", 12);
        seriesNameField.addPropertyChangeListener (this);
        namePanel.add (seriesNameField);

        // SeriesLabel label
        namePanel.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key267") + ":"));
        // Field is 12 columns wide
        seriesLabelField = new JFieldEditor ("", 12);
        seriesLabelField.addPropertyChangeListener (this);
        namePanel.add (seriesLabelField);

        add (namePanel, BorderLayout.NORTH);

        // First/last points and hole
        dataPanel.setLayout (gbLayout);
        dataPanel.setBorder (BorderFactory.createEmptyBorder (10, 10, 10, 10));

        // First point
        dataPanel.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key146") + ":"));
        // Point indexes are typed into double editors, and propertyChanged truncates them with
        // intValue.
        firstPointField = new JDoubleEditor (4);
        firstPointField.addPropertyChangeListener (this);
        gbLayout.setConstraints (firstPointField, gridBag);
        dataPanel.add (firstPointField);

        // Last point
        dataPanel.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key147") + ":"));
        lastPointField = new JDoubleEditor (4);
        lastPointField.addPropertyChangeListener (this);
        gbLayout.setConstraints (lastPointField, gridBag);
        dataPanel.add (lastPointField);

        // Hole value
        dataPanel.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key148") + ":"));
        dataHoleField = new JDoubleEditor (8);
        dataHoleField.addPropertyChangeListener (this);
        gbLayout.setConstraints (dataHoleField, gridBag);
        dataPanel.add (dataHoleField);

        // NumPoints scrollbar
        dataPanel.add (new JLabel (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key150") + ":"));
        numPointsSpin = new JSpinBox ();
        // The page listens to the scroll bar rather than to the spin box, which is why
        // adjustmentValueChanged compares the source with getScrollBar ().
        numPointsSpin.getScrollBar ().addAdjustmentListener (this);
        gbLayout.setConstraints (numPointsSpin, gridBag);
        dataPanel.add (numPointsSpin);

		// X values
		dataPanel.add (new JLabel ("X " + JCustomizerBundle.string ("jclass.chart.customizer.swing.Key97") + ":"));
		xValueField = new JDoubleEditor (8);
		xValueField.addPropertyChangeListener (this);
		// X is shown read-only; only the Y field writes back, at the point selected in the spin
		// box.
		xValueField.textField.setEditable (false);
		gbLayout.setConstraints (xValueField, gridBag);
		dataPanel.add (xValueField);

		// Y Values
		dataPanel.add (new JLabel ("Y " + JCustomizerBundle.string ("jclass.chart.customizer.swing.Key97") + ":"));
		yValueField = new JDoubleEditor (8);
		yValueField.addPropertyChangeListener (this);
		gbLayout.setConstraints (yValueField, gridBag);
		dataPanel.add (yValueField);

        add (dataPanel, BorderLayout.CENTER);

        // Series checks
		Container seriesPanel = new JPanel ();
		seriesPanel.setLayout (gbLayout);

        // Is included checkbox
        isIncludedCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key149"));
        isIncludedCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (isIncludedCheck, gridBag);
        seriesPanel.add (isIncludedCheck);

        // Is showing check
        isShowingCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key27"));
        isShowingCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (isShowingCheck, gridBag);
        seriesPanel.add (isShowingCheck);

        // Is showing in legend check
        isShowingLegendCheck = new JBooleanEditor (JCustomizerBundle.string ("jclass.chart.customizer.swing.Key28"));
        isShowingLegendCheck.addPropertyChangeListener (this);
        gbLayout.setConstraints (isShowingLegendCheck, gridBag);
        seriesPanel.add (isShowingLegendCheck);
        
        add (seriesPanel, BorderLayout.WEST);
    }

    public static void main (String args[])
    {
        JFrame 		frame;

        try {
        	frame = (JFrame) Class.forName ("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance ();
        }
        catch (Exception e) {
        	System.out.println (e);
	    	frame = new JFrame ();
        }

	    frame.setTitle (getPageTitle ());
	    
		// create the panel and add it to the frame
		DataViewDataPage dvdPage = new DataViewDataPage ();
		dvdPage.setBackground (Color.lightGray);
		dvdPage.init ();
		// The JCChart branch loads only data view 0 and its hole value. No series is set, so the
		// series fields stay empty and edits are ignored.
		dvdPage.setObject (new JCChart ());
		
		frame.getContentPane ().add (dvdPage);
		frame.pack ();
		
		// resize frame
		Dimension pageSize = dvdPage.getPreferredSize ();
		frame.setSize (pageSize.width + 200, pageSize.height + 100);

		frame.show ();
    }



    public void propertyChanged (Object source, Object value)
    {
        // The casts below expect a Boolean from the check editors, a String from the text fields
        // and a Double from the double editors.
        if (series == null || value == null)
            return;

        if (source == isIncludedCheck)
            series.setIsIncluded (((Boolean) value).booleanValue ());
        else if (source == isShowingCheck)
            series.setIsShowing (((Boolean) value).booleanValue ());
        else if (source == isShowingLegendCheck)
            series.setIsShowingInLegend (((Boolean) value).booleanValue ());
        else if (source == seriesNameField) {
        	series.setName ((String) value);
        	// After a rename, the parent is told to reload through setObject () and to repaint,
        	// but only when it is a JPropertyPage.
        	if (getParent() instanceof JPropertyPage) {
        		JPropertyPage page = (JPropertyPage) getParent();
        		page.setObject ();
		        page.repaint ();
        	}
		}
        else if (source == seriesLabelField)
        	series.setLabel ((String) value);
        else if (source == yValueField) {
            // The value goes to the index now in the spin box, which adjustmentValueChanged keeps
            // equal to currentPoint.
            int point = numPointsSpin.getIntValue ();
			series.editPoint (point, ((Double)value).doubleValue ());
		}
        else if (source == dataHoleField && view != null) {
            // Any text containing MAX, such as the Double.MAX written by setObject, becomes
            // Double.MAX_VALUE. Other text is parsed with new Double, for example "-1.5" gives
            // -1.5.
            String hole = value.toString ();
            double holeValue;
            // Handle Double.MAX value
            if (hole.indexOf ("MAX") >= 0)
                holeValue = Double.MAX_VALUE;
            else                    
                holeValue = new Double (hole).doubleValue ();
            view.setHoleValue (holeValue);
        }
        // Set First and Last points. Catch and display error.
        else if (source == firstPointField) {
            // The index is truncated, so 3.9 becomes point 3. An IllegalArgumentException from the
            // series is passed to showError instead of propagating.
            Double dblFirst = (Double) value;
            try {
                series.setFirstPoint (dblFirst.intValue ());
            }
            catch (IllegalArgumentException iex) {
                JCCustomizerPage.showError (iex.getMessage ());
            }
        }
        else if (source == lastPointField) {
            // Same truncation and error handling as for the first point.
            Double dblLast = (Double) value;
            try {
                series.setLastPoint (dblLast.intValue ());
            }
            catch (IllegalArgumentException iex) {
                JCCustomizerPage.showError (iex.getMessage ());
            }
        }
    }


    public void setObject (Object o)
    {
        // A chart is reduced to its data view 0 and handled by the view branch below; its series
        // are not loaded here.
        if (o instanceof JCChart) {
            view = ((JCChart) o).getDataView (0);
            setObject (view);
        }
        else if (o instanceof ChartDataView) {
            view = (ChartDataView) o;

            if (view != null) {
                // Set hole field
                if (view.getHoleValue () == Double.MAX_VALUE)
                    dataHoleField.textField.setText ("Double.MAX");
                else {
                    Double hole = new Double (view.getHoleValue ());
                    dataHoleField.textField.setText (hole.toString ());
                }
            }
        }
        else if (o instanceof ChartDataViewSeries) {
            series = (ChartDataViewSeries) o;

            // Field Editor setValue() sets the value and update() 
            // method updates its GUI components if needed.
            seriesNameField.setValue (series.getName ());
			seriesLabelField.setValue (series.getLabel ());

			int first_point = series.getFirstPoint ();
			int last_point = series.getLastPoint ();
			// The int indexes are written straight into the text fields, for example 0 shows as
			// "0".
			firstPointField.textField.setText (String.valueOf (first_point));
			lastPointField.textField.setText (String.valueOf (last_point));

            isIncludedCheck.setValue (new Boolean (series.getIsIncluded ()));
            isShowingCheck.setValue (new Boolean (series.getIsShowing ()));
            isShowingLegendCheck.setValue (new Boolean (series.getIsShowingInLegend ()));
            // Spinbox shows the current point of the series
	     	numPointsSpin.setIntValue (currentPoint);

            // Set min and max for numPointsSpin based on the first and last points
            numPointsSpin.setMinimum (series.getFirstPoint ());
            // The range is applied after the value: a series with points 0 to 9 gives a spin range
            // of 0 to 9.
            numPointsSpin.setMaximum (series.getLastPoint ());

            try {
                // Any exception from getX or getY, such as an index outside the data, blanks the
                // field instead of failing.
                double xval = series.getX (currentPoint);
                xValueField.setValue (new Double (xval));
            }
            catch (Exception e) {
                xValueField.textField.setText ("");
            }
            try {
                double yval = series.getY (currentPoint);
                yValueField.setValue (new Double (yval));
            }
            catch (Exception e) {
                yValueField.textField.setText ("");
            }
        } 
    }
}
