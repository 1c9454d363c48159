/*
 * Provides a top-level window with a File menu for loading, saving or closing a chart customizer
 * held in the window. The Load and Save items each open a dialog, created on first use and reused
 * after that. Before showing it, the dialog is given the object that the first property page found
 * in the window is editing. A static counter tracks open frames, and disposing the last one can
 * end the program when exit-on-close is set.
 */
package jclass.chart.customizer;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/**
* A Frame that holds a chart customizer and offers load and save dialogs.
*/
public class ChartCustomizerFrame extends Frame
{
    /**
     * This flag is static, so calling setExitOnClose on any frame changes the behavior of every
     * frame.
     */
    private static boolean exitOnClose = false;
    /**
     * The counter goes up in init, which both constructors call, and down in dispose. Hiding a
     * frame does not change it.
     */
    private static int instances = 0;
    private MenuItem openItem, saveItem, closeItem;
    JCSaveDialog saveDialog = null;
    JCLoadDialog loadDialog = null;
    JCChart target = null;

    public ChartCustomizerFrame()
    { super();
      init();			    
    }
    public ChartCustomizerFrame(String title)
    { super(title);
      init();			    
    }

    private void addInstance()
    { instances++;
    }

    /**
     * Only direct child applets are destroyed before the window resources are released.
     */
    public synchronized void dispose()
    { Component comps[] = getComponents();
      for (int i = 0; i < comps.length; i++)
      { if (comps[i] instanceof Applet)
	    ((Applet)comps[i]).destroy();
      }
      super.dispose();
      removeInstance();
    }

    public Object getObject()
    { JCCustomizerPage page = getPropertyPageChild(this);
      if (page == null) return null;
      return page.getObject();
    }

    /**
     * Searches depth first in component order. A component is tested as a property page before the
     * search enters it as a container, so the first match wins. Returns null when no page is
     * found.
     */
    private JCPropertyPage getPropertyPageChild(Container parent)
    { Object child = null;
      Component comps[] = parent.getComponents();
      for (int i = 0; i < comps.length; i++)
      { Component comp = comps[i];
        if (comp instanceof JCPropertyPage)
	{ child = comp;
	  break;
	}
	if (comp instanceof Container)
	{ child = getPropertyPageChild((Container)comp);
	  if (child != null) break;
	}
      }
      return (JCPropertyPage)child;
    }

    /**
     * Closing the window and choosing Close both hide the frame without disposing it, so the
     * instance count and the exit check are unaffected. Every Load or Save click reloads the
     * dialog with the current edited object, then brings its window to the front.
     */
    public boolean handleEvent(Event evt)
    { if (evt.id == Event.WINDOW_DESTROY)
          hide();
      else if (evt.target instanceof MenuItem)
      { if (evt.target == openItem)
        { if (loadDialog == null)
	  { loadDialog = new JCLoadDialog();
	    loadDialog.init();
	    loadDialog.launch();
	  }
	  loadDialog.setModel(getObject());
	  Window w = JCPropertyPage.getFrame(loadDialog);
	  w.show();
	  w.toFront();
        } else if (evt.target == saveItem)
        { if (saveDialog == null)
	  { saveDialog = new JCSaveDialog();
	    saveDialog.init();
	    saveDialog.launch();
	  }
	  saveDialog.setObject(getObject());
	  Window w = JCPropertyPage.getFrame(saveDialog);
	  w.show();
	  w.toFront();
        } else if (evt.target == closeItem)
	  hide();
      }
      return super.handleEvent(evt);
    }

    private void init()
    { addInstance();
      MenuBar menuBar = new MenuBar();
      setMenuBar(menuBar);
      Menu fileMenu = new Menu("File");
      menuBar.add(fileMenu);
      openItem = new MenuItem("Load...");
      fileMenu.add(openItem);
      saveItem = new MenuItem("Save As...");
      fileMenu.add(saveItem);
      fileMenu.addSeparator();
      closeItem = new MenuItem("Close");
      fileMenu.add(closeItem);
      addWindowListener(new WindowAdapter()
		{public void windowClosing(WindowEvent e)
		    { hide();			    
		    }
		  } );
    }

    /**
     * Does nothing until setObject has stored a target. A new chart value replaces the target
     * component in the frame and becomes the new target.
     */
    public void propertyChanged(Object source,Object value)
    { System.out.println("CCFrame propertyChanged: "+value);
      if (target == null) return;
      if (value instanceof JCChart)
      { JCChart newValue = (JCChart) value;
        remove(target);
        add(newValue);
        setObject(newValue);
      }
    }

    private void removeInstance()
    { instances--;
      if (instances == 0 && exitOnClose) System.exit(0);
    }
    public void setExitOnClose(boolean flag)
    { exitOnClose = flag;
    }

    /**
     * The cast throws ClassCastException for any non-chart argument other than null.
     */
    public void setObject(Object obj)
    { System.out.println("CCFrame setObject: "+obj);
      target = (JCChart)obj;
    }
}
