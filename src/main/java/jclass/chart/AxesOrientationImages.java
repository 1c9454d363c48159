/*
 * Builds and caches small pictures of the eight axis orientations, each in an enabled and a
 * disabled colouring. The pictures are stored as character maps, one string per pixel row.
 * makeOrientationImages turns every map into two images through JCImageCreator on first use, and
 * both getOrientationImage overloads call it before indexing the cache. viewToValue reduces a
 * view's inversion and its two axis reversals to an index from 0 to 7, which picks the map. The
 * cache is static, so all callers share it and it is built with whichever component asks first.
 */
package jclass.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import jclass.util.JCImageCreator;

/**
* This class is used internally by {@link AxesOrientationEditor} to draw images of axes orientations.
* 
*/
public class AxesOrientationImages
{
    /**
     * Parameter to {@link #getOrientationImage(Component, int, int)} indicating a disabled image
     */
    public static int DISABLED = 0;
    /**
     * Parameter to {@link #getOrientationImage(Component, int, int)} indicating an enabled image
     */
    public static int ENABLED = 1;
    
    /**
     * Eight character maps, one per index that viewToValue can return, with one character per
     * pixel. makeImage assigns colours only to 'B', 'x', 'X', 'y' and 'Y'; how any other character
     * is drawn is up to JCImageCreator.
     */
    static String orientations[][] = { 
        { "                               ",
          "         y                     ",
          "        yyy                    ",
          "       y y y                   ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          " Y   Y   y                     ",
          "  Y Y    y                     ",
          "   Y     y                     ",
          "   Y     y                     ",
          "   Y     y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                     ",
          "         y                x    ",
          "         y                 x   ",
          "         Bxxxxxxxxxxxxxxxxxxx  ",
          "                           x   ",
          "                          x    ",
          "                X   X          ",
          "                 X X           ",
          "                  X            ",
          "                 X X           ",
          "                X   X          ",
          "                               ", },
        { "                               ",
          "         x                     ",
          "        xxx                    ",
          "       x x x                   ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          " X   X   x                     ",
          "  X X    x                     ",
          "   X     x                     ",
          "  X X    x                     ",
          " X   X   x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                     ",
          "         x                y    ",
          "         x                 y   ",
          "         Byyyyyyyyyyyyyyyyyyy  ",
          "                           y   ",
          "                          y    ",
          "                Y   Y          ",
          "                 Y Y           ",
          "                  Y            ",
          "                  Y            ",
          "                  Y            ",
          "                               ", },
        { "                               ",
          "                   y           ",
          "                  yyy          ",
          "                 y y y         ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y  Y   Y    ",
          "                   y   Y Y     ",
          "                   y    Y      ",
          "                   y    Y      ",
          "                   y    Y      ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "    x              y           ",
          "   x               y           ",
          "  xxxxxxxxxxxxxxxxxB           ",
          "   x                           ",
          "    x                          ",
          "        X   X                  ",
          "         X X                   ",
          "          X                    ",
          "         X X                   ",
          "        X   X                  ",
          "                               ", },
        { "                               ",
          "                 Y   Y         ",
          "                  Y Y          ",
          "                   Y           ",
          "                   Y           ",
          "                   Y      y    ",
          "                           y   ",
          "          Byyyyyyyyyyyyyyyyyy  ",
          "          x                y   ",
          "          x               y    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "   X   X  x                    ",
          "    X X   x                    ",
          "     X    x                    ",
          "    X X   x                    ",
          "   X   X  x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "          x                    ",
          "        x x x                  ",
          "         xxx                   ",
          "          x                    ",
          "                               ",
          "                               ", },
        { "                               ",
          "                 X   X         ",
          "                  X X          ",
          "                   X           ",
          "                  X X          ",
          "                 X   X    x    ",
          "                           x   ",
          "          Bxxxxxxxxxxxxxxxxxx  ",
          "          y                x   ",
          "          y               x    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "   Y   Y  y                    ",
          "    Y Y   y                    ",
          "     Y    y                    ",
          "     Y    y                    ",
          "     Y    y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "          y                    ",
          "        y y y                  ",
          "         yyy                   ",
          "          y                    ",
          "                               ",
          "                               ", },
        { "                               ",
          "                   x           ",
          "                  xxx          ",
          "                 x x x         ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x  X   X    ",
          "                   x   X X     ",
          "                   x    X      ",
          "                   x   X X     ",
          "                   x  X   X    ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "    y              x           ",
          "   y               x           ",
          "  yyyyyyyyyyyyyyyyyB           ",
          "   y                           ",
          "    y                          ",
          "        Y   Y                  ",
          "         Y Y                   ",
          "          Y                    ",
          "          Y                    ",
          "          Y                    ",
          "                               ",
          "                               ", },
        { "                               ",
          "        X   X                  ",
          "         X X                   ",
          "          X                    ",
          "         X X                   ",
          "    x   X   X                  ",
          "   x                           ",
          "  xxxxxxxxxxxxxxxxxB           ",
          "   x               y           ",
          "    x              y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y  Y   Y    ",
          "                   y   Y Y     ",
          "                   y    Y      ",
          "                   y    Y      ",
          "                   y    Y      ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                   y           ",
          "                 y y y         ",
          "                  yyy          ",
          "                   y           ",
          "                               ",
          "                               ", },
        { "                               ",
          "        Y   Y                  ",
          "         Y Y                   ",
          "          Y                    ",
          "          Y                    ",
          "    y     Y                    ",
          "   y                           ",
          "  yyyyyyyyyyyyyyyyyB           ",
          "   y               x           ",
          "    y              x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x  X   X    ",
          "                   x   X X     ",
          "                   x    X      ",
          "                   x   X X     ",
          "                   x  X   X    ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                   x           ",
          "                 x x x         ",
          "                  xxx          ",
          "                   x           ",
          "                               ",
          "                               ", },
    };

    /**
     * Lazily filled cache, indexed first by orientation and then by DISABLED or ENABLED. It stays
     * null until makeOrientationImages runs.
     */
    static Image orientImages[][] = null;

    /**
     * Returns an image of a requested orientation and whether enabled or disabled.
     * @param parent             chart component
     * @param position           value of one of the 8 chart orientations
     * @param flag               {@link #DISABLED} or {@link #ENABLED}
     * @return The requested image.
     */
    public static Image getOrientationImage(Component parent, int position, int flag)
    {
        // Builds the cache on the first call only. Later calls return at once, and the parent they
        // pass is not used.
        makeOrientationImages(parent);

        // An out-of-range position gives null rather than an exception. The flag, however, is used
        // directly as the second index, so any value other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        if (position >= 0 && position < orientImages.length)
            return orientImages[position][flag];

        return null;
    }

    /**
     * Returns an image of a requested orientation and whether enabled or disabled.
     * @param parent             chart component
     * @param view the chart data view
     * @param enabled {@link #DISABLED} or {@link #ENABLED}
     * @return The requested image.
     */
    public static Image getOrientationImage(Component parent, ChartDataView view, int enabled)
    {
        // Same cache setup as the position overload; the view only decides which entry is
        // returned.
        makeOrientationImages(parent);

        // A view that is inverted with only its y axis reversed yields 1 | 4 = 5 and selects the
        // sixth map.
        int position = viewToValue(view);
        // viewToValue yields at most 7, so with eight maps this check rejects nothing unless the
        // table changes size.
        if (position >= 0 && position < orientImages.length)
            return orientImages[position][enabled];

        return null;
    }

    /**
     * A convenience method returning the number of orientation images.
     */
    public static int getOrientationImageLength()
    {
        // Counts the character maps rather than the cached images, so it gives the same answer
        // before any image is built.
        return orientations.length;
    }

    /**
     * Turns one character map into one image. The width comes from the first row and the height
     * from the number of rows, so a map of 32 rows of 31 characters gives a 31 by 32 pixel image.
     */
    static Image makeImage(Component parent, String pixels[], int enabled)
    {
        int width  = pixels[0].length();
        int height = pixels.length;
        JCImageCreator imgCreator = new JCImageCreator(parent, width, height);
        // Both colourings mark the same characters and differ only in colour: dark gray when
        // disabled, black when enabled.
        if (enabled == DISABLED)
        {
            imgCreator.setColor('B', Color.darkGray);
            imgCreator.setColor('x', Color.darkGray);
            imgCreator.setColor('X', Color.darkGray);
            imgCreator.setColor('y', Color.darkGray);
            imgCreator.setColor('Y', Color.darkGray);
        }
        else
        {
            imgCreator.setColor('B', Color.black);
            imgCreator.setColor('x', Color.black);
            imgCreator.setColor('X', Color.black);
            imgCreator.setColor('y', Color.black);
            imgCreator.setColor('Y', Color.black);
        }
        imgCreator.setPixels(pixels);
        return imgCreator.create();  
    }

    static void makeOrientationImages(Component parent)
    {
        if (orientImages != null) return;
        
        // The second dimension has ENABLED + 1 slots, which is 2 with the shown values 0 and 1:
        // one slot per colouring, addressed by those same fields.
        orientImages = new Image[orientations.length][ENABLED+1];
        // Every orientation gets both of its images at once, so each later lookup is a plain array
        // read.
        for (int i = 0; i < orientImages.length; i++)
        {
            orientImages[i][DISABLED] = makeImage(parent,orientations[i], DISABLED);
            orientImages[i][ENABLED] = makeImage(parent,orientations[i], ENABLED);
        }
    }

    /**
     * This function will convert the view orientation into
     * an integer value to index into the orientImage array.
     */
    public static int viewToValue(ChartDataView view)
    {
        // Each flag is 0 or 1, so the three can be packed as separate bits of one index.
        int invert, xRev, yRev, pos;
        invert = view.getIsInverted() ? 0x1 : 0x0;
        xRev   = view.getXAxis().getIsReversed() ? 0x1 : 0x0;
        yRev   = view.getYAxis().getIsReversed() ? 0x1 : 0x0;

        // Bit 0 holds the inversion, bit 1 the x reversal and bit 2 the y reversal: for example,
        // inverted with only x reversed gives 1 | 2 = 3, while not inverted with only x reversed
        // gives 2.
        pos = invert | yRev << 2 | xRev << 1;

        // The result is always between 0 and 7, since it combines three single bits.
        return pos;
    }
}
