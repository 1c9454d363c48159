package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditor;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCComboBox;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCSpinBox;
import jclass.bwt.JCSpinBoxEvent;
import jclass.bwt.JCSpinBoxListener;
import jclass.bwt.JCTextField;
import jclass.chart.JCCustomizerPage;
import jclass.util.JCUtilConverter;

/**
 * Class JCFontEditor allows us to edit font attributes
 * through a simple GUI interface.
 */
public class JCFontEditor extends JCPropertyPage
				implements JCActionListener,
					   JCItemListener,
					   JCSpinBoxListener,
					   PropertyEditor
{
    protected JCComboBox		fontNameCombo	= null;
    protected JCComboBox		fontStyleCombo	= null;
    protected JCSpinBox 		fontSizeCombo	= null;
    protected JCTextField		fontSizeField	= null;
    protected JCButton			useFontButton	= null;


    /**
     * Parallel to font_style_names, index for index. Keep both arrays the same length and in the
     * same order.
     */
    static int[] font_style_values = { Font.PLAIN, 
			         Font.BOLD, 
			         Font.ITALIC, 
			         Font.BOLD+Font.ITALIC
			         };

    static String[] font_style_names = { "Plain",
			       "Bold",
			       "Italic",
			       "BoldItalic"
			       };

    /**
     * Sizes above 14 use the short label and smaller sizes use the padded one, so the button width
     * stays moderate.
     */
    String long_label  = "      Use this Font      ";
    String short_label = " Use this Font ";

    public JCFontEditor()
    {
	// init runs here, so main only launches the page.
	init();
    }

    /**
     * JCActionListener interface.
     * If the size text field has changed, update the
     * sample button to the selected font; if the
     * sample button was pressed, fire a property change.
     */
    public void actionPerformed (JCActionEvent ev)
    {
	// A bad size entry is printed and dropped. The sample keeps its last font.
	if (ev.getSource() instanceof JCTextField) {
	    try {
		textChanged(ev);
	    } catch (Exception e) {
		System.out.println("Text: " + e.getMessage());
	    }
	} else if (ev.getSource() instanceof JCButton) {
	    // Only the button press publishes the font. Combo and spin changes just update the sample.
	    firePropertyChange("", null, getValue());
	}
    }

    private void comboChanged (JCItemEvent ev)
    {
	// Each selection change arrives as a deselect and select pair, so only the select half is
	// acted on.
	if (ev.getStateChange() == 2)
	    return;	// ignore deselection

	JCComboBox box = (JCComboBox)ev.getSource();

	if (box == fontNameCombo || box == fontStyleCombo) {
	    fontChanged();	// value has changed here

	    JCTextField field = box.getTextField();
	    // Scrolls back so the start of a long name stays visible.
	    field.showPosition(0);
	}
    }

    /**
     * Update the sample button to the font settings
     * of the combos.  If any of the combos are missing or
     * invalid, ignore this event.
     */
    private void fontChanged ()
    {
	try {
	    String  name = fontNameCombo.getSelectedItem();
	    String  style = fontStyleCombo.getSelectedItem();
	    String  size = fontSizeField.getText();

	    // Any empty part leaves the sample unchanged. An unknown style name falls back to 0, which
	    // is Font.PLAIN.
	    if (!("".equals(name) || "".equals(style) || "".equals(size))) {
		int ss = JCUtilConverter.toEnum(style, font_style_names, 
						font_style_values, 0);
		int ii = new Integer(size).intValue();
		Font  scf = new Font(name, ss, ii);

		if (ii > 14)
		    useFontButton.setText(short_label);
		else
		    useFontButton.setText(long_label);
		useFontButton.setFont(scf);
	    }
	} catch (Exception e) {
	    System.out.println("Bad Font: " + e.getMessage());
	}
    }

    public String getAsText()
    {
	Font f = getEditFont();
	return f == null ? null : f.toString();
    }

    public Component getCustomEditor()
    {
	return null;	    // we provide a "combo" editor
    }

    public Font getEditFont ()
    {
	Font f = null;

	try {
	    // Any failure, such as no style selected or a non-numeric size, makes this return null.
	    String  name = fontNameCombo.getTextField().getText();
	    int	    ssel = fontStyleCombo.getSelectedIndex();
	    int	    style = JCFontEditor.font_style_values[ssel];
	    String  size = fontSizeField.getText();
	    int	    ii = Integer.parseInt(size);
	    f = new Font(name, style, ii);
	} catch (Exception e) {
	    ;
	}
	return f;
    }

    /**
     * Return the Java initialization string for this custom value.
     * @return the Java initialization string.
     */
    public String getJavaInitializationString()
    {
	Font f = getEditFont();
	if (f == null)
	    return "null";

	String style;
	// Example: Arial bold at size 12 gives new Font("Arial", Font.BOLD, 12). Styles outside the
	// table are written as Font.PLAIN.
	switch (f.getStyle()) {
	  case Font.PLAIN:
	    style = "Font.PLAIN";
	    break;

	  case Font.BOLD:
	    style = "Font.BOLD";
	    break;

	  case Font.ITALIC:
	    style = "Font.ITALIC";
	    break;

	  case Font.BOLD+Font.ITALIC:
	    style = "Font.BOLD + Font.ITALIC";
	    break;

	  default:
	    style = "Font.PLAIN";
	    break;
	}

	String ret;
	ret  = "new Font(\"";
	ret += f.getName();
	ret += "\", ";
	ret += style;
	ret += ", ";
	ret += f.getSize();
	ret += ")";
	return ret;
    }

    public static String getPageName() { return "JCFontEditor"; }
    public static String getPageTitle() { return "JClass Font Editor"; }

    public String[] getTags()
    {
	return null;
    }

    public Object getValue()
    {
	return getEditFont();
    }

    public void init ()
    {
	// One row of four cells: name, style, size and sample button.
	setLayout (new JCGridLayout(1, 4, 0, 0));

	String[] fontlist = getToolkit().getFontList();
	fontNameCombo = new JCComboBox(fontlist, "fontNameCombo");
	fontNameCombo.getTextField().setColumns(9);
	fontNameCombo.getTextField().setEditable(false);
	fontNameCombo.addItemListener(this);
	add (fontNameCombo);

	fontStyleCombo = new JCComboBox(font_style_names, "fontStyleCombo");
	fontStyleCombo.getTextField().setColumns(5);
	fontStyleCombo.getTextField().setEditable(false);
	fontStyleCombo.setVisibleRows(font_style_names.length);
	fontStyleCombo.getTextField().setShowCursorPosition(false);
	fontStyleCombo.addItemListener(this);
	add (fontStyleCombo);

	// Two columns are enough for the size range 8 to 36.
	fontSizeCombo = new JCSpinBox(2);

	fontSizeCombo.setMinimum(8);
	fontSizeCombo.setMaximum(36);

	fontSizeField = fontSizeCombo.getTextField();
	fontSizeField.addActionListener(this);
	fontSizeCombo.addSpinBoxListener(this);
	add (fontSizeCombo);

	useFontButton = new JCButton(long_label);
	useFontButton.addActionListener(this);
	add (useFontButton);
    }

    /**
     * @return Always false, as there is no paintable area.
     */    
    public boolean isPaintable ()
    {
	return false;
    }

    /**
     * JCItemListener interface.
     * Delegates combo box changes to comboChanged(),
     * which ignores "DESELECTED" state changes, as they
     * are handled by the corresponding "SELECTED" change.
     */
    public void itemStateChanged (JCItemEvent ev)
    {
	if (ev.getSource() instanceof JCComboBox) {
	    comboChanged(ev);
	}
    }

    /** 
     * Main test.
     */
    public static void main (String[] args)
    {
	JCCustomizerPage ed = JCPropertyPage.getPage(getPageName());

	ed.launch();
	JCPropertyPage.getFrame(ed).setTitle(getPageTitle());
    }

    /**
     * This function is not implemented here, as this editor is not paintable.
     * @param pr The Graphics context of the value display.
     * @param bounds The rectangle defining the value area of the row.
     */    
    public void paintValue (Graphics pr, Rectangle bounds)
    {
    }

    public void setAsText (String text) throws IllegalArgumentException
    {
	setValue (text);
    }

    /**
     * Set the combo text edit fields to have
     * background color as specified.
     */    
    public void setBackground(Color bg)
    {
	if (fontNameCombo != null)
	    fontNameCombo.getTextField().setBackground(bg);

	if (fontStyleCombo != null)
	    fontStyleCombo.getTextField().setBackground(bg);

	if (fontSizeField != null)
	    fontSizeField.setBackground(bg);
    }

    public void setEditFont (Font f)
    {
	// set font name
	String temp = f.getName();
	// Names are matched ignoring case. The combo is selected only when it differs from the current
	// selection.
	String items[] = fontNameCombo.getItems();
	boolean found = false;
	for ( int i =0; i < items.length; i++ )
	{
	    if ( temp.equalsIgnoreCase(items[i]) ) {
		if (fontNameCombo.getSelectedIndex() != i)
	    	    fontNameCombo.select(i);
		found = true;
	    }
	}
	// A name the toolkit does not list is appended and selected. A failure is printed and the
	// selection is left as it was.
	if ( !found )
	{
	    try {
		fontNameCombo.add(temp);
		fontNameCombo.select(temp);
	    } catch (Exception e) {
		System.out.println("Unknown font: " + temp);
	    }
	}

	// set font style
	int z   = f.getStyle();
	// A style missing from the table leaves the style combo unchanged.
	for (int i = 0; i < JCFontEditor.font_style_values.length; i++)
	{
	    if (z == JCFontEditor.font_style_values[i]) {
		if (fontStyleCombo.getSelectedIndex() != i)
		    fontStyleCombo.select(i);
		break;
	    }
	}

	// set font size
	int i = f.getSize();
	fontSizeCombo.setIntValue(i);

	// set valid button font - regardless of above
	// action, a valid font will have been sent
	// to us, thereby giving us a valid "sample"
	// font to display in the button.
	fontChanged();
    }

    public void setValue (Object value)
    {
	if ( value instanceof Font ) {
	    setEditFont((Font) value);
	}
    }

    public void spinBoxChangeBegin (JCSpinBoxEvent ev)
    {
    }

    public void spinBoxChangeEnd (JCSpinBoxEvent ev)
    {
	fontChanged();
    }

    public boolean supportsCustomEditor()
    {
	return false;	    // we provide a "combo" editor
    }

    /**
     * When the text field belonging to the
     * spin box changes, delegate to
     * fontChanged to update the current
     * font display value.
     */
    private void textChanged (JCActionEvent ev)
    {
	if (((JCTextField)ev.getSource()) == fontSizeField)
	    fontChanged();
    }
}
