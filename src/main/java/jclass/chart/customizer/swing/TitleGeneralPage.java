/*
 * Edits a chart title: whether it shows, its text, its adjustment and its label font. The showing,
 * adjust and font editors write to the title as soon as they change, through propertyChanged. The
 * text area is copied to the title only when the button fires actionPerformed. setObject loads the
 * title's values into the widgets that init creates, so init must run first, and both event
 * handlers return early while no title is set.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jclass.chart.ChartText;
import jclass.chart.JCTitle;

/**
 *  The Content page contains most of the display properties for the JCTitle
 *  class as well as the text property. The following properties
 *  are included here:
 *  <ul>
 *  <li>text
 *  <li>isShowing
 *  <li>font
 *  <li>adjust
 *  </ul>
 */
public class TitleGeneralPage
	extends JPropertyPage
	implements ActionListener
{
	private JBooleanEditor isShowingCheck = null;
	private JTextArea titleTextArea = null;
	private JEnumEditor adjustCombo = null;
	private JFontEditor titleFont = null;

	/**
	 * The title being edited. It stays null until setObject receives a JCTitle, so the handlers do
	 * nothing before then.
	 */
	private JCTitle title = null;

	/**
	 * The text button is the only component registered as an action listener here, so each action
	 * copies the whole text area into the title.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (title == null) return;

		// this must be the button
		title.setText(titleTextArea.getText());
	}


	/**
	 *  Returns the object being customized
	 */
	public Object getObject()
	{
		return title;
	}

	/**
	 *  Returns the name of the page.
	 */
	public static String getPageName()
	{
		return "TitleGeneralPage";
	}

	/**
	 *  Returns the title of the property page.
	 */
	public static String getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key113");
	}

	/**
	 *	Creates the components.
	 */
	public void init()
	{
		super.init();
		setToolTipText(getPageTitle());
		GridBagConstraints c = new GridBagConstraints();
		GridBagLayout layout = new GridBagLayout();
		setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		setLayout(layout);
		// Each editor uses gridwidth REMAINDER, so the label added before it without constraints
		// sits on the same row, and the editor ends that row.
		c.anchor = GridBagConstraints.WEST;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.insets = new Insets(5, 10, 5, 10);
		c.weightx = 1.0;

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key27") + ":"));
		isShowingCheck = new JBooleanEditor("");
		isShowingCheck.addPropertyChangeListener(this);
		layout.setConstraints(isShowingCheck, c);
		add(isShowingCheck);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key109") + ":"));
		titleTextArea = new JTextArea(5, 30);
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		// Sizes the scroll pane to the text area's viewport size, which comes from its 5 rows and
		// 30 columns.
		scrollPane.setPreferredSize(new Dimension(titleTextArea.getPreferredScrollableViewportSize()));
		scrollPane.getViewport().add(titleTextArea);
    	// The scroll pane takes the default constraints, so the apply button below shares its row
    	// and ends it.
    	add(scrollPane);

	    // The button label is two bundle strings joined together.
	    JButton textButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key110") + JCustomizerBundle.string("jclass.chart.customizer.swing.Key109"));
	    textButton.addActionListener(this);
	    layout.setConstraints(textButton, c);
    	add(textButton);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key111") + ":"));
		adjustCombo = new JEnumEditor(ChartText.adjust_strings, ChartText.adjust_values);
		adjustCombo.addPropertyChangeListener(this);
		layout.setConstraints(adjustCombo, c);
    	add(adjustCombo);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key112") + ":"));
		titleFont = new JFontEditor();
		titleFont.addPropertyChangeListener(this);
		layout.setConstraints(titleFont, c);
    	add(titleFont);
	}

	/**
	 *	This allows testing of the class by itself.
	 */
	public static void main(String[] arg)
	{
		JFrame frame;
		try
		{
			frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		}
		catch (Exception e)
		{
			System.out.println(e);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());
		// setObject is never called here, so no title is attached and the editors have no effect
		// when used.
		TitleGeneralPage TitleGeneralPage = new TitleGeneralPage();

		TitleGeneralPage.setBackground(Color.lightGray);

		TitleGeneralPage.init();

		frame.getContentPane().add(TitleGeneralPage);
		frame.pack();
		Dimension pref = TitleGeneralPage.getPreferredSize();
		frame.setSize(pref.width + 200, pref.height + 100);
		frame.show();
	}

	/**
	 *  Implements the PropertyChangeListener.
	 */
	public void propertyChanged(Object source, Object value)
	{
		// Null values are ignored, so an editor that reports null leaves the title unchanged.
		if ((title == null) || (value == null)) return;

		if (source == adjustCombo)
		{
			title.setAdjust(((Integer)value).intValue());
		}
		else if (source == isShowingCheck)
		{
			boolean val = ((Boolean)value).booleanValue();
			title.setIsShowing(val);
		}
		else if (source == titleFont)
		{
			// The font is set on the title's label, the same object setObject reads it from.
			title.getLabel().setFont(((Font)value));
		}
	}

	/**
	 *	Sets the object to be customized by this page.
	 */
	public void setObject(Object object)
	{
		// An argument that is not a JCTitle keeps the title set earlier, and the widgets are
		// refilled from that title.
		if (object instanceof JCTitle)
			title = (JCTitle)object;

		if (title != null)
		{
			String text = title.getText();
			// A null text leaves the text area holding its previous contents.
			if (text != null)
			{
				titleTextArea.setText(new String(text));
			}
			isShowingCheck.setValue(new Boolean(title.getIsShowing()));
			adjustCombo.setValue(new Integer(title.getAdjust()));
			titleFont.setValue(title.getLabel().getFont());
		}
	}
}
