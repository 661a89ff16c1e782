/*
 * Builds the notification-center header, showing the current time, weekday and date. It routes
 * taps to calendar, clock, theme and notify-clean screens and hides the side controls in
 * landscape. onFinishInflate must run before anything else, since it binds the child views and
 * formatters that every other method uses. Launches go through small Runnable openers on the
 * background executor, which read getContext and getClockIntent back from this view. The text is
 * refreshed by updateTime.
 */
package com.solviren.masterlib.notifycenter.ui.header;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.common.thread.MainHandler;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.ViewResourceIds;
import com.solviren.masterlib.helper.FontLoader;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.theme.settings.ThemeSettings;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;
import com.solviren.masterlib.notifycenter.ui.OffsetListener;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterQuickExpansionItem;
import com.solviren.masterlib.notifycenter.ui.qs.TouchHighlightListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 模拟通知头部实现－日期时间、快捷按钮展开
 */
public class NotifyCenterHeaderLayout extends LinearLayout implements View.OnClickListener, OffsetListener {

    private TextView timeView;
    private TextView weekView;
    private TextView dateView;
    private RelativeLayout themeSettingView;
    private ImageView settingView;
    private View themeRedDot;
    private NotifyCenterQuickExpansionItem quickExpansionItem;

    /**
     * These stay null until initFormatters runs in onFinishInflate.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat weekFormat;
    private SimpleDateFormat time24Format;
    private SimpleDateFormat time12Format;
    /**
     * Written by onFinishInflate and onConfigurationChanged, and read only through
     * applyOrientation.
     */
    private boolean landscape = false;

    /**
     * Posted on the main handler after inflation and removed on detach; it holds a reference to
     * this view.
     */
    private Runnable refreshTask = new RefreshTask(this);

    public NotifyCenterHeaderLayout(Context context) {
        super(context);
    }

    public NotifyCenterHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyCenterHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public NotifyCenterHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // All three text views share typeface 0, so the width measured below matches what is
        // drawn.
        Typeface type = FontLoader.getTypeface(0);
        timeView = (TextView) findViewById(ViewResourceIds.time_tv); // 获得时间UI
        timeView.setTypeface(type);
        timeView.setOnClickListener(this);

        Paint textPaint = new Paint();
        textPaint.setTextSize(timeView.getTextSize());
        textPaint.setTypeface(type);
        // The time view gets a fixed width of the measured "00:00" plus 10 pixels, rounded up. For
        // example, a measure of 92.3 gives 103, so the view keeps its size as the digits change.
        float lenTime = 10.0f + textPaint.measureText("00:00");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeView.getLayoutParams();
        layoutParams.width = (int) Math.ceil(lenTime);
        timeView.setLayoutParams(layoutParams);

        weekView = (TextView) findViewById(ViewResourceIds.week_tv);
        weekView.setTypeface(type);
        weekView.setOnClickListener(this);
        dateView = (TextView) findViewById(ViewResourceIds.date_tv);
        dateView.setTypeface(type);
        dateView.setOnClickListener(this);

        themeSettingView = (RelativeLayout) findViewById(ViewResourceIds.theme_setting);
        themeSettingView.setOnTouchListener(new TouchHighlightListener(themeSettingView));
        themeSettingView.setOnClickListener(this);
        themeRedDot = findViewById(ViewResourceIds.theme_red_dot);
        // The dot is shown when tips are pending or a theme is cached, and only a theme-setting
        // tap hides it again.
        if (ThemeSettings.getShowTips() || ThemeSettings.hasCachedTheme()) {
            themeRedDot.setVisibility(VISIBLE);
        }

        settingView = (ImageView) findViewById(ViewResourceIds.setting_iv);
        // TouchHighlightListener is given the view to highlight, which here and for the expand
        // item is a wrapper rather than the touched view.
        settingView.setOnTouchListener(new TouchHighlightListener(findViewById(ViewResourceIds.setting_iv_wrap)));
        settingView.setOnClickListener(this);
        quickExpansionItem = (NotifyCenterQuickExpansionItem) findViewById(ViewResourceIds.expand_close);
        quickExpansionItem.setOnTouchListener(new TouchHighlightListener(findViewById(ViewResourceIds.expand_close_wrap)));
        initFormatters();
        updateTime();

        // The refresh task first fires 59,000 ms after inflation, and onDetachedFromWindow cancels
        // it.
        MainHandler.getHandler().postDelayed(refreshTask, 59 * 1000L);

        // 把自身添加到OffsetListener列表，感知自身翻入翻出事件
        NotifyCenterSuperLayout superLayout = NotifyCenterSuperLayout.getSelf();
        // If the super layout does not exist yet, this instance never gets offset-triggered
        // refreshes.
        if (superLayout != null) {
            superLayout.addOffsetListener(this);
        }
        // The initial orientation is read from the application resources, not from this view's
        // context.
        landscape = AppContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        applyOrientation(landscape);
    }

    private void openNotifyCleanSettings() {
        NotifyCenterManager.show();
        BackgroundExecutor.execute(new NotifyCleanSettingOpener(this));
    }

    private void onThemeSettingClick() {
        NotifyCenterManager.show();
        BackgroundExecutor.execute(new ThemeSettingOpener(this));
        // After the opener is queued, the dot is hidden, the tips and wifi-only flags are cleared,
        // and statistics event 180371 is reported.
        themeRedDot.setVisibility(GONE);
        ThemeSettings.setShowTips(false);
        ThemeSettings.setWifiOnly(false);
        StatsReporter.report(180371);
    }

    private void openCalendar() {
        NotifyCenterManager.show();
        BackgroundExecutor.execute(new CalendarOpener(this));
    }

    /**
     * The clock path skips the show call here, and ClockOpener makes it only after a successful
     * start.
     */
    private void openClock() {
        BackgroundExecutor.execute(new ClockOpener(this));
    }

    /**
     * Probes a fixed table of clock activities through the package manager. It returns a launcher
     * intent aimed at the last row that resolves, or null when none does.
     */
    final Intent getClockIntent() {

        PackageManager pm = SafePackageManager.getInstance();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Each row holds a label, a package name and an activity class name, and only the last two
        // are used for the lookup.
        String[][] clockActivities = {
            {"XiaoMi", "com.android.deskclock", "com.android.deskclock.DeskClockTabActivity"},
            {"HTC", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"},
            {"Standar", "com.android.deskclock", "com.android.deskclock.AlarmClock"},
            {"Nexus", "com.google.android.deskclock", "com.android.deskclock.DeskClock"},
            {"Moto", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"},
            {"Samsung", "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage"},
            {"Sony", "com.sonyericsson.organizer", "com.sonyericsson.organizer.Organizer_WorldClock"},
            {"Sony", "com.sonyericsson.organizer", "com.sonyericsson.organizer.Organizer"},
            {"zui", "com.zui.deskclock", "com.zui.deskclock.DeskClock"},
            {"oppo", "com.oppo.alarmclock", "com.oppo.alarmclock.AlarmClock"},
        };

        boolean isFound = false;

        // The loop does not stop at a match because setComponent is overwritten each time. If rows
        // 3 and 4 both resolve, the intent targets row 4's activity.
        for (int i = 0; i < clockActivities.length; i++) {
            String phoneName = clockActivities[i][0];
            String packageName = clockActivities[i][1];
            String className = clockActivities[i][2];

            try {
                ComponentName comp = new ComponentName(packageName, className);
                // A missing component makes getActivityInfo throw, and the catch turns that into a
                // skipped row.
                ActivityInfo ai = pm.getActivityInfo(comp, PackageManager.GET_META_DATA);
                if (ai != null) {
                    intent.setComponent(comp);
                    isFound = true;
                }
            } catch (Throwable e) {
            }
        }
        return isFound ? intent : null;
    }

    @Override
    public void onClick(View v) {
        // Date and weekday share the calendar action, and ids not listed here get no action.
        int viewId = v.getId();
        if (viewId == ViewResourceIds.theme_setting) {
            onThemeSettingClick();

        } else if (viewId == ViewResourceIds.setting_iv) {
            openNotifyCleanSettings();

        } else if (viewId == ViewResourceIds.date_tv || viewId == ViewResourceIds.week_tv) {
            openCalendar();

        } else if (viewId == ViewResourceIds.time_tv) {
            openClock();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This keeps the main handler from running the pending refresh task, or holding this view,
        // after detach.
        MainHandler.getHandler().removeCallbacks(refreshTask);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Undefined or other orientation values leave landscape unchanged, but the visibility is
        // still reapplied.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        }
        applyOrientation(landscape);
    }

    /**
     * Landscape hides the theme, settings and expand controls, and portrait shows them; the time,
     * weekday and date views are untouched.
     */
    private void applyOrientation(boolean landscape) {
        themeSettingView.setVisibility(landscape ? GONE : VISIBLE);
        settingView.setVisibility(landscape ? GONE : VISIBLE);
        quickExpansionItem.setVisibility(landscape ? GONE : VISIBLE);
    }

    /**
     * Rebuilds all four formatters from the current default locale, time zone and date-pattern
     * resource, so calling it again picks up changes to any of them.
     */
    private void initFormatters() {
        dateFormat = new SimpleDateFormat(
                AppContext.getResources().getString(StringRes.notify_header_date_format),
                Locale.getDefault());
        weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        time24Format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The 12-hour pattern has no AM/PM marker, so 13:05 shows as 01:05.
        time12Format = new SimpleDateFormat("hh:mm", Locale.getDefault());

        TimeZone tz = TimeZone.getDefault();
        dateFormat.setTimeZone(tz);
        weekFormat.setTimeZone(tz);
        time24Format.setTimeZone(tz);
        time12Format.setTimeZone(tz);
    }

    final void updateTime() {
        Date today = new Date();
        String strDate = dateFormat.format(today);
        String strWeek = weekFormat.format(today);
        // The 24-hour choice follows the system setting on each call, so toggling it takes effect
        // at the next update without rebuilding the formatters.
        String strTime = DateFormat.is24HourFormat(getContext())
                ? time24Format.format(today)
                : time12Format.format(today);
        // An empty result leaves the previous text in place.
        if (!TextUtils.isEmpty(strTime)) {
            timeView.setText(strTime);
        }
        if (!TextUtils.isEmpty(strWeek)) {
            weekView.setText(strWeek);
        }
        if (!TextUtils.isEmpty(strDate)) {
            dateView.setText(strDate.toUpperCase());
        }

        // This can only show the dot, never hide it.
        if (ThemeSettings.getShowTips() || ThemeSettings.hasCachedTheme()) {
            themeRedDot.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onOffsetChanged(int positionOffset, float positionOffsetPixel) {
        // Refreshes only when the offset index is 0 and the pixel offset is at least 1. The
        // formatters are rebuilt first so that locale or time-zone changes show up.
        if (positionOffset == 0 && positionOffsetPixel >= 1.0f) {
            initFormatters();
            updateTime();
        }
    }
}
