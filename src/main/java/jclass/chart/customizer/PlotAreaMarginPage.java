/*
 * Edits the four margins of a plot area (top, left, bottom and right), each as an integer value
 * paired with an isDefault flag. setObject resolves a chart, chart area or plot area down to the
 * plot area and loads every field from it. propertyChanged writes one edited field back to the
 * plot area, then calls the no-argument setObject(). While a side's isDefault flag is set, its
 * integer editor is disabled, so the flag must read false before that value can be typed.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.PlotArea;

public class PlotAreaMarginPage extends JCPropertyPage
{
    JCIntegerEditor marginTop;
    JCBooleanEditor topIsDefault;
    JCIntegerEditor marginLeft;
    JCBooleanEditor leftIsDefault;
    JCIntegerEditor marginBottom;
    JCBooleanEditor bottomIsDefault;
    JCIntegerEditor marginRight;
    JCBooleanEditor rightIsDefault;
    
    /**
     * The plot area being edited. It is null until setObject gets a usable object, and
     * propertyChanged does nothing while it is null.
     */
    PlotArea target;
    
    public void init()
    {
        // Three columns, holding the label, the integer editor and the isDefault editor for each
        // side, in the order top, left, bottom, right.
        setLayout(new JCAlignerLayout(3, 0, 3));
        
        add(new JCLabel("Top:"));
        marginTop = new JCIntegerEditor(4);
        marginTop.setBackground(textBG);
        marginTop.addPropertyChangeListener(this);
        // Sets the editor minimum to Integer.MIN_VALUE, so negative margins are within range.
        marginTop.setMinimum(Integer.MIN_VALUE);
        add(marginTop);
        topIsDefault = new JCBooleanEditor("isDefault");
        topIsDefault.addPropertyChangeListener(this);
        add(topIsDefault);
        
        add(new JCLabel("Left:"));
        marginLeft = new JCIntegerEditor(4);
        marginLeft.addPropertyChangeListener(this);
        marginLeft.setBackground(textBG);
        marginLeft.setMinimum(Integer.MIN_VALUE);
        add(marginLeft);
        leftIsDefault = new JCBooleanEditor("isDefault");
        leftIsDefault.addPropertyChangeListener(this);
        add(leftIsDefault);
        
        add(new JCLabel("Bottom:"));
        marginBottom = new JCIntegerEditor(4);
        marginBottom.addPropertyChangeListener(this);
        marginBottom.setBackground(textBG);
        marginBottom.setMinimum(Integer.MIN_VALUE);
        add(marginBottom);
        bottomIsDefault = new JCBooleanEditor("isDefault");
        bottomIsDefault.addPropertyChangeListener(this);
        add(bottomIsDefault);
        
        add(new JCLabel("Right:"));
        marginRight = new JCIntegerEditor(4);
        marginRight.addPropertyChangeListener(this);
        marginRight.setBackground(textBG);
        marginRight.setMinimum(Integer.MIN_VALUE);
        add(marginRight);
        rightIsDefault = new JCBooleanEditor("isDefault");
        rightIsDefault.addPropertyChangeListener(this);
        add(rightIsDefault);
    }
    
    public void propertyChanged(Object source, Object data) {
        if (target == null) return;
        // The value type picks the branch: Integer events are matched against the margin editors,
        // and Boolean events against the isDefault editors.
        if (data instanceof Integer) {
            if (source == marginTop) {
                // The new margin is read back from the editor itself rather than taken from data.
                target.setTop(((Integer)marginTop.getValue()).intValue());
            } else if (source == marginLeft) {
                target.setLeft(((Integer)marginLeft.getValue()).intValue());
            } else if (source == marginBottom) {
                target.setBottom(((Integer)marginBottom.getValue()).intValue());
            } else if (source == marginRight) {
                target.setRight(((Integer)marginRight.getValue()).intValue());
            }
        } else if (data instanceof Boolean) {
            boolean b = ((Boolean)data).booleanValue();
            if (source == leftIsDefault) {
                target.setLeftIsDefault(b);
            } else if (source == topIsDefault) {
                target.setTopIsDefault(b);
            } else if (source == bottomIsDefault) {
                target.setBottomIsDefault(b);
            } else if (source == rightIsDefault) {
                target.setRightIsDefault(b);
            }
        }
        // After any change, including one from an unmatched source, the no-argument setObject() is
        // called.
        setObject();
    }
    
    public void setObject(Object o)
    {
        if (o instanceof JCChart) target = ((JCChart)o).getChartArea().getPlotArea();
        else if (o instanceof JCChartArea) target = ((JCChartArea)o).getPlotArea();
        else if (o instanceof PlotArea) target = (PlotArea)o;
        // An unrecognised object leaves target as it was, so the fields reload from the previous
        // plot area; if there is none yet, nothing is loaded.
        if (target == null) return;
        
        Integer i = new Integer(target.getTop());
        marginTop.setValue(i);
        topIsDefault.setValue(new Boolean(target.getTopIsDefault()));
        // For example, with getTopIsDefault() true, the current top value is still shown but
        // marginTop is disabled. It is enabled again only on a later load where the flag reads
        // false.
        if (target.getTopIsDefault()) marginTop.disable();
        else marginTop.enable();
        
        i = new Integer(target.getLeft());
        marginLeft.setValue(i);
        leftIsDefault.setValue(new Boolean(target.getLeftIsDefault()));
        if (target.getLeftIsDefault()) marginLeft.disable();
        else marginLeft.enable();
        
        i = new Integer(target.getBottom());
        marginBottom.setValue(i);
        bottomIsDefault.setValue(new Boolean(target.getBottomIsDefault()));
        if (target.getBottomIsDefault()) marginBottom.disable();
        else marginBottom.enable();
        
        i = new Integer(target.getRight());
        marginRight.setValue(i);
        rightIsDefault.setValue(new Boolean(target.getRightIsDefault()));
        if (target.getRightIsDefault()) marginRight.disable();
        else marginRight.enable();
    }
}
