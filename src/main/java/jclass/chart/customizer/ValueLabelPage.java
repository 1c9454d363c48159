package jclass.chart.customizer;

import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCComponent;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCMultiColumnList;
import jclass.bwt.JCTextField;
import jclass.chart.JCAxis;
import jclass.chart.JCValueLabel;
import jclass.util.JCVector;

/*===========================================================================*\

	PACKAGE:	Chart Property Pages

	CLASS:		ValueLabelPage

	NOTE:		The ValueLabelPage extends JCPropertyPage and provides
				customizer for JCAxis value labels.

				The text fields are enabled when the axis annotation
				method is the value label method.

\*===========================================================================*/

public class ValueLabelPage extends JCPropertyPage implements JCActionListener, JCItemListener {

/*--------------------------------------------------------------------------*\
								Variables
\*---------------------------------------------------------------------------*/
	// UI widgets
	JCMultiColumnList valueLabelList = null;
	JCTextField labelValueField = null;
	JCTextField labelTextField = null;
	JCButton addValueLabelButton = null;
	JCButton removeValueLabelButton = null;

	// Chart Axis to be configured
	JCAxis target;

	// Value label list column headers
	final static String valueLabel_columns[] = {"Value", "              Label              "};


/*---------------------------------------------------------------------------*\
								   Methods
\*---------------------------------------------------------------------------*/
/*
	actionPerformed

	Description:

		Common method called whenever any of the buttons get depressed.

	Parameters:

		ae		-	information about threading and event.
 */
	public void actionPerformed(JCActionEvent ae) {

		if (target == null) return;

		if (ae.getSource() instanceof JCButton) {

			JCButton buttonSource = (JCButton)ae.getSource();

			//
			//	Add Value Label
			//
			if (buttonSource == addValueLabelButton) {

				try {
					// Non-numeric text throws NumberFormatException. It is caught below and
					// printed, and the axis is left unchanged.
					Double dValue = new Double(labelValueField.getText());
					target.addValueLabel(new JCValueLabel(dValue.doubleValue(), labelTextField.getText()));
				} catch (Exception e) {
					System.out.println("Value Label Add: " + e.getMessage());
				}

			// Remove Value Label	
			} else if (buttonSource == removeValueLabelButton) {

				try {
					// Labels are matched by exact double equality. A row picked from the list
					// fills the field with Double.toString text, which parses back to the same
					// double, so Remove on a selected row finds that label.
					double dValue = new Double(labelValueField.getText()).doubleValue();
					JCValueLabel valueLabels[] = target.getValueLabels();

					// A null array means the axis has no value labels, so nothing is removed.
					if (valueLabels != null) {
						// The new array holds every label whose value differs.
						int keep = 0;
						for (int i = 0; i < valueLabels.length; i++)
							if (valueLabels[i].getValue() != dValue) keep++;
						JCValueLabel newValueLabels[] = new JCValueLabel[keep];

						// delete right entry
						int count = 0;

						for (int i = 0; i < valueLabels.length; i++)
							if (valueLabels[i].getValue() != dValue) {
								newValueLabels[count] = valueLabels[i];
								count++;
							}

						target.setValueLabels(newValueLabels);
					}
				} catch (Exception e) {
					System.out.println("Value Label Remove: " + e.getMessage());
				}
			}

			// Refreshing after either button rebuilds the list from the axis and empties both text
			// fields.
			setObject(target);

		}

	} // End of actionPerformed


/*
	getPageName

	Description:

		Returns page name to be used for creating object from string.

	Returns:

			Page name to be used for creating object from string.
 */
	public static String getPageName() { return "ValueLabelPage"; }


/*
	getPageTitle

	Description:

		Returns page title to be used for standalone display.

	Returns:

		Page title to be used for standalone display.
 */
	public static String getPageTitle() { return "Axis Value Labels Property Page"; }


/*
	init

	Description:

		initializer
 */
	public void init() {

		setLayout(new GridLayout(1,2));

		//
		//	custom components
		//

		// list
		valueLabelList = new JCMultiColumnList();
		valueLabelList.setNumColumns(2);
		valueLabelList.setColumnButtons(valueLabel_columns);
		valueLabelList.addItemListener(this);
		valueLabelList.setInsets(new Insets(4,4,2,5));
		add(valueLabelList);

		// additional fields/buttons
		JCContainer cont = new JCContainer();
		cont.setLayout(new JCGridLayout(2, 1));
		cont.setInsets(new Insets(4,5,2,4));

		// text fields
		JCContainer fieldPanel = new JCContainer(); // panel so's the fields are all lined up.
		fieldPanel.setLayout(new JCGridLayout(2,2));

		JCComponent lblValue = new JCLabel("Value");
		lblValue.setInsets(new Insets(2,5,0,5));
		fieldPanel.add(lblValue);

		JCComponent lblLabel = new JCLabel("Label");
		lblLabel.setInsets(new Insets(2,5,0,5));
		fieldPanel.add(lblLabel);

		// The value field starts at "0.0" so that it holds a number Add can parse.
		labelValueField = new JCTextField("0.0", 4);
		labelValueField.setBackground(textBG);
		fieldPanel.add(labelValueField);
		labelTextField = new JCTextField("", 16);
		labelTextField.setBackground(textBG);
		fieldPanel.add(labelTextField);

		cont.add(fieldPanel);

		// buttons
		JCContainer buttonPanel = new JCContainer();
		buttonPanel.setLayout(new GridLayout(1,2));
		addValueLabelButton = new JCButton("Add");
		addValueLabelButton.addActionListener(this);
		buttonPanel.add(addValueLabelButton);

		removeValueLabelButton = new JCButton("Remove");
		removeValueLabelButton.addActionListener(this);
		buttonPanel.add(removeValueLabelButton);

		cont.add(buttonPanel);

		add(cont);

	} // End of init


/*
	itemStateChanged

	Description:

		Called when an item within the list is selected.

	Parameters:

		ie	-	Information about the event.
 */
	public void itemStateChanged(JCItemEvent ie) {

		// Only selection events fill the fields. Each row vector holds the value text, then the
		// label text, in the order setObject builds it.
		if ((ie.getSource() instanceof JCMultiColumnList) && (ie.getStateChange() == 1)) {
			JCMultiColumnList list = (JCMultiColumnList)ie.getSource();
			Vector vec = (Vector)list.getSelectedItem();

			labelValueField.setText((String)vec.elementAt(0));
			labelTextField.setText((String)vec.elementAt(1));
		}

	} // End of itemStateChanged


/*
	main

	Description:

		This method allows ValueLabelPage to be a stand-alone GUI
		object. Uses the getPage call in JCPropertyPage, and launches
		the page, filling up the entire screen.

	Parameters:

		args	-	args to main()
 */
	public static void main(String args[]) {

		JCPropertyPage page = JCPropertyPage.getPage(getPageName());
		page.init();
		page.launch();
		JCPropertyPage.getFrame(page).setTitle(getPageTitle());

	} // End of main


/*
	setObject

	Description:

		Set the parent object to the property page.

	Parameters:

		object	-	parent object to the property page
 */
	public void setObject(Object object) {

		JCVector labelList = null;

		if (object instanceof JCAxis) {
			target = (JCAxis)object;
			JCValueLabel labels[] = target.getValueLabels();

			if (labels != null) {
				labelList = new JCVector();

				for (int i = 0; i < labels.length; i++) {
					Vector currLabel = new JCVector();
					currLabel.addElement(Double.toString(labels[i].getValue()));
					currLabel.addElement(labels[i].getText());
					labelList.addElement(currLabel);
				}
				
			}
		}

		// labelList stays null when the object is not an axis or the axis has no labels; the list
		// is then left empty.
		valueLabelList.setItems(labelList); // clears list anyway

		labelValueField.setText("");
		labelTextField.setText("");

		// value label annotation method
		if (target != null && target.getAnnotationMethod() == 1) {
			labelValueField.enable();
			labelTextField.enable();
		}

	} // End of setObject


} // End of ValueLabelPage
