/*
 * Add/remove dialog for chart labels: setObject keeps an incoming JCChartLabel and hands it to the
 * inherited editor, and getValue returns that label.
 */
package jclass.chart.customizer;

import jclass.bwt.JCActionListener;
import jclass.chart.JCChartLabel;

public class JCChartLabelDialog extends JCAddRemoveDialog
        implements JCActionListener {

        // the currently attached label
        JCChartLabel label;

public static String getPageName() {
    return "JCChartLabelDialog";
    }
public static String getPageTitle() {
    return "Add or Remove Chart Axis";
    }
public Object getValue() {
    return label;
    }
/*
*Main entry point when launching this page in an independent frame.
*/
public static void main(String args[]) {
    // Looks the page up by its registered name, builds and shows it, then titles the frame that
    // holds it.
    JCPropertyPage page = JCPropertyPage.getPage(getPageName());
    page.init();
    page.launch();
    JCPropertyPage.getFrame(page).setTitle(getPageTitle());
    }
public void setObject(Object o) {
    if (o == null) return;
    // Null and non-label objects are ignored, so the previous label stays attached.
    if (o instanceof JCChartLabel) {
        label = (JCChartLabel) o;
        editor.setObject(o);
        }
    }
}
