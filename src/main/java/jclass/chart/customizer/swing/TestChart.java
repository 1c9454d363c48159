/*
 * A demo chart subclass that sets everything up in its constructor and is shown from main. The
 * primary axes carry elapsed time and Celsius temperature. A second y axis is derived from the
 * first through its formula, and a second x axis takes its values from the primary one and carries
 * named value labels. The constructor also sets the 3D view, colours, header, footer, a chart
 * label at a fixed point and three event triggers.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.Date;

import jclass.chart.ChartRegion;
import jclass.chart.EventTrigger;
import jclass.chart.JCAxis;
import jclass.chart.JCAxisTitle;
import jclass.chart.JCChart;
import jclass.chart.JCChartEvent;
import jclass.chart.JCChartLabel;
import jclass.chart.JCChartListener;
import jclass.chart.JCDataIndex;
import jclass.chart.JCValueLabel;

public class TestChart extends JCChart implements JCChartListener
{
  /* primary x axis of the chart area */
  private JCAxis xaxis = getChartArea().getXAxis(0);
  private JCAxis xaxis2;
  private JCAxis yaxis;
  private JCAxis yaxis2;

  public TestChart()
  {
    /* elapsed time, xaxis #0 */
    xaxis.setTimeUnit(1000L);
    xaxis.setTimeBase(new Date(0L));
    xaxis.setAnnotationMethod(2);
    xaxis.setGridIsShowing(true);
    xaxis.setTitle(new JCAxisTitle("Elapsed Time",false));

    /* temperature in degC, yaxis #0 */
    yaxis = getChartArea().getYAxis(0);
    yaxis.setGridIsShowing(true);
    yaxis.setTitle(new JCAxisTitle("Temperature (\u00B0C)",false));
    yaxis.getTitle().setPlacement(2);
    yaxis.getTitle().setRotation(1);

    /* temperature in degF, yaxis #1 */
    yaxis2 = new JCAxis();
    yaxis2.setIsVertical(true);
    // The derived axis reads from yaxis as 1.8 times the Celsius value plus 32, so 100 °C shows as
    // 212 °F.
    yaxis2.getFormula().setOriginator(yaxis);
    yaxis2.getFormula().setMultiplier(1.8);
    yaxis2.getFormula().setConstant(32.0);
    yaxis2.setPlacement(2);
    getChartArea().setYAxis(1,yaxis2);
    yaxis2.getTitle().setText("\u00B0F (related)");

    /* experiment progress, xaxis #1 */
    xaxis2 = new JCAxis();
    xaxis2.setPlacement(2);
    xaxis2.setTitle(new JCAxisTitle("Progress",false));
    // Takes its values from xaxis with multiplier 1.0. The value labels below are placed at 1, 22,
    // 36, 47 and 55, and the bracketed COLOR tags give individual labels their own colour.
    xaxis2.getFormula().setOriginator(xaxis);
    xaxis2.getFormula().setMultiplier(1.0);
    Font fnt = new Font("timesroman",Font.BOLD,13);
    xaxis2.setFont(fnt);
    xaxis2.setAnnotationMethod(1);
    xaxis2.addValueLabel(new JCValueLabel(1.0,"[COLOR=0-100-0]Start"));
    xaxis2.addValueLabel(new JCValueLabel(22.0,"Contact"));
    xaxis2.addValueLabel(new JCValueLabel(36.0,"[COLOR=blue]Bonding"));
    xaxis2.addValueLabel(new JCValueLabel(47.0,"[COLOR=red]Unity"));
    xaxis2.addValueLabel(new JCValueLabel(55.0,"Assimilation"));
    xaxis2.setForeground(Color.blue);
    getChartArea().setXAxis(1,xaxis2);

    getChartArea().setDepth(10);
    getChartArea().setElevation(22);
    getChartArea().setRotation(18);
    Color gray = new Color(232,232,232);
    setBackground(Color.lightGray);
    getChartArea().setBackground(gray);
    getChartArea().getPlotArea().setBackground(Color.white);
    yaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
    xaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
    getChartArea().setAxisBoundingBox(true);

    getHeader().setIsShowing(true);
    getHeader().setText("Test Chart");
    getHeader().setBorderType(4);

    getFooter().setIsShowing(true);
    getFooter().getLabel().setText("[FONT=Helvetica-plain-10]Drag mouse over Plot area to zoom; press 'r ' to reset",true);

    // The label is placed at the point (300,150), matching its text.
    JCChartLabel labelPoint = new JCChartLabel("Point(300, 150)", false);
    labelPoint.setCoord(new Point(300,150));
    labelPoint.setBorderType(5);
    labelPoint.setBorderWidth(1);
    labelPoint.setAnchor(4);
    addChartLabel(labelPoint);

    // Lets users change the chart interactively; the footer tells them to drag over the plot area
    // to zoom and press 'r' to reset.
    setAllowUserChanges(true);
    setTrigger(0,
                new EventTrigger(0, 1));
    setTrigger(1,
                new EventTrigger(1, 2));
    setTrigger(2,
                new EventTrigger(2, 3));
  }

  /**
   * Required by JCChartListener; this and paintChart do nothing.
   */
  public void changeChart(JCChartEvent e) { }

  public static void main(String [] args) {
    JCustomizerCustomFrame f = new JCustomizerCustomFrame("Test Chart");
    f.setLayout(new GridLayout(1,1));
    TestChart tc = new TestChart();
    f.getContentPane().add(tc);
    f.setSize(450, 350);
    f.show();
  }

  /**
   * Uses the old AWT event hook. The superclass handler runs first so the base chart's own mouse
   * handling still happens, and then the click point is picked against the first data view.
   * Returning false leaves the event unconsumed.
   */
  public boolean mouseDown(Event evt, int x, int y)
  {
    super.mouseDown(evt, x, y);
    Point pt = new Point(x, y);
    JCDataIndex dp = pick(pt, getDataView(0));
    if (dp != null && dp.getObject() == getChartArea()) {
      ChartRegion plotArea = getChartArea();
      plotArea.getLeft();
      plotArea.getWidth();
      getRightMargin();
      plotArea.getTop();
      plotArea.getHeight();
      getBottomMargin();
    }
    return false;
  }

  public void paintChart(JCChart c) {}
}
