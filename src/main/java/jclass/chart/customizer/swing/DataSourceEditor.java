/*
 * Serves as both a customizer page and a JavaBeans property editor for a chart's data source,
 * built around a file-name picker with load and save actions. Loading tries three sources in turn:
 * a URL relative to the enclosing applet's document base, a plain input-stream source from the
 * local file, and then a grid-format stream source. The first that works becomes the value, and
 * listeners are notified. Saving writes the current data view's data to the chosen file. init must
 * run first, because propertyChanged and setValue use the picker it creates.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JApplet;
import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.InputStreamDataSource;
import jclass.chart.JCCustomizerPage;
import jclass.chart.URLDataSource;

public class DataSourceEditor extends JPropertyPage implements PropertyEditor {

    private JFileNameEditor fileSelector;
    /**
     * Names of the last source loaded. lastSource is whichever of the file path or URL text
     * succeeded most recently.
     */
    private String fileSource = null, URLSource = null, lastSource = null;
    private Chartable lastDataSource = null;
    private ChartDataView lastView = null;
    /**
     * Created only when the first listener is added, so each later use checks it for null.
     */
    protected PropertyChangeSupport listeners = null;

    public void addPropertyChangeListener( PropertyChangeListener l ) {
	if ( listeners == null )
	    listeners = new PropertyChangeSupport( this );
	listeners.addPropertyChangeListener( l );
    }

    /**
     * Walks up the parent chain of c and returns the first JApplet it finds. Returns null when
     * there is none, including when c has no parent.
     */
    private static JApplet getApplet( Component c ) {
	if ( c == null ) {
	    return null;
	}
	Container ct = c.getParent();
	Container app = c.getParent();
	while ( app != null && !( app instanceof JApplet ) ) {
	    app = ct;
	    ct = ct == null ? ct : ct.getParent();
	}
	return (JApplet) app;
    }

    /**
     * Returns "NULL" before any load has succeeded and null afterwards.
     * getJavaInitializationString gives the same text.
     */
    public String getAsText() {
	if ( lastSource == null ) {
            return "NULL";
        }
	return null;
    }

    public Component getCustomEditor() { return null; }

    public String getJavaInitializationString() { return getAsText(); }

    public static String getPageName() { return "DataSourceEditor"; }

    public static String getPageTitle() { return JCustomizerBundle.string( "jclass.chart.customizer.swing.Key40" ); }

    public String[] getTags() { return null; }

    public Object getValue() { return lastDataSource; }

    public void init() {
	super.init();
	setToolTipText( getPageTitle() );
	fileSelector = new JFileNameEditor();
	fileSelector.init();
	// Starts the picker with a *.dat filter text.
	fileSelector.nameField.textField.setText( "*.dat" );
	fileSelector.addPropertyChangeListener( this );
	add( fileSelector );
    }

    public boolean isPaintable() { return false; }

    private void loadData( String dir, String file ) {
	InputStream i = null;
	String filename = null;

	Chartable chartable = null;
	try {
	    // With no enclosing applet, getApplet returns null. The resulting exception sends control
	    // to the local-file branch.
	    chartable = new URLDataSource( getApplet( this ).getDocumentBase(), file );
	    URLSource = getApplet( this ).getDocumentBase() + file;
	    lastSource = URLSource;
	} catch ( Exception ew ) {
	    // A directory, when present, is joined to the name with no separator added. For example,
	    // "/data/" and "a.dat" give "/data/a.dat".
	    try {
		if ( dir!=null ) {
		    filename = new String( dir+file );
		} else {
		    filename = new String( file );
		}
		i = new FileInputStream( filename );
		chartable = new InputStreamDataSource( i );
		fileSource = filename;
		lastSource = fileSource;
	    } catch ( Exception ex ) {
		// Opens the file again, because the first stream may already have been partly read by the
		// failed attempt.
		try {
		    i = new FileInputStream( filename );
		    chartable = new GridInputStreamDataSource( i );
		    fileSource = filename;
		    lastSource = fileSource;
		} catch ( Exception exx ) {
		    JCCustomizerPage.showError( JCustomizerBundle.string( "jclass.chart.customizer.swing.Key39" )+"\n"+exx );
		    chartable = null;
		}
	    }
	}
	// If every attempt fails, lastDataSource keeps its old value and no event is sent.
	if ( chartable != null ) {
	    lastDataSource = chartable;
	    if ( listeners != null ) {
		// Because the old value passed is null, PropertyChangeSupport always delivers this event,
		// even when the same source is loaded again.
		listeners.firePropertyChange( "", null, getValue() );
	    }
	}
    }

    public static void main( String[] args ) {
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
	DataSourceEditor panel = new DataSourceEditor();
	panel.setBackground( Color.lightGray );
	panel.init();  // perform Swing initialization.
	f.getContentPane().add( panel );

	f.pack();
	Dimension d = panel.getPreferredSize();
	f.setSize( d.width + 200, d.height + 100 );
	f.show();
    }

    public void paintValue( Graphics g, Rectangle r ) { }

    /**
     * Nothing happens until the picker holds a file name. The emitter then decides between loading
     * and saving.
     */
    public void propertyChanged( Object l, Object o ) {
	String dir_str = fileSelector.getDirectory();
	String sel_str = fileSelector.getFile();
	if ( sel_str != null ) {
	    if ( l == fileSelector.nameField || l == fileSelector.loadButton ) {
		loadData( dir_str, sel_str );
	    } else if ( l == fileSelector.saveButton ) {
		saveData( dir_str, sel_str );
	    }
	}
    }

    public void removePropertyChangeListener( PropertyChangeListener l ) {
	if ( listeners == null ) 
	    return;
	listeners.removePropertyChangeListener( l );
    }

    /**
     * Nothing is written until setValue has supplied a data view.
     */
    private void saveData( String dir, String file ) {
	if ( lastView == null ) {
            return;
        }
	OutputStream o = null;
	try {
	    String filename;
	    if ( dir!=null ) {
		filename = new String( dir+file);
	    } else {
		filename = new String( file );
	    }
	    o = new FileOutputStream( filename );
	    lastView.outputData( o );
	} catch ( Exception ex ) {
	    JCCustomizerPage.showError( JCustomizerBundle.string( "jclass.chart.customizer.swing.Key38" )+"\n"+ex );
	} finally {
	    // The stream is closed even after a failed write. An error while closing is shown in the
	    // same way as a write error.
	    if ( o != null ) {
		try {
		    o.close();
		} catch ( Exception ex ) {
		    JCCustomizerPage.showError( JCustomizerBundle.string( "jclass.chart.customizer.swing.Key38" )+"\n"+ex );
		}
	    }
	}
    }

    /**
     * Text is passed to setValue, which ignores strings, so text never changes the source.
     */
    public void setAsText( String text ) throws IllegalArgumentException {
	setValue( text );
    }

    public void setValue( Object o ) {
	if ( o instanceof String ) {}
	else if ( o instanceof ChartDataView ) {
	    // The picker is cleared only when switching from one view to another. Giving it the same
	    // view again, or a first view, leaves the picker's text as it is.
	    if ( lastView != (ChartDataView) o ) {
		if ( lastView != null ) {
		    fileSelector.setValue( "" );
		}
		lastView = (ChartDataView)o ;
	    }
	}
    }

    public boolean supportsCustomEditor() { return false; }
}
