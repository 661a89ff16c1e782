/*
 * Builds a custom-layout system notification for one guide type and posts it on request. The
 * constructor builds everything once: content comes from GuideInfoFactory for the type, is bound
 * into a RemoteViews, and is wrapped in an auto-cancelling notification. showNotification then
 * posts it under an id mapped from the type, marks that type in the guide's config, and sends a
 * report code for types 1 to 3.
 */
package com.solviren.master.main.ui.floatwindow;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.main.ui.floatwindow.guide.GuideInfoFactory;
import com.solviren.master.main.ui.floatwindow.guide.GuideNotificationInfo;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;
import com.kingstudio.purify.R;

public class GuideNotification {
    /**
     * Built once by the constructor and reused on each showNotification call.
     */
    Notification notification = null;
    private GuideManager guide;
    private NotificationManager notificationManager;
    private final int guideType;

    public GuideNotification(GuideManager guide, int guideType) {
        this.guide = guide;
        this.guideType = guideType;
        // Building here means notificationManager and notification are set before showNotification
        // can run.
        buildNotification();
    }

    private Context getContext() {
        return KApplication.getAppContext();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void buildNotification() {
        notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only types 1, 2 and 3 yield info; for any other type the factory returns null.
        GuideNotificationInfo info = GuideInfoFactory.createNotificationInfo(getContext(), guideType);

        boolean isNotifyCleanShowing = NotifyCleanHelper.isLightTheme(getContext());
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.guide_notification_remote_views);
        bindViews(remoteViews, isNotifyCleanShowing, info);

        Notification.Builder builder = new Notification.Builder(getContext());

        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.ic_notification);
        // Without an intent the notification has no tap action; with one, tapping opens it and
        // autoCancel removes the notification.
        if (info.getIntent() != null) {
            builder.setContentIntent(info.getIntent());
        }
        builder.setAutoCancel(true);

        // build() exists from API 16; older versions fall back to the deprecated
        // getNotification().
        if (SystemVersion.getSdkInt() >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
    }

    private void bindViews(RemoteViews remoteViews, boolean isNotifyCleanShowing, GuideNotificationInfo info) {
        remoteViews.setImageViewResource(R.id.guide_notification_image, info.getImageRes());
        remoteViews.setTextViewText(R.id.guide_notification_text_line1, info.getLine1());
        remoteViews.setTextViewText(R.id.guide_notification_text_line2, info.getLine2());

        int white = getContext().getResources().getColor(R.color.white);
        int standardFontBlack = getContext().getResources().getColor(R.color.standard_font_black);
        int standardFontGrey = getContext().getResources().getColor(R.color.standard_font_grey);
        // 第一行文字颜色随通知背景切换
        int standardFontLine1Color = isNotifyCleanShowing ? white : standardFontBlack;
        remoteViews.setTextColor(R.id.guide_notification_text_line1, standardFontLine1Color);
        remoteViews.setTextColor(R.id.guide_notification_text_line2, standardFontGrey);
    }

    public void showNotification() {
        notificationManager.notify(TypeCodeMapper.getCodeForType(guideType), notification);
        // The type is marked in the config on every post, right after notify.
        guide.getConfig().markDismissed(guideType);
        reportClick(guideType);
    }

    /**
     * 上报通知已发送
     */
    private void reportClick(int guideType) {
        // Each known type reports its own action code; other types send nothing.
        if (guideType == 1) {
            FastReportManager.reportActionData(382177);
        } else if (guideType == 2) {
            FastReportManager.reportActionData(382179);
        } else if (guideType == 3) {
            FastReportManager.reportActionData(382181);
        }
    }
}
