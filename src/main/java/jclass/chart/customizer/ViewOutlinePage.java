package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Insets;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCGroupBox;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;

/*===========================================================================*\

	PACKAGE:	Chart Property Pages

	CLASS:		ViewOutlinePage

	NOTE:		The ViewOutlinePage extends JCPropertyPage and is a
				panel for customization of chart data view outline
				attributes of ChartDataView object.

	FILE:		ViewOutlinePage.java

\*===========================================================================*/

public class ViewOutlinePage extends JCPropertyPage {

	// ChartDataView editor
	JCColorEditor outlineColor;
	ChartDataView view = null;

	public static String getPageName() { return "ViewOutlinePage"; }
	public static String getPageTitle() {
		return "ChartDataView Outline Color Editor";
	}

	public void init()
	{

		// The superclass set-up runs first, then the layout is replaced.
		super.init();

		// A single cell makes the group box fill the page.
		setLayout(new JCGridLayout(1,1));

		JCGroupBox groupBox = new JCGroupBox("View ");
		groupBox.setInsets(new Insets(3, 3, 1, 1));
		groupBox.setLayout(new JCAlignerLayout(2, 1, 3));
	
		groupBox.add(new JCLabel("Outline Color:"));
		outlineColor = new JCColorEditor();
		outlineColor.setBackground(textBG);
		outlineColor.addPropertyChangeListener(this);
		groupBox.add(outlineColor);
	
		add(groupBox);
	
	} // End of init


	public static void main(String args[]) {

        JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
	
	} // End of main
	
	public void propertyChanged(Object source, Object value) {
	
	    // Color changes are ignored until a data view has been set.
	    if (view == null) return;
	
	    if (source == outlineColor) {
		view.setOutlineColor((Color)value);
	    }
	
	} // End of propertyChanged
	
	public void setObject(Object object) {

		// Any other object keeps the previous view, and the editor is refreshed from it.
		if (object instanceof ChartDataView)  view = (ChartDataView)object;
	
		if (view != null) {
			outlineColor.setValue(view.getOutlineColor());
		}
	
	} // End of setObject

} // End of ViewOutlinePage
