/*
 * Shows a full-screen charging preview above the lock screen, with a clock and date, weather, a
 * wave-filled growth ball, three charge-stage labels and a guide area holding open and later
 * buttons. onCreate builds the views, then starts a Timer task that runs at once and every 100
 * seconds after that. It also wraps the growth ball in a wave controller, registers a receiver for
 * battery and power-connection broadcasts and posts a delayed handler message. The click listener,
 * timer task, battery callback, handler, receiver and weather callback are each built with this
 * activity, so they can reach its package-visible fields and methods. onResume reloads data, and
 * onDestroy stops the timer, unregisters the receiver and releases the background bitmap.
 */
package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.weather.DataLoaderFactory;
import com.bridera.weather.WeatherLoader;
import com.bridera.weather.listener.BatteryStatusListener;
import com.bridera.lockersuit.AnimRes;
import com.bridera.lockersuit.BatteryInfo;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.utils.BatteryUtils$ChargeState;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.LockerEnableHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class LockerPreviewActivity extends Activity {
    /**
     * Used as the log tag in initViews.
     */
    static final String TAG = LockerPreviewActivity.class.getSimpleName();

    //常规信息区域的View
    private RelativeLayout contentLayout;
    private LinearLayout regularInfoArea;
    private RelativeLayout dateArea;
    private TextView currentTimeText;
    private TextView currentDateText;
    private FrameLayout weatherArea;
    ImageView weatherPic;
    TextView currentWeatherTemp;
    TextView naText;
    private RelativeLayout growthArea;
    /**
     * Set only by initViews, which must run before onCreate wraps this view in
     * waterWaveController.
     */
    WaterWaveView growthBall;

    //充电信息区域的View
    LinearLayout chargeInfoArea;

    private TextView speedText;
    private TextView continuousText;
    private TextView maintenanceText;
    LinearLayout guideArea;
    private Button openButton;
    private Button laterButton;

    /**
     * Owned by this activity: initViews sets it as the background of contentLayout, and onDestroy
     * recycles it.
     */
    private Bitmap backgroundBitmap;

    /**
     * Field initializers run while the activity is constructed, so this listener and the helpers
     * below get a reference to the activity before onCreate has inflated any view.
     */
    private View.OnClickListener clickListener = new ChargePreviewClickListener(this);

    //读取天气数据的Loader
    private WeatherLoader weatherLoader;
    PreferenceManager preferenceManager;

    /**
     * java.util.Timer runs refreshTask on its own background thread, not the UI thread. Once
     * cancelled in onDestroy, it cannot schedule tasks again.
     */
    private Timer timer = new Timer();
    private TimerTask refreshTask = new RefreshTimerTask(this);
    private BatteryStatusListener batteryStatusListener = new BatteryStatusCallback(this);

    Animation ringRotateAnimation;
    WaterWaveController waterWaveController;

    Handler handler = new ChargePreviewHandler(this);
    private BroadcastReceiver batteryReceiver = new BatteryChangeReceiver(this);

    private TextView growthBallChat;
    WaterWaveTransparentView growthBallUncharging;

    ImageView chargeBallLayer;
    ImageView chargeRing;

    TextView batteryTimeText;
    TextView batteryRemainText;


    public LockerPreviewActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsReporter.report(397502, null, false);

        // A window feature must be requested before any content is set, so this has to come before
        // initViews calls setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        //在锁屏之上全屏显示
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //初始化读取天气数据的Loader
        weatherLoader = DataLoaderFactory.create(this);
        //获取PreferenceManager的单例
        preferenceManager = PreferenceManager.getInstance();

        // The views must exist before the wave controller below is created, because it is handed
        // growthBall, which is null until this call.
        initViews();

        //立即执行，之后每100秒执行一次
        timer.schedule(refreshTask, 0, 100000L);

        waterWaveController = new WaterWaveController(growthBall);

        //注册充电广播
        IntentFilter intent = new IntentFilter();
        intent.addAction(Intent.ACTION_BATTERY_CHANGED);
        intent.addAction(Intent.ACTION_POWER_CONNECTED);
        intent.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last known
        // battery status to the receiver right away, as well as later changes.
        registerReceiver(batteryReceiver, intent);
        // Message 2002 reaches the handler two seconds after creation.
        handler.sendEmptyMessageDelayed(2002, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning to the activity starts a fresh
        // load.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops future runs of refreshTask. A run already in progress still finishes.
        timer.cancel();

        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            // The background is cleared before recycling so the layout never tries to draw a
            // recycled bitmap, which would throw.
            contentLayout.setBackgroundDrawable(null);
            backgroundBitmap.recycle();
        }
    }


    /**
     * 初始化界面
     */
    private void initViews() {
        setContentView(LayoutIds.preview_layout);

        contentLayout = (RelativeLayout) findViewById(IdRes.preview_content);
        regularInfoArea = (LinearLayout) findViewById(IdRes.preview_regular_info_area);
        dateArea = (RelativeLayout) findViewById(IdRes.preview_date_area);
        currentTimeText = (TextView) findViewById(IdRes.preview_current_time);
        currentDateText = (TextView) findViewById(IdRes.preview_current_date);
        weatherArea = (FrameLayout) findViewById(IdRes.preview_weather_area);
        weatherPic = (ImageView) findViewById(IdRes.preview_weather_pic);
        currentWeatherTemp = (TextView) findViewById(IdRes.preview_current_weather_temp);
        naText = (TextView) findViewById(IdRes.preview_na);
        growthArea = (RelativeLayout) findViewById(IdRes.preview_growth_area);
        growthBall = (WaterWaveView)findViewById(IdRes.preview_growth_ball);
        growthBall.setWaveParams(1.0f,0.2f,0.05f,0.25f);
        growthArea = (RelativeLayout) findViewById(IdRes.preview_growth_area);
        growthBallChat = (TextView) findViewById(IdRes.preview_growth_ball_chat);
        growthBall = (WaterWaveView)findViewById(IdRes.preview_growth_ball);
        growthBall.setWaveParams(1.0f,0.2f,0.05f,0.25f);

        growthBallUncharging = (WaterWaveTransparentView) findViewById(IdRes.growth_ball_uncharging);

        chargeBallLayer = (ImageView) findViewById(IdRes.preview_charge_ball_layer);
        chargeRing = (ImageView) findViewById(IdRes.preview_charge_ring);
        batteryRemainText = (TextView) findViewById(IdRes.preview_battery_remain);
        batteryTimeText = (TextView) findViewById(IdRes.preview_battery_time);
        chargeInfoArea = (LinearLayout) findViewById(IdRes.preview_charge_info_area);

        speedText = (TextView) findViewById(IdRes.preview_speed);
        continuousText = (TextView) findViewById(IdRes.preview_continuous);
        maintenanceText = (TextView) findViewById(IdRes.preview_maintenance);
        guideArea = (LinearLayout)findViewById(IdRes.preview_guide_area);
        openButton = (Button) findViewById(IdRes.preview_open);
        laterButton = (Button) findViewById(IdRes.preview_later);

        openButton.setOnClickListener(clickListener);
        laterButton.setOnClickListener(clickListener);

        // The margin is half the screen width left after a 229dp span. For example, on a
        // 1080px-wide screen at density 3, 229dp is 687px, and (1080 - 687) / 2 gives 196px by
        // integer division.
        int openButtonMargin = (CommonUtils.getScreenWidth(this) - CommonUtils.dip2px(this, 229.0f)) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) openButton.getLayoutParams();
        // The cast assumes the button sits in a RelativeLayout. The margin is skipped if the
        // button has no layout params yet.
        if (layoutParams != null) {
            layoutParams.leftMargin = openButtonMargin;
        }
        // The later button is made as wide as the open button's left margin.
        laterButton.setWidth(openButtonMargin);


        CommonUtils.log(TAG, "Test start");
        backgroundBitmap = LockerEnableHelper.getBackgroundBitmap(this);
        contentLayout.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
    }


    /**
     * 加载界面呈现的数据
     */
    public void loadData() {
        // Each call starts a new thread. Any view updates coming from that work have to go back to
        // the UI thread.
        new LoadDataThread(this).start();
    }



    /**
     * 开始充电环的旋转动画
     */
    final void startRingAnimation() {
        // The animation is loaded again on each call. A linear interpolator keeps the ring turning
        // at a steady speed instead of easing in and out.
        ringRotateAnimation = AnimationUtils.loadAnimation(this, AnimRes.change_ring_rotate);
        ringRotateAnimation.setInterpolator(new LinearInterpolator());
        chargeRing.startAnimation(ringRotateAnimation);
    }


    /**
     * 取消充电环的旋转动画
     */
    final void stopRingAnimation() {
        // Clearing the view's animation stops the spin. ringRotateAnimation is still held until
        // the next start replaces it.
        chargeRing.clearAnimation();
    }


    /**
     * 更新充电参数的图片
     * @param chargeState 更新充电参数的状态
     */
    void updateChargeIcons(BatteryUtils$ChargeState chargeState) {

        // setCompoundDrawables uses the drawable's own bounds, so each icon gets 24dp by 24dp
        // bounds before it is attached.
        Drawable drawable = getResources().getDrawable(DrawableRes.locker_speed);
        drawable.setBounds(0, 0, CommonUtils.dip2px(this, 24), CommonUtils.dip2px(this, 24));
        speedText.setCompoundDrawables(null, drawable, null, null);

        drawable = getResources().getDrawable(DrawableRes.locker_continous);
        drawable.setBounds(0, 0, CommonUtils.dip2px(this, 24), CommonUtils.dip2px(this, 24));
        continuousText.setCompoundDrawables(null, drawable, null, null);

        drawable = getResources().getDrawable(DrawableRes.locker_trickle);
        drawable.setBounds(0, 0, CommonUtils.dip2px(this, 24), CommonUtils.dip2px(this, 24));
        maintenanceText.setCompoundDrawables(null, drawable, null, null);

        // All three labels are first reset to their grey icons and 40% white text. Then exactly
        // one of them is highlighted in green below.
        speedText.setTextColor(Color.parseColor("#66FFFFFF"));
        continuousText.setTextColor(Color.parseColor("#66FFFFFF"));
        maintenanceText.setTextColor(Color.parseColor("#66FFFFFF"));

        if (chargeState == BatteryUtils$ChargeState.QUICK_CHARGE) {
            drawable = getResources().getDrawable(DrawableRes.locker_speed_green);
            drawable.setBounds(0, 0, CommonUtils.dip2px(this, 24), CommonUtils.dip2px(this, 24));
            speedText.setCompoundDrawables(null, drawable, null, null);
            speedText.setTextColor(Color.parseColor("#8bc34a"));
        } else if (chargeState == BatteryUtils$ChargeState.CONTINUOUS_CHARGE) {
            drawable = getResources().getDrawable(DrawableRes.locker_continous_green);
            drawable.setBounds(0, 0, CommonUtils.dip2px(this, 24), CommonUtils.dip2px(this, 24));
            continuousText.setCompoundDrawables(null, drawable, null, null);
            continuousText.setTextColor(Color.parseColor("#8bc34a"));
        } else {
            drawable = getResources().getDrawable(DrawableRes.locker_trickle_green);
            drawable.setBounds(0, 0, CommonUtils.dip2px(this, 24), CommonUtils.dip2px(this, 24));
            maintenanceText.setCompoundDrawables(null, drawable, null, null);
            maintenanceText.setTextColor(Color.parseColor("#8bc34a"));
        }
    }


    /**
     * 根据电量计算当前的充电阶段
     * @param batteryInfo 电池信息
     * @return 充电阶段
     */
    BatteryUtils$ChargeState chargeStateOf(BatteryInfo batteryInfo) {
        BatteryUtils$ChargeState chargeState;
        // For example, level 15 gives QUICK_CHARGE, 50 gives CONTINUOUS_CHARGE, and 99 or 100
        // gives TRICKLE_CHARGE. A negative level also counts as quick.
        if (batteryInfo.level < 20) {
            chargeState = BatteryUtils$ChargeState.QUICK_CHARGE;
        } else if (batteryInfo.level < 99) {
            chargeState = BatteryUtils$ChargeState.CONTINUOUS_CHARGE;
        } else {
            chargeState = BatteryUtils$ChargeState.TRICKLE_CHARGE;
        }
        return chargeState;
    }


    /**
     * 更新界面上的时间和日期
     * @param millis 毫秒数
     */
    void updateTime(long millis) {
        //更新日期和星期几
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // HOUR_OF_DAY gives the hour from 0 to 23, so the clock shows 24-hour time.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so one is added to get March as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String timeString;
        String timeHourString = hour + "";
        String timeMinuteString = minute + "";

        if (hour < 10) {
            timeHourString = "0" + hour;
        }
        if (minute < 10) {
            timeMinuteString = "0" + minute;
        }
        // Single digits are padded with a leading zero, so 9 hours and 5 minutes become "09:05".
        timeString = timeHourString + ":" + timeMinuteString;

        currentTimeText.setText(timeString);
        String weekOfDay = weekdayName(dayOfWeek);
        // The date is shown as weekday, day/month, for example the Wednesday string followed by
        // "7/3". If weekdayName returned null, string concatenation would print the word null.
        currentDateText.setText(weekOfDay + " " + day + "/" + month);
    }


    /**
     * 获取当前是周几
     * @param dayOfWeek 周
     * @return 星期几的名称，无法识别时为null
     */
    private String weekdayName(int dayOfWeek) {
        String weekName = null;
        // Calendar.DAY_OF_WEEK runs from 1 for SUNDAY to 7 for SATURDAY. Any other value matches
        // no case and leaves the name null.
        switch (dayOfWeek) {
            case 1:
                weekName = getResources().getString(StringIds.sun);
                break;
            case 2:
                weekName = getResources().getString(StringIds.mon);
                break;
            case 3:
                weekName = getResources().getString(StringIds.tue);
                break;
            case 4:
                weekName = getResources().getString(StringIds.wed);
                break;
            case 5:
                weekName = getResources().getString(StringIds.thur);
                break;
            case 6:
                weekName = getResources().getString(StringIds.fri);
                break;
            case 7:
                weekName = getResources().getString(StringIds.sat);
                break;
        }
        return weekName;
    }


    /**
     * 加载并设置天气和温度
     * @param frontRoundTag 当前界面状态，仅为0或3时加载天气
     */
    final void loadWeather(int frontRoundTag) {
        // For any other tag value, nothing happens: the weather area keeps whatever visibility it
        // already had, and no load starts.
        if (frontRoundTag == 0 ||
                frontRoundTag == 3) {
            weatherArea.setVisibility(View.VISIBLE);
            // The tag is passed to the callback together with this activity.
            weatherLoader.load(new WeatherCallback(this, frontRoundTag));
        }
    }


    /**
     * 执行引导界面上滑出来的动画
     */
    final void slideUpGuide() {
        guideArea.setVisibility(View.VISIBLE);
        // The value runs from the full screen height down by 200dp. For example, on a 1920px-tall
        // screen at density 3, it goes from 1920 to 1320.
        int startValue = CommonUtils.getScreenHeight(LockerPreviewActivity.this);
        int endValue = startValue - CommonUtils.dip2px(LockerPreviewActivity.this, 200);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        // Each animation frame's value is handed to GuideSlideListener, which was built with this
        // activity. The whole slide lasts 220 ms at a constant speed.
        valueAnimator.addUpdateListener(new GuideSlideListener(this));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(220);
        valueAnimator.start();
    }
}
