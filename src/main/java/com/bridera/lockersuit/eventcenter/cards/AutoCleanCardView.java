/*
 * Shows a card that summarizes a total amount and the time it was recorded, or a no-event message
 * when the total is zero. Construction and each ECHomeOpenEvent submit a JunkCardInfoTask to
 * NetworkRequestManager. updateJunkInfo takes a two-element array and writes into the view fields
 * that getConvertView fills. The card is registered with the default EventBus only while attached,
 * so home-open refreshes arrive only between onAttachedToWindow and onDetachedFromWindow.
 */
package com.bridera.lockersuit.eventcenter.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockercommon.log.ExceptionLogger;
import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.eventcenter.base.BaseCardView;
import com.bridera.lockersuit.eventcenter.model.ECHomeOpenEvent;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoCleanCardView extends BaseCardView {

    private TextView mountText;

    private TextView mountUnitText;

    private View contentView;

    private RelativeLayout mountLayout;

    private TextView noEventText;

    private LinearLayout dateTimeLayout;

    private TextView dateText;

    private TextView timeText;


    public AutoCleanCardView(Context context) {
        this(context, null);
    }

    public AutoCleanCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCleanCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts the first fetch as soon as the card exists, without waiting for a home-open
        // event.
        initTitleBar();
    }

    /**
     * EventBus delivers this on the main thread, and only while the card is registered, which
     * happens in onAttachedToWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ECHomeOpenEvent event) {
        // An exception from starting the task is logged instead of being thrown back into EventBus
        // dispatch.
        try {
            initTitleBar();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private void initTitleBar() {
        long currentTS = System.currentTimeMillis();
        JunkCardInfoTask task = new JunkCardInfoTask(AutoCleanCardView.this, currentTS);
        NetworkRequestManager.getInstance().execute(task, "getJunkCardInfo");
    }

    /**
     * info[0] is the total and info[1] a millisecond timestamp for Calendar. The view fields from
     * getConvertView must already be set. A zero total shows only noEventText, and any other total
     * shows the amount, date and time.
     */
    final void updateJunkInfo(long[] info) {

        long totalGarbage = info[0];
        long lastGarbageFoundTime = info[1];
        if (totalGarbage == 0) {
            dateTimeLayout.setVisibility(GONE);
            mountLayout.setVisibility(GONE);
            noEventText.setVisibility(VISIBLE);
        } else {
            dateTimeLayout.setVisibility(VISIBLE);
            mountLayout.setVisibility(VISIBLE);
            noEventText.setVisibility(GONE);
            String unit;
            String mount;
            if (totalGarbage == 0) {
                totalGarbage = 2;
            }
            // Amounts are scaled by 2^20 or 2^30. Below 2^20 the unit_m string is used with two
            // decimals, so 524288 gives "0.50".
            if (totalGarbage < 1048576L) {
                unit = getResources().getString(StringIds.unit_m);
                mount = String.format(Locale.getDefault(), "%.2f", (float) totalGarbage / 1048576L);
            } else if (totalGarbage < 1073741824L) {
                unit = getResources().getString(StringIds.unit_m);
                // Integer division picks the precision. 209715200 gives 200 (more than 100) and
                // prints "200". 52428800 gives 50 and prints "50.0". 5242880 prints "5.00".
                // Exactly 104857600 gives 100, which falls to the middle case as "100.0".
                if (totalGarbage / 1048576L > 100) {
                    mount = totalGarbage / 1048576L + "";
                } else if (totalGarbage / 1048576L > 10) {
                    mount = String.format(Locale.getDefault(), "%.1f", (float) totalGarbage / 1048576L);
                } else {
                    mount = String.format(Locale.getDefault(), "%.2f", (float) totalGarbage / 1048576L);
                }
            } else {
                // From 2^30 up the unit_g string is used, so 1610612736 gives "1.50".
                unit = getResources().getString(StringIds.unit_g);
                mount = String.format(Locale.getDefault(), "%.2f", (float) totalGarbage / 1073741824L);
            }
            mountText.setText(mount);
            mountUnitText.setText(unit);
            // Calendar.getInstance uses the default time zone and locale, so the shown date and
            // time follow the device settings.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(lastGarbageFoundTime);
            // Calendar.HOUR is the 12-hour field, so the suffix comes from AM_PM below. MONTH is
            // zero-based, hence the +1.
            int hour = calendar.get(Calendar.HOUR);
            int minute = calendar.get(Calendar.MINUTE);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            String hourStr;
            String minuteStr;
            String dayStr;
            String monthStr;
            String date;
            String time;
            String amOrPm;
            // Each part is zero-padded to two digits. Hour 9 and minute 7 with AM_PM set give
            // "09:07 PM", and day 5 with month index 2 gives "05/03/" followed by the year.
            if (hour >= 10) {
                hourStr = hour + "";
            } else {
                hourStr = "0" + hour;
            }
            if (minute >= 10) {
                minuteStr = minute + "";
            } else {
                minuteStr = "0" + minute;
            }
            if (day >= 10) {
                dayStr = day + "";
            } else {
                dayStr = "0" + day;
            }
            if (month >= 10) {
                monthStr = month + "";
            } else {
                monthStr = "0" + month;
            }
            date = dayStr + "/" + monthStr + "/" + year;
            if (calendar.get(Calendar.AM_PM) == 0) {
                amOrPm = "AM";
            } else {
                amOrPm = "PM";
            }
            time = hourStr + ":" + minuteStr + " " + amOrPm;
            // Each resource string is used as a format pattern with the built date or time as its
            // only argument.
            date = String.format(getResources().getString(StringIds.auto_clean_finish_date_at), date);
            time = String.format(getResources().getString(StringIds.auto_clean_finish_time_at), time);
            dateText.setText(date);
            timeText.setText(time);
        }
    }

    @Override
    protected View getConvertView() {

        // attachToRoot is false, so the inflated tree is only returned here, and every later
        // lookup goes through contentView.
        contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.auto_clean_card_content_layout, this, false);
        mountLayout = (RelativeLayout) contentView.findViewById(IdRes.auto_clean_mount_layout);
        dateTimeLayout = (LinearLayout) contentView.findViewById(IdRes.auto_clean_date_time_layout);
        noEventText = (TextView) contentView.findViewById(IdRes.auto_clean_no_event_text);
        mountText = (TextView) contentView.findViewById(IdRes.auto_clear_mount);
        mountUnitText = (TextView) contentView.findViewById(IdRes.auto_clean_mount_unit);
        dateText = (TextView) contentView.findViewById(IdRes.auto_clean_date);
        timeText = (TextView) contentView.findViewById(IdRes.auto_clean_time);

        return contentView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super keeps home-open events from reaching a detached card.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
