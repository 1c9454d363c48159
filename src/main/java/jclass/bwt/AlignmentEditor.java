package jclass.bwt;

/**
 * Edits a JCLabel alignment (the int properties alignment and labelAlignment) as one of nine
 * tags.
 */
public class AlignmentEditor extends TagEditor
{
    /**
     * tags[i] names values[i]. Both arrays must keep the same order and length.
     */
    static final String[] tags = {
	"TopLeft", "TopCenter", "TopRight",
	"MiddleLeft", "MiddleCenter", "MiddleRight",
	"BottomLeft", "BottomCenter", "BottomRight"
    };
    static final int[] values = {
	JCLabel.TOPLEFT, JCLabel.TOPCENTER, JCLabel.TOPRIGHT,
	JCLabel.MIDDLELEFT, JCLabel.MIDDLECENTER, JCLabel.MIDDLERIGHT,
	JCLabel.BOTTOMLEFT, JCLabel.BOTTOMCENTER, JCLabel.BOTTOMRIGHT
    };

    public AlignmentEditor() {
	super(tags, values, "jclass.bwt.JCLabel.");
    }
}
