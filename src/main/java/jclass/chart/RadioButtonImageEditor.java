/*
 * A Swing property editor that shows a titled grid of image radio buttons, one per image and all
 * in one ButtonGroup, where the editor's value is the index of the selected button. init(...) has
 * to be called first, since it stores the images, enum tables and grid shape and builds the
 * buttons every other method searches. A user click reaches itemStateChanged, which passes a newly
 * selected button to setCurrentButton; setValue takes the same route. setCurrentButton moves the
 * painted border, records the button and notifies listeners. getJavaInitializationString turns the
 * current index into enum text through strings and values and prepends prefix text.
 */
package jclass.chart;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclass.util.JCUtilConverter;

public class RadioButtonImageEditor extends JPanel implements PropertyEditor, ItemListener {

    /**
     * Transient, so the images are left out of serialization.
     */
    transient Image	images[];
    String		strings[];
    int			values[];
    String              prepend = "";
    int			rows, cols;
    int			numImages;
    boolean		upperCaseEnum = true;

    private JPanel 	orientPanel = null;
    private Object[]	radioButtons = null;
    private JRadioButton currentButton = null;
    protected PropertyChangeSupport support = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }
    public String getAsText() {
        return null;
    }
    /**
     * Identity search over radioButtons; returns -1 when the button is not found, including a null
     * currentButton before anything is selected. radioButtons must already be built by init.
     */
    protected int getButtonIndex(JRadioButton button) {
	int index = -1;
	int i;
	for (i = 0; i < radioButtons.length; i++) {
	    if (radioButtons[i] == button) {
		index = i;
		break;
	    }
	}
	return index;
    }
    public Component getCustomEditor() {
        return this;
    }
    /**
     * The result is prepend followed by the current enum text, upper-cased while upperCaseEnum
     * keeps its default true.
     */
    public String getJavaInitializationString() {
        if (getValue() == null) {
            return "NULL";
	}
	if (upperCaseEnum)
		return prepend + getValueAsText().toUpperCase();
	else
		return prepend + getValueAsText();
    }
    /**
     * Returns null for any index outside 0 to radioButtons.length - 1, negative ones included.
     */
    protected JRadioButton getRadioButton(int index) {
	int i;
	JRadioButton jb = null;
	for (i = 0; i < radioButtons.length; i++) {
	    if (i == index) {
		jb = (JRadioButton)(radioButtons[i]);
		break;
	    }
	}
	return jb;
    }
    public String[] getTags() {
        return null;
    }
    public Object getValue() {
	// Boxes the selected button's index, or -1 when none is selected.
	return new Integer(getButtonIndex(currentButton));
    }
    protected String getValueAsText() {
	// The button index, not values[index], is the number passed to fromEnum along with strings and
	// values.
	return JCUtilConverter.fromEnum(getButtonIndex(currentButton),strings,values);
    }
    protected void init() {
        setLayout(new GridLayout(1,1));
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 2));

        orientPanel = new JPanel();
        orientPanel.setBorder(BorderFactory.createTitledBorder(
                JCChartBundle.string("jclass.chart.Key174")));
        orientPanel.setLayout(new GridLayout(rows,cols));

        // One button per image, so images must hold at least numImages entries; the grid is rows
        // by cols.
        radioButtons = new Object[numImages];
        JRadioButton jb;
	// The group keeps at most one button selected at a time.
	ButtonGroup	bg = new ButtonGroup();
        for (int i = 0; i < numImages; i++) {
            jb = new JRadioButton(new ImageIcon(images[i]));
	    radioButtons[i] = jb;
	    bg.add(jb);
            orientPanel.add(jb);
            jb.addItemListener(this);
        }
        add(orientPanel);
    }
    /**
     * Stores the configuration, then builds the panel; the arrays are kept by reference.
     */
    public void init(int numImages,String [] strings,int [] values,Image [] images,int rows, int cols,String prepend) {
	this.numImages = numImages;
	this.strings = strings;
	this.values = values;
        this.images = images;
        this.rows = rows;
        this.cols = cols;
        this.prepend = prepend;
	init();
    }
    public boolean isPaintable() {
        return true;
    }
    /**
     * Selecting a new button fires a deselect for the old one and a select for the new one; only a
     * select of a button other than the current one passes these checks.
     */
    public void itemStateChanged(ItemEvent e) {
	if (! (e.getSource() instanceof JRadioButton)) {
            return;
	}
	JRadioButton jb = (JRadioButton)(e.getSource());
	if (jb == null) {
            return;
        }
	if (jb == currentButton) {
            return;
        }
	if (! jb.isSelected()) {
            return;
	}
	setCurrentButton(jb, true);
    }
    /**
     * Draws the text with its baseline roughly centred: for a box 20 high and font ascent 12, len
     * is 4 and the baseline sits at box.y + 16.
     */
    public void paintValue(Graphics gfx, Rectangle box) {
        String str = JCChartBundle.string("jclass.chart.Key163");
        if (str == null)
	    str = new String("");

        FontMetrics fm = gfx.getFontMetrics();
        int len = (int)((box.height - fm.getAscent()) / 2);
        gfx.drawString(str, box.x, box.y + box.height - len);
    }
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }
    public void setAsText(String s) throws IllegalArgumentException {
    }
    /**
     * A null button, as getRadioButton returns for an out-of-range index, is ignored without
     * firing.
     */
    protected void setCurrentButton(JRadioButton button, boolean fire) {

        if (button == null) {
	    return;
	}

	if (currentButton != null) {
            currentButton.setBorderPainted(false);
	}
	button.setBorderPainted(true);
	// currentButton is set before setSelected, so the ItemEvent that setSelected raises stops at
	// the jb == currentButton check and no second notice is fired.
	currentButton = button;
	currentButton.setSelected(true);

	if (fire) {
	    // Both the old and new values are null, so PropertyChangeSupport always delivers the event
	    // instead of dropping it as unchanged.
	    support.firePropertyChange("", null, null);
	}
    }
    public void setValue(Object value) {
	// The value must be a Number holding a button index; an index outside the range leaves the
	// selection unchanged.
	setCurrentButton(getRadioButton(((Number)value).intValue()), true);
    }
    public boolean supportsCustomEditor() {
	return true;
    }
}
