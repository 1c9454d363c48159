/*
 * Checks that a chart's settings survive three paths: a PARAM file written by saveParams and read
 * by loadParams, an applet initialised from the same PARAM values, and Java serialization.
 * savedChart starts from JCChartTest.testChart and changes the chart type, the Y maximum, the X
 * grid, the header, the top margin and a trigger. assertSaved checks those changes together with
 * what testChart sets, such as the series data, the related second Y axis and the chart label. A
 * last test shows that unreadable PARAM values keep the defaults while readable ones in the same
 * file still apply.
 */
package jclass.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Hashtable;

import org.junit.Test;

/**
 * Param files, the applet and serialized charts.
 */
public class JCChartParamsTest {

    static JCChart savedChart() {
        JCChart c = JCChartTest.testChart();
        c.getDataView(0).setChartType(9);
        c.getChartArea().getYAxis(0).setMax(50.0);
        c.getChartArea().getXAxis(0).setGridIsShowing(true);
        c.getHeader().setText("Saved chart");
        c.setTopMargin(12);
        // Event_SHIFT is a compile-time constant, so using it above its declaration is fine.
        c.setTrigger(0, new EventTrigger(Event_SHIFT, 2));
        return c;
    }

    static final int Event_SHIFT = java.awt.Event.SHIFT_MASK;

    static File save(JCChart c) throws Exception {
        // The file is deleted when the JVM exits, so repeated runs leave no files behind.
        File f = File.createTempFile("chart", ".html");
        f.deleteOnExit();
        FileOutputStream out = new FileOutputStream(f);
        // The stream must be set before saveParams writes, and it is closed before the file is
        // read back, so the file holds the full output.
        c.setSaveParamStream(out);
        c.saveParams("JCChart");
        out.close();
        return f;
    }

    /** Checks that c holds what savedChart() set. */
    static void assertSaved(JCChart c) {
        ChartDataView v = c.getDataView(0);
        assertEquals(9, v.getChartType());
        assertEquals(2, v.getNumSeries());
        assertArrayEquals(new double[] {10, 30, 20, 40, 25}, v.getSeries(0).getY(), 0.0);
        assertArrayEquals(new double[] {5, 15, 35, 10, 30}, v.getSeries(1).getY(), 0.0);
        JCAxis y = c.getChartArea().getYAxis(0);
        assertEquals(50.0, y.getMax(), 0.0);
        assertFalse(y.getMaxIsDefault());
        assertTrue(c.getChartArea().getXAxis(0).getGridIsShowing());
        // assertSame requires the second Y axis to refer to this chart's own first Y axis object;
        // an equal copy would fail.
        assertSame(y, c.getChartArea().getYAxis(1).getFormula().getOriginator());
        assertEquals(1.8, c.getChartArea().getYAxis(1).getFormula().getMultiplier(), 0.0);
        assertEquals("Saved chart", c.getHeader().getText());
        assertTrue(c.getHeader().getIsShowing());
        assertEquals(12, c.getTopMargin());
        assertEquals(2, c.getTrigger(0).getAction());
        assertEquals(Event_SHIFT, c.getTrigger(0).getModifiers());
        // Only the one label that testChart adds is expected.
        assertEquals(1, c.getChartLabels().length);
    }

    @Test
    public void savedParamsLoadIntoANewChartAndIntoTheApplet() throws Exception {
        File f = save(savedChart());
        String text = new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
        // a value is written only where it differs from its default
        assertTrue(text.contains("<PARAM NAME=\"topMargin\" VALUE=\"12\">"));
        // bottomMargin was never changed, so it must not be written at all.
        assertFalse(text.contains("bottomMargin"));

        JCChart loaded = new JCChart();
        loaded.loadParams(f.getPath());
        assertSaved(loaded);

        // the applet reads the same PARAM values through its stub
        final Hashtable params = JCChart.parseParams(text);
        JCChartApplet applet = new JCChartApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return (String) params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int w, int h) { }
        });
        applet.init();
        // The applet is expected to put the chart, named "chart", as the first component of its
        // content pane.
        JCChart inApplet = (JCChart) applet.getContentPane().getComponent(0);
        assertEquals("chart", inApplet.getName());
        assertSaved(inApplet);

        // a loaded name equal to the new view's own default name still titles its legend group
        ChartDataView fresh = new JCChart().getDataView(0);
        // Setting a view's name to its own default name must still leave it with a real name.
        fresh.setName(fresh.getName());
        assertNotNull(fresh.getRealName());
    }

    @Test
    public void serializedChartReadsBackWhole() throws Exception {
        JCChart c = savedChart();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(c);
        out.close();

        // The chart is read back from the bytes in memory, with no file involved.
        JCChart read = (JCChart) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertSaved(read);
        // Both parent links must point to the chart that was read back, not to the one that was
        // written.
        assertSame(read, read.getChartArea().getParent());
        assertSame(read, read.getDataView(0).getParent());
        // Both images are painted at the original chart's size, and every pixel is compared, so
        // any difference in drawing fails the test.
        BufferedImage before = JCChartTest.paint(c), after = JCChartTest.paint(read);
        assertTrue(read.getHeader().getWidth() > 0);
        // read back at the size it was laid out at, it still draws its axis labels and data
        assertArrayEquals(before.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth()),
            after.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth()));
    }

    @Test
    public void unreadableParamsKeepTheDefaults() throws Exception {
        File f = File.createTempFile("bad", ".html");
        f.deleteOnExit();
        FileOutputStream out = new FileOutputStream(f);
        // topMargin, borderType and chartType get values that cannot be read, leftMargin gets a
        // valid one, and the header text uses &quot; and &amp; entities.
        out.write(("<APPLET CODE=\"jclass.chart.JCChartApplet.class\" WIDTH=400 HEIGHT=300>\n"
                   + "<PARAM NAME=\"topMargin\" VALUE=\"wide\">\n"
                   + "<PARAM NAME=\"borderType\" VALUE=\"zigzag\">\n"
                   + "<PARAM NAME=\"data0.chartType\" VALUE=\"sideways\">\n"
                   + "<PARAM NAME=\"leftMargin\" VALUE=\"9\">\n"
                   + "<PARAM NAME=\"header.text\" VALUE=\"&quot;Quoted&quot; &amp; more\">\n"
                   + "</APPLET>\n").getBytes("UTF-8"));
        out.close();

        JCChart c = new JCChart();
        // The defaults are recorded before loading, so the test does not depend on what they are.
        int top = c.getTopMargin(), border = c.getBorderType(), type = c.getDataView(0).getChartType();
        c.loadParams(f.getPath());

        assertEquals(top, c.getTopMargin());
        assertEquals(border, c.getBorderType());
        assertEquals(type, c.getDataView(0).getChartType());
        assertEquals(9, c.getLeftMargin());
        // The entities must be decoded into real quote and ampersand characters.
        assertEquals("\"Quoted\" & more", c.getHeader().getText());
    }
}
