/*
 * Static helpers for child rows. Each setter chooses its text or icon from the category id (10 to
 * 14) passed as groupPosition and from the item's own fields. toggleSelection flips an item
 * between check states 1 and 0 and redraws its checkbox. The group rows later count those states
 * through TrashGroupUtils.sumSizes.
 */
package com.solviren.master.trash.list;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil.SizeAndUnit;
import com.kingstudio.purify.R;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

import java.util.List;

/**
 * 展开列表，第二级的item
 *
 */
public class TrashItemViews {

    /**
     * 通过groupPosition和childPosition从trashGroup中获取CleanItem对象
     *
     * @param childPosition 二级列表中的位置
     * @return item
     */
    public static CleanItem getItem(int groupPosition, int childPosition, List data) {
        // Throws IndexOutOfBoundsException when either position is past the end of its list.
        List items = TrashGroupUtils.getGroup(groupPosition, data).getItems();
        return (CleanItem) items.get(childPosition);
    }


    /**
     * 设置item名称
     *
     */
    public static void setTitleText(int groupPosition, CleanItem item, TextView titleView) {
        // Categories 11 to 14 show the app name and category 10 shows the item description; any
        // other value shows the literal "ERROR".
        String title = "ERROR";
        if (groupPosition == 11
                || groupPosition == 12
                || groupPosition == 13
                || groupPosition == 14) {
            title = item.getAppName();
        } else if (groupPosition == 10) {
            title = item.getDescription();
        }
        titleView.setText(title);
    }

    /**
     * 设置后缀
     *
     */
    public static void setSizeSuffix(int groupPosition, CleanItem item, TextView suffixView) {
        // Only APK items (11) get a suffix, which is "/" followed by the description; an unknown
        // category gets "ERROR".
        String suffix = "ERROR";
        if (groupPosition == 11) {
            suffix = "/" + item.getDescription();
        } else if (groupPosition == 12
                || groupPosition == 10
                || groupPosition == 13
                || groupPosition == 14) {
            suffix = "";
        }
        suffixView.setText(suffix);
    }

    /**
     * 设置应用图标
     *
     */
    public static void bindAppIcon(int groupPosition, CleanItem item, final ImageView appIconView, IconLoader mImageLoader) {

        // Visibility is set explicitly in both branches because the row view is recycled. For a
        // category outside 10 to 14 the visibility stays whatever it was before.
        if (groupPosition == 11 ||
                groupPosition == 13 ||
                groupPosition == 14) {
            appIconView.setVisibility(View.VISIBLE);
            // 取不到应用信息时使用默认图标
            String packageName = item.getPackageName();
            boolean isInstalled = true;
            try {
                // The lookup decides whether the app's own icon can be loaded. A null result or
                // NameNotFoundException means the package is not installed, and the bundled
                // default icon is used instead.
                ApplicationInfo appInfo = SafePackageManager.getInstance().getApplicationInfo(packageName, 0);
                if (appInfo == null) {
                    isInstalled = false;
                }
            } catch (PackageManager.NameNotFoundException ignore) {
                isInstalled = false;
            }
            if (isInstalled) {
                mImageLoader.loadAppIcon(item.getPackageName(), appIconView, -1);
            } else {
                mImageLoader.loadResourceIcon(R.drawable.default_icon, appIconView, R.drawable.default_icon);
            }
        } else if (groupPosition == 10
                || groupPosition == 12) {
            appIconView.setVisibility(View.GONE);
        }
    }


    /**
     * 设置垃圾大小文本
     *
     */
    public static void setSizeText(int groupPosition, CleanItem item, final TextView trashSizeView) {
        SizeAndUnit sizeAndUnit = CalculateUtil.toSizeAndUnit(item.getSize());
        trashSizeView.setText(sizeAndUnit.toString());
    }


    /**
     * 设置checkbox图标
     *
     */
    public static void setCheckboxImage(int groupPosition, CleanItem item, ImageView checkBox) {
        // Only states 1 and 0 map to images; any other state, such as 2, leaves the previous image
        // in place.
        int resId = 0;
        switch (item.getCheckState()) {
            case 1:
                resId = R.drawable.trash_checkbox_select_all;
                break;

            case 0:
                resId = R.drawable.trash_checkbox_select_none;
                break;

            default:
                break;
        }
        if (resId != 0) {
            checkBox.setImageResource(resId);
        }
    }

    /**
     *
     * 单选按钮，状态切换
     */
    public static void toggleSelection(int groupPosition, CleanItem item, ImageView checkBox, boolean isRoot) {

        // The state is written to the item before the checkbox is redrawn, since setCheckboxImage
        // reads it back from the item.
        int itemNextState = nextState(item.getCheckState());
        item.setCheckState(itemNextState);
        setCheckboxImage(groupPosition, item, checkBox);
    }

    /**
     * 状态切换：全选->全不选->全选
     *
     */
    private static int nextState(int checkState) {
        // Example: 1 becomes 0 and 0 becomes 1; any other value, such as 2, is returned unchanged,
        // so the toggle has no effect on it.
        int next;

        switch (checkState) {

            case 1:
                next = 0;
                break;
            case 0:
                next = 1;
                break;
            default:
                next = checkState;
        }

        return next;
    }
}
