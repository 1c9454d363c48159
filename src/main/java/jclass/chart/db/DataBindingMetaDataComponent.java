package jclass.chart.db;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jclass.chart.JCChartBundle;

/**
* Customizer component editing the meta data of a databind matrix.
*
*/
public class DataBindingMetaDataComponent extends JPanel
	implements Customizer, Serializable
{

	/**
	 * Events are fired with a null old value and the whole meta data object as the new value, so
	 * every change reaches listeners.
	 */
	private PropertyChangeSupport listeners =
		new PropertyChangeSupport(this);

	public DataBindingMetaData dbMetaData = null;			// local pointer to the object to be edited

	private JTextField startPoint = null;						// text field for start point
	private JTextField endPoint = null;							// text field for the end point
	private JCheckBox allRows = null;
	private JList seriesColumns = null;
	private JList pointLabelsColumns = null;

	/**
	* Default construtor
	* If dbObject is null, the components are not initialized.
	*/
	public DataBindingMetaDataComponent(DataBindingMetaData dbObject)
	{
		// With a null argument no child components are made until setObject is given an object.
		super ();
		dbMetaData = dbObject;

		if (dbMetaData != null)
		{
			init();
		}
	};

	//---------- interface implementation ------------------

	/**
	* Add a PropertyChangeListener on the specific Customizer.
	*/

	public void addPropertyChangeListener (PropertyChangeListener listener)
	{
		listeners.addPropertyChangeListener (listener);
	};

	/** Method to build a string of the given number of spaces
	*/
	private String buildEmptyString (int size)
	{
		// Builds the string one space at a time; for example a size of 3 gives three spaces.
		String str = new String ();
		for (int i = 0; i< size; ++i)
		{
			str = new StringBuffer(str).append(" ").toString();
		}
		return str;
	};

	/** 
	* Method to set a new End Point from the end point text field.
	*/
	private void fireEndPoint ()
	{
		String txtEndPoint = endPoint.getText();
		try
		{
			// Text that does not parse as an int leaves the stored value unchanged and fires no
			// event.
			dbMetaData.setEndPoint(new Integer(txtEndPoint).intValue());
			listeners.firePropertyChange ("End Point", null, dbMetaData);
		}
		catch (NumberFormatException f)
		{
			// not a number, keep the previous value
		}
	};

	/** 
	* Method to set a new Start Point from the start point text field.
	*/
	private void fireStartPoint ()
	{
		String txtStartPoint = startPoint.getText();
		try
		{
			dbMetaData.setStartPoint(new Integer(txtStartPoint).intValue());
			listeners.firePropertyChange ("Start Point", null, dbMetaData);
		}
		catch (NumberFormatException f)
		{
			// not a number, keep the previous value
		}
	};

	/**
	* Method to initialize the local components of this customizer.
	*/
	private void init ()
	{
		// Layout constraints
		GridBagConstraints gbc = new GridBagConstraints ();
		GridBagLayout gbl = new GridBagLayout ();
		setLayout (gbl);

		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;

		//------------------------------------------------------------
		// start point, end point, and all points layouts
		JPanel startEndPanel = new JPanel ();

		startEndPanel.setBorder (BorderFactory.createTitledBorder (JCChartBundle.string("jclass.chart.Key180")));
		startEndPanel.setLayout (gbl);
		startEndPanel.add(new JLabel (JCChartBundle.string("jclass.chart.Key176")+":"));
		startPoint = new JTextField (Integer.toString (dbMetaData.getStartPoint()), 5);
		// A caret listener runs on every caret move as well as on edits, so the value is re-parsed
		// and an event fired even when the text has not changed.
		startPoint.addCaretListener
			(new CaretListener ()
			{
				public void caretUpdate (CaretEvent type)
				{
					String txtStartPoint = startPoint.getText();
					try
					{
						dbMetaData.setStartPoint(new Integer(txtStartPoint).intValue());
						listeners.firePropertyChange ("Start Point", null, dbMetaData);
					}
					catch (NumberFormatException f)
					{
						// not a number, keep the previous value
					}
				}
			}
		);

		gbl.setConstraints (startPoint, gbc);
		startEndPanel.add (startPoint);
		startEndPanel.add(new JLabel (JCChartBundle.string("jclass.chart.Key177")+":"));
		endPoint = new JTextField (Integer.toString (dbMetaData.getEndPoint()), 5);
		endPoint.addCaretListener (
			new CaretListener ()
			{
				public void caretUpdate (CaretEvent type)
				{
					String txtEndPoint = endPoint.getText();
					try
					{
						dbMetaData.setEndPoint(new Integer(txtEndPoint).intValue());
						listeners.firePropertyChange ("End Point", null, dbMetaData);
					}
					catch (NumberFormatException f)
					{
						// not a number, keep the previous value
					}
				}
			}
		);

		allRows = new JCheckBox (JCChartBundle.string("jclass.chart.Key298"), dbMetaData.getAllRows());
		// The start and end fields are disabled while all rows is selected, since the range is
		// then not used.
		startPoint.setEnabled(!allRows.isSelected());
		endPoint.setEnabled(!allRows.isSelected());
		allRows.addItemListener(
			new ItemListener ()
			{
				public void itemStateChanged (ItemEvent type)
				{
					// The source is never null for events from the checkbox.
					if (type.getSource() == null)
					{
						return;
					}
					startPoint.setEnabled(type.getStateChange() != ItemEvent.SELECTED);
					endPoint.setEnabled(type.getStateChange() != ItemEvent.SELECTED);
					dbMetaData.setAllRows(type.getStateChange() == ItemEvent.SELECTED);
					listeners.firePropertyChange ("All Rows", null, dbMetaData);
				}
			}
		);
		// Setting constraints on the shared layout after the listener is attached has no effect on
		// the event order; only the add order fixes positions.
		gbl.setConstraints (endPoint, gbc);

		startEndPanel.add (endPoint);
		gbl.setConstraints (startEndPanel, gbc);
		gbl.setConstraints (allRows, gbc);
		startEndPanel.add (allRows);

		this.add (startEndPanel);
		//------------------------------
		// series and labels panels

		Container dummyCont = new JPanel ();
		dummyCont.setLayout(new FlowLayout (FlowLayout.LEFT, 4, 4));

		seriesColumns = new JList ();
		seriesColumns.setModel (new DefaultListModel ());
		seriesColumns.getSelectionModel().setSelectionMode
			(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// The potential columns are recomputed on each call, so the getter is called twice here.
		if (dbMetaData.getPotentialSeriesColumns() != null)
		{
			// list all the values
			seriesColumns.setListData (dbMetaData.getPotentialSeriesColumns());

			// Highlight the selection
			if (dbMetaData.getSeriesColumns() != null)
			{
				selectStrings (seriesColumns, dbMetaData.getSeriesColumns());
			}
		}

		seriesColumns.getSelectionModel().addListSelectionListener
			(new ListSelectionListener ()
			{
				public void valueChanged(ListSelectionEvent type)
				{
					if (type.getSource() == null)
					{
						return;
					}
					// Only events from the default selection model are handled, which is the
					// list's own model.
					if (type.getSource() instanceof DefaultListSelectionModel)
					{
						int length =
							seriesColumns.getSelectedValues ().length;
						// The selected values are fetched again on each loop pass; selection order
						// follows list order, not the order of clicks.
						String [] serieCols = new String[length];
						for (int i = 0; i < length;  ++i)
						{
							serieCols[i] = (String)
								(seriesColumns.getSelectedValues()[i]);
						}
						dbMetaData.setSeriesColumns (serieCols);
						listeners.firePropertyChange ("Series Columns", null,
			 				dbMetaData);
					}
				}
			}
		);

		JPanel seriesColPanel = new JPanel ();
		seriesColPanel.setLayout (new BorderLayout ());
		seriesColPanel.setBorder (BorderFactory.createTitledBorder
			(JCChartBundle.string("jclass.chart.Key181")));
		seriesColPanel.add (new JScrollPane (seriesColumns), BorderLayout.CENTER);
		// A label of spaces, 30 wider than the title, keeps the panel from shrinking narrower than
		// its titled border.
		seriesColPanel.add (new JLabel (buildEmptyString (JCChartBundle.string("jclass.chart.Key181").length()+30)),
			BorderLayout.SOUTH);
		dummyCont.add (seriesColPanel);

		pointLabelsColumns = new JList ();
		pointLabelsColumns.setModel (new DefaultListModel ());
		if (dbMetaData.getPotentialPointLabelsColumns() != null)
		{
			// list all the values
			pointLabelsColumns.setListData
				(dbMetaData.getPotentialPointLabelsColumns());

			// Highlight the selection
			if (dbMetaData.getPointLabelsColumn() != null)
			{
				selectStrings (pointLabelsColumns, new String[]
					{dbMetaData.getPointLabelsColumn()});
			}
		}
		pointLabelsColumns.getSelectionModel().addListSelectionListener(
			new ListSelectionListener ()
			{
				public void valueChanged (ListSelectionEvent type)
				{
					if (type.getSource() == null)
					{
						return;
					}
					if (type.getSource() instanceof DefaultListSelectionModel)
					{
						// Single selection is not enforced, so getSelectedValue returns the first
						// selected entry, or null when nothing is selected.
						String pointsCol = (String)
							pointLabelsColumns.getSelectedValue ();
						dbMetaData.setPointLabelsColumn (pointsCol);
						listeners.firePropertyChange ("Point Columns", null,
							dbMetaData);
					}
				}
			}
		);

		JPanel labelsColPanel = new JPanel ();
		labelsColPanel.setLayout (new BorderLayout ());
		labelsColPanel.setBorder (BorderFactory.createTitledBorder
			(JCChartBundle.string("jclass.chart.Key182")));
		labelsColPanel.add (new JScrollPane (pointLabelsColumns), BorderLayout.CENTER);
		labelsColPanel.add (new JLabel (buildEmptyString (JCChartBundle.string("jclass.chart.Key182").length()+30)),
			BorderLayout.SOUTH);

		dummyCont.add (labelsColPanel);
		gbl.setConstraints (dummyCont, gbc);
		this.add (dummyCont);
	};

	/**
	* Remove a PropertyChangeListener from the specific Customizer.
	*
	*/
	public void removePropertyChangeListener
		(PropertyChangeListener listener)
	{
		listeners.removePropertyChangeListener (listener);
	};

	/** 
	* Selects the entries of the list that match the given strings.
	*/
	private void selectStrings (JList list, String[] selections )
	{
		// Names that are not in the list are skipped, so stored selections of columns that no
		// longer exist are dropped silently.
		if (selections == null)
		{
			return;
		}
		
		int listSize = list.getModel().getSize();
		Vector indices = new Vector ();
		for (int i =0; i< selections.length; ++i)
		{
			for (int j =0; j< listSize; ++j)
			{
				if ( ((String) list.getModel().getElementAt(j))
					.compareTo(selections[i]) == 0)
				{
					indices.addElement (new Integer(j));
					// Only the first matching entry is selected for each name, so duplicate
					// entries in the list are not all highlighted.
					break;
				}
			}
		}
		int[] selectionIndeces = new int[indices.size()];
		for (int i = 0; i < selectionIndeces.length; ++i)
		{
			selectionIndeces[i] =
				((Integer)indices.elementAt(i)).intValue();
		}
		list.setSelectedIndices(selectionIndeces);
	};

	//  ---------- JavaBean interface -------------------------------------

	/**
	* Sets the object to be edited by this
	* <code>DataBindingMetaDataComponent</code> bean.
	* <p>
	* Fills the start and end point fields and the column lists from the object.
	* If the object is null, the column lists are cleared.
	*
	* @param obj <code>DataBindingMetaData</code> object that is being customized.
	*/
	public void setObject (Object obj)
	{
		// A null object clears the lists but keeps the previous meta data and the text field
		// values.
		if( obj == null )
		{
			seriesColumns.setModel (new DefaultListModel ());
			pointLabelsColumns.setModel (new DefaultListModel ());
			return;
		}
		dbMetaData = (DataBindingMetaData) obj;
		if (startPoint == null)
		{
			init();
			return;
		}
		// Clearing the lists below fires their selection listeners, which would empty these.
		String[] series = dbMetaData.getSeriesColumns();
		String labels = dbMetaData.getPointLabelsColumn();

		// Setting the text moves the caret, so the caret listeners write these values back and
		// fire events.
		startPoint.setText (String.valueOf(dbMetaData.getStartPoint()));
		endPoint.setText(String.valueOf (dbMetaData.getEndPoint()));

		// setListData replaces the list model, so clear by installing an empty one
		seriesColumns.setModel (new DefaultListModel ());
		if (dbMetaData.getPotentialSeriesColumns() != null)
		{
			seriesColumns.setListData (dbMetaData.getPotentialSeriesColumns());
			selectStrings (seriesColumns, series);
		}
		pointLabelsColumns.setModel (new DefaultListModel ());
		if (dbMetaData.getPotentialPointLabelsColumns() != null)
		{
			pointLabelsColumns.setListData
				(dbMetaData.getPotentialPointLabelsColumns());

			if (labels != null)
			{
				selectStrings (pointLabelsColumns, new String[]
				{labels});
			}
		}
	};
};
