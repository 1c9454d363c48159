package jclass.chart.customizer;

import jclass.bwt.JCActionListener;
import jclass.chart.JCAxis;

/*
*JCAxisDialog
*Handles user asked action of adding or removing axis
*/
public class JCAxisDialog extends JCAddRemoveDialog
        implements JCActionListener {

        // the currently attached axis
        JCAxis           axis;
        // the page for attaching axis
        AxisAttachPage    attach;

/**
 * Fires only when the attach page returns non-null. Listeners get the current axis as the new
 * value with a null old value.
 */
public void addAction() {
    if (attach.attachAxis() != null) {
        firePropertyChange("", null, getValue());
        }
    }
public static String getPageName() {
    return "JCAxisDialog";
    }
public static String getPageTitle() {
    return "Add or Remove Chart Axis";
    }
public Object getValue() {
    return axis;
    }
/**
 * The attach page is created here, so setModel and setObject must not run before init; both
 * dereference it.
 */
public void init() {
    super.init();
    attach = new AxisAttachPage();
    attach.init();
    controls.add("North", attach);
    }
/*
*Main entry point when launching this page in an independent frame.
*/
public static void main(String args[]) {
    JCPropertyPage page = JCPropertyPage.getPage(getPageName());
    page.init();
    page.launch();
    JCPropertyPage.getFrame(page).setTitle(getPageTitle());
    }
public void setModel(Object m) {
    // A null model is ignored and the previous model stays.
    if (m == null) return;
    model = m;
    attach.setModel(m);
    }
public void setObject(Object o) {
    // Anything other than a JCAxis is ignored, leaving axis and both pages unchanged.
    if (o == null) return;
    if (o instanceof JCAxis) {
        axis = (JCAxis) o;
        attach.setObject(o);
        editor.setObject(o);
        }
    }
}
