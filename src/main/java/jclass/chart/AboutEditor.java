package jclass.chart;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import jclass.util.JCAboutCanvas;

/**
 * Property editor for a chart's read-only version: shows the version string in an about
 * canvas.
 */
public class AboutEditor extends PropertyEditorSupport
{
    public String getAsText()
    {
        return JCVersion.getVersionString();
    }

    /**
     * Empty: the version cannot be set, so any text is ignored.
     */
    public void setAsText(String s)
    {
    }

    public boolean supportsCustomEditor()
    {
        return true;
    }

    public Component getCustomEditor()
    {
        // The two newlines put blank lines above the version.
        return new JCAboutCanvas("\n\n" + JCVersion.getVersionString());
    }

    public String getJavaInitializationString()
    {
        // Quoted, because the initialization string must be a Java string literal.
        return "\"" + JCVersion.getVersionString() + "\"";
    }
}
