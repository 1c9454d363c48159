/*
 * Edits one AWT Color through linked controls: a sample swatch with Lighter and Darker buttons, a
 * text field, a list of color names, and RGB and HSB sliders, each with a value label. Each
 * control sends its change into setValue, which stores the color in theColor and writes it back to
 * the field, list selection, swatch and all six sliders and labels, so the controls agree. A null
 * color stands for inherit and shows as INHERIT_STRING. Within this class, listeners are told only
 * when Apply is pressed; Cancel just hides the frame.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import jclass.bwt.BWTUtil;
import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAdjustmentEvent;
import jclass.bwt.JCAdjustmentListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.bwt.JCList;
import jclass.bwt.JCSlider;
import jclass.bwt.JCTextField;
import jclass.chart.JCChartUtil;
import jclass.util.JCUtilConverter;

public class JCDeluxColorEditor
  extends JCPropertyPage
  implements JCActionListener, JCAdjustmentListener, JCItemListener, PropertyEditor {

  /**
   * Entries of the list; picking one hands the name to JCUtilConverter.toColor.
   */
  static String[] color_names = {"Black", "Blue", "Cyan", "DarkGray", "Gray",
				 "Green", "LightGray", "LightBlue", "Magenta",
				 "Orange", "Pink", "Red", "White", "Yellow"};
    
  /**
   * Current value shared by every handler; null means inherit. It is written by setValue and by
   * the inherit branch of the text field handler.
   */
  Color theColor;
  /**
   * Shown for a null color; any field text containing it is read back as null.
   */
  public static String  INHERIT_STRING = "inherit";
  private JCLabel	swatch;
  private JCButton	darker;
  private JCButton	brighter;
  private JCTextField   field;
  private JCList        colorList;
  private JCSlider	red;
  private JCSlider	green;
  private JCSlider	blue;
  private JCSlider	hue;
  private JCSlider	sat;
  private JCSlider	bright;
  private JCLabel	redVal;
  private JCLabel	greenVal;
  private JCLabel	blueVal;
  private JCLabel	hueVal;
  private JCLabel	satVal;
  private JCLabel	brightVal;
  private JCButton	applyButton;
  private JCButton	cancelButton;
  /**
   * Created on the first addPropertyChangeListener and set back to null when all listeners are
   * removed at once.
   */
  private Vector        listeners;

  
  
  /**
   * Builds the page: swatch and Lighter/Darker in the West, text field above the list in the
   * Center, sliders in the East, and Apply/Cancel in the South. No value is set here, so the
   * labels keep their placeholder texts until the first setValue.
   */
  public JCDeluxColorEditor() {
    this.setLayout(new BorderLayout());
    
    JCContainer content = new JCContainer();
    content.setLayout(new BorderLayout());
    JCContainer panel = new JCContainer();

    panel.setLayout(new BorderLayout());
    panel.setInsets(new Insets(2,2,0,2));
    swatch = new JCLabel(" Sample ");
    swatch.setShadowType(3);
    swatch.setShadowThickness(1);
    panel.add("Center",swatch);
    JCContainer buttonPanel = new JCContainer();
    buttonPanel.setLayout(new GridLayout(1,2));
    buttonPanel.setInsets(new Insets(2,0,0,0));
    brighter = new JCButton("Lighter");
    brighter.addActionListener(this);
    buttonPanel.add(brighter);
    darker = new JCButton("Darker");
    darker.addActionListener(this);
    buttonPanel.add(darker);
    panel.add("South",buttonPanel);
    
    content.add("West", panel);
    panel = new JCContainer();
    panel.setLayout(new BorderLayout());
    field = new JCTextField("",11);
    field.addActionListener(this);
    panel.add("North", field);
    colorList = new JCList(JCDeluxColorEditor.color_names, "colorList");
    colorList.addItemListener(this);
    panel.add("Center", colorList);
    content.add("Center", panel);
    JCContainer sliders = new JCContainer();
    
    // Each row is added as a name label, a slider and a value label, in that order, so the
    // three-column layout keeps them aligned.
    sliders.setLayout(new JCAlignerLayout(3,1,1));
    JCLabel label = new JCLabel("Red:");
    sliders.add(label);
    red = new JCSlider(0, 128, 0, 255);
    red.addAdjustmentListener(this);
    red.setAutoTick(false);
    red.setPreferredSize(100,-999);
    sliders.add(red);
    redVal = new JCLabel("128");
    sliders.add(redVal);
    label = new JCLabel("Green:");
    sliders.add(label);
    green = new JCSlider(0, 128, 0, 255);
    green.addAdjustmentListener(this);
    green.setAutoTick(false);
    green.setPreferredSize(100,-999);
    sliders.add(green);
    greenVal = new JCLabel("128");
    sliders.add(greenVal);
    label = new JCLabel("Blue:");
    sliders.add(label);
    blue = new JCSlider(0, 128, 0, 255);
    blue.addAdjustmentListener(this);
    blue.setAutoTick(false);
    blue.setPreferredSize(100,-999);
    sliders.add(blue);
    blueVal = new JCLabel("128");
    sliders.add(blueVal);

    label = new JCLabel("Hue:");
    sliders.add(label);
    hue = new JCSlider(0, 128, 0, 255);
    hue.addAdjustmentListener(this);
    hue.setAutoTick(false);
    hue.setPreferredSize(100,-999);
    sliders.add(hue);
    hueVal = new JCLabel("0.9999");
    sliders.add(hueVal);
    label = new JCLabel("Sat:");
    sliders.add(label);
    sat = new JCSlider(0, 128, 0, 255);
    sat.addAdjustmentListener(this);
    sat.setAutoTick(false);
    sat.setPreferredSize(100,-999);
    sliders.add(sat);
    satVal = new JCLabel("0.9999");
    sliders.add(satVal);
    label = new JCLabel("Bright:");
    sliders.add(label);
    bright = new JCSlider(0, 128, 0, 255);
    bright.addAdjustmentListener(this);
    bright.setAutoTick(false);
    bright.setPreferredSize(100,-999);
    sliders.add(bright);
    brightVal = new JCLabel("0.9999");
    sliders.add(brightVal);
    
    content.add("East", sliders);
    this.add("Center",content);
    
    JCContainer buts = new JCContainer();
    buts.setLayout(new FlowLayout(FlowLayout.CENTER, 10,2));
    applyButton = new JCButton("Apply");
    applyButton.addActionListener(this);
    buts.add(applyButton);
    cancelButton = new JCButton("Cancel");
    cancelButton.addActionListener(this);
    buts.add(cancelButton);
    this.add("South",buts);
  }
  
  /**
   * Dispatches on the event source; the field's action comes from pressing Enter in it.
   */
  public void actionPerformed(JCActionEvent event) {
    if (event.getSource() == brighter) {
      // Lighter needs a color and does nothing at white, Darker does nothing at black, since a
      // null color has nothing to adjust.
      if (theColor != null && !theColor.equals(Color.white)) {
	setValue(BWTUtil.brighter(theColor));
      }
    }else if (event.getSource() == darker) {
      if (theColor != null && !theColor.equals(Color.black)) {
        setValue(BWTUtil.darker(theColor));
      }
    }else if (event.getSource() == field) {
      // Commas become hyphens, so text typed as 10,20,30 reaches the converter as 10-20-30, the
      // form getColorName shows.
      String label = field.getText().replace(',','-');
      // Empty text, "null" in any case, or text containing INHERIT_STRING clears the color without
      // going through setValue.
      if (label.equals("") || label.equalsIgnoreCase("null")  || (label.indexOf(INHERIT_STRING) >= 0) ) {
        theColor = null;
        field.setText(INHERIT_STRING);
      }
      else {
	Color color = JCUtilConverter.toColor(label);
	if (color != null) {
	  setValue(color);
	}else {
	  field.beep();
	}
      }
    }else if (event.getSource() == applyButton) {
      // The old value is passed as null, so the equality check in firePropertyChange never
      // suppresses this event.
      firePropertyChange("", null, getValue());
      // Adds the field text to the top of the list if it is not there yet, so a custom value such
      // as 10-20-30 can be picked again later.
      setToList(colorList, field.getText());     
    }else if (event.getSource() == cancelButton) {
      // Cancel does not restore an earlier color; it only hides the frame that
      // JCPropertyPage.getFrame returns for this page.
      JCPropertyPage.getFrame(this).hide();
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (listeners == null) {
      listeners = new Vector();

    }
    listeners.addElement(listener);
  }

    
  /**
   * Rebuilds the color from whichever group moved. HSB slider values are divided by 255.0 to get 0
   * to 1, e.g. hue 0, sat 255, bright 255 gives getHSBColor(0,1,1), pure red (255,0,0); setValue
   * then moves the other group to match.
   */
  public void adjustmentValueChanged(JCAdjustmentEvent event) {
    int[] value = new int[3];

    
    if(event.getSource() == red || event.getSource() == green || event.getSource() == blue) {
 
      value[0] = red.getValue();
      value[1] = green.getValue();
      value[2] = blue.getValue();
      
      Color c = new Color(value[0],value[1],value[2]);
      setValue(c);
      
    }else if(event.getSource() == hue || event.getSource() == sat || event.getSource() == bright) {
      
      value[0] = hue.getValue();
      value[1] = sat.getValue();
      value[2] = bright.getValue();
      
      Color c = Color.getHSBColor ((float)(value[0]/255.0), (float)(value[1]/255.0), (float)(value[2]/255.0));
      setValue(c);
      
    }
  }

    

  /**
   * Returns early when a non-null old value equals the new one. The listener list is copied under
   * the lock, so listeners added or removed during dispatch do not change this loop.
   */
  public void firePropertyChange(String name, Object oldVal, Object newVal) {
    if ((oldVal != null) && oldVal.equals(newVal)) {
      return;
    }
    Vector l=null;
    synchronized(this) {
      if (listeners == null) {
	return;
      }
      l = (Vector)listeners.clone();
    }
    JCPropertyChangeEvent e = new JCPropertyChangeEvent(this, name, oldVal, newVal);
    for (int i=0; i<l.size(); i++) {
	((PropertyChangeListener)l.elementAt(i)).propertyChange(e);
    }
  }
    
    
  
  
  
  /**
   * Gets the property value as text.
   */
  public String getAsText() {
    // Returns the Java code form, e.g. "new Color(255,0,0)" or "null", not the color name.
    return getJavaInitializationString();
  }

  /**
   * Gives a name for thirteen standard AWT colors and INHERIT_STRING for null; any other color
   * becomes red-green-blue joined by hyphens, e.g. (10,20,30) gives "10-20-30".
   */
  private String getColorName(Color color) {
    if (color == null) {
      return INHERIT_STRING;
    }else if (color.equals(Color.black)) {
      return "Black";
    }else if (color.equals(Color.blue)) {
      return "Blue";
    }else if (color.equals(Color.cyan)) {
      return "Cyan";
    }else if (color.equals(Color.darkGray)) {
      return "darkGray";
    }else if (color.equals(Color.gray)) {
      return "Gray";
    }else if (color.equals(Color.green)) {
      return "Green";
    }else if (color.equals(Color.lightGray)) {
      return "lightGray";
    }else if (color.equals(Color.magenta)) {
      return "Magenta";
    }else if (color.equals(Color.orange)) {
      return "Orange";
    }else if (color.equals(Color.pink)) {
      return "Pink";
    }else if (color.equals(Color.red)) {
      return "Red";
    }else if (color.equals(Color.white)) {
      return "White";
    }else if (color.equals(Color.yellow)) {
      return "Yellow";
    }else {
      return (new StringBuffer(color.getRed()+"")).append("-").append(color.getGreen()+"").append("-").append(color.getBlue()+"").toString();
    }
  }


  /**
   * No custom editor component is provided.
   */
  public Component getCustomEditor() {
    return null;
  }


  /**
   * Gets the Java code fragment to generate the property.
   */
  public String getJavaInitializationString() {
    Color value = (Color)getValue();
    if (value == null) {
      return "null";
    }
    // Only red, green and blue are written, e.g. new Color(255,200,0); alpha is dropped.
    return (new StringBuffer("new Color(")).append(""+value.getRed()).append(",").append(""+value.getGreen()).append(",").append(""+value.getBlue()).append(")").toString();
  }


  /**
   * Gets the tags to use in the property's combo box.
   */
  public String[] getTags() {
    return null;
  }


  /**
   * Gets the property value.
   */
  public Object getValue() {
    return theColor;
  }


  /**
   * Returns true if this object is paintable
   */
  public boolean isPaintable() {
    // True because paintValue fills the given box with the current color.
    return true;
  }


  public void itemStateChanged(JCItemEvent event) {
    // Events whose state change is 2 are ignored, so only the other state drives setValue.
    if (event.getStateChange() == 2) {
      return;
    }
    JCList list = (JCList)event.getSource();
    // If the converter returns null for the item text, setValue takes the inherit branch.
    setValue(JCUtilConverter.toColor((String)event.getItem()));
  }


  /**
   * Paints a representation of the property value into a given area of 
   * screen real estate. Note that the propertyEditor is responsible for doing 
   * its own clipping so that it fits into the given rectangle.
   */
  public void paintValue(Graphics gfx, Rectangle box) {
    gfx.setColor ((Color) getValue());
    gfx.fillRect(box.x, box.y, box.width, box.height);
  }


  /**
   * A null listener removes every listener and drops the list; a later add creates a new one.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (listeners == null) {
      return;
    }
    if (listener == null) {
      for (int i = listeners.size()-1; i >= 0; i--) {
	listeners.removeElementAt(i);
      }
      listeners = null;
      return;
    }
    listeners.removeElement(listener);
  }


  public void setAsText(String text) throws IllegalArgumentException {
    // The text goes through setValue's String branch and so through JCUtilConverter.toColor.
    setValue(text);
  }


  /**
   * Only the text field is recolored, not the page; the check covers calls made before the field
   * is assigned.
   */
  public void setBackground(Color color) {
    if (field != null) {
      field.setBackground(color);
    }
  }


  // Selects the matching list entry, adding it at the top if it is not there yet.
  private void setToList(JCList list, String label) {
    // Matching ignores case, so "red" selects the existing "Red" entry instead of adding one; a
    // null label does nothing.
    boolean  match = false;
    if (label == null) {
      return;
    }
    String[] items = list.getItemsStrings();
    for (int i = 0; i < items.length; i ++) {
      if (items[i].equalsIgnoreCase(label)) {
	if (list.getSelectedIndex() != i) {
	  list.select(i);
	}
	match = true;
	break;
      }
    }
    
    if (match == false) {
      list.addItem(label, 0);
      list.select(label);
    }
  }


  /**
   * Accepts null, a String or a Color; any other type is ignored. Null only clears theColor and
   * sets the field text, leaving swatch, list and sliders as they were.
   */
  public void setValue(Object object) {
    if(object == null) {
      theColor = (Color)object;
      field.setText(INHERIT_STRING);
    }else {
      if (object instanceof String) {
	// The text is converted and fed back in, landing in the Color or null branch.
	setValue(JCUtilConverter.toColor((String)object));
      }else if(object instanceof Color) {
	// An equal color returns without touching any control, so repeated calls with one value do not
	// move the sliders.
	if(theColor == null || !theColor.equals ((Color)object)) {
	  theColor = (Color)object;
	  String tag = getColorName(theColor);
	  if (!field.getText().equals (tag)) {
	    field.setText(tag);
	  }
	  if(colorList.getSelectedItem() != tag) {
	    colorList.select (tag);
	  }

	  if (!theColor.equals(swatch.getBackground())) {
	    swatch.setBackground (theColor);
	  }
	
	  int[] value = new int[3];
	  value[0] = theColor.getRed();
	  value[1] = theColor.getGreen();
	  value[2] = theColor.getBlue();

	  red.setValue (value[0]);
	  redVal.setText (Integer.toString (value[0]));
	  green.setValue (value[1]);
	  greenVal.setText (Integer.toString (value[1]));
	  blue.setValue (value[2]);
	  blueVal.setText (Integer.toString (value[2]));
	
	  // RGBtoHSB gives three floats from 0 to 1, scaled by 255 and truncated for the sliders, e.g.
	  // (255,0,0) gives hsb (0,1,1), so sliders 0, 255, 255; the labels show the floats formatted
	  // to three places.
	  float hsb[] = Color.RGBtoHSB (value[0], value[1], value[2], null);
	  hue.setValue ((int)(hsb[0]*255));
	  hueVal.setText (JCChartUtil.format (hsb[0], 3));
	  sat.setValue ((int)(hsb[1]*255));
	  satVal.setText (JCChartUtil.format (hsb[1], 3));
	  bright.setValue ((int)(hsb[2]*255));
	  brightVal.setText (JCChartUtil.format (hsb[2], 3));
	}	
      }
    }
  }

  
  public boolean supportsCustomEditor () {
    return false;
  }

}
