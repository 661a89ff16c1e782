/*
 * Turns a NotificationRecord into a NotificationBean by inflating the notification's content view
 * and pulling a title and text out of it. resolveResourceIds must run first: it looks up the
 * framework view ids used below and resets the per-key id numbering. parseNotification then reads
 * title and text by those ids when the view is the standard status-bar layout, or otherwise from
 * all its text views in comparator order. When nothing readable is found, the bean carries the raw
 * content view instead, and an empty text falls back to a click-to-see string.
 */
package com.solviren.masterlib.notifyclean.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviren.common.utils.reflect.ReflectUtils;
import com.solviren.common.utils.system.ContextProvider;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;
import com.solviren.masterlib.notifyclean.beans.NotificationBeanBuilder;
import com.solviren.masterlib.helper.NotificationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 解析系统通知view 转换成统一的model类
 *
 */
public class NotificationViewParser {

    /**
     * Framework view ids read by reflection in resolveResourceIds; they stay 0 until that
     * succeeds.
     */
    private static int titleId;
    private static int textId;
    private static int progressId;
    private static int statusBarContentId;

    private static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Maps each record key to the number handed out for it; it is cleared, and nextId reset, by
     * every resolveResourceIds call.
     */
    private static HashMap idMap = new HashMap();

    private static int nextId;
    /**
     * Set only after every reflective lookup succeeds, so a failed lookup is retried on the next
     * call.
     */
    private static boolean resolved = false;

    public static void resolveResourceIds() {
        nextId = 0;
        idMap.clear();

        if (!resolved) {
            try {
                titleId = (Integer) ReflectUtils.getFieldValue("com.android.internal.R$id", "title", null);
                textId = (Integer) ReflectUtils.getFieldValue("com.android.internal.R$id", "text", null);
                // progress and status_bar_latest_event_content are read only above API 10; on
                // older releases those ids stay 0.
                if (sdkVersion > 10) {
                    progressId = (Integer) ReflectUtils.getFieldValue("com.android.internal.R$id",
                            "progress", null);
                    statusBarContentId = (Integer) ReflectUtils.getFieldValue("com.android.internal.R$id",
                            "status_bar_latest_event_content", null);
                }
                resolved = true;
            } catch (Exception e) {
            }
        }
    }

    public static NotificationBean parseNotification(boolean incrementId, Context packageContext,
                                                     final NotificationRecord r) {
        int id = 0;
        // Gives each record key a stable number: keys a, b, a get 0, 1, 0. Without incrementId the
        // id is always 0 and the map is untouched.
        if (incrementId) {
            Integer temp = (Integer) idMap.get(r.key);
            if (temp == null) {
                id = nextId++;
                idMap.put(r.key, id);
            } else {
                id = temp;
            }
        }

        String title = null;
        String text = null;
        boolean titleOrTextEmpty = true;

        // step 1: parse from statusBar view
        View statusBarView = null;
        boolean isStatusBarLayout = false;
        boolean findTitleOrText = true;
        boolean parseByTextViews = false;
        // Above API 10 the view is inflated here to choose the route: a root whose id is the
        // status-bar content id is read by title and text ids, and any other root is read by
        // scanning its text views.
        if (sdkVersion > 10) {
            if (statusBarView == null) {
                try {
                    statusBarView = r.notification.contentView.apply(
                            packageContext, null);
                } catch (Throwable tr) {
                }
            }

            if (statusBarView != null) {
                if (statusBarView.getId() == statusBarContentId) {
                    isStatusBarLayout = true;
                } else {
                    parseByTextViews = true;
                    findTitleOrText = false;
                }
                if (isStatusBarLayout) {
                    ProgressBar progressBar = null;
                    try {
                        progressBar = (ProgressBar) statusBarView
                                .findViewById(progressId);
                    } catch (Throwable tr2) {
                    }

                    // A visible progress bar in the standard layout turns off the title and text
                    // lookup, so both stay null and titleOrTextEmpty stays true.
                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                        findTitleOrText = false;
                    }
                }
            }
        }

        if (findTitleOrText) {
            // Inflation happens here when the branch above was skipped (API 10 or lower) or
            // failed; a second failure leaves title and text null.
            if (statusBarView == null) {
                try {
                    statusBarView = r.notification.contentView.apply(
                            packageContext, null);
                } catch (Exception e2) {
                }
            }

            if (statusBarView != null) {
                try {
                    // When findViewById finds no text view the call throws, so titleOrTextEmpty
                    // keeps its true value even if title was already read.
                    title = ((TextView) statusBarView
                            .findViewById(titleId)).getText().toString();
                    text = ((TextView) statusBarView.findViewById(textId))
                            .getText().toString();
                    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                        titleOrTextEmpty = true;
                    } else {
                        titleOrTextEmpty = false;
                    }
                } catch (Exception e3) {

                }
            }
        }

        // step 2: parse views
        ArrayList views = null;
        if (parseByTextViews) {
            views = ViewUtils.findTextViews(statusBarView);
            // The first sorted text view becomes the title and the second the text; with only one
            // view the text is set to an empty string.
            if (views.size() > 0) {

                // order the text views before reading them
                Collections.sort(views, viewComparator);

                // 累积textview 可能有多个
                try {
                    TextView title_temp = (TextView) views.get(0);
                    title = title_temp.getText().toString();
                    try {
                        text = ((TextView) views.get(1)).getText().toString();
                    } catch (Throwable e) {
                        text = "";
                    }
                    // 当通知只有第二行的时候，更改显示位置
                    if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                        title = text;
                        text = "";
                    }
                    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
                        titleOrTextEmpty = true;
                    } else {
                        titleOrTextEmpty = false;
                    }

                } catch (Throwable t) {

                }
            }
        }

        // Covers every route that left text null or empty, including a visible progress bar.
        if (TextUtils.isEmpty(text)) {
            text = ContextProvider.getContext()
                    .getString(
                            StringRes.notify_center_click_to_see);
        }

        // The raw content view is attached only when no title or text was found, so the bean can
        // show the notification as it is.
        return new NotificationBeanBuilder(r.key).setTitle(title).setText(text).setTime(r.notification.when)
                .setRecord(r).setId(id)
                .setContentView(titleOrTextEmpty ? NotificationUtils.getNotificationView(r.notification) : null)
                .setTitleOrTextEmpty(titleOrTextEmpty).setOngoing(NotificationUtils.isOngoing(r)).build();
    }

    /**
     * Sort order for the scanned text views; TextViewComparator decides which view comes first and
     * so becomes the title.
     */
    public static Comparator viewComparator = new TextViewComparator();
}
