/*
 * Sets up a JTable over a DefaultTableModel with single-row selection and passes row edits
 * straight to that model. setItems replaces all rows at once and widens the columns to fit the
 * longest row.
 */
package jclass.chart.customizer.swing;

import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class JCustomTable extends JTable {

    public JCustomTable() {
        super();
        setSelectionModel( new DefaultListSelectionModel() );
        setModel( new DefaultTableModel() );
        selectionModel.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    }

    public void addRow( Object[] rowData ) {
        ((DefaultTableModel) getModel()).addRow( rowData );
    }

    public JScrollPane createTablePanel() {
        return JTable.createScrollPaneForTable( this );
    }

    public void insertRow( int index, Object[] rowData ) {
        ((DefaultTableModel) getModel()).insertRow( index, rowData );
    }

    public void removeRow( int row ) {
        ((DefaultTableModel) getModel()).removeRow( row );
    }

    /**
     * The column count is the larger of the current count and the longest Vector row; e.g. 2
     * columns with rows of sizes 3 and 1 gives 3. Existing column names are kept, added columns
     * take the model's default names, and null items are ignored.
     */
    public void setItems( Vector items ) {
        if( items == null ) return;
        DefaultTableModel model = (DefaultTableModel) getModel();
        int count = model.getColumnCount();
        for( int r = 0; r < items.size(); r++ ) {
            Object row = items.elementAt( r );
            if( row instanceof Vector ) count = Math.max( count, ((Vector) row).size() );
        }
        Vector columns = new Vector( count );
        for( int c = 0; c < count; c++ ) columns.addElement( model.getColumnName( c ) );
        model.setDataVector( items, columns );
    }

    public void setValueAt( Object data, int r, int c ) {
        getModel().setValueAt( data, r, c );
    }

}
