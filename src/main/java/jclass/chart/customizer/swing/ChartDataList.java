/*
 * Outlined property page that lists the series of one ChartDataView. In setObject, a JCChart is
 * replaced by its first data view, and a data view writes a count title and adds one node per
 * series. A single series is ignored, and any other object makes the page's editor show the view
 * and then the current selection. Every call except the chart redirect then runs
 * initSelection(true).
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChart;

//-------------------------------------------------------------------

public class ChartDataList extends OutlinedPropertyPage
{
    private ChartDataView view = null;

    /**
     * Returns the data view last passed to setObject, or null before any.
     */
    public Object getObject()
    {
        return view;
    }

    public String[] getOutlineDesc()
    {
        return seriesOutline;
    }

    //-----------------------------------------------------------------------//

    public static String getPageName()
    {
        return "ChartDataList";
    }

    //-----------------------------------------------------------------------//

    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key176");
    }

    //-----------------------------------------------------------------------//

    public static void main(String[] args)
    {
        JFrame pFrame = null;
        
        try
        {
            pFrame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println(e);
            pFrame = new JFrame();
        }
    
        pFrame.setTitle(ChartDataList.getPageTitle());

        ChartDataList cva = new ChartDataList();
        cva.setBackground(Color.lightGray);
        cva.init();
        // Passes a new chart, so the page lists that chart's first data view.
        cva.setObject(new JCChart());
        pFrame.getContentPane().add(cva);
        pFrame.pack();
        Dimension psize = cva.getPreferredSize();
        pFrame.setSize(psize.width+200, psize.height+100);
        pFrame.show();    
    }


    public void setObject(Object object)
    {
        if (object instanceof JCChart)
            setObject(((JCChart)object).getDataView(0));
        else
        {
            if (object instanceof ChartDataView)
            {
                view = (ChartDataView)object;

                if(view != null)
                {
                    int numSeries = view.getNumSeries();
                    // With 3 series the title is "3 ", then the localized label, then a colon.
                    String chartAreaTitle = numSeries+" "+JCustomizerBundle.string("jclass.chart.customizer.swing.Key138")+":";
                    title.setText(chartAreaTitle);

                    int i;
                    for(i=0; i < numSeries; ++i)
                    {
                        ChartDataViewSeries dvs = view.getSeries(i);
                        String name = dvs.getName();
                        // A series with a null or empty name gets the localized label followed by
                        // its index; the series at index 2 gets the label followed by "2".
                        if(name==null || name.equals(""))
                        {
                            name = JCustomizerBundle.string("jclass.chart.customizer.swing.Key138")+i;
                        }
                        setNode(tree.getRoot(),name,i, dvs);
                    }
                    // After the loop i equals numSeries, so this final node sits one past the last
                    // series and carries no name and no series.
                    setNode(tree.getRoot(), null, i, null);
                }
            }
            else if (object instanceof ChartDataViewSeries)
            {
                // a single series needs no update of the list
            }
            else
            {
                // The editor is pointed first at the view and then, if a row is selected, at that
                // row's data, so with no selection it stays on the view. A null argument also
                // lands here because it matches no instanceof test.
                if(view != null && editor != null)
                {
                    // reset the editor to the view before showing the selection
                    editor.setObject(view);

                    Object obj = getSelectedData();
                    if(obj != null)
                        editor.setObject(obj);
                }
            }
            initSelection(true);
        }
    }

}
