/*
 * Wraps a JTree over a DefaultTreeModel of JCustomNode objects with single selection and a visible
 * root. Insertions and removals go through the kept treeModel so the tree is told of structure
 * changes. findNode, printTree and removeAllChildren recurse over that same model, and
 * initSelection expands along first children to pick a starting selection.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class JCustomTree extends JTree {
    private DefaultTreeModel treeModel         = null;
    private DefaultTreeSelectionModel selectionModel = null;

    public JCustomTree( JCustomNode rootNode ) {
        super( rootNode );
        // Replaces the model JTree built from rootNode with one this class keeps for its insert
        // and remove calls.
        treeModel = new DefaultTreeModel( rootNode );
        selectionModel = new DefaultTreeSelectionModel();
        selectionModel.setSelectionMode( DefaultTreeSelectionModel.SINGLE_TREE_SELECTION );
        setModel( treeModel );
        setSelectionModel( selectionModel );
        setRootVisible( true );
        setBackground( Color.white );
    }

    /**
     * If index is below the child count, the existing child there is renamed and returned instead
     * of a new one being inserted. Otherwise a new node is inserted at index, which must not
     * exceed the child count. With two children, index 1 renames the second and index 2 appends; a
     * null parent returns null.
     */
    public JCustomNode addNode( JCustomNode parentNode, String newNodeName, int index ) {
        JCustomNode newNode = null;
        if( parentNode != null ) {
            Enumeration children = parentNode.children();
            int childCount = parentNode.getChildCount();
            if( children != null && index < childCount ) {
                // Reuse the existing child at this index and rename it
                newNode = (JCustomNode) parentNode.getChildAt( index );
                newNode.setUserObject( new String( newNodeName ) );
            } else {
                newNode = new JCustomNode( newNodeName );
                treeModel.insertNodeInto( newNode, parentNode, index );
            }
        }
        return newNode;
    }

    public void addNode( JCustomNode newNode, JCustomNode parentNode ) {
        if( parentNode == null || newNode == null ) return;
        treeModel.insertNodeInto( newNode, parentNode, parentNode.getChildCount() );
    }

    public void addNode( JCustomNode newNode, JCustomNode parentNode, int index ) {
        if( parentNode == null || newNode == null ) return;
        // Indices beyond the child count are ignored silently; an index equal to the child count
        // appends.
        if( index > parentNode.getChildCount() ) return;
        treeModel.insertNodeInto( newNode, parentNode, index );
    }

    /**
     * Searches parentNode's descendants depth-first, excluding parentNode itself, checking each
     * child before its subtree. User data must be the same object, since == is used rather than
     * equals, and null never matches.
     */
    public JCustomNode findNode( JCustomNode parentNode, Object userData ) {
        Object obj = null;
        int childCount = treeModel.getChildCount( parentNode );
        for( int i = 0; i < childCount; ++i ) {
            JCustomNode child = (JCustomNode) treeModel.getChild( parentNode, i );
            obj = child.getUserData();
            if( obj != null && obj == userData ) {
                return child;
            } else if( !treeModel.isLeaf( child )) {
                child = findNode( child, userData );
                if( child != null ) return child;
            }
        }
        return null;
    }

    public void fireValueChanged( TreeSelectionEvent event ) {
        super.fireValueChanged( event );
    }

    public JCustomNode getRoot() {
        return (JCustomNode) treeModel.getRoot();
    }

    public JCustomNode getSelectedNode() {
        JCustomNode node = null;
        TreePath path = getSelectionPath();
        if( path != null ) {
            node = (JCustomNode) path.getLastPathComponent();
        }
        return node;
    }

    /**
     * Follows first children from the root, expanding row depth at each level, so with no other
     * rows open the node at depth d is row d. For root, A, leaf x, rows 0 and 1 expand and row 2
     * (x) is selected if includeBranches is true. A root without children selects nothing.
     */
    public void initSelection( boolean includeBranches ) {
        JCustomNode parentNode, childNode;
        parentNode = getRoot();
        int depth = 0;
        while( true ) {
            int childCount = treeModel.getChildCount( parentNode );
            if( childCount > 0 ) {
                childNode = (JCustomNode) treeModel.getChild( parentNode, 0 );
                expandRow( depth );
                if( treeModel.isLeaf( childNode )) {
                    if( includeBranches ) {
                        setSelectionRow( depth + 1 );
                    }
                    break;
                }
                parentNode = childNode;
                depth++;
            } else {
                // nothing is selected
                break;
            }
        }
    }

    /**
     * Prints each child after its own descendants to standard output; parentNode itself is not
     * printed.
     */
    protected void printTree( JCustomNode parentNode ) {
        int childCount = treeModel.getChildCount( parentNode );
        for( int i = 0; i < childCount; ++i ) {
            JCustomNode child = (JCustomNode) treeModel.getChild( parentNode, i );
            if( !treeModel.isLeaf( child )) {
                printTree( child );
            }
            System.out.println( child );
        }
    }

    /**
     * Empties the subtree bottom-up, clearing each child's descendants before removing the child.
     */
    public void removeAllChildren( JCustomNode parentNode ) {
        int childCount = treeModel.getChildCount( parentNode );
        // Walk backwards so removals don't shift the remaining indices
        for( int i = childCount - 1; i >= 0; --i ) {
            JCustomNode child = (JCustomNode) treeModel.getChild( parentNode, i );
            if( !treeModel.isLeaf( child )) {
                removeAllChildren( child );
            }
            removeNode( child );
        }
    }

    /**
     * The root has no parent to be removed from, so it is skipped.
     */
    public void removeNode( JCustomNode node ) {
        if( node != null && node != getRoot() ) {
            treeModel.removeNodeFromParent( node );
        }
    }

}
