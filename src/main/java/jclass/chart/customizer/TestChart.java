/*
 * Builds a demonstration chart in its constructor. It has a time-based X axis, a Celsius Y axis
 * and two more axes computed from those two by formula, plus 3D settings, colors, a header, a
 * footer, a chart label and event triggers. main shows the chart alone in a frame. mouseDown runs
 * a pick test over the chart area after the base mouse handling.
 */
package jclass.chart.customizer;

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
    /**
     * This initializer runs after the JCChart constructor and before the constructor body, so the
     * chart area and its first X axis already exist when it is read.
     */
    JCAxis xaxis = (JCAxis)getChartArea().getXAxis(0);  // time axis
    JCAxis xaxis2;
    JCAxis yaxis;
    JCAxis yaxis2;

    public TestChart()
    {
        // Set up the X (elapsed time) axis
        xaxis.setTimeUnit(1000L);    // 1000ms = 1second
        xaxis.setTimeBase(new Date(0L));
        xaxis.setAnnotationMethod(2);
        xaxis.setGridIsShowing(true);
        xaxis.setTitle(new JCAxisTitle("Elapsed Time", false));

        // Set up the Y (Temperature C) axis
        yaxis = (JCAxis)getChartArea().getYAxis(0);
        yaxis.setGridIsShowing(true);
        yaxis.setTitle(new JCAxisTitle("Temperature (°C)",false));
        yaxis.getTitle().setPlacement(2);
        yaxis.getTitle().setRotation(1);

        // Set up the Y2 (Temperature F) Axis Formula: F = C * 1.8 + 32
        yaxis2 = new JCAxis();
        yaxis2.setIsVertical(true);
        // yaxis2 takes its values from yaxis through the formula, so with multiplier 1.8 and
        // constant 32.0 a Celsius value of 100 maps to 212 and 0 maps to 32.
        yaxis2.getFormula().setOriginator(yaxis);
        yaxis2.getFormula().setMultiplier(1.8);
        yaxis2.getFormula().setConstant(32.0);

        // attach this axis as the second Y axis
        yaxis2.setPlacement(2);
        // Index 1 is the slot that TestCustomizer.init later reads back as the second Y axis.
        getChartArea().setYAxis(1, yaxis2);
        yaxis2.getTitle().setText("°F (related)");

        // Set up our second X Axis
        xaxis2 = new JCAxis();
        xaxis2.setPlacement(2);
        xaxis2.setTitle(new JCAxisTitle("Progress", false));
        // With multiplier 1.0 and no constant set here, this axis takes the time axis values
        // unscaled, and the value labels below mark positions 1.0 through 55.0 on that scale.
        xaxis2.getFormula().setOriginator(xaxis);
        xaxis2.getFormula().setMultiplier(1.0);
        xaxis2.setFont(new Font("timesroman", Font.BOLD, 13));
        xaxis2.setAnnotationMethod(1);
        xaxis2.addValueLabel(new JCValueLabel(1.0, "[COLOR=0-100-0]Start"));
        xaxis2.addValueLabel(new JCValueLabel(22.0, "Contact"));
        xaxis2.addValueLabel(new JCValueLabel(36.0, "[COLOR=blue]Bonding"));
        xaxis2.addValueLabel(new JCValueLabel(47.0, "[COLOR=red]Unity"));
        xaxis2.addValueLabel(new JCValueLabel(55.0, "Assimilation"));
        xaxis2.setForeground(Color.blue);

        // add this axis to the chart area
        getChartArea().setXAxis(1, xaxis2);

        // 3D settings:
        getChartArea().setDepth(10);
        getChartArea().setElevation(22);
        getChartArea().setRotation(18);


        // Colors
        Color plain = new Color(232, 232, 232);
        setBackground(Color.lightGray);
        getChartArea().setBackground(plain);
        getChartArea().getPlotArea().setBackground(Color.white);
        // Light gray grid lines stay faint against the white plot area set just above.
        yaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
        xaxis.getGridStyle().getLineStyle().setColor(Color.lightGray);
        getChartArea().setAxisBoundingBox(true);

        // Header
        getHeader().setIsShowing(true);
        getHeader().setText("Test Chart");
        getHeader().setBorderType(4);


        // Footer
        getFooter().setIsShowing(true);
        getFooter().getLabel().setText("[FONT=Helvetica-plain-10]Drag mouse over Plot area to zoom; press 'r ' to reset", true );

        // chart label
        JCChartLabel xLabel = new JCChartLabel("Point(300, 150)", false);
        // The label is placed at the coordinate (300, 150) that its own text shows.
        xLabel.setCoord(new Point(300, 150));
        xLabel.setBorderType(5);
        xLabel.setBorderWidth(1);
        xLabel.setAnchor(4);
        addChartLabel(xLabel);

        // set up the event triggers
        setAllowUserChanges(true);
        setTrigger(0, new EventTrigger(0, 1));
        setTrigger(1, new EventTrigger(1, 2));
        setTrigger(2, new EventTrigger(2, 3));
    }

    /**
     * Both JCChartListener methods are empty, so this class takes no action on chart change or
     * paint notifications.
     */
    public void changeChart(JCChartEvent e)
    {
    }

    public void paintChart(JCChart chart)
    {
    }

    public static void main(String[] _args) {
        MyCustomFrame f = new MyCustomFrame("Test Chart");
        f.setLayout(new GridLayout(1,1));
        f.add(new TestChart());

        f.resize(450,350);
        f.show();
    }


    public boolean mouseDown(Event _e, int _x, int _y)
    {
        // The base handler runs first so the chart's own mouse behaviour, such as the zoom
        // described in the footer, still happens.
        super.mouseDown(_e, _x, _y);

        Point _p = new Point(_x, _y);
        // pick tests the point against data view 0, and the block below runs only when the hit
        // object is the chart area itself.
        JCDataIndex _loc = pick(_p, getDataView(0));
        if (_loc != null && _loc.getObject() == getChartArea()) {
            ChartRegion _chartArea = getChartArea();
            int _leftMargin = _p.x - _chartArea.getLeft();
            int _rightMargin = _p.x - _chartArea.getWidth() - getRightMargin();
            int _topMargin = _p.y - _chartArea.getTop();
            int _bottomMargin = _p.y - _chartArea.getHeight() - getBottomMargin();
        }
        // Returning false reports the event as not handled under the AWT 1.0 event model, so it
        // passes on to the parent container.
        return false;
    }
}
