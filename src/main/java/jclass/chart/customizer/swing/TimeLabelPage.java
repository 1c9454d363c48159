/*
 * Edits an axis's time-label settings: the time base, the date pattern, whether that pattern is
 * the default, and the time unit. init builds the widgets and must run before setObject, which
 * copies the axis values into them. Edits come back through propertyChanged, which writes each one
 * to the axis and then calls the no-argument setObject. The three radio buttons go through
 * actionPerformed, which only re-renders the time base text in another date style and writes
 * nothing to the axis. Both event handlers share the target axis and do nothing while it is null.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclass.chart.JCAxis;

/**
 *  Property page for the Time Label property group for JCAxis.
 *  Properties included are:
 *  <ul>
 *  <li>TimeBase
 *  <li>TimeFormat11
 *  <li>TimeFormat11IsDefault
 *  <li>TimeUnit
 *  </ul>
 *
 */

public class TimeLabelPage
	extends JPropertyPage
	implements ActionListener
{
	/**
	 * Text editor for the time base; it is shown formatted with the axis pattern and parsed back
	 * with that same pattern.
	 */
	private JFieldEditor baseField = null;
	private JFieldEditor formatField = null;
	private JEnumEditor unitCombo = null;
	private JBooleanEditor formatIsDefault = null;
	private JRadioButton chartFormat = null;

	/**
	 * Labels of the three style buttons. No action command is set on the buttons, so Swing reports
	 * their label text as the command, and actionPerformed matches it against these strings.
	 */
	private String chartFormatString = JCustomizerBundle.string("jclass.chart.customizer.swing.Key215");
	private String shortFormatString = JCustomizerBundle.string("jclass.chart.customizer.swing.Key216");
	private String fullFormatString = JCustomizerBundle.string("jclass.chart.customizer.swing.Key217");

	/**
	 * Unit lengths in milliseconds. MONTHS is 31 days (31 × 86,400,000) and YEARS is 365 days, and
	 * both exceed the int range.
	 */
	private final long SECONDS = 1000L;
	private final long MINUTES = 60000L;
	private final long HOURS   = 3600000L;
	private final long DAYS    = 86400000L;
	private final long WEEKS   = 604800000L;
	private final long MONTHS  = 2678400000L;
	private final long YEARS   = 31536000000L;

	private JCAxis target = null;

	/**
	 *  This is called whenever the components that are added to this
	 *  page are fired upon. The contents of time label fields get updated.
	 *  @param event The ActionEvent which has occurred on this page.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (target == null) return;

		if (event.getSource() instanceof JRadioButton)
		{
		    JRadioButton source = (JRadioButton)event.getSource();
			String text = event.getActionCommand();

			String chartFormatTime = formatField.textField.getText();
			SimpleDateFormat format = null;
			// The chart style reuses the axis's own pattern, while short and full take the
			// locale's standard date-time styles.
			if (text.compareTo(chartFormatString) == 0)
			{
				format = (SimpleDateFormat)DateFormat.getDateTimeInstance();
				format.applyPattern(target.getTimeFormat11());
			}
			else if (text.compareTo(shortFormatString) == 0)
			{
				format = (SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
			}
			else if (text.compareTo(fullFormatString) == 0)
			{
				format = (SimpleDateFormat)DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
			}
			format.setTimeZone(TimeZone.getDefault());
			// Only the displayed text changes here; the axis time base keeps its value.
			baseField.textField.setText(format.format(target.getTimeBase()).toString());

		}
	}

	/**
	 *  Converts time unit integer values to millisecond long values.
	 *  The combo box holds the units truncated to int, so the year and
	 *  month units are matched by their truncated values.
	 *  @param value Time value to convert
	 */
	private long convertTimeUnitToLong(int value)
	{
		// Example: YEARS cast to int wraps to 1,471,228,928 (31,536,000,000 − 7 × 4,294,967,296)
		// and MONTHS wraps to −1,616,567,296, so these two combo values are mapped back to their
		// long lengths. Any other value is returned widened, unchanged.
		if (value == (int)YEARS)
			return YEARS;
		if (value == (int)MONTHS)
			return MONTHS;

		return value;
	}


	/**
	 *  Returns the object being customized
	 */
	public Object getObject()
	{
		return target;
	}

	/**
	 *  Returns this property page's name
	 */
	public static String getPageName()
	{
		return "TimeLabelPage";
	}

	/**
	 *  Returns this property page's title
	 */
	public static String getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key214");
	}

	/**
	 *  Initializes the components.
	 */
	public void init()
	{
		super.init();
		setToolTipText(getPageTitle());
		// Each editor is given gridwidth REMAINDER, so each label added without constraints shares
		// a row with the editor after it, and that editor ends the row.
		GridBagConstraints c = new GridBagConstraints();
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.insets = new Insets(5, 5, 5, 5);
		c.weightx = 1.0;

		JPanel row = new JPanel();
		chartFormat = new JRadioButton(chartFormatString);
		JRadioButton shortFormat = new JRadioButton(shortFormatString);
		JRadioButton fullFormat = new JRadioButton(fullFormatString);
		// The group lets only one style be selected at a time, and all three buttons report to
		// actionPerformed.
		ButtonGroup formatGroup = new ButtonGroup();
		row.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));
		row.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key218")));
		chartFormat.addActionListener(this);
		row.add(chartFormat);
		shortFormat.addActionListener(this);
		row.add(shortFormat);
		fullFormat.addActionListener(this);
		row.add(fullFormat);
		formatGroup.add(chartFormat);
		formatGroup.add(shortFormat);
		formatGroup.add(fullFormat);
		chartFormat.setEnabled(true);
		layout.setConstraints(row, c);
		add(row);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key211")+":"));
	    baseField = new JFieldEditor("", 30);
		baseField.addPropertyChangeListener(this);
		layout.setConstraints(baseField, c);
		add(baseField);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key212")+":"));
		// The pattern field and the is-default checkbox share one row panel.
		row = new JPanel();
		row.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));
		formatField = new JFieldEditor("", 20);
		formatField.addPropertyChangeListener(this);
		row.add(formatField);
		formatIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
		formatIsDefault.addPropertyChangeListener(this);
		row.add(formatIsDefault);
		layout.setConstraints(row, c);
		add(row);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key213")+":"));
		// JEnumEditor takes int values, so each unit is cast down. Units beyond the int range
		// wrap, and convertTimeUnitToLong undoes that when a choice comes back.
		long[] unitValues = JCAxis.timeUnit_values;
		int[] values = new int[unitValues.length];
		for (int i = 0; i < unitValues.length; i++)
			values[i] = (int)unitValues[i];
		unitCombo = new JEnumEditor(JCAxis.timeUnit_strings, values);
		unitCombo.addPropertyChangeListener(this);
		layout.setConstraints(unitCombo, c);
		add(unitCombo);
	}

	/**
	 *  For testing only.
	 */
	public static void main(String[] arg)
	{
		JFrame frame;
		try
		{
			// Loads the custom frame class by name and falls back to a plain JFrame if it cannot
			// be created.
			frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		}
		catch (Exception e)
		{
			System.out.println(e);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());

		TimeLabelPage page = new TimeLabelPage();
		page.setBackground(Color.lightGray);
		// init has to come before setObject, because setObject writes into the editors that init
		// creates.
		page.init();
		page.setObject(new JCAxis());
		frame.getContentPane().add(page);
		frame.pack();
		Dimension pref = page.getPreferredSize();
		frame.setSize(pref.width + 200, pref.height + 100);
		frame.show();
	}

	/**
	 *  Handles firing of property change events from components on this
	 *  page.
	 */
	public void propertyChanged(Object source, Object value)
	{
		if (target == null) return;

		if (source == unitCombo)
		{
			// The combo reports the truncated int, which is widened back to the real unit length
			// before it is stored.
			target.setTimeUnit(convertTimeUnitToLong(((Integer)value).intValue()));
			setObject();
		}

		if (source instanceof JBooleanEditor && source == formatIsDefault)
		{
			boolean val = ((Boolean)value).booleanValue();
			target.setTimeFormat11IsDefault(val);
			setObject();
		}

		if (source instanceof JFieldEditor)
		{
			JFieldEditor field = (JFieldEditor)source;
			SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateTimeInstance();
			format.setTimeZone(TimeZone.getDefault());

			// Parses the typed text with the axis's current pattern. If parsing fails, the
			// existing base is written back unchanged, so bad input leaves the axis as it was.
			if (field == baseField)
			{
				try
				{
					format.applyPattern(target.getTimeFormat11());
					System.out.println(value);
					System.out.println(format.parse((String)value));
					target.setTimeBase(format.parse((String)value));
				}
				catch (Exception e)
				{
					target.setTimeBase(target.getTimeBase());
				}
				setObject();
			}

			else if (field == formatField)
			{
				try
				{
					String pattern = (String)value;
					format.applyPattern(pattern);
					String test = format.format(new Date());
					Date date = format.parse(test);
					target.setTimeFormat11(pattern);
				}
				catch (Exception e)
				{
					target.setTimeFormat11(target.getTimeFormat11());
				}
				setObject();
			}
		}

	}

	/**
	 *  Given an object, this method will fill out the different widgets
	 *  on this property page with the appropriate values. Gets called from
	 *  outside.
	 *  @param object Must be an instance of JCAxis; other objects are ignored.
	 */
	public void setObject(Object object)
	{
		if (object instanceof JCAxis)
		{
			target = (JCAxis)object;

			// Formats the time base with the axis pattern in the default time zone, the same way
			// propertyChanged parses it back.
			SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateTimeInstance();
			format.setTimeZone(TimeZone.getDefault());
			format.applyPattern(target.getTimeFormat11());
			baseField.setValue(format.format(target.getTimeBase()));
			formatIsDefault.setValue(new Boolean(target.getTimeFormat11IsDefault()));
			// The checkbox stays editable only while the default flag is false.
			formatIsDefault.setEnabled(!target.getTimeFormat11IsDefault());
			formatField.setValue(new String(target.getTimeFormat11()));
			unitCombo.setValue(new Integer((int)target.getTimeUnit()));
			// Resets the style buttons to the chart style, which matches the pattern used for the
			// base text above.
			chartFormat.setSelected(true);
		}
	}
}
