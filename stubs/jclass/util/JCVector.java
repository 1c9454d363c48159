/*
 * Replacement for the outside class jclass.util.JCVector, which is not part of this project:
 * a small working version with only the members the chart code calls.
 */
package jclass.util;

import java.util.Vector;

/**
 * A Vector that can be built from an array and has an index-first setElementAt that grows the
 * vector as needed.
 */
public class JCVector extends Vector {

    /**
     * Creates an empty vector.
     */
    public JCVector() {
        super();
    }

    /**
     * Creates a vector holding the elements of an array, in order. A null array gives an empty
     * vector.
     */
    public JCVector(Object[] array) {
        super(array == null ? 10 : array.length);
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                addElement(array[i]);
            }
        }
    }

    /**
     * Sets the element at an index, adding null elements first when the index is past the end.
     * @param index the index, 0 or more
     * @param obj the new element
     */
    public synchronized void setElementAt(int index, Object obj) {
        if (index >= size()) {
            setSize(index + 1);
        }
        setElementAt(obj, index);
    }
}
