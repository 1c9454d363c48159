/*
 * Edits how a JCAxis annotates itself: annotation method, label placement, label rotation, origin
 * placement and label font. init lays out five label-and-editor rows. The two placement rows pair
 * an enum combo with an "is default" checkbox inside a small sub-panel. The page listens to all
 * seven editors. setObject loads every editor from the axis, and propertyChanged writes one edited
 * value back to the axis and then calls the inherited no-argument setObject. init must run before
 * setObject, because setObject uses the editors without checking them for null.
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
import jclass.chart.JCCustomizerPage;

/**
 *  The AxisAnnoPage panel allows the user to modify the
 *  JCChart JCAxis object.
 *
 */
public class AxisAnnoPage  extends JPropertyPage {
    private JEnumEditor     aMethodCombo = null;
    private JEnumEditor     aPlaceCombo = null;
    private JBooleanEditor  aPlaceDefault = null;
    private JEnumEditor     aRotCombo = null;
    private JEnumEditor     oPlaceCombo = null;
    private JBooleanEditor  oPlaceDefault = null;
    private JFontEditor     annoFontCombo = null;
    /**
     * The axis being edited; it stays null until setObject receives a JCAxis, and edits are
     * ignored until then.
     */
    private JCAxis          target;

    public Object getObject() {
        return target;
    } 

    /**
     *  Return the class name for use in a cell or tab label
     */
    public static String getPageName() {
        return "AxisAnnoPage";
    }

    public static String getPageTitle() {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key238");
    }

    /**
     *  Initialize the page.
     */
    public void init() {
        super.init();
        setToolTipText(getPageTitle());
        GridBagConstraints  gridBagConstraints = new GridBagConstraints();
        GridBagLayout       gridBag = new GridBagLayout();
        setLayout(gridBag);
        setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

        // Each editor or sub-panel gets REMAINDER, so every row ends after it; labels keep default
        // constraints and take the first cell. GridBagLayout copies the constraints, which lets
        // one object be reused for every row.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(5,5,5,5);
        gridBagConstraints.weightx =1;
       
        // annotation method
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key234")+":"));
        aMethodCombo = new JEnumEditor(JCAxis.annotationMethod_strings,JCAxis.annotationMethod_values);
        aMethodCombo.addPropertyChangeListener(this);
        gridBag.setConstraints(aMethodCombo,gridBagConstraints);
        add(aMethodCombo);
        // labels placement
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key85")+":"));
        // Grouping the combo and its default box in a FlowLayout panel makes the pair occupy a
        // single grid cell.
        JPanel par = new JPanel();
        par.setLayout(new FlowLayout(FlowLayout.LEFT,1,5));
        aPlaceCombo = new JEnumEditor(JCAxis.placement_strings,JCAxis.placement_values);
        aPlaceCombo.addPropertyChangeListener(this);
        par.add(aPlaceCombo);
        aPlaceDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        aPlaceDefault.addPropertyChangeListener(this);
        par.add(aPlaceDefault);
        gridBag.setConstraints(par,gridBagConstraints);
        add(par);

        //labels rotation
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key235")+":"));
        aRotCombo = new JEnumEditor(JCAxis.annRotation_strings,JCAxis.annRotation_values);
        aRotCombo.addPropertyChangeListener(this);
        gridBag.setConstraints(aRotCombo,gridBagConstraints);
        add(aRotCombo);
        //line origin placement
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key236")+":"));
        par = new JPanel();
        par.setLayout(new FlowLayout(FlowLayout.LEFT,1,5));
        oPlaceCombo= new JEnumEditor(JCAxis.originPlacement_strings,
            JCAxis.originPlacement_values);
        oPlaceCombo.addPropertyChangeListener(this);
        par.add(oPlaceCombo);
        oPlaceDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
        oPlaceDefault.addPropertyChangeListener(this);
        par.add(oPlaceDefault);
        gridBag.setConstraints(par,gridBagConstraints);
        add(par);
        // labels font
        add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key237")+":"));
        annoFontCombo = new JFontEditor();
        annoFontCombo.addPropertyChangeListener(this);
        gridBag.setConstraints(annoFontCombo,gridBagConstraints);
        add(annoFontCombo);
    }

    /** 
     * Allow the JPropertyPage to run as a window for debugging.
     */
    public static void main(String[] args) {
        JFrame f;

        try {
            f = (JFrame) 
            Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        } catch (Exception ex) {
            System.out.println(ex);
            f = new JFrame();
        }

        f.setTitle(getPageTitle());
        AxisAnnoPage cPanel = new AxisAnnoPage();
        cPanel.setBackground(Color.lightGray);
        cPanel.init();
        // The preview edits a freshly constructed axis, so the editors show that axis's initial
        // values.
        JCAxis axis = new JCAxis();
        cPanel.setObject(axis);

        f.getContentPane().add(cPanel);
        f.pack();
        Dimension d = cPanel.getPreferredSize();
        f.setSize(d.width+200,d.height+100);
        f.show();
    }

    /**
     * Handles field change and updates the target.
     */
    public void propertyChanged(Object source, Object value) {
        if (target == null) {
            return;
        }
        // Combos and the font editor are matched by source first, so the Boolean branch is reached
        // only from the two default boxes.
        if (source == annoFontCombo) {
            target.setFont((Font)value);
        } else if (source == aMethodCombo) {
            // If setting the method throws, the error is shown together with the exception text,
            // and the method is set back to 0.
            try{
                target.setAnnotationMethod(((Integer)value).intValue());
            } catch (Exception ex) {
                JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124")+": \n"+ex);
                target.setAnnotationMethod(0);
            }
        } else if (source == aPlaceCombo) {
            target.setPlacement(((Integer)value).intValue());
        } else if (source == aRotCombo) {
            target.setAnnotationRotation(((Integer)value).intValue());
        } else if (source == oPlaceCombo) {
            target.setOriginPlacement(((Integer)value).intValue());
        } else if (value instanceof Boolean) {
            boolean state = ((Boolean)value).booleanValue();
            if (source == aPlaceDefault) {
                target.setPlacementIsDefault(state);
            } else if (source == oPlaceDefault) {
                target.setOriginPlacementIsDefault(state);
            }
        }
        // Runs after every change, including one whose source matched none of the editors.
        setObject();    
    }

    public void setObject(Object o) {
        // Objects that are not a JCAxis are ignored, and the previous target and editor values
        // remain.
        if (o instanceof JCAxis) {
            target = (JCAxis)o;
            int method = target.getAnnotationMethod();
            aMethodCombo.setValue(new Integer(method));   
            int placement = target.getPlacement();
            aPlaceCombo.setValue(new Integer(placement));
            boolean ivalue = target.getPlacementIsDefault();
            aPlaceDefault.setValue(new Boolean(ivalue));
            // The combo and its default box are enabled only while the flag is false; for example,
            // when getPlacementIsDefault() is true, both are disabled and the box shows checked.
            aPlaceDefault.setEnabled(!ivalue);
            aPlaceCombo.setEnabled(!ivalue);
            
            int rot = target.getAnnotationRotation();
            aRotCombo.setValue(new Integer(rot));
            int place = target.getOriginPlacement();
            oPlaceCombo.setValue(new Integer(place));
            // The same local variable is reused for the origin placement flag, which follows the
            // same enabling rule as placement.
            ivalue = target.getOriginPlacementIsDefault();
            oPlaceDefault.setValue(new Boolean(ivalue));
            oPlaceDefault.setEnabled(!ivalue);
            oPlaceCombo.setEnabled(!ivalue);
            
            // The font editor is loaded last with the axis's current font.
            annoFontCombo.setValue(target.getFont());
        }
    }
}
