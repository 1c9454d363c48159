package jclass.chart;

/**
 * The message a data source sends to its observing ChartDataView when its data changes.
 * <DL COMPACT>
 * <LI>0, 1, 2 - a value changed, was inserted, was removed (row = data row, column = point)</LI>
 * <LI>3, 4, 5 - a data row changed, was inserted, was removed</LI>
 * <LI>6, 7, 8 - points changed, were inserted, were removed (row = first point, column = count)</LI>
 * <LI>9, 10, 11 - a point label, series name, series label changed</LI>
 * <LI>12 - points appended (row = count, column = first new point)</LI>
 * <LI>13 - chart type (row = new type); 14, 21 - reset; 15 - interpretation changed; 16 - reload</LI>
 * <LI>17, 18, 19, 20 - all point labels, series names, series labels, the name changed</LI>
 * <LI>22 - the source is withdrawn</LI>
 * </DL>
 */
public class ChartDataModelUpdate {
    public int message;
    public int row;
    public int column;

    /**
     * The fields are public and not checked, so a sender may use any code; row and column mean
     * what that code says.
     */
    public ChartDataModelUpdate(int message, int row, int column) {
        this.message = message;
        this.row = row;
        this.column = column;
    }
}
