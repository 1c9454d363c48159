/*
 * Builds a tabbed customizer page. Each row of a page table pairs a localized tab title with the
 * simple name of a page class in this package, and makeTabs creates one page per row by
 * reflection. Selecting a tab runs stateChanged, which builds a page if the slot is empty,
 * initializes it if needed and hands it the current target object. setObject stores the target and
 * pushes it only to the visible page; other pages get it when they are selected. The static
 * start_up flag, shared by all instances, delays init of most pages until the first on-demand
 * build.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public
class TabbedPropertyPage extends JPropertyPage implements ChangeListener
{
  /**
   * In each page table, column 0 is the tab title and column 1 is a class name resolved under
   * jclass.chart.customizer.swing. init builds tabs from whichever table getPages returns, and
   * this class returns this one.
   */
  protected String pages[][] = {
     {JCustomizerBundle.string("jclass.chart.customizer.swing.Key67"), "PropertyPage"},
   };

  protected String bigChartPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key68"), "ChartTabs"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key69"), "DataViewList"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key70"), "ChartAxisList"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key71"), "ChartAreaTabs"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key72"), "LegendTabs"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key73"), "TitleTabs"},
  };

  protected String chartPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "ChartGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key75"), "ChartMarginPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key76"), "ChartColorPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key77"), "ChartBorderPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key78"), "ChartTriggerPage"}
  };

  protected String typeSpecificPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key79"), "BarChartPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key80"), "PieChartPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key81"), "CandleChartPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key82"), "HiLoChartPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key344"), "AreaChartPage"}
  };

  protected String axisAttachPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key83"), "ViewAxisPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key84"), "AxisRelationPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key85"), "AxisPlacementPage"},
  };

  protected String dataViewPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "DataViewGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key86"), "ChartDataList"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key87"), "AxisOrientPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key88"), "DataStyleList"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key89"), "DataViewLabelPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key317"), "DataBindingTabs"}
  };

  protected String chartAreaPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "ChartAreaGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key90"), "AreaLocationPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key91"), "View3DPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key76"), "ChartColorPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key77"), "ChartBorderPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key92"), "PlotAreaTabs"},
  };

  protected String plotAreaPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key75"), "PlotAreaMarginPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key76"), "ChartColorPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key77"), "PlotAreaBorderPage"},
  };

  protected String axisPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "AxisGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key93"), "AxisAnnoPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key94"), "AxisScalePage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key95"), "AxisTitlePage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key89"), "AxisLabelTabs"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key96"), "AxisGridPage"},
  };

  /**
   * Unlike the other tables this one is static, so it belongs to the class rather than to each
   * page.
   */
  protected static String axisLabelPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key97"), "LabelValuePage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key98"), "TimeLabelPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key99"), "ValueLabelPage"},
  };

  protected String dataStylePages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key100"), "FillStylePage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key101"), "LineStylePage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key102"), "SymbolStylePage"},
  };

  protected String titlePages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key103"), "HeaderTabs"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key104"), "FooterTabs"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key105"), "ChartLabelList"},
  };

  protected String legendPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "LegendGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key90"), "AreaLocationPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key76"), "ChartColorPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key77"), "ChartBorderPage"},
  };

  protected String headerPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "TitleGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key90"), "AreaLocationPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key76"), "ChartColorPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key77"), "ChartBorderPage"},
  };

  protected String chartLabelPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key74"), "ChartLabelGeneralPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key114"), "ChartLabelAttachPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key90"), "ChartLabelLocationPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key76"), "ChartColorPage"},
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key77"), "ChartBorderPage"},
  };

  protected String dataBindingPages[][] = {
    {JCustomizerBundle.string("jclass.chart.customizer.swing.Key319"), "DataBoundSourcePage"},
  };

  /**
   * Null until init runs; getCurrentPage treats null as the signal to initialize first.
   */
  protected JTabbedPane tabManager;
  /**
   * Set whenever getTabComponent creates a page by reflection; stateChanged clears it after laying
   * out this page again so the new component is sized.
   */
  private boolean new_page = false;
  /**
   * The object being customized; stateChanged hands it to each page through setObject when that
   * page is selected.
   */
  Object target = null;
  /**
   * Static, so shared by every instance. While true, getTabComponent initializes only ChartTabs
   * and ChartGeneralPage at creation. It turns false the first time stateChanged has to build a
   * page for an empty tab.
   */
  private static boolean start_up = true;

  /**
   * Builds the tabs first if they do not exist. Returns null when nothing is selected or the
   * selected component is not a JPropertyPage, because the cast failure is caught.
   */
  public JPropertyPage getCurrentPage() {
    if (tabManager == null)
      init();
    try {
      JPropertyPage jpp = (JPropertyPage)tabManager.getSelectedComponent();
      if (jpp != null)
        return jpp;
    } catch(Exception e) {
    }
    return null;
  }

  public Object getObject()
  {
    return target;
  }

  public static String getPageName()
  {
    return "TabbedPropertyPage";
  }

  public static String getPageTitle()
  {
    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key7");
  }

  public String[][] getPages()
  {
    return pages;
  }

  /**
   * Returns null when the selected index is -1, as with no tabs.
   */
  private String getSelectedTabTitle() {
    String tab = null;
    int index = tabManager.getSelectedIndex();
    if (index >= 0)
      tab = tabManager.getTitleAt(index);
    return tab;
  }

  /**
   * Creates the named page by reflection. Any exception (class not found, no usable no-arg
   * constructor, wrong type, failure in init) yields a DefaultPropertyPage that holds the name as
   * its object, and new_page is not set in that case.
   */
  protected JComponent getTabComponent(String component) {
    JPropertyPage new_component;
    try {
      if (start_up && (component.compareTo("ChartTabs") == 0 || component.compareTo("ChartGeneralPage") == 0)) {
        new_component = (JPropertyPage)Class.forName("jclass.chart.customizer.swing." + component).newInstance();
        new_component.init();
        new_page = true;
      }
      else {
        // Outside the two start-up pages, init is skipped while start_up holds. For example,
        // ChartColorPage is created uninitialized, and stateChanged calls init when its tab is
        // first selected and its init flag is still false.
        new_component = (JPropertyPage)Class.forName("jclass.chart.customizer.swing."+component).newInstance();
        if(!start_up)
          new_component.init();
        new_page = true;
      }
    }
    catch (Exception ex) {
      new_component = new DefaultPropertyPage();
      new_component.init();
      new_component.setObject(component);
    }
    return (JComponent)new_component;
  }

  /**
   * getCurrentPage calls this itself when the tabs do not exist yet.
   */
  public void init()
  {
    super.init();

    setToolTipText(getPageTitle());
    // Builds tabs from getPages, so an override of getPages controls which pages appear.
    tabManager = makeTabs(getPages());
    add(tabManager);
  }

  /**
   * Standalone preview. It tries to load the customizer frame class by reflection; if that fails
   * it prints the exception and uses a plain JFrame.
   */
  public static void main(String[] args)
  {
    JFrame frame;
    try {
      frame = (JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
    }catch (Exception e) {
      System.out.println(e);
      frame = new JFrame();
    }
    frame.setTitle(getPageTitle());
    TabbedPropertyPage tabpage = new TabbedPropertyPage();
    tabpage.setBackground(Color.lightGray);
    tabpage.init();
    frame.getContentPane().add(tabpage);
    frame.pack();
    Dimension pref = tabpage.getPreferredSize();
    // Pads the packed size, e.g. a preferred size of 400x300 gives a 600x400 frame.
    frame.setSize(pref.width + 200, pref.height + 100);
    frame.show();
  }

  /**
   * This page is registered as listener before any tab is added. Adding the first tab selects it,
   * so stateChanged already runs during makeTabs and initializes that page. tabManager is not yet
   * assigned at that point, because init stores the result only after this returns.
   */
  public JTabbedPane makeTabs(String pages[][])
  {
    JTabbedPane tabs = new JTabbedPane();
    tabs.addChangeListener(this);
    for (int i = 0; i < pages.length; ++i) {
      tabs.addTab(pages[i][0], getTabComponent(pages[i][1]));
    }
    return tabs;
  }

  /**
   * Only the visible page receives the new target now; the others pick it up in stateChanged when
   * selected.
   */
  public void setObject(Object target)
  {
    this.target = target;
    updateCurrentPage();
  }

  public void stateChanged(ChangeEvent event) {
    /* get Component of new tab selection */
    if (event.getSource() instanceof JTabbedPane) {
      JTabbedPane theTabs = (JTabbedPane)event.getSource();
      if (theTabs != null) {
        try {
          JPropertyPage component = (JPropertyPage)theTabs.getSelectedComponent();
          // An empty slot is filled on demand. The selected title is matched against getPages to
          // find the class name and index, and the first match wins. A null title throws, and the
          // empty catch abandons the whole handler. An unmatched title leaves tab_index at -1, so
          // nothing is installed.
          if (component == null) {
            String selected_tab = getSelectedTabTitle();
            String new_tab = null;
            String pages[][] = getPages();
            int pages_num = pages.length;
            int tab_index = -1;
            for (int i = 0; i < pages_num; i++)
              if (selected_tab.compareTo(pages[i][0]) == 0) {
                 new_tab = pages[i][1];
                 tab_index = i;
                 break;
              }
            // The first on-demand build ends start-up mode for every instance, so this page and
            // later ones are initialized when created.
            if (start_up)
              start_up = false;
            component = (JPropertyPage)getTabComponent(new_tab);

            if (component != null && tab_index >= 0) {
              tabManager.setComponentAt(tab_index,component);
            }
          }
          if (component != null) {
              // Pages created during start-up mode still have their init flag false, so they are
              // initialized here on first selection.
              if (!component.init)
                component.init();
              component.setObject(getObject());
              component.doLayout();
              // A newly created page changes this page's contents, so this page is laid out again
              // once and the flag is reset.
              if (new_page) {
                doLayout();
                new_page = false;
              }
          }
        } catch(Exception e) {
        }
      }
    }
  }

  public void updateCurrentPage() {
    JPropertyPage jc = getCurrentPage();
    if (jc != null)
      jc.setObject(getObject());
  }
}
