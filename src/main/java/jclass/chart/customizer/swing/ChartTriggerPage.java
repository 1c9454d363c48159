/*
 * Lets the user edit a chart's event triggers in a table with one row per event modifier, where
 * each row pairs an action picked from a combo box with an enabled check box. setObject fills the
 * rows from the chart's current triggers. The Apply button clears the chart's triggers and writes
 * one trigger for each enabled row whose action is recognized. Both renderer classes keep a
 * reference to the page so they can reach its table and switch the enabled box off in any row
 * whose action text is None. init must run before setObject, because setObject writes into the
 * table that init builds.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclass.chart.EventTrigger;
import jclass.chart.JCChart;

/**
* Page to set Chart Triggers
*
*/
public class ChartTriggerPage extends JPropertyPage implements ActionListener {

    /**
     * Table with three columns: action (combo box), modifier (read-only text) and enabled (check
     * box). A row's position is also its index into JCChart.eventMod_values.
     */
    private JCustomTable triggerList = null;
    private ComboBoxRenderer comboBoxRenderer = null;
    private JButton applyButton = null;
    private JCChart target = null;

    // table columns
    static final String[] triggerList_columns = { 
	JCustomizerBundle.string( "jclass.chart.customizer.swing.Key262" ), 
	JCustomizerBundle.string( "jclass.chart.customizer.swing.Key263" ), 
	JCustomizerBundle.string( "jclass.chart.customizer.swing.Key302" )
    };

    /**
     * Draws the action column with a combo box that is separate from the editing one. It holds the
     * page so that it can reach the page's table while drawing.
     */
    private static class ComboBoxRenderer extends JComboBox implements TableCellRenderer {
	private final ChartTriggerPage page;

	ComboBoxRenderer( ChartTriggerPage page ) { 
	    this.page = page;
	}

	public Component getTableCellRendererComponent( 
	    JTable table, 
	    Object value, 
	    boolean isSelected, 
	    boolean hasFocus, 
	    int row, 
	    int col )
	{
	    // Integer values select by position and String values select by item text. Any other type
	    // leaves the box showing its previous selection.
	    if ( value!=null ) {
		if ( value instanceof Integer ) {
		    setSelectedIndex( ((Integer) value).intValue() );
		} 
		if ( value instanceof String ) { // current selection
		    setSelectedItem( value );
		    // Drawing a None action writes false into the enabled column of the same row. Such a
		    // row therefore cannot stay enabled once it is repainted.
		    if ( ((String)value).compareTo( "None" ) == 0 ) {
			page.triggerList.setValueAt( new Boolean( false ), row, 2 );
		    }
		} 
	    }
	    return this;
	}
    }

    /**
     * Draws the enabled column. It applies the same None rule as the combo renderer, reading the
     * action text from column 0 of its own row.
     */
    private static class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
	private final ChartTriggerPage page;

	CheckBoxRenderer( ChartTriggerPage page ) {
	    this.page = page;
	}

	public Component getTableCellRendererComponent( 
	    JTable table, 
	    Object value, 
	    boolean isSelected, 
	    boolean hasFocus, 
	    int row, 
	    int col )
	{
	    if ( value!=null ) {
		if ( value instanceof Boolean ) {
		    setSelected( ( ((Boolean) value).booleanValue() ) );
		} 
		if ( page.triggerList.getValueAt( row, 0 ).toString().compareTo( "None" )==0 ) {
		    page.triggerList.setValueAt( new Boolean( false ), row, 2 );
		}
	    }
	    return this;
	}
    }

    /**
     * Gets the corresponding action value for the given action string.
     */
    private int getActionValue( String action_str ) {
	int action = -1;	// return -1 when no match.
	for ( int i=0; i<EventTrigger.trigger_strings.length;i++ ) {
	    if ( action_str.compareTo( EventTrigger.trigger_strings[i] )==0 ) {
		action = EventTrigger.trigger_values[i];
		break;
	    }
	}
	return action;
    }
    
    /**
     * Finds the combo position of a trigger action value. Returns 0 when no entry matches, so an
     * unknown action shows as the first entry.
     */
    private int getActionIndex( int action_value ) {
	int action_index=0;	
	for ( int i=0; i<EventTrigger.trigger_values.length; i++ ) {
	    if ( action_value == EventTrigger.trigger_values[i] ) {
		action_index = i;
		break;
	    }
	}
	return action_index;
    }
    
    /**
     * Finds the table row of a modifier value. Returns 0 when no entry matches, so a trigger with
     * an unknown modifier is shown in the first row.
     */
    private int getModifierIndex( int modifier_value ) {
	int modifier_index=0;	
	for ( int i=0; i<JCChart.eventMod_values.length; i++ ) {
	    if ( modifier_value == JCChart.eventMod_values[i] ) {
		modifier_index = i;
		break;
	    }
	}
	return modifier_index;
    }

    public void actionPerformed( ActionEvent e ) {    
	if ( target==null ) return;
	if ( e.getSource()  instanceof JButton ) {
	    JButton theButton = (JButton) e.getSource();
	    if ( theButton == applyButton ) { 
                // clear triggers first, so that changes can be set
                for ( int i=0; i<target.getNumTriggers(); i++ ) {
		    // Triggers are cleared before anything is written, so the chart ends up holding only
		    // what the table shows.
		    target.removeTrigger( i );
		}
		// Counts only the triggers actually written. For example, if only rows 1 and 3 are
		// enabled, they become triggers 0 and 1, with no gap.
		int trigger_index = 0;
		for ( int row=0; row<triggerList.getRowCount(); row++ ) {
		    boolean enabled = ((Boolean)triggerList.getValueAt( row, 2 )).booleanValue();
		    if ( enabled ) {
			int action = getActionValue( triggerList.getValueAt( row, 0 ).toString() );
			// The modifier comes from the row position and not from the text in column 1. This
			// relies on init having built the rows in eventMod_values order.
			int modifier = JCChart.eventMod_values[row];
			if ( action != -1 ) {  // return -1 when no match
			    target.setTrigger( trigger_index++, new EventTrigger( modifier, action ) );
			}
		    }
		}

	    } // end apply
 	}
    }
    
    public Object getObject() { return target; }

    public static String getPageName() { return "ChartTriggerPage"; }

    public static String getPageTitle() { 
	return JCustomizerBundle.string( "jclass.chart.customizer.swing.Key264" ); 
    }

    public void init() {
	super.init();

	setToolTipText( getPageTitle() );
        setLayout( new BorderLayout() );
        setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

	// The table displaying trigger actions and event modifiers.
	int numTableRows = JCChart.eventMod_strings.length;

	// Editor combo box for the action column. It is filled with the same strings, in the same
	// order, as the renderer so that edits and display agree.
	JComboBox cb = new JComboBox();

	triggerList = new JCustomTable();
	triggerList.setRowHeight( 20 );
	triggerList.setIntercellSpacing( new Dimension( 3, 3 ) );
	triggerList.setToolTipText( JCustomizerBundle.string( "jclass.chart.customizer.swing.Key303" ) );
	// Rows start empty, and init fills every cell below. Only the modifier column refuses edits.
	triggerList.setModel( 
	    new DefaultTableModel( 
		new Object[numTableRows][3], triggerList_columns ) {
		public boolean isCellEditable( int row, int column ) {
		    return column != 1;  // modifier column is non-editable
		}
	    }
	);
	
	comboBoxRenderer = new ComboBoxRenderer(this);

	// combo box rows
	for ( int i=0; i<EventTrigger.trigger_values.length;i++ ) {
	    cb.addItem( EventTrigger.trigger_strings[i] );
	    comboBoxRenderer.addItem( EventTrigger.trigger_strings[i] );
	}

	// Columns are looked up by their header text. These bundle keys must stay the same as those in
	// triggerList_columns, or getColumn cannot find the column. The middle column's result is not
	// used.
	TableColumn tc0  = triggerList.getColumn( 
	    JCustomizerBundle.string( "jclass.chart.customizer.swing.Key262" ) );
	triggerList.getColumn( 
	    JCustomizerBundle.string( "jclass.chart.customizer.swing.Key263" ) );
	TableColumn tc2  = triggerList.getColumn( 
	    JCustomizerBundle.string( "jclass.chart.customizer.swing.Key302" ) );


	tc0.setCellEditor( new DefaultCellEditor( cb ) );

	tc0.setCellRenderer( comboBoxRenderer );
	tc2.setCellEditor( new DefaultCellEditor( new JCheckBox() ) );

	tc2.setCellRenderer( new CheckBoxRenderer( this ) );


	// initialize triggerList to show the default event modifiers
	for ( int i=0; i<numTableRows; i++ ) {
	    // Every row starts with the first action and is disabled. setObject then overwrites the
	    // rows that have triggers.
	    triggerList.setValueAt( new String( EventTrigger.trigger_strings[0] ), i, 0 );
	    triggerList.setValueAt( JCChart.eventMod_strings[i], i, 1 );
	    triggerList.setValueAt( new Boolean( false ), i, 2 );
	}

	add( triggerList.createTablePanel(), BorderLayout.CENTER );

	applyButton = new JButton( JCustomizerBundle.string( "jclass.chart.customizer.swing.Key247") );

	applyButton.addActionListener( this );
	add( applyButton, BorderLayout.SOUTH );
    }
    
    /**
     * Standalone preview. It loads the custom frame reflectively if it can be found, then runs
     * init before setObject, which is the order this page needs.
     */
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
	ChartTriggerPage panel = new ChartTriggerPage();
	panel.setBackground( Color.lightGray );
	panel.init();  // perform Swing initialization.
	panel.setObject( (Object) new JCChart() );
	f.getContentPane().add( panel );

	f.pack();
	Dimension d = panel.getPreferredSize();
	f.setSize( d.width + 200, d.height + 100 );
	f.show();
    }

    /**
     * Notifications are ignored; changes reach the chart only through Apply.
     */
    public void propertyChanged( Object emitter, Object value ) {
    }

    public void setObject( Object object ) {
	if ( !(object instanceof JCChart) ) {
	    return;
	}
	target = (JCChart) object;

	// Only rows that have a trigger are overwritten. Other rows keep their previous contents, so
	// calling this again for a different chart does not reset them.
	int numTriggers = target.getNumTriggers();
	for ( int i=0; i<numTriggers; i++ ) {
	    EventTrigger trigger = target.getTrigger( i );
	    if ( trigger != null ) {
		// Each trigger's modifier chooses the row and its action chooses the combo text. The row
		// is then marked enabled.
		int index = getModifierIndex( trigger.getModifiers() );
		triggerList.setValueAt( new String( EventTrigger.trigger_strings[getActionIndex( trigger.getAction() )]), index, 0 );
		triggerList.setValueAt( new Boolean(true), index, 2 );
	    }
	}
    }
}
