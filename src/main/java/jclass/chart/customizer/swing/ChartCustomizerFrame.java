/*
 * Top-level window that hosts a customizer and adds a File menu and a look-and-feel menu. Each
 * frame built by either constructor registers itself in the static frames vector and instance
 * count, and dispose lowers the count. Open and Save find the first JPropertyPage nested in the
 * frame, take its edited object, and hand it to a load or save panel that is created lazily and
 * shown in a non-modal dialog. Choosing a look and feel applies it to every registered property
 * page and then to every registered frame, and stops at the first failure with an error dialog.
 */
package jclass.chart.customizer.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import jclass.chart.JCChart;

//-------------------------------------------------------------------------------
/**
Customizer JFrame giving a user a simple way to run a customizer.
When the last ChartCustomizerFrame object is closed, by default the program does not exit.
If you would like this behaviour call setExitOnClose(true).
Created ChartCustomizerFrames are kept in the frames vector, e.g.
    (ChartCustomizerFrame)frames.elementAt(0);
setObject() sets the target chart; call setVisible(true) to make the frame visible.
*/
public class ChartCustomizerFrame extends JFrame
{

    /**
     * Shared by all frames and set through any instance's setExitOnClose; it decides whether the
     * disposal that brings the count to zero ends the program.
     */
    private static boolean exitOnClose = false;
    /**
     * Count of frames constructed and not yet disposed: addInstance increments it and
     * removeInstance decrements it.
     */
    private static int instances = 0;
    private JMenuItem openItem,saveItem,closeItem;
    /**
     * Created on first use by the menu actions and reused each time this frame opens them again.
     */
    private JSaveDialog saveDialog = null;
    private JLoadDialog loadDialog = null;
    private JCChart target = null;

    /**
     * Frames are appended here when constructed. setFramesLookAndFeel walks all of them and uses
     * the first entry for the wait cursor.
     */
    protected static Vector frames = new Vector();

    //-------------------------------------------------------------------------------
    /**
    Construct a ChartCustomizerFrame frame.
    */
    public ChartCustomizerFrame()
    {
        super();
        init();
    }

    //-------------------------------------------------------------------------------
    /**
    Construct a ChartCustomizerFrame frame.
    @param title The title. From java.awt.Frame.
    */
    public ChartCustomizerFrame(String title)
    {
        super(title);
        init();
    }

    private void addInstance()
    {
        // With DISPOSE_ON_CLOSE, the window's close button goes through dispose, which keeps the
        // instance count in step.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        instances++;
        frames.addElement(this);

    }

    /**
     * Destroys any JApplet among the content pane's components before releasing the window. The count is
     * lowered only after super.dispose(), so a resulting System.exit happens once this frame is
     * released.
     */
    public synchronized void  dispose()
    {
        Component[] comps = getContentPane().getComponents();

        for(int i=0;i<comps.length;i++)
        {
            if (comps[i] instanceof JApplet)
                ((JApplet)comps[i]).destroy();
        }

        super.dispose();
        removeInstance();
    }

    /**
     * Returns the object edited by the first property page found inside this frame, or null when
     * the frame holds no page.
     */
    public Object getObject()
    {
        JPropertyPage page = getPropertyPageChild(this);

        if (page == null)
            return null;
        else
            return page.getObject();
    }


    /**
     * Depth-first search in component order: a page at any depth inside an earlier child is found
     * before a page in a later sibling. Returns null when no page is found.
     */
    private JPropertyPage getPropertyPageChild(Container container)
    {
        JPropertyPage page = null;
        Component[] comps = container.getComponents();

        for(int i=0;i<comps.length;i++)
        {
            Component c = comps[i];

            if(c instanceof JPropertyPage)
            {
                page = (JPropertyPage)c;
                break;
            }
            else if (c instanceof Container)
            {
                page = getPropertyPageChild((Container)c);
                if (page != null)
                    break;
            }
        }
        return page;
    }
    private void init()
    {
        addInstance();
        JMenuBar jMenuBar = new JMenuBar();
        setJMenuBar(jMenuBar);

        JMenu fileMenu = new JMenu(JCustomizerBundle.string("jclass.chart.customizer.swing.Key106"));
        jMenuBar.add(fileMenu);
        openItem = new JMenuItem(JCustomizerBundle.string("jclass.chart.customizer.swing.Key33"));
        openItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                    // The load panel is built and initialised once per frame and then reused. It
                    // is bound to the current object afresh on each opening.
                    if(loadDialog == null)
                    {
                        loadDialog = new JLoadDialog();
                        loadDialog.init();
                    }

                    loadDialog.setModel(getObject());

                    // Each opening makes a new non-modal dialog owned by a new hidden JFrame, so
                    // the menu stays usable while the dialog is shown. The listener disposes the
                    // dialog when its window is closed.
                    final JDialog dialog = new JDialog(new JFrame(), false);

                    dialog.addWindowListener(new WindowAdapter()
                    {
                        public void windowClosing(WindowEvent e){dialog.dispose();}
                    });

                    dialog.getContentPane().setLayout(new GridLayout(1,1));
                    dialog.getContentPane().add(loadDialog);
                    dialog.pack();
                    dialog.show();
            }
        });
        // The mnemonic is the first character of a localized string, so that string must not be
        // empty or charAt throws.
        fileMenu.setMnemonic(JCustomizerBundle.string("jclass.chart.customizer.swing.Key308").charAt(0));
        fileMenu.add(openItem);
        saveItem = new JMenuItem(JCustomizerBundle.string("jclass.chart.customizer.swing.Key107"));
        saveItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                    if(saveDialog == null)
                    {
                        saveDialog = new JSaveDialog();
                        saveDialog.init();
                    }

                    // The save panel has the same lifecycle as the load panel: one per frame,
                    // rebound to the current object on each opening.
                    saveDialog.setObject(getObject());

                    final JDialog dialog = new JDialog(new JFrame(), false);

                    dialog.addWindowListener(new WindowAdapter()
                    {
                        public void windowClosing(WindowEvent e){dialog.dispose();}
                    });
                    dialog.getContentPane().setLayout(new GridLayout(1,1));
                    dialog.getContentPane().add(saveDialog);
                    dialog.pack();
                    dialog.show();
            }
        });
        fileMenu.add(saveItem);
        fileMenu.addSeparator();
        closeItem = new JMenuItem(JCustomizerBundle.string("jclass.chart.customizer.swing.Key108"));
        closeItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                // Close only hides the frame and does not call dispose, so the instance count and
                // the exit-on-close check are untouched.
                ChartCustomizerFrame.this.setVisible(false);
            }
        }
        );
        fileMenu.add(closeItem);

        JMenu lafMenu = new JMenu(JCustomizerBundle.string("jclass.chart.customizer.swing.Key310"));
        JMenuItem windowsItem = new JMenuItem(JCustomizerBundle.string("jclass.chart.customizer.swing.Key311"));
        JMenuItem motifItem = new JMenuItem(JCustomizerBundle.string("jclass.chart.customizer.swing.Key312"));
        JMenuItem metalItem = new JMenuItem(JCustomizerBundle.string("jclass.chart.customizer.swing.Key313"));
        lafMenu.setMnemonic(JCustomizerBundle.string("jclass.chart.customizer.swing.Key309").charAt(0));
        lafMenu.add(windowsItem);
        lafMenu.add(motifItem);
        lafMenu.add(metalItem);
        jMenuBar.add(lafMenu);
        // Each item passes a look-and-feel class name that is applied to all registered pages and
        // frames, not just to this frame.
        windowsItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setFramesLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            }
        });
        motifItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setFramesLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
            }
        });
        metalItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setFramesLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
            }
        });

    }

    /**
     * Sets lnf as the global look and feel and refreshes the component tree under c. If the class
     * cannot be loaded, created, accessed or supported, it returns false and appends the exception
     * type and message to error. A null c skips both steps and counts as success.
     */
    private static boolean lookAndFeel(String lnf,Component c, StringBuffer error)
    {
        boolean bad = false;

        try
        {
            if(c!=null)
            {
                UIManager.setLookAndFeel(lnf);
                SwingUtilities.updateComponentTreeUI(c);
            }
        }
        catch (java.lang.ClassNotFoundException ex)
        {
            bad = true;
            error.append("ClassNotFoundException "+ex.getMessage());
        }
        catch (java.lang.InstantiationException ex)
        {
            bad = true;
            error.append("InstantiationException "+ex.getMessage());
        }
        catch (java.lang.IllegalAccessException ex)
        {
            bad = true;
            error.append("IllegalAccessException "+ex.getMessage());
        }
        catch (javax.swing.UnsupportedLookAndFeelException ex)
        {
            bad = true;
            error.append("UnsupportedLookAndFeelException "+ex.getMessage());
        }

        return !bad;
    }
    /**
     * The whole program exits when the count reaches zero and exitOnClose is set.
     */
    private void removeInstance()
    {
        instances--;
        if((instances==0)&&(exitOnClose))
                System.exit(0);
   }

    public void setExitOnClose(boolean b)
    {
        exitOnClose = b;
    }

    /**
     * Pages are updated first, then frames. On the first failure the cursor is restored, the error
     * text gathered so far is shown, and the remaining components are left as they were. Because
     * lookAndFeel sets the global look and feel on each call, components updated before the
     * failure keep the new one.
     */
    static void setFramesLookAndFeel(String lnf)
    {
        int pages=JPropertyPage.pages.size();
        int panels=frames.size();

        // The first registered frame shows the wait cursor for the whole run and is reset to the
        // default cursor on every exit path, so at least one frame must be in frames.
        StringBuffer error=new StringBuffer();
        ((JFrame)frames.elementAt(0)).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        for(int i=0 ; i<pages ; i++)
        {
            JPropertyPage pp = (JPropertyPage) JPropertyPage.pages.elementAt(i);

            if(!lookAndFeel(lnf,pp,error))
            {
                ((JFrame)frames.elementAt(0)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(null, JCustomizerBundle.string("jclass.chart.customizer.swing.Key314") + "\n" + error.toString(), JCustomizerBundle.string("jclass.chart.customizer.swing.Key315"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        for(int i=0 ; i<panels ; i++)
        {
            JFrame pp = (JFrame) frames.elementAt(i);

            if(!lookAndFeel(lnf,pp,error))
            {
                ((JFrame)frames.elementAt(0)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                JOptionPane.showMessageDialog(null, JCustomizerBundle.string("jclass.chart.customizer.swing.Key314") + "\n" + error.toString(), JCustomizerBundle.string("jclass.chart.customizer.swing.Key315"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        ((JFrame)frames.elementAt(0)).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * The cast requires a JCChart; any other non-null object throws ClassCastException.
     */
    public void setObject(Object object)
    {
        target = (JCChart)object;
    }
}
