package jclass.bwt;

/**
 * JCListAdapter provides empty implementations of the JCListListener selection methods; itemStateChanged is left abstract.
 * @see jclass.bwt.JCListListener
 * @see jclass.bwt.JCList
 */
public abstract class JCListAdapter implements JCListListener
{

    /**
     * Called primarily when action should occur from a list item.
     */
    public abstract void itemStateChanged(JCItemEvent e); 

    /**
     * Called before List item selection occurs.
     */
    public void listItemSelectBegin(JCListEvent e){;}

    /**
     * Called after List item selection occurs.
     */
    public void listItemSelectEnd(JCListEvent e){;}
    
}
