/*
 * Static helpers for group rows. They sum item sizes into a {total, selected} array, redraw a
 * group's label, icon, size texts and check image, and cycle a group's selection. Cycling follows
 * the order all → none → partial → all, and it writes the new choice onto every item in the group.
 * Partial is skipped when no item is suggested, because restoring the suggested selection would
 * then select nothing.
 */
package com.solviren.master.trash.list;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil.SizeAndUnit;
import com.kingstudio.purify.R;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

import java.util.Iterator;
import java.util.List;

/**
 *
 * 分组展开列表第一级item组的公共处理
 *
 */
public class TrashGroupUtils {

    public static TrashGroup getGroup(int groupPosition, List data) {
        return (TrashGroup) data.get(groupPosition);
    }

    /**
     * Example: items of 100 (state 1), 40 (state 0) and 10 (state 2) give {150, 100}; only state 1
     * counts as selected. An empty list gives {0, 0}.
     */
    public static long[] sumSizes(List data) {
        long totalSize = 0, selectedSize = 0;
        for (Iterator iter = data.iterator(); iter.hasNext(); ) {
            CleanItem item = (CleanItem) iter.next();

            long itemSize = item.getSize();

            totalSize += itemSize;
            if (item.getCheckState() == 1) {
                selectedSize += itemSize;
            }
        }

        return new long[]{totalSize, selectedSize};
    }

    public static void setGroupLabel(Context context, int groupPosition, TrashGroup group, TextView text) {
        text.setText(getTypeLabel(context, groupPosition));
    }

    public static void setGroupSize(int groupPosition, TrashGroup group, TextView text) {
        long totalSize = group.getTotalSize();
        SizeAndUnit sizeAndUnit = CalculateUtil.toSizeAndUnit(totalSize);
        text.setText(sizeAndUnit.toString());
    }

    /**
     * Recomputes from the items on every call, so the stored sizes and state always follow the
     * current item check states rather than earlier cached sums.
     */
    public static void refreshGroupSizes(TrashGroup group) {
        long[] sizes = TrashGroupUtils.sumSizes(group.getItems());
        group.updateSizes(sizes);
        group.updateState(sizes);
    }

    /**
     *
     * @param group 数据
     * @param icon 图标
     */
    public static void setGroupCheckIcon(int groupPosition, TrashGroup group, ImageView icon, boolean isRoot) {
        // A state other than 1, 2 or 3 leaves the image as it was; isRoot and groupPosition are
        // not used.
        int imageId = 0;
        int state = group.getState();
        if (state == 1) {
            imageId = R.drawable.trash_checkbox_select_all;
        } else if (state == 2) {
            imageId = R.drawable.trash_checkbox_select_part;
        } else if (state == 3) {
            imageId = R.drawable.trash_checkbox_select_none;
        }

        if (imageId != 0) {
            icon.setImageResource(imageId);
        }
    }

    /**
     * The selected size is formatted and placed into the group title format string, for example as
     * a suffix such as "120 MB" for the checked part.
     */
    public static void setGroupSizeMore(int groupPosition, TrashGroup group, TextView text) {
        long size = group.getSelectedSize();
        SizeAndUnit sizeAndUnit = CalculateUtil.toSizeAndUnit(size);

        int resId = R.string.trash_list_group_title_more;
        String checkSize = sizeAndUnit.toString();

        text.setText(text.getContext().getString(resId, checkSize));
    }

    public static void setGroupIcon(int groupPosition, TrashGroup group, ImageView icon) {
        int imageId = getTypeIcon(groupPosition);
        icon.setImageResource(imageId);
    }

    public static void cycleSelection(int groupPosition, TrashGroup group, ImageView icon, boolean isRoot) {

        //切换分类组选择状态
        int nextState = nextState(group, group.getState());
        // The group state is set before the items change, so the group's stored sizes lag behind
        // until the next refreshGroupSizes.
        group.setState(nextState);

        // 切换分类的所有垃圾项的选择状态
        for (Iterator iter = group.getItems().iterator(); iter.hasNext(); ) {
            // All sets every item to 1, none sets every item to 0, and partial sets each item to 1
            // when it is suggested and to 0 otherwise. The unknown state 0 leaves every item
            // untouched.
            CleanItem item = (CleanItem) iter.next();
            if (nextState == 1) {
                item.setCheckState(1);
            } else if (nextState == 3) {
                item.setCheckState(0);
            } else if (nextState == 2) {
                int checkState = item.isSuggested() ? 1 : 0;
                item.setCheckState(checkState);
            }
        }

        // 刷新分组图标
        setGroupCheckIcon(groupPosition, group, icon, isRoot);
    }

    /**
     * Checks whether any item is suggested, not whether any is checked; partial selection is
     * reachable only when this is true.
     */
    private static boolean hasChecked(TrashGroup group) {
        for (Iterator iter = group.getItems().iterator(); iter.hasNext(); ) {
            CleanItem item = (CleanItem) iter.next();
            if (item.isSuggested()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The array encodes the cycle 1 → 3 → 2 → 1. A state that is not in the array yields 0.
     */
    private static int nextState(TrashGroup group, int checkState) {
        int[] states = new int[]{1, 3, 2};

        int next = 0;
        for (int i = 0; i < states.length; i++) {
            if (states[i] == checkState) {
                next = states[(i + 1) % states.length];
                break;
            }
        }

        // Example: from state 3 the next state is 2, but when no item is suggested the call
        // recurses with 2 and returns 1, so the group goes straight from none to all. The
        // recursion stops after one step because 2 always maps to 1.
        if (next == 2 && hasChecked(group) == false) {
            next = nextState(group, next);
        }

        return next;
    }

    /**
     * The value passed in is compared against the category ids 10 to 14; ids 13 and 14 share the
     * cache label, and any other value gives an empty string.
     */
    private static String getTypeLabel(Context context, int groupPosition) {
        int labelId = 0;
        if (groupPosition == 10) {
            labelId = R.string.trash_list_item_trash;
        } else if (groupPosition == 11) {
            labelId = R.string.trash_list_item_apk;
        } else if (groupPosition == 12) {
            labelId = R.string.trash_list_item_residual;
        } else if (groupPosition == 13) {
            labelId = R.string.trash_list_item_cache;
        } else if (groupPosition == 14) {
            labelId = R.string.trash_list_item_cache;
        }

        String label = "";
        if (labelId != 0) {
            label = context.getString(labelId);
        }

        return label;
    }

    /**
     * Uses the same id-to-resource mapping as the label, and returns 0 for any value outside 10 to
     * 14.
     */
    private static int getTypeIcon(int groupPosition) {
        int imageId = 0;
        if (groupPosition == 10) {
            imageId = R.drawable.trash_group_icon_trash;
        } else if (groupPosition == 11) {
            imageId = R.drawable.trash_group_icon_apk;
        } else if (groupPosition == 12) {
            imageId = R.drawable.trash_group_icon_residual;
        } else if (groupPosition == 13) {
            imageId = R.drawable.trash_group_icon_cache;
        } else if (groupPosition == 14) {
            imageId = R.drawable.trash_group_icon_cache;
        }

        return imageId;
    }
}
