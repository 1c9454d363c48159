package jclass.chart;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.Timer;

import jclass.util.JCUtilConverter;

/**
 * JCChart is the chart component. It holds a header, a footer, a legend, the chart area with its
 * axes, the data views and the chart labels. It lays them out inside its drawing area and paints
 * them, turns mouse presses into the actions bound by its event triggers, and saves and loads
 * itself as applet parameters.
 */
public class JCChart extends JComponent implements HTMLSaveDriver, Changeable, Serializable {

    /**
     * Set by the "don't show again" check box of the chart's message dialog; while true no chart
     * shows that dialog again.
     */
    static boolean noMoreDialogs = false;

    /**
     * Modifier names and their java.awt.Event masks, for event triggers.
     */
    public static final String[] eventMod_strings = {
        "None", "Shift", "Ctrl", "Meta", "Alt"
    };
    public static final int[] eventMod_values = {
        0, Event.SHIFT_MASK, Event.CTRL_MASK, Event.META_MASK, Event.ALT_MASK
    };

    /** The modifiers a press is matched on. */
    static final int MODIFIER_MASK = Event.SHIFT_MASK | Event.CTRL_MASK | Event.META_MASK | Event.ALT_MASK;

    static final int DEFAULT_MARGIN = 5;
    static final Color DEFAULT_BACKGROUND = Color.white;
    static final Color DEFAULT_FOREGROUND = Color.black;
    static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

    private static JCUtilConverter converter = new JCUtilConverter();

    JCTitle header;
    JCTitle footer;
    JCLegend legend;
    JCChartArea chartArea;

    /** The ChartDataViews, in index order. */
    Vector data = new Vector();
    /** The JCChartListeners. */
    Vector listeners = new Vector();
    Vector chartLabels = new Vector();
    Vector dwellLabels = new Vector();
    Vector triggers = new Vector();

    /**
     * While saving: view name to param prefix. While loading: param prefix to ChartDataView.
     */
    Hashtable dataviewHashtable = new Hashtable();
    /**
     * While loading: param prefix to JCDataIndex.
     */
    Hashtable indexHashtable = new Hashtable();

    /** The next default palette colours of new fill and line styles. */
    int fillColorIndex = 0;
    int lineColorIndex = 0;

    boolean isBatched = false;
    boolean allowUserChanges = false;
    boolean doubleBuffer = true;
    int topMargin = DEFAULT_MARGIN;
    int leftMargin = DEFAULT_MARGIN;
    int bottomMargin = DEFAULT_MARGIN;
    int rightMargin = DEFAULT_MARGIN;
    JCBorderStyle border = new JCBorderStyle(this);

    /** Change bits not yet laid out: 1 redraw, 2 layout. */
    int changed = 2;
    /** The size of the last layout; not kept, so a chart read back is laid out again. */
    transient Dimension laidOutSize = null;

    /** The running drag action, or null. */
    transient ActionHandler handler = null;
    int currentAction = -1;
    int lastX, lastY;

    transient Applet applet = null;
    transient Hashtable params = null;
    transient OutputStream saveParamStream = null;
    transient Writer saveWriter = null;
    transient BufferedImage offscreen = null;
    transient Timer dwellTimer = null;
    transient Vector pendingDwell = null;

    /**
     * Listens to the mouse, keys and the dwell timer, and calls the 1.0-style hooks so that
     * subclasses overriding mouseDown, mouseDrag, mouseUp, mouseMove and keyDown see every event.
     */
    class ChartEventHandler implements MouseListener, MouseMotionListener, KeyListener,
                                       ActionListener, Serializable {
        Event toEvent(MouseEvent e, int id) {
            // Mouse events carry key 0. Their modifiers include AWT's button bits, which
            // findTrigger masks off.
            return new Event(JCChart.this, e.getWhen(), id, e.getX(), e.getY(), 0, e.getModifiers());
        }

        public void mousePressed(MouseEvent e) {
            // Taking focus on a press lets the 'r' key reach keyDown afterwards.
            requestFocus();
            mouseDown(toEvent(e, Event.MOUSE_DOWN), e.getX(), e.getY());
        }

        public void mouseReleased(MouseEvent e) {
            mouseUp(toEvent(e, Event.MOUSE_UP), e.getX(), e.getY());
        }

        public void mouseDragged(MouseEvent e) {
            mouseDrag(toEvent(e, Event.MOUSE_DRAG), e.getX(), e.getY());
        }

        public void mouseMoved(MouseEvent e) {
            mouseMove(toEvent(e, Event.MOUSE_MOVE), e.getX(), e.getY());
        }

        public void mouseClicked(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void keyPressed(KeyEvent e) {
            // Keys without a character, such as arrows, pass their key code instead.
            int key = e.getKeyChar() != KeyEvent.CHAR_UNDEFINED ? e.getKeyChar() : e.getKeyCode();
            keyDown(new Event(JCChart.this, e.getWhen(), Event.KEY_PRESS, 0, 0, key, e.getModifiers()), key);
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }

        /** The dwell delay has passed: show the labels waiting for it. */
        public void actionPerformed(ActionEvent e) {
            showDwellLabels();
        }
    }

    ChartEventHandler eventHandler = new ChartEventHandler();

    /**
     * Creates a chart with a header, a footer, a legend, a chart area with X and Y axis 0, and
     * data view 0.
     */
    public JCChart() {
        this(0);
    }

    /**
     * Creates a chart whose data view 0 has the given chart type.
     * @param chartType a ChartDataView chart type
     */
    public JCChart(int chartType) {
        // Batched while the parts are built, so the setters below record changes without laying
        // out a half-made chart.
        isBatched = true;
        setBackground(DEFAULT_BACKGROUND);
        setForeground(DEFAULT_FOREGROUND);
        setFont(DEFAULT_FONT);
        header = new JCTitle();
        header.setParent(this);
        footer = new JCTitle();
        footer.setParent(this);
        legend = new JCGridLegend();
        legend.setParent(this);
        chartArea = new JCChartArea();
        chartArea.setParent(this);
        // Only a missing axis 0 is created; one the chart area already has is kept.
        if (chartArea.getXAxis(0) == null) {
            chartArea.setXAxis(0, new JCAxis());
        }
        if (chartArea.getYAxis(0) == null) {
            chartArea.setYAxis(0, new JCAxis());
        }
        ChartDataView view = new ChartDataView();
        // Index 0 equals the empty size, so this appends.
        setDataView(0, view);
        // set after the view has its axes, which the type may adjust
        view.setChartType(chartType);

        setOpaque(true);
        setFocusable(true);
        addMouseListener(eventHandler);
        addMouseMotionListener(eventHandler);
        addKeyListener(eventHandler);
        isBatched = false;
    }

    /**
     * Creates a chart named name and loads the applet's parameters into it.
     * @param applet the applet whose PARAM values getParam returns
     * @param name the component name
     */
    public JCChart(Applet applet, String name) {
        this(0);
        this.applet = applet;
        setName(name);
        loadParams();
    }

    /**
     * Returns the converter the parts use to read their parameters.
     */
    public static JCUtilConverter getConverter() {
        return converter;
    }

    // Regions

    public JCChartArea getChartArea() {
        return chartArea;
    }

    public JCLegend getLegend() {
        return legend;
    }

    public JCTitle getHeader() {
        return header;
    }

    public JCTitle getFooter() {
        return footer;
    }

    /**
     * Returns the area inside the chart border and margins, relative to the component.
     */
    public Rectangle getDrawingArea() {
        int bw = border.getWidth();
        return new Rectangle(bw + leftMargin, bw + topMargin,
                             getWidth() - 2 * bw - leftMargin - rightMargin,
                             getHeight() - 2 * bw - topMargin - bottomMargin);
    }

    // Data views

    /**
     * Returns data view i, or null when there is none.
     */
    public ChartDataView getDataView(int i) {
        if (i < 0 || i >= data.size()) {
            return null;
        }
        return (ChartDataView) data.elementAt(i);
    }

    /**
     * Returns all data views in index order.
     */
    public ChartDataView[] getDataView() {
        ChartDataView[] views = new ChartDataView[data.size()];
        data.copyInto(views);
        return views;
    }

    /**
     * Sets data view i; an index equal to the number of views appends.
     */
    public void setDataView(int i, ChartDataView v) {
        // An index above the size still appends at the end. Example: with 2 views, i = 5 stores
        // the view at index 2.
        if (i < data.size()) {
            ChartDataView old = getDataView(i);
            if (old == v) {
                return;
            }
            // The replaced view loses its drawable and its parent before the new one takes its
            // slot.
            chartArea.removeDrawable(old);
            old.setParent(null);
            data.setElementAt(v, i);
        } else {
            data.addElement(v);
        }
        v.setParent(this);
        reorderDataViews();
        legend.setChanged(true, 2, false);
        setChanged(true, 2);
    }

    /**
     * Inserts a new empty data view at i.
     */
    public void addDataView(int i) {
        ChartDataView v = new ChartDataView();
        // An index past the end is clamped, so the view is appended.
        data.insertElementAt(v, Math.min(i, data.size()));
        v.setParent(this);
        reorderDataViews();
        legend.setChanged(true, 2, false);
        setChanged(true, 2);
    }

    /**
     * Removes data view i and its drawable.
     */
    public void removeDataView(int i) {
        ChartDataView v = getDataView(i);
        if (v == null) {
            return;
        }
        data.removeElementAt(i);
        chartArea.removeDrawable(v);
        v.setParent(null);
        reorderDataViews();
        legend.setChanged(true, 2, false);
        setChanged(true, 2);
    }

    /**
     * Returns the data view with the given name, or null.
     */
    public ChartDataView findDataView(String name) {
        for (int i = 0; i < data.size(); i++) {
            ChartDataView v = getDataView(i);
            // A null name never matches, and views without a name are never found.
            if (name != null && name.equals(v.getName())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Renumbers the views' drawing orders 0..n-1 in their current order; views without an order
     * come last, in index order.
     */
    void reorderDataViews() {
        int n = data.size();
        ChartDataView[] views = getDataView();
        for (int i = 1; i < n; i++) {
            ChartDataView v = views[i];
            int j = i - 1;
            // An insertion sort that moves only strictly greater keys, so views with equal keys
            // keep their index order. Example: orders {2, -1, 0} become view 2 = 0, view 0 = 1,
            // view 1 = 2.
            while (j >= 0 && orderKey(views[j]) > orderKey(v)) {
                views[j + 1] = views[j];
                j--;
            }
            views[j + 1] = v;
        }
        for (int i = 0; i < n; i++) {
            views[i].drawingOrder = i;
        }
    }

    private static int orderKey(ChartDataView v) {
        // A view without an order (negative) sorts after every ordered view.
        return v.drawingOrder < 0 ? Integer.MAX_VALUE : v.drawingOrder;
    }

    // Chart labels

    public void addChartLabel(JCChartLabel label) {
        appendChartLabel(label);
        update();
    }

    public void removeChartLabel(JCChartLabel label) {
        deleteChartLabel(label);
        update();
    }

    /**
     * Returns the chart labels, or null when there are none.
     */
    public JCChartLabel[] getChartLabels() {
        if (chartLabels.size() == 0) {
            return null;
        }
        JCChartLabel[] labels = new JCChartLabel[chartLabels.size()];
        chartLabels.copyInto(labels);
        return labels;
    }

    /**
     * Adds a label without updating the chart.
     */
    void appendChartLabel(JCChartLabel label) {
        if (label == null || chartLabels.contains(label)) {
            return;
        }
        chartLabels.addElement(label);
        label.setParent(this);
        if (label.getIsDwellLabel()) {
            addToDwellLabels(label);
        }
        label.setChanged(true, 2, false);
        changed |= 2;
    }

    /**
     * Removes a label without updating the chart.
     */
    void deleteChartLabel(JCChartLabel label) {
        chartLabels.removeElement(label);
        removeFromDwellLabels(label);
        if (label != null && label.getParent() == this) {
            label.setParent(null);
        }
        changed |= 1;
    }

    void addToDwellLabels(JCChartLabel label) {
        if (!dwellLabels.contains(label)) {
            dwellLabels.addElement(label);
        }
    }

    void removeFromDwellLabels(JCChartLabel label) {
        dwellLabels.removeElement(label);
    }

    // Pick

    /**
     * Finds what lies under p, in component pixels: a legend item, a data point of the chart area
     * (nearest point of v, or of all views when v is null), or another region. The index's object
     * is the region found, or the chart.
     */
    public JCDataIndex pick(Point p, ChartDataView v) {
        Rectangle da = getDrawingArea();
        // Region bounds are kept relative to the drawing area.
        Point rp = new Point(p.x - da.x, p.y - da.y);
        JCDataIndex idx = null;
        Object region = this;
        synchronized (this) {
            // Checked in this order, so where the legend overlaps the chart area the legend wins.
            // The lock is the one recalc and drawChart hold, so regions do not move during a pick.
            if (inside(legend, rp)) {
                idx = legend.pick(rp);
                region = legend;
            } else if (inside(chartArea, rp)) {
                Point loc = chartArea.location();
                idx = chartArea.pick(new Point(p.x - loc.x, p.y - loc.y), v, ChartDataView.PICK_FOCUS_LOCAL);
                region = chartArea;
            } else if (inside(header, rp)) {
                region = header;
            } else if (inside(footer, rp)) {
                region = footer;
            }
        }
        // Nothing picked still yields an index, whose object tells the caller which region was
        // hit.
        if (idx == null) {
            idx = new JCDataIndex();
        }
        idx.setObject(region);
        return idx;
    }

    private static boolean inside(ChartRegion r, Point p) {
        return r != null && r.getIsShowing()
            && new Rectangle(r.getLeft(), r.getTop(), r.getWidth(), r.getHeight()).contains(p);
    }

    /**
     * Returns the component pixel of point in series seriesIndex of view v, or null.
     */
    public Point unpick(ChartDataView v, int point, int seriesIndex) {
        ChartDraw draw = chartArea.getDrawable(v);
        if (draw == null) {
            return null;
        }
        Point p = draw.unpick(point, seriesIndex);
        if (p == null) {
            return null;
        }
        Rectangle ca = chartArea.getDrawingArea();
        Rectangle da = getDrawingArea();
        // The drawable's pixel is relative to the chart area's drawing area, which itself lies
        // inside the chart's drawing area. Example: p (10,20), ca at (30,15), da at (7,7) gives
        // (47,42).
        return new Point(p.x + ca.x + da.x, p.y + ca.y + da.y);
    }

    // Triggers

    public int getNumTriggers() {
        return triggers.size();
    }

    /**
     * Returns trigger i, or null when the slot is empty or absent.
     */
    public EventTrigger getTrigger(int i) {
        if (i < 0 || i >= triggers.size()) {
            return null;
        }
        return (EventTrigger) triggers.elementAt(i);
    }

    /**
     * Sets trigger i; a larger index grows the list.
     */
    public void setTrigger(int i, EventTrigger t) {
        if (i >= triggers.size()) {
            // Growing pads the new slots with null. Example: setTrigger(3, t) on an empty list
            // leaves slots 0 to 2 empty.
            triggers.setSize(i + 1);
        }
        triggers.setElementAt(t, i);
    }

    /**
     * Empties slot i; the later triggers keep their indexes.
     */
    public void removeTrigger(int i) {
        if (i >= 0 && i < triggers.size()) {
            // Triggers are saved and loaded by index, so removal only empties the slot.
            // getNumTriggers still counts it.
            triggers.setElementAt(null, i);
        }
    }

    public boolean getAllowUserChanges() {
        return allowUserChanges;
    }

    public void setAllowUserChanges(boolean b) {
        allowUserChanges = b;
    }

    /**
     * Returns the trigger whose modifiers equal the press's, or null.
     */
    EventTrigger findTrigger(int modifiers) {
        // Only Shift, Ctrl, Meta and Alt count. AWT's button-1 bit (16) falls outside the mask, so
        // a plain left press matches a "None" trigger. A right press carries the meta bit (4) and
        // matches a "Meta" trigger. Empty slots are skipped, and the first match in index order
        // wins.
        modifiers &= MODIFIER_MASK;
        for (int i = 0; i < triggers.size(); i++) {
            EventTrigger t = getTrigger(i);
            if (t != null && t.getModifiers() == modifiers) {
                return t;
            }
        }
        return null;
    }

    // User actions

    /**
     * Starts the action of the trigger matching the press's modifiers: a drag action gets its
     * handler, a pick reports the point under the mouse to the listeners, and customize opens the
     * chart's customizer.
     */
    public boolean mouseDown(Event evt, int x, int y) {
        // Only one action runs at a time: while a handler is set, a new press is ignored until
        // mouseUp.
        if (!allowUserChanges || handler != null) {
            return false;
        }
        EventTrigger t = findTrigger(evt.modifiers);
        if (t == null) {
            return false;
        }
        int action = t.getAction();
        // These actions act on the press alone and set no handler, so mouseDrag and mouseUp ignore
        // the rest of the gesture.
        if (action == 4) {
            fireChangeChart(new JCChartEvent(this, action, pick(new Point(x, y), null)));
            return true;
        }
        if (action == 6) {
            customize();
            return true;
        }
        ActionHandler h = ActionHandler.makeHandler(action, chartArea);
        // No handler for this action: the press is not consumed.
        if (h == null) {
            return false;
        }
        handler = h;
        currentAction = action;
        // Kept so that paintComponent can redraw the drag feedback at the last mouse position
        // after a repaint.
        lastX = x;
        lastY = y;
        h.start(x, y);
        return true;
    }

    public boolean mouseDrag(Event evt, int x, int y) {
        if (handler == null) {
            return false;
        }
        lastX = x;
        lastY = y;
        handler.animate(x, y);
        return true;
    }

    /**
     * Ends the running action and tells the listeners.
     */
    public boolean mouseUp(Event evt, int x, int y) {
        ActionHandler h = handler;
        if (h == null) {
            return false;
        }
        h.end(x, y);
        // Cleared before the layout and the listeners run, so a listener may already start a new
        // action.
        handler = null;
        int action = currentAction;
        currentAction = -1;
        // The action may have moved the axes, so a full layout is forced even if nothing else was
        // marked.
        changed |= 2;
        update();
        fireChangeChart(new JCChartEvent(this, action, null));
        return true;
    }

    /**
     * Pops up the dwell labels attached to the point under the mouse, after their dwell delay,
     * and hides the others.
     */
    public boolean mouseMove(Event evt, int x, int y) {
        if (dwellLabels.size() == 0) {
            return false;
        }
        JCDataIndex idx = pick(new Point(x, y), null);
        Vector show = new Vector();
        int delay = 0;
        boolean hidden = false;
        for (int i = 0; i < dwellLabels.size(); i++) {
            JCChartLabel label = (JCChartLabel) dwellLabels.elementAt(i);
            // Only labels attached to a data index can pop up. They match when their index equals
            // the pick under the mouse.
            JCDataIndex at = label.getAttachMethod() == JCChartLabel.ATTACH_DATAINDEX ? label.getDataIndex() : null;
            if (at != null && at.equals(idx)) {
                if (!label.getIsShowing()) {
                    show.addElement(label);
                    // The labels popping up together wait for the longest of their delays.
                    delay = Math.max(delay, label.getDwellDelay());
                }
            } else if (label.getIsShowing()) {
                label.setIsShowing(false);
                hidden = true;
            }
        }
        // Each move replaces the waiting set, so labels left behind before the timer fires never
        // show.
        pendingDwell = show;
        // One non-repeating timer serves the whole chart and is made on the first move over a
        // chart with dwell labels.
        if (dwellTimer == null) {
            dwellTimer = new Timer(delay, eventHandler);
            dwellTimer.setRepeats(false);
        }
        // Restarted on every move, so labels show only once the mouse rests on a point for the
        // full delay.
        dwellTimer.stop();
        if (show.size() > 0) {
            dwellTimer.setInitialDelay(delay);
            dwellTimer.start();
        }
        // True when a label was hidden or is waiting to show.
        return hidden || show.size() > 0;
    }

    void showDwellLabels() {
        Vector show = pendingDwell;
        // Cleared first, so a second firing with nothing pending does nothing.
        pendingDwell = null;
        if (show == null) {
            return;
        }
        for (int i = 0; i < show.size(); i++) {
            ((JCChartLabel) show.elementAt(i)).setIsShowing(true);
        }
    }

    /**
     * The 'r' key resets zoom and translation: every editable axis goes back to its computed
     * minimum and maximum.
     */
    public boolean keyDown(Event evt, int key) {
        if (!allowUserChanges || (key != 'r' && key != 'R')) {
            return false;
        }
        // Batched so that resetting all axes lays out once. Restoring the old state lays out and
        // repaints unless the caller was batching.
        boolean wasBatched = isBatched;
        setIsBatched(true);
        resetAxes(chartArea.getXAxis());
        resetAxes(chartArea.getYAxis());
        setIsBatched(wasBatched);
        fireChangeChart(new JCChartEvent(this, -1, null));
        return true;
    }

    private static void resetAxes(JCAxis[] axes) {
        for (int i = 0; axes != null && i < axes.length; i++) {
            if (axes[i] != null && axes[i].getIsEditable()) {
                axes[i].setMinIsDefault(true);
                axes[i].setMaxIsDefault(true);
            }
        }
    }

    /**
     * Opens the customizer named by the chart's bean info in a frame.
     */
    void customize() {
        try {
            // Loaded by name, so the chart compiles and runs without the customizer. Any failure
            // is shown as a message.
            Component c = (Component) Class.forName("jclass.chart.customizer.swing.JCChartCustomizer").newInstance();
            ((java.beans.Customizer) c).setObject(this);
            javax.swing.JFrame f = new javax.swing.JFrame(getName() != null ? getName() : "JCChart");
            f.getContentPane().add(c);
            f.pack();
            f.setVisible(true);
        } catch (Exception e) {
            showMessage(e.toString());
        }
    }

    /**
     * Shows a message in a dialog with a "don't show again" box, unless that box was ticked
     * before or there is no screen; the message is printed to System.err as well.
     */
    void showMessage(String message) {
        System.err.println(message);
        // No dialog on a headless system, where creating one would throw.
        if (noMoreDialogs || GraphicsEnvironment.isHeadless()) {
            return;
        }
        // Non-modal, so showMessage returns at once.
        JDialog d = new JDialog((Frame) null, "JCChart", false);
        d.getContentPane().add(new JLabel(message), BorderLayout.CENTER);
        JCheckBox box = new JCheckBox("Don't show this message again");
        box.addItemListener(new NoMoreDialogsListener());
        d.getContentPane().add(box, BorderLayout.SOUTH);
        d.pack();
        d.setVisible(true);
    }

    void fireChangeChart(JCChartEvent e) {
        // Iterates over a copy, so a listener may add or remove listeners while being called.
        Vector l = (Vector) listeners.clone();
        for (Enumeration en = l.elements(); en.hasMoreElements();) {
            ((JCChartListener) en.nextElement()).changeChart(e);
        }
    }

    public void addChartListener(JCChartListener l) {
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    public void removeChartListener(JCChartListener l) {
        listeners.removeElement(l);
    }

    // Update and change

    public boolean getIsBatched() {
        return isBatched;
    }

    /**
     * While batched, changes are only recorded; turning batching off lays out and repaints what
     * changed in the meantime.
     */
    public void setIsBatched(boolean b) {
        isBatched = b;
        if (!b) {
            update();
        }
    }

    /**
     * Marks what changed (1 redraw, 2 layout) and updates the chart; false clears the marks.
     */
    public void setChanged(boolean b, int what) {
        // Clearing drops every mark without laying out or repainting.
        if (!b) {
            changed = 0;
            return;
        }
        changed |= what;
        update();
    }

    /**
     * Lays out the chart again at once, unless it is batched or has no size yet, and repaints.
     */
    public void update() {
        if (isBatched) {
            return;
        }
        // With no size yet the layout is left to the first paint, where needsLayout sees the
        // missing laidOutSize.
        if (getWidth() > 0 && getHeight() > 0) {
            recalc();
        }
        repaint();
    }

    /**
     * Lays out the regions inside the drawing area, under the region lock.
     */
    void recalc() {
        synchronized (this) {
            ChartRegion.layoutChart(this);
            changed = 0;
            // Recorded so that a resize alone makes drawChart lay out again.
            laidOutSize = getSize();
        }
    }

    /**
     * True when the size or a region changed since the last layout.
     */
    boolean needsLayout() {
        if (changed != 0 || laidOutSize == null || !laidOutSize.equals(getSize())) {
            return true;
        }
        if (header.isChanged() || footer.isChanged() || legend.isChanged() || chartArea.isChanged()) {
            return true;
        }
        for (int i = 0; i < chartLabels.size(); i++) {
            if (((ChartRegion) chartLabels.elementAt(i)).isChanged()) {
                return true;
            }
        }
        return axesChanged(chartArea.getXAxis()) || axesChanged(chartArea.getYAxis());
    }

    private static boolean axesChanged(JCAxis[] axes) {
        for (int i = 0; axes != null && i < axes.length; i++) {
            if (axes[i] != null && axes[i].isChanged()) {
                return true;
            }
        }
        return false;
    }

    // Painting

    /**
     * A chart has no natural size; where a layout asks (a dialog's preview), it takes the size
     * that saveParams writes for an unsized chart.
     */
    public Dimension getPreferredSize() {
        // Matches the 400 by 300 that saveParams writes for a chart with no size.
        return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(400, 300);
    }

    /**
     * Paints the chart, through an offscreen image when double buffering, then tells the
     * listeners and redraws the feedback of a running action.
     */
    protected void paintComponent(Graphics g) {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (doubleBuffer) {
            // Remade only when the size changes. The opaque RGB image is fully covered because
            // drawChart fills the whole background first.
            if (offscreen == null || offscreen.getWidth() != w || offscreen.getHeight() != h) {
                offscreen = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            }
            Graphics og = offscreen.getGraphics();
            drawChart(og);
            og.dispose();
            g.drawImage(offscreen, 0, 0, null);
        } else {
            drawChart(g);
        }
        // Listeners paint after the chart, so what they draw lies on top of it.
        Vector l = (Vector) listeners.clone();
        for (Enumeration en = l.elements(); en.hasMoreElements();) {
            ((JCChartListener) en.nextElement()).paintChart(this);
        }
        // Drawn last so the feedback of a running action survives the repaint.
        if (handler != null) {
            handler.reanimate(lastX, lastY);
        }
    }

    /**
     * Draws background and border, then chart area, header, footer, legend and labels in the
     * drawing area.
     */
    void drawChart(Graphics g) {
        synchronized (this) {
            // Lays out here as well, because update skips layout while the chart is batched or
            // unsized.
            if (needsLayout()) {
                recalc();
            }
            int w = getWidth(), h = getHeight();
            g.setColor(getBackground());
            g.fillRect(0, 0, w, h);
            border.draw(g, 0, 0, w, h, getBackground(), getForeground());
            Rectangle da = getDrawingArea();
            // A copy, so the translation and font do not leak into the caller's Graphics.
            Graphics g2 = g.create();
            g2.translate(da.x, da.y);
            g2.setFont(getFont());
            // Painted back to front: labels cover the legend, titles and chart area.
            chartArea.draw(g2);
            header.draw(g2);
            footer.draw(g2);
            legend.draw(g2);
            for (int i = 0; i < chartLabels.size(); i++) {
                ((JCChartLabel) chartLabels.elementAt(i)).draw(g2);
            }
            // Dwell labels not listed as chart labels are drawn as well, and none is drawn twice.
            for (int i = 0; i < dwellLabels.size(); i++) {
                if (!chartLabels.contains(dwellLabels.elementAt(i))) {
                    ((JCChartLabel) dwellLabels.elementAt(i)).draw(g2);
                }
            }
            g2.dispose();
        }
    }

    // Look

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int m) {
        topMargin = m;
        setChanged(true, 2);
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int m) {
        leftMargin = m;
        setChanged(true, 2);
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int m) {
        rightMargin = m;
        setChanged(true, 2);
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int m) {
        bottomMargin = m;
        setChanged(true, 2);
    }

    public int getBorderType() {
        return border.getType();
    }

    public void setBorderType(int type) {
        border.setType(type);
    }

    public int getBorderWidth() {
        return border.getWidth();
    }

    public void setBorderWidth(int width) {
        border.setWidth(width);
    }

    public boolean getDoubleBuffer() {
        return doubleBuffer;
    }

    public void setDoubleBuffer(boolean b) {
        doubleBuffer = b;
        // Dropped so that switching back allocates an image of the current size.
        offscreen = null;
        repaint();
    }

    public void setBackground(Color c) {
        super.setBackground(c);
        // chartArea is still null while the constructor sets the colours, so nothing is marked
        // until the parts exist.
        if (chartArea != null) {
            setChanged(true, 1);
        }
    }

    public void setForeground(Color c) {
        super.setForeground(c);
        if (chartArea != null) {
            setChanged(true, 1);
        }
    }

    /**
     * Sets the font; the regions that use the chart's font are measured again.
     */
    public void setFont(Font f) {
        super.setFont(f);
        if (chartArea != null) {
            // The regions measure text with the chart's font, so all of them need a new layout.
            header.setChanged(true, 2, false);
            footer.setChanged(true, 2, false);
            legend.setChanged(true, 2, false);
            chartArea.setChanged(true, 2, false);
            setChanged(true, 2);
        }
    }

    public int getFillColorIndex() {
        return fillColorIndex;
    }

    public int getLineColorIndex() {
        return lineColorIndex;
    }

    public String getAbout() {
        return JCVersion.getVersionString();
    }

    public void setAbout(String s) {
    }

    public String getVersion() {
        return JCVersion.getVersionString();
    }

    public void setVersion(String s) {
    }

    // Params: reading

    /**
     * Returns the raw value of a parameter, or null: from the applet when the chart was made
     * for one, otherwise from the table read by loadParams(String).
     */
    public String getParam(String name) {
        // An applet's PARAMs take precedence over a table read from a file.
        if (applet != null) {
            return applet.getParameter(name);
        }
        if (params == null) {
            return null;
        }
        return (String) params.get(name);
    }

    /**
     * Reads the PARAM tags of a saved param file (a file name or URL) and loads them into the
     * chart.
     */
    public void loadParams(String fileOrUrl) {
        String text;
        try {
            InputStream in;
            // Text that is not a URL is opened as a file name.
            try {
                in = new URL(fileOrUrl).openStream();
            } catch (MalformedURLException e) {
                in = new FileInputStream(fileOrUrl);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until the stream ends (read returns -1).
            for (int n; (n = in.read(buf)) > 0;) {
                bytes.write(buf, 0, n);
            }
            in.close();
            // Decoded as UTF-8, the encoding setSaveParamStream writes.
            text = bytes.toString("UTF-8");
        } catch (IOException e) {
            showMessage("Cannot read " + fileOrUrl + ": " + e);
            return;
        }
        params = parseParams(text);
        // Cleared so that getParam reads from the new table rather than from an applet.
        applet = null;
        loadParams();
    }

    /**
     * Only tags that give NAME before VALUE are read. Each attribute may be double-quoted,
     * single-quoted or bare, and a bare VALUE may be empty. Matching ignores case and accepts an
     * optional self-closing slash, so the APPLET text that saveParams writes reads back.
     */
    static final Pattern PARAM_TAG = Pattern.compile(
        "<\\s*param\\s+name\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))\\s+value\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]*))\\s*/?>",
        Pattern.CASE_INSENSITIVE);

    /**
     * Returns the name/value pairs of the PARAM tags in text, with entities decoded.
     */
    static Hashtable parseParams(String text) {
        Hashtable table = new Hashtable();
        Matcher m = PARAM_TAG.matcher(text);
        while (m.find()) {
            // Exactly one of the three alternatives of each attribute matched, so the first
            // non-null group is the text. A name that appears twice keeps its last value.
            String name = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            String value = m.group(4) != null ? m.group(4) : m.group(5) != null ? m.group(5) : m.group(6);
            table.put(unescape(name), unescape(value));
        }
        return table;
    }

    static String unescape(String s) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // An '&' with no ';' anywhere after it is copied as it is. The entity is the text
            // between '&' and the next ';'.
            int semi = c == '&' ? s.indexOf(';', i) : -1;
            if (semi < 0) {
                b.append(c);
                continue;
            }
            String ent = s.substring(i + 1, semi);
            if (ent.equals("quot")) {
                b.append('"');
            } else if (ent.equals("amp")) {
                b.append('&');
            } else if (ent.equals("lt")) {
                b.append('<');
            } else if (ent.equals("gt")) {
                b.append('>');
            } else if (ent.startsWith("#")) {
                try {
                    b.append((char) Integer.parseInt(ent.substring(1)));
                } catch (NumberFormatException e) {
                    b.append(c);
                    continue;
                }
            } else {
                // For an unknown entity only the '&' is copied here. The loop then copies the rest
                // of the entity as plain characters, so "&nbsp;" comes out unchanged.
                b.append(c);
                continue;
            }
            // Skips to the ';' so that the loop's i++ resumes after the entity. Example:
            // "&lt;b&gt;" gives "<b>".
            i = semi;
        }
        return b.toString();
    }

    /**
     * Loads every part from getParam: the chart's own settings and triggers, the axes, the data
     * views, header, footer, legend, chart area and the chart labels. Absent or unreadable values
     * keep the current ones.
     */
    void loadParams() {
        JCUtilConverter conv = getConverter();
        boolean wasBatched = isBatched;
        // Batched so the many setters below lay out once, at the end.
        setIsBatched(true);

        Color c = conv.toColor(getParam("background"));
        if (c != null) {
            setBackground(c);
        }
        c = conv.toColor(getParam("foreground"));
        if (c != null) {
            setForeground(c);
        }
        if (getParam("font") != null) {
            setFont(conv.toFont(getParam("font"), getFont()));
        }
        setTopMargin(conv.toInt(getParam("topMargin"), topMargin));
        setLeftMargin(conv.toInt(getParam("leftMargin"), leftMargin));
        setBottomMargin(conv.toInt(getParam("bottomMargin"), bottomMargin));
        setRightMargin(conv.toInt(getParam("rightMargin"), rightMargin));
        setBorderType(conv.toEnum(getParam("borderType"), "borderType",
                                  ChartRegion.border_strings, ChartRegion.border_values, getBorderType()));
        setBorderWidth(conv.toInt(getParam("borderWidth"), getBorderWidth()));
        setAllowUserChanges(conv.toBoolean(getParam("allowUserChanges"), allowUserChanges));
        setDoubleBuffer(conv.toBoolean(getParam("doubleBuffer"), doubleBuffer));
        int n = conv.toInt(getParam("numTriggers"), -1);
        // A numTriggers value, even 0, replaces every trigger. An action that cannot be read
        // leaves its slot empty, so the later triggers keep their indexes.
        if (n >= 0) {
            triggers.setSize(0);
            for (int i = 0; i < n; i++) {
                int action = conv.toEnum(getParam("trigger" + i + ".action"), "action",
                                         EventTrigger.trigger_strings, EventTrigger.trigger_values, -1);
                if (action != -1) {
                    setTrigger(i, new EventTrigger(conv.toInt(getParam("trigger" + i + ".modifiers"), 0), action));
                }
            }
        }

        // Axes first: views and formulas refer to them by prefix.
        Hashtable axes = chartArea.axisHashtable;
        // The prefix table is rebuilt for this load, so only the current axes can be named.
        axes.clear();
        loadAxes(true, conv.toInt(getParam("numXAxes"), -1));
        loadAxes(false, conv.toInt(getParam("numYAxes"), -1));
        Enumeration keys = axes.keys();
        while (keys.hasMoreElements()) {
            String prefix = (String) keys.nextElement();
            ((JCAxis) axes.get(prefix)).loadParams(prefix, this);
        }

        dataviewHashtable.clear();
        // Without numDataViews the current number of views is kept. Extra views are removed from
        // the end.
        n = conv.toInt(getParam("numDataViews"), data.size());
        while (data.size() > n) {
            removeDataView(data.size() - 1);
        }
        for (int i = 0; i < n; i++) {
            if (getDataView(i) == null) {
                setDataView(i, new ChartDataView());
            }
            // Every prefix is registered before any view loads, so prefix lookups made while
            // loading find all views.
            dataviewHashtable.put("data" + i, getDataView(i));
        }
        if (n > 0) {
            // "data" is a second prefix for view 0.
            dataviewHashtable.put("data", getDataView(0));
        }
        for (int i = 0; i < n; i++) {
            getDataView(i).loadParams("data" + i, this);
        }

        header.loadParams("header", this);
        footer.loadParams("footer", this);
        legend.loadParams("legend", this);
        chartArea.loadParams("chartArea", this);

        indexHashtable.clear();
        n = conv.toInt(getParam("numChartLabels"), -1);
        // A numChartLabels value replaces all labels. Without one the current labels stay.
        if (n >= 0) {
            JCChartLabel[] old = getChartLabels();
            for (int i = 0; old != null && i < old.length; i++) {
                deleteChartLabel(old[i]);
            }
            for (int i = 0; i < n; i++) {
                // A label attached to a data index names it; load that index first.
                String alias = getParam("label" + i + ".dataIndex");
                // Labels naming the same data-index prefix share one JCDataIndex, which is loaded
                // only once.
                if (alias != null && !indexHashtable.containsKey(alias)) {
                    JCDataIndex idx = new JCDataIndex();
                    idx.loadParams(alias, this);
                    indexHashtable.put(alias, idx);
                }
                JCChartLabel label = new JCChartLabel();
                // Added before loading, so the label has this chart as parent while its params are
                // read.
                appendChartLabel(label);
                label.loadParams("label" + i, this);
            }
        }

        // Forces a full layout when batching ends, even if no setter marked one.
        changed |= 2;
        setIsBatched(wasBatched);
    }

    /**
     * Makes the chart area hold n X (or Y) axes, creating the missing ones, and registers each
     * under its prefix; a negative n keeps the current axes.
     */
    private void loadAxes(boolean x, int n) {
        JCAxis[] axes = x ? chartArea.getXAxis() : chartArea.getYAxis();
        int count = axes == null ? 0 : axes.length;
        // Example: n = 2 with one X axis keeps xaxis0 and creates xaxis1. n = 0 removes all axes.
        if (n < 0) {
            n = count;
        }
        if (n < count) {
            JCAxis[] kept = new JCAxis[n];
            System.arraycopy(axes, 0, kept, 0, n);
            if (x) {
                chartArea.setXAxis(kept);
            } else {
                chartArea.setYAxis(kept);
            }
        }
        for (int i = 0; i < n; i++) {
            JCAxis axis = x ? chartArea.getXAxis(i) : chartArea.getYAxis(i);
            if (axis == null) {
                axis = new JCAxis();
                if (x) {
                    chartArea.setXAxis(i, axis);
                } else {
                    chartArea.setYAxis(i, axis);
                }
            }
            chartArea.axisHashtable.put((x ? "xaxis" : "yaxis") + i, axis);
        }
    }

    // Params: writing

    public void setSaveParamStream(OutputStream os) {
        saveParamStream = os;
        try {
            // UTF-8 matches the decoding in loadParams(String).
            saveWriter = os == null ? null : new OutputStreamWriter(os, "UTF-8");
        } catch (IOException e) {
            saveWriter = null;
        }
    }

    public OutputStream getSaveParamStream() {
        return saveParamStream;
    }

    /**
     * Writes the chart as an APPLET tag named name, holding the PARAM lines of every part that
     * differ from their defaults, to the stream given to setSaveParamStream.
     */
    public void saveParams(String name) {
        if (saveWriter == null) {
            return;
        }
        // While saving, the tables map axis and view names to their prefixes. Axes without a name
        // are left out.
        dataviewHashtable.clear();
        indexHashtable.clear();
        Hashtable axes = chartArea.axisHashtable;
        axes.clear();
        JCAxis[] xaxes = chartArea.getXAxis();
        JCAxis[] yaxes = chartArea.getYAxis();
        int nx = xaxes == null ? 0 : xaxes.length;
        int ny = yaxes == null ? 0 : yaxes.length;
        for (int i = 0; i < nx; i++) {
            if (xaxes[i].getName() != null) {
                axes.put(xaxes[i].getName(), "xaxis" + i);
            }
        }
        for (int i = 0; i < ny; i++) {
            if (yaxes[i].getName() != null) {
                axes.put(yaxes[i].getName(), "yaxis" + i);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            dataviewHashtable.put(getDataView(i).getName(), "data" + i);
        }

        Dimension d = getSize();
        // A chart with no size is written as 400 by 300.
        write("<APPLET CODE=\"jclass.chart.JCChartApplet.class\" NAME=\"" + escape(name)
              + "\" WIDTH=" + (d.width > 0 ? d.width : 400) + " HEIGHT=" + (d.height > 0 ? d.height : 300) + ">\n");
        writeParam("background", DEFAULT_BACKGROUND, getBackground());
        writeParam("foreground", DEFAULT_FOREGROUND, getForeground());
        writeParam("font", DEFAULT_FONT, getFont());
        writeParam("topMargin", DEFAULT_MARGIN, topMargin);
        writeParam("leftMargin", DEFAULT_MARGIN, leftMargin);
        writeParam("bottomMargin", DEFAULT_MARGIN, bottomMargin);
        writeParam("rightMargin", DEFAULT_MARGIN, rightMargin);
        JCBorderStyle defBorder = new JCBorderStyle();
        writeParam("borderType",
                   JCUtilConverter.fromEnum(defBorder.getType(), ChartRegion.border_strings, ChartRegion.border_values),
                   JCUtilConverter.fromEnum(getBorderType(), ChartRegion.border_strings, ChartRegion.border_values));
        writeParam("borderWidth", defBorder.getWidth(), getBorderWidth());
        writeParam("allowUserChanges", false, allowUserChanges);
        writeParam("doubleBuffer", true, doubleBuffer);
        // Written only when not zero. Empty slots write nothing, so loading leaves them empty at
        // the same index.
        writeParam("numTriggers", 0, triggers.size());
        for (int i = 0; i < triggers.size(); i++) {
            EventTrigger t = getTrigger(i);
            if (t != null) {
                writeParam("trigger" + i + ".modifiers", t.getModifiers());
                writeParam("trigger" + i + ".action",
                           JCUtilConverter.fromEnum(t.getAction(), EventTrigger.trigger_strings, EventTrigger.trigger_values));
            }
        }

        writeParam("numXAxes", nx);
        writeParam("numYAxes", ny);
        for (int i = 0; i < nx; i++) {
            xaxes[i].saveParams("xaxis" + i, this);
        }
        for (int i = 0; i < ny; i++) {
            yaxes[i].saveParams("yaxis" + i, this);
        }
        writeParam("numDataViews", data.size());
        for (int i = 0; i < data.size(); i++) {
            getDataView(i).saveParams("data" + i, this);
        }
        header.saveParams("header", this);
        footer.saveParams("footer", this);
        legend.saveParams("legend", this);
        chartArea.saveParams("chartArea", this);
        writeParam("numChartLabels", chartLabels.size());
        for (int i = 0; i < chartLabels.size(); i++) {
            ((JCChartLabel) chartLabels.elementAt(i)).saveParams("label" + i, this);
        }
        write("</APPLET>\n");
        try {
            // Flushed but not closed: the stream belongs to the caller.
            saveWriter.flush();
        } catch (IOException e) {
            showMessage("Cannot write params: " + e);
        }
    }

    private void write(String s) {
        if (saveWriter == null) {
            return;
        }
        try {
            saveWriter.write(s);
        } catch (IOException e) {
            showMessage("Cannot write params: " + e);
            saveWriter = null;
        }
    }

    /**
     * Escapes the characters that cannot stand in a quoted attribute value, line breaks included.
     */
    static String escape(String s) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '"':
                b.append("&quot;");
                break;
            case '&':
                b.append("&amp;");
                break;
            case '<':
                b.append("&lt;");
                break;
            case '>':
                b.append("&gt;");
                break;
            // Line breaks are written as numeric references so that each PARAM stays on one line.
            // unescape turns them back.
            case '\n':
                b.append("&#10;");
                break;
            case '\r':
                b.append("&#13;");
                break;
            default:
                b.append(c);
            }
        }
        return b.toString();
    }

    public void writeParam(String name, String value) {
        if (value != null) {
            write("<PARAM NAME=\"" + escape(name) + "\" VALUE=\"" + escape(value) + "\">\n");
        }
    }

    public void writeParam(String name, boolean value) {
        writeParam(name, String.valueOf(value));
    }

    public void writeParam(String name, double value) {
        writeParam(name, String.valueOf(value));
    }

    public void writeParam(String name, int value) {
        writeParam(name, String.valueOf(value));
    }

    public void writeParam(String name, Date value) {
        if (value != null) {
            // Written as milliseconds since the epoch.
            writeParam(name, String.valueOf(value.getTime()));
        }
    }

    public void writeParam(String name, Color value) {
        if (value != null) {
            writeParam(name, JCUtilConverter.fromColor(value));
        }
    }

    public void writeParam(String name, Font value) {
        if (value != null) {
            writeParam(name, JCUtilConverter.fromFont(value));
        }
    }

    /*
     * The three-argument forms take (name, default, current) and write current when it differs
     * from the default.
     */

    public void writeParam(String name, boolean def, boolean value) {
        if (value != def) {
            writeParam(name, value);
        }
    }

    public void writeParam(String name, int def, int value) {
        if (value != def) {
            writeParam(name, value);
        }
    }

    public void writeParam(String name, double def, double value) {
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(value, def) != 0) {
            writeParam(name, value);
        }
    }

    public void writeParam(String name, String def, String value) {
        // A null value is never written; a null default with a value always is.
        if (value != null && !value.equals(def)) {
            writeParam(name, value);
        }
    }

    public void writeParam(String name, JCAxis def, JCAxis value) {
        // Compared by identity, so an axis that is not the default object is written by its axis
        // name.
        if (value != null && value != def) {
            writeParam(name, new JCChartConverter().toAxisName(this, value.getName(), null));
        }
    }

    public void writeParam(String name, Color def, Color value) {
        if (value != null && !value.equals(def)) {
            writeParam(name, value);
        }
    }

    public void writeParam(String name, Font def, Font value) {
        if (value != null && !value.equals(def)) {
            writeParam(name, value);
        }
    }

    /**
     * Writes prefix.top, .left, .bottom and .right where they differ from def.
     */
    public void writeParam(String prefix, Insets def, Insets value) {
        if (value == null) {
            return;
        }
        if (def == null) {
            // A missing default counts as zero on every side.
            def = new Insets(0, 0, 0, 0);
        }
        writeParam(prefix + ".top", def.top, value.top);
        writeParam(prefix + ".left", def.left, value.left);
        writeParam(prefix + ".bottom", def.bottom, value.bottom);
        writeParam(prefix + ".right", def.right, value.right);
    }
}
