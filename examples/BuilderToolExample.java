import java.awt.Component;
import java.awt.Frame;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import javax.swing.JFrame;

import jclass.chart.JCChart;
import jclass.chart.JCChartComponent;
import jclass.chart.MultiChart;
import jclass.chart.MultiDataSourceWrapper;

/**
 * Does a builder tool's part with the chart beans: introspects JCChartComponent and lists its
 * properties with their editors, shows the bean, sets a few properties through those editors
 * (tags and setAsText), and opens JCChart's customizer on it.
 * Argument: a data file for the first data view (default examples/chart.dat).
 */
public class BuilderToolExample {

	public static void main(String[] args) throws Exception {
		JCChartComponent chart = new JCChartComponent();
		// Descriptors come from the bean's BeanInfo, so the editor printed is the one that
		// BeanInfo names. set() finds its editors in the same array.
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

		// The same file also feeds the MultiChart below.
		String dataFile = args.length > 0 ? args[0] : "examples/chart.dat";
		set(chart, pds, "dataView1", dataFile);
		set(chart, pds, "dataView1ChartType", "BAR");
		set(chart, pds, "depth", "20");
		set(chart, pds, "headerText", "Set through the bean's editors");
		set(chart, pds, "headerIsShowing", "true");

		BeanInfo info = Introspector.getBeanInfo(JCChart.class);
		// This needs JCChart's BeanInfo to name a customizer class that is also an AWT Component,
		// because of the cast below.
		Customizer customizer = (Customizer)info.getBeanDescriptor().getCustomizerClass().newInstance();
		customizer.setObject(chart);
		JFrame custFrame = new JFrame("JCChart customizer");
		custFrame.getContentPane().add((Component)customizer);
		custFrame.pack();
		// Opens just to the right of the bean's frame.
		custFrame.setLocation(frame.getWidth(), 0);
		custFrame.setVisible(true);

		// A MultiChart: its per-axis scale is edited through the editor its BeanInfo names.
		final MultiChart multi = new MultiChart();
		PropertyDescriptor[] mpds = Introspector.getBeanInfo(MultiChart.class).getPropertyDescriptors();
		MultiDataSourceWrapper data = multi.getDataSource();
		// This is a plain field write on the wrapper, so the wrapper is handed back through
		// setDataSource afterwards.
		data.data[0] = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(dataFile)));
		multi.setDataSource(data);
		JFrame multiFrame = new JFrame("MultiChart");
		multiFrame.getContentPane().add(multi);
		// Opens just below the bean's frame.
		multiFrame.setBounds(0, frame.getHeight(), 500, 400);
		multiFrame.setVisible(true);
		for (int i = 0; i < mpds.length; i++) {
			if (mpds[i].getName().equals("axisScale")) {
				final PropertyDescriptor pd = mpds[i];
				// There is no PropertyEditorManager fallback here, unlike set(). The editor must
				// come from the descriptor.
				final PropertyEditor ed = pd.createPropertyEditor(multi);
				// The editor starts from the bean's current scale, so its custom editor opens
				// showing it.
				ed.setValue(pd.getReadMethod().invoke(multi));
				// Each edit is written back to the bean. The printed initialization string is the
				// code a builder would generate for it.
				ed.addPropertyChangeListener(e -> {
					try {
						pd.getWriteMethod().invoke(multi, ed.getValue());
					} catch (Exception ex) {
						// The lambda cannot throw checked reflection exceptions, so they are
						// wrapped.
						throw new RuntimeException(ex);
					}
					System.out.println(ed.getJavaInitializationString());
				});
				Frame edFrame = new Frame("MultiChart axisScale");
				edFrame.add(ed.getCustomEditor());
				edFrame.pack();
				edFrame.setLocation(500, frame.getHeight());
				edFrame.setVisible(true);
			}
		}
	}

	/**
	 * Sets a property as a builder tool does: its editor takes the current value, then the text.
	 */
	static void set(Object bean, PropertyDescriptor[] pds, String name, String text) throws Exception {
		// Every descriptor with that name is set. A name that matches none does nothing and gives
		// no error.
		for (int i = 0; i < pds.length; i++) {
			if (!pds[i].getName().equals(name)) {
				continue;
			}
			PropertyEditor editor = pds[i].createPropertyEditor(bean);
			if (editor == null) {
				// Falls back to the editor registered for the property type. If neither exists,
				// the next line throws.
				editor = PropertyEditorManager.findEditor(pds[i].getPropertyType());
			}
			// The editor gets the bean's current value before the text, so setAsText starts from a
			// real value.
			editor.setValue(pds[i].getReadMethod().invoke(bean));
			// Non-null tags mean the editor accepts only those texts.
			String[] tags = editor.getTags();
			if (tags != null) {
				System.out.println(name + " tags: " + String.join(", ", tags));
			}
			editor.setAsText(text);
			// The editor only holds the value, so it is written to the bean here.
			pds[i].getWriteMethod().invoke(bean, editor.getValue());
			System.out.println(name + " = " + editor.getAsText());
		}
	}
}
