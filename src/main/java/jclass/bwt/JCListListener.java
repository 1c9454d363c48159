package jclass.bwt;

/**
 * The listener interface for the selection of JCList items.
 * @see JCListAdapter
 */
public interface JCListListener extends JCItemListener
{
    /** Called before a list item is selected. */
    public void listItemSelectBegin(JCListEvent e);

    /** Called after a list item is selected. */
    public void listItemSelectEnd(JCListEvent e);
}
