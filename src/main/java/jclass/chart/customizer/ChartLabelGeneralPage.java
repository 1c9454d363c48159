package jclass.chart.customizer;

import java.awt.BorderLayout;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCContainer;
import jclass.bwt.JCLabel;
import jclass.chart.JCChartLabel;

/**
* Edits chart label properties.
*/
public class ChartLabelGeneralPage extends JCPropertyPage
{
    JCBooleanEditor isDwellLabel;
    JCBooleanEditor isConnected;
    TitleGeneralPage titlePage;
    JCChartLabel label = null;


    /**
     * Get the object being edited
     * @return The target object
     */
    public Object getObject()
    {
	return label;
    }


    /**
     * Gets the page name.
     *
     * @return The name of the page
     */
    public static String getPageName()
    {
	return "ChartLabelGeneralPage";
    }


    /**
     * Gets the page title.
     *
     * @return The title of the page
     */     
    public static String getPageTitle()
    {
	return "Chart Label General Property Page";
    }


    /** 
     * creates boolean editors.
     **/
    public void init()
    {
	setLayout(new BorderLayout());
	JCContainer container = new JCContainer();
	container.setLayout(new JCAlignerLayout(
		2,3,3));

	container.add(new JCLabel("isDwellLabel:"));
	isDwellLabel = new JCBooleanEditor("");
	isDwellLabel.addPropertyChangeListener(this);
	container.add(isDwellLabel);

	container.add(new JCLabel("isConnected:"));
	isConnected = new JCBooleanEditor("");
	isConnected.addPropertyChangeListener(this);
	container.add(isConnected);
	add("North", container);

	titlePage = new TitleGeneralPage();
	titlePage.init();
	add("Center", titlePage);
    }


    /**
     * Standalone entry point.
     */
    public static void main(String[] args)
    {
	JCPropertyPage page = JCPropertyPage.getPage(getPageName());
	page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());
    }


    /**
     * Updates the ChartLabel from the settings in the GUI.
     *
     * @param source the item that fired the event
     * @param value the new value
     */
    public void propertyChanged(Object source, Object value)
    {
	// Null values are ignored, so the Boolean casts below never see null.
	if (label == null || value == null) 
	    return;
	if (source == isDwellLabel) {
	    boolean b = ((Boolean)value).booleanValue();
	    label.setIsDwellLabel(b);
	} else if (source == isConnected) {
	    boolean b = ((Boolean)value).booleanValue();
	    label.setIsConnected(b);
	}
    }


    /**
     * Set the object which is being edited.
     *
     * @param object The object to be edited
     */
    public void setObject(Object object)
    {
	// The title page is passed the object even when it is not a chart label and this page keeps
	// its old target.
	if (object instanceof JCChartLabel) {
	    label = (JCChartLabel) object;
	    isDwellLabel.setValue(new Boolean(label.getIsDwellLabel()));
	    isConnected.setValue(new Boolean(label.getIsConnected()));
	}
	titlePage.setObject(object);
    }

}
