/*
 * Edits a Font through a page holding a font-name combo filled from the toolkit font list, a style
 * combo, a size spin box limited to 8–36, and a sample button. Every change from the combos, the
 * spin box scroll bar or Enter in the size field goes to fontChanged, which rebuilds the font and
 * draws the button label in it. Pressing the button sends listeners the font that getEditFont
 * builds from the same three controls. setValue pushes a Font into the controls, and getValue and
 * getAsText read it back. The constructor builds the controls at once, so the page is usable
 * straight after construction.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import jclass.util.JCUtilConverter;

public class JFontEditor extends JPropertyPage
			 implements ActionListener, ItemListener, AdjustmentListener, PropertyEditor
{
/**
 * The controls below are created in init and are null until then, which is why setBackground
 * checks each one first.
 */
protected JComboBox		fontNameCombo	 = null;
protected JComboBox		fontStyleCombo	 = null;
protected JSpinBox		fontSizeSpin	 = null;
protected JTextField		fontSizeField	 = null;
protected JButton		useFontButton	 = null;

/**
 * This array and font_style_names are parallel: entry i of one matches entry i of the other. For
 * example, "Italic" at index 2 maps to Font.ITALIC. getEditFont looks up a style by the selected
 * combo index, and setEditFont searches this array to find the index.
 */
static int font_style_values[] = { Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD+Font.ITALIC };
static String font_style_names[] = { "Plain", "Bold", "Italic", "BoldItalic" };

/**
 * The label is padded with spaces. fontChanged switches to the short version when the size is
 * above 14, so the wider sample text keeps the button compact.
 */
String long_label = "      "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key129")+"       ";
String short_label = " "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key129")+" ";

/**
 * Created on the first addPropertyChangeListener call and null before that, so every firing path
 * checks it.
 */
protected PropertyChangeSupport listeners = null;


public JFontEditor() {
    super.init();
    setToolTipText(getPageTitle());
    init();
}

//------------------------------------
// ActionListener Implementation
//------------------------------------
public void actionPerformed(ActionEvent event) {
    // Enter in the size field copies the typed text into the spin box and then refreshes the
    // sample. If the text is rejected, the message is printed and the sample stays as it was.
    if (event.getSource() instanceof JTextField) {
	try {
	    fontSizeSpin.setTextValue( event.getActionCommand() );
	    textChanged(event);
	} catch (Exception e) {
	    System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key130")+": "+e.getMessage());
	}
    }
    else if (event.getSource() instanceof JButton && listeners != null) {
	// The sample button is the commit point. The old value is null, so PropertyChangeSupport
	// notifies listeners even when the font has not changed; the value may itself be null if the
	// controls cannot form a font.
	listeners.firePropertyChange("", null, getValue());
    }
}

public void addPropertyChangeListener(PropertyChangeListener listener)  {
    if (listeners == null)
	listeners = new PropertyChangeSupport(this);
    listeners.addPropertyChangeListener(listener);
}

//------------------------------------
// AdjustmentListener Implementation
//------------------------------------
public void adjustmentValueChanged(AdjustmentEvent event) {
    if (event != null && event.getSource() == fontSizeSpin.getScrollBar()) {
	// The scroll bar value is copied into the spin box before fontChanged reads the size text
	// back.
	fontSizeSpin.setIntValue( event.getValue() );
	fontChanged();
    }
}

private void comboChanged(ItemEvent event) {
    // A combo selection fires DESELECTED for the old item and SELECTED for the new one; returning
    // on the first avoids rebuilding the sample twice.
    if (event.getStateChange() == event.DESELECTED)
	return;

    JComboBox source = (JComboBox)event.getSource();
    if (source == fontNameCombo || source == fontStyleCombo) {
	fontChanged();
    }
}

private void fontChanged() {
    try {
	String fontName  = (String)fontNameCombo.getSelectedItem();
	String fontStyle = (String)fontStyleCombo.getSelectedItem();
	String fontSize  = fontSizeField.getText();
	Font f;
	if (fontName != "" && fontStyle != "" && fontSize != "") {
	    // The style name becomes its Font constant through the parallel arrays, with 0 (plain) as
	    // the fallback. A size text that is not a number, such as "abc", throws here; the catch
	    // below prints it and leaves the button untouched.
	    int style = JCUtilConverter.toEnum(fontStyle, font_style_names, font_style_values, 0);
	    int size = (new Integer( fontSize )).intValue();
	    f = new Font( fontName, style, size);
	    // For example, size 18 gets the short label and size 12 gets the long one.
	    if (size > 14)
		useFontButton.setText(short_label);
	    else
		useFontButton.setText(long_label);
	    useFontButton.setFont(f);
	}
    }
    catch (Exception e) {
	System.out.println(
	    JCustomizerBundle.string("jclass.chart.customizer.swing.Key130")+
	    JCustomizerBundle.string("jclass.chart.customizer.swing.Key112")+":"+
	    e.getMessage()
	);
    }
}

//------------------------------------
// PropertyEditor Implementation
//------------------------------------
public String getAsText() {
    Font f = getEditFont();
    // Returns Font.toString text, or null when the controls do not currently form a font.
    return f == null ? null : f.toString();
}

public Component getCustomEditor() {
    return null;
}

public Font getEditFont() {
    String fontName  = null;
    int fontSize;
    int style;
    Font f = null;
    try {
	// The style index is used directly in font_style_values. With no selection it is -1 and the
	// lookup throws, so the catch returns null, just as it does for an unparseable size.
	fontName  = (String)fontNameCombo.getSelectedItem();
	int styleIndex = fontStyleCombo.getSelectedIndex();
	style = (int)font_style_values[styleIndex];
	fontSize  = Integer.parseInt( fontSizeField.getText() );
	f = new Font( fontName, style, fontSize );
    }
    catch (Exception e) {
	// Leave as null
    }
  return f;
}

public String getJavaInitializationString() {
    Font f = getEditFont();
    if (f == null)
	return "null";
    String style;
    // For example, a bold 12-point font named Serif yields new Font("Serif", Font.BOLD, 12). Any
    // style outside the three listed cases is written as Font.PLAIN.
    switch ( f.getStyle() ) {
	case Font.BOLD:
	    style = "Font.BOLD";
	    break;
	case Font.ITALIC:
	    style = "Font.ITALIC";
	    break;
	case Font.BOLD + Font.ITALIC:
	    style = "Font.BOLD + Font.ITALIC";
	    break;
	default:
	    style = "Font.PLAIN";
	    break;  
    }
    return "new Font(\""+f.getName()+"\", "+style+", "+f.getSize()+")";
}

public static String getPageName() { return( "JFontEditor" ); 	    }

public static String getPageTitle(){ 
    return( JCustomizerBundle.string("jclass.chart.customizer.swing.Key131") );	
}

public String[] getTags() {
    return null;
}

public Object getValue() {
  return getEditFont();
}

public void init() {
    GridBagConstraints gbc = new GridBagConstraints();
    GridBagLayout layout = new GridBagLayout();
    setLayout(layout);
    gbc.anchor = gbc.WEST;
    gbc.insets = new Insets(3,3,3,3);
    // These names fill the combo. setEditFont appends any name that is not among them.
    String fontNames[] = getToolkit().getFontList();

    fontNameCombo = new JComboBox(fontNames);
    fontNameCombo.addItemListener(this);
    layout.setConstraints(fontNameCombo, gbc);
    add( fontNameCombo);

    fontStyleCombo = new JComboBox(font_style_names);
    fontStyleCombo.addItemListener(this);
    layout.setConstraints(fontStyleCombo,gbc);
    add( fontStyleCombo);

    fontSizeSpin = new JSpinBox();
    fontSizeSpin.setMinimum(8);
    fontSizeSpin.setMaximum(36);
    // The spin box's own text field is both listened to here and read by fontChanged and
    // getEditFont, so it is the single source of the size.
    fontSizeField = fontSizeSpin.getTextField();
    fontSizeField.addActionListener(this);
    fontSizeSpin.getScrollBar().addAdjustmentListener(this);
    layout.setConstraints(fontSizeSpin, gbc);
    add(fontSizeSpin);

    useFontButton = new JButton(long_label);
    useFontButton.addActionListener(this);
    layout.setConstraints(useFontButton, gbc);
    add(useFontButton);
}

public boolean isPaintable() {
    return false;
}

public void itemStateChanged(ItemEvent event) {
    if (event.getSource() instanceof JComboBox)
	comboChanged(event);
}


//------------------------------------
// Main Example (unit test)
//------------------------------------
public static void main(String args[]) { 
    JFrame frame;
    try { frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance(); }
    catch(Exception e) { System.out.println(e); frame = new JFrame(); }
    frame.setTitle(getPageTitle());

    JFontEditor example  = new JFontEditor();
    example.setBackground(Color.lightGray);
    frame.getContentPane().add(example);
    example.setValue( new Font("TimesNewRoman", Font.BOLD, 12 ) );

    frame.pack();
    Dimension d = example.getPreferredSize();
    frame.setSize(d.width + 200, d.height + 100);
    frame.show();
}

public void paintValue(Graphics gfx, Rectangle box) {
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (listeners == null)
	return;
    listeners.removePropertyChangeListener(listener);
}

public void setAsText(String text) throws IllegalArgumentException {
   // setValue acts only on Font instances, so text passed here does not change the controls.
   setValue(text);
}

public void setBackground(Color bg) {
    if (fontNameCombo!= null )
	fontNameCombo.setBackground(bg);
    if (fontStyleCombo!= null )
	fontStyleCombo.setBackground(bg);
    // The size field is colored rather than the whole spin box.
    if( fontSizeField != null )
	fontSizeField.setBackground(bg);
}

/**
 * The font must be non-null. Names match case-insensitively, and because the loop does not break,
 * the last matching entry is the one selected. An unlisted name is appended and selected. A style
 * value outside the four known ones leaves the style combo unchanged. Setting the size and calling
 * fontChanged then redraws the sample.
 */
public void setEditFont(Font font) {
    String fontName = font.getName();
    int    count = fontNameCombo.getItemCount();
    boolean valid = false;
    for (int i=0; i<count; i++) {
	if (fontName.equalsIgnoreCase( (String)fontNameCombo.getItemAt(i) )) {
	    // Selecting only on a difference avoids firing item events for an entry that is already
	    // selected.
	    if (fontNameCombo.getSelectedIndex() != i)
		fontNameCombo.setSelectedIndex( i );
	    valid = true;
	}
    }
    if (valid == false) {
	try {
	    fontNameCombo.addItem(fontName);
	    fontNameCombo.setSelectedItem(fontName);
	}
	catch (Exception e) {
	    System.out.println(
		JCustomizerBundle.string("jclass.chart.customizer.swing.Key24")+" "+
		JCustomizerBundle.string("jclass.chart.customizer.swing.Key112")+" "+
		fontName
	    );
	}
    }

    int style = font.getStyle();
    for (int i=0; i<font_style_values.length; i++) {
	if (style == font_style_values[i]) {
	    if (fontStyleCombo.getSelectedIndex() != i)
		fontStyleCombo.setSelectedIndex( i );
	    break;
	}
    }

    int size = font.getSize();
    fontSizeSpin.setIntValue( size );
    fontChanged();
}

public void setValue(Object value) {
    if (value instanceof Font) {
	setEditFont( (Font) value );
    }
}

public boolean supportsCustomEditor() {
    return false;
}

private void textChanged(ActionEvent event) {
    JTextField box = (JTextField)event.getSource();
    if (box == fontSizeField)
	fontChanged();
}

} // End of class JFontEditor
