/*
 * Model for one first-level group of the trash list: a category id, the clean items in it, their
 * total and selected sizes, and a selection state. collectGroups builds one group for each id in
 * TrashCategoryMapper.categoryIds that has at least one item, in that order. The items are
 * gathered from the matching bucket of the wrapped result, and the sizes are summed through
 * TrashGroupUtils.sumSizes. The sizes and state are later refreshed from the same sizes array,
 * where index 0 is the total and index 1 is the selected size.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanResultSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *
 * 分组列表第一级分组项视图用：
 * 分组匹配关键字，分组项对应的CleanItem集合，分组项大小，总大小，分组项选择状态
 *
 */
public class TrashGroup {

    private int type;         //关键字
    private List items;         //分组项对应的清理项
    private long totalSize;     //分组总大小
    private long selectedSize;  //组下选中清除项总大小
    /**
     * 1 means all selected, 2 partial and 3 none, matching the images chosen in
     * TrashGroupUtils.setGroupCheckIcon.
     */
    private int state;          //分组项内清除项选择状态 全选/部分选择/全不选


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }


    public List getItems() {
        return items;
    }


    public void setItems(List items) {
        this.items = items;
    }


    public long getTotalSize() {
        return totalSize;
    }


    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }


    public long getSelectedSize() {
        return selectedSize;
    }


    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }


    public int getState() {
        return state;
    }


    public void setState(int state) {
        this.state = state;
    }


    /**
     * Nothing selected gives 3, a selection smaller than the total gives 2, and anything else
     * gives 1. Example: total 500 and selected 200 give 2; total 500 and selected 500 give 1. A
     * group with a null item list keeps its old state.
     */
    public void updateState(long[] sizes) {
        if (items != null) {
            long totalSize = sizes[0];
            long selectedSize = sizes[1];

            if (selectedSize == 0) {
                setState(3);
            } else if (totalSize > selectedSize) {
                setState(2);
            } else {
                setState(1);
            }
        }
    }

    /**
     * Copies the sums into the group only when it has an item list; refreshGroupSizes calls this
     * before updateState.
     */
    public void updateSizes(long[] sizes) {
        if (items != null) {
            long totalSize = sizes[0];
            long selectedSize = sizes[1];

            setTotalSize(totalSize);
            setSelectedSize(selectedSize);
        }
    }

    /**
     * Categories with no items produce no group, so the returned list can be shorter than
     * categoryIds, and its indexes then no longer line up with the category ids.
     */
    public static List collectGroups(FilteredCategory cleanResult) {
        List data = new ArrayList();
        int[] keys = TrashCategoryMapper.categoryIds;

        for (int key : keys) {
            TrashGroup group = buildGroup(key, cleanResult);
            if (group != null) {
                data.add(group);
            }
        }
        return data;
    }

    /**
     * Returns null for an empty category, and collectGroups skips those.
     */
    private static TrashGroup buildGroup(int key, FilteredCategory cleanResult) {
        TrashGroup group = null;

        // 构建一个分组的垃圾项
        List items = collectItems(key, cleanResult);

        // The sizes are summed once here and used both for the size fields and for the initial
        // state.
        if (items.isEmpty() == false) {
            // 该分类对应的整体垃圾大小
            long[] sizes = TrashGroupUtils.sumSizes(items);
            long totalSize = sizes[0];
            long selectedSize = sizes[1];

            group = new TrashGroup();
            group.setType(key);
            group.setItems(items);
            group.setTotalSize(totalSize);
            group.setSelectedSize(selectedSize);
            group.updateState(sizes);
        }

        return group;
    }


    /**
     * A null result or a null bucket yields an empty list rather than null. Map buckets contribute
     * only their values, and an id outside 10 to 14 also gives an empty list.
     */
    private static List collectItems(int key, FilteredCategory cleanResult) {
        List items = new ArrayList();
        if (cleanResult != null) {
            CleanResultSet result = cleanResult.getSource();

            if (key == 10) {
                Map categorys = result.getTrashItems();
                if (categorys != null) {
                    Collection values = categorys.values();
                    items.addAll(values);
                }
            } else if (key == 11) {
                List list = result.getApkItems();
                if (list != null) {
                    items.addAll(list);
                }
            } else if (key == 12) {
                Map categorys = result.getResidualItems();
                if (categorys != null) {
                    Collection values = categorys.values();
                    items.addAll(values);
                }
            } else if (key == 13) {
                Map categorys = result.getCacheItems();
                if (categorys != null) {
                    Collection values = categorys.values();
                    items.addAll(values);
                }
            } else if (key == 14) {
                // Category 14 takes the wrapper's own extra list, not a bucket of the source.
                List list = cleanResult.getItems();
                if (list != null) {
                    items.addAll(list);
                }
            }
        }

        return items;
    }

}
