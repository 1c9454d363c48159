/*
 * Reads an HTML file's PARAM name/value pairs, with entities decoded, and its width and height,
 * then runs JCChartApplet with this object as its AppletStub. The applet's getParameter calls and
 * base URLs are answered from that file. main fills params and base before setStub and init,
 * because the applet reads them during init.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import jclass.chart.JCChartApplet;

/**
 * Does an applet viewer's part for a chart saved as a param file: reads the PARAM tags and the
 * size of its APPLET tag, hands them to JCChartApplet through an AppletStub, calls init() and
 * shows the applet in a frame.
 * Usage: java ChartParamViewer file.html
 */
public class ChartParamViewer implements AppletStub {
    /**
     * Name must come before value and both must be double-quoted; a tag written otherwise is not
     * matched, so its parameter stays absent.
     */
    static final Pattern PARAM = Pattern.compile(
        "<param\\s+name\\s*=\\s*\"([^\"]*)\"\\s+value\\s*=\\s*\"([^\"]*)\"\\s*/?>", Pattern.CASE_INSENSITIVE);
    /**
     * Scans the whole text, not only the APPLET tag, so the last width or height found anywhere
     * wins.
     */
    static final Pattern SIZE = Pattern.compile("\\b(width|height)\\s*=\\s*\"?(\\d+)", Pattern.CASE_INSENSITIVE);

    Hashtable params = new Hashtable();
    URL base;

    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        ChartParamViewer viewer = new ChartParamViewer();
        // Document base and code base are both the file's directory, so relative names in the
        // params resolve against it.
        viewer.base = file.getAbsoluteFile().getParentFile().toURI().toURL();
        Matcher m = PARAM.matcher(text);
        while (m.find()) {
            // A repeated name keeps its last value, since put replaces the earlier one.
            viewer.params.put(m.group(1), unescape(m.group(2)));
        }
        // Used when the file names no size.
        int width = 400, height = 300;
        m = SIZE.matcher(text);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase("width")) {
                width = Integer.parseInt(m.group(2));
            } else {
                height = Integer.parseInt(m.group(2));
            }
        }

        JCChartApplet applet = new JCChartApplet();
        applet.setStub(viewer);
        applet.init();
        applet.start();
        JFrame frame = new JFrame(file.getName());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(applet);
        frame.setSize(width, height);
        frame.setVisible(true);
    }

    /** Decodes the character entities of an attribute value. */
    static String unescape(String s) {
        // Only decimal numeric references and four named entities are decoded; "&#65;" becomes
        // "A", while others such as "&nbsp;" pass through unchanged.
        Matcher m = Pattern.compile("&(#\\d+|quot|amp|lt|gt);").matcher(s);
        StringBuffer b = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String c = e.equals("quot") ? "\"" : e.equals("amp") ? "&" : e.equals("lt") ? "<"
                : e.equals("gt") ? ">" : String.valueOf((char) Integer.parseInt(e.substring(1)));
            // Quoting keeps a decoded "$" or "\" from being read as a group reference by
            // appendReplacement.
            m.appendReplacement(b, Matcher.quoteReplacement(c));
        }
        m.appendTail(b);
        return b.toString();
    }

    public String getParameter(String name) {
        return (String) params.get(name);
    }

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return base;
    }

    public URL getCodeBase() {
        return base;
    }

    public AppletContext getAppletContext() {
        return null;
    }

    public void appletResize(int width, int height) {
    }
}
