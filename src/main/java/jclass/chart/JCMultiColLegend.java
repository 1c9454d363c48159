package jclass.chart;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Enumeration;

import jclass.util.JCVector;

/**
 * Legend in multiple columns.
 * JCMultiColLegend displays a legend in multiple columns.
 */
public class JCMultiColLegend extends JCGridLegend {
    /**
     * Number of rows in legend.
     * JCMultiColLegend tries to maintain this number of rows in the legend. 
     * By default, numRows is set to -1, which means that JCMultiColLegend automatically calculates the number of rows to display in the number of columns.
     */
    int numRows = -1;

    /**
     * Number of columns in legend. JCMultiColLegend tries to maintain this number of columns in the legend. By default,
     * numColumns is set to -1, meaning that JCMultiColLegend automatically calculates the number of columns to
     * display.
     */
    int numColumns = -1;

    /**
     * Append all items of <code>contractingList</code> to <code>remainingList</code> and remove the
     * entry at <code>indexToDelete</code> from <code>itemList</code>.
     */
    public void contractItemList(JCVector remainingList,
            JCVector contractingList, JCVector itemList, int indexToDelete) {
        // Items are appended in their existing order. The removal is by index, so the caller must
        // pass the position of contractingList for that row to disappear, and remainingList must
        // be a different row.
        for (int i = 0; i < contractingList.size(); i++) {
            remainingList.addElement(contractingList.elementAt(i));
        }
        itemList.removeElementAt(indexToDelete);
    }

    public int getNumColumns() {
        return numColumns;
    }

    /**
     * Get number of rows in legend.
     * 
     * @return Number of rows in legend.
     * 
     * @see #getNumColumns
     */
    public int getNumRows() {
        return numRows;
    }

    /**
     * Layout the legend. If horizontal is true, return a Dimension which contains the preferred width and height to 
     * lay out <code>itemList</code>, otherwise return a Dimension which contains the preferred height and width to 
     * lay out itemList vertically. This method overrides the default legend layout scheme by formatting the data in
     * multiple columns if the <code>numRows</code> attribute is specified.
     * 
     * 
     * @param itemList JCLegendItem vectors to be laid out.
     * @param horizontal True if manager needs to check the horizontal layout, false for vertical layout.
     * @param font Font for any text.
     * @return Dimension required by legend.
     */
    public Dimension layoutLegend(JCVector itemList, boolean horizontal,
            Font font) {
        // 1. nothing to lay out: use the default layout
        // ---------------------------------------------------------------------------
        if (itemList.size() == 0) {
            // itemList holds rows, each a JCVector of JCLegendItem. The rows are edited in place
            // before the base layout runs.
            return super.layoutLegend(itemList, horizontal, font);
        }

        JCLegendItem leftItem = null;

        // 2a. look at the first item of every row; if one of them
        // is a title item with a non-empty text, there is a title
        // ---------------------------------------------------------------------------
        int numberOfRows = 0;
        int maxNoOfItems = 0;
        boolean isTitle = false;

        // maxNoOfItems counts non-empty rows. The scan stops at the first row whose leading title
        // item has a non-zero text size, and textDim must be set on such items.
        for (Enumeration enum1 = itemList.elements(); enum1.hasMoreElements();) {
            JCVector rowUnderInspection = (JCVector) enum1.nextElement();

            leftItem = null;

            // get the left most item
            if (rowUnderInspection.size() > 0) {
                leftItem = (JCLegendItem) rowUnderInspection.elementAt(0);
                ++maxNoOfItems;
            }

            // check if this is a title row
            if ((leftItem != null) && isTitleItem(leftItem)) {
                if ((leftItem.textDim.height != 0)
                        && (leftItem.textDim.width != 0)) {
                    isTitle = true;
                    break;
                }
            }
        }

        // 2b. all rows are empty: use the default layout
        // ---------------------------------------------------------------------------
        if (maxNoOfItems == 0) {
            return super.layoutLegend(itemList, horizontal, font);
        }

        // 2c. remove title space
        // ---------------------------------------------------------------------------
        if (!isTitle) {
            // Without a title, the leading slot of each non-empty row is dropped, so only entries
            // remain.
            for (Enumeration enum1 = itemList.elements(); enum1
                    .hasMoreElements();) {
                JCVector rowUnderInspection = (JCVector) enum1.nextElement();

                if (rowUnderInspection.size() > 0) {
                    rowUnderInspection.removeElementAt(0);
                }
            }
        }

        // 3. with only one row allowed, the title is not kept
        // ---------------------------------------------------------------------------
        if (isTitle && ((horizontal ? numRows : numColumns) == 1)) {
            // The leading items stay in the rows, and from here on they are counted as ordinary
            // entries.
            isTitle = false;
        }

        // 4. convert horizontal <->vertical
        // ---------------------------------------------------------------------------
        int noOfColumns = 0, noOfRows = 0;

        // In vertical layout the roles of the two settings swap.
        if (horizontal) {
            // For horizontal: numColumns is for preferred grid columns, numRows is maximum number of shown rows.
            noOfColumns = numColumns;
            noOfRows = numRows;
        } else {
            // For vertical: the roles of numColumns and numRows are swapped.
            noOfColumns = numRows;
            noOfRows = numColumns;
        }

        // 5. if there is number of items specified
        // ---------------------------------------------------------------------------
        if (noOfColumns > 0) {
            // 5a. this is specification for larger
            // amount of columns for which you have rows
            // -----------------------------------------------------------------------
            if (noOfColumns > itemList.size()) {
                int[] colsforrow = new int[itemList.size()];
                int m, itemstoshare = 0, lastIntCol = 0;

                // get total number of items to work with
                for (m = 0; m < colsforrow.length; ++m) {
                    itemstoshare += ((JCVector) itemList.elementAt(m)).size()
                            - (isTitle ? 1 : 0);
                }

                // share the number of columns among the rows, making sure
                // the total does not go above the indicated count
                for (m = 0; m < colsforrow.length; ++m) {
                    int numberolegentries = ((JCVector) itemList.elementAt(m))
                            .size()
                            - (isTitle ? 1 : 0); // don't account for title

                    // each row gets a share proportional to its size among the remaining rows,
                    // but at least one column
                    int maxColsForRow = noOfColumns - lastIntCol
                            - (colsforrow.length - m - 1);
                    colsforrow[m] = itemstoshare > 0 ? Math.round((numberolegentries
                            * (noOfColumns - lastIntCol) / itemstoshare)) : 0; // rounding
                    if (colsforrow[m] <= 0) {
                        colsforrow[m] = 1;
                    } else if (colsforrow[m] > maxColsForRow) {
                        colsforrow[m] = maxColsForRow;
                    }

                    lastIntCol += colsforrow[m];
                    // Later rows share only the entries and columns that are left.
                    itemstoshare -= numberolegentries;
                }

                // split each row into its share of new rows,
                // leaving space for an empty title entry if needed
                int currentColumnCheck = 0;

                for (int k = 0; k < itemList.size(); ++k) {
                    JCVector currItemList = (JCVector) itemList.elementAt(k);
                    int currOldSize = currItemList.size() - (isTitle ? 1 : 0);
                    // The first subSetSize items stay and the rest move to new rows. For 6 entries
                    // over 3 columns with no title, subSetSize is 2, so the row keeps 2 and two
                    // new rows take 2 each.
                    int subSetSize = (int) Math
                            .ceil((float) currOldSize / colsforrow[currentColumnCheck]) + (isTitle ? 1 : 0);

                    // items past subSetSize are moved out, so the index stays the same
                    for (int i = subSetSize; i < currItemList.size();) {
                        JCVector tmpVector = new JCVector();

                        if (isTitle) {
                            // A blank item with zero text size fills the title slot of the new
                            // row.
                            JCLegendItem fakeLeading = new JCLegendItem();

                            fakeLeading.contents = new String("");
                            fakeLeading.textDim = new Dimension(0, 0);

                            tmpVector.addElement(fakeLeading);
                        }

                        for (int j = (isTitle ? 1 : 0); j < subSetSize
                                && i < currItemList.size(); j++) {
                            JCLegendItem endItem = (JCLegendItem) currItemList
                                    .elementAt(i);
                            currItemList.removeElementAt(i);
                            tmpVector.addElement(endItem);
                        }

                        // The new row goes right after the current one, and k skips it, so it is
                        // not split again. currentColumnCheck therefore advances once per original
                        // row.
                        itemList.insertElementAt(tmpVector, k + 1);
                        k++;
                    }

                    currentColumnCheck++;
                }

                // end 5a
            } else if (noOfColumns < itemList.size()) // 5b. legend size is smaller than the amount of data being represented
            // -----------------------------------------------------------------------
            {
                int tobeColumns = itemList.size() - noOfColumns;

                // With one column, every row is appended in order to the first.
                if (noOfColumns == 1) // there is going to be one column
                {
                    while (itemList.size() > 1) {
                        JCVector leftJV = (JCVector) itemList.elementAt(0);
                        JCVector rightJV = (JCVector) itemList.elementAt(1);
                        contractItemList(leftJV, rightJV, itemList, 1);
                    }
                } else {
                    // Each pass merges the two smallest rows, the later-indexed one into the
                    // earlier. Ties go to the lowest index, and each pass removes one row until
                    // noOfColumns remain.
                    for (int i = 0; i < tobeColumns; ++i) {
                        int minItsInVector = Integer.MAX_VALUE;
                        int iLeft = -1, iRight = -1;

                        // smallest row - stores its index
                        for (int j = 0; j < itemList.size(); ++j) {
                            JCVector tmpItemList = (JCVector) itemList
                                    .elementAt(j);

                            if (tmpItemList.size() < minItsInVector) {
                                iLeft = j;
                                minItsInVector = tmpItemList.size();
                            }
                        }

                        // second smallest row - stores its index
                        minItsInVector = Integer.MAX_VALUE;

                        for (int j = 0; j < itemList.size(); ++j) {
                            JCVector tmpItemList = (JCVector) itemList
                                    .elementAt(j);

                            if ((tmpItemList.size() < minItsInVector)
                                    && (j != iLeft)) {
                                minItsInVector = tmpItemList.size();
                                iRight = j;
                            }
                        }

                        // merge the later row into the earlier one
                        if (iLeft < iRight) {
                            JCVector leftJV = (JCVector) itemList
                                    .elementAt(iLeft);
                            JCVector rightJV = (JCVector) itemList
                                    .elementAt(iRight);
                            contractItemList(leftJV, rightJV, itemList, iRight);
                        } else // reverse case
                        {
                            JCVector leftJV = (JCVector) itemList
                                    .elementAt(iRight);
                            JCVector rightJV = (JCVector) itemList
                                    .elementAt(iLeft);
                            contractItemList(leftJV, rightJV, itemList, iLeft);
                        }
                    }
                }
            }
        }

        // 5c. numRows is used for implementing a maximum
        // amount of rows for the legend
        // -----------------------------------------------------------------------
        if (noOfRows > 0) {
            // Without a column count, long rows are cut into chunks of noOfRows items, each chunk
            // opened by a blank item when there is a title.
            if (noOfColumns <= 0) {
                for (int k = 0; k < itemList.size(); ++k) {
                    JCVector currItemList = (JCVector) itemList.elementAt(k);

                    // items past noOfRows are moved out, so the index stays the same
                    for (int i = noOfRows; i < currItemList.size();) {
                        JCVector tmpVector = new JCVector();

                        if (isTitle) {
                            JCLegendItem fakeLeading = new JCLegendItem();

                            fakeLeading.contents = new String("");
                            fakeLeading.textDim = new Dimension(0, 0);

                            tmpVector.addElement(fakeLeading);
                        }

                        for (int j = (isTitle ? 1 : 0);
                                j < noOfRows && i < currItemList.size(); j++) {
                            JCLegendItem endItem = (JCLegendItem) currItemList
                                    .elementAt(i);
                            currItemList.removeElementAt(i);
                            tmpVector.addElement(endItem);
                        }

                        itemList.insertElementAt(tmpVector, k + 1);
                        k++;
                    }
                }
            } else { // we have a maximum set: drop the items past it
                // With a column count, items past noOfRows are dropped from each row and not
                // shown.
                for (int k = 0; k < itemList.size(); ++k) {
                    JCVector currItemList = (JCVector) itemList.elementAt(k);

                    for (int i = noOfRows; i < currItemList.size();) {
                        currItemList.removeElementAt(i);
                    }
                }
            }
        }

        return super.layoutLegend(itemList, horizontal, font);
    }

    /**
     * Set number of columns in legend.
     * 
     * @param numColumns Number of columns in legend.
     * 
     * @see #setNumRows
     */
    public void setNumColumns(int numColumns) {
        synchronized (this) {
            this.numColumns = numColumns;
        }
        setChanged(true, 2);
    }

    /**
     * Set number of rows in legend.
     * 
     * @param numRows Number of rows in legend.
     * 
     * @see #setNumColumns
     */
    public void setNumRows(int numRows) {
        synchronized (this) {
            this.numRows = numRows;
        }
        setChanged(true, 2);
    }

}
