/*
 * Replacement for the outside class jclass.util.JCImageCreator, which is not part of this
 * project: a small working version with only the members the chart code calls.
 */
package jclass.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.util.Hashtable;

/**
 * Builds a small image from a pixel table: one String per row and one character per pixel, each
 * character mapped to a color. Characters without a color, such as space, are transparent.
 */
public class JCImageCreator {
    private Component comp;
    private int width, height;
    private Hashtable colors = new Hashtable();
    private String[] pixels;

    /**
     * @param comp the component used to create the image; may be null
     * @param width the image width in pixels
     * @param height the image height in pixels
     */
    public JCImageCreator(Component comp, int width, int height) {
        this.comp = comp;
        this.width = width;
        this.height = height;
    }

    /**
     * Maps a pixel character to a color.
     */
    public void setColor(char key, Color c) {
        colors.put(new Character(key), c);
    }

    /**
     * Sets the pixel table, one String per row.
     */
    public void setPixels(String[] rows) {
        pixels = rows;
    }

    /**
     * Creates the image from the pixel table and the color map.
     */
    public Image create() {
        int[] argb = new int[width * height];
        for (int y = 0; pixels != null && y < height && y < pixels.length; y++) {
            String row = pixels[y];
            for (int x = 0; x < width && x < row.length(); x++) {
                Color c = (Color) colors.get(new Character(row.charAt(x)));
                if (c != null) {
                    argb[y * width + x] = 0xff000000 | c.getRGB();
                }
            }
        }
        MemoryImageSource source = new MemoryImageSource(width, height, argb, 0, width);
        return comp != null ? comp.createImage(source)
            : Toolkit.getDefaultToolkit().createImage(source);
    }
}
