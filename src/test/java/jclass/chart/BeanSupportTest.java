package jclass.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * What a builder tool does with the chart beans: list the properties with their editors and edit
 * them, so that the chart changes.
 */
public class BeanSupportTest {

    @Test
    public void builderToolEditsChartTypeThroughTags() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(JCChartComponent.class);
        Map<String, PropertyDescriptor> props = new HashMap<String, PropertyDescriptor>();
        // Keyed by name so the BeanInfo tables can be checked against what introspection finds.
        for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
            props.put(pd.getName(), pd);
        }
        // Every named property is a get/set pair with the editor the BeanInfo names.
        for (String[] row : JCChartComponentBeanInfo.names) {
            PropertyDescriptor pd = props.get(row[0]);
            assertNotNull(row[0], pd);
            assertNotNull(row[0], pd.getWriteMethod());
            // An empty editor name means no editor is checked for that row.
            if (row[1].length() > 0) {
                assertEquals(row[0], row[1], pd.getPropertyEditorClass().getName());
            }
        }
        // Every JCChart property name must also be a property of JCChartComponent.
        for (String[] row : JCChartBeanInfo.names) {
            assertNotNull(row[0], props.get(row[0]));
        }
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
        assertEquals("jclass.chart.customizer.swing.JCChartCustomizer",
            Introspector.getBeanInfo(JCChart.class).getBeanDescriptor().getCustomizerClass().getName());

        JCChartComponent chart = new JCChartComponent();
        PropertyDescriptor type = props.get("dataView1ChartType");
        PropertyEditor editor = type.createPropertyEditor(chart);
        // The editor starts from the bean's current value, as a builder tool would start it.
        editor.setValue(type.getReadMethod().invoke(chart));
        assertEquals("PLOT", editor.getAsText());
        assertTrue(Arrays.asList(editor.getTags()).contains("BAR"));
        editor.setAsText("BAR");
        type.getWriteMethod().invoke(chart, editor.getValue());
        // dataView1 is data view index 0; the BAR tag becomes chart type 9.
        assertEquals(9, chart.getDataView(0).getChartType());
    }

    @Test
    public void view3DEditorValueReachesChart() throws Exception {
        final MultiChart chart = new MultiChart();
        PropertyDescriptor view3D = null;
        for (PropertyDescriptor pd : Introspector.getBeanInfo(MultiChart.class).getPropertyDescriptors()) {
            if (pd.getName().equals("view3D")) {
                view3D = pd;
            }
        }
        final PropertyDescriptor pd = view3D;
        final View3DEditor editor = (View3DEditor)pd.createPropertyEditor(chart);
        editor.setValue(pd.getReadMethod().invoke(chart));
        // The builder tool writes the editor's value back to the bean on each change.
        editor.addPropertyChangeListener(e -> {
            try {
                pd.getWriteMethod().invoke(chart, editor.getValue());
            } catch (Exception x) {
                throw new RuntimeException(x);
            }
        });
        // Setting the array fires the listener, which writes depth, elevation and rotation to the
        // chart.
        editor.setValue(new int[] {10, 20, 30});
        assertEquals(10, chart.getChartArea().getDepth());
        assertEquals(20, chart.getChartArea().getElevation());
        assertEquals(30, chart.getChartArea().getRotation());

        // Dragging the cube: a 300 pixel square has a 100 pixel face and 92 pixel margins, 90
        // degrees per margin; 46 pixels down raise elevation by 45 and 46 pixels right lower
        // rotation by 45.
        View3DCube cube = editor.cube;
        cube.setSize(300, 300);
        cube.paint(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
        cube.mousePressed(mouse(cube, MouseEvent.MOUSE_PRESSED, 150, 150));
        cube.mouseDragged(mouse(cube, MouseEvent.MOUSE_DRAGGED, 151, 151));
        cube.mouseDragged(mouse(cube, MouseEvent.MOUSE_DRAGGED, 196, 196));
        // Depth stays 10; elevation 20 + 45 = 65; rotation 30 - 45 = -15.
        assertArrayEquals(new int[] {10, 65, -15}, chart.getView3D());
    }

    @Test
    public void tagEditorRefusesUnknownText() {
        ChartTypeEditor editor = new ChartTypeEditor();
        editor.setValue(9);
        final int[] fired = {0};
        editor.addPropertyChangeListener(e -> fired[0]++);

        // Unknown names and numbers that are not chart types are refused without changing the
        // value or firing.
        editor.setAsText("NO_SUCH_TYPE");
        // 3 is not a chart type value.
        editor.setAsText("3");
        assertEquals(9, editor.getValue());
        assertEquals(0, fired[0]);

        // Names match in any case and around spaces; a value may be given as a number.
        editor.setAsText(" pie ");
        assertEquals(11, editor.getValue());
        editor.setAsText("12");
        assertEquals("STACKING_AREA", editor.getAsText());
        // Each accepted text fires once, so " pie " and "12" make two.
        assertEquals(2, fired[0]);
    }

    static MouseEvent mouse(java.awt.Component c, int id, int x, int y) {
        return new MouseEvent(c, id, 0L, 0, x, y, 1, false);
    }
}
