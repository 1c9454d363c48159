package jclass.chart;

import java.io.Serializable;

/**
 * Reads a Chartable into the series of a ChartDataView and keeps them in step with the messages
 * the source sends. ArrayDataInterpretation reads a shared x row and one y row per series;
 * GeneralDataInterpretation reads an x row and a y row for each series.
 */
abstract class DataInterpretation implements Serializable {
    ChartDataView view;

    DataInterpretation(ChartDataView view) {
        this.view = view;
    }

    /**
     * Makes the interpretation that src asks for and loads its data into the view's series.
     */
    static DataInterpretation getData(ChartDataView view, Chartable src) {
        DataInterpretation di;
        // Only 1 (GENERAL) picks the general reading; any other value, not just ARRAY, is read as
        // ARRAY.
        if (src.getDataInterpretation() == 1) {
            di = new GeneralDataInterpretation(view);
        } else {
            di = new ArrayDataInterpretation(view);
        }
        // The view's series are filled from src before the interpretation is returned.
        di.loadData(src);
        return di;
    }

    abstract void changeValue(int row, int point);

    abstract void addValue(int row, int point);

    abstract void removeValue(int row, int point);

    abstract void changeRow(int row, int num);

    abstract void addRow(int row, int num);

    abstract void removeRow(int row, int num);

    abstract void changeSeriesName(int row, int num);

    abstract void changeSeriesLabel(int row, int num);

    abstract void reset(int row, int point);

    abstract void loadData(Chartable src);

    abstract boolean editPoint(int series, int point, double y);

    /**
     * Inserts count values of one source row, read from the source, at firstPoint.
     */
    abstract void addColValues(int row, int firstPoint, int count);

    /**
     * count points were inserted at point in every row.
     */
    void addColumn(int point, int count) {
        appendColumns(0, point, count);
    }

    /**
     * count points were inserted at firstPoint in every source row from firstRow on. Each new
     * point also gets its auto labels.
     */
    void appendColumns(int firstRow, int firstPoint, int count) {
        // Rows are counted on the source, which already holds the inserted points that
        // addColValues reads.
        int nrows = view.dataSource.getNumRows();
        for (int r = firstRow; r < nrows; r++) {
            addColValues(r, firstPoint, count);
        }
        // Auto labels are added once per new point, and only after every row holds its values.
        for (int p = firstPoint; p < firstPoint + count; p++) {
            view.addAutoLabels(-1, p);
        }
    }

    /**
     * count points from point on changed in every row.
     */
    void changeColumn(int point, int count) {
        int nrows = view.dataSource.getNumRows();
        for (int r = 0; r < nrows; r++) {
            for (int k = 0; k < count; k++) {
                changeValue(r, point + k);
            }
        }
    }

    /**
     * count points from point on were removed from every row.
     */
    void removeColumn(int point, int count) {
        int nrows = view.dataSource.getNumRows();
        for (int r = 0; r < nrows; r++) {
            for (int k = 0; k < count; k++) {
                // The index stays at point because each removal moves the later values down; point
                // 2 with count 3 drops points 2, 3 and 4.
                removeValue(r, point);
            }
        }
    }

    /**
     * The label of one point changed; all labels are read again, since the view's own list may
     * be shorter than the source's.
     */
    void changePointLabel(int row, int point) {
        changePointLabels();
    }

    void changePointLabels() {
        String[] labels = view.dataSource.getPointLabels();
        // A source with no labels leaves the view's labels as they are.
        if (labels != null) {
            view.setPointLabels(labels);
        }
    }

    void changeSeriesNames() {
        // The loop runs over the view's series, so source names past its last series are not read.
        for (int i = 0; i < view.getNumSeries(); i++) {
            view.getSeries(i).setName(view.dataSource.getSeriesName(i));
        }
    }

    void changeSeriesLabels() {
        for (int i = 0; i < view.getNumSeries(); i++) {
            view.getSeries(i).setLabel(view.dataSource.getSeriesLabel(i));
        }
    }

    void changeName() {
        view.setName(view.dataSource.getName());
    }
}
