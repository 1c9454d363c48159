package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

/**
 * The Axis Customizer defines the tabs used for showing pages which define all the
 * axis parameters for a given axis.
 */
public class AxisCustomizer extends AxisTabs implements ChangeListener
{
    /**
     * The page name is a fixed identifier. The title comes from the resource bundle and can differ
     * by locale.
     */
    public static String getPageName()
    {
        return "AxisCustomizer";
    }
    
    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key44");
    }
    
    public String[][] getPages() 
    {
        // The rows of axisPages, inherited from AxisTabs, decide which tabs this customizer shows.
        return axisPages;
    }
    
    /**
     * For testing purposes
     */
    public static void main(String[] args)
    {
        JFrame testFrame;
        try
        {
            /** try to load the custom frame class if it has been provided */
            Class frameClass = Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame");
            // Any failure to load or create the custom frame falls back to a plain JFrame after
            // printing the exception.
            testFrame = (JFrame)frameClass.newInstance();        
        }
        catch(Exception cnfe)
        {
            System.out.println(cnfe);
            testFrame =  new JFrame();
        }
    
        testFrame.setTitle(getPageTitle());
        AxisCustomizer theTab = new AxisCustomizer();
        theTab.setBackground(Color.lightGray);
        theTab.init();
        testFrame.getContentPane().add(theTab);
        testFrame.pack();
        
        Dimension prefDim = theTab.getPreferredSize();
        testFrame.setSize(prefDim.width + 200,              
                          prefDim.height + 100 ); 
        testFrame.show();    
    }
}
