/*
 * Lays out a chart legend as a grid of groups, each holding items with an optional symbol and
 * text. layoutLegend first calls fillSizeArrays to measure every item into per-row and per-column
 * arrays, then calcLegendSize to sum them with gaps, then layoutLegendItems to give each item a
 * position, size and pick rectangle. In vertical mode each group is a column and each item index
 * is a row; in horizontal mode the roles swap. The shared arrays must be filled before either of
 * the later two methods runs.
 */
package jclass.chart;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import jclass.util.JCString;
import jclass.util.JCVector;

public class JCGridLegend extends JCLegend {
  /**
   * Filled by fillSizeArrays and read by calcLegendSize and layoutLegendItems; rowFirstLineHeights
   * holds each row's tallest first text line, used to align symbols with text.
   */
  public int[] rowHeights, rowFirstLineHeights, colWidths, symWidths, strWidths;
  /**
   * Gaps between the legend edge and the grid, between items of a group, between an item's symbol
   * and text, and between groups.
   */
  int marginGap = 2, itemGap = 2, insideItemGap = 2, groupGap = 5;

  /**
   * Example, vertical with colWidths {30,40} and rowHeights {10,12,10}: width 70 + 1*5 + 2*2 = 79,
   * height 32 + 2*2 + 2*2 = 40.
   */
  public Dimension calcLegendSize(boolean vertical) {
    Dimension legendSize = new Dimension(0, 0);

    for (int i = 0; i < colWidths.length; ++i)
      legendSize.width += colWidths[i];

    for (int i = 0; i < rowHeights.length; ++i)
      legendSize.height += rowHeights[i];

    if (vertical) {
      // Columns are groups in vertical mode, so groupGap separates them; horizontally the gaps
      // swap roles.
      legendSize.width += (colWidths.length - 1) * getGroupGap();
      legendSize.width += 2 * getMarginGap();

      legendSize.height += (rowHeights.length - 1) * getItemGap();
      legendSize.height += 2 * getMarginGap();
    }

    else {
      legendSize.width += (colWidths.length - 1) * getItemGap();
      legendSize.width += 2 * getMarginGap();

      legendSize.height += (rowHeights.length - 1) * getGroupGap();
      legendSize.height += 2 * getMarginGap();
    }
    return legendSize;
  }

  /**
   * Example: row height 15, point.y 0, component height 10 gives an offset of ceil(2.5) = 3.
   */
  Point centerItemComponentVertically(boolean vertical, Dimension componentSize,
				      int legendRowHeight, Point point) {
    Point p = new Point(point.x, point.y);

      // When the component fills or overflows the remaining height, it stays at its original
      // position.
      if (legendRowHeight - point.y <= componentSize.height)
	return p;

      p.y += (int)Math.ceil( (legendRowHeight - point.y - componentSize.height) / 2.0);

    return p;
  }

  /**
   * Each array keeps a running maximum per row or column, so one wide or tall item widens its
   * whole column or row.
   */
  public void fillSizeArrays(JCVector layoutItems, boolean vertical, Font legendFont) {
    JCChart jcchart = getParent();

    int layoutGroupsSize = layoutItems.size();

    int maxLegendItems = 0;
    for( int i = 0; i < layoutGroupsSize; i++ )
      maxLegendItems = Math.max(maxLegendItems, ((JCVector)layoutItems.elementAt(i)).size());
		
    // Rows follow items in vertical mode and groups in horizontal mode; maxLegendItems covers the
    // longest group, so shorter groups leave trailing rows or columns sized by the others only.
    rowHeights = new int[vertical?maxLegendItems:layoutGroupsSize];
    for (int ii = 0; ii < rowHeights.length; ii++) {
      rowHeights[ii] = 0;
    }

    rowFirstLineHeights = new int[vertical?maxLegendItems:layoutGroupsSize];
    for (int ii = 0; ii < rowFirstLineHeights.length; ii++) {
      rowFirstLineHeights[ii] = 0;
    }

    colWidths = new int[vertical?layoutGroupsSize:maxLegendItems];
    for (int ii = 0; ii < colWidths.length; ii++) {
      colWidths[ii] = 0;
    }

    symWidths = new int[vertical?layoutGroupsSize:maxLegendItems];
    for (int ii = 0; ii < symWidths.length; ii++) {
      symWidths[ii] = 0;
    }

    strWidths = new int[vertical?layoutGroupsSize:maxLegendItems];
    for (int ii = 0; ii < strWidths.length; ii++) {
      strWidths[ii] = 0;
    }

    for( int i = 0; i < layoutGroupsSize; i++ ) {
      
      Vector items = (JCVector)layoutItems.elementAt(i);
			
      for( int j = 0; j < items.size(); j++ ) {

	JCLegendItem legendItem = (JCLegendItem)items.elementAt(j);

	/* JCString:
	 * The size of the first line is measured with the chart and the
	 * legend font; the descent is removed from its height.
	 */

	Dimension legendItemLineDim = null;
	if (legendItem.contents instanceof JCString) {
	  legendItemLineDim = new Dimension(0, 0);
	  ((JCString)legendItem.contents).getLineSize(jcchart,
		      legendFont, 0, legendItemLineDim);
	  // Only the height above the baseline counts for the first line, so symbols centre on the
	  // text rather than on its descenders.
	  legendItemLineDim.height -= this.descent;
	}
	else if (legendItem.contents instanceof String) {
	  // A plain String uses the legend ascent as its first-line height; without textDim it adds no
	  // first-line height.
	  if (legendItem.textDim != null)
	    legendItemLineDim = new Dimension(legendItem.textDim.width,
					      this.ascent);
	}
	else if (legendItem.textDim != null)
	  legendItemLineDim = new Dimension(legendItem.textDim.width,
					    legendItem.textDim.height);


	if(vertical) {

	  // Title items in vertical mode widen the column directly instead of adding to the symbol or
	  // text widths, so they never push text right of the symbol column.
	  if (isTitleItem(legendItem)) {
	    if (legendItem.textDim != null)
	      if (colWidths[i] < legendItem.textDim.width)
		colWidths[i] = legendItem.textDim.width;
	  }

	  else {
	    if( legendItem.symbolDim != null && symWidths[i] < legendItem.symbolDim.width)
	      symWidths[i] = legendItem.symbolDim.width;
	
	    if (legendItem.textDim != null && strWidths[i] < legendItem.textDim.width)
	      strWidths[i] = legendItem.textDim.width;

	  }

	  if (legendItem.symbolDim != null && rowHeights[j] < legendItem.symbolDim.height)
	    rowHeights[j] = legendItem.symbolDim.height;

	  if(legendItem.textDim != null && rowHeights[j] < legendItem.textDim.height)
	    rowHeights[j] = legendItem.textDim.height;

	  if (legendItemLineDim != null)
	    if (rowFirstLineHeights[j] < legendItemLineDim.height)
	      rowFirstLineHeights[j] = legendItemLineDim.height;
	}
	else {
	  if (legendItem.symbolDim != null && rowHeights[i] < legendItem.symbolDim.height)
	    rowHeights[i] = legendItem.symbolDim.height;
	
	  if (legendItem.textDim != null && rowHeights[i] < legendItem.textDim.height)
	    rowHeights[i] = legendItem.textDim.height;

	  if (legendItemLineDim != null)
	    if (rowFirstLineHeights[i] < legendItemLineDim.height)
	      rowFirstLineHeights[i] = legendItemLineDim.height;

	  if (legendItem.symbolDim != null && symWidths[j] < legendItem.symbolDim.width)
	    symWidths[j] = legendItem.symbolDim.width;

	  if (legendItem.textDim != null && strWidths[j] < legendItem.textDim.width)
	    strWidths[j] = legendItem.textDim.width;
	}
      }
    }
    for ( int i = 0; i < colWidths.length; ++i) {
      int colWidth = symWidths[i] + strWidths[i];
      // Example: symbol width 8 and text width 40 give 8 + 40 + 2 = 50; when either width is 0 the
      // inside gap is left out.
      if (symWidths[i] != 0 && strWidths[i] != 0)
	colWidth += getInsideItemGap();
      if (colWidths[i] < colWidth)
	colWidths[i] = colWidth;
    }
  }

  public int getGroupGap() {
    return groupGap;
  }

  public int getInsideItemGap() {
    return insideItemGap;
  }

  public int getItemGap() {
    return itemGap;
  }

  public int getMarginGap() {
    return marginGap;
  }

  /**
   * Returns the total size; item positions are stored on the items themselves as a side effect.
   */
  public Dimension layoutLegend(JCVector items, boolean isVertical,
				Font legendFont) {
    // fill width and height arrays
    fillSizeArrays(items, isVertical, legendFont);
    
    // compute the total size of the legend
    Dimension legendSize = calcLegendSize(isVertical);

    // Layout the Items
    layoutLegendItems(items, isVertical);

    return legendSize;
  }

  public void layoutLegendItems(JCVector legendItems, boolean vertical) {
    int prevGroupSize;
    
    int startPos = 0, groupPos = getMarginGap();
    Vector vec;

    // determine position for each item
    for(int i = 0; i < legendItems.size(); i++) {
      vec = (JCVector)legendItems.elementAt(i);

      // Offset along the group restarts at the margin for every group, while groupPos carries
      // across groups.
      prevGroupSize = getMarginGap();
      for(int j = 0; j < vec.size(); j++) {
	JCLegendItem li = (JCLegendItem)vec.elementAt(j);

	li.pos = new Point(vertical?groupPos:prevGroupSize,
				vertical?prevGroupSize:groupPos);

	// Every item gets the full cell size of its row and column, not its own measured size.
	li.dim = new Dimension(vertical?colWidths[i]:colWidths[j],
			       vertical?rowHeights[j]:rowHeights[i]);
	if (isTitleItem(li)) {
	  // Title text is centred within its whole cell rather than the first line.
	  li.textPos = positionItemText(vertical, li, li.dim, new Point(0,0));
	}
	else {
	  // Symbol and text positions are relative to the item's pos, starting at (0,0).
	  li.symbolPos = positionItemSymbol(vertical, li, new Dimension(0, vertical?rowFirstLineHeights[j]:rowFirstLineHeights[i]), new Point(0,0));
	  // Text starts after the widest symbol in the column plus the inside gap, so texts in one
	  // column line up.
	  li.textPos = positionItemText(vertical, li, new Dimension(0, vertical?rowFirstLineHeights[j]:rowFirstLineHeights[i]), new Point(getInsideItemGap() + (vertical?symWidths[i]:symWidths[j]),0));
	}

	li.pickRectangle = new Rectangle(li.pos.x, li.pos.y,
					 li.dim.width, li.dim.height);
	
	// Pick rectangles extend over the following gaps, except after the last item or group, so
	// neighbouring rectangles touch and clicks between items still hit one of them.
	if (j!=vec.size() - 1) {
	   if (vertical)
	     li.pickRectangle.height += getItemGap();
	   else
	     li.pickRectangle.width += getItemGap();
	}
	if (i!=legendItems.size() - 1) {
	   if (vertical)
	     li.pickRectangle.width += getGroupGap();
	   else
	     li.pickRectangle.height += getGroupGap();
	}
	prevGroupSize += (vertical?rowHeights[j]:colWidths[j])
					+ getItemGap();
      }
      groupPos += (vertical?colWidths[i]:rowHeights[i]) + getGroupGap();
    }
  }

  /**
   * Dereferences symbolDim, so any non-title item that reaches here needs one; in horizontal mode
   * it reads legendItem.dim, which layoutLegendItems sets beforehand.
   */
  public Point positionItemSymbol(boolean vertical, JCLegendItem legendItem,
				  Dimension itemSubLineDim, Point symbolPos ) {
    if (vertical) {
      // Vertically, a symbol is centred only against the first text line, so it stays level with
      // the first line of multi-line text.
      if (legendItem.symbolDim.height < itemSubLineDim.height) {
	return centerItemComponentVertically(vertical, legendItem.symbolDim, itemSubLineDim.height, symbolPos );
      }
      else
	return symbolPos;
    }
    else
      return centerItemComponentVertically(vertical, legendItem.symbolDim, legendItem.dim.height, symbolPos );
  }

  /**
   * Follows the same rules as positionItemSymbol but uses textDim, which must be non-null.
   */
  public Point positionItemText(boolean vertical, JCLegendItem legendItem,
				Dimension itemSubLineDim, Point textPos) {
    if (vertical) {
      if (legendItem.textDim.height < itemSubLineDim.height) {
        return centerItemComponentVertically(vertical, legendItem.textDim, itemSubLineDim.height, textPos);
      }
      else
        return textPos;
    }
    else
      return centerItemComponentVertically(vertical, legendItem.textDim, legendItem.dim.height, textPos);
  }

  public void setGroupGap(int gap) {
    // Only the field write is locked; setChanged runs outside the lock.
    synchronized(this) {
      groupGap = gap;
    }
    setChanged(true, 2);
  }

  public void setInsideItemGap(int gap) {
    synchronized(this) {
      insideItemGap = gap;
    }
    setChanged(true, 2);
  }

  public void setItemGap(int gap) {
    synchronized(this) {
      itemGap = gap;
    }
    setChanged(true, 2);
  }

  public void setMarginGap(int gap) {
    synchronized(this) {
      marginGap = gap;
    }
    setChanged(true, 2);
  }
}
