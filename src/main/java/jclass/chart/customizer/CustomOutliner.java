package jclass.chart.customizer;

import jclass.bwt.JCOutliner;
import jclass.bwt.JCOutlinerFolderNode;

/**
 * The outliner of the list pages: one node selected at a time, under a root folder node.
 */
public class CustomOutliner extends JCOutliner {

public CustomOutliner(JCOutlinerFolderNode root) {
    super(root);
    // Only one node can be selected at a time, so a selection always names a single node.
    setAllowMultipleSelections(false);
    }
}
