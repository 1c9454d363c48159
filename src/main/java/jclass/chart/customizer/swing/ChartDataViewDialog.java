/*
 * Add/remove dialog for a ChartDataView with an optional live chart preview. setModel records a
 * source chart, and setObject stores the view and passes it to the editor. showPreview builds the
 * preview chart once, copies depth, rotation and elevation from the source chart if one is set,
 * and then shows the current view in the preview.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

public class ChartDataViewDialog extends JAddRemoveDialog
{

    private JCChart preview = null;
    private JCChart chart   = null;
    private ChartDataView view    = null;

    public static String getPageName()
    {
        return "ChartDataViewDialog";
    }
    
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key300");
    }

    
    public Object getValue()
    {
        return view;
    }

    
    public boolean hasPreview()
    {
        return true;
    }

    public static void main(String[] args)
    {
        JFrame pFrame = null;
          
        try
        {
            pFrame = (JFrame)Class.forName(
                "jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println(e);
            pFrame = new JFrame();
        }
          
        pFrame.setTitle(ChartDataViewDialog.getPageTitle());
            
        ChartDataViewDialog cta = new ChartDataViewDialog();
        cta.setBackground(Color.lightGray);
        cta.init();
        pFrame.getContentPane().add(cta);
        pFrame.pack();
        Dimension psize = cta.getPreferredSize();
        pFrame.setSize(psize.width+200, psize.height+100);
        pFrame.show();
    }

    
    /**
     * Any object other than a JCChart is ignored and leaves any earlier chart in place.
     */
    public void setModel(Object model)
    {
        if(model instanceof JCChart)
        {
            chart = (JCChart)model;
        }
    }


    public void setObject(Object object)
    {
        // Null and any type other than ChartDataView are ignored. The preview is updated only once
        // showPreview has created it.
        if (object == null)
            return;
        if (object instanceof ChartDataView)
        {
            view = (ChartDataView)object;
            editor.setObject(object);
            if(preview != null)
            {
                preview.setDataView(0, view);
            }
        }
    }


    public void showPreview()
    {
        // The preview is created on the first call only, and later calls just replace its first
        // data view. The source chart's 3D settings are copied only at creation, so a later
        // setModel does not change an existing preview.
        if(preview == null)
        {
            preview = new JCChart();
            if(chart != null)
            {
                preview.getChartArea().setDepth(chart.getChartArea().getDepth());
                preview.getChartArea().setRotation(chart.getChartArea().getRotation());
                preview.getChartArea().setElevation(chart.getChartArea().getElevation());
            }
            this.add("Center", preview);
            JPropertyPage.resizeFrame(this);
        }

        preview.setDataView(0, view);
    }
}
