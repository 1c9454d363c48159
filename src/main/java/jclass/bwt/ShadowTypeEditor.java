package jclass.bwt;

import jclass.base.Border;

/**
 * Edits a JCComponent shadow type (the int property shadowType) as one of the Border type tags.
 */
public class ShadowTypeEditor extends TagEditor
{
    /**
     * tags[i] names values[i]. Each tag in upper case must be Border's constant name, e.g.
     * "Etched_In" gives jclass.base.Border.ETCHED_IN.
     */
    static final String[] tags = {
	"None", "Etched_In", "Etched_Out", "In", "Out", "Plain",
	"Frame_In", "Frame_Out", "Control_In", "Control_Out"
    };
    static final int[] values = {
	Border.NONE, Border.ETCHED_IN, Border.ETCHED_OUT, Border.IN, Border.OUT, Border.PLAIN,
	Border.FRAME_IN, Border.FRAME_OUT, Border.CONTROL_IN, Border.CONTROL_OUT
    };

    public ShadowTypeEditor() {
	super(tags, values, "jclass.base.Border.");
    }
}
