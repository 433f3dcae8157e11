package com.garlevel.restauranttycoon;

import java.util.Vector;

/**
 * Keeps vSortedEmoticons ordered by ascending Y position, so entries with a larger Y come later in
 * render order.
 */
public class BinaryInsertionSort {
public static int[] noOFTiles;    
    public static Vector vSortedEmoticons = new Vector<>();
    
    static private int MAX_COMBAT_TILE_ID = -1;
        
    /**
     * Inserts a tile into the list of emoticons to be rendered in the map using
     * the binary insertion algorithm
     *
     * @param YPositionar
     */
    static public void binaryInsertion(YPositionar YPositionar) {
        if (YPositionar != null) {
            // Does not remove an existing entry first, so inserting the same object twice leaves
            // it listed twice.
            addTOPosition(findInsertLocation(YPositionar.getObjectPositionY()), YPositionar);
        }
    }
    
    public static void seeSortedArray(){
        for(int i=0;i<vSortedEmoticons.size();i++){
            YPositionar YPositionar=((YPositionar)vSortedEmoticons.elementAt(i));
            System.out.print("     ,"+YPositionar.getObjectPositionY());
        }
    }

    private static void addTOPosition(int index, YPositionar YPositionar) {
        if (vSortedEmoticons.size() <= index) {
            vSortedEmoticons.addElement(YPositionar);
        } else {
            vSortedEmoticons.insertElementAt(YPositionar, index);
        }
    }

    static public void addTOSortedPosition(YPositionar YPositionar) {
        // The old entry is removed before searching so its stale Y cannot affect the search and
        // the object is never listed twice.
        if (vSortedEmoticons.contains(YPositionar)) {
            int ind = vSortedEmoticons.indexOf(YPositionar);
            vSortedEmoticons.removeElementAt(ind);
        }

        vSortedEmoticons.insertElementAt(YPositionar, findInsertLocation(YPositionar.getObjectPositionY()));
    }

    /**
     * Finds the insertion index for an element whose Y position is
     * <code>yLoc</code>. Uses a binary search.
     *
     * @param yLoc
     * @return <code>0</code> if the element should be inserted at the
     * beginning of <code>vSortedEmoticons</code>, its size if it should be
     * inserted at the end, or the index for insertion if it should be in the
     * middle.
     */
    private static int findInsertLocation(int yLoc) {
        // do a binary search on the Y positions
        int size = vSortedEmoticons.size();
        int top = 0;
        int mid = 0;
        
        while (top < size) {
            mid = (top + size) >> 1;
            YPositionar temp = (YPositionar) vSortedEmoticons.elementAt(mid);
            int YPos = temp.getObjectPositionY();
            
            if (yLoc == YPos) {
                // An equal Y inserts before the matched entry.
                return mid;
            } else if ((size - top) <= 1) {
                YPos = ((YPositionar) vSortedEmoticons.elementAt(top)).getObjectPositionY();
                if (YPos > yLoc) {
                    return top;
                } else {
                    // Here size is top + 1, so the element goes right after top.
                    return size;
                }
            }
            
            if (yLoc > YPos) {
                top = mid + 1;
            } else {
                size = mid;
            }
        }
        
        return size;
    }
    
    public static Vector getvSortedEmoticons() {
        return vSortedEmoticons;
    }

    
}
