/*
 * Maps an expandable-list group position to a category id by reading the integer stored at that
 * index of the supplied list.
 */
package com.solviren.master.trash.list;

import java.util.List;

public class TrashCategoryMapper {
    public TrashCategoryMapper(List items) {
        this.items = items;
    }

    private List items;

    public static final int[] categoryIds = new int[] {
            10,
            11,
            12,
            14
    };

    public int getCategoryAt(int groupPosition) {
        // Unboxes the element at that index, so a non-Integer or null element throws.
        return (Integer) items.get(groupPosition);
    }
}
