/*
 * Lists chart axes in an outline tree and sends the selected axis to an editor. setObject builds
 * the tree from a chart (one folder per data view, then any chart-area axes not yet listed), a
 * chart area, a single data view, or one axis. The first axis found is then passed back to
 * setObject, which focuses it and loads it into the editor. propertyChanged handles results from
 * the add/remove dialog by rebuilding the chart area's X or Y axis arrays and refreshing the tree,
 * but only once a chart has been set.
 */
package jclass.chart.customizer;

import java.util.Vector;

import jclass.bwt.JCActionListener;
import jclass.bwt.JCItemListener;
import jclass.bwt.JCOutlinerFolderNode;
import jclass.bwt.JCOutlinerNode;
import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.util.JCVector;

public class ChartAxisList extends OutlinedPropertyPage 
    implements JCItemListener, JCActionListener
{
    /**
     * Set only when setObject receives a JCChart; until then propertyChanged ignores all dialog
     * results.
     */
    JCChart chart = null;

    /**
     * Depth-first search below node that compares user data by identity, checking each child
     * before descending into it if it is a folder. It returns the first match in child order, or
     * null when nothing matches or a folder has no children.
     */
    private JCOutlinerNode findNode(JCOutlinerFolderNode node, Object target)
    {
        JCOutlinerNode n = null;

        Vector children = node.getChildren();
        if (children == null)
            return null;

        for (int i=0; i < children.size(); ++i) 
        {
            n = (JCOutlinerNode)children.elementAt(i);
            Object data = n.getUserData();
            if (data != null && data == target) 
            {
                return n;
            }
            if (n instanceof JCOutlinerFolderNode) 
            {
                n = findNode((JCOutlinerFolderNode)n, target);
                if (n != null) 
                {
                    return n;
                }
            }
        }
        return null;
    }
    
    public Object getObject()
    {
        return chart;
    }

    public String[] getOutlineDesc()
    {
        return axesOutline;
    }
    
    public static String getPageName() 
    {
        return "ChartAxisList";
    }

    public static String getPageTitle() 
    {
        return "Chart Axes Property Pages";
    }

    public void init()
    {
        // super.init creates the title label and the other shared widgets, so it must run before
        // the title text is set.
        super.init();
        title.setText("Axes:");
    }
    
    public static void main(String args[]) 
    {
        JCPropertyPage page = JCPropertyPage.getPage(getPageName());
        page.init();
        page.launch();
        JCPropertyPage.getFrame(page).setTitle(getPageTitle());
        
        page.setObject(new TestChart());
    }
    
    public void propertyChanged(Object src, Object val)
    {
        if (chart == null)
            return;

        // Axis added or removed through the dialog
        if (src == dialog) 
        {
            JCAxis axis = (JCAxis)val;

            if (dialog.getMode() == JCAddRemoveDialog.MODE_REMOVE) 
            {
                boolean found = false;
                int idx = 0;

                // Pass 0 searches the X axes and pass 1 the Y axes. The array is copied into a
                // vector, the axis is found by identity and removed, and the shorter array is
                // written back. For example, Y axes [a, b, c] with b removed gives idx 1 and the
                // new array [a, c]. The break after the first match means an axis is removed from
                // only one list.
                for(int orig=0; orig < 2; ++orig) 
                {
                    JCVector oldVec = null;
                    
                    if (orig == 0) 
                    {
                        oldVec = new JCVector(chart.getChartArea().getXAxis());
                    }
                    else 
                    {
                        oldVec = new JCVector(chart.getChartArea().getYAxis());
                    }

                    if (oldVec != null) 
                    {
                        for (idx=0; idx < oldVec.size(); ++idx) 
                        {
                            if (oldVec.elementAt(idx) == axis) 
                            {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (found) 
                    {
                        oldVec.removeElementAt(idx);
                        JCAxis newAxes[] = new JCAxis[oldVec.size()];
                        oldVec.copyInto(newAxes);
                        if (orig == 0) 
                        {
                            chart.getChartArea().setXAxis(newAxes);
                        }
                        else 
                        {
                            chart.getChartArea().setYAxis(newAxes);
                        }
                        // The dialog is hidden only when the axis was found and removed.
                        JCPropertyPage.getFrame(dialog).hide();
                        break;
                    }
                }
            }
            else if (dialog.getMode() == JCAddRemoveDialog.MODE_ADD)
            {
                JCAxis xaxes[] = chart.getChartArea().getXAxis();
                // A new axis is appended to the X list when its orientation matches the first X
                // axis. Otherwise it is appended to the Y list, at index 0 when there are no Y
                // axes yet. For example, with 2 X axes a matching axis goes in at index 2.
                if (xaxes != null && xaxes[0].getIsVertical() == axis.getIsVertical()) 
                {
                    chart.getChartArea().setXAxis(xaxes.length, axis);
                }
                else 
                {
                    JCAxis oldAxes[] = chart.getChartArea().getYAxis();
                    int newIdx = 0;
                    if (oldAxes != null) 
                    {
                        newIdx = oldAxes.length;
                    }
                    chart.getChartArea().setYAxis(newIdx, axis);
                }
            
                JCPropertyPage.getFrame(dialog).hide();
            }

            // Rebuilds the view from the held object so the tree reflects the changed axis arrays.
            this.setObject();
        }
    }

    public void setObject(Object target)
    {
        JCOutlinerFolderNode root = 
            (JCOutlinerFolderNode)outliner.getRootNode();      
        JCAxis moreAxes[];
        JCAxis xAxes[];
        JCAxis axis;
        // xIdx and yIdx number the "X"/"Y" labels, topIdx is the next child position under the
        // root after the view folders, and oIdx is the next position in the chart-area and
        // data-view layouts.
        int oIdx = 0;
        int xIdx = 0;
        int yIdx = 0;
        int topIdx = 0; 
        Object start = null;

        
        if (target instanceof JCChart) 
        {
            this.chart = (JCChart)target;

            ChartDataView views[] = chart.getDataView();
            // Only the chart case clears the root before rebuilding.
            root.removeChildren();

            // First, find all the axes used by the dataviews.
            ChartDataView thisView = null;
            
            // Each view folder holds its X axis at position 0, its Y axis at 1, and an empty node
            // at 2. An axis already in the tree reuses that node's label instead of taking a new
            // number: two views sharing one X axis give X0/Y0 and X0/Y1.
            for(int i=0; i < views.length; ++i)
            {
                thisView = views[i];
                JCOutlinerFolderNode curNode = 
                    new JCOutlinerFolderNode(thisView.getName(), root);
                curNode.setUserData(thisView);
                ++topIdx;
                
                
                axis = thisView.getXAxis();
                JCOutlinerNode aNode = (JCOutlinerNode)findNode(root, axis);
                if(aNode == null) 
                {
                    setNode(curNode, new StringBuffer("X").append(xIdx).toString(),
                        0, axis);
                    ++xIdx;
                }
                else 
                {
                    setNode(curNode, aNode.toString(), 0, axis);
                }


                axis = thisView.getYAxis();
                aNode = findNode(root, axis);
                if(aNode == null) 
                {
                    setNode(curNode, new StringBuffer("Y").append(yIdx).toString(), 1, axis);
                    ++yIdx;
                }
                else 
                {
                    setNode(curNode, aNode.toString(), 1, axis);
                }

                setNode(curNode, null, 2, null);
            }

            // Chart-area axes not used by any view come next. An axis whose formula originator is
            // listed is added beside the originator's node as " Xn (mx+c)", built from the
            // formula's multiplier and constant. An axis with no originator goes under the root at
            // topIdx with the next number.
            JCChartArea ca = chart.getChartArea();
            JCOutlinerNode aNode = null;
            
            moreAxes = ca.getXAxis();
            xAxes = moreAxes;
            if(moreAxes != null) 
            {
                for(int i=0; i < moreAxes.length; ++i) 
                {
                    axis = moreAxes[i];
                    aNode = findNode(root, axis);
                    if (aNode == null) 
                    {
                        JCAxis orig = axis.getFormula().getOriginator();
                        if (orig != null) 
                        {
                            aNode = findNode(root, orig);
                            if (aNode != null) 
                            {
                                String fstr = new StringBuffer(" X").
                                    append(xIdx).
                                    append(" (").
                                    append(axis.getFormula().getMultiplier()).
                                    append("x+").
                                    append(axis.getFormula().getConstant()).
                                    append(")").
                                    toString();

                                JCOutlinerNode newNode = new JCOutlinerNode(fstr);  
                                ++xIdx;
                                aNode.getParent().addNode(newNode);
                                newNode.setStyle(default_style);
                                newNode.setUserData(axis);
                            }
                        }
                        else 
                        {
                            setNode(root, new StringBuffer("X").append(xIdx).toString(), topIdx, axis);
                            ++xIdx;
                            ++topIdx;
                        }
                    }
                }
            }
            moreAxes = ca.getYAxis();
            if(moreAxes != null)
            {
                for(int i=0; i < moreAxes.length; ++i) 
                {
                    axis = moreAxes[i];
                    aNode = findNode(root, axis);
                    if (aNode == null) 
                    {
                        JCAxis orig = axis.getFormula().getOriginator();
                        if (orig != null) 
                        {
                            aNode = findNode(root, orig);
                            if (aNode != null) 
                            {
                                String fstr = new StringBuffer(" Y").
                                    append(yIdx).
                                    append(" (").
                                    append(axis.getFormula().getMultiplier()).
                                    append("x+").
                                    append(axis.getFormula().getConstant()).
                                    append(")").
                                    toString();
                                JCOutlinerNode newNode = new JCOutlinerNode(fstr);
                                ++yIdx;
                                aNode.getParent().addNode(newNode);
                                newNode.setStyle(default_style);
                                newNode.setUserData(axis);
                            }
                        }
                        else 
                        {
                            setNode(root, new StringBuffer("Y").append(yIdx).toString(), topIdx, axis);
                            ++yIdx;
                            ++topIdx; 
                        }
                    }
                }
            }
            // The starting axis is the first X axis, or else the first Y axis, since moreAxes now
            // holds the Y array.
            if(xAxes != null) 
            {
                start = xAxes[0];
            }
            else 
            {
                start = (moreAxes == null) ? null : moreAxes[0];
            }
        }
        else if (target instanceof JCChartArea) 
        {
            JCChartArea thisObj = (JCChartArea)target;

            moreAxes = thisObj.getXAxis();
            xAxes = moreAxes;
            
            if (moreAxes != null)
            {
                // X axes fill positions 0 onward, and Y axes continue from where they stopped. For
                // example, 2 X axes and 1 Y axis give X0 at 0, X1 at 1, Y0 at 2, and the empty
                // node at 3.
                for (oIdx=0; oIdx < moreAxes.length; ++oIdx)
                {
                    setNode(root, new StringBuffer("X").append(oIdx).toString(), oIdx,
                        moreAxes[oIdx]);
                }
            }

            moreAxes = thisObj.getYAxis();
            if (moreAxes != null)
            {
                for (yIdx=0; yIdx < moreAxes.length; ++yIdx) 
                {
                    setNode(root, new StringBuffer("Y").append(yIdx).toString(), oIdx,
                        moreAxes[yIdx]);
                    ++oIdx;
                }
            }
            setNode(root, null, oIdx, null);
        
            if (xAxes != null)
            {
                start = xAxes[0];
            }
            else 
            {
                start = (moreAxes == null) ? null : moreAxes[0];
            }
        }
        else if (target instanceof ChartDataView) 
        {
            ChartDataView view = (ChartDataView)target;

            // First, find all the axes used by the dataviews.
            axis = view.getXAxis();
            // The view's X axis is preferred as the starting axis, with the Y axis used only when
            // there is no X axis.
            start = axis;
            if(axis != null) 
            {
                setNode(root, "X", oIdx, axis);
                ++oIdx;
            }
            axis = view.getYAxis();
            if(axis != null) 
            {
                setNode(root, "Y", oIdx, axis);
                ++oIdx;
            }
            setNode(root, null, oIdx, null);

            if (start == null)
                start = axis;
            // Adding and removing are turned off for a single data view, which shows only its own
            // two axes.
            addButton.disable();
            removeButton.disable();
        }
        else if (target instanceof JCAxis) 
        {
            axis = (JCAxis)target;
            JCOutlinerNode newNode = null;
            JCOutlinerNode aNode = findNode(root, axis);

            // An axis not yet in the tree is added under the root, labelled with its title text
            // ("null" when that text is null), before being focused and edited.
            if (aNode == null) 
            {
                newNode = new JCOutlinerNode(String.valueOf(axis.getTitle().getText()));
                newNode.setUserData(axis);
                root.addNode(newNode);
                outliner.setFocusNode(newNode, null);
                this.editor.setObject(axis);
            }
            else 
            { 
                outliner.setFocusNode(aNode, null);
                this.editor.setObject(axis);
            }
            outliner.folderChanged(root);
            // Clearing start ends the recursion, because the call below always passes a JCAxis,
            // and this branch never recurses again.
            start = null; 
        }

        // Focus the first axis found and show it in the editor
        if (start != null)
            setObject(start);
    }
}
