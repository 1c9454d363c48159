/*
 * Presents a dialog page that loads an object either by applying an HTML param file to a chart or
 * by deserializing a file, then lets the user preview, replace, remove or cancel. The mode
 * checkboxes and the file selector report to propertyChanged, which picks loadParams or
 * loadSerialized; on success both end in setObject, which records the result as target, updates
 * the Loaded label, enables Replace and refreshes a preview already on screen. Replace fires a
 * property change carrying the loaded object to this page's listeners and hides the frame. init
 * must run before setObject or launch, since both use the widgets it builds.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCButton;
import jclass.bwt.JCCheckboxGroup;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class JCLoadDialog extends JCPropertyPage implements 
            JCActionListener {  
    
    /*****************************************************************************
    *                                                                            *
    * Data members                                                               *
    *                                                                            *
    *****************************************************************************/
    
    JCCheckboxGroup modeBox;
    /**
     * Together with serialCheck, this is one of the two mode checkboxes held in modeBox;
     * propertyChanged reads their values to choose a loader.
     */
    JCBooleanEditor paramCheck;
    JCBooleanEditor serialCheck;
    JCFileNameEditor fileSelector;
    JCLabel loadedLabel;
    
    JCContainer     fileGroup;
    
    JCButton        addButton;
    JCButton        previewButton;
    JCButton        removeButton;
    JCButton        cancelButton;
    
    /**
     * Non-null only while a chart is placed in this page's Center area; setObject uses it to
     * decide whether to refresh the preview.
     */
    Object preview = null; //  current preview panel
    
    /**
     * The loaded object returned by getObject; it is declared here, so getObject and setObject
     * work on this field.
     */
    Object target ;
    /**
     * Fallback chart for loadParams when target is not a JCChart; setModel never overwrites it
     * with null.
     */
    Object model; // model object for the object
    
    
    /*****************************************************************************
    *                                                                            *
    * Methods                                                                    *
    *                                                                            *
    *****************************************************************************/
    
    public void actionPerformed (JCActionEvent e)  {
        if(e.getSource() == cancelButton)  {
            getFrame(this).hide();
        } else if(e.getSource() == addButton)  {
            // The old value is null, so the equality check in firePropertyChange cannot suppress
            // this event; any registered listener receives the current object.
            firePropertyChange("", null, getObject());
            getFrame(this).hide();
        } else if(e.getSource() == previewButton)  {
            showPreview();
        } else if(e.getSource() == removeButton)  {
            setObject(null);
        }
    }
    
	
    public Object getObject ()  {
        return target;
    }
    
	
    /**
     * Static, so it hides rather than overrides the superclass version; main uses it to find this
     * class by name through getPage.
     */
    public static String getPageName ()  {
        return "JCLoadDialog";
    }
    
	
    public static String getPageTitle ()  {
        return "JClass Load Dialog";
    }
    
	
    /**
    * Does this help dialog have an accompanying Preview panel?
    */
    public boolean hasPreview ()  {
        return true;
    }
    
	
    public void init ()  {
        
        super.init();
        // BorderLayout leaves the Center slot free for showPreview to drop a chart into, while the
        // controls go South.
        setLayout(new BorderLayout());
        
        
        JCContainer s = new JCContainer();
        JCContainer p = new JCContainer();
        s.setLayout(new BorderLayout());
        p.setLayout(new JCGridLayout(2, 1));
        
        // file load checkboxes
        
        modeBox = new JCCheckboxGroup("Load from ");
        modeBox.setInsets(new Insets(3, 3, 1, 1));
        modeBox.setLayout(new GridLayout(1, 2));
        
        paramCheck = new JCBooleanEditor("Param File");
        paramCheck.addPropertyChangeListener(this);
        modeBox.add(paramCheck);
        
        serialCheck = new JCBooleanEditor("Serialized File");
        serialCheck.addPropertyChangeListener(this);
        modeBox.add(serialCheck);
        
        p.add(modeBox);
        
        
        fileGroup = new JCContainer();
        fileGroup.setLayout(new JCAlignerLayout(2, 1, 3));
        
        // file file selector
        
        fileGroup.add(new JCLabel("File:")); 
        
        fileSelector = new JCFileNameEditor();
        fileSelector.init();
        // Only loading happens here, so the selector's save action is switched off.
        fileSelector.saveButton.disable();
        fileSelector.nameField.setText("test.html");
        fileSelector.addPropertyChangeListener(this);
        fileGroup.add(fileSelector);
        
        // loaded descriptor
        
        fileGroup.add(new JCLabel("Loaded:")); 
        
        loadedLabel = new JCLabel("Nothing yet");
        loadedLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
        loadedLabel.setAlignment(3);
        fileGroup.add(loadedLabel);
        
        p.add(fileGroup);
        
        s.add("Center", p);
        
        
        JCContainer j = new JCContainer();
        j.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 2));
        
        addButton = new JCButton("Replace");
        addButton.addActionListener(this);
        // Stays disabled until setObject receives a non-null object, so Replace cannot fire with
        // nothing loaded.
        addButton.disable();
        j.add(addButton);
        
        if(hasPreview()) {
        previewButton = new JCButton("Preview");
        previewButton.addActionListener(this);
        j.add(previewButton);
        }
        
        removeButton = new JCButton("Remove");
        removeButton.addActionListener(this);
        j.add(removeButton);
        
        cancelButton = new JCButton("Cancel");
        cancelButton.addActionListener(this);
        j.add(cancelButton);
        s.add("South", j);
        
        add("South", s);
        
        // Done last, once both checkboxes are in modeBox and have this page as listener, so any
        // change event it raises reaches propertyChanged.
        paramCheck.setState(1);
    }
	
    public void launch () {
        Frame myFrame = getFrame(this);
        
        // A page already inside a frame, such as a property sheet, is just shown; a new dialog
        // frame is only built for a standalone page.
        if(myFrame == null) {
        try {
            
            myFrame = getDialogFrame();
            myFrame.setTitle(getPageTitle());
            myFrame.setLayout(new GridLayout(1, 1));
            
            myFrame.add(this); 
            myFrame.pack();
            
            Dimension d = preferredSize();
            // Pads the packed size by 10 by 30 pixels; resizeFrame, used later by showPreview,
            // pads height by 50 instead.
            myFrame.resize(d.width +10, d.height + 30);
        } catch (Throwable e) {
            showError("JCCustomizerPage launch():\n" + e);
            // On any failure nothing is shown, since the null frame skips the show below.
            myFrame = null;
        }
        }
        
        if(myFrame != null) {
            myFrame.show();
        }
    }
    
    
    /**
    * Load html param file
    */
    private void loadParams (String loc)  {
        
        System.out.println("Load Params from: " + loc);
        
        JCChart chart = null;
        
        // The current target is preferred, so repeated loads keep applying params to the same
        // chart; model is only used when nothing chart-like is loaded.
        if(getObject() instanceof JCChart)  {
            chart = (JCChart)getObject();
        } else if(model instanceof JCChart)  {
            chart =(JCChart)model;
        }
        
        if(chart != null)  {
            chart.loadParams(loc);
            
            // The chart is loaded in place, so this call mainly refreshes the label, the preview
            // and the Replace button.
            setObject(chart);
        } else {
            showError("JCLoadDialog: no Chart instance");
        }
    }
    
	
    private void loadSerialized (String loc)  {
        
        if(loc != null)  {
            System.out.println("Try to Read object from: " + loc);
            
            try {
                FileInputStream i = new FileInputStream(loc);
                ObjectInputStream o = new ObjectInputStream(i);
                // Only the first object in the stream is read, and it may be of any type;
                // showPreview reports an error if it is not a JCChart.
                Object newObject = o.readObject();
                i.close();
                
                setObject(newObject);
            } catch(Exception e)  {
                showError("Failed to read serialized file:\n" + e);
                e.printStackTrace(System.out);
            }
        }
    }
    
	
    public static void main (String x[]) {        
        
        // getPage prefixes CUSTOM_PACKAGE, so this resolves to
        // jclass.chart.customizer.JCLoadDialog by reflection.
        JCPropertyPage page = getPage(getPageName());
        
        page.init();
        page.launch();
        getFrame(page).setTitle(getPageTitle());
        
        // start with a test chart
        page.setObject( new TestChart() );
    }
    
	
    public void propertyChanged (Object source, Object value)  {
        
        if(value instanceof Boolean)  {
            
            // A Boolean value comes from a mode checkbox; switching mode only swaps the file
            // pattern, it loads nothing.
            if(source == paramCheck)  {
                fileSelector.nameField.setText("*.html");
            } else if(source == serialCheck)  {
                fileSelector.nameField.setText("*.ser");
            }
            
        } else if(source == fileSelector.loadButton || source == fileSelector.nameField)  {
            String dir = fileSelector.getDirectory();
            String file = fileSelector.getFile();
            // The directory is joined by plain concatenation, e.g. "/tmp/" and "a.ser" give
            // "/tmp/a.ser".
            if(dir != null)
                file = dir + file;
            
            // Serialized mode is tested first, so if both checkboxes read true the file is
            // deserialized.
            if(       ((Boolean)serialCheck.getValue()).booleanValue())  {
                loadSerialized(file);
            } else if(((Boolean)paramCheck.getValue()).booleanValue())  {
                loadParams(file);
            }
        }
    }
    
	
    /**
    * Remember a non-null model object to load params into.
    */
    public void setModel(Object o)  {
        
        if(o == null) return;
        
        model = o;
    } 
    
    
    public void setObject (Object o)  {
        
        System.out.println("JCLoadDialog setObject: " + o);
        
        target = o;
        // Enabled exactly when something is loaded; e.g. Remove passes null and disables Replace
        // again.
        addButton.enable(target != null);
        
        if(target == null) {
            loadedLabel.setText("Nothing loaded");
        } else {
            loadedLabel.setText(target.toString());
        }
        
        // The label's new text may change its width, so the file group is laid out again.
        loadedLabel.invalidate();
        fileGroup.invalidate();
        fileGroup.validate();
            
        // Loading only refreshes a preview that is already open; the first preview needs the
        // Preview button.
        if(hasPreview() && preview != null)
            showPreview();
    }
    
    
    public void showPreview ()  {
        
        Object o = getObject();
        
        if(o == null)  {
            // With nothing loaded, an existing preview is taken out and the frame shrinks; if none
            // is showing, nothing happens.
            if (preview != null)  {
                remove((Component)preview);
                preview = o;
                
                resizeFrame(this);
            }
            
        } else if (o instanceof JCChart )  {
            JCChart p = (JCChart)o;
            
            // drop the previous preview before showing the new one
            if(preview instanceof Component)
                remove((Component)preview);
            preview = o;
            
            add("Center",p);
            resizeFrame(this);
        } else {
            showError("Preview not available for:" + o);
        }
    }
}
