/*
 * Translates a Chartable laid out in rows into the arrays of a ChartDataView: row 0 holds the x
 * values shared by every series, and each later row holds one series' y values. The view is then
 * kept in step as values, rows, names or labels change in the source. Change notifications arrive
 * with source row numbers, so they subtract one to reach a view series; for example, source row 3
 * is view series 2. Reads and edits keyed by view series add the one back. loadData builds the
 * whole view, the change methods patch it in place, and reset rebuilds it before refreshing labels
 * through the base class.
 */
package jclass.chart;

import java.io.Serializable;
import java.util.Vector;

class ArrayDataInterpretation extends DataInterpretation implements Serializable
{

    ArrayDataInterpretation(ChartDataView view) {
        super(view);
    }

    /**
     * Inserts numValues values read from the source at index point of the x array (series 0) or of
     * one series' y array, and shifts the tail right. For old length 5, point 2 and numValues 3,
     * the result has length 8: old[0..2) is copied, slots 2 to 4 come from source items 2 to 4,
     * and old[2..5) moves to slots 5 to 7. A null array counts as empty, so point must then be 0.
     */
    void addColValues(int series, int point, int numValues)
    {
        double oldValues[];
        if(series == 0)
            oldValues = view.getX();
        else
            oldValues = view.getSeries()[series - 1].getY();
        int oldLength = oldValues != null ? oldValues.length : 0;
        double newValues[] = new double[oldLength + numValues];
        if(point != 0)
            System.arraycopy(oldValues, 0, newValues, 0, point);
        for(int i = 0; i < numValues; i++)
            newValues[point + i] = ((Number)view.dataSource.getDataItem(series, point + i)).doubleValue();

        if(point != newValues.length - numValues)
            System.arraycopy(oldValues, point, newValues, point + numValues, newValues.length - point - numValues);
        if(series == 0)
            view.setX(newValues);
        else
            view.getSeries()[series - 1].setY(newValues);
    }

    void addColumn(int point, int num_pnts)
    {
        super.addColumn(point, num_pnts);
    }

    /**
     * Source row 0 is skipped because it is the shared x row, not a series. Any other row becomes
     * a new series built from that row's values, with null passed as its first argument, and is
     * handed to view.addSeries.
     */
    void addRow(int series, int num_series)
    {
        if(series == 0) //addRow doesn't make sense for ArrayDataInterpretation unless adding new y values
        {
            return;
        } else
        {
            ChartDataViewSeries s = new ChartDataViewSeries(null, view.toDoubleArray(view.dataSource.getRow(series)), view);
            view.addSeries(s);
            return;
        }
    }

    /**
     * Single-value form of addColValues, with the same copy around one inserted slot. For a y
     * series it also inserts an auto label at point, so labels stay aligned with values.
     */
    void addValue(int series, int point)
    {
        double oldValues[];
        if(series == 0)
            oldValues = view.getX();
        else
            oldValues = view.getSeries()[series - 1].getY();
        int oldLength = oldValues != null ? oldValues.length : 0;
        double newValues[] = new double[oldLength + 1];
        if(point != 0)
            System.arraycopy(oldValues, 0, newValues, 0, point);
        newValues[point] = ((Number)view.dataSource.getDataItem(series, point)).doubleValue();
        if(point != newValues.length - 1)
            System.arraycopy(oldValues, point, newValues, point + 1, newValues.length - point - 1);
        if(series == 0)
            view.setX(newValues);
        else
        {
            view.getSeries()[series - 1].setY(newValues);
            view.addAutoLabels(series - 1, point);
        }
    }

    void changeColumn(int point, int num_pnts)
    {
        super.changeColumn(point, num_pnts);
    }

    void changePointLabel(int series, int point)
    {
        super.changePointLabel(series, point);
    }

    void changeRow(int series, int num_series)
    {
        double values[] = view.toDoubleArray(view.dataSource.getRow(series));
        if(series == 0)
            view.setX(values);
        else
            view.getSeries(series - 1).setY(values);
    }

    /**
     * Only y rows carry labels, so row 0 does nothing. The source's label list is indexed by view
     * series, hence series - 1 on both sides.
     */
    void changeSeriesLabel(int series, int num_series)
    {
        if(series == 0)
        {
            return;
        } else
        {
            view.getSeries(series - 1).setLabel(view.dataSource.getSeriesLabel(series - 1));
            return;
        }
    }

    void changeSeriesName(int series, int num_series)
    {
        if(series == 0)
        {
            return;
        } else
        {
            view.getSeries(series - 1).setName(view.dataSource.getSeriesName(series - 1));
            return;
        }
    }

    /**
     * Writes the element directly into the array the view returns, without reallocating, so point
     * must already lie inside it. For a y series the auto label text at that point is refreshed
     * afterwards.
     */
    void changeValue(int series, int point)
    {
        double value = ((Number)view.dataSource.getDataItem(series, point)).doubleValue();
        if(series == 0)
            view.getX()[point] = value;
        else
            view.getSeries(series - 1).getY()[point] = value;
        if(series != 0)
            view.setAutoLabelText(series - 1, point);
    }

    /**
     * Here series is a view series index, so the source row is series + 1. The source must be an
     * EditableChartable, otherwise the cast throws ClassCastException.
     */
    boolean editPoint(int series, int point, double value)
    {
        return ((EditableChartable)view.dataSource).setDataItem(series + 1, point, new Double(value));
    }

    /**
     * The series argument is unused because every series shares source row 0. A non-numeric item
     * becomes a RuntimeException carrying the bundle message.
     */
    double getX(int series, int point)
    {
        Object obj = view.dataSource.getDataItem(0, point);
        double value;
        try
        {
            value = ((Number)obj).doubleValue();
        }
        catch(Exception e)
        {
            throw new RuntimeException(JCChartBundle.string("jclass.chart.Key12"));
        }
        return value;
    }

    Vector getXVector(int series)
    {
        return view.dataSource.getRow(0);
    }

    double getY(int series, int point)
    {
        Object obj = view.dataSource.getDataItem(series + 1, point);
        double value;
        try
        {
            value = ((Number)obj).doubleValue();
        }
        catch(Exception e)
        {
            throw new RuntimeException(JCChartBundle.string("jclass.chart.Key12"));
        }
        return value;
    }

    Vector getYVector(int series)
    {
        return view.dataSource.getRow(series + 1);
    }

    /**
     * With fewer than two rows there is no y data, so the view ends with a null x array and a null
     * series array. With 4 source rows, 3 series result. Existing series objects are reused in
     * order, keeping their other settings, with their own x cleared and new y set. Missing series
     * are created with a drawing order equal to their index. Surplus old series are dropped. Batch
     * mode stays on throughout and is restored afterwards.
     */
    void loadData(Chartable dataSource)
    {
        int numSeries = dataSource.getNumRows();
        if(numSeries < 2)
            dataSource = null;
        ChartDataViewSeries newSeries[] = null;
        if(dataSource != null)
            newSeries = new ChartDataViewSeries[numSeries - 1];
        ChartDataViewSeries series[] = view.getSeries();
        boolean isBatched = view.getIsBatched();
        view.setIsBatched(true);
        if(dataSource != null)
        {
            double xvals[] = view.toDoubleArray(dataSource.getRow(0));
            view.setX(xvals);
        } else
        {
            view.setX(null);
        }
        if(dataSource != null)
        {
            for(int series_i = 0; series_i < numSeries - 1; series_i++)
            {
                double yvals[] = view.toDoubleArray(dataSource.getRow(series_i + 1));
                ChartDataViewSeries s;
                if(series_i < series.length)
                {
                    s = series[series_i];
                    s.setX(null);
                    s.setY(yvals);
                } else
                {
                    s = new ChartDataViewSeries(null, yvals, view);
                    s.setDrawingOrder(series_i);
                }
                newSeries[series_i] = s;
            }

        }
        view.setSeries(newSeries);
        view.changed = true;
        view.setIsBatched(isBatched);
    }

    void removeColumn(int point, int num_pnts)
    {
        super.removeColumn(point, num_pnts);
    }

    void removeRow(int series, int num_series)
    {
        if(series == 0)
        {
            return;
        } else
        {
            view.removeSeries(series - 1);
            return;
        }
    }

    /**
     * oldValues must be non-null and point must lie within it. For length 5 and point 1 the new
     * length is 4: old[0..1) is copied, then old[2..5) moves into slots 1 to 3. For a y series the
     * auto label at point is removed as well.
     */
    void removeValue(int series, int point)
    {
        double oldValues[];
        if(series == 0)
            oldValues = view.getX();
        else
            oldValues = view.getSeries()[series - 1].getY();
        double newValues[] = new double[oldValues.length - 1];
        System.arraycopy(oldValues, 0, newValues, 0, point);
        System.arraycopy(oldValues, point + 1, newValues, point, newValues.length - point);
        if(series == 0)
            view.setX(newValues);
        else
        {
            view.getSeries()[series - 1].setY(newValues);
            view.removeAutoLabels(series - 1, point);
        }
    }

    /**
     * The arguments are unused. It reloads all data, then refreshes point labels, series names,
     * series labels and the view name.
     */
    void reset(int series, int point)
    {
        loadData(view.dataSource);
        super.changePointLabels();
        super.changeSeriesNames();
        super.changeSeriesLabels();
        super.changeName();
    }
}
