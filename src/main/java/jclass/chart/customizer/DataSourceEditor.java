/*
 * Loads chart data from a URL or a local file, and saves a data view's data to a file, driven by a
 * file name selector. An event from the name field or the load button tries, in turn, a URL
 * relative to the applet's document base, a plain local data file and a grid-format local data
 * file. The first that succeeds becomes the editor's value and is announced as a property change.
 * The save button writes the data of the view last passed to setValue.
 */
package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import jclass.bwt.BWTUtil;
import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.InputStreamDataSource;
import jclass.chart.JCCustomizerPage;
import jclass.chart.URLDataSource;

public class DataSourceEditor
    extends JCPropertyPage
    implements PropertyEditor {

    JCFileNameEditor fileSelector;
    /**
     * Path of the last file loaded successfully.
     */
    String fileSource = null;
    /**
     * Document base plus file name of the last URL load.
     */
    String URLSource  = null;
    /**
     * Whichever of the two sources loaded last; getAsText only checks whether it is null.
     */
    String lastSource = null;
    /**
     * Data source from the last successful load, returned by getValue; a failed load leaves it
     * unchanged.
     */
    Chartable lastDataSource = null;
    /**
     * View whose data a save writes; set only through setValue.
     */
    ChartDataView lastView   = null;

    public DataSourceEditor() {
    }

    public String getAsText() {
        if (lastSource == null) {
            return "NULL";
        } else {
            return null;
        }
    }

    public Component getCustomEditor() {
        return null;
    }

    public String getJavaInitializationString() {
        return getAsText();
    }

    public static String getPageName() {
        return "DataSourceEditor";
    }

    public static String getPageTitle() {
        return "JClass Chart DataSource Editor";
    }

    public String[] getTags() {
        return null;
    }

    public Object getValue() {
        return lastDataSource;
    }

    public void init() {
        super.init();
        fileSelector = new JCFileNameEditor();
        fileSelector.init();
        fileSelector.nameField.setText("*.dat");
        fileSelector.addPropertyChangeListener(this);
        add(fileSelector);
    }

    public boolean isPaintable() {
        return false;
    }

    // Tries the applet's document base first, then a local file in either
    // the plain or the grid data format.
    private void loadData(String directory, String file) {
        Chartable source = null;
        String src = "";
        try {
            source = new URLDataSource(
                         BWTUtil.getApplet(this).getDocumentBase(), file);
            URLSource = (BWTUtil.getApplet(this).getDocumentBase()) + file;
            lastSource = URLSource;
        } catch (Exception e1) {
            try {
                if (directory != null) {
                    // The directory is joined without a separator, so it must end with one:
                    // directory "data/" and file "a.dat" give "data/a.dat".
                    src = new String(directory + file);
                } else {
                    src = new String(file);
                }

                source = new InputStreamDataSource(new FileInputStream(src));
                fileSource = src;
                lastSource = fileSource;
            } catch (Exception e2) {
                try {
                    // Retries the same path as grid-format data when the plain format fails.
                    source = new GridInputStreamDataSource(
                                 new FileInputStream(src));
                    fileSource = src;
                    lastSource = fileSource;
                } catch (Exception e) {
                    JCCustomizerPage.showError( "Error reading data:\n" + e);
                    source = null;
                }
            }
        }
        // Listeners are told only on success; the event has an empty property name and a null old
        // value.
        if (source != null) {
            lastDataSource = source;
            this.firePropertyChange("", null, getValue());
        }
    }

    public static void main(String[] args) {
        JCPropertyPage target = JCPropertyPage.getPage(getPageName());
        target.init();
        target.launch();
        (JCPropertyPage.getFrame(target)).setTitle(getPageTitle());
    }

    public void paintValue(Graphics gfx, Rectangle box) {
        return;
    }

    public void propertyChanged(Object src, Object dest) {
        String dir = fileSelector.getDirectory();
        String file = fileSelector.getFile();
        // Nothing happens until a file name is chosen.
        if (file == null) {
            return;
        }
        if (src == fileSelector.nameField
                || src == fileSelector.loadButton) {
            loadData(dir, file);
        } else if (src == fileSelector.saveButton) {
            saveData(dir, file);
        }
    }
    private void saveData(String directory, String file) {
        // Saving needs a view from setValue; without one the save button does nothing.
        if (lastView == null) {
            return;
        }
        System.out.println( "saveData to File: " + file);
        String dst = "";
        try {
            if (directory != null) {
                dst = new String(directory + file);
            } else {
                dst = new String(file);
            }
            FileOutputStream out = new FileOutputStream(dst);
            lastView.outputData(out);
            out.close();
        } catch (Exception e) {
            JCCustomizerPage.showError( "Error saving data:\n" + e);
        }
    }

    public void setAsText(String text)
        throws IllegalArgumentException {
        setValue( text);
    }

    /**
     * Only ChartDataView arguments are used; strings, including those from setAsText, and other
     * types change nothing.
     */
    public void setValue(Object obj) {
        if (obj instanceof String) {
            return;
        }
        if (obj instanceof ChartDataView) {
            if (lastView == (ChartDataView) obj) {
                return;
            }
            // Switching from one view to another clears the file selector; the first view, or a
            // repeat call with the same view, leaves it alone.
            if (lastView != null) {
                fileSelector.setValue( "");
            }
            lastView = (ChartDataView) obj;
            return;
        }
    }

    public boolean supportsCustomEditor() {
        return false;
    }
}
