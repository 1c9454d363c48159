/*
 * Base class for Swing customizer pages that edit a target object and react to property changes.
 * Pages are created by class name inside CUSTOM_PACKAGE, falling back to a default page that is
 * handed the requested name as its object. getFramedPage initializes such a page and places it
 * alone in a frame, which is also created by class name. init records every initialized page in
 * the shared static pages vector. propertyChange forwards each event to propertyChanged, which
 * subclasses override.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

import jclass.chart.JCCustomizerPage;

public abstract class JPropertyPage extends JCCustomizerPage implements
	Customizer, PropertyChangeListener
{

    protected static Color 	textBG	= new Color( 232, 232, 232 );
    protected static Color 	customBG	= Color.lightGray;
    protected static Color 	outlinerBG	= Color.white;
    protected static Color 	testBG	= Color.cyan;
    protected static Color 	impactBG	= Color.darkGray;
    protected static Color 	impactFG	= Color.yellow;

    /**
     * Every call to init appends its page here, and nothing in this class removes entries, so the
     * vector is shared by all pages and grows with each init.
     */
    protected static Vector 	pages = new Vector();
  
    protected Object 			target = null;
    protected boolean 			init = false;
    /**
     * Created on the first addPropertyChangeListener call; removing a listener before any add does
     * nothing.
     */
    protected PropertyChangeSupport listeners =  null;
    


    /**
     * Page and frame classes are resolved as this package plus "." plus a simple name, for example
     * "jclass.chart.customizer.swing.ChartCustomizerFrame".
     */
    public static String CUSTOM_PACKAGE = "jclass.chart.customizer.swing";
    public static String CUSTOM_FRAME = "ChartCustomizerFrame";
    public static String DEFAULT_PAGE_NAME = "DefaultPropertyPage";
    
    public void addPropertyChangeListener (PropertyChangeListener listener) 
    {
      if (listeners == null)
	  listeners = new PropertyChangeSupport (this);
      listeners.addPropertyChangeListener (listener);
    }
    public JFrame getDialogFrame()
    {
	return new DialogFrame();
    }
    /**
     * Returns null without opening a frame when getPage fails. The page is initialized before it
     * is added and sized, so the components init builds count toward the preferred size that
     * resizeFrame uses.
     */
    public JPropertyPage getFramedPage( String pgName)
    {
	
	JPropertyPage pg = getPage( pgName ); 
	
	if(pg !=null)
	{
	    pg.init();
	    JFrame frame = (JFrame) getPropertyFrame();

	    // outlined pages drop the first menu of the frame
	    if(pgName.compareTo(
		OutlinedPropertyPage.labelOutline[1]) == 0
		|| pgName.compareTo(
		OutlinedPropertyPage.axesOutline[1]) == 0
		|| pgName.compareTo(
		OutlinedPropertyPage.viewsOutline[1]) == 0 )
		frame.getJMenuBar().remove(0);

	   // A single-cell grid makes the page fill the whole content pane.
	   frame.getContentPane().setLayout(new GridLayout(1,1));
	    frame.setBackground(Color.lightGray);
	    frame.getContentPane().add(pg);
	    // resizeFrame gets only the page and obtains the frame through it, so it runs after the
	    // page is added.
	    resizeFrame(pg);
	    frame.show();

	}
	
	return pg;
    }
    public Object getObject()
    {
       return target;
    }
    /**
     * Climbs from start through enclosing JPropertyPage ancestors, skipping containers that are
     * not pages. It returns the first object whose exact class name equals type, so a subclass of
     * type does not match. It returns null once no ancestor page remains.
     */
    public static Object getObjectByClass(JPropertyPage start, String type)
    {
      JPropertyPage current = start;
      boolean found = false;
      Object o=null;
      
      while(!found){
	 o= current.getObject();
	 Object obj =  o;
	
	 if ( obj.getClass().getName().equals(type) ){
	    return obj;
         }
	 Component c = current.getParent();
	 while ( c!=null && !(c instanceof JPropertyPage))
	  c = c.getParent();
	 if ( c == null ) return null;
	 if ( c instanceof JPropertyPage )
          current = (JPropertyPage) c;
         else
	  return null;
       }
            return null;
        }  
    


    /**
     * For example, getPage("AxisPage") instantiates jclass.chart.customizer.swing.AxisPage. If
     * that class is missing, cannot be instantiated or is not a JPropertyPage, it builds
     * DefaultPropertyPage with the string "AxisPage" as its object. If that also fails, it prints
     * a message and returns null. Catching Throwable also covers class-loading errors.
     */
    public static JPropertyPage getPage(String className )
     
    {
	JPropertyPage pg = (JPropertyPage) null;
	
	StringBuffer buff = new StringBuffer(CUSTOM_PACKAGE);
	buff.append(".").append(className);
        try {
	    pg = (JPropertyPage) Class.forName(buff.toString()).newInstance();

        }
        catch(Throwable exc) {
       
	    try{ 
		buff = new StringBuffer(CUSTOM_PACKAGE);
		buff.append(".").append(DEFAULT_PAGE_NAME);

		pg = (JPropertyPage) Class.forName(buff.toString()).newInstance();
		pg.setObject(className);
	    }
	    catch(Throwable exc2) {
		System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key2")
				  +" "+className);
		pg = null;
	    }
	}

	return pg;	

    }
    public static String getPageName() { return "JPropertyPage"; }
    public static String getPageTitle() { return JCustomizerBundle.string("jclass.chart.customizer.swing.Key3"); }
    /**
     * On any exception while creating the frame class, shows an error and falls back to the
     * superclass frame.
     */
    public Frame getPropertyFrame()
    {
         Frame f = null;

	 StringBuffer buff = new StringBuffer(CUSTOM_PACKAGE);
	 buff.append(".").append(CUSTOM_FRAME);
         try {
            f = (JFrame) Class.forName(buff.toString()).newInstance();
            return f;
         }
         catch(Exception exc) {
	   JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key2")+" "+buff.toString());
	   return super.getPropertyFrame();
	  
         }
    }
    /**
     * Subclasses call this first and may replace the GridLayout afterwards.
     */
    public void init()
    {
        setLayout(new GridLayout(1,1));   
	setToolTipText(getPageTitle());
	pages.addElement(this);
	init=true;
    }
    public void propertyChange(PropertyChangeEvent e) 
    {
	 propertyChanged(e.getSource() , e.getNewValue());
    }
    /**
     * The base version only returns early when there is no target; subclasses override it to react
     * to editor changes.
     */
    public void propertyChanged(Object e, Object newval) 
    {
	if (target==null)
	  return ;

	
    }
    public void removePropertyChangeListener(PropertyChangeListener oldl)
    {
       if (listeners ==  null )
	 return ;
        
	listeners.removePropertyChangeListener (oldl);	
    }
    /**
     * Packs first, then overrides the size with the preferred size plus 10 in width and 50 in
     * height; a 300x200 page gives a 310x250 frame.
     */
    public static void resizeFrame( JComponent jc)
    {
        JFrame frame = (JFrame) JCCustomizerPage.getFrame(jc);
	frame.pack();
      
       Dimension d = jc.getPreferredSize();
       frame.setSize(d.width+10,d.height+50);
    }
    /**
     * Reapplies the current object through setObject(Object), so a subclass override reruns its
     * update for the same target.
     */
    public void setObject()
    {
        setObject(getObject());
    }
    public void setObject(Object c)
    {
	target = c;
    }
    
  
           
 
}
