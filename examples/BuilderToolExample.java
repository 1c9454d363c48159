import java.awt.Component;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import javax.swing.JFrame;

import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;

/**
 * Does a builder tool's part with the chart beans: introspects JCChartComponent and lists its
 * properties with their editors, shows the bean, sets a few properties through those editors
 * (tags and setAsText), and opens JCChart's customizer on it.
 * Argument: a data file for the first data view (default examples/chart.dat).
 */
public class BuilderToolExample {

	public static void main(String[] args) throws Exception {
		JCChartComponent chart = new JCChartComponent();
		PropertyDescriptor[] pds = Introspector.getBeanInfo(JCChartComponent.class).getPropertyDescriptors();
		for (int i = 0; i < pds.length; i++) {
			Class editor = pds[i].getPropertyEditorClass();
			System.out.println(pds[i].getName() + (editor == null ? "" : "  (" + editor.getName() + ")"));
		}

		JFrame frame = new JFrame("JCChartComponent");
		frame.getContentPane().add(chart);
		frame.setSize(500, 400);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);

		set(chart, pds, "dataView1", args.length > 0 ? args[0] : "examples/chart.dat");
		set(chart, pds, "dataView1ChartType", "BAR");
		set(chart, pds, "depth", "20");
		set(chart, pds, "headerText", "Set through the bean's editors");
		set(chart, pds, "headerIsShowing", "true");

		BeanInfo info = Introspector.getBeanInfo(JCChart.class);
		Customizer customizer = (Customizer)info.getBeanDescriptor().getCustomizerClass().newInstance();
		customizer.setObject(chart);
		JFrame custFrame = new JFrame("JCChart customizer");
		custFrame.getContentPane().add((Component)customizer);
		custFrame.pack();
		custFrame.setLocation(frame.getWidth(), 0);
		custFrame.setVisible(true);
	}

	/**
	 * Sets a property as a builder tool does: its editor takes the current value, then the text.
	 */
	static void set(Object bean, PropertyDescriptor[] pds, String name, String text) throws Exception {
		for (int i = 0; i < pds.length; i++) {
			if (!pds[i].getName().equals(name)) {
				continue;
			}
			PropertyEditor editor = pds[i].createPropertyEditor(bean);
			if (editor == null) {
				editor = PropertyEditorManager.findEditor(pds[i].getPropertyType());
			}
			editor.setValue(pds[i].getReadMethod().invoke(bean));
			String[] tags = editor.getTags();
			if (tags != null) {
				System.out.println(name + " tags: " + String.join(", ", tags));
			}
			editor.setAsText(text);
			pds[i].getWriteMethod().invoke(bean, editor.getValue());
			System.out.println(name + " = " + editor.getAsText());
		}
	}
}
