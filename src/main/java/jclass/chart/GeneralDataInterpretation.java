/*
 * Maps a data source laid out in pairs onto series: entry 2k holds series k's X values and entry
 * 2k+1 its Y values, as the first index of getDataItem and getRow. Each change notification from
 * the source updates the matching series array, either in place or by building a resized copy.
 * Value changes on Y also update the auto labels. loadData rebuilds the whole series list and
 * reuses existing series by position, and reset reloads before refreshing labels and names.
 */
package jclass.chart;

import java.io.Serializable;
import java.util.Vector;

class GeneralDataInterpretation extends DataInterpretation implements Serializable {

	// Create a DataInterpretation that describes X,Y set
	//
	GeneralDataInterpretation(ChartDataView dataObject) {
		super(dataObject);
	}

	void addColValues(int col, int row1, int row2) {
		// col / 2 gives the series, and col % 2 picks X when even or Y when odd.
		ChartDataViewSeries series = view.getSeries()[(int) (col / 2)];
		double[] points;
		int k;

		if (col % 2 == 0) {
			points = series.getX();
		} else {
			points = series.getY();
		}
		int n = (points != null) ? points.length : 0;
		// Inserts row2 source values at index row1. With 5 points, row1 2 and row2 3, slots 0-1
		// are copied, 2-4 are read and the old 2-4 move to 5-7.
		double[] newpoints = new double[n + row2];
		if (row1 != 0) {
			System.arraycopy(points, 0, newpoints, 0, row1);
		}
		for (k = 0; k < row2; k++) {
			newpoints[row1 + k] = ((Number) view.dataSource.getDataItem(col, row1 + k)).doubleValue();
		}
		// The tail copy is skipped when inserting at the end, where row1 equals the old length.
		if (row1 != newpoints.length - row2) {
			System.arraycopy(points, row1, newpoints, row1 + row2, newpoints.length - row1 - row2);
		}
		if (col % 2 == 0) {
			series.setX(newpoints);
		} else {
			series.setY(newpoints);
		}
	}

	void addColumn(int col, int row) {
		super.addColumn(col, row);
	}

	void addRow(int row, int col) {
		// Only an odd (Y) row completes a pair, and the series is built from it and the row
		// before. Row 3, for example, uses rows 2 and 3.
		if (row % 2 == 0) {
			return;
		}
		ChartDataViewSeries series =
			new ChartDataViewSeries(
			view.toDoubleArray(view.dataSource.getRow(row - 1)),
			view.toDoubleArray(view.dataSource.getRow(row)),
			view);
		view.addSeries(series);
	}

	void addValue(int col, int row) {

		ChartDataViewSeries series = view.getSeries()[(int) (col / 2)];
		double[] points;
		int k;

		if (col % 2 == 0) {
			points = series.getX();
		} else {
			points = series.getY();
		}
		// Inserts one value at row, shifting the later values up by one.
		double[] newpoints = new double[points.length + 1];
		if (row != 0) {
			System.arraycopy(points, 0, newpoints, 0, row);
		}
		newpoints[row] = ((Number) view.dataSource.getDataItem(col, row)).doubleValue();
		if (row != newpoints.length - 1) {
			System.arraycopy(points, row, newpoints, row + 1, newpoints.length - row - 1);
		}
		if (col % 2 == 0) {
			series.setX(newpoints);
		} else {
			series.setY(newpoints);
			// Y inserts also add auto labels at that point.
			view.addAutoLabels((int) (col / 2), row);
		}
	}

	void changeColumn(int col, int row) {
		super.changeColumn(col, row);
	}

	void changePointLabel(int col, int row) {
		super.changePointLabel(col, row);
	}

	void changeRow(int row, int col) {
		int ser = (int) (row / 2);
		ChartDataViewSeries series = view.getSeries(ser);
		double[] val = view.toDoubleArray(view.dataSource.getRow(row));
		// Replaces the whole X or Y array of series row / 2.
		if (row % 2 == 0) {
			series.setX(val);
		} else {
			series.setY(val);
		}
	}

	void changeSeriesLabel(int row, int col) {
		// Here row serves as the series index as given, not halved.
		ChartDataViewSeries series = view.getSeries(row);
		series.setLabel(view.dataSource.getSeriesLabel(row));
	}

	void changeSeriesName(int row, int col) {
		ChartDataViewSeries series = view.getSeries(row);
		series.setName(view.dataSource.getSeriesName(row));
	}

	void changeValue(int col, int row) {
		Number o = (Number) view.dataSource.getDataItem(col, row);
		double v = o.doubleValue();
		ChartDataViewSeries series = view.getSeries((int) (col / 2));
		if (col % 2 == 0) {
			// Writes into the array that getX returns, then refreshes that point's auto label
			// text.
			series.getX()[row] = v;
		} else {
			series.getY()[row] = v;
		}
		view.setAutoLabelText(col / 2, row);
	}

	boolean editPoint(int series, int point, double y) {
		// The source must be editable; only the Y entry series*2+1 is written, and the source's
		// result is returned.
		EditableChartable ec = (EditableChartable) view.dataSource;
		return ec.setDataItem(series * 2 + 1, point, new Double(y));
	}

	double getX(int series, int index) {
		Object o = view.dataSource.getDataItem(series * 2, index);
		try {
			return ((Number) o).doubleValue();
		} catch (Exception ex) {
			// Any failure to read a Number, including a null item, becomes a RuntimeException with
			// a bundle message.
			throw new RuntimeException(JCChartBundle.string("jclass.chart.Key12"));
		}
	}

	Vector getXVector(int series) {
		return view.dataSource.getRow(series * 2);
	}

	double getY(int series, int index) {
		Object o = view.dataSource.getDataItem(series * 2 + 1, index);
		try {
			return ((Number) o).doubleValue();
		} catch (Exception ex) {
			throw new RuntimeException(JCChartBundle.string("jclass.chart.Key12"));
		}
	}

	Vector getYVector(int series) {
		return view.dataSource.getRow(series * 2 + 1);
	}

	void loadData(Chartable data) {
		int nrows = data.getNumRows();
		// Fewer than two rows gives a null series list.
		if (nrows < 2) {
			data = null; // must have at least one series...
		}
		ChartDataViewSeries newseries[] = null;
		if (data != null) {
			// There is one series per row pair, and an odd trailing row is ignored: 5 rows give 2
			// series.
			newseries = new ChartDataViewSeries[nrows / 2];
		}
		ChartDataViewSeries[] oldseries = view.getSeries();
		boolean is_batched = view.getIsBatched();
		// Batching is on during the rebuild and is then set back to its earlier state.
		view.setIsBatched(true);
		view.setX(null);

		if (data != null) {
			for (int row = 0; row < nrows - 1; row += 2) {
				int ser = row / 2;
				double xvals[] = view.toDoubleArray(data.getRow(row));
				double yvals[] = view.toDoubleArray(data.getRow(row + 1));

				ChartDataViewSeries series;
				// Existing series keep their position and object; new ones get a drawing order
				// equal to their index.
				if (ser < oldseries.length) {
					// reuse old series if possible
					series = (ChartDataViewSeries) oldseries[ser];
					series.setX(xvals);
					series.setY(yvals);
				} else {
					series = new ChartDataViewSeries(xvals, yvals, view);
					series.setDrawingOrder(ser);
				}
				newseries[ser] = series;
			}
		}

		view.setSeries(newseries);
		view.changed = true;
		view.setIsBatched(is_batched);
	}

	void removeColumn(int col, int row) {
		super.removeColumn(col, row);
	}

	void removeRow(int row, int col) {
		// Removing either row of a pair removes the whole series.
		view.removeSeries((int) (row / 2));
	}

	void removeValue(int col, int row) {
		ChartDataViewSeries series = view.getSeries()[(int) (col / 2)];
		double[] points;
		int k;

		if (col % 2 == 0) {
			points = series.getX();
		} else {
			points = series.getY();
		}
		// Drops the value at row: with length 5 and row 2, slots 0-1 are kept and 3-4 move to 2-3.
		double[] newpoints = new double[points.length - 1];
		System.arraycopy(points, 0, newpoints, 0, row);
		System.arraycopy(points, row + 1, newpoints, row, newpoints.length - row);
		if (col % 2 == 0) {
			series.setX(newpoints);
		} else {
			series.setY(newpoints);
			view.removeAutoLabels((int) (col / 2), row);
		}
	}

	void reset(int col, int row) {
		// A full reload runs first, then the point labels, series names, series labels and the
		// name are refreshed.
		loadData(view.dataSource);
		super.changePointLabels();
		super.changeSeriesNames();
		super.changeSeriesLabels();
		super.changeName();
	}
}
