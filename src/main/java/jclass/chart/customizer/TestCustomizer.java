/*
 * An applet that shows a TestChart above a panel of buttons that open editors for it. init loads
 * rawData into the chart's first data view, colors its series and records its four axes. The plain
 * AWT buttons reach action, which opens a shared axis editor frame through showtAxisD. Each
 * JCButton carries a page class name that actionPerformed instantiates by reflection and launches
 * on the chart. The show methods create their frame and editor on first use and after that only
 * retarget and reshow them, and destroy disposes whichever of those frames exist.
 */
package jclass.chart.customizer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCButton;
import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.customizer.swing.ArrayData;

public class TestCustomizer extends Applet implements JCActionListener
{
  /**
   * Each row is {button label, simple class name in jclass.chart.customizer}; init makes one
   * JCButton per row and stores the name as its user data.
   */
  String[][] chartEditors =
   { 
    { "Axes...", "ChartAxisList",}, 
    {"DataView...", "DataViewCustomizer"},
    {"Data...", "ChartDataList"},
    {"Chart Labels...", "ChartLabelList"},
    {"Chart...", "ChartCustomizer" }
   };

  JCAxis xaxis;
  JCAxis xaxis2;
  JCAxis yaxis;
  JCAxis yaxis2;
  JCChart jcChart;

  Button xAxisButton;
  Button yAxisButton;
  Button x2Button;
  Button y2Button;
  Button chartAxesButton;
  Button chartButton;

  String topline = "[FONT=TimesRoman-bold-20]Axis Test[DEFAULT_FONT]";

  /**
   * Each frame and editor pair stays null until its show method first runs, and is then reused.
   */
  MyCustomFrame tAxisFrame = null;
  AxisCustomizer tAxis = null;
  

  MyCustomFrame tAxesFrame = null;
  ChartAxisList tAxes = null;

  ChartCustomizerFrame customFrame = null;
  MyCustomFrame cChartFrame = null;
  ChartCustomizer cChart = null;

  JCChartTabs chartTabs=null;

  public TestCustomizer() {
    // sample data for the chart
    rawData = new double[8][];
    // The data is eight rows of seven values, with row 0 rising evenly from 0 to 60; it must be
    // filled before init, which wraps the array in ArrayData.
    rawData[0] = new double[] {0.0, 10.0, 20.0, 30.0, 40.0, 50.0, 60.0};
    rawData[1] = new double[] {3.0, 2.0, 1.0, 1.5, 1.45, 1.43, 1.42};
    rawData[2] = new double[] {-1.0, -2.0, 4.0, 3.1, 2.0, 1.0, 0.0};
    rawData[3] = new double[] {4.0, 3.0, 4.2, 3.0, 4.0, 3.0, 4.0};
    rawData[4] = new double[] {2.0, 5.0, 2.0, 5.0, 2.4, 5.0, 2.1};
    rawData[5] = new double[] {8.0, 7.0, 8.0, 7.0, 8.0, 7.0, 8.0};
    rawData[6] = new double[] {2.0, 1.0, 2.0, 1.0, 2.8, 1.4, 2.0};
    rawData[7] = new double[] {9.0, 8.0, 7.0, 6.0, 5.0, 4.0, 3.0};
  }


    public boolean action(Event e, Object arg) {
	// The source is matched against the plain AWT buttons, and returning true marks the event
	// handled whichever button, or none, was hit.
	if (e.target == xAxisButton) {
	    showtAxisD(xaxis);
	}
	else if (e.target == yAxisButton) {
	        showtAxisD(yaxis);
	}
	else if (e.target == x2Button) {
	        showtAxisD(xaxis2);
	}
	else if (e.target == y2Button) {
	        showtAxisD(yaxis2);
	}
	return true;
  }

  public void actionPerformed(JCActionEvent e) {
    if (e.getSource() instanceof JCButton) {
      JCButton jb=(JCButton)e.getSource();
      Object data=jb.getUserData();
      // Only String user data is treated as a class name; events from any other source are
      // ignored.
      if (data instanceof String) {
	Object psp=null;
	JCPropertyPage cp;
	try {
	  // A new page is built on every click, unlike the cached frames of the show methods; for
	  // example "ChartAxisList" loads jclass.chart.customizer.ChartAxisList.
	  cp = (JCPropertyPage)Class.forName("jclass.chart.customizer." +(String)data).newInstance();
	  cp.init();
	  cp.setObject(jcChart);
	}

	catch (Exception ex) {
	  // On any failure a DefaultPropertyPage is launched showing the unresolved class name string
	  // instead of the chart.
	  cp = new DefaultPropertyPage();
	  cp.init();
	  cp.setObject(data);
	}
	cp.launch();
      }
    }
  }

  public double[][] rawData;

  public void destroy() {
    if (tAxisFrame != null)
      tAxisFrame.dispose();
    if (tAxesFrame != null)
      tAxesFrame.dispose();
    if (cChartFrame != null)
      cChartFrame.dispose();
  }

  public void init() 
  {
    setLayout(new BorderLayout());

    // create a chart...
    jcChart = new TestChart();

    // modify some of the chart's default colors
    ChartDataView dataView = (ChartDataView)jcChart.getDataView(0);

    // set the data source
    dataView.setDataSource(new ArrayData(rawData));

    Color colors[] = {
      Color.red,
	Color.blue,
	Color.darkGray,
	Color.magenta,
	Color.green,
	new Color(72, 61, 139), // darkSlateBlue
	Color.orange,
	new Color(0, 100, 0), // darkGreen
	};

    ChartDataViewSeries series[] = (ChartDataViewSeries[])dataView.getSeries();
    // Colors repeat by index modulo 8, so a ninth series (index 8) would get red again.
    for (int i=0; i < dataView.getNumSeries(); i++)
      series[i].getStyle().getLineStyle().setColor(colors[i % colors.length]);

    // set up the axis for the axis demo
    xaxis = (JCAxis)jcChart.getChartArea().getXAxis(0);
    // TestChart's constructor installs the second X and Y axes at index 1, and these lookups
    // depend on that.
    xaxis2 = (JCAxis)jcChart.getChartArea().getXAxis(1);
    yaxis = (JCAxis)jcChart.getChartArea().getYAxis(0);
    yaxis2 = (JCAxis)jcChart.getChartArea().getYAxis(1);

    add("Center", jcChart);  // the chart

    Container temp;
    temp = new Panel();
    add("South", temp);
    // Three AWT buttons plus one JCButton for each of the five chartEditors rows fill the eight
    // cells of the 2 by 4 grid.
    temp.setLayout(new GridLayout(2,4));

    temp.add(xAxisButton = new Button("X Axis..."));
    temp.add(yAxisButton = new Button("Y Axis..."));
    temp.add(x2Button = new Button("X Axis 2..."));
    for (int i=0; i < chartEditors.length; ++i) {
      JCButton jb=new JCButton(chartEditors[i][0]);
      jb.setUserData(chartEditors[i][1]);
      jb.addActionListener(this);
      temp.add(jb);
    }
  }

  /**
   * Run outside a browser, the applet's init has to be called by hand before it is added to the
   * frame.
   */
  public static void main(String[] args) {
    MyCustomFrame f = new MyCustomFrame("JClass Property Editor Demo");

    TestCustomizer eap = new TestCustomizer();
    eap.init();
    f.setLayout(new GridLayout(1,1));
    f.add(eap);

    f.pack();
    f.resize(500,500);

    f.show();
  }

  public void showAxesCustomizer(JCChart jcChart) {

    boolean reset=false;
    // The frame and list are built together once and then reused, while setObject below runs on
    // every call so the list always shows the chart passed in.
    if (tAxesFrame == null || tAxes == null) {
      reset=true;
    }
    
    if(reset) {
      tAxesFrame = new MyCustomFrame("Axes Properties");
      tAxesFrame.setLayout(new GridLayout(1,1));
      tAxes = new ChartAxisList();
      tAxes.setBackground(Color.lightGray);
      tAxes.init();
    
      tAxesFrame.add(tAxes);
      tAxesFrame.pack();
      tAxesFrame.resize(600,250);
    }
    tAxes.setObject(jcChart);
    tAxesFrame.show();
  }

  public void showChartCustomizer(JCChart jcChart) {
    boolean reset=false;
    // Same create-once pattern as showAxesCustomizer: the frame and customizer are rebuilt only if
    // either is missing.
    if (cChartFrame == null || cChart == null) {
      reset=true;
    }
    if(reset) {
      cChartFrame = new MyCustomFrame("JClass Chart Properties");
      cChartFrame.setLayout(new GridLayout(1,1));
      cChart = new ChartCustomizer();
      cChart.init();
    
      cChartFrame.add(cChart);
      cChartFrame.pack();
      cChartFrame.resize(660,330);
    }
    cChart.setObject(jcChart);
    cChartFrame.show();
  }

  public void showtAxisD(JCAxis ja)
  {
    boolean reset=false;
    // All four axis buttons share one axis frame, and only the target passed to setObject changes
    // between them.
    if (tAxisFrame == null || tAxis == null) {
      reset=true;
    }
    if(reset) {
      tAxisFrame = new MyCustomFrame("Axis Properties");

      tAxisFrame.setLayout(new GridLayout(1,1));
      tAxis = new AxisCustomizer();
      
      tAxisFrame.add(tAxis);
      tAxisFrame.pack();
      tAxisFrame.resize(500,250);
    }
    tAxis.setObject(ja);
    tAxisFrame.show();
  }
};
