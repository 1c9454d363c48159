/*
 * Builds a property page that edits a ChartDataView's axis orientation through an inverted
 * checkbox, one radio button per orientation image, and two buttons that open a shared axis
 * dialog. init must run before setObject, because setObject writes into the checkbox and the radio
 * buttons that init creates. setObject reads the target into the controls, and setViewOrient picks
 * the matching button and greys out the column that does not fit the inverted state. Choosing a
 * radio button decodes its index into X and Y reversal flags, writes them to the view, then
 * refreshes the page.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclass.chart.AxesOrientationImages;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/**
 * Panel for setting chart orientation.
 */

public class AxisOrientPage extends JPropertyPage implements ActionListener, ItemListener {

    /** Axis inversion */
    private JBooleanEditor	isInvertedCheck = null;

    /** Groups the orientation buttons */
	private ButtonGroup		orientBox = null;

    /** Calls X Axis customizer */
    private JButton	    	xAxisButton = null;

    /** Calls Y Axis customizer */
    private JButton		yAxisButton = null;

    /** JAxisDialog for calling X and Y Axis customizers */
    private JAddRemoveDialog		dialog = null;

    /**
     * Holds the JRadioButtons in image-index order, so a button's position is its orientation
     * value. Neighbouring even/odd entries form a pair that differs only in bit 0, which is the
     * inverted flag.
     */
    private Object[]		orientImgs = null;

    /**
     * This is the button with a painted border. itemStateChanged ignores events from it, so
     * re-selecting it does not apply the same orientation again.
     */
    private JRadioButton currentButton = null;

    /** The chart data view this page is editing. */
    private ChartDataView	target;

    /**
     * The dialog is created on the first click and reused afterwards. Each click points it at the
     * X or Y axis and retitles its frame.
     */
    public void actionPerformed(ActionEvent e) {
	if (target == null) {
	    return;
	}
	Frame frame = null;
	if (e.getSource() instanceof JButton) {
	    JButton source = (JButton)e.getSource();
	    if (dialog == null) {
		try {
		    // A thrown error and a null result both count as failure. The error is shown and the
		    // clicked button is disabled, so it is not tried again.
		    dialog = (JAddRemoveDialog)getFramedPage("JCAxisDialog");
		} catch (Throwable t) {
		    dialog = null;
		}
		if (dialog == null) {
		    JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key228"));
		    source.setEnabled(false);
		    return;
		}
		dialog.addButton.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key227"));
		// Registering this page lets propertyChanged hide the dialog's frame when the dialog
		// reports a change.
		dialog.addPropertyChangeListener(this);
	    }

	    frame = JCCustomizerPage.getFrame(dialog);
	    if (source == xAxisButton) {
		dialog.setObject(target.getXAxis());
		frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key229"));
	    } else if (source == yAxisButton) {
		dialog.setObject(target.getYAxis());
		frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key230"));
	    }
	    frame.pack();
	    frame.show();
	    frame.toFront();
	}
    }

    /**
     * Finds the button by identity and returns -1 when it is not one of this page's buttons.
     */
    private int getButtonIndex(JRadioButton button) {
		int rc = -1;
		for (int i = 0; i < orientImgs.length; i++) {
			if (orientImgs[i] == button) {
				rc = i;
				break;
			}
		}
		return rc;
	}

	/**
	 * These are thin helpers that always request the ENABLED variant of an orientation image,
	 * looked up either from a view or from an index.
	 */
	static Image getEnabledOrientationImage(Component component, ChartDataView view){
		return AxesOrientationImages.getOrientationImage(component, view, AxesOrientationImages.ENABLED);
	}

	  static Image getEnabledOrientationImage(Component component, int index){
		  return AxesOrientationImages.getOrientationImage(component, index, AxesOrientationImages.ENABLED);
	  }

    public Object getObject() {
	return target;
    }

    /**
     * Get page name.
     * Used by the customizer framework to distinguish property page panels.
     */
    public static String getPageName() {
	return "AxisOrientPage";
    }

    /**
     * Get page title.
     * Used by the customizer framework to label property page panels.
     */
    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key231");
    }

    public void init() {

	super.init();
	setToolTipText(getPageTitle());

	JPanel panel = new JPanel();

	JPanel leftPanel = new JPanel();
	JPanel subPanel1 = new JPanel();
	JPanel subPanel2 = new JPanel();
	panel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 3));

	// The two columns match the pairs walked in setViewOrient: the even index for non-inverted
	// views and the odd index for inverted ones.
	subPanel1.setLayout(new GridLayout(4, 2));
	subPanel1.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key224")));
	subPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

	GridBagConstraints gbc = new GridBagConstraints();
	GridBagLayout gbl      = new GridBagLayout();
	subPanel2.setLayout(gbl);

	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	gbc.anchor     = GridBagConstraints.WEST;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = new Insets(5, 5, 5, 5);
	gbc.weightx    = 1;

	isInvertedCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key223"));
	isInvertedCheck.addPropertyChangeListener(this);
	gbl.setConstraints(isInvertedCheck, gbc);
	leftPanel.add(isInvertedCheck);

	// One button is made per orientation image. The ButtonGroup keeps them mutually exclusive, and
	// the add order fixes each button's index.
	int len = AxesOrientationImages.getOrientationImageLength();
	orientImgs = new Object[len];
	orientBox = new ButtonGroup();


	JRadioButton button = null;
	for (int i = 0; i < len; i++) {
		button = new JRadioButton(new ImageIcon(AxesOrientationImages.getOrientationImage(this, i, AxesOrientationImages.ENABLED )));
		orientImgs[i] = button;
		orientBox.add(button);
	    subPanel1.add(button);
	    button.addItemListener(this);
    }

	gbl.setConstraints(subPanel1, gbc);
	leftPanel.add(subPanel1);

	panel.add(leftPanel);
	// A fresh layout and fresh constraints stack the two axis buttons in their own column.
	gbc = new GridBagConstraints();
	gbl = new GridBagLayout();
	subPanel2.setLayout(gbl);

	gbc.anchor     = GridBagConstraints.WEST;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.insets     = new Insets(5, 5, 5, 5);
	gbc.weightx    = 1;

	xAxisButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key225"));
	xAxisButton.addActionListener(this);
	gbl.setConstraints(xAxisButton, gbc);
	subPanel2.add(xAxisButton);

	yAxisButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key226"));
	yAxisButton.addActionListener(this);
	gbl.setConstraints(yAxisButton, gbc);
	subPanel2.add(yAxisButton);

	panel.add(subPanel2);

	add(panel);
    }

    /**
     * Maps the chosen orientation index onto the two axis reversal flags, bit 1 for X and bit 2
     * for Y, as the images show. For example, 5 (binary 101) reverses Y only, and 6 (binary 110)
     * reverses both axes.
     */
    public void itemStateChanged(ItemEvent e) {
	if (target == null) {
	    return;
	}
	JRadioButton source = null;

	if (e.getSource() instanceof JRadioButton) {
	    source = (JRadioButton)e.getSource();
	    if (source == null || target == null) {
	    	return;
	    }
	    //Don't do anything if the source button didn't change.
	    if (source == currentButton) {
			return;
		}

		//Source button must be selected to do anything.
		if (!source.isSelected()) {
			return;
		}

	    int index = getButtonIndex(source);

		// Bit 0 marks the inverted column; bit 2 (first) reverses Y and bit 1 (second) reverses X.
		boolean firstReversed = (index & 4) == 4;
		boolean secondReversed = (index & 2) == 2;

	    ChartDataView view = target;
	    // The button is marked current before the view changes. When setCurrentButton calls
	    // setSelected and an item event fires, it now matches currentButton and returns at once.
	    setCurrentButton(source);
	    // Batching groups the two reversal changes. If either axis is null, neither flag is
	    // written, but batching is still switched off.
	    view.setIsBatched(true);
	    if (view.getXAxis() != null && view.getYAxis() != null) {
		view.getYAxis().setIsReversed(firstReversed);
		view.getXAxis().setIsReversed(secondReversed);
	    }

	    view.setIsBatched(false);

		setObject();
	}
    }

    /**
     * This is a test harness. If the custom frame class cannot be loaded or created, it prints the
     * exception and falls back to a plain JFrame.
     */
    public static void main(String[] args) {
	JFrame frame = null;
	try {
	    Class cl = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
	    frame = (JFrame)cl.newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(AxisOrientPage.getPageTitle());
	AxisOrientPage ppp = new AxisOrientPage(); 
	ppp.setBackground(Color.lightGray);
	ppp.init();
	ppp.setObject(new JCChart());
	frame.getContentPane().add(ppp);
	frame.pack();
	Dimension d = ppp.getPreferredSize();
	frame.setSize(d.width +200, d.height + 100);
	frame.show();

    }

    /**
     * Null values and a missing target are ignored. Toggling inversion refreshes the page, because
     * the inverted state decides which button column setViewOrient enables.
     */
    public void propertyChanged(Object source, Object value) {
	if (target == null || value == null) {
	    return;
	}
	if (source == isInvertedCheck) {
	    boolean b = ((Boolean)value).booleanValue();
	    target.setIsInverted(b);
	    setObject();
	    return;
	}
    if (source == dialog) {
	JCCustomizerPage.getFrame(dialog).setVisible(false);
    }

    }

	/**
	 * Moves the painted border from the previous current button to this one and selects it. A null
	 * button is ignored.
	 */
	private void setCurrentButton(JRadioButton button){
		if (button != null) {
			if (currentButton != null){
				currentButton.setBorderPainted(false);
			}
			button.setBorderPainted(true);
			currentButton = button;
			currentButton.setSelected(true);
		}
	}

    /**
     * Objects that are not a ChartDataView leave the target and the controls unchanged.
     */
    public void setObject(Object obj) {
	if (obj instanceof ChartDataView) {
	    target = (ChartDataView)obj;
	    boolean inv = target.getIsInverted();
	    isInvertedCheck.setValue(new Boolean(inv));
		setViewOrient(target);
	}
    }

	/**
	 * Expects an even number of images, because buttons are read in pairs. For an inverted view,
	 * indexLeft is 1, so odd-indexed buttons get ENABLED images and stay clickable, while
	 * even-indexed ones get DISABLED images and are disabled.
	 */
	void setViewOrient(ChartDataView cdv){
		int indexImg = AxesOrientationImages.viewToValue(cdv);
		int indexLeft = cdv.getIsInverted() ? 1 : 0;
		JRadioButton button;
		for (int i = 0; i < orientImgs.length; i+=2){
			for (int j = 0; j < 2; j++) {
				button = (JRadioButton)orientImgs[i + j];

				if (indexImg == i + j) {
					if (currentButton != null){
						currentButton.setBorderPainted(false);
					}
					setCurrentButton(button);
				}

				if (indexLeft == j) {
					button.setIcon(new ImageIcon(AxesOrientationImages.getOrientationImage(this, (i + j), AxesOrientationImages.ENABLED)));
					button.setEnabled(true);
				} else {
					button.setIcon(new ImageIcon(AxesOrientationImages.getOrientationImage(this, (i + j), AxesOrientationImages.DISABLED)));
					button.setEnabled(false);
				}
			}
		}
	}

}
