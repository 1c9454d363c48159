/*
 * Edits the title of one JCAxis: text, rotation, placement with a use-default checkbox, and font.
 * init builds and registers the editors and must run before setObject, which copies the title's
 * current values into them. propertyChanged writes each edit to the axis title and then refreshes
 * the page; placement edits go back through setObject(target) so the placement combo and its
 * default checkbox are both reread.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;

/**
* AxisTitlePage sets properties for axis title.
*/
public class AxisTitlePage extends JPropertyPage
{
	private JFieldEditor titleField=null;
	/**
	 * Rotation and placement combos take their label and value arrays from JCAxis and JCAxisTitle,
	 * and report the chosen value back as an Integer.
	 */
	private JEnumEditor tRotCombo=null;
	private JEnumEditor tPlaceCombo=null;
	private JFontEditor titleFontCombo=null;
	private JBooleanEditor tPlaceDefault=null;

	/**
	 * Axis whose title is edited; null until setObject receives a JCAxis, and edits are ignored
	 * while it is null.
	 */
	private JCAxis target;


	public static String getPageName()
	{
	    return "AxisTitlePage";
	}

	public static String getPageTitle()
	{
	    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key203"); //$NON-NLS-1$
	}

	public void init()
	{
	    super.init();
	    setToolTipText(getPageTitle());

	    GridBagConstraints c=new GridBagConstraints();
	    GridBagLayout l=new GridBagLayout();

	    setLayout(l);
	    setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
	    c.anchor=GridBagConstraints.WEST;
	    c.gridwidth=GridBagConstraints.REMAINDER;
	    
	    c.insets=new Insets(5,5,5,5);
	    c.weightx=1;

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key109")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    titleField=new JFieldEditor("", 30);
	    titleField.addPropertyChangeListener(this);
	    l.setConstraints(titleField,c);
	    add(titleField);

	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key175")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    tRotCombo=new JEnumEditor(JCAxis.annRotation_strings, JCAxis.annRotation_values);

	    tRotCombo.addPropertyChangeListener(this);
	    l.setConstraints(tRotCombo,c);
	    add(tRotCombo);


	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key202")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    // Placement combo and its default checkbox share one left-aligned panel so they sit in a
	    // single grid cell.
	    JPanel p = new JPanel();
	    p.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));
	    tPlaceCombo=new JEnumEditor(JCAxisTitle.anchor_strings, JCAxisTitle.anchor_values);

	    tPlaceCombo.addPropertyChangeListener(this);
	    p.add(tPlaceCombo);
	    tPlaceDefault=new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")); //$NON-NLS-1$
	    tPlaceDefault.addPropertyChangeListener(this);
	    p.add(tPlaceDefault);
	    l.setConstraints(p,c);
	    add(p);


	    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key112")+":")); //$NON-NLS-1$ //$NON-NLS-2$
	    titleFontCombo=new JFontEditor();
	    titleFontCombo.addPropertyChangeListener(this);
	    l.setConstraints(titleFontCombo,c);
	    add(titleFontCombo);



	}

    public static void main(String[] args)
    {
        JFrame frame = null;
        try {
            Class classObject = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame"); //$NON-NLS-1$
            frame = (JFrame) classObject.newInstance();
        } catch (Exception e) {
            System.out.println(e);
            frame = new JFrame();
        }
	frame.setTitle( getPageTitle() );
	AxisTitlePage p=new AxisTitlePage();
	p.setBackground(Color.lightGray);
	p.init();
	p.setObject(new JCAxis());
	frame.getContentPane().add(p);
	frame.pack ();
	Dimension d = p.getPreferredSize();
	frame.setSize(d.width + 200, d.height + 100);
	frame.show();
    }


    /**
     * Each cast follows the source editor: a String from the text field, an Integer from either
     * combo, a Boolean from the checkbox and a Font from the font editor.
     */
    public void propertyChanged(Object source, Object value)
    {
	if (target == null)
	    return;

	boolean titlePlacementChange = false;

	if(source==titleField) {
	    target.getTitle().setText((String) value,true);
	}else if(source==tRotCombo)
	    target.getTitle().setRotation(((Integer) value).intValue());
	else if(source==tPlaceCombo) {
	    titlePlacementChange = true;
	    // If the title rejects the placement value with any exception, placement reverts to the
	    // default rather than leaving the title as it was.
	    try{
		target.getTitle().setPlacement(((Integer) value).intValue());
	    }catch (Exception e){
		target.getTitle().setPlacementIsDefault(true);
	    }
	}else if(source==tPlaceDefault) {
	    target.getTitle().setPlacementIsDefault(((Boolean) value).booleanValue());
	    titlePlacementChange = true;
	}else if (source==titleFontCombo) {
	    target.getTitle().setFont((Font) value);
	}

	// A placement edit can also change the default flag, as in the catch above, so it needs the
	// full reread from setObject(target); other edits use the inherited no-argument setObject.
	if(titlePlacementChange)
	    setObject(target);
	else
	    setObject();

    }



    public void setObject(Object o)
    {
	if (o instanceof JCAxis) {
	    target=(JCAxis)o;

	    titleField.setValue(target.getTitle().getText());

	    int rot=target.getTitle().getRotation();
	    tRotCombo.setValue(new Integer(rot));

	    int place=target.getTitle().getPlacement();
	    tPlaceCombo.setValue(new Integer(place));
	    // The default checkbox is enabled only while placement is not defaulted, matching the
	    // scale page's rule.
	    boolean useDefault=target.getTitle().getPlacementIsDefault();
	    tPlaceDefault.setValue(new Boolean(useDefault));
	    tPlaceDefault.setEnabled(!useDefault);

	    titleFontCombo.setValue(target.getTitle().getFont());
	}
    }

}
