/*
 * Bundles a line, fill and symbol style with a border style for one chart element, and passes
 * change notices on to a list of Changeable objects. The constructors and the setXxxStyle methods
 * set each sub-style's parent field to this object. Property getters return null or 0 when a
 * sub-style is missing. Property setters first create a default sub-style if none exists, then
 * delegate to it. Replacing a whole sub-style calls callParentSetChanged, which tells every
 * registered Changeable. loadParams and saveParams forward to the three sub-styles under the
 * prefix plus ".line", ".fill" or ".symbol".
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Image;
import java.io.Serializable;
import java.util.Vector;

public class JCChartStyle implements Serializable, HTMLHandler
{
    JCLineStyle                lineStyle   = null;
    JCFillStyle                fillStyle   = null;
    JCSymbolStyle              symbolStyle = null;
    /**
      * Border style
      */
    JCBorderStyle              borderStyle = null;    
    /**
     * Changeable objects told of sub-style replacement, in order of registration; addParent keeps
     * entries unique by reference, so the same object is told only once.
     */
    Vector                     parents     = new Vector();

    /**
     * Builds default sub-styles with no chart, so nothing chart-specific goes into the defaults,
     * and starts with no parents.
     */
    public JCChartStyle()
    {
        lineStyle = JCLineStyle.makeDefault(null);
        fillStyle = JCFillStyle.makeDefault(null);
        symbolStyle = JCSymbolStyle.makeDefault(null);

        // Links each sub-style back to this object through its parent field.
        lineStyle.parent = this;
        fillStyle.parent = this;
        symbolStyle.parent = this;
        borderStyle = new JCBorderStyle(null);
        borderStyle.type = 5;
        borderStyle.width = 1;
        
    }

    /**
     * All three arguments must be non-null, since their parent fields are assigned at once; a null
     * throws NullPointerException.
     */
    public JCChartStyle(JCLineStyle line, JCFillStyle fill, JCSymbolStyle symbol)
    {
        lineStyle = line;
        fillStyle = fill;
        symbolStyle = symbol;

        lineStyle.parent = this;
        fillStyle.parent = this;
        symbolStyle.parent = this;
        borderStyle = new JCBorderStyle();
        borderStyle.type = 5;
        borderStyle.width = 1;
    }

    /**
     * Compares by identity (==), not equals, so two distinct but equal objects are both kept;
     * holding the lock keeps the check-then-add atomic against other synchronized methods.
     */
    public
    void addParent(Changeable parent)
    {
        synchronized (this)
        {
            for (int i = 0; i < parents.size(); i++)
                if (parents.elementAt(i) == parent)
                    return;
            parents.addElement(parent);
        }
    }

    /**
     * Calls setChanged(true, type) on each parent in list order; the null test guards the loop
     * against a missing list.
     */
    void callParentSetChanged(boolean changed, int type)
    {
        if (parents == null) return;
        for (int i = 0; i < parents.size(); i++)
        {
            ((Changeable)parents.elementAt(i)).setChanged(true, type);
        }
    }

    /**
     * Swaps in a new empty Vector rather than emptying the old one.
     */
    public
    void clearParents()
    {
        synchronized (this)
        {
            parents = new Vector();
        }
    }

    /**
     * The getters below are null-tolerant: with no fill style this returns null, and the int
     * getters return 0 in the same case.
     */
    public Color getFillColor()
    {
        if (fillStyle == null)
            return null;
        return fillStyle.getColor();
    }

    public Image getFillImage()
    {
        if (fillStyle == null)
            return null;
        return fillStyle.getImage();
    }

    public int getFillPattern()
    {
        if (fillStyle == null)
            return 0;
        return fillStyle.getPattern();
    }

    public JCFillStyle getFillStyle()
    {
        return fillStyle;
    }

    public Color getLineColor()
    {
        if (lineStyle == null)
            return null;
        return lineStyle.getColor();
    }

    public int getLinePattern()
    {
        if (lineStyle == null)
            return 0;
        return lineStyle.getPattern();
    }

    public JCLineStyle getLineStyle()
    {
        return lineStyle;
    }

    public int getLineWidth()
    {
        if (lineStyle == null)
            return 0;
        return lineStyle.getWidth();
    }

    public Color getSymbolColor()
    {
        if (symbolStyle == null)
            return null;
        return symbolStyle.getColor();
    }

    public JCShape getSymbolCustomShape()
    {
        if (symbolStyle == null)
            return null;
        return symbolStyle.getCustomShape();
    }

    public int getSymbolShape()
    {
        if (symbolStyle == null)
            return 0;
        return symbolStyle.getShape();
    }

    public int getSymbolSize()
    {
        if (symbolStyle == null)
            return 0;
        return symbolStyle.getSize();
    }

    public JCSymbolStyle getSymbolStyle()
    {
        return symbolStyle;
    }

    /**
     * Requires all three sub-styles to be present. For prefix "series1" the line style reads under
     * "series1.line", the fill under "series1.fill" and the symbol under "series1.symbol".
     */
    public void loadParams(String prefix, JCChart chart)
    {
        getLineStyle().loadParams(prefix + ".line", chart);
        getFillStyle().loadParams(prefix + ".fill", chart);
        getSymbolStyle().loadParams(prefix + ".symbol", chart);
    }

    public static
    JCChartStyle makeDefault(JCChart chart)
    {
        // Same as the three-argument form with no explicit parent and images false.
        return makeDefault(chart, null, false);
    }

    public static
    JCChartStyle makeDefault(JCChart chart, Changeable parent)
    {
        return makeDefault(chart, parent, false);
    }

    /**
     * The fill default receives the images flag; the parent list gets the given parent, or else
     * the chart's chartArea, or stays empty when both are null.
     */
    public static
    JCChartStyle makeDefault(JCChart chart, Changeable parent, boolean images)
    {
        JCChartStyle cs =
            new JCChartStyle(JCLineStyle.makeDefault(chart),
                             JCFillStyle.makeDefault(chart, images),
                             JCSymbolStyle.makeDefault(chart));
        if (parent != null)
            cs.parents.addElement(parent);
        else if (chart != null)
            cs.parents.addElement(chart.chartArea);
        return cs;
    }


    /**
     * Matches by identity (==), as addParent does.
     */
    public
    void removeParent(Changeable parent)
    {
        synchronized (this)
        {
            for (int i = 0; i < parents.size(); i++)
                if (parents.elementAt(i) == parent)
                    parents.removeElementAt(i);
        }
    }

    /**
     * Mirror of loadParams: writes each sub-style under the same suffixed prefixes, so saved
     * output can be read back.
     */
    public void saveParams(String prefix, HTMLSaveDriver driver)
    {
        getLineStyle().saveParams(prefix + ".line", driver);
        getFillStyle().saveParams(prefix + ".fill", driver);
        getSymbolStyle().saveParams(prefix + ".symbol", driver);
    }

    /**
     * The null check and default creation run under the lock so two callers can't both create a
     * style; the delegate call runs after the lock is released.
     */
    public void setFillColor(Color color)
    {
        synchronized(this)
        {
            if (fillStyle == null)
                fillStyle = JCFillStyle.makeDefault(null);
        }
        fillStyle.setColor(color);
    }

    public void setFillImage(Image image)
    {
        synchronized(this)
        {
            if (fillStyle == null)
                fillStyle = JCFillStyle.makeDefault(null);
        }
        fillStyle.setImage(image);
    }

    public void setFillPattern(int pattern)
    {
        synchronized(this)
        {
            if (fillStyle == null)
                fillStyle = JCFillStyle.makeDefault(null);
        }

        fillStyle.setPattern(pattern);
    }

    /**
     * Handing back the current instance returns early with no notice. fs must be non-null. Parents
     * are notified with change type 33 only after the lock is released.
     */
    public void setFillStyle(JCFillStyle fs)
    {
        synchronized(this)
        {
            if (fillStyle == fs)
                return;
            fillStyle = fs;
            fillStyle.parent = this;
        }
        callParentSetChanged(true, 33);
    }

    public void setLineColor(Color color)
    {
        synchronized(this)
        {
            if (lineStyle == null)
                lineStyle = JCLineStyle.makeDefault(null);
        }
        lineStyle.setColor(color);
    }

    /**
     * Same create-then-delegate pattern as setLineColor.
     */
    public void setLinePattern(int pattern)
    {
        if (lineStyle == null)
            lineStyle = JCLineStyle.makeDefault(null);
        lineStyle.setPattern(pattern);
    }

    /**
     * Same early return and parent linking as setFillStyle; this one notifies with change type 17.
     */
    public void setLineStyle(JCLineStyle style)
    {
        synchronized(this)
        {
            if (lineStyle == style)
                return;
            lineStyle = style;
            lineStyle.parent = this;
        }
        callParentSetChanged(true, 17);
    }

    public void setLineWidth(int width)
    {
        synchronized(this)
        {
            if (lineStyle == null)
                lineStyle = JCLineStyle.makeDefault(null);
        }
        lineStyle.setWidth(width);
    }

    public void setSymbolColor(Color color)
    {
        synchronized(this)
        {
            if (symbolStyle == null)
                symbolStyle = JCSymbolStyle.makeDefault(null);

        }
        symbolStyle.setColor(color);
    }

    public void setSymbolCustomShape(JCShape shape)
    {
        synchronized(this)
        {
            if (symbolStyle == null)
                symbolStyle = JCSymbolStyle.makeDefault(null);
        }
        symbolStyle.setCustomShape(shape);
    }

    public void setSymbolShape(int type)
    {
        synchronized(this)
        {
            if (symbolStyle == null)
                symbolStyle = JCSymbolStyle.makeDefault(null);
        }
        symbolStyle.setShape(type);
    }

    public void setSymbolSize(int size)
    {
        if (symbolStyle == null)
            symbolStyle = JCSymbolStyle.makeDefault(null);
        symbolStyle.setSize(size);
    }

    /**
     * Notifies with the same change type 17 as setLineStyle.
     */
    public void setSymbolStyle(JCSymbolStyle style)
    {
        synchronized(this)
        {
            if (symbolStyle == style)
                return;
            symbolStyle = style;
            symbolStyle.parent = this;
        }
        callParentSetChanged(true, 17);
    }
}
