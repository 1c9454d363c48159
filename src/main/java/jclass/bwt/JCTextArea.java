package jclass.bwt;

import java.awt.TextArea;
import java.awt.TextComponent;

/**
 * A multi-line text area.
 */
public class JCTextArea extends TextArea implements JCTextComponent
{
    int scrollbar_display;

    public JCTextArea(String text, int rows, int columns) {
	// Null text is passed to TextArea as an empty string.
	super(text == null ? "" : text, rows, columns);
    }

    /** The text component that shows the text: the area itself. */
    public TextComponent getTextComponent() {
	return this;
    }

    /**
     * Records how the scrollbars are meant to be displayed; a TextArea fixes its scrollbars when
     * it is created.
     */
    public void setScrollbarDisplay(int display) {
	scrollbar_display = display;
    }

    public void showPosition(int position) {
	setCaretPosition(position);
    }
}
