package jclass.chart.customizer;

import jclass.bwt.JCActionListener;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.chart.ChartText;
import jclass.chart.JCChart;
import jclass.chart.JCChartLabel;

public class ChartLabelList extends OutlinedPropertyPage
			implements JCItemListener, JCActionListener
{
    // target chart
    JCChart target = null;

    /**
     * Get the object being edited
     * @return The target object
     */
    public Object getObject()
    {
	return target;
    }


    /**
     * Get the outline descriptor
     */
    public String[] getOutlineDesc()
    {
	return labelOutline;
    }


    /**
     * Gets the page name.
     *
     * @return The name of the page
     */
    public static String getPageName()
    {
	return "ChartLabelList";
    }


    /**
     * Gets the page title.
     *
     * @return The title of the page
     */     
    public static String getPageTitle()
    {
	return "Chart Labels Property Page";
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
	// The test chart is attached only after launch, so setObject runs once the widgets exist.
	page.setObject(new TestChart());
    }


    /**
     * Adds or removes a chart label when the dialog fires.
     *
     * @param source the item that fired the event
     * @param value the new value
     */
    public void propertyChanged(Object source, Object value)
    {
	if ((target == null) || (value == null)) 
	    return;

	if (source == dialog) {
	    JCChartLabel label = (JCChartLabel)value;
	    // Add and remove both close the dialog; any other mode leaves it open and changes nothing.
	    if (dialog.getMode() == JCAddRemoveDialog.MODE_ADD) {
		target.addChartLabel(label);
		JCPropertyPage.getFrame(dialog).hide();
	    } else if (dialog.getMode() == JCAddRemoveDialog.MODE_REMOVE) {
		target.removeChartLabel(label);
		JCPropertyPage.getFrame(dialog).hide();
	    }
	    setObject();
	}
    }


    /**
     * Update the outline with the current labels of the chart.
     */
    public void setObject(Object object)
    {
	int i;
	if (object instanceof JCChart) {
	    target = (JCChart) object;
	    JCChartLabel[] labels = target.getChartLabels();
	    JCOutlinerFolderNode root = 
		(JCOutlinerFolderNode) outliner.getRootNode();
	    // A null label array is treated as empty, so the count shown becomes zero.
	    for (i=0; labels != null && i<labels.length; i++) {
		ChartText label = labels[i];
		String labelString = i + ": " + label.getText();
		setNode(root,labelString,i,label);
	    }
	    // Reset everything past this point
	    setNode(root,null,i,null);

	    if (i == 0) {
		title.setText("No Chart Labels");
	    } else {
		// The count is 1 or more here, so the result reads "1 ChartLabel:" or "3 ChartLabels:".
		String str = i + " ChartLabel" + ((i==1)?":":"s:");
		title.setText(str);
	    }
	    initSelection();
	    outliner.folderChanged(root);
	} // instanceof
	// When nothing has been selected yet the editor gets an empty, hidden label, so it always has
	// an object to display.
	if (editor.getObject() == null) {
	    JCChartLabel lab = new JCChartLabel();
	    lab.setText("");
	    lab.setIsShowing(false);
	    editor.setObject(lab);
	}
    }
}
