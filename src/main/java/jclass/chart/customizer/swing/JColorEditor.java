/*
 * Provides a Swing property editor for Color values. It combines a text field for a localized
 * color name or an "r-g-b" triple, a swatch panel whose background holds the current value, and a
 * button that opens a modal JColorChooser dialog. The swatch background is the only store of the
 * value. setValue, pressing Enter in the field, and pressing OK in the chooser each update the
 * field text and the swatch together; all but setValue also notify registered listeners. A null
 * color means inherited and is shown as a localized inherit label, and getColorName and toColor
 * convert between colors and that text.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclass.util.JCImageCreator;

public class JColorEditor extends JPropertyPage implements PropertyEditor, ActionListener {
  /**
   * Localized text shown for a null (inherited) color; typed text containing it is also read as
   * null.
   */
  private static String INHERIT_STRING = JCustomizerBundle.string("jclass.chart.customizer.swing.Key53");
  private JButton colorButton = null;
  private JPanel colorLabel = null;
  private JTextField colorField = null;
  private JColorChooser colorChooser = null;
  private JDialog colorChooserDialog = null;
  /**
   * Created on the first addPropertyChangeListener call and null until then, so every firing site
   * checks it first.
   */
  protected PropertyChangeSupport listeners = null;

  /**
   * Character pixel map for the button icon, one string per row; rainbowImage maps the letters to
   * colors, giving a 14 by 13 image.
   */
  private static String[] rainbow = {"rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "rrrr gggg bbbb",
                "              ",
                "              ",
                "              ",
                "  ..  ..  ..  ",
                "  ..  ..  ..  "
                                    };

  public JColorEditor() {
    this(null);
  }

  /**
   * Builds the field, swatch and button left to right, then applies initialColor last, because
   * setValue writes to the field, swatch and chooser created here. A null argument starts the
   * editor in the inherited state.
   */
  public JColorEditor (Color initialColor) {
    Color dcolor;

    if (initialColor != null) {
         dcolor = initialColor;
    }
    else{
      dcolor = getBackground();
    }

    setLayout(new FlowLayout(FlowLayout.LEFT,2,2));

    colorChooser = new JColorChooser();

    colorField = new JTextField("", 15);
    colorField.addActionListener(this);
    add(colorField);

    colorLabel = new JPanel();
    // The empty border pads the otherwise childless panel so its background shows as a visible
    // swatch.
    colorLabel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    add(colorLabel);

    colorButton= new JButton(new ImageIcon(rainbowImage(this)));
    colorButton.addActionListener(this);
    add(colorButton);
    // Set the value, ensures all labels are hooked up properly
    setValue(initialColor);
  }

  /**
   * Handles three sources: Enter in the text field, the palette button, and the OK or Cancel
   * buttons of the chooser dialog. The dialog buttons reach here because getCustomEditor registers
   * this editor as both dialog listeners.
   */
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == colorField) {
      String sColor = colorField.getText();
      Color colorfromName = toColor(sColor);
      // Three kinds of text reset the editor to the inherited state: text toColor cannot read, the
      // word null in any case, and text containing the inherit label. For example, "NULL" resets
      // to inherited.
      if (colorfromName == null || sColor.equalsIgnoreCase("null") 
          || sColor.indexOf(INHERIT_STRING) >= 0) {
        colorField.setText(INHERIT_STRING);
        colorLabel.setBackground(null);
        if(listeners != null) {
          // The property name is empty and the old value null; PropertyChangeSupport fires
          // whenever the old value is null, so each edit notifies even if the color is unchanged.
          listeners.firePropertyChange("", null, null);
        }
      }
      else {
        colorLabel.setBackground(colorfromName);
        if(listeners != null) {
          listeners.firePropertyChange("", null, getValue());
        }
      }
      // Rectangle(width, height) sits at the origin, so the whole swatch repaints at once instead
      // of waiting for the event queue.
      colorLabel.paintImmediately( new Rectangle (colorLabel.getWidth(), 
                  colorLabel.getHeight()));
    }
    else if(e.getSource() == colorButton) {
      if (colorChooserDialog == null) {
            colorChooserDialog = (JDialog)getCustomEditor();
      }
        // Seeds the chooser with the current swatch color so the dialog opens on it.
        colorChooser.setColor((Color)getValue());
      colorChooserDialog.show();
    }
    else if (e.getSource() instanceof JButton) {
      // Only the OK command applies the chooser color; Cancel leaves the field, swatch and
      // listeners untouched.
      if (e.getActionCommand().compareTo("OK") == 0) { 
        Color theColor = colorChooser.getColor();
        colorField.setText(getColorName(theColor));
        colorLabel.setBackground(theColor);
        colorLabel.paintImmediately( new Rectangle (colorLabel.getWidth(), 
                      colorLabel.getHeight()));
        if(listeners != null) {
          listeners.firePropertyChange("", null, getValue());
        }
      }
    }
  }     
    
  public void addPropertyChangeListener (PropertyChangeListener p) {
    if(listeners == null) listeners = new PropertyChangeSupport(this);
    listeners.addPropertyChangeListener(p);
  }

  /**
   * Returns the Java source form, e.g. "new Color(255, 0, 0)" for red, not the name shown in the
   * field.
   */
  public String getAsText() {
    return(getJavaInitializationString());
  }

  /** Find the first color in this list that matches, and use its name */
  private String getColorName(Color aColor) {
    if (aColor == null) {
        return INHERIT_STRING;
    }
    // Color.equals compares RGB and alpha, so a translucent red matches no name and falls through
    // to the numeric form.
    if (aColor.equals(Color.black)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key54");
    else if (aColor.equals(Color.blue)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key55");
    else if (aColor.equals(Color.cyan))
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key56");
    else if (aColor.equals(Color.darkGray)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key57");
    else if (aColor.equals(Color.gray)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key58");
    else if (aColor.equals(Color.green)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key59");
    else if (aColor.equals(Color.lightGray)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key60");
    else if (aColor.equals(Color.magenta)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key61");
    else if (aColor.equals(Color.orange)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key62");
    else if (aColor.equals(Color.pink)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key63");
    else if (aColor.equals(Color.red)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key64");
    else if (aColor.equals(Color.white)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key65");
    else if (aColor.equals(Color.yellow)) 
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key66");
    else 
      return new StringBuffer().append(aColor.getRed()).append("-").
        append(aColor.getGreen()).append("-").append(aColor.getBlue()).toString();
  }

  /**
   * Creates the modal dialog once, anchored to the palette button and sharing colorChooser, and
   * returns that same instance on later calls.
   */
  public Component getCustomEditor() {
    if (colorChooserDialog == null) {
      colorChooserDialog = JColorChooser.createDialog(colorButton, 
                                  "Choose Color", true, 
                                  colorChooser, this, this);
    }
    return colorChooserDialog;
  }

  /**
   * Built from the swatch color's red, green and blue only; alpha is not written.
   */
  public String getJavaInitializationString() {
    Color aColor = (Color)getValue();
    return new StringBuffer("new Color(").append(aColor.getRed()).append(", ")
      .append(aColor.getGreen()).append(", ").append(aColor.getBlue()).
        append(")").toString();
  }

  public String[] getTags() {
    return null;
  }
  
  /**
   * The swatch background is the stored value; no separate field holds it.
   */
  public Object getValue() {
    return colorLabel.getBackground();
  }

  public boolean isPaintable () {
    return true;
  }

  public void paintValue (Graphics g, Rectangle r) {
    g.setColor ((Color)getValue());
    g.fillRect (r.x, r.y, r.width, r.height);
  }
 
  /**
   * Image width is the row length and height is the row count; the letters are mapped to colors
   * before setPixels reads the map.
   */
  private static Image rainbowImage (Component c) {
    JCImageCreator image =  new JCImageCreator(c, rainbow[0].length(), 
                                 rainbow.length);
    image.setColor('.', new Color(0x00000000));
    image.setColor('r', new Color(0x00ff0000));
    image.setColor('g', new Color(0x0000ff00));
    image.setColor('b', new Color(0x000000ff));
    image.setPixels(rainbow);
    return image.create();
  }

  public void removePropertyChangeListener (PropertyChangeListener p) {
    if (listeners == null) return;
    listeners.removePropertyChangeListener(p); 
  }

  /**
   * Goes through setValue's String branch, so text that toColor cannot read is ignored without an
   * exception.
   */
  public void setAsText (String text) throws IllegalArgumentException {
    setValue(text);
  }

  /**
   * Updates the field and swatch without notifying listeners. Null clears to inherited, a Color is
   * named via getColorName, and a String is shown verbatim if toColor reads it; other types and
   * unreadable strings change nothing.
   */
  public void setValue (Object v) {
    if (v == null) {
    // A null value means the color is inherited.
      colorField.setText(INHERIT_STRING);
      colorLabel.setBackground(null);
      colorLabel.paintImmediately(new Rectangle (colorLabel.getWidth(), 
                                 colorLabel.getHeight()));
    }
    else if (v instanceof Color) {
      Color theColor = (Color)v;
      String colorName = getColorName(theColor);
      colorField.setText(colorName);
      colorLabel.setBackground(theColor);
      colorLabel.paintImmediately(new Rectangle (colorLabel.getWidth(), 
                colorLabel.getHeight()));
      colorChooser.setColor(theColor);
    }
    else if (v instanceof String) {
      String sColor = (String)v;
      Color colorfromName = toColor(sColor);
      if (colorfromName != null) {
        colorField.setText(sColor);
        colorLabel.setBackground(colorfromName);
        colorLabel.paintImmediately( new Rectangle (colorLabel.getWidth(), 
                      colorLabel.getHeight()));
        colorChooser.setColor(colorfromName);
      }
    }
  }

  public boolean supportsCustomEditor() {
    return true;
  }

  /**
   * Accepts a localized color name, or what JCUtilConverter.toColor reads ("#" hex, decimal "r-g-b"). Null, empty or unparseable input
   * returns null.
   */
  private static Color toColor (String aString) {
    // Allow the string to be the name of a color....
    if (aString == null) {
        return null;
    }
    // Only the text before the first '-' is compared with the color names. For example, "10-20-30"
    // gives the token "10", which matches no name, so the whole string goes to the converter.
    StringTokenizer tokenizer = new StringTokenizer(aString);
    String token;
    try {
      // Empty input has no token, so this throws and the method returns null.
      token = tokenizer.nextToken("-");
    } catch (NoSuchElementException e) {
      return null;
    }
    if (token == null) return null;
    String name = token.trim();
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key54"))) return Color.black;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key55"))) return Color.blue;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key56"))) return Color.cyan;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key57"))) return Color.darkGray;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key58"))) return Color.gray;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key59"))) return Color.green;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key60"))) return Color.lightGray;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key61"))) return Color.magenta;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key62"))) return Color.orange;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key63"))) return Color.pink;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key64"))) return Color.red;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key65"))) return Color.white;
    if (name.equalsIgnoreCase(JCustomizerBundle.string("jclass.chart.customizer.swing.Key66"))) return Color.yellow;
    // Otherwise "#" hex or decimal "r-g-b", read by the shared converter.
    return jclass.util.JCUtilConverter.toColor(aString);
  }
}
