/*
 * Top-level tabbed customizer for an axis, inheriting its tab handling from AxisTabs and supplying
 * only its name, title and page list.
 */
package jclass.chart.customizer;

import jclass.bwt.JCTabManagerListener;

public class AxisCustomizer extends AxisTabs implements JCTabManagerListener
{
///////////////
//	Static PageName, PageTitle
///////////////
	public static String getPageName()
	{	return "AxisCustomizer";  }
	public static String getPageTitle()
	{	return "Axis Customizer";  }
/////////////////
//	Constructor
/////////////////
	public AxisCustomizer()
	{	super();  }
///////////////////////
//	getPages
///////////////////////
	public String [][] getPages()
	{
		// The tabs shown are whatever the axisPages table lists.
		return axisPages;
	}
///////////////////
//	main
///////////////////
	public static void main(String [] args)
	{
		JCPropertyPage page = getPage(getPageName());
		page.init();
                page.launch();
                JCPropertyPage.getFrame(page).setTitle(getPageTitle());
	}

}
