/*
 * Clean result that wraps a source CleanResultSet and adds an extra list of clean items beside it.
 * The total and suggested sizes add the extra list to the source's own figures. sumMatching walks
 * the buckets chosen by TrashCategoryMapper.categoryIds and adds the sizes of items that a
 * TrashItemFilter accepts. The four shared filter constants select all items, items with check
 * state 1, items with check state 2, and suggested items.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.CleanResultSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 清理结果，附带额外的清理项列表
 *
 */
public class FilteredCategory extends CleanResultSet {

    /**
     * 清理结果状态选择分组
     */
    public static final TrashItemFilter FILTER_ALL = new AcceptAllFilter();
    public static final TrashItemFilter FILTER_SELECTED_ALL = new SelectAllFilter();
    public static final TrashItemFilter FILTER_PARTIAL = new SelectPartFilter();
    public static final TrashItemFilter FILTER_CHECKED = new CheckedFilter();

    /**
     * Must be non-null before getTotalSize or getSuggestedSize is called, since both delegate to
     * it without a check.
     */
    CleanResultSet source;
    /**
     * Extra items held beside the source buckets; they form category 14 in sumMatching and in
     * TrashGroup. Null counts as empty.
     */
    List items;


    public FilteredCategory(CleanResultSet source) {
        this.source = source;
    }


    public CleanResultSet getSource() {
        return this.source;
    }

    /**
     * Example: extra items of 100 and 50 bytes plus a source total of 1000 give 1150.
     */
    @Override
    public long getTotalSize() {
        long total = 0;
        if (this.items != null) {
            for (Iterator iter = items.iterator(); iter.hasNext(); ) {
                CleanItem item = (CleanItem) iter.next();
                long itemSize = item.getSize();

                total += itemSize;
            }
        }

        long sourceSize = source.getTotalSize();
        total += sourceSize;
        return total;
    }


    /**
     * Only extra items with isSuggested set are counted, whatever their check state. Example:
     * suggested 100, unsuggested 50, source suggested 400 gives 500.
     */
    @Override
    public long getSuggestedSize() {
        long selected = 0;
        if (this.items != null) {
            for (Iterator iter = items.iterator(); iter.hasNext(); ) {
                CleanItem item = (CleanItem) iter.next();
                if (item.isSuggested()) {
                    long itemSize = item.getSize();
                    selected += itemSize;
                }
            }
        }

        long sourceSize = source.getSuggestedSize();
        selected += sourceSize;

        return selected;
    }


    /**
     * Each category id from 10 to 14 selects one bucket: 10 trash items, 11 APK items, 12 residual
     * items, 13 cache items, 14 this object's extra list. A bucket is summed only if its id
     * appears in categoryIds, and a null bucket adds nothing. Example: with FILTER_SELECTED_ALL,
     * an APK list of items 30 (state 1) and 20 (state 0) adds 30.
     */
    public long sumMatching(TrashItemFilter filter) {
        long sum = 0;
        // The ids are copied into a boxed list so that contains can be used for each bucket test
        // below.
        List categories = new ArrayList();
        for (int i : TrashCategoryMapper.categoryIds) {
            categories.add(i);
        }

        // For the map buckets only the values are summed; the keys play no part.
        if (categories.contains(10)) {
            Map map = source.getTrashItems();

            if (map != null) {
                Collection values = map.values();
                for (Iterator iter = values.iterator(); iter.hasNext(); ) {
                    CleanItem item = (CleanItem) iter.next();
                    boolean match = filter.accept(item);
                    if (match) {
                        long itemSize = item.getSize();
                        sum += itemSize;
                    }
                }
            }
        }

        if (categories.contains(11)) {
            List list = source.getApkItems();

            if (list != null) {
                for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                    CleanItem item = (CleanItem) iter.next();
                    boolean match = filter.accept(item);
                    if (match) {
                        long itemSize = item.getSize();
                        sum += itemSize;
                    }
                }
            }
        }

        if (categories.contains(12)) {
            Map map = source.getResidualItems();

            if (map != null) {
                Collection values = map.values();
                for (Iterator iter = values.iterator(); iter.hasNext(); ) {
                    CleanItem item = (CleanItem) iter.next();
                    boolean match = filter.accept(item);
                    if (match) {
                        long itemSize = item.getSize();
                        sum += itemSize;
                    }
                }
            }
        }

        if (categories.contains(13)) {
            Map map = source.getCacheItems();

            if (map != null) {
                Collection values = map.values();
                for (Iterator iter = values.iterator(); iter.hasNext(); ) {
                    CleanItem item = (CleanItem) iter.next();
                    boolean match = filter.accept(item);
                    if (match) {
                        long itemSize = item.getSize();
                        sum += itemSize;
                    }
                }
            }
        }

        // Category 14 reads this wrapper's own list rather than the source.
        if (categories.contains(14)) {
            List list = this.getItems();

            if (list != null) {
                for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                    CleanItem item = (CleanItem) iter.next();
                    boolean match = filter.accept(item);
                    if (match) {
                        long itemSize = item.getSize();
                        sum += itemSize;
                    }
                }
            }
        }

        return sum;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

}
