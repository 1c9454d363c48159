package jclass.bwt;

/**
 * The text widgets' common calls.
 */
public interface JCTextComponent
{
    /**
     * JCTextArea and JCTextField get getText and setText from their AWT superclasses.
     */
    public String getText();

    public void setText(String text);

    /** Puts the caret at the position and scrolls it into view. */
    public void showPosition(int position);
}
