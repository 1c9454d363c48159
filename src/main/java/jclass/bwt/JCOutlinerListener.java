package jclass.bwt;

/**
 * The listener interface of a JCOutliner. Registered with addItemListener, it is told of node
 * selections and folder state changes as well as the item events.
 * @see JCOutlinerAdapter
 */
public interface JCOutlinerListener extends JCItemListener
{
    /** Called before a folder is opened or closed. */
    public void outlinerFolderStateChangeBegin(JCOutlinerEvent e);

    /** Called after a folder has been opened or closed. */
    public void outlinerFolderStateChangeEnd(JCOutlinerEvent e);

    /** Called before a node is selected. */
    public void outlinerNodeSelectBegin(JCOutlinerEvent e);

    /** Called after a node has been selected. */
    public void outlinerNodeSelectEnd(JCOutlinerEvent e);
}
