/*
 * Edits the four margins of a chart through a page of labelled integer fields. init builds the
 * fields and registers the page as their listener, setObject loads a chart's current margins into
 * them, and propertyChanged writes whichever field changed back to that chart. init must run
 * before setObject, because the fields are created only in init.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.JCChart;

public class ChartMarginPage extends JCPropertyPage {
  JCIntegerEditor marginTop;
  JCIntegerEditor marginLeft;
  JCIntegerEditor marginBottom;
  JCIntegerEditor marginRight;
  
  /**
   * Chart being edited; stays null until setObject receives a JCChart, and arguments of any other
   * type leave it unchanged.
   */
  JCChart target;

  public void init() {
    // Each label is added directly before its field, so every margin gets its own label and field
    // pair in the aligner layout.
    setLayout(new JCAlignerLayout(2, 0, 3));

    add(new JCLabel("Top:"));
    marginTop = new JCIntegerEditor(2);
    marginTop.setBackground(textBG);
    marginTop.addPropertyChangeListener(this);
    add(marginTop);

    add(new JCLabel("Left:"));
    marginLeft = new JCIntegerEditor(2);
    marginLeft.addPropertyChangeListener(this);
    marginLeft.setBackground(textBG);
    add(marginLeft);

    add(new JCLabel("Bottom:"));
    marginBottom = new JCIntegerEditor(2);
    marginBottom.addPropertyChangeListener(this);
    marginBottom.setBackground(textBG);
    add(marginBottom);

    add(new JCLabel("Right:"));
    marginRight = new JCIntegerEditor(2);
    marginRight.addPropertyChangeListener(this);
    marginRight.setBackground(textBG);
    add(marginRight);
  }

  public void propertyChanged(Object src, Object dest) {
    if (target == null) {
      return;
    }

    // The source tells which field fired; for example, a new value of 12 in the Left field calls
    // setLeftMargin(12) and leaves the other three margins alone.
    if (src == marginTop) {
      target.setTopMargin(((Integer) marginTop.getValue()).intValue());
    } else if (src == marginLeft) {
      target.setLeftMargin(((Integer) marginLeft.getValue()).intValue());
    } else if (src == marginBottom) {
      target.setBottomMargin(((Integer) marginBottom.getValue()).intValue());
    } else if (src == marginRight) {
      target.setRightMargin(((Integer) marginRight.getValue()).intValue());
    }
  }

  public void setObject(Object target) {
    if (target instanceof JCChart) {
      this.target = (JCChart) target;

      Integer i = new Integer(this.target.getTopMargin());
      marginTop.setValue(i);

      i = new Integer(this.target.getLeftMargin());
      marginLeft.setValue(i);

      i = new Integer(this.target.getBottomMargin());
      marginBottom.setValue(i);

      i = new Integer(this.target.getRightMargin());
      marginRight.setValue(i);
    }
  }

}
