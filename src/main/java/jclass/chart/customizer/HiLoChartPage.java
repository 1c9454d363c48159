package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import jclass.bwt.JCCheckbox;
import jclass.bwt.JCGridLayout;
import jclass.bwt.JCItemEvent;
import jclass.bwt.JCItemListener;
import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCHLOCChartFormat;

/**
 * HiLoChartPage allows customization of the hilo chart
 * specific options within a <code>jclass.chart.JCChart</code> object.
 *
 * @see  jclass.chart.JCHLOCChartFormat
 */
public class HiLoChartPage extends JCPropertyPage 
                                implements  JCItemListener
{ 

/**
 * Updates JCHLOCChartFormat of a JCChart
 */
    JCCheckbox isShowingOpen;
    JCCheckbox isShowingClose;
    JCCheckbox isOpenCloseFullWidth;

/** Currently customizable ChartDataView of this chart 
    @see jclass.chart.ChartDataView
 */
    ChartDataView view=null;

/** Configures the hilo chart specific customizer page. Primarily
 *  creates all the JClass widgets and arranges them in a Container.
 */
    public void init() {

        setLayout(new JCGridLayout(3, 1));

        isShowingOpen      = new JCCheckbox("isShowingOpen");
        isShowingOpen.addItemListener(this);
        add(isShowingOpen);

        isShowingClose      = new JCCheckbox("isShowingClose");
        isShowingClose.addItemListener(this);
        add(isShowingClose);

        isOpenCloseFullWidth      = new JCCheckbox("isOpenCloseFullWidth");
        isOpenCloseFullWidth.addItemListener(this);
        add(isOpenCloseFullWidth);

    }

    public void itemStateChanged (JCItemEvent event) {
        if (event.getSource() instanceof JCCheckbox) {

	    JCCheckbox cb = (JCCheckbox)event.getSource();

            if (cb==null)
                return;

            // Changes are ignored until setObject gives a view.
            if (view == null)
                return;

	    // A checkbox state of 0 means cleared; any other state counts as selected.
	    boolean selected = (cb.getState() == 0) ? false : true;

            if (cb == isShowingOpen) {
		view.getHLOCChartFormat().setIsShowingOpen( selected );
	    } else if (cb == isShowingClose) {
		view.getHLOCChartFormat().setIsShowingClose( selected );
	    } 

            // A separate if, so this also runs after the first two branches; the checkbox can only
            // match one of them.
            if (cb == isOpenCloseFullWidth) {
		view.getHLOCChartFormat().setIsOpenCloseFullWidth( selected );
	    } 

        }
    }

/** This is a static method and enables direct calls by the 
 *  Customizer channels. This method creates and displays an example 
 *  Property Page in a Frame for customization. 
 */
    public static void main (String args[]) 
    {
        Frame page = null;

        try {
               String custFrame = "jclass.chart.customizer.MyCustomFrame";
               Class c = Class.forName(custFrame);
               page = (Frame)c.newInstance();
        } catch (Exception e) {
               page = new Frame();
        }

        page.setTitle("Hilo Chart Specific Property Page");

        HiLoChartPage panel = new HiLoChartPage();
        panel.setBackground(Color.lightGray);
        panel.init();
        page.add(panel);
        page.pack();
        Dimension sz = panel.preferredSize();
        page.resize(sz.width+10, sz.height+30);
        page.show();
    }

/** This method takes an Object and sets it into the JCPropertyPage 
 *  for customization.
 *  Handles object transferrals appropriate to this level of context:
 *  jclass.chart.JCChart or jclass.chart.ChartDataView
 */
    public void setObject( Object o )
    {
        // For a chart, only view 0 is customized.
        if (o instanceof JCChart) {
            view = ((JCChart)o).getDataView(0);
        } else if (o instanceof ChartDataView) {
            view = (ChartDataView)o;
        }

	// 6 is the hilo chart type
	if( view != null && view.getChartType() == 6 ) {

        	// Checkboxes stay disabled for other chart types or a null view; with a null format
        	// they keep their earlier state.
        	JCHLOCChartFormat cf = view.getHLOCChartFormat();

		if (cf != null) {

		    // set the checkbox group to reflect state of hlocformat

        	    isShowingOpen.setState( (cf.getIsShowingOpen()) ?   
						1 : 0);
		    isShowingOpen.enable();
	            isShowingClose.setState( (cf.getIsShowingClose()) ? 
						1 : 0);
		    isShowingClose.enable();
			
	            isOpenCloseFullWidth.setState( (cf.getIsOpenCloseFullWidth()) ? 
						1 : 0);
		    isOpenCloseFullWidth.enable();
		}

	} else {
		    isShowingOpen.disable();
		    isShowingClose.disable();
		    isOpenCloseFullWidth.disable();
        }
    }

}
