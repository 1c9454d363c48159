/*
 * Lets a user edit the border type and border width of either a whole chart or one chart region,
 * applying each edit to that object as soon as it is made. init builds the two editors and
 * registers the page as their listener. setObject stores the target and copies its current border
 * values into the editors, so init must run first. propertyChanged then sends each edit to the
 * region when one is set, and otherwise to the chart.
 */
package jclass.chart.customizer;

import jclass.bwt.JCAlignerLayout;
import jclass.bwt.JCLabel;
import jclass.chart.ChartRegion;
import jclass.chart.JCChart;

/**
* A JCPropertyPage to edit the ChartRegion border attributes
*/
public class ChartBorderPage extends JCPropertyPage
{
    /**
     * When set, the region takes priority over chart in both getObject and propertyChanged.
     * setObject never clears either field, so once a region is set, later edits go to it even if a
     * chart was set too.
     */
    ChartRegion  region = null;
    JCChart      chart = null;
    JCEnumEditor borderTypeEditor;
    JCIntegerEditor borderWidthEditor;
                                                                                    
    public Object getObject()
    { if (region != null)
	return region;
      return chart;
    }
                                                                                    
    public static String getPageName()
    { return "ChartBorderPage";
    }
    public static String getPageTitle()
    { return "Chart Region Border Property Page";
    }

    public void init()
    { setLayout(new JCAlignerLayout(2,1,3));
      
      add(new JCLabel("Type:"));
      // The editor shows the names from border_strings and reports the int at the same index of
      // border_values, which propertyChanged passes to setBorderType.
      borderTypeEditor = new JCEnumEditor(ChartRegion.border_strings,ChartRegion.border_values,"borderTypeEditor");
      borderTypeEditor.getTextField().setColumns(8);
      borderTypeEditor.getTextField().setBackground(textBG);
      borderTypeEditor.getList().setBackground(textBG);
      borderTypeEditor.addPropertyChangeListener(this);
      add(borderTypeEditor);

      add(new JCLabel("Width:"));
      borderWidthEditor = new JCIntegerEditor(2);
      borderWidthEditor.setBackground(textBG);
      borderWidthEditor.addPropertyChangeListener(this);
      add(borderWidthEditor);
    }

    public static void main(String args[])
    { JCPropertyPage p = getPage(getPageName());
      p.init();
      p.launch();
      JCPropertyPage.getFrame(p).setTitle(getPageTitle());
      p.setObject(new JCChart());
    }

    /**
     * Null values are ignored. Any other value is cast to Integer, so both editors must report
     * Integer values.
     */
    public void propertyChanged(Object source,Object value)
    { if (value == null) return;
      if (region != null)
      { if (source == borderTypeEditor)
	   region.setBorderType(((Integer)value).intValue());
        else if (source == borderWidthEditor)
	{ region.setBorderWidth(((Integer)value).intValue());
	}
      } else if (chart != null)
      { if (source == borderTypeEditor)
	   chart.setBorderType(((Integer)value).intValue());
        else if (source == borderWidthEditor)
	{ chart.setBorderWidth(((Integer)value).intValue());
	}
      }
    }

    /**
     * Arguments of any other type are ignored and leave the editors unchanged.
     */
    public void setObject(Object v)
    { if (v instanceof JCChart)
      { chart = (JCChart)v;
        borderTypeEditor.setValue(new Integer(chart.getBorderType()));
        borderWidthEditor.setValue(new Integer(chart.getBorderWidth()));
      } else if (v instanceof ChartRegion)
      { region = (ChartRegion)v;
        borderTypeEditor.setValue(new Integer(region.getBorderType()));
        borderWidthEditor.setValue(new Integer(region.getBorderWidth()));
      }
    }
}
