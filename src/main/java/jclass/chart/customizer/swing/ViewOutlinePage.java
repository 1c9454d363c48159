package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartDataView;

/** Page that allows customization of the outline color of a ChartDataView. */
public class ViewOutlinePage extends JPropertyPage 
{
    private ChartDataView view = null;
    private JColorEditor outlineColor;

    /** Get the name of this page */
    static public String getPageName()
    {	return "ViewOutlinePage";	}

    /** Get the title of this page for labelling widgets, etc.
      */
    static public String getPageTitle()
    {	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key154"); }

    public void init()
    {
	super.init();

	setToolTipText(getPageTitle());

	// The 1x1 grid makes the single titled panel fill the page.
	setLayout(new GridLayout(1,1));
	JPanel p= new JPanel();
	p.setBorder(BorderFactory.createTitledBorder(
	    JCustomizerBundle.string("jclass.chart.customizer.swing.Key83")+" "));
	// Left-aligned with 2 px horizontal and 3 px vertical gaps.
	p.setLayout(new FlowLayout(FlowLayout.LEFT,2,3));

        p.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key153")+":"));
        outlineColor= new JColorEditor();
	outlineColor.addPropertyChangeListener(this);
	p.add(outlineColor);
	
	add(p);
    }

    // Test driver.
    static public void main(String[] args)
    {
	JFrame frame;
	try {
	    frame= (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame= new JFrame();
	}
	frame.setTitle(getPageTitle());
	ViewOutlinePage page= new ViewOutlinePage();
	page.setBackground(Color.lightGray);
	page.init();
	frame.getContentPane().add(page);
	frame.pack();
	Dimension pd= page.getPreferredSize();
	frame.setSize( (int)pd.width+200, (int)pd.height+100 );
	frame.show();
    }

    /** Property change from the editing widgets. */
    public void propertyChanged(Object source, Object value)
    {
	// Colour edits are dropped until a data view has been set.
	if (view == null)	return;
	// Note: Use == to compare source with components. 
	// equals is costly for components.
	if (source == outlineColor) {	// Outline color
	    // The value is cast to Color, so the editor must report a Color.
	    view.setOutlineColor((Color)value);
	}
    }

    /** Set the current ChartDataView object. */
    public void setObject(Object obj)
    {
	// Any other object keeps the previous view, and the field is then refreshed from that view
	// again.
	if (obj instanceof ChartDataView) view = (ChartDataView)obj;
	if (view != null) {
	    outlineColor.setValue(view.getOutlineColor());
	}
    }
}
