/*
 * Edits the labels of one chart data view. Series labels and point labels are edited as
 * newline-separated text in two areas and applied with buttons, beside an auto-label flag and the
 * pie chart's other-slice label. setObject fills each area with one label per line and enables the
 * other-slice field only for chart type 11. actionPerformed splits an area's text back into
 * labels, stores them on the view and calls the no-argument setObject. propertyChanged handles
 * only the auto-label flag, and all edits are ignored until a ChartDataView has been passed to
 * setObject.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.bwt.JCContainer;
import jclass.bwt.JCLabel;
import jclass.bwt.JCTextArea;
import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.util.JCVector;

public class DataViewLabelPage extends JCPropertyPage implements JCActionListener {

	JCTextArea pointLabelArea;

	JCButton applyPointLabels;

	JCTextArea setLabelArea;

	JCButton applySetLabels;

	JCBooleanEditor autoLabelCheck;

	JCFieldEditor otherSliceLabel;

	JCLabel otherSliceLabelLabel;

	ChartDataView view = null;

	public void actionPerformed(JCActionEvent evt) {
		// nothing to do without a data view
		if (view == null) {
			return;
		}

		if (evt.getSource() instanceof JCButton) {
			JCButton button = (JCButton) evt.getSource();
			if (button == applyPointLabels) {
				// get text
				String text = pointLabelArea.getText();
				// Splitting moves last past each newline. For "a\n\nb", "a" is taken, last stops
				// on the first newline, the next two rounds step last over both newlines, and the
				// code after the loop adds "b". Blank lines, a leading newline and a trailing
				// newline therefore produce no label.
				int last = 0;
				int next = 0;
				Vector strings = new JCVector();

				// cr is a delimiter here
				while ((next = text.indexOf('\n', last)) >= 0) {
					// skip the delimiter at the current position
					if (next <= last) {
						last++;
						continue;
					}

					// take the substring and append it to point labels
					// update last
					String s = text.substring(last, next);
					strings.addElement(s);
					// last is left on the newline itself, and the next round skips it through the
					// check above.
					last = next;
				}
				// Text after the final newline becomes the last label.
				if (last < text.length()) {
					strings.addElement(text.substring(last));
				}

				String pt_labels[] = new String[strings.size()];
				for (int i = 0; i < strings.size(); i++) {
					pt_labels[i] = (String) strings.elementAt(i);
				}
				// An empty area sets a zero-length label array.
				view.setPointLabels(pt_labels);

				setObject();
			} else if (button == applySetLabels) {
				String s = setLabelArea.getText();
				int last = 0;
				int next = 0;
				int i = 0;

				// Splits the same way as the point labels, but line i becomes the label of series
				// i. For "A\n\nB", series 0 gets "A" and series 1 gets "B", because a skipped
				// blank line does not advance i. Lines beyond the series count are dropped.
				while ((next = s.indexOf('\n', last)) >= 0) {
					if (next <= last) {
						last++;
						continue;
					}

					String themString = s.substring(last, next);
					if (i < view.getNumSeries()) {
						view.getSeries(i).setLabel(themString);
					}
					last = next;
					i++;
				}
				if (last < s.length() && i < view.getNumSeries()) {
					view.getSeries(i).setLabel(s.substring(last));
				}
				setObject();
			}
		}

		// The other-slice field is the source here. Its text is stored only while the view has
		// chart type 11, and the no-argument setObject runs in either case.
		if (evt.getSource() instanceof JCFieldEditor) {
			JCFieldEditor field = (JCFieldEditor) evt.getSource();
			// 11 is the pie chart type
			if (view.getChartType() == 11) {
				view.getPieChartFormat().setOtherLabel(field.getText());
			}
			setObject();
		}
	}

	/**
	 * Joins the strings with a newline after each one, so {"a", "b"} becomes "a\nb\n". A null or
	 * empty array gives null, not an empty string.
	 */
	private String arrayToText(String strings[]) {
		StringBuffer sb = new StringBuffer();
		if (strings == null || strings.length == 0) {
			return null;
		}
		for (int i = 0; i < strings.length; i++) {
			sb.append(strings[i]);
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * This method returns the name of this property page.
	 */
	public static String getPageName() {
		return "DataViewLabelPage";
	}

	/**
	 * This method returns the title of this property page.
	 */
	public static String getPageTitle() {
		return "ChartDataView Labels Page";
	}

	/**
	 * This method will initialize this property page.
	 */
	public void init() {
		super.init();

		// set layout
		this.setLayout(new GridLayout(1, 3, 2, 1));
		JCContainer fp = new JCContainer();

		// first sub-pane, set seriesLabelTA
		fp.setLayout(new BorderLayout(2, 2));

		fp.add("North", new JCLabel("Series Labels:"));
		setLabelArea = new JCTextArea(null, 6, 20);
		setLabelArea.getTextComponent().setBackground(textBG);
		setLabelArea.setScrollbarDisplay(0);
		fp.add("Center", setLabelArea);

		applySetLabels = new JCButton("Apply");
		applySetLabels.addActionListener(this);
		fp.add("South", applySetLabels);
		this.add(fp);

		fp = new JCContainer();

		fp.setLayout(new BorderLayout(2, 2));
		fp.add("North", new JCLabel("Point Labels:"));
		pointLabelArea = new JCTextArea(null, 6, 20);
		pointLabelArea.getTextComponent().setBackground(textBG);
		pointLabelArea.setScrollbarDisplay(0);

		fp.add("Center", pointLabelArea);
		applyPointLabels = new JCButton("Apply");
		applyPointLabels.addActionListener(this);
		fp.add("South", applyPointLabels);
		this.add(fp);

		fp = new JCContainer();

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		fp.setLayout(gbl);
		// JCBooleanEditor for autolabel
		autoLabelCheck = new JCBooleanEditor("AutoLabel Data");
		autoLabelCheck.setInsets(new Insets(30, 2, 0, 0));
		autoLabelCheck.addPropertyChangeListener(this);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// REMAINDER puts each of the three controls on its own row. The same constraints object is
		// reused, so the controls differ only in the fields changed before each setConstraints
		// call.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(autoLabelCheck, gbc);
		fp.add(autoLabelCheck);

		// JCLabel for otherSLiceLabel
		otherSliceLabelLabel = new JCLabel("Other Slice Label:");
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(otherSliceLabelLabel, gbc);
		fp.add(otherSliceLabelLabel);

		// JCFieldEditor for the other slice label
		otherSliceLabel = new JCFieldEditor("", 25);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(otherSliceLabel, gbc);
		otherSliceLabel.setBackground(textBG);
		// This field reports through actionPerformed, not propertyChanged, so its text reaches the
		// view only on an action event.
		otherSliceLabel.addActionListener(this);
		fp.add(otherSliceLabel);

		this.add(fp);
	}

	public static void main(String args[]) {
		JCPropertyPage page = JCPropertyPage.getPage(getPageName());
		page.init();
		page.launch();
		JCPropertyPage.getFrame(page).setTitle(getPageTitle());
		page.setObject(new TestChart());
	}

	public void propertyChanged(Object src, Object value) {
		if (view == null || value == null) {
			return;
		}

		// The auto-label flag is the only control on this page that uses property changes.
		if (src == autoLabelCheck) {
			view.setAutoLabel(((Boolean) value).booleanValue());
		}
	}

	public void setObject(Object obj) {
		// Only a data view replaces the stored view; any other object causes the current view to
		// be shown again.
		if (obj instanceof ChartDataView) {
			view = (ChartDataView) obj;
		}

		if (view != null) {
			ChartDataViewSeries set[] = view.getSeries();
			// Labels are collected in series order, so line i of the area matches series i, which
			// is what the Apply handler expects.
			String s[] = new String[view.getNumSeries()];
			// get series label, add text to array

			for (int i = 0; i < view.getNumSeries(); i++) {
				s[i] = set[i].getLabel();
			}

			setLabelArea.setText(arrayToText(s));
			setLabelArea.showPosition(0);

			// set pointlabel area text
			String pts = arrayToText(view.getPointLabels());
			pointLabelArea.setText(pts);
			pointLabelArea.showPosition(0);
			autoLabelCheck.setValue(new Boolean(view.getAutoLabel()));

			// 11 is the pie chart type
			if (view.getChartType() == 11) {
				otherSliceLabel.enable();
				otherSliceLabelLabel.enable();
				otherSliceLabel.setValue(view.getPieChartFormat().getOtherLabel());
			} else {
				otherSliceLabel.setValue("");
				otherSliceLabel.disable();
				otherSliceLabelLabel.disable();
			}
		}
	}
}
