/*
 * Supplies chart data from a two-dimensional array of doubles through the Chartable interface.
 * makeData turns each array row into a Vector of Double objects. It also generates one series
 * label per row, "Set0", "Set1" and so on, and point labels "Point0" onward from the length of the
 * first row. Lookups by row, column or series index return null when out of range instead of
 * throwing.
 */
package jclass.chart.customizer.swing;

import java.util.Vector;

import jclass.chart.Chartable;

/**
 * Simple implementation of Chartable interface
 * Supplies rows of doubles based on "rawData"
 * The point and series labels are generated from the row and column indices
 */
public class ArrayData implements Chartable
{
	/**
	 * Public field; both constructors fill it with the same built-in table of eight rows of seven
	 * values.
	 */
	public double[][] rawData;
	String[] pLabels;
	String[] sLabels;
	Vector data;

	public ArrayData(){
		rawData = new double[8][];
		rawData[0] = new double[]{0.,10.,20.,30.,40.,50.,60.};
		rawData[1] = new double[]{3.,2.,1.,1.5,1.45,1.43,1.42};
		rawData[2] = new double[]{-1.,-2.,4.,3.1,2.,1.,0.};
		rawData[3] = new double[]{4.,3.,4.2,3.,4.,3.,4.};
		rawData[4] = new double[]{2.,5.,2.,5.,2.4,5.,2.1};
		rawData[5] = new double[]{8.,7.,8.,7.,8.,7.,8.};
		rawData[6] = new double[]{2.,1.,2.,1.,2.8,1.4,2.};
		rawData[7] = new double[]{9.,8.,7.,6.,5.,4.,3.};

		// makeData replaces these initial labels; pLabels keeps this value only when the data has
		// no rows.
		pLabels = new String[]{"Point1","Point2","Point3",
			"Point4","Point5","Point6"};
		sLabels = new String[]{"Set1","Set2","Set3",
			"Set4","Set5","Set6","Set7"};
		data = new Vector();
		makeData(rawData);
    }
	/**
	 * Inside this constructor the parameter shadows the field, so makeData builds rows and labels
	 * from the argument while the field gets the built-in table; a null argument throws
	 * NullPointerException inside makeData.
	 */
	public ArrayData(double[][] rawData){
		this.rawData = new double[8][];
		this.rawData[0] = new double[]{0.,10.,20.,30.,40.,50.,60.};
		this.rawData[1] = new double[]{3.,2.,1.,1.5,1.45,1.43,1.42};
		this.rawData[2] = new double[]{-1.,-2.,4.,3.1,2.,1.,0.};
		this.rawData[3] = new double[]{4.,3.,4.2,3.,4.,3.,4.};
		this.rawData[4] = new double[]{2.,5.,2.,5.,2.4,5.,2.1};
		this.rawData[5] = new double[]{8.,7.,8.,7.,8.,7.,8.};
		this.rawData[6] = new double[]{2.,1.,2.,1.,2.8,1.4,2.};
		this.rawData[7] = new double[]{9.,8.,7.,6.,5.,4.,3.};

		pLabels = new String[]{"Point1","Point2","Point3",
			"Point4","Point5","Point6"};
		sLabels = new String[]{"Set1","Set2","Set3",
			"Set4","Set5","Set6","Set7"};
		data = new Vector();
		makeData(rawData);
    }
	public int getDataInterpretation(){
		return 0;
	}
	public Object getDataItem(int row,int col){
		Object num = null;
		try{
			// Any failure, such as an index out of range or a missing row, is swallowed and null
			// is returned.
			num = ((Vector)data.elementAt(row)).elementAt(col);
		} catch(Exception e){}
		return num;
	}

	public String getName(){
		return new String("TimeData");
	}

	public int getNumRows(){
		if(data == null)
			return 0;
		return data.size();
	}

	public String[] getPointLabels(){
		return pLabels;
	}

	public Vector getRow(int row){
		Vector r = null;
		try{
			r = (Vector)data.elementAt(row);
		}catch(Exception e){}
		return r;
	}

	public String getSeriesLabel(int index){
		return getSeriesName(index);
	}

	public String getSeriesName(int index){
		String s = null;
		try{
			s = sLabels[index];
		} catch(Exception e){}
		return s;
	}

	private void makeData(double[][] rawData){
		// For example, 8 rows of 7 values give sLabels "Set0" to "Set7" and pLabels "Point0" to
		// "Point6"; later rows that are longer than row 0 get no extra point labels.
		sLabels = new String[rawData.length];
		for(int row=0; row<rawData.length;row++){
			Vector newRow = new Vector();
			if(row==0)
				pLabels = new String[rawData[row].length];
			for(int col=0;col<rawData[row].length;col++){
				newRow.addElement(new Double(rawData[row][col]));
				if(row==0)
					pLabels[col]= new String("Point"+col);
			}
			data.addElement(newRow);
			sLabels[row] = new String("Set"+row);
		}
	}
}
