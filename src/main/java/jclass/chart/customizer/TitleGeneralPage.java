package jclass.chart.customizer;

import java.awt.Font;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.bwt.JCTextArea;
import jclass.chart.ChartText;
import jclass.chart.JCTitle;

/*===========================================================================*\

	PACKAGE:	Chart Property Pages

	CLASS:		TitleGeneralPage

	NOTE:		The TitleGeneralPage extends JCPropertyPage and is a
				panel for customization of title general
				attributes of JCChart object.

	FILE:		TitleGeneralPage.java

\*===========================================================================*/

public class TitleGeneralPage extends JCPropertyPage implements JCActionListener {
	
/*---------------------------------------------------------------------------*\
								   Variables
\*---------------------------------------------------------------------------*/
    // UI Widgets to configure ChartText
	JCBooleanEditor isShowingCheck;
	JCTextArea titleTextArea;
	JCEnumEditor adjustCombo;
	JCFontEditor titleFontCombo = null;

	// ChartText object to be configured
	JCTitle title = null;
	

	/*
	 *  Method(s)
	 */

/*
	actionPerformed

	Description:
		
		Called when the update button is pressed. Applies the text
		area's text to the title.
	 	
	Parameters:
		
		ae		-	Information about threading and event.
	  */
	public void actionPerformed(JCActionEvent ae) {

        if (title == null) return;

		// The text area does not push edits on its own; the title text changes only when the
		// update button is pressed.
		title.setText(titleTextArea.getText());

	} // End of actionPerformed


/*
	getObject

	Description:

		Returns parent object held by this property page.

	Returns:

		The parent object held by this property page.
 */
	public Object getObject() { return title; }


/*
	getPageName

	Description:
 		
		Returns page name to be used for creating object
		from string.
		  
	Returns:

			The page name to be used for creating object from string.
  */
	public static String getPageName() { return "TitleGeneralPage"; }


/*
	getPageTitle

	Description:
 		
		Returns page title to be used for standalone display.
		  
	Returns:

		The page title to be used for standalone display.
  */
	public static String getPageTitle() { return "Chart Title General Property Page"; }


/*
	init

	Description:

		Initialize the property page.
 */
	public void init() {

		setLayout( new JCAlignerLayout(2, 3, 3));

		//
		//	Is Showing
		//
		add(new JCLabel("isShowing:"));
		isShowingCheck = new JCBooleanEditor("");
		isShowingCheck.addPropertyChangeListener(this);
		add(isShowingCheck);

		//
		//	Text Area
		//
		add(new JCLabel("Text:"));
		JCContainer cont = new JCContainer();
		// One row with two cells puts the text area and its update button side by side.
		cont.setLayout(new JCGridLayout(1, 2));
		titleTextArea = new JCTextArea(null, 3, 30);
		
		titleTextArea.getTextComponent().setBackground(textBG);
		titleTextArea.setScrollbarDisplay(0);
		cont.add(titleTextArea);
		
		JCButton updateButton = new JCButton("Update\nText");
		updateButton.addActionListener(this);
		cont.add(updateButton);
		
		add(cont);
		
		//
		//	Alignment Combo Box
		//
		add(new JCLabel("Adjust:"));
		adjustCombo = new JCEnumEditor(ChartText.adjust_strings, ChartText.adjust_values, "adjustEditor");
		adjustCombo.getTextField().setColumns(6);
		adjustCombo.getTextField().setBackground(textBG);
		adjustCombo.getList().setBackground(textBG);
		adjustCombo.addPropertyChangeListener(this);
		add(adjustCombo);

		//
		//	Font
		//
		add(new JCLabel("Font:"));
		titleFontCombo = new JCFontEditor();
		titleFontCombo.setBackground(textBG);
		titleFontCombo.addPropertyChangeListener(this);
		add(titleFontCombo);
		
	} // End of init


/*
	main

	Description:

		This method allows TitleGeneralPage to be a stand-alone GUI object.
		Uses the getPage call in JCPropertyPage, and launches the page,
		filling up the entire screen.

	Parameters:

		args	-	args to main()
 */
	public static void main(String args[]) {

		// getPage creates the page from the name string, so getPageName must keep returning this
		// class's name.
		JCPropertyPage page = JCPropertyPage.getPage(getPageName());
		page.init();
		page.launch();
		JCPropertyPage.getFrame(page).setTitle(getPageTitle());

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

		// A null value is ignored, so clearing an editor leaves the title unchanged.
		if (title == null || value == null)
			return;

		if (source == adjustCombo) {
			int pos = ((Integer)value).intValue();
			title.setAdjust(pos);
		} else if (source == isShowingCheck) {
			boolean show = ((Boolean)value).booleanValue();
			title.setIsShowing(show);
		} else if (source == titleFontCombo) {
			// The font is set on the title's label, which is also where setObject reads it from.
			title.getLabel().setFont((Font)value);
		}

	} // End of propertyChanged


/*
	setObject

	Description:

		Set the parent object to the property page.

	Parameters:

		object	-	parent object to the property page
 */
	public void setObject(Object object) {

		// Any other object keeps the previously set title, and the editors are refreshed from it.
		// Before a title is set, nothing is shown.
		if (object instanceof JCTitle) {
			title = (JCTitle)object;
		}

		if (title != null) {
			titleTextArea.setText(title.getText());
			isShowingCheck.setValue(new Boolean(title.getIsShowing()));
			adjustCombo.setValue(new Integer(title.getAdjust()));
			titleFontCombo.setValue(title.getLabel().getFont());
		}

	} // End of setObject


} // End of TitleGeneralPage
