package jclass.chart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
*  JCCustomizerPage defines the interface for the JClass Customizer pages.
*
*/
public abstract class JCCustomizerPage extends JPanel
{
    protected Object target = null;

    /**
    *   Returns the top-level Frame for the object
    */
    public static Frame getFrame(Component target)
    {
        Component obj, trace;
        obj = target;
        trace = obj;

        // Climbs the parent chain to the first Frame ancestor; returns null when the component has
        // none.
        while ((obj != null) && (!(obj instanceof Frame)))
        {
            obj = trace;
            if (trace == null)
            {
                return null;
            }
            trace = trace.getParent();
        }
        return (Frame)obj;
    }

    /**
    *   Returns the object associated with this CustomizerPage.
    */
    public Object getObject()
    {
        return target;
    }

    /**
    *   Returns a Frame.
    */
    public Frame getPropertyFrame()
    {
        return new java.awt.Frame();
    }

    /**
    *   Initializes the CustomizerPage.
    */
    public void init()
    {
    }

    /**
    *   Shows this page, placing it in a new frame if it has none.
    */
    public void launch()
    {
        // A page already inside a Frame is only shown; otherwise it gets a new frame of its own.
        Frame frame = getFrame(this);

        if (frame == null)
        {
            try
            {
                frame = getPropertyFrame();
                frame.setTitle(JCChartBundle.string("jclass.chart.Key90"));
                // Swing frames need content added to the content pane, not to the frame itself.
                if (frame instanceof JFrame)
                {
                    ((JFrame)frame).getContentPane().setLayout(
                        new GridLayout(1, 1));
                    ((JFrame)frame).getContentPane().add(this);
                }
                else
                {
                    frame.setLayout(new GridLayout(1, 1));
                    frame.add(this);
                }
                frame.pack();

                Dimension d = this.preferredSize();
                // Small preferred sizes fall back to a fixed 740 by 440; larger ones get 10 and 50
                // pixels of margin for the frame decorations.
                if ((d.width >= 400) && (d.height >= 200))
                    frame.setSize(d.width + 10, d.height + 50);
                else
                    frame.setSize(740, 440);
            }
            catch (Throwable x)
            {
                // Any failure building the frame is reported and leaves the page unshown.
                showError(JCChartBundle.string("jclass.chart.Key87") + "\n" + x);
                frame = null;
            }
        }
        if (frame != null)
        {
            frame.show();
        }
    }

    /**
    *   Set the object of this CustomizerPage.
    */
    public void setObject()
    {
        setObject(getObject());
    }

    /**
    *   Set the object
    */
    public void setObject(Object o)
    {
        target = o;
    }

    /**
    *   Show error of msg
    */
    public static void showError(String msg)
    {
        ErrorDialog.raise(msg);
    }
}
