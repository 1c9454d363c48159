package jclass.chart;

import java.awt.Insets;
import java.io.ByteArrayInputStream;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * A chart bean whose axis and data view properties are edited per axis or per view: it has an
 * X axis, a Y axis and a second Y axis (the axis radio slots) and two data views (the data
 * radio slots), the second plotted against the second Y axis. Each group of axis or view
 * properties is read and set as one wrapper holding a value for every slot.
 */
public class MultiChart extends JCChart
{
    public static final String AXIS_RADIO_TITLE = "Axis";
    public static final String[] AXIS_RADIO_NAMES = { "X Axis", "Y Axis", "Y2 Axis" };
    public static final String[] AXIS_RADIO_IDS = { "xaxis0", "yaxis0", "yaxis1" };
    public static final String DATA_RADIO_TITLE = "Data View";
    public static final String[] DATA_RADIO_NAMES = { "Data View 1", "Data View 2" };
    public static final String[] DATA_RADIO_IDS = { "dataview0", "dataview1" };

    /**
     * The data texts last set through setDataSource, one per data view.
     */
    String[] dataSourceText = { "", "" };

    /**
     * The table models last set, one per data view.
     */
    transient TableModel[] swingDataModel = new TableModel[2];

    /**
     * Creates the chart with its three axes and two data views.
     */
    public MultiChart()
    {
        super();
        // Y axis slot 1 must exist before view 1 is bound to it below.
        getChartArea().setYAxis(1, new JCAxis());
        addDataView(1);
        getDataView(1).setXAxis(getChartArea().getXAxis(0));
        // View 1 shares X axis 0 but is plotted against Y axis 1.
        getDataView(1).setYAxis(getChartArea().getYAxis(1));
    }

    /**
     * Returns the axes in the order of AXIS_RADIO_NAMES.
     */
    public JCAxis[] getAxes()
    {
        JCChartArea a = getChartArea();
        // The wrappers index these by slot, so the order must stay that of AXIS_RADIO_NAMES and
        // AXIS_RADIO_IDS.
        return new JCAxis[] { a.getXAxis(0), a.getYAxis(0), a.getYAxis(1) };
    }

    /**
     * Returns the data views in the order of DATA_RADIO_NAMES.
     */
    ChartDataView[] getViews()
    {
        return new ChartDataView[] { getDataView(0), getDataView(1) };
    }

    // Axis properties

    public AxisAnnoWrapper getAxisAnnotations()
    {
        AxisAnnoWrapper w = new AxisAnnoWrapper();
        w.setWrapperValues(getAxes());
        return w;
    }

    public void setAxisAnnotations(AxisAnnoWrapper w)
    {
        w.setPropertyValues(getAxes());
    }

    public AxisGridWrapper getAxisGrid()
    {
        AxisGridWrapper w = new AxisGridWrapper();
        w.setWrapperValues(getAxes());
        return w;
    }

    public void setAxisGrid(AxisGridWrapper w)
    {
        w.setPropertyValues(getAxes());
    }

    public AxisRelationshipWrapper getAxisRelationship()
    {
        AxisRelationshipWrapper w = new AxisRelationshipWrapper();
        w.setWrapperValues(getAxes());
        return w;
    }

    public void setAxisRelationship(AxisRelationshipWrapper w)
    {
        w.setPropertyValues(getAxes());
    }

    public AxisScaleWrapper getAxisScale()
    {
        AxisScaleWrapper w = new AxisScaleWrapper();
        w.setWrapperValues(getAxes());
        return w;
    }

    public void setAxisScale(AxisScaleWrapper w)
    {
        w.setPropertyValues(getAxes());
    }

    public AxisTimeLabelWrapper getAxisTimeLabels()
    {
        AxisTimeLabelWrapper w = new AxisTimeLabelWrapper();
        w.setWrapperValues(getAxes());
        return w;
    }

    public void setAxisTimeLabels(AxisTimeLabelWrapper w)
    {
        w.setPropertyValues(getAxes());
    }

    // Data view properties

    /**
     * The chart types, and the slots of the axes each view is plotted against.
     */
    public MultiDataChartWrapper getDataChart()
    {
        ChartDataView[] v = getViews();
        MultiDataChartWrapper w = new MultiDataChartWrapper();
        w.setWrapperValues(v);
        JCAxis[] axes = getAxes();
        for (int i = 0; i < v.length; i++) {
            for (int j = 0; j < axes.length; j++) {
                // Stores the slot number, 0 X, 1 Y or 2 Y2. An axis that is none of the three
                // leaves the wrapper's own value.
                if (v[i].getXAxis() == axes[j]) w.xaxis[i] = j;
                if (v[i].getYAxis() == axes[j]) w.yaxis[i] = j;
            }
        }
        return w;
    }

    public void setDataChart(MultiDataChartWrapper w)
    {
        ChartDataView[] v = getViews();
        w.setPropertyValues(v);
        JCAxis[] axes = getAxes();
        for (int i = 0; i < v.length; i++) {
            // The slots index getAxes(), so only 0..2 are valid, and any slot may serve as either
            // axis.
            v[i].setXAxis(axes[w.xaxis[i]]);
            v[i].setYAxis(axes[w.yaxis[i]]);
        }
    }

    public MultiDataMiscWrapper getDataMisc()
    {
        MultiDataMiscWrapper w = new MultiDataMiscWrapper();
        w.setWrapperValues(getViews());
        return w;
    }

    public void setDataMisc(MultiDataMiscWrapper w)
    {
        w.setPropertyValues(getViews());
    }

    /**
     * The data texts last set, in the format InputStreamDataSource reads.
     */
    public MultiDataSourceWrapper getDataSource()
    {
        // Sized by DATA_RADIO_NAMES but filled from dataSourceText; both hold two entries.
        MultiDataSourceWrapper w = new MultiDataSourceWrapper(DATA_RADIO_NAMES.length);
        for (int i = 0; i < dataSourceText.length; i++) {
            w.data[i] = dataSourceText[i];
            w.data_other[i] = "";
        }
        return w;
    }

    /**
     * Each non-empty text becomes the data of its view; a text that cannot be read is reported
     * and leaves the view's data as it was.
     */
    public void setDataSource(MultiDataSourceWrapper w)
    {
        ChartDataView[] v = getViews();
        for (int i = 0; i < v.length; i++) {
            String s = w.data[i] == null ? "" : w.data[i];
            // A blank text is recorded but not loaded. An unchanged text is not parsed again.
            if (s.trim().length() > 0 && !s.equals(dataSourceText[i])) {
                try {
                    // getBytes uses the platform default charset.
                    v[i].setDataSource(new InputStreamDataSource(new ByteArrayInputStream(s.getBytes())));
                } catch (Exception e) {
                    System.err.println(e);
                    // The failed text is not recorded, so setting it again retries the parse.
                    continue;
                }
            }
            dataSourceText[i] = s;
        }
    }

    public TableModel getSwingDataModel1()
    {
        return getSwingDataModel(0);
    }

    public void setSwingDataModel1(TableModel m)
    {
        setSwingDataModel(0, m);
    }

    public TableModel getSwingDataModel2()
    {
        return getSwingDataModel(1);
    }

    public void setSwingDataModel2(TableModel m)
    {
        setSwingDataModel(1, m);
    }

    /**
     * Returns the model last set for view i, or a table of the view's data: column 0 holds the
     * x values, then one column per series holds its y values.
     */
    TableModel getSwingDataModel(int i)
    {
        // Returns the model last set, even if the view's data has changed since.
        if (swingDataModel[i] != null)
            return swingDataModel[i];
        ChartDataViewSeries[] s = getDataView(i).getSeries();
        int rows = 0;
        for (int k = 0; s != null && k < s.length; k++)
            rows = Math.max(rows, s[k].getY() == null ? 0 : s[k].getY().length);
        // Rows take the length of the longest series. With no series the table has one column and
        // no rows.
        DefaultTableModel m = new DefaultTableModel(rows, s == null ? 1 : s.length + 1);
        for (int k = 0; s != null && k < s.length; k++) {
            double[] x = s[k].getX(), y = s[k].getY();
            for (int r = 0; y != null && r < y.length; r++) {
                // The x column comes from series 0 only.
                if (k == 0 && x != null && r < x.length)
                    m.setValueAt(new Double(x[r]), r, 0);
                m.setValueAt(new Double(y[r]), r, k + 1);
            }
        }
        return m;
    }

    /**
     * Takes the model's data into view i, and again whenever the model changes. Column 0 holds
     * the x values, each further column the y values of one series, named by the column name;
     * a cell that is not a number is a hole.
     */
    void setSwingDataModel(final int i, final TableModel m)
    {
        swingDataModel[i] = m;
        if (m == null)
            return;
        m.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                // Listeners are never removed. The guard stops a replaced model from loading into
                // the view.
                if (swingDataModel[i] == m)
                    loadSwingDataModel(i, m);
            }
        });
        loadSwingDataModel(i, m);
    }

    void loadSwingDataModel(int i, TableModel m)
    {
        int cols = m.getColumnCount(), rows = m.getRowCount();
        // At least one column, so a model without columns still gives an empty x array.
        double[][] data = new double[Math.max(cols, 1)][rows];
        String[] names = new String[Math.max(cols - 1, 0)];
        for (int c = 0; c < cols; c++) {
            if (c > 0)
                names[c - 1] = m.getColumnName(c);
            for (int r = 0; r < rows; r++) {
                Object o = m.getValueAt(r, c);
                // Double.MAX_VALUE marks a hole for null, non-numeric or unparsable cells.
                double d = Double.MAX_VALUE;
                if (o instanceof Number) {
                    d = ((Number) o).doubleValue();
                } else if (o != null) {
                    try {
                        d = Double.valueOf(o.toString().trim()).doubleValue();
                    } catch (NumberFormatException e) {
                    }
                }
                data[c][r] = d;
            }
        }
        getDataView(i).setDataSource(new ChartData(DATA_RADIO_NAMES[i], data, Chartable.ARRAY,
                                                   null, names, names));
    }

    // Chart properties

    /**
     * The margins around the whole chart.
     */
    public Insets getMargins()
    {
        // Insets take top, left, bottom, right in that order.
        return new Insets(getTopMargin(), getLeftMargin(), getBottomMargin(), getRightMargin());
    }

    public void setMargins(Insets i)
    {
        setTopMargin(i.top);
        setLeftMargin(i.left);
        setBottomMargin(i.bottom);
        setRightMargin(i.right);
    }

    /**
     * The 3D view as {depth, elevation, rotation}.
     */
    public int[] getView3D()
    {
        JCChartArea a = getChartArea();
        return new int[] { a.getDepth(), a.getElevation(), a.getRotation() };
    }

    /**
     * v must hold at least three entries: depth, elevation and rotation.
     */
    public void setView3D(int[] v)
    {
        JCChartArea a = getChartArea();
        a.setDepth(v[0]);
        a.setElevation(v[1]);
        a.setRotation(v[2]);
    }
}
