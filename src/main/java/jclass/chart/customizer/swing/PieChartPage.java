/*
 * Edits the pie chart format of a chart data view. setObject picks the view, loads threshold
 * method, threshold value, sort order and minimum slices into the controls, and enables them only
 * for pie charts (type 11); otherwise it disables them. Spin box scroll bar adjustments and editor
 * property changes write straight back into the view's JCPieChartFormat. All edits are ignored
 * while no view is set.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCPieChartFormat;
import jclass.util.JCUtilConverter;

public class PieChartPage extends JPropertyPage implements AdjustmentListener
{
	private JSpinBox thresholdMethod;
	private JDoubleEditor thresholdValueField;
	private JSpinBox sortOrder;
	private JIntegerEditor minSlicesField;
	private ChartDataView view = null;

	public void adjustmentValueChanged(AdjustmentEvent ev)
	{
		if (view == null)return;
		if (ev != null && ev.getSource() instanceof JScrollBar)
		{
			// The scroll bar position selects a spin box string, which is then mapped through the
			// parallel strings and values tables to the format constant, with 0 as the fallback
			// argument.
			if (ev.getSource() == thresholdMethod.getScrollBar())
			{
				thresholdMethod.setIntValue(ev.getValue());
				view.getPieChartFormat().setThresholdMethod(JCUtilConverter.toEnum(thresholdMethod.getTextValue(),JCPieChartFormat.thresholdMethod_strings,JCPieChartFormat.thresholdMethod_values,0));

			}
			if (ev.getSource() == sortOrder.getScrollBar())
			{
				sortOrder.setIntValue(ev.getValue());
				view.getPieChartFormat().setSortOrder(JCUtilConverter.toEnum(sortOrder.getTextValue(),JCPieChartFormat.sortOrder_strings,JCPieChartFormat.sortOrder_values,0));

			}
		}
	}

	public Object getObject()
	{
		return view;
	}

	public static String getPageName()
	{
		return "PieChartPage";
	}

	public static String getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key191");
	}

	public void init()
	{
		super.init();
		setToolTipText(getPageTitle());

		GridBagConstraints gbc  = new GridBagConstraints();
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(10, 10, 5, 10);
		gbc.weightx = 1.0;


		// Labels take the layout's default constraints, while each control ends its row with
		// REMAINDER, so every label shares a row with the control that follows it.
		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key187") + ":"));
		thresholdMethod = new JSpinBox(JCPieChartFormat.thresholdMethod_strings);
		// The text field is read-only so values change only through the scroll bar, which keeps
		// them within the string table.
		thresholdMethod.getTextField().setEditable(false);
		thresholdMethod.getScrollBar().addAdjustmentListener(this);
		gbl.setConstraints(thresholdMethod, gbc);
		add(thresholdMethod);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key188") + ":"));
		thresholdValueField = new JDoubleEditor(4);
		thresholdValueField.addPropertyChangeListener(this);
		gbl.setConstraints(thresholdValueField, gbc);
		add(thresholdValueField);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key189") + ":"));
		sortOrder = new JSpinBox(JCPieChartFormat.sortOrder_strings);
		sortOrder.getTextField().setEditable(false);
		sortOrder.getScrollBar().addAdjustmentListener(this);
		gbl.setConstraints(sortOrder, gbc);
		add(sortOrder);

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key190") + ":"));
		minSlicesField = new JIntegerEditor();
		minSlicesField.addPropertyChangeListener(this);
		gbl.setConstraints(minSlicesField, gbc);
		add(minSlicesField);
	}


	public static void main(String[] args)
	{
		JFrame frame;
		try
		{
			frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		}
		catch (Exception e)
		{
			System.out.println(e);
			frame = new JFrame();
		}
		frame.setTitle(getPageTitle());
		PieChartPage p = new PieChartPage();
		p.setBackground(Color.lightGray);
		p.init();
		// 11: pie chart type
		p.setObject(new JCChart(11));
		frame.getContentPane().add(p);
		frame.pack();
		Dimension d = p.getPreferredSize();
		frame.setSize(d.width + 200, d.height + 100);
		frame.show();
	}

	/**
	 * The new value is cast according to its source: a Double for the threshold field and an
	 * Integer for the minimum slices field.
	 */
	public void propertyChanged(Object o, Object newval)
	{
		if (view == null)return;
		if (o == thresholdValueField)
		{
			Double val = (Double) newval;
			view.getPieChartFormat().setThresholdValue(val.doubleValue());

		}
		else if (o == minSlicesField)
		{
			Integer val = (Integer) newval;
			view.getPieChartFormat().setMinSlices(val.intValue());
		}
	}

	public void setObject(Object obj)
	{
		// A chart contributes its first data view (index 0). Any other object type leaves the
		// previous view in place and re-runs the load below.
		if (obj instanceof JCChart)view = ( (JCChart) obj).getDataView(0);
		else if (obj instanceof ChartDataView)view = (ChartDataView) obj;
		// 11: pie chart type
		if (view != null && view.getChartType() == 11)
		{
			JCPieChartFormat cf = view.getPieChartFormat();
			// With no format, the controls keep both their current values and their current
			// enabled state.
			if (cf != null)
			{
				// set ThresholdMethod
				String value = JCUtilConverter.fromEnum(cf.getThresholdMethod(),JCPieChartFormat.thresholdMethod_strings,JCPieChartFormat.thresholdMethod_values);
				// This is a reference comparison, so setTextValue is skipped only when the same
				// String object is already shown.
				if (value != thresholdMethod.getTextValue())thresholdMethod.setTextValue(value);
				thresholdMethod.getScrollBar().setEnabled(true);
				// set ThresholdValue
				thresholdValueField.setValue(new Double(cf.getThresholdValue()));
				thresholdValueField.textField.setEnabled(true);
				// set SortOrder
				value = JCUtilConverter.fromEnum(cf.getSortOrder(),JCPieChartFormat.sortOrder_strings,JCPieChartFormat.sortOrder_values);
				if (value != sortOrder.getTextValue())sortOrder.setTextValue(value);
				sortOrder.getScrollBar().setEnabled(true);
				// set MinSlices
				minSlicesField.setValue(new Integer(cf.getMinSlices()));
				minSlicesField.box.getScrollBar().setEnabled(true);
				minSlicesField.box.getTextField().setEnabled(true);
			}
		}
		else
		{
			// A null view or a non-pie view disables every control but leaves its last displayed
			// value.
			thresholdMethod.getScrollBar().setEnabled(false);
			thresholdValueField.textField.setEnabled(false);
			sortOrder.getScrollBar().setEnabled(false);
			minSlicesField.box.getScrollBar().setEnabled(false);
			minSlicesField.box.getTextField().setEnabled(false);
		}
	}
}
