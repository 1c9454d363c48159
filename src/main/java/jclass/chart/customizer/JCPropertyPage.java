package jclass.chart.customizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import jclass.bwt.BWTUtil;
import jclass.chart.JCCustomizerPage;

/**
* <B>Use one of the JCPropertySheet instead for putting a group of JCProperty Pages together</B>
*
* Base class for property pages. Extend this to construct different types
* of property sheets, help screens etc.  Listens and can fire
* "property change" events as necessary.
* Can be started alone and will pulldown an empty frame, or can
* be integrated into a larger page like the Property Sheet.
*
*/
public abstract class JCPropertyPage extends JCCustomizerPage  implements PropertyChangeListener {
    
    /**
    * *The grey must match that being used by the enclosing Property Sheet
    */
    // the Property Sheet should have the global colors likely
    static Color textBG      = new Color(232, 232, 232);
    static Color customBG    = Color.lightGray;
    static Color outlinerBG  = Color.white;
    static Color testBG      = Color.cyan;
    static Color impactBG    = Color.darkGray;
    static Color impactFG    = Color.yellow;
    
    Object target = null;
    Vector listeners;
    
    // should have convenience class names to put into OBjects somewhere
    public static String CUSTOM_PACKAGE    = "jclass.chart.customizer";
    public static String CUSTOM_FRAME      = "ChartCustomizerFrame";
    public static String DEFAULT_PAGE_NAME = "DefaultPropertyPage";
    
    
    
    /*****************************************************************************
    *                                                                            *
    * Methods                                                                    *
    *                                                                            *
    *****************************************************************************/
    
    public void addPropertyChangeListener(PropertyChangeListener value)  {
        
        if (listeners == null) {
        listeners = new Vector();
        }
        listeners.addElement(value);
    }
    
	
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        
        if(oldValue!=null && oldValue.equals(newValue))
            return;
        
        // Guarantee that we won't be listening to other changes while
        // we fire this one.
        Vector targets = null;
        
        synchronized(this) {
        if(listeners == null)
            return;
        targets = (Vector)listeners.clone();
        }
        
        JCPropertyChangeEvent evt = new JCPropertyChangeEvent(this, propertyName, oldValue, newValue);
        for(int i=0; i<targets.size(); i++) {
            ((PropertyChangeListener)targets.elementAt(i)).propertyChange(evt);
        }
    }

	/**
	* Produce a Frame which is setup to display the Property Page and what ever
	* menu/caption info that might best suit a JCDialog. No attempt is made here to size
	* contents as that might better be handled by the caller.
	*/
    public Frame getDialogFrame()  {
        return (new DialogFrame()) ;
    }


	/**
	* Occaisionally, it may be neccessary to get a pointer back to the Frame instance
	* that includes the Page. This might be a  Dialog or the PropertySheet or an instance
	* of this Page like the jclass Customizer
	*
	* By implementing this here, we don't have to impose any additional inheritance constraints
	*/
	public static Frame getFrame(Component p)  { 
		return BWTUtil.getFrame(p);
	}
    
	
    /**
    * If a new window is required (ala contained in an HTML page)
    * then get a custom frame to launch the page in and set it up.
    * This may be a little simplistic but should allow most sizing to run okay.
    *
    */
    public JCPropertyPage getFramedPage (String name)  {
        
        JCPropertyPage page = getPage(name);
        
        if(page != null) {
            page.init();
        
            Frame myFrame = getPropertyFrame();
            myFrame.setLayout(new GridLayout(1, 1));
            myFrame.setBackground(Color.lightGray);
            myFrame.add(page);
            resizeFrame(page);
            
            myFrame.show();
        }
    
        return page;
    }
	
    
    /**
    * Since getObject inheritance for a Page might be obscured it's often more
    * reliable to request an object by specific Class. This is a brute
    * force implementation. Still seems to be better than casting!
    */
    public static Object getObjectByClass(JCPropertyPage p, String name) {
    	
    	while(true) {
	    	Object o = p.getObject();
	        if(o.getClass().getName().equals(name)) {
	            return o;
	        } else {
		        // look in our parent for a page that has a parent
		        // Can expedite this and keep track of activeContainer
		        
	            Component parent = p.getParent();
	            
	            while(parent != null && ! (parent instanceof JCPropertyPage))
	            	parent = parent.getParent();
	            
	            if(parent == null) {
	            	return null;
	            } else {
	            	p = (JCPropertyPage)parent;
	            	if(! (p instanceof JCPropertyPage)) {
	            		return null;
	            	}
	            }
	        }
    	}
    }
    
    
    /**
    * look for a matching instance of the requested Property Page
    * Must have this to instantiate the object see <I> getPageName </I>
    */
    public static JCPropertyPage getPage(String name)  {
        
        String fullName = CUSTOM_PACKAGE + "." + name;
        JCPropertyPage p;
        
        try {
            p = (JCPropertyPage)Class.forName(fullName).newInstance();
        } catch(Throwable e) {
            System.out.println("Error1: " + e);
            try {
                // is can't make the correct page, make a default one
                fullName = CUSTOM_PACKAGE + "." + DEFAULT_PAGE_NAME;
                p = (JCPropertyPage)Class.forName(fullName).newInstance();
                p.setObject(name);
            } catch(Throwable e1) {
                System.out.println("Error2: " + e1);
                System.out.println("Could not create " + name);
                p = null;
            }
        }
        
        return p;
    }
    
	
    /**
    * These should probably be in a JCUIDefs class
    * but can live here  for historical reasons.
    * however, they can be overridden
    */
    public static String getPageName()  {
        return "JCPropertyPage";
    }
    
	
    public static String getPageTitle()  {
        return "JClass Chart Property Page";
    }
    
	
    public Frame getPropertyFrame()  {
        
        String frameName = CUSTOM_PACKAGE + "." + CUSTOM_FRAME;
        Frame f = null;
        
        try {
            f = (Frame)Class.forName(frameName).newInstance();
        } catch(Exception e) {
            showError("Couldn't create " + frameName);
            f = super.getPropertyFrame();
        }
        
        return f;
    }
    
	
    public void init () {
        
        // this will conflict with "blending" pages into another
        
        setBackground(customBG);
        setLayout(new GridLayout(1, 1));
    }
    
	
    /**
    * Define a single main()  which any subclass may inherit.
    *
    * A hokey implementation that:
    *
    * - uses reflection to get the correct class instance based on the above names
    * - setup a frame based on these names
    * - display the desired component
    */
    public static void main (String x[]) {
        
        // getPageName is static, so it can't name a subclass that inherits this main: the
        // launched class is read from the command line instead. The default page was set up by
        // getPage; a found page still needs its init.
        String cmd = System.getProperty("sun.java.command", "");
        String name = cmd.startsWith(CUSTOM_PACKAGE + ".") ? cmd.substring(CUSTOM_PACKAGE.length() + 1).split(" ")[0] : getPageName();
        JCCustomizerPage p = getPage(name);
        if (!(p instanceof DefaultPropertyPage))
            p.init();
               
        p.launch();
        getFrame(p).setTitle(getPageTitle());
    }
    
    
    /**
    * To allow internal chaining of events
    */
    public void propertyChange(PropertyChangeEvent event) {
        // AWT fires its own bound properties ("graphicsConfiguration", "background"...) through
        // the editors' firePropertyChange; the editors' own changes carry no property name.
        String name = event.getPropertyName();
        if (name != null && name.length() > 0) return;
        propertyChanged(event.getSource(), event.getNewValue());
    }
    
    
    /**
    * To allow internal chaining of events
    */
    public void propertyChange(JCPropertyChangeEvent event) {
        propertyChanged(event.getSource(), event.getNewValue());
    }
    
    
    /**
    * Deal with specific bean style events.
    * Siblings in a Property Sheet might listen to events by different mechanisms
    * to minimize undue coupling
    */
    public void propertyChanged(Object source, Object value) {
        
        if(target == null) return;
        
        // in general we're not interested in sibling property changes
        // but if you extend this class -- e.g. to a Container -- you
        // might be
        
        // panels (such as containers) should push property change events into their
        // containers and should pull themselves apart when their panel components change ?
        //
        // this should move down to Container classes probably or should be neutralized
    }
    
    
    public void removePropertyChangeListener(PropertyChangeListener value)  {
        
        if(listeners == null) {
            return;
        }
        listeners.removeElement(value);
    }
    
	
    /**
    * Resize the enclosing Frame window based on a component's requirements
    */
    public static void resizeFrame (Component p)  {
        
        Frame f = BWTUtil.getFrame(p);
        if (f == null) return;
        f.pack();
        
        Dimension d = p.preferredSize();
        
        f.resize(d.width +10, d.height + 50);
    }
    
    
    public void setObject()  {
        setObject(getObject());
    }
}
