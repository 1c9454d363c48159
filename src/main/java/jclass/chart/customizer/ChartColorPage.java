/*
 * Lets a user edit the background and foreground colors of a chart, a chart region or a plot area.
 * setObject stores the target in the field for its type and loads its current colors into the two
 * color editors built by init, so init must run first. propertyChanged writes each edited color to
 * one target only, choosing the plot area first, then the region, then the chart.
 */
package jclass.chart.customizer;

import java.awt.Color;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartRegion;
import jclass.chart.JCChart;
import jclass.chart.PlotArea;

/**
* A JCPropertyPage to edit the background and foreground colors of a
* JCChart, ChartRegion or PlotArea
*/
public class ChartColorPage extends JCPropertyPage
{
    /**
     * These three fields are never cleared, so the most specific one that has been set wins in
     * getObject and propertyChanged.
     */
    JCChart	chart = null;
    ChartRegion region = null;
    PlotArea	plotArea = null;
    JCColorEditor backgroundColor;
    JCColorEditor foregroundColor;
                                                                                    
    /**
     * The order is plot area, then region, then chart. For example, with a chart and a plot area
     * both set, the plot area is returned.
     */
    public Object getObject()
    { if (plotArea == null)
      { if (region == null)
	   return chart;
	return region;
      }
      return plotArea;
    }
                                                                                    
    public static String getPageName()
    { return "ChartColorPage";
    }
    public static String getPageTitle()
    { return "Chart Region Color Property Page";
    }

    public void init()
    { setLayout(new JCAlignerLayout(2,1,3));
      add(new JCLabel("Background:"));
      backgroundColor = new JCColorEditor();
      backgroundColor.setBackground(textBG);
      backgroundColor.addPropertyChangeListener(this);
      add(backgroundColor);
      add(new JCLabel("Foreground:"));
      foregroundColor = new JCColorEditor();
      foregroundColor.setBackground(textBG);
      foregroundColor.addPropertyChangeListener(this);
      add(foregroundColor);
    }

    public static void main(String args[])
    { JCPropertyPage p = getPage(getPageName());
      p.init();
      p.launch();
      JCPropertyPage.getFrame(p).setTitle(getPageTitle());
      p.setObject(new TestChart());
    }

    /**
     * Values are cast to Color without a null check, so a null value reaches the setter unchanged.
     */
    public void propertyChanged(Object source,Object value)
    { if (source == backgroundColor)
      { if (plotArea != null)
	   plotArea.setBackground((Color)value);
	else if (region != null)
	   region.setBackground((Color)value);
        else if (chart != null)
           chart.setBackground((Color)value);
      } else if (source == foregroundColor)
      { if (plotArea != null)
	   plotArea.setForeground((Color)value);
	else if (region != null)
	   region.setForeground((Color)value);
        else if (chart != null)
           chart.setForeground((Color)value);
      }
    }

    /**
     * Arguments of any other type, including null, leave every field and both editors unchanged.
     */
    public void setObject(Object v)
    { if (v instanceof JCChart)
      { chart = (JCChart)v;
        backgroundColor.setValue(chart.getBackground());
        foregroundColor.setValue(chart.getForeground());
      } else if (v instanceof ChartRegion)
      { region = (ChartRegion)v;
        backgroundColor.setValue(region.getBackground());
        foregroundColor.setValue(region.getForeground());
      } else if (v instanceof PlotArea)
      { plotArea = (PlotArea)v;
        backgroundColor.setValue(plotArea.getBackground());
        foregroundColor.setValue(plotArea.getForeground());
      }
    }
}
