/*
 * Edits one chart data view and one of its series through a two-column form. The left column holds
 * the series name, the first and last point, the view's hole value and three series flags, and the
 * right column steps through points and shows each point's X and Y. setObject copies values from a
 * chart, a data view or a series into the widgets. actionPerformed, propertyChanged and
 * spinBoxChangeBegin write edits back to the view or series. Series edits apply only after a
 * ChartDataViewSeries has been passed to setObject, and the text-field and spin-box handlers then
 * call setObject(series) again so the form shows the stored result.
 */
package jclass.chart.customizer;

import java.awt.BorderLayout;
import java.awt.Insets;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCContainer;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCLabel;
import jclass.bwt.JCSpinBox;
import jclass.bwt.JCSpinBoxEvent;
import jclass.bwt.JCSpinBoxListener;
import jclass.bwt.JCTextField;
import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChart;

public class DataViewDataPage extends JCPropertyPage implements
		JCActionListener, JCSpinBoxListener {

	JCFieldEditor seriesNameField;

	JCTextField firstPointField;
	JCTextField lastPointField;

	JCSpinBox numPointsSpin;
	JCTextField numPointsField;

	JCTextField dataHoleField;

	JCBooleanEditor isIncludedCheck;
	JCBooleanEditor isShowingCheck;
	JCBooleanEditor isShowingLegendCheck;

	JCDoubleEditor xValueField;
	JCDoubleEditor yValueField;

	/**
	 * Set by setObject from a JCChart (its data view 0) or from a ChartDataView. It receives
	 * hole-value edits and stays null until one of those is passed in.
	 */
	ChartDataView view = null;

	/**
	 * Set only when setObject receives a ChartDataViewSeries; while it is null, every series edit
	 * and every spin-box step is ignored.
	 */
	ChartDataViewSeries series = null;

	int currentSeries = 0;
	/**
	 * Index of the point shown in the right column. Typing in the spin box's text field or
	 * stepping the spin box sets it, and setObject reads X and Y at this index.
	 */
	int currentPoint = 0;

	public void actionPerformed(JCActionEvent evt) {
		if (evt.getSource() instanceof JCTextField) {
			JCTextField tf = (JCTextField) evt.getSource();
			// A hole edit needs only the view; the other fields below need a series.
			if (view != null && tf == dataHoleField) {
				// set datahole value or datahole text
				String num = tf.getText();
				double value;
				// Any text that contains MAX maps to Double.MAX_VALUE, so the "Double.MAX" text
				// that setObject writes for that value reads back as the same value. Other text is
				// parsed as a double, so "-1.5" becomes -1.5.
				if (num.indexOf("MAX") >= 0) {
					value = Double.MAX_VALUE;
				} else {
					value = (new Double(num)).doubleValue();
				}
				view.setHoleValue(value);
			} else if (series != null) {
				if (tf == firstPointField) {
					Integer value = new Integer(tf.getText());
					series.setFirstPoint(value.intValue());
				} else if (tf == lastPointField) {
					Integer value = new Integer(tf.getText());
					series.setLastPoint(value.intValue());
				} else if (tf == numPointsField) {
					// Typing a point index only moves the displayed point; the setObject call
					// below then loads that point's X and Y.
					currentPoint = (new Integer(tf.getText())).intValue();
				}
				// Shows the series again so that the fields hold the values the series now has
				// after the edit.
				setObject(series);
			}
		}
	}

	/**
	 * This method returns the name of this property page.
	 */
	public static String getPageName() {
		return "DataViewDataPage";
	}

	/**
	 * This method returns the title of this property page.
	 */
	public static String getPageTitle() {
		return "ChartDataView Data Property Page";
	}

	/**
	 * This method will initialize this property page.
	 */
	public void init() {
		// set layout
		super.init();
		// One row and two columns: the left container built below holds the series settings, and
		// the right one holds the point browser.
		this.setLayout(new JCGridLayout(1, 2));

		// first sublayout for top layout, use BorderLayout(1,0)
		JCContainer cp = new JCContainer();
		cp.setInsets(new Insets(0, 0, 0, 0));
		cp.setLayout(new BorderLayout(1, 0));

		// north: series name label and field
		JCContainer np = new JCContainer();
		np.setLayout(new JCAlignerLayout(2, 1, 3));
		np.add(new JCLabel("Name:"));
		seriesNameField = new JCFieldEditor("", 12);
		seriesNameField.setBackground(textBG);
		seriesNameField.addPropertyChangeListener(this);
		np.add(seriesNameField);
		cp.add("North", np);

		// center: first, last and hole fields
		JCContainer kp = new JCContainer();
		kp.setLayout(new JCAlignerLayout(2, 1, 1));
		kp.add(new JCLabel("First:"));
		firstPointField = new JCTextField("", 4);
		firstPointField.addActionListener(this);
		firstPointField.setBackground(textBG);
		kp.add(firstPointField);
		kp.add(new JCLabel("Last:"));
		lastPointField = new JCTextField("", 4);
		lastPointField.addActionListener(this);
		lastPointField.setBackground(textBG);
		kp.add(lastPointField);
		kp.add(new JCLabel("Hole:"));
		dataHoleField = new JCTextField("", 8);
		dataHoleField.addActionListener(this);
		dataHoleField.setBackground(textBG);
		kp.add(dataHoleField);
		cp.add("Center", kp);

		// south: one column of boolean editors
		JCContainer bp = new JCContainer();
		bp.setLayout(new JCGridLayout(3, 1));
		// all these are boolean editors
		isIncludedCheck = new JCBooleanEditor("isIncluded");
		isIncludedCheck.addPropertyChangeListener(this);
		bp.add(isIncludedCheck);
		isShowingCheck = new JCBooleanEditor("isShowing");
		isShowingCheck.addPropertyChangeListener(this);
		bp.add(isShowingCheck);
		isShowingLegendCheck = new JCBooleanEditor("isShowingInLegend");
		isShowingLegendCheck.addPropertyChangeListener(this);
		bp.add(isShowingLegendCheck);
		cp.add("South", bp);
		this.add(cp);

		// second sublayout for top layout, use JCAlignLayout(2,1,3)
		JCContainer sp = new JCContainer();
		sp.setLayout(new JCAlignerLayout(2, 1, 3));
		// Two empty labels fill the first label/field row, so the Point row starts one row down.
		sp.add(new JCLabel(""));
		sp.add(new JCLabel(""));
		sp.add(new JCLabel("Point:"));
		numPointsSpin = new JCSpinBox(4);
		numPointsSpin.addSpinBoxListener(this);
		// The spin box's own text field also gets this page as its action listener, so an action
		// on a typed index reaches actionPerformed, while stepping reaches spinBoxChangeBegin.
		numPointsField = numPointsSpin.getTextField();
		numPointsField.setBackground(textBG);
		numPointsField.addActionListener(this);
		sp.add(numPointsSpin);
		sp.add(new JCLabel("X Value:"));
		xValueField = new JCDoubleEditor(8);
		// X is display-only. Only Y has a property listener, so only Y can be written back to the
		// series.
		xValueField.setEditable(false);
		xValueField.setBackground(textBG);
		sp.add(xValueField);
		sp.add(new JCLabel("Y Value:"));
		yValueField = new JCDoubleEditor(8);
		yValueField.addPropertyChangeListener(this);
		yValueField.setBackground(textBG);
		sp.add(yValueField);
		this.add(sp);
	}

	public static void main(String args[]) {
		// Runs the page alone in its own frame with a TestChart as the edited object. init must
		// come before setObject, because setObject writes to the widgets that init creates.
		JCPropertyPage page = JCPropertyPage.getPage(getPageName());
		page.init();
		page.launch();
		JCPropertyPage.getFrame(page).setTitle(getPageTitle());
		page.setObject(new TestChart());
	}

	public void propertyChanged(Object src, Object value) {
		// guard1: series is present
		// guard2: no nulls
		if (series == null || value == null) {
			return;
		}

		// Is this event from us?
		if (src == isIncludedCheck) {
			series.setIsIncluded(((Boolean) value).booleanValue());
		} else if (src == isShowingCheck) {
			series.setIsShowing(((Boolean) value).booleanValue());
		} else if (src == isShowingLegendCheck) {
			series.setIsShowingInLegend(((Boolean) value).booleanValue());
		} else if (src == seriesNameField) {
			series.setName((String) value);
			// After a rename, the direct parent has its no-argument setObject called, but only
			// when that parent is itself a property page.
			if (getParent() instanceof JCPropertyPage) {
				((JCPropertyPage) getParent()).setObject();
			}
		} else if (src == yValueField) {
			// The index comes from the spin box's current value, not from currentPoint; editPoint
			// then stores the new Y at that point.
			int ind = numPointsSpin.getIntValue();
			series.editPoint(ind, ((Double) value).doubleValue());
		}
	}

	public void setObject(Object obj) {
		// get chartDataView Object
		if (obj instanceof JCChart) {
			// A chart is reduced to its first data view (index 0), and the recursive call handles
			// that view in the ChartDataView branch.
			view = ((JCChart) obj).getDataView(0);
			setObject(view);
		} else if (obj instanceof ChartDataView) {

			view = (ChartDataView) obj;
			if (view != null) {
				// Double.MAX_VALUE is shown as "Double.MAX" instead of its numeric text; any other
				// value uses Double.toString, so 0.0 shows as "0.0".
				if (view.getHoleValue() == Double.MAX_VALUE) {
					dataHoleField.setText("Double.MAX");
				} else {
					Double hole = new Double(view.getHoleValue());
					dataHoleField.setText(hole.toString());
				}
			}
		} else if (obj instanceof ChartDataViewSeries) {
			series = (ChartDataViewSeries) obj;
			seriesNameField.setValue(series.getName());
			int num = series.getFirstPoint();
			firstPointField.setText(String.valueOf(num));
			num = series.getLastPoint();
			lastPointField.setText(String.valueOf(num));
			isIncludedCheck.setValue(new Boolean(series.getIsIncluded()));

			isShowingCheck.setValue(new Boolean(series.getIsShowing()));

			isShowingLegendCheck
					.setValue(new Boolean(series.getIsShowingInLegend()));
			// The spin box is placed on currentPoint first and then given the series' last point
			// as its maximum.
			numPointsSpin.setIntValue(currentPoint);
			numPointsSpin.setMaximum(series.getLastPoint());
			// a point that can't be read leaves its field empty
			try {
				double x = series.getX(currentPoint);
				xValueField.setValue(new Double(x));
			} catch (Exception e) {
				xValueField.setText("");
			}
			// X and Y are read in separate try blocks, so a failure reading one still lets the
			// other show.
			try {
				double y = series.getY(currentPoint);
				yValueField.setValue(new Double(y));
			} catch (Exception e) {
				yValueField.setText("");
			}
		}
	}

	public void spinBoxChangeBegin(JCSpinBoxEvent evt) {
		if (series == null) {
			return;
		}

		if (evt.getSource() == numPointsSpin) {
			currentPoint = (new Integer(evt.getValue().toString())).intValue();
			// The change is vetoed and its value becomes currentPoint instead. setObject(series)
			// then sets the spin box to that value and reloads X and Y, so the spin box moves only
			// through that redisplay.
			evt.setAllowChange(false);
			setObject(series);
		}
	}

	/**
	 * Nothing happens when a step ends; all the work is done in spinBoxChangeBegin.
	 */
	public void spinBoxChangeEnd(JCSpinBoxEvent evt) {
	}
}
