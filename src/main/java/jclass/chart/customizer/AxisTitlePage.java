/*
 * Builds a form for editing the title of one chart axis, with editors for its text, rotation,
 * placement (with a "use default" checkbox beside it) and font. The page must be set up with init
 * before setObject, because setObject writes the title's current values into the editor widgets
 * that init creates. After that, each edit reaches propertyChanged, which writes the value to the
 * held axis's title and then refreshes the page. A placement change triggers a full reload so that
 * the placement combo's enabled state follows the default flag.
 */
package jclass.chart.customizer;

import java.awt.Container;
import java.awt.Font;
import java.awt.Panel;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;

public class AxisTitlePage extends JCPropertyPage
{
    // Widgets for Axis Title   
    private JCFieldEditor titleField = null;
    private JCEnumEditor tRotCombo = null;
    private JCEnumEditor tPlaceCombo = null;
    private JCFontEditor titleFontCombo = null;
    private JCBooleanEditor tPlaceDefault = null;
    
    /**
     * Axis whose title is edited; it is set only by setObject with a JCAxis, and while it is null
     * propertyChanged ignores every edit.
     */
    JCAxis target;

    public static String getPageName() 
    {
        return "AxisTitlePage";
    }

    public static String getPageTitle() 
    {
        return "Chart Axis Title Property Page";
    }

    public void init() 
    {
        // Labels and editors are added in pairs, so the add order below decides which label sits
        // beside which editor.
        setLayout(new JCAlignerLayout(2, 3, 3));
    
        add(new JCLabel("Text:"));
        titleField = new JCFieldEditor("",30);
        titleField.setBackground(textBG); 
        titleField.addPropertyChangeListener(this);
        add(titleField);
    
        add(new JCLabel("Rotation:"));
        tRotCombo = new JCEnumEditor(
            JCAxis.annRotation_strings,
            JCAxis.annRotation_values, "titleRotationCombo");
        tRotCombo.getTextField().setEditable(false);
        tRotCombo.getTextField().setColumns(8);
        tRotCombo.getTextField().setBackground(textBG); 
        tRotCombo.addPropertyChangeListener(this);
        add(tRotCombo);
        
        add(new JCLabel("Placement:"));
        // The placement combo and its default checkbox share one 1x2 grid panel, so together they
        // fill the single editor slot next to the "Placement:" label.
        Container panel = new Panel(); 
        panel.setLayout(new JCGridLayout(1, 2));
        tPlaceCombo = new JCEnumEditor(
            JCAxisTitle.anchor_strings, 
            JCAxisTitle.anchor_values, "titlePlacementCombo");
        tPlaceCombo.getTextField().setEditable(false);
        tPlaceCombo.getTextField().setColumns(8);
        tPlaceCombo.getTextField().setBackground(textBG); 
        tPlaceCombo.addPropertyChangeListener(this);
        panel.add(tPlaceCombo);
        tPlaceDefault = new JCBooleanEditor("isDefault");
        tPlaceDefault.addPropertyChangeListener(this);
        panel.add(tPlaceDefault);
        add(panel);

        add(new JCLabel("Font:"));
        titleFontCombo = new JCFontEditor();
        titleFontCombo.setBackground(textBG); 
        titleFontCombo.addPropertyChangeListener(this);
        add(titleFontCombo);
    }

    public static void main(String args[]) 
    {
        // When run on its own the page never receives an axis, so target stays null and edits have
        // no effect.
        JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
    }

    public void propertyChanged(Object src, Object val)
    {
        if (target == null)
            return;

        // Only placement edits set this flag, because they can change whether the placement is
        // default and so whether the combo should be enabled.
        boolean doUpdate = false;

        if (src == titleField) 
        {
            target.getTitle().setText((String)val, true);
        }
        else if (src == tRotCombo) 
        {
            target.getTitle().setRotation(((Integer)val).intValue());
        }
        else if (src == tPlaceCombo) 
        {
            doUpdate = true;
            // If the title rejects the chosen placement by throwing, it falls back to default
            // placement, and the reload below then shows the checkbox ticked and the combo
            // disabled.
            try {
                target.getTitle().setPlacement(((Integer)val).intValue());
            } catch(Exception e) {
                target.getTitle().setPlacementIsDefault(true) ;
            }
        }
        else if (src == tPlaceDefault)
        {
            target.getTitle().setPlacementIsDefault(((Boolean)val).booleanValue());
            doUpdate = true;
        }
        else if (src == titleFontCombo)
        {
            target.getTitle().setFont((Font)val);
        }

        // The full setObject(target) re-reads every title property and recomputes the combo's
        // enabled state; other edits use the no-argument refresh.
        if (doUpdate)
            setObject(target);
        else
            setObject();
    }

    public void setObject(Object target)
    {
        // Targets that are not JCAxis are ignored, and the previous axis stays in place.
        if (target instanceof JCAxis)
        {
            this.target = (JCAxis)target;
            // Set Title page stuff
            titleField.setValue(this.target.getTitle().getText());

            int tRot = this.target.getTitle().getRotation();
            tRotCombo.setValue(new Integer(tRot));

            int tPos = this.target.getTitle().getPlacement();
            tPlaceCombo.setValue(new Integer(tPos));

            boolean tDef = this.target.getTitle().getPlacementIsDefault();
            tPlaceDefault.setValue(new Boolean(tDef));
            // The combo stays disabled while the default is in use, so the checkbox must be
            // cleared before a placement can be picked.
            if (tDef)
                tPlaceCombo.disable();
            else
                tPlaceCombo.enable();

            titleFontCombo.setValue(this.target.getTitle().getFont()) ;
        }
    }
}
