/*
 * Edits the orientation of a ChartDataView: whether it is inverted and which of its X and Y axes
 * are reversed. init builds three pieces: an Inverted editor, a group of image checkboxes with one
 * box per orientation image, and two buttons that open a shared axis dialog. init must run before
 * setObject, which reads the view into those widgets. Picking an image or toggling Inverted writes
 * directly to the target view. setViewOrient, run from setObject, greys out the images that do not
 * match the view's current inversion.
 */
package jclass.chart.customizer;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCCheckbox;
import jclass.bwt.JCCheckboxGroup;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCLabel;
import jclass.chart.AxesOrientationImages;
import jclass.chart.ChartDataView;
import jclass.chart.JCCustomizerPage;
import jclass.util.JCString;

public class
AxisOrientPage
extends JCPropertyPage
implements JCActionListener, JCItemListener
{
    /**
     * Fires propertyChanged when toggled, and its Boolean value is written to the view's inverted
     * flag.
     */
    JCBooleanEditor	isInvertedCheck;
    /**
     * Holds one checkbox per orientation image, and each checkbox carries its image index as user
     * data, which itemStateChanged reads as bit flags.
     */
    JCCheckboxGroup	orientBox;
    JCButton	xAxisButton;
    JCButton	yAxisButton;
    /**
     * Created on the first successful button click and reused after that, so both buttons share
     * one dialog and this page registers with it only once.
     */
    JCAddRemoveDialog	dialog;
    /**
     * Set only by setObject, and while it is null every handler returns without effect.
     */
    ChartDataView	target;

    public void
    actionPerformed( JCActionEvent evt )
    {
	if (target == null) {
	    return;
	}
	if (evt.getSource() instanceof JCButton) {
	    JCButton	button = (JCButton)evt.getSource();
	    if (dialog == null) {
		try {
		    // A lookup failure and a failed cast to JCAddRemoveDialog both end up in the catch,
		    // which leaves dialog null.
		    dialog = (JCAddRemoveDialog)getFramedPage( "JCAxisDialog" );
		}
		catch (Throwable t) {
		    dialog = null;
		}
		if (dialog == null) {
		    JCCustomizerPage.showError( "JCAxisDialog not implemented." );
		    // Disables only the clicked button, so a click on the other button still retries the
		    // lookup.
		    button.disable();
		}
		else {
		    dialog.addButton.setText( "Attach" );
		    // Lets propertyChanged hide the dialog frame whenever the dialog reports a change.
		    dialog.addPropertyChangeListener( this );
		}
	    }
	    if (dialog != null) {
		Frame	frame = JCPropertyPage.getFrame(dialog);
		// The one dialog is pointed at the X or the Y axis on each click, so its contents follow
		// the button pressed last.
		if (button == xAxisButton) {
		    dialog.setObject(target.getXAxis());
		    frame.setTitle("Edit View X Axis");
		}
		else if (button == yAxisButton) {
		    dialog.setObject(target.getYAxis());
		    frame.setTitle("Edit View Y Axis");
		}
		frame.show();
		frame.toFront();
	    }
	}
    }

    /**
     * Returns the enabled form of the image at an orientation index, the same kind init uses for
     * every checkbox label.
     */
    static Image
    getEnabledOrientationImage( Component cmp, int viewIndex )
    {
	return( AxesOrientationImages.getOrientationImage( cmp, viewIndex, AxesOrientationImages.ENABLED ) );
    }

    /**
     * Same lookup, keyed by a whole view instead of an index.
     */
    static Image
    getEnabledOrientationImage( Component cmp, ChartDataView view )
    {
	return( AxesOrientationImages.getOrientationImage( cmp, view, AxesOrientationImages.ENABLED ) );
    }

    public Object
    getObject()
    {
	return target;
    }

    public static String
    getPageName()
    {
	return "AxisOrientPage";
    }

    public static String
    getPageTitle()
    {
        return( "Chart Axis Orientation Property Pages" );
    }

    public void
    init()
    {
	super.init();
	JCContainer	xyLayout = new JCContainer();
	xyLayout.setLayout( new JCGridLayout(1, 2) );
	JCContainer	orientPanel = new JCContainer();
	orientPanel.setLayout( new JCGridLayout(2, 1) );
	JCContainer	invLabel = new JCContainer();
	invLabel.setLayout( new GridLayout(1, 2) );
	invLabel.add( new JCLabel("") );
	isInvertedCheck = new JCBooleanEditor( "Inverted" );
	isInvertedCheck.addPropertyChangeListener( this );
	invLabel.add( isInvertedCheck );
	orientPanel.add( invLabel );
	// The group size follows the image table rather than a fixed count.
	int	numImages = AxesOrientationImages.getOrientationImageLength();
	Object[]	labels = new Object[numImages];
	int[]	indices = new int[numImages];
	for (int i=0; i<numImages; i++) {
	    JCString	jcCurr = new JCString( "" );
	    jcCurr.add( AxesOrientationImages.getOrientationImage( this, i, AxesOrientationImages.ENABLED ) );
	    labels[i] = jcCurr;
	    indices[i] = i;		// user data of each checkbox is its image index
	}
	orientBox = (JCCheckbox.makeGroup( labels, indices, true ));
	orientBox.setTitle( "Axis Direction" );
	orientBox.setLayout( new GridLayout(4, 2) );
	orientBox.addItemListener( this );
	orientPanel.add( orientBox );
	xyLayout.add( orientPanel );
	JCContainer	xyButtons = new JCContainer();
	xyButtons.setInsets( new Insets(30, 5, 5, 2) );
	xyButtons.setLayout( new JCGridLayout(2, 1) );
	xAxisButton = new JCButton( "Edit X Axis..." );
	xAxisButton.addActionListener( this );
	xyButtons.add( xAxisButton );
	yAxisButton = new JCButton( "Edit Y Axis..." );
	yAxisButton.addActionListener( this );
	xyButtons.add( yAxisButton );
	xyLayout.add( xyButtons );
	add( xyLayout );
    }

    public void
    itemStateChanged( JCItemEvent evt )
    {
	if (evt.getSource() instanceof JCCheckbox) {
	    JCCheckbox	checkbox = (JCCheckbox)evt.getSource();
	    if (checkbox == null || target == null) {
		return;
	    }
	    // Events that clear a box (state 0) are ignored, so only the newly chosen box changes the
	    // view.
	    boolean	flag = (checkbox.getState() != 0);
	    if (! flag) {
		return;
	    }
	    if (checkbox.getCheckboxGroup() == orientBox) {
		int		val = checkbox.getUserDataInt();
		// Bit 0 marks the inverted column, bit 2 reverses the Y axis and bit 1 the X axis, as the
		// images show. For example, 5 means an inverted view with only the Y axis reversed.
		boolean		axis1Reversed = (val & 0x4) == 4;
		// Bit 0 is not read here, because inversion comes only from the Inverted editor. For
		// example, 6 reverses both axes, while 0 or 1 reverses neither.
		boolean		axis2Reversed = (val & 0x2) == 2;
		ChartDataView	view = target;
		// Both reversal flags are set between setIsBatched(true) and setIsBatched(false), so the
		// two changes are grouped on the view.
		view.setIsBatched( true );
		view.getYAxis().setIsReversed( axis1Reversed );
		view.getXAxis().setIsReversed( axis2Reversed );
		view.setIsBatched( false );
		setObject();
	    }
	    else {
		// A checkbox from another group is only logged, and nothing on the view changes.
		System.out.println( "Unknown Checkbox: " + checkbox.getText() + ": " + flag );
	    }
	}
    }

    public static void
    main( String [] args )
    {
	// Runs the page on its own: getPage builds it by name, init creates the widgets before launch,
	// and a TestChart is handed in last.
	JCPropertyPage	page = getPage(getPageName());
	page.init();
	page.launch();
	JCPropertyPage.getFrame(page).setTitle(getPageTitle());
	page.setObject(new TestChart());
    }

    public void
    propertyChanged( Object source, Object newValue )
    {
	if (target == null || newValue == null) {
	    return;
	}
	if (source == isInvertedCheck) {
	    // Null was filtered out above, so the editor's value can be unboxed directly.
	    boolean	isInverted = ((Boolean)newValue).booleanValue();
	    target.setIsInverted( isInverted );
	    setObject();
	}
	else if (source == dialog) {
	    // Any change reported by the axis dialog closes its frame, and the view is not touched
	    // here.
	    JCPropertyPage.getFrame(dialog).hide();
	}
    }

    public void
    setObject( Object obj )
    {
	// Any other object type is ignored and the previous target stays.
	if (obj instanceof ChartDataView) {
	    target = (ChartDataView)obj;
	    boolean	isInverted = target.getIsInverted();
	    isInvertedCheck.setValue( new Boolean(isInverted) );
	    setViewOrient( target );
	}
    }

    void
    setViewOrient( ChartDataView view )
    {
	// Selects the box whose value matches the view's current flags before the boxes are
	// relabelled.
	orientBox.setValue( AxesOrientationImages.viewToValue(view) );

	// Boxes come in pairs: index 2k is the non-inverted form and 2k+1 the inverted one, which
	// matches bit 0 of the value.
	int	invOffset = view.getIsInverted()==true? 1:0;
	for (int i=0; i<orientBox.numCheckboxes(); i++, i++) {
	    for (int j=0; j<2; j++) {
		JCCheckbox	checkbox = orientBox.getCheckbox(i+j);
		// Example: for an inverted view invOffset is 1, so in the pair 2 and 3, box 3 gets its
		// enabled image and stays usable, while box 2 is greyed and disabled.
		if (invOffset == j) {
		    checkbox.setLabel( AxesOrientationImages.getOrientationImage( AxisOrientPage.this, i+j, AxesOrientationImages.ENABLED ) );
		    checkbox.enable();
		}
		else {
		    checkbox.setLabel( AxesOrientationImages.getOrientationImage( AxisOrientPage.this, i+j, AxesOrientationImages.DISABLED ) );
		    checkbox.disable();
		}
	    }
	}
    }
}
