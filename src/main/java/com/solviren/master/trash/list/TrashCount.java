/*
 * Mutable holder for one integer count, starting at zero.
 */
package com.solviren.master.trash.list;

public class TrashCount {
    
    private int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
