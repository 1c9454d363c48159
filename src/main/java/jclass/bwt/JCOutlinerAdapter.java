package jclass.bwt;

/**
 * The class that null-implements the JCOutlinerListener interface.
 *
 */
public abstract class JCOutlinerAdapter implements JCOutlinerListener {
    /**
     * Null-implementation of {@link JCOutlinerListener#itemStateChanged}.
     * @see JCOutlinerListener#itemStateChanged
     */
    public void itemStateChanged( JCItemEvent e ){ }
    /**
     * Null-implementation of {@link JCOutlinerListener#outlinerFolderStateChangeBegin}.
     * @see JCOutlinerListener#outlinerFolderStateChangeBegin
     */
    public void outlinerFolderStateChangeBegin( JCOutlinerEvent e ){ }
    /**
     * Null-implementation of {@link JCOutlinerListener#outlinerFolderStateChangeEnd}.
     * @see JCOutlinerListener#outlinerFolderStateChangeEnd
     */
    public void outlinerFolderStateChangeEnd( JCOutlinerEvent e ){ }
    /**
     * Null-implementation of {@link JCOutlinerListener#outlinerNodeSelectBegin}.
     * @see JCOutlinerListener#outlinerNodeSelectBegin
     */
    public void outlinerNodeSelectBegin( JCOutlinerEvent e ){ }
    /**
     * Null-implementation of {@link JCOutlinerListener#outlinerNodeSelectEnd}.
     * @see JCOutlinerListener#outlinerNodeSelectEnd
     */
    public void outlinerNodeSelectEnd( JCOutlinerEvent e ){ }
}
