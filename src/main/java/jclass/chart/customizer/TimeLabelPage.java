package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Date;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.bwt.JCTextComponent;
import jclass.bwt.JCTextField;
import jclass.chart.JCAxis;

/*===========================================================================*\

	PACKAGE:	Chart Property Pages

	CLASS:		TimeLabelPage

	NOTE:		The TimeLabelPage extends JCPropertyPage and is a
				panel for customization of base time, time format, and
				time unit attributes of JCAxis object.

\*===========================================================================*/

public class TimeLabelPage extends JCPropertyPage implements JCActionListener {

/*---------------------------------------------------------------------------*\
								  Variables
\*---------------------------------------------------------------------------*/
	// UI Widgets for Time Label
	private JCTextField baseField = null;
	private JCTextField formatField = null;
	private JCEnumEditor unitCombo = null;

	// Default Text
	static String defaultString = "default";

	// Time Information
	private final long SECONDS = 1000L;
	/**
	 * SECONDS is a long, so each product is computed in long arithmetic.
	 */
	private final long MINUTES = 60 * SECONDS;
	private final long HOURS =   60 * MINUTES;
	private final long DAYS =    24 * HOURS;
	private final long WEEKS =    7 * DAYS;
	private final long MONTHS =  31 * DAYS;
	private final long YEARS =  365 * DAYS;

	// Chart Axis to be configured
	JCAxis target;


/*---------------------------------------------------------------------------*\
								  Methods
\*---------------------------------------------------------------------------*/
/*
	actionPerformed

	Description:

		This is called when a JCTextField is activated. Applies its
		text to the axis and redisplays the page.

	Parameters:

		ae		-	information about threading and event.
 */
	public void actionPerformed(JCActionEvent ae) {

		if (target == null) return;

		// continuous text fields
		if (ae.getSource() instanceof JCTextField) {
			JCTextComponent component = (JCTextField)ae.getSource();

			if (component == baseField) {
				long dt = 0;
				// Date.parse throws IllegalArgumentException on text it cannot read, and the time
				// base is then left unchanged.
				dt = Date.parse(component.getText());
				target.setTimeBase(new Date(dt));
			} else if (component == formatField) {
				String str = component.getText();

				// An empty field, or any text containing "default", restores the default format.
				// Because setObject appends " (default)", activating the field without editing it
				// keeps the default rather than storing that suffix as a format.
				if (str.equalsIgnoreCase(new String("")) || str.indexOf(defaultString) >= 0)
					target.setTimeFormatIsDefault(true);
				else  target.setTimeFormat(component.getText());
			}

			// setObject...
			setObject(target);

		}

	} // End of actionPerformed


/*
	convertTimeUnitToLong

	Description:

		Converts a time unit held as an int back to its long value.
		Years and months do not fit in an int, so their truncated
		values are mapped back.

	Parameters:

		value	-	time unit as an int
 */
	private long convertTimeUnitToLong(int value) {

		// The int values are the long constants cut to 32 bits by the cast in init: YEARS is 365 *
		// 86,400,000 = 31,536,000,000 ms, minus 7 * 2^32 = 1,471,228,928. MONTHS is 31 *
		// 86,400,000 = 2,678,400,000, minus 2^32 = -1,616,567,296.
		if (value == 1471228928) return YEARS;
		if (value == -1616567296) return MONTHS;
		// Smaller units fit in an int unchanged, so they pass straight through.
		return value;

	} // End of convertTimeUnitToLong


/*
	getObject

	Description:

		Returns parent object held by this property page.

	Returns:

			The parent object held by this property page.
 */
	public Object getObject() { return target; }


/*
	init

	Description:

		Initialize the property page.
 */
	public void init() {

		setLayout( new JCAlignerLayout(2, 3, 3));

		//
		//	Time Base
		//
		add(new JCLabel("Base Time:"));
		baseField = new JCTextField("", 20);
		baseField.setBackground(textBG);
		baseField.addActionListener(this);
		baseField.setBackground(textBG);
		add(baseField);

		//
		//	Time Format
		//
		add(new JCLabel("Format:"));
		formatField = new JCTextField("", 20);
		formatField.addActionListener(this);
		formatField.setBackground(textBG);
		add(formatField);

		//
		//	Time Units
		//
		add(new JCLabel("Units:"));
		long Values[] = JCAxis.timeUnit_values;
		int intValues[] = new int[Values.length];

		// Years and months overflow on this cast; convertTimeUnitToLong maps those two back when
		// the combo reports a choice.
		for (int i = 0; i < Values.length; i++) intValues[i] = (int)Values[i];

		unitCombo = new JCEnumEditor(JCAxis.timeUnit_strings, intValues, "timeUnitCombo");
		unitCombo.getTextField().setColumns(8);
		unitCombo.getTextField().setBackground(textBG);
		unitCombo.addPropertyChangeListener(this);
		add(unitCombo);

	} // End of init


/*
	main

	Description:

		This method allows TimeLabelPage to be a stand-alone GUI object.

	Parameters:

		args	-	args to main()
 */
	public static void main(String args[]) {

		Frame f = null;

		// Any failure to load or create the demo frame falls back to a plain Frame.
		try {
			Class frame = Class.forName("jclass.chart.customizer.MyCustomFrame");
			f = (Frame)frame.newInstance();
		} catch ( Exception e ) {
			f = new Frame();
		}

		f.setTitle("Time Axis Property Page");
		TimeLabelPage page = new TimeLabelPage();
		page.setBackground(Color.lightGray);
		page.init();
		f.add(page);
		f.pack();
		Dimension dim = page.preferredSize();
		f.resize(dim.width + 10, dim.height + 30);
		f.show();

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

		if (source == unitCombo)
			target.setTimeUnit(convertTimeUnitToLong(((Integer)value).intValue()));

		setObject();

	} // End of propertyChanged


/*
	setObject

	Description:

		Sets the object for this property page and displays its values.

	Parameters:

		object	-	parent object to the property page
 */
	public void setObject(Object object) {

		if (object instanceof JCAxis) {
			target = (JCAxis)object;

			String  tempStr = "";
			Date dt = target.getTimeBase();
			tempStr = dt.toString();
			// When the local form contains "Time", the GMT form is shown instead; Date.parse reads
			// that form back when the field is activated.
			if (tempStr.indexOf("Time") != -1)  tempStr = dt.toGMTString();

			baseField.setText(tempStr);

			String formatStr = "";

			if (!target.getTimeFormatIsDefault()) formatStr = new String(target.getTimeFormat());
			else formatStr = new String(target.getTimeFormat() + " (" + defaultString + ")");

			formatField.setText(formatStr);
			// Cast the same way as the combo values in init, so a years or months unit still
			// matches its entry.
			unitCombo.setValue(new Integer((int)target.getTimeUnit()));

		} 

	} // End of setObject


} // End of TimeLabelPage
