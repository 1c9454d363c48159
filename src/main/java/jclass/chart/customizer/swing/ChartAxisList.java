/*
 * Shows a chart's axes as a tree and applies axis additions and removals chosen in the inherited
 * add/remove dialog. setObject fills the tree by argument type: for a chart, one node per data
 * view holding its X and Y axes, then chart-area axes not yet shown; for a chart area or data
 * view, flat rows; for a single axis, one node passed to the editor. propertyChanged changes the
 * chart area's axis arrays and then calls the no-argument setObject.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.JCCustomizerPage;
import jclass.util.JCVector;

public class ChartAxisList extends OutlinedPropertyPage
{
	/**
	 * Set only when setObject receives a JCChart; until then propertyChanged does nothing.
	 */
	private JCChart target = null;
	
	public Object
	getObject()
	{
		return target; 
	}
	
	public String[]
	getOutlineDesc()
	{
		return axesOutline; 
	}	
	
    public static String
    getPageName()
    {
        return "ChartAxisList";
    }
    
    
    public static String
    getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key192");
    }
    
    
    
    public void
    init()
    {
        super.init();
        
        setToolTipText(getPageTitle());
        
        title.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key70")+":");
    }

    public static void
    main(String args[])
    {
	JFrame f;
	try {
	    Object p = Class.forName(
	      "jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	    f = (JFrame)p;
	} catch (Exception e)
	{
	    f = new JFrame();
	}
	f.setTitle(getPageTitle());

	ChartAxisList csg = new ChartAxisList();

	csg.setBackground(Color.lightGray);
	csg.init();
	csg.setObject(new JCChart());

	f.getContentPane().add(csg);

	f.pack();
	
	Dimension p = csg.getPreferredSize();
	f.setSize(p.width+200, p.height+100);

	f.show();
    }
    
    
   public void propertyChanged(Object source, Object newValue)
   {
       if (target == null)
           return;
   
       if (source == dialog)  // Add/Remove button checkDoneButton
       {
           // Dialog events are assumed to carry the JCAxis being added or removed.
           JCAxis x = (JCAxis)newValue;
           
           if (dialog.getMode() == JAddRemoveDialog.MODE_REMOVE)
           {
               int index=0;
               
               // Check the xAxis array
               boolean found = false;
               // The outer loop searches the X axis array on its first pass and the Y array on its
               // second; index holds the match position only when found is true.
               for (int i=0; i < 2; i++)
               {
                   Vector v;
                   // Wrapping the array in a vector lets the match be removed and the rest copied
                   // into a new array one element shorter.
                   if (i == 0)
                       v = new JCVector(target.getChartArea().getXAxis());
                   else
                       v = new JCVector(target.getChartArea().getYAxis());
                   
                   if (v != null)
                       for (index = 0; index < v.size(); index++)
                           if (v.elementAt(index) == x)
                           {
                               found = true;
                               break;  // from the for loop
                           }
                   
                   // Example: X axes [A, B, C] with B removed gives index 1, a vector of [A, C]
                   // and a two-element setXAxis call. An axis found in neither array changes
                   // nothing and leaves the dialog open.
                   if (found == true) 
                   {
                       v.removeElementAt(index);
                       JCAxis axis[] = new JCAxis[v.size()];
                       v.copyInto(axis);
                       
                       if (i == 0)
                           target.getChartArea().setXAxis(axis);
                       else
                           target.getChartArea().setYAxis(axis);
                       
                       // Deleted, so close dialog
                       JCCustomizerPage.getFrame(dialog).dispose();
                       break; // found, in x_array axis
                   }
               } // X, then Y axis loop.
           } // if (dialog.getMode() == JAddRemoveDialog.MODE_REMOVE)
           
           else if (dialog.getMode() == JAddRemoveDialog.MODE_ADD)
           {
               // A new axis joins the X array only when that array has at least one axis and its
               // first axis has the same vertical flag; otherwise it goes to Y, even when the X
               // array is empty. Example: one horizontal X axis plus a new horizontal axis gives
               // setXAxis(1, x), appending it.
               JCAxis axis_array[] = target.getChartArea().getXAxis();
               if (axis_array == null || axis_array.length == 0 || axis_array[0].getIsVertical() != x.getIsVertical())
               {
                   axis_array = target.getChartArea().getYAxis();
                   // A null Y array counts as length zero, so the new axis takes slot 0.
                   int len = axis_array == null ? 0 : axis_array.length;
                   
                   target.getChartArea().setYAxis(len, x);
               }
               else
               {
                   target.getChartArea().setXAxis(axis_array.length, x);
               }
               
               // Added, so close dialog
               JCCustomizerPage.getFrame(dialog).dispose();
           } // else if ADD
           
           setObject(); // updates the 'Existing' list
       } // (source == dialog)
   } // propertyChanged
        
        
    public void
    setObject(Object o)
    {
    	// Every node added by the branches below hangs under this root.
    	JCustomNode parent = (JCustomNode)(tree.getRoot());
    	
    	if(o instanceof JCChart)
    	{
	    	target = (JCChart)o;
	
			ChartDataView views[] = target.getDataView();
			int i,x=0,y=0;
			int top_level_nodes = 0;
			
			// top_level_nodes counts the rows used under the root, whether a view's node is new or
			// reused, so standalone axes added later take the following rows.
			for(i = 0;i<views.length;i++)
			{
			    ChartDataView view = views[i];
			    JCustomNode data = tree.findNode(parent, view);
			    if (data == null)
			    {
					data = new JCustomNode(view.getName());
					tree.addNode(data, parent);
					data.setUserData(view);
					
					top_level_nodes++;
			    }
			    else
			    {
			    	setNode(parent, view.getName(), i, view);
			    	top_level_nodes++;
			    }
		
			    // An axis with no node found yet gets the next name from its counter (X0, X1,
			    // ...), which then advances; an axis already found, for example one shared by an
			    // earlier view, reuses that node's text. Two views sharing one X axis give X0/Y0,
			    // then X0/Y1.
			    JCAxis x_axis= view.getXAxis(),
					y_axis=view.getYAxis();
			
				// See if x_axis or y_axis has a node associate with it
			    DefaultMutableTreeNode adata = tree.findNode(parent, x_axis);
			    if (adata == null)
			    {
					setNode(data,"X"+x,0,x_axis);
					x++;
			
			    }
			    else
			    	setNode(data, adata.toString(), 0, x_axis);
		
			    adata = tree.findNode(parent, y_axis);
			    if (adata == null)
			    {
					setNode(data,"Y"+y,1,y_axis);
					y++;
			
			    }
			    else
	    			setNode(data, adata.toString(), 1, y_axis);
			
			    setNode(data,null,2,null); //number of cols
			}
			
			JCChartArea ca = target.getChartArea();
			
			// Second pass: axes in the chart area that no view uses and that have no node yet.
			JCAxis x_array[] = ca.getXAxis();
			JCAxis y_array[] = ca.getYAxis();
		
			if (x_array != null)
			{
				// Does this X axis have data associated with it?  If not,
				// then add it.
				for(int j = 0; j < x_array.length; j++)
				{
				    JCAxis axis = x_array[j];
			
				    if (tree.findNode(parent, axis) != null)
				      continue;
			
				    // If the axis is calculated from an originator, find the
				    // originator's node and add the axis as a child node to
				    // its parent.
				    JCAxis originator = axis.getFormula().getOriginator();
				    // A derived axis is labelled with its counter, multiplier and constant, so
				    // counter 2, multiplier m and constant c read " X2 (mx+c)". It is added as a
				    // sibling of its originator's node; if the originator has no node, the axis is
				    // skipped and the counter is left unchanged.
				    if ( originator != null )
				    {
						DefaultMutableTreeNode calc_axis =
							tree.findNode(parent, originator);
						
						if (calc_axis != null)
						{
						    String s = " X"+x+" ("
						    	+axis.getFormula().getMultiplier()+"x"+"+"+
						    	axis.getFormula().getConstant()+")";
						    JCustomNode key = new JCustomNode(s);
						    ++x;
							tree.addNode(key, (JCustomNode)calc_axis.getParent());
							key.setUserData(axis);
						}
				    }
				    else // Has no calculation
				    {
						// Independent axes become new top-level rows after the views' rows.
						setNode(parent, "X"+x, top_level_nodes, axis);
						x++;
						top_level_nodes++;
				    }
				} // for(int j
			}
		
			if (y_array != null)
			{
				// Does this Y axis have data associated with it?  If not,
				// then add it.
				for(int j = 0; j < y_array.length; j++)
				{
			    	JCAxis axis = y_array[j];
			    	
			    	if (tree.findNode(parent, axis) != null)
			      		continue;
			
				    // If the axis is calculated from an originator, find the
				    // originator's node in tree and add the axis as a child
				    // node to its parent.
			    	JCAxis originator = axis.getFormula().getOriginator();
				    if (originator != null)
				    {
						DefaultMutableTreeNode calc_axis =
						    tree.findNode(parent, originator);
						    
						if(calc_axis != null)
						{
							String s = " Y"+y+" ("
								+axis.getFormula().getMultiplier()+"y"+"+"+
								axis.getFormula().getConstant()+")";
							JCustomNode key = new JCustomNode(s);
							y++;
							tree.addNode(key, (JCustomNode)calc_axis.getParent());
							key.setUserData(axis);
						}
				    }
				    else // Has no calculation
				    {
						setNode(parent, "Y"+y, top_level_nodes, axis);
						y++;
						top_level_nodes++;
					}
			    } // for(int j
			} //  	if (y_array != null)
	    	    
        	// Selects the first X axis when an X array exists, otherwise the first Y axis,
        	// otherwise null.
        	setObject((x_array == null) ?
				    ((y_array == null) ? (Object)null : (Object)y_array[0]) 
				    : (Object)x_array[0]);    
		
		initSelection(false);		
	}
	else if (o instanceof JCChartArea)
	{
		JCChartArea chart_area = (JCChartArea)o;
	
		JCAxis x_array[] = chart_area.getXAxis();
		JCAxis y_array[] = chart_area.getYAxis();
	
		// x is both the X label counter and the row counter, so Y rows follow the X rows. Example:
		// two X axes and one Y axis fill rows X0, X1, Y0 at 0, 1, 2, with the null entry at row 3.
		int x = 0,y;
		if(x_array != null)
	    	for(x = 0;x < x_array.length;x++)
			setNode(parent,"X"+x, x, x_array[x]);
	
		// Y axis rows follow the X axis rows
		if(y_array != null)
	    	for(y = 0; y < y_array.length; y++, x++)
	    	    setNode(parent,"Y"+y, x, y_array[y]);
	
		setNode(parent, null, x, null); //number of cols
	
		setObject((x_array == null) ? 
			((y_array == null) ? (Object)null : (Object)y_array[0]) 
			: (Object)x_array[0]);
	    	
	}    
		else if(o instanceof ChartDataView)
	{
	    ChartDataView view = (ChartDataView)o;
	    JCAxis x_axis = view.getXAxis();
	    JCAxis y_axis = view.getYAxis();
	
	    // Rows shift up when the view has no X axis, so its Y axis then takes row 0.
	    int i = 0;
	    if(x_axis != null)
	    {
			setNode(parent, "X", i, x_axis);
			i++;
	    }
	    if(y_axis != null)
	    {
			setNode(parent, "Y", i, y_axis);
			i++;
	    }
	    setNode(parent, null, i, null);
	    setObject((x_axis == null) ? (Object)y_axis : (Object)x_axis);
	    
	    // For a data view the add and remove buttons are disabled, so its axes can be edited but
	    // not added or removed here.
	    addButton.setEnabled(false);
    	removeButton.setEnabled(false);
	}
	else if(o instanceof JCAxis)
	{
	    // A new node is labelled with String.valueOf of the title text, so a null text becomes the
	    // label "null"; in either branch the axis goes to the editor.
	    JCAxis axis = (JCAxis)o;
	
	    // If not in tree, add to tree
	    if(tree.findNode(parent, axis) == null)
	    {
			DefaultMutableTreeNode node = new
			    JCustomNode(String.valueOf(axis.getTitle().getText()));
			((JCustomNode)node).setUserData(axis);
			tree.addNode((JCustomNode)node, parent);
			editor.setObject(axis);
	    }
	    else // Already in tree
	    {
			editor.setObject(axis);
	    }
	}
    }
}
