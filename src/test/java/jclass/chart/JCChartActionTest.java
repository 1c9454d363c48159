/*
 * Drives a chart's mouse and key handling with synthetic AWT events and checks what it changes and
 * reports. chart() builds a 450x350 chart that listens to its own events, binds trigger 0 (no
 * modifiers) to action 1 and trigger 1 (shift) to action 4, and paints once so that the layout
 * exists. The tests then show that action 1 zooms the axes to a dragged box and emits one event of
 * type 1. A press that matches no trigger, or that comes while user changes are off, emits
 * nothing, and an axis that is not editable keeps its limits. Action 4 picks the point under the
 * mouse and emits an event of type 4. plot() maps the plot rectangle into the component pixels
 * that these events use.
 */
package jclass.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Event;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

/**
 * Mouse actions: triggers, the zoom handler, pick and the chart events.
 */
public class JCChartActionTest {

    /** A chart whose old-style mouseDown override counts the presses, as the TestCharts' does. */
    static class CountingChart extends JCChart implements JCChartListener {
        /**
         * Counts the presses that reach the old Event-based mouseDown; the tests use it to show
         * that each dispatched MOUSE_PRESSED arrives there exactly once.
         */
        int downs = 0;
        Vector events = new Vector();

        public boolean mouseDown(Event e, int x, int y) {
            downs++;
            // Passing the press to super keeps the chart's own handling, so the counting adds
            // nothing else.
            return super.mouseDown(e, x, y);
        }

        public void changeChart(JCChartEvent e) {
            events.addElement(e);
        }

        public void paintChart(JCChart chart) {
        }
    }

    static CountingChart chart() {
        CountingChart c = new CountingChart();
        c.setSize(450, 350);
        double[][] rows = {{1, 2, 3, 4, 5}, {10, 30, 20, 40, 25}, {5, 15, 35, 10, 30}};
        c.getDataView(0).setDataSource(new ChartData("temps", rows, Chartable.ARRAY, null, null, null));
        c.getHeader().setIsShowing(true);
        c.getHeader().setText("Header");
        // Because the chart listens to itself, every JCChartEvent it fires ends up in events in
        // order.
        c.addChartListener(c);
        c.setAllowUserChanges(true);
        c.setTrigger(0, new EventTrigger(0, 1));
        c.setTrigger(1, new EventTrigger(Event.SHIFT_MASK, 4));
        // Painting lays the chart out, so plotRect and the axis pixel mappings are valid before
        // any test turns a position into coordinates.
        JCChartTest.paint(c);
        return c;
    }

    static void mouse(JCChart c, int id, int x, int y, int modifiers) {
        // BUTTON1_MASK is always added, so every event is a left-button event with a click count
        // of 1 and is never a popup trigger.
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers | InputEvent.BUTTON1_MASK,
                                       x, y, 1, false));
    }

    static void drag(JCChart c, Point from, Point to, int modifiers) {
        mouse(c, MouseEvent.MOUSE_PRESSED, from.x, from.y, modifiers);
        // One drag step at the midpoint comes before the end point, so the handler sees motion
        // before the release; the integer division rounds toward zero.
        mouse(c, MouseEvent.MOUSE_DRAGGED, (from.x + to.x) / 2, (from.y + to.y) / 2, modifiers);
        mouse(c, MouseEvent.MOUSE_DRAGGED, to.x, to.y, modifiers);
        mouse(c, MouseEvent.MOUSE_RELEASED, to.x, to.y, modifiers);
    }

    /** The plot rectangle in component pixels. */
    static Rectangle plot(JCChart c) {
        // The copy keeps translate from moving the chart area's own plotRect.
        Rectangle p = new Rectangle(c.getChartArea().plotRect);
        Rectangle da = c.getDrawingArea(), ca = c.getChartArea().getDrawingArea();
        // plotRect is offset by the chart area's drawing area, which is itself offset by the
        // chart's drawing area, so both offsets are added.
        p.translate(da.x + ca.x, da.y + ca.y);
        return p;
    }

    @Test
    public void zoomDragNarrowsTheAxesToTheBoxAndTellsTheListeners() {
        CountingChart c = chart();
        JCAxis x = c.getChartArea().getXAxis(0), y = c.getChartArea().getYAxis(0);
        // a related top axis whose value label leaves the range on zoom, so the plot moves as X zooms
        JCAxis x2 = new JCAxis();
        x2.setPlacement(2);
        x2.getFormula().setOriginator(x);
        x2.setAnnotationMethod(1);
        x2.addValueLabel(new JCValueLabel(1.0, "Start"));
        c.getChartArea().setXAxis(1, x2);
        JCChartTest.paint(c);
        Rectangle p = plot(c);
        // The box runs from a quarter to three quarters of the plot; for a plot at x=20 that is
        // 400 wide, from.x is 120 and to.x is 320.
        Point from = new Point(p.x + p.width / 4, p.y + p.height / 4);
        Point to = new Point(p.x + p.width * 3 / 4, p.y + p.height * 3 / 4);
        int dx = c.getDrawingArea().x + c.getChartArea().getDrawingArea().x;
        int dy = c.getDrawingArea().y + c.getChartArea().getDrawingArea().y;
        // The expected limits are read before the drag, in chart-area pixels; the Y minimum comes
        // from to.y because screen y grows downward.
        double xmin = x.toData(from.x - dx), xmax = x.toData(to.x - dx);
        double ymin = y.toData(to.y - dy), ymax = y.toData(from.y - dy);
        double xrange = x.getMax() - x.getMin();

        drag(c, from, to, 0);

        assertEquals(1, c.downs);
        // X may be off by 1% of its original span and Y by 2% of the expected span, to allow for
        // rounding to whole pixels.
        assertEquals(xmin, x.getMin(), xrange / 100);
        assertEquals(xmax, x.getMax(), xrange / 100);
        assertEquals(ymin, y.getMin(), (ymax - ymin) / 50);
        assertEquals(ymax, y.getMax(), (ymax - ymin) / 50);
        assertEquals(1, c.events.size());
        // The whole drag must produce one event of type 1, not one for each mouse step.
        assertEquals(1, ((JCChartEvent) c.events.elementAt(0)).getType());

        // the reset key gives the axes back their computed limits
        // (dispatchEvent would send a key to the focus owner; the chart has no window here)
        c.getKeyListeners()[0].keyPressed(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_R, 'r'));
        // After the reset both limits are marked as defaults again and the span is back to its
        // size before the zoom.
        assertTrue(x.getMinIsDefault() && x.getMaxIsDefault());
        assertEquals(xrange, x.getMax() - x.getMin(), 1e-9);
    }

    @Test
    public void pressWithoutAMatchingTriggerChangesNothing() {
        CountingChart c = chart();
        JCAxis x = c.getChartArea().getXAxis(0);
        double min = x.getMin(), max = x.getMax();
        Rectangle p = plot(c);
        Point from = new Point(p.x + 10, p.y + 10), to = new Point(p.x + p.width / 2, p.y + p.height / 2);

        // CTRL matches neither trigger, and the second drag runs with user changes off; neither
        // may emit an event.
        drag(c, from, to, InputEvent.CTRL_MASK);
        c.setAllowUserChanges(false);
        drag(c, from, to, 0);
        assertEquals(0, c.events.size());
        // a zoom leaves an axis that is not editable as it is
        c.setAllowUserChanges(true);
        x.setIsEditable(false);
        drag(c, from, to, 0);

        // All three presses reached mouseDown, even the ones that changed nothing.
        assertEquals(3, c.downs);
        assertTrue(x.getMinIsDefault() && x.getMaxIsDefault());
        assertEquals(min, x.getMin(), 0.0);
        assertEquals(max, x.getMax(), 0.0);
        // The Y axis is still editable, so the last drag zooms Y while X keeps its limits.
        assertFalse(c.getChartArea().getYAxis(0).getMinIsDefault());
    }

    @Test
    public void pickReportsThePointUnderTheMouse() {
        CountingChart c = chart();
        ChartDataView view = c.getDataView(0);
        // unpick gives the pixel of point 2 of series 1, so a shift press there must pick the same
        // indices back.
        Point at = c.unpick(view, 2, 1);

        mouse(c, MouseEvent.MOUSE_PRESSED, at.x, at.y, InputEvent.SHIFT_MASK);
        mouse(c, MouseEvent.MOUSE_RELEASED, at.x, at.y, InputEvent.SHIFT_MASK);

        assertEquals(1, c.events.size());
        JCChartEvent e = (JCChartEvent) c.events.elementAt(0);
        assertEquals(4, e.getType());
        JCDataIndex idx = e.getDataIndex();
        assertSame(c.getChartArea(), idx.getObject());
        assertSame(view, idx.getDataView());
        assertEquals(2, idx.getPoint());
        assertEquals(1, idx.getSeriesIndex());

        // a press in the header's row is not on the chart area
        JCDataIndex top = c.pick(new Point(c.getWidth() / 2, c.getDrawingArea().y + 1), null);
        assertTrue(top.getObject() != c.getChartArea());
    }
}
