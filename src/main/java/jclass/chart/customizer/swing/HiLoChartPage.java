package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCHLOCChartFormat;

/**
  A property page for the high-low-open-close format
  of a ChartDataView.
 */

public class HiLoChartPage extends JPropertyPage
{
    /**
     Provides a Boolean editor to set isShowingOpen.
     */
    private JBooleanEditor isShowingOpen;

    /**
     Provides a Boolean editor to set isShowingClose.
     */
    private JBooleanEditor isShowingClose;

    /**
     Provides a Boolean editor to set isOpenCloseFullWidth.
     */
    private JBooleanEditor isOpenCloseFullWidth;

    /**
     The ChartDataView to set properties for.
     */
    private ChartDataView view = null;

    /**
     * Return the name of this page editor. This can be used to identify the page to be used
     * with Java reflection on an object.
     */
    public static String getPageName()
    {
        return "HiLoChartPage";
    }

    /**
     * Return the title of this page for use in tabs 
     * or headers on the page. 
     */
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key186");
    }
    
    /**
     * Set up the property page editor.
    */
    public void init()
    {
        // call the required initializers
        super.init();
        
        // set up the help for the property page panel
        setToolTipText(getPageTitle());
        
        GridBagConstraints gbc = new GridBagConstraints();
        GridBagLayout gb = new GridBagLayout();
        setLayout(gb);
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3)); 
        
        gbc.anchor = GridBagConstraints.WEST;
        // REMAINDER puts each editor on its own row.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(5,5,5,5);
        gbc.weightx = 1.0;
        
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3)); 
        
        // The editors are created here, so init must run before setObject, which dereferences
        // them.
        isShowingOpen = new JBooleanEditor(
                                JCustomizerBundle.string("jclass.chart.customizer.swing.Key183"));
        isShowingOpen.addPropertyChangeListener(this);
        gb.setConstraints(isShowingOpen, gbc);
        add(isShowingOpen);
        
        isShowingClose = new JBooleanEditor(
                                JCustomizerBundle.string("jclass.chart.customizer.swing.Key184"));
        isShowingClose.addPropertyChangeListener(this);
        gb.setConstraints(isShowingClose, gbc);
        add(isShowingClose);
        
        isOpenCloseFullWidth = new JBooleanEditor(
                            JCustomizerBundle.string("jclass.chart.customizer.swing.Key185"));
        isOpenCloseFullWidth.addPropertyChangeListener(this);
        gb.setConstraints(isOpenCloseFullWidth, gbc);
        add(isOpenCloseFullWidth);
        
    }

    public static void main(String parms[])
    {
        JFrame frame; // The frame for testing the property sheet
        
        try
        {
            frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
        }
        catch (Exception e)
        {
            System.out.println(e);
            frame = new JFrame();
        }        
        frame.setTitle(getPageTitle());
        
        HiLoChartPage pane = new HiLoChartPage();
        pane.setBackground(Color.lightGray);
        pane.init();
        // 6 is the same chart type value that setObject requires before it enables the editors.
        pane.setObject(new JCChart(6));
        frame.getContentPane().add(pane);
        frame.pack();
        
        Dimension d = pane.getPreferredSize();
        frame.setSize(d.width + 200, d.height + 100);
        
        frame.show();
    }
    
    /**
     The listener method.
     */
    public void propertyChanged(Object source, Object value)
    {
        if (source instanceof JBooleanEditor)
        {
            JBooleanEditor bed = (JBooleanEditor)source;
            // Events that arrive before a view has been set are ignored.
            if(bed == null || view == null)
                return;
            // JBooleanEditor always fires Boolean values, so this cast matches its events.
            boolean boolValue = ((Boolean)value).booleanValue();
            
            if ( bed == isShowingOpen)
            {
                view.getHLOCChartFormat().setIsShowingOpen(boolValue);
            }
            else if ( bed == isShowingClose)
            {
                view.getHLOCChartFormat().setIsShowingClose(boolValue);
            }
            if ( bed == isOpenCloseFullWidth)
            {
                view.getHLOCChartFormat().setIsOpenCloseFullWidth(boolValue);
            }
        }
    }
    
    /**
     Set the object to be called by this PropertyPage.
     */
    public void setObject(Object o)
    {
        // both JCChart and ChartDataView are supported; a chart uses its first data view.
        if (o instanceof JCChart)
            view = ((JCChart)o).getDataView(0);
        else if (o instanceof ChartDataView)
            view = (ChartDataView)o;
        // If o is neither a chart nor a data view, the previously set view is checked again. If
        // the format is null, the editors keep their current enabled and selected state.
        if (view != null && view.getChartType() == 6)
        {
            JCHLOCChartFormat fmt = view.getHLOCChartFormat();
            if (fmt != null)
            {
                isShowingOpen.setSelected(fmt.getIsShowingOpen());  
                isShowingOpen.setEnabled(true);
                
                isShowingClose.setSelected(fmt.getIsShowingClose());            
                isShowingClose.setEnabled(true);
                
                isOpenCloseFullWidth.setSelected(fmt.getIsOpenCloseFullWidth());    
                isOpenCloseFullWidth.setEnabled(true);
            }
        }
        else
        {
            isShowingOpen.setEnabled(false);
            isShowingClose.setEnabled(false);
            isOpenCloseFullWidth.setEnabled(false);
        }
    }
}
