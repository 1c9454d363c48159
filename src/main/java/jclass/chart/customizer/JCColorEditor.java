/*
 * Edits a Color property through a text field, a swatch and a button that opens a larger color
 * editor. The swatch's background is the stored value: getValue reads it, setValue and recognised
 * typed names write it, and paintValue and the Java initialization string are built from it. The
 * button lazily builds one frame holding a JCDeluxColorEditor, shared by every instance, and
 * propertyChanged stores a color it receives, notifies listeners and hides that frame when the
 * change came from it.
 */
package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyEditor;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCLabel;
import jclass.bwt.JCTextField;
import jclass.util.JCImageCreator;
import jclass.util.JCUtilConverter;

/*
*Property editor for a color
*/
public class JCColorEditor extends JCPropertyPage
        implements JCActionListener, PropertyEditor {

/**
 * Text shown when no color is set; typed input containing it, the word null, or a name that cannot
 * be parsed clears the value.
 */
public static String INHERIT_STRING = "inherit";
private JCTextField     field;
/**
 * Its background holds the edited color, so it is what getValue returns.
 */
private JCLabel           swatch;
private JCButton        editTrigger;

/**
 * Static, so one frame and one deluxe editor are built on first use and reused by all instances.
 */
private static Frame  colorFrame = null;
private static JCDeluxColorEditor delux = null;

public JCColorEditor() {
    setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

    //add the edit field
    field = new JCTextField("", 10);
    field.addActionListener(this);
    add(field);

    //add the color swatch
    JCContainer container = new JCContainer();
    swatch = new JCLabel("  ");
    swatch.setInsets(new Insets(0, 0, 0, 0));
    swatch.setShadowType(3);
    swatch.setShadowThickness(1);
    container.add(swatch);
    add(container);

    //add the button to launch delux editors
    editTrigger = new JCButton(rainbowImage(this));
    editTrigger.setInsets(new Insets(0, 0, 0, 0));
    editTrigger.addActionListener(this);

    add(editTrigger);
    }
public void actionPerformed(JCActionEvent event) {
    if (event.getSource() == field) {
        //handle the change in value
        String  name = field.getText();
        Color   c = JCUtilConverter.toColor(name);

        // Example: a name toColor cannot parse yields null and takes this branch, which shows the
        // inherit text and fires a null value without touching the swatch.
        if (c == null || name.equalsIgnoreCase("null") ||
            name.indexOf(INHERIT_STRING) >= 0) {
            //change to empty
            field.setText(INHERIT_STRING);
            firePropertyChange("", null, null);
            }
        else {
            swatch.setBackground(c);
            firePropertyChange("", null, getValue());
            }
        }
    else if (event.getSource() == editTrigger) {
        //show the Colour editing dialog
        if (colorFrame == null) {
            colorFrame = new Frame("JClass Color Editor");
            colorFrame.setLayout(new GridLayout(1, 1));
            colorFrame.setBackground(Color.lightGray);

            // getCustomEditor builds a new JCDeluxColorEditor on each call; in this class it is
            // called only here, once, when the shared frame is created.
            delux = (JCDeluxColorEditor) getCustomEditor();
            delux.setBackground(textBG);
            colorFrame.add(delux);
            colorFrame.pack();
            resizeFrame(delux);
            }
        // This instance registers with the shared editor before each showing and loads the current
        // color into it.
        delux.removePropertyChangeListener(null);
        delux.addPropertyChangeListener(this);
        delux.setValue(getValue());

        colorFrame.show();
        }
    }
public String getAsText() {
    return getJavaInitializationString();
    }
private String getColorName(Color color) {
    if (color == null)
        return INHERIT_STRING;
    if (color.equals(Color.black))
        return "Black";
    if (color.equals(Color.blue))
        return "Blue";
    if (color.equals(Color.cyan))
        return "Cyan";
    if (color.equals(Color.darkGray))
        return "darkGray";
    if (color.equals(Color.gray))
        return "Gray";
    if (color.equals(Color.green))
        return "Green";
    if (color.equals(Color.lightGray))
        return "lightGray";
    if (color.equals(Color.magenta))
        return "Magenta";
    if (color.equals(Color.orange))
        return "Orange";
    if (color.equals(Color.pink))
        return "Pink";
    if (color.equals(Color.red))
        return "Red";
    if (color.equals(Color.white))
        return "White";
    if (color.equals(Color.yellow))
        return "Yellow";
    // Colors without a name become red-green-blue, e.g. new Color(10, 20, 30) gives "10-20-30".
    return new StringBuffer().append(color.getRed()).append("-").
                append(color.getGreen()).append("-").
                append(color.getBlue()).toString();
    }
public Component getCustomEditor() {
    return new JCDeluxColorEditor();
    }
/*implementation of PropertyEditor methods*/
public String getJavaInitializationString() {
    Color value = (Color) getValue();
    // Example: Color.orange, with components 255, 200 and 0, yields "new Color(255, 200, 0)".
    return new StringBuffer("new Color(").
            append(value.getRed()).append(", ").
            append(value.getGreen()).append(", ").
            append(value.getBlue()).append(")").toString();
    }
public String[] getTags() {
    return null;
    }
/*implementation of PropertyEditor*/
public Object getValue() {
    return swatch.getBackground();
    }
public boolean isPaintable() {
    return true;
    }
/*implementation of PropertyEditor method*/
public void paintValue(Graphics gfx, Rectangle rcBounds) {
    gfx.setColor((Color)getValue());
    gfx.fillRect(rcBounds.x, rcBounds.y, rcBounds.width, rcBounds.height);
    }
/*implementation of JCPropertyChangeListener*/
public void propertyChanged(Object source, Object value) {
    setValue((Color)value);
    firePropertyChange("", null, value);
    // The shared frame is closed only when the change came from its deluxe editor.
    if (source == delux) colorFrame.hide();
    }
/*returns a rainbow image that can be used as a drop down*/
static Image rainbowImage(Component c) {
    // The image is as wide as one pixel row and as tall as the row count, here 14 by 13 pixels.
    JCImageCreator creator = new JCImageCreator(c, rainbow[0].length(),
                                                rainbow.length);
    // Letters in the rows map to colors: dots to black and r, g, b to pure red, green and blue.
    creator.setColor('.', new Color(0));
    creator.setColor('r', new Color(0xff0000)); //red
    creator.setColor('g', new Color(0xff00));   //green
    creator.setColor('b', new Color(0xff));     //blue

    // The rows draw three four-pixel bars of red, green and blue over eight rows, a gap, then two
    // rows of three black dot pairs.
    creator.setPixels(rainbow);
    return creator.create();
    }
/*implementation of PropertyEditor*/
public void setAsText(String value) throws IllegalArgumentException {
    setValue(value);
    }
/**
 * Overridden so only the text field is recolored and the swatch, whose background stores the
 * value, keeps it; the null check covers any call before the constructor assigns the field.
 */
public void setBackground(Color newColor) {
//change only field area
    if (field != null)
        field.setBackground(newColor);
    }
/*
*incoming setValue() call.
*/
public void setValue(Object value) {
    // Null shows the inherit text and clears the swatch background.
    if (value == null) {//set as null
        field.setText(INHERIT_STRING);
        swatch.setBackground(null);
        return;
        }
    else if (value instanceof Color) {
        Color   c = (Color) value;
        String  name = getColorName(c);

        field.setText(name);
        swatch.setBackground(c);
        }
    else if (value instanceof String) {
        String  name = (String) value;
        Color   c = JCUtilConverter.toColor(name);

        // A string toColor cannot parse leaves field and swatch unchanged; values of any other
        // type are ignored as well.
        if (c != null) {
            field.setText(name);
            swatch.setBackground(c);
            }
        }
    }
public boolean supportsCustomEditor() {
    return true;
    }
/*
*pixel rows of the image used as the control to fire up the
*color pages
*/
private static String rainbow[] = {
    "rrrr gggg bbbb", "rrrr gggg bbbb", "rrrr gggg bbbb",
    "rrrr gggg bbbb", "rrrr gggg bbbb", "rrrr gggg bbbb",
    "rrrr gggg bbbb", "rrrr gggg bbbb", "              ",
    "              ", "              ", "  ..  ..  ..  ",
    "  ..  ..  ..  "
    };
}
