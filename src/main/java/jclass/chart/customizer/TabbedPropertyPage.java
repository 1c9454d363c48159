/*
 * Hosts a row of tabs whose pages are created only when a tab is first selected. init turns the
 * table returned by getPages into tabs and stores each row's class name as user data on its tab
 * button. When a tab is about to show, tabManagerChangeBegin instantiates that class from the
 * jclass.chart.customizer package. tabManagerChangeEnd then hands the page the current target and
 * clears the user data, so each page is built once. setObject stores the target and pushes it to
 * whichever page is showing.
 */
package jclass.chart.customizer;

import java.awt.Insets;

import jclass.bwt.JCLabel;
import jclass.bwt.JCTabButton;
import jclass.bwt.JCTabManager;
import jclass.bwt.JCTabManagerEvent;
import jclass.bwt.JCTabManagerListener;
import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

public class TabbedPropertyPage extends JCPropertyPage implements JCTabManagerListener
{
    /**
     * Each table row is {tab label, simple class name}; only the table returned by getPages
     * becomes tabs, and in this class that is this single-row table.
     */
    String[][] pages =          // {label, class name}
    { 
	{"Tab Label", "PropertyPage"},
    };
    String[][] bigChartPages =          // {label, class name}
    { 
	{"Chart", "ChartTabs"}, 
	{"DataView", "DataViewList"}, 
	{"Axes", "ChartAxisList"}, 
	{"ChartArea", "ChartAreaTabs"}, 
	{"Legend", "LegendTabs"}, 
	{"Titles", "TitleTabs"},
    };
    String[][] chartPages =          // {label, class name}
    { 
        {"General", "ChartGeneralPage"},
        {"Margins", "ChartMarginPage"},
        {"Colors", "ChartColorPage"},
        {"Border", "ChartBorderPage"},
        {"Triggers", "ChartTriggerPage"},
    };
    String[][] typeSpecificPages =          // {label, class name}
    { 
        {"Bar", "BarChartPage"},
        {"Pie", "PieChartPage"},
        {"Candle", "CandleChartPage"},
        {"HiLo", "HiLoChartPage"},
        {"Area", "AreaChartPage"},
    };
    String[][] axisAttachPages =          // {label, class name}
    { 
        {"View", "ViewAxisPage"},
        {"Axis Relationship", "AxisRelationPage"},
        {"Axis Placement", "AxisPlacementPage"},
    };
    String[][] dataViewPages = 
	{ 
	    {"General", "DataViewGeneralPage"}, 
	    {"Data", "ChartDataList"},
	    {"Axes", "AxisOrientPage"}, 
	    {"ChartStyles", "DataStyleList"}, 
	    {"Labels", "DataViewLabelPage"}, 
            {"DataBinding", "DataBindingTabs"}, 
	};

    String[][] chartAreaPages = 
	{ 
	    {"General", "ChartAreaGeneralPage"}, 
	    {"Location", "AreaLocationPage"}, 
	    {"View3D", "View3DPage"},
	    {"Colors", "ChartColorPage"},
	    {"Border", "ChartBorderPage"},
	    {"PlotArea", "PlotAreaTabs"}, 
	};

    String[][] plotAreaPages = 
	{ 
	    {"Margins", "PlotAreaMarginPage" }, 
	    {"Colors", "ChartColorPage"},
            {"Border", "PlotAreaBorderPage"}, 
	};

    String[][] axisPages = 
	{ 
	    {"General", "AxisGeneralPage"}, 
	    {"Annotation", "AxisAnnoPage"}, 
	    {"Scale", "AxisScalePage"},
	    {"Title", "AxisTitlePage"},
	    {"Labels", "AxisLabelTabs" },
            {"Grid", "AxisGridPage"}
	};

    /**
     * Unlike the other tables this one is static, so every instance shares the same array.
     */
    static String[][] axisLabelPages = 
	{ 
	    {"Value", "LabelValuePage"}, 
	    {"Time Labels", "TimeLabelPage" },
            {"Value Labels", "ValueLabelPage"}
	};

    String[][] dataStylePages = 
	{ 
            {"Fill Style", "FillStylePage"},
	    {"Line Style", "LineStylePage" },
	    {"Symbol Style", "SymbolStylePage" },
	};
    String[][] titlePages = 
	{ 
	    {"Header", "HeaderTabs"}, 
	    {"Footer", "FooterTabs"}, 
	    {"ChartLabels", "ChartLabelList"}
	};

    String[][] legendPages = 
	{ 
	    {"General", "LegendGeneralPage"},
	    {"Location", "AreaLocationPage"},
	    {"Colors", "ChartColorPage"},
	    {"Border", "ChartBorderPage"}, 
	};

    String[][] headerPages = 
	{ 
	    {"General", "TitleGeneralPage"}, 
	    {"Location", "AreaLocationPage"},
	    {"Colors", "ChartColorPage"},
	    {"Border", "ChartBorderPage"}, 
	};

    String[][] chartLabelPages = 
	{ 
	    {"General", "ChartLabelGeneralPage"}, 
            {"Attachment", "ChartLabelAttachPage"},
	    {"Location", "ChartLabelLocationPage"}, 
	    {"Colors", "ChartColorPage"},
	    {"Border", "ChartBorderPage"}, 
	};

    protected String[][] dataBindingPages=
        {
	    {"DBSource", "DataBoundSourcePage"},
        };

    JCTabManager tabMgr;
      /**
       * Set when a page has just been instantiated by reflection, so the following change-end also
       * lays out this container again; it is cleared there after one use.
       */
      boolean new_page=false;

    public JCPropertyPage getCurrentPage() 
    {
	// A call made before init builds the tabs on demand; if the current page is not a
	// JCPropertyPage the cast throws and the method returns null.
	if(tabMgr == null) init();
	try {
	    JCPropertyPage s = (JCPropertyPage)tabMgr.getCurrentPage();
	    if(s != null) return s;
	}
	catch (Exception e) {
	}
	return null;
    }

    Object target = null;
    public Object getObject() {
	return target;
    }

    public static String getPageName() 
    {
	return "TabbedPropertyPage";
    }


    public static String getPageTitle() 
    {
	return "JClass Tabbed Property Page";
    }

    /**
     * init reads the tab table only through this method, so an override changes the tabs without
     * touching init.
     */
    public String[][] getPages() {
	return pages;
    }

    public void init() 
    {
	super.init();
	tabMgr = makeTabs(getPages());
	tabMgr.setInsets(new Insets(2, 2, 0, 0));
	add(tabMgr);
    }

    public static void main(String args[]) 
    {
	JCPropertyPage s = getPage(getPageName());
	s.init();
	s.launch();
	getFrame(s).setTitle(getPageTitle());
	s.setObject(new JCChart());
    }

    public JCTabManager makeTabs(String pages[][])
    {
	JCTabManager mgr = new JCTabManager();
	mgr.addTabManagerListener(this);
	
	for (int i=0; i < pages.length; i++)
	{
	    String label = pages[i][0];

	    JCLabel lbl = new JCLabel(label);
	    lbl.setBackground(testBG);
	    // Pages are added with no content; the class name stored below as tab user data is what
	    // tabManagerChangeBegin later uses to build the page.
	    int idx = mgr.addPage(label, null);
	    JCTabButton tb = mgr.getTab(idx);
	    if (tb != null)
	    {
		tb.setInsets(new Insets(0, 0, 0, 0));
		tb.setHighlightThickness(0);
		tb.setUserData(pages[i][1]);
	    }
	}
	mgr.setTabStretch(true);
	return mgr;
    }

    /**
     * Only the page showing now is updated; other pages get the target from tabManagerChangeEnd
     * when they are next selected.
     */
    public void setObject(Object o) {
	target = o;
	updateCurrentPage();   
    }

    public void tabManagerChangeBegin(JCTabManagerEvent e) {
	JCTabButton t = e.getNextTab();
	Object data = t.getUserData();
	// User data is cleared once a page has been built, so null here means the tab already holds
	// its page and nothing is rebuilt.
	if (data != null) {
	    JCPropertyPage psp = null;
	    try {
		// For example, the name "SymbolStylePage" loads jclass.chart.customizer.SymbolStylePage,
		// which needs a public no-argument constructor.
		psp = (JCPropertyPage)Class.forName("jclass.chart.customizer." +(String)data).newInstance();
		psp.init();
		new_page=true;
	    }
	    catch (Exception ex) {
		// If loading, instantiating, casting or init fails, a DefaultPropertyPage given the class
		// name string is used instead, and new_page stays false for it.
		psp = new DefaultPropertyPage();
		psp.init();
		psp.setObject(data);
	    }
	    finally {
		// The finally block runs on both paths, so the tab always receives a page, and the
		// reference kept on the button serves later visits.
		t.setPage(psp);
		e.setNextPage(psp);
	    }
	}
    }

    public void tabManagerChangeEnd(JCTabManagerEvent e) {
	JCTabButton tb = e.getNextTab();
	if (tb != null && tb.getPage() != null) {
	    try {
		JCPropertyPage page = (JCPropertyPage)tb.getPage();
		if (page != null) {
		    // Each completed switch refreshes the page with the current target, including pages
		    // reached a second time.
		    page.setObject(getObject());
		    Object udata = tb.getUserData();
		    if (udata != null) {
			// Clearing the user data marks the page as built, so tabManagerChangeBegin skips it on
			// later selections.
			tb.setUserData(null);
			page.layout();
			if(new_page)
			    {layout();new_page=false;}
		    }
		}
	    }
	    catch (Exception ex) { }
	}
    }

    public void updateCurrentPage() {
	JCCustomizerPage curPage = getCurrentPage();
	if (curPage != null) {
	    curPage.setObject(getObject());
	}
    }
}
