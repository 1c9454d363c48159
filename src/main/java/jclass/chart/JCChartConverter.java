/*
 * Turns string keys into chart objects. Axes are looked up in the chart area's axis table, and
 * data indices and data views in tables held by the chart. Each lookup returns the caller's
 * fallback when the key is null or absent. A series is found by parsing its position from a dotted
 * name.
 */
package jclass.chart;

import java.util.StringTokenizer;

public class JCChartConverter {
    public JCChartConverter() {
    }

    public JCAxis toAxis(JCChart chart, String str, JCAxis defaultAxis) {
	if(str==null) {
	    return defaultAxis;
	} else if (chart.getChartArea().axisHashtable.containsKey(str)) {
	    return(JCAxis) (chart.getChartArea().axisHashtable.get(str));
	} else {
	    return defaultAxis;
	}
    } 

    public String toAxisName(JCChart chart, String str, String defaultName) {
	if(str==null) {
	    return defaultName;
	} else if (chart.getChartArea().axisHashtable.containsKey(str)) {
	    return (String) (chart.getChartArea().axisHashtable.get(str));
	} else {
	    return defaultName;
	}
    } 

    public JCDataIndex toDataIndex(JCChart chart, String str, JCDataIndex index) {
	if(str==null) {
	    return index;
	} else if (chart.indexHashtable.containsKey(str)) {
	    return (JCDataIndex) (chart.indexHashtable.get(str));
	} else {
	    return index;
	}
    } 

    public ChartDataView toDataView(JCChart chart, String str, ChartDataView view){
	if(str==null) {
	    return view;
	} else if (chart.dataviewHashtable.containsKey(str)) {
	    return(ChartDataView) (chart.dataviewHashtable.get(str));
	} else {
	    return view;
	}
    } 

    public String toDataViewName(JCChart chart, String str, String viewstr) {
	if(str==null) {
	    return viewstr;
	} else if (chart.dataviewHashtable.containsKey(str)) {
	    return (String) (chart.dataviewHashtable.get(str));
	} else {
	    return viewstr;
	}
    } 

    public ChartDataViewSeries toSeries(ChartDataView view, String str, ChartDataViewSeries serie){
	if(str==null) {
	    return serie;
	} else {
	    System.out.println(str);
	    String s = "";
	    // Only the last dot-separated token survives this loop.
	    StringTokenizer st = new StringTokenizer(str,".");
	    while (st.hasMoreTokens())
		s = st.nextToken();
	    
	    // last token is "series<N>", N counted from 1
	    int i = Integer.valueOf(s.substring(6,s.length())).intValue() -1 ;
	    // The token's six-letter prefix is cut off and N is made zero-based, so "view1.series3"
	    // selects index 2. Any exception from getSeries yields the supplied serie instead.
	    try {
		return view.getSeries(i);
	    } catch (Exception e) {
		return serie;
	    }
	}
    } 
}
