package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCCheckboxGroup;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;

/*===========================================================================*\

	PACKAGE:	Chart Property Pages

	CLASS:		ViewAxisPage

	NOTE:		The ViewAxisPage extends JCPropertyPage and is a
				panel for customization JCDataView attributes like
				X or Y axis setting of JCAxis object.

\*===========================================================================*/

public class ViewAxisPage extends JCPropertyPage implements JCItemListener {

/*---------------------------------------------------------------------------*\
								Variables
\*---------------------------------------------------------------------------*/
	// UI Widgets to configure ChartDataView
	JCOptionEditor viewCombo = null;

	JCLabel viewLabel = null;
	JCCheckboxGroup xyGroup;
	JCCheckbox xCheck;
	JCCheckbox yCheck;

    // Chart Axis to be configured
	JCAxis target;


/*---------------------------------------------------------------------------*\
								Methods
\*---------------------------------------------------------------------------*/

/*
	getObject

	Description:

		Returns parent object held by this property page.

	Returns:

			The parent object held by this property page.
 */
	public Object getObject() { return target; }


/*
	getPageName

	Description:

		Returns page name to be used for creating object from string.

	Returns:

			The page name to be used for creating object from string.
 */
	public static String getPageName() { return "ViewAxisPage"; }


/*
	getPageTitle

	Description:

		Returns page title to be used for standalone display.

	Returns:

		The page title to be used for standalone display.
 */
	public static String getPageTitle() { return "View Axis Property Page"; }


/*
	init

	Description:

		Initialize the property page.
 */
	public void init() {

		setLayout( new JCAlignerLayout(2, 3, 3));

		//
		//	View Axis Orientation Label
		//
		viewLabel = new JCLabel("");
		viewLabel.setLabel(AxisOrientPage.getEnabledOrientationImage(this, 0));
		add(viewLabel);

		//
		//	X-Y Axis Check Boxes
		//
		xyGroup = new JCCheckboxGroup("");
		xyGroup.setLayout(new JCGridLayout(2, 1));
		xCheck = new JCCheckbox("X Axis", 0, xyGroup);
		yCheck = new JCCheckbox("Y Axis", 0, xyGroup);
		add(xyGroup);

		//
		//	Views
		//
		add(new JCLabel("View:"));
		viewCombo = new JCOptionEditor();
		viewCombo.getTextField().setColumns(8);
		viewCombo.getTextField().setBackground(textBG);
		viewCombo.addPropertyChangeListener(this);
		add(viewCombo);

	} // End of init


/*
	itemStateChanged

	Description:
		
		Called when one of the checkboxes changes state. Redisplays
		the page for the current axis.

	Parameters:
		
		ie		-	information about the event.
	 */
	public void itemStateChanged( JCItemEvent ie ) {
		if ( ie.getSource() instanceof JCCheckbox ) {
		
			// This local shadows the axis field; this.target is still the axis.
			JCCheckbox target = (JCCheckbox)ie.getSource();
			if (target == null || this.target == null) return;
			int state = (target.getState() == 0) ? 0 : 1;

			// setObject
			setObject(this.target);
		}
	} // End of itemStateChanged


/*
	main

	Description:

		This method allows ViewAxisPage to be a stand-alone GUI object.
		Uses the getPage call in JCPropertyPage, and launches
		the page, filling up the entire screen.

	Parameters:

		args	-	args to main()
 */
	public static void main(String args[]) {

		JCPropertyPage page = JCPropertyPage.getPage(getPageName());
		page.init();
		page.launch();
		JCPropertyPage.getFrame(page).setTitle(getPageTitle());
		page.setObject(new TestChart());

	} // End of main


/*
	propertyChanged

	Description:

		Called when any of the property editors fire a change notice.

	Parameters:

		source	-	source of the property change
		value	-	value of the property
 */
	public void propertyChanged(Object source, Object value) {

		if (target == null) return;

		if (value instanceof ChartDataView) {
        	ChartDataView view = (ChartDataView)value;

			viewLabel.setLabel(AxisOrientPage.getEnabledOrientationImage(this, view));

			// If the axis belongs to neither axis of the chosen view, the checkbox selection is
			// left as it was.
			if (target == view.getXAxis()) 	xyGroup.setCurrent(xCheck);
			else if (target == view.getYAxis())	xyGroup.setCurrent(yCheck);
		}

	} // End of propertyChanged


/*
	setObject

	Description:

		Sets the object for this property page and displays its values.

	Parameters:
                         
		object	-	parent object to the property page                       
  */
	public void setObject(Object object) {

		// With a chart the view list is filled and both controls are enabled for choosing.
		if (object instanceof JCChart) {
			setViewList((JCChart)object);
			viewCombo.enable();
			xyGroup.enable();
		}
		else if (object instanceof JCAxis) {
			target = (JCAxis)object;

			JCChart chart = target.getParent();
			if (chart == null) return;

			ChartDataView[] views = chart.getDataView();
			if (views == null) return;

			JCAxis use;
			// An axis with a formula originator is matched through that originator, because views
			// are searched for the axis in use.
			JCAxis orig = target.getFormula().getOriginator();
			if (orig != null) use = orig;
			else use = target;

			setViewList(chart);
			String[] inList = new String[views.length];
			int view = -1;
			ChartDataView dView;
			for (int i = 0; i < views.length; i++) {
				dView = views[i];
				inList[i] = new String(i + ": " + dView.getName());
				// If several views use the axis, the last one wins.
				if (use == dView.getXAxis() || use == dView.getYAxis()) view = i;
			}
			// With no matching view the controls keep their state and stay enabled.
			if (view >= 0) {
				viewCombo.setValue(views[view]);
				viewLabel.setLabel(AxisOrientPage.getEnabledOrientationImage(this, views[view]));

				// The loop matched only X or Y axes, so any match that is not the X axis is the Y
				// axis.
				if (use == views[view].getXAxis())
					xyGroup.setCurrent(xCheck);
				else
					xyGroup.setCurrent(yCheck);

				// Once the axis is found, view and X/Y only display its placement and can no
				// longer be chosen.
				viewCombo.disable();
				xyGroup.disable();
			}
		}

	} // End of setObject


/*
	setViewList

	Description:

		Load up the list of views for the viewCombo.

	Parameters:

	    chart	-	chart whose views are listed
 */
	private void setViewList(JCChart chart) {

		ChartDataView[] views = chart.getDataView();

		if (views == null) return;

		String[] inList = new String[views.length];
		ChartDataView dataView;

		for (int i = 0; i < views.length; i++) {
			dataView = views[i];
			// Items show as "index: name", such as "0: <name>", and are paired with their views in
			// the same order.
			inList[i] = new String(i + ": " + dataView.getName());
		}

		viewCombo.setItems(inList, views);

	} // End of setViewList
 

} // End of ViewAxisPage
