/*
 * Runs a lock-screen page whose real content is the locker_page layout held in rootView, not this
 * View itself. bindData inflates that layout through initViews, wires the notification cache and
 * adapter, the weather manager, a broadcast receiver, the notification controller service binding
 * and a 10-minute timer, and it posts work to uiHandler. The broadcast handlers and the timer turn
 * events into uiHandler messages; the update methods (updateClock, updateBattery, updateWeather)
 * then rewrite the views. The constructor registers the call-state listener, bindData must run
 * before onResumeView, and destroyViews undoes both. The viewsReady and destroyed flags decide
 * which of these steps still do anything.
 */
package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvovik.ad.util.AdLog;
import com.bridera.remote.INotificationController;
import com.bridera.weather.WeatherLoader;
import com.bridera.weather.WeatherManager;
import com.bridera.weather.WeatherProvider;
import com.bridera.weather.callback.WeatherCallback;
import com.bridera.weather.data.CityWeather;
import com.bridera.lockersuit.BatteryInfo;
import com.bridera.lockersuit.CallStateCallback;
import com.bridera.lockersuit.CallStateListener;
import com.bridera.lockersuit.ChargeManager;
import com.bridera.lockersuit.ClearManager;
import com.bridera.lockersuit.LockerSuitManager;
import com.bridera.lockersuit.R;
import com.bridera.lockersuit.SettingsManager;
import com.bridera.lockersuit.StatusManager;
import com.bridera.lockersuit.notification.NotificationAdapter;
import com.bridera.lockersuit.notification.NotificationCache;
import com.bridera.lockersuit.notification.NotificationChangeListener;
import com.bridera.lockersuit.notification.NotificationControllerService;
import com.bridera.lockersuit.notification.NotificationInfo;
import com.bridera.lockersuit.process.ProcessManager;
import com.bridera.lockersuit.ui.component.ChargingInfoAnimView;
import com.bridera.lockersuit.utils.AnimationHelper;
import com.bridera.lockersuit.utils.BatteryUtils;
import com.bridera.lockersuit.utils.BatteryUtils$ChargeState;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.DisplayUtils;
import com.bridera.lockersuit.utils.LockerLogger;
import com.bridera.lockersuit.utils.PackageFilter;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.utils.StatsReporter;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.WallpaperUtils;
import com.bridera.lockersuit.weatherInfo.Temperature;
import com.bridera.lockersuit.weatherInfo.WeatherDetailListener;
import com.bridera.lockersuit.weatherInfo.WeatherDetailView;
import com.bridera.lockersuit.weatherInfo.WeatherIcons;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LockerPageView extends View {

    /**
     * Log tag used by every LockerLogger call in this class.
     */
    static final String TAG = LockerPageView.class.getSimpleName();
    /**
     * ARGB colour (translucent white) that updateChargingIcons gives the labels of the two charge
     * modes that are not active.
     */
    private static final int dimTextColor = Color.parseColor("#66FFFFFF");
    /**
     * Text colour that updateChargingIcons gives the label of the one active charge mode.
     */
    private static final int highlightTextColor = Color.parseColor("#8bc34a");
    PowerManager.WakeLock wakeLock;
    protected Context appContext;
    /**
     * Stays -1 from the constructor until bindData stores the caller's value; no shown method
     * reads it.
     */
    protected int pageType;
    protected AnimationHelper animationFactory;
    protected WeatherManager weatherService;

    View rootView;
    ManualClearView manualClearView;
    PagePanel pagePanel;
    ScreenUtils screenUtils;
    /**
     * 上下结构的多个布局
     */
    protected RelativeLayout topLayout;
    /**
     * 中间的Activity主页占用可用空间
     */
    protected RelativeLayout middleLayout;
    /**
     * 中间切入界面的layout
     */
    protected LinearLayout weatherDetailContainer;
    WaterWaveTransparentView transparentWaveView;
    TextView percentLabel;
    ImageView chargingIcon;
    protected RelativeLayout bottomLayout;
    protected LockerLogger lockerLogger;
    PackageFilter packageFilter;
    BatteryUtils batteryUtils;
    protected WaterWaveView waveView;
    private View rightSlideView;
    protected FinishListener finishListener;
    protected boolean destroyed = false;
    protected WaveController waveController;
    protected PackageManager packageManager;
    /**
     * Starts true and is cleared only by bindData when there is no environment, so that
     * onResumeView and destroyViews skip the registered-state work.
     */
    protected boolean viewsReady = true;
    /**
     * Created with the instance; bindData schedules refreshTask on it and destroyViews cancels
     * both.
     */
    protected Timer timer = new Timer();
    protected NotificationCache notificationModel;
    protected NotificationAdapter notificationAdapter;
    protected SwipeListView notificationList;
    protected WeatherDetailView weatherDetailView;
    protected WeatherDetailListener weatherListener = new PageWeatherDetailListener(this);
    PageListener pageListener;
    SettingsManager settingsManager = LockerSuitManager.getSettingsManager();
    ClearManager clearManager = LockerSuitManager.getClearManager();
    ChargeManager chargeManager = LockerSuitManager.getChargeManager();
    private StatusManager statusManager = LockerSuitManager.getStatusManager();
    PageCallback pageCallback = new LockerPageCallback(this);
    private View.OnClickListener manualClearClickListener = new ManualClearClickListener(this);
    protected TimerTask refreshTask = new RefreshTask(this);
    private View.OnClickListener contentClickListener = new ContentClickListener(this);
    protected WeatherCallback weatherCallback = new PageWeatherCallback(this);
    protected NotificationChangeListener notificationListener = new PageNotificationListener(this);
    protected ServiceConnection notificationServiceConnection = new NotificationServiceConnection(this);
    ProcessManager processManager;
    private AdapterView.OnItemClickListener itemClickListener = new NotificationItemClickListener(this);
    /**
     * Written only by onPowerDisconnected; onScreenOn ignores screen-on events that come within 2
     * s of this time.
     */
    private long lastScreenOnTime = 0;
    /**
     * Previous battery reading; updateBattery compares it with the new one to detect a switch
     * between charging and not charging, and then replaces it.
     */
    BatteryInfo lastBatteryInfo = null;
    protected BroadcastReceiver screenReceiver = new ScreenReceiver(this);
    /**
     * True from the reading where charging stops until the next charging reading; it picks the
     * discharge estimate text over the generic status in updateBattery.
     */
    boolean showRemaining = false;
    View backgroundView;
    private CallStateCallback callStateCallback = new PageCallStateCallback(this);
    private WindowManager windowManager;
    private View floatingOverlayView;
    Runnable remainingRunnable = new RemainingTimeRunnable(this);
    boolean pendingFlag;
    ActivityManager activityManager;
    PowerManager powerManager;
    private TextView timeText;
    private TextView dateText;
    LinearLayout weatherContainer;
    private FrameLayout weatherLayout;
    private ImageView weatherIcon;
    private TextView weatherEmptyText;
    private TextView temperatureText;
    RelativeLayout batteryContainer;
    /**
     * 上下结构内的子布局
     */
    private FrameLayout contentContainer;
    /**
     * If set and not yet recycled, destroyViews detaches it from backgroundView and then recycles
     * it.
     */
    Bitmap blurBitmap;

    View leftPanelView, rightPanelView;
    TextView batteryPercentText;
    private View breathingView;
    private TextView remainingText;
    ArrayList pendingItems = new ArrayList();
    ArrayList displayItems = new ArrayList();
    HashSet seenKeys = new HashSet();
    /**
     * Bound to the main looper, so messages sent from broadcast callbacks or the timer thread are
     * handled on the UI thread. This class posts 1002 (with a BatteryInfo), 1005, 1008 (with the
     * current time in ms), 1014 and 1017.
     */
    protected Handler uiHandler = new UiHandler(this, Looper.getMainLooper());
    /**
     * Reset to false by every bindData; when true at destroyViews, LockerLogger.runPendingExit is
     * called last.
     */
    boolean debugFlag = false;
    private SlideListener touchHandler = new PageSlideListener(this);
    private RelativeLayout defaultInfoContainer;
    private TextView statusText;
    private LinearLayout chargeStateContainer;
    private TextView quickChargeText;
    private TextView continuousChargeText;
    private TextView normalChargeText;
    private ChargingInfoAnimView quickChargeAnim;
    private ChargingInfoAnimView continuousChargeAnim;
    private ChargingInfoAnimView normalChargeAnim;
    private ImageView leftButton;
    private ImageView centerButton;
    private ImageView rightButton;
    private View centerSlideView;
    private View leftSlideView;
    /**
     * Guards addLockOverlay so that the overlay window is added at most once until
     * removeLockOverlay clears it.
     */
    private boolean overlayAdded;
    private TelephonyManager telephonyManager;
    private CallStateListener phoneStateListener;
    Animator.AnimatorListener showAnimListener = new ShowAnimListener(this);
    Animator.AnimatorListener hideAnimListener = new HideAnimListener(this);
    Animator.AnimatorListener fadeInAnimListener = new FadeInAnimListener(this);
    Animator.AnimatorListener fadeOutAnimListener = new FadeOutAnimListener(this);
    Animator.AnimatorListener resetAnimListener = new ResetAnimListener(this);
    /**
     * The message list state starts as CLOSE.
     */
    LockerPageView$MsgListState msgListState = LockerPageView$MsgListState.CLOSE;
    /**
     * Remote notification controller; clearAllNotifications and deleteNotification do nothing
     * while it is null.
     */
    INotificationController remoteService;

    public LockerPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Receivers, the service binding and the system services all use the application context,
        // so destroyViews must release them explicitly; they do not go away with this view.
        this.appContext = context.getApplicationContext();
        this.pageType = -1;
        this.animationFactory = AnimationHelper.getInstance();
        this.processManager = ProcessManager.getInstance(appContext);
        this.lockerLogger = LockerLogger.getInstance(this.appContext);
        this.packageFilter = PackageFilter.getInstance();
        this.batteryUtils = BatteryUtils.getInstance(this.getContext());
        this.windowManager = (WindowManager) this.appContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.activityManager = (ActivityManager) this.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = appContext.getPackageManager();
        this.powerManager = (PowerManager) this.appContext.getSystemService(Context.POWER_SERVICE);
        this.telephonyManager = (TelephonyManager) this.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is a shared instance from LockerSuitManager; this page installs its own
        // callback on it, and destroyViews sets that callback back to null.
        this.phoneStateListener = LockerSuitManager.getCallStateListener();
        this.phoneStateListener.setCallback(callStateCallback);
        // This call-state registration is undone in destroyViews, whether or not viewsReady is
        // true.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    public LockerPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run after notificationModel is set, because it reads the model's swipe callback;
     * bindData assigns the model just before calling it.
     */
    protected void initViews() {
        // Inflated with no parent, so nothing here attaches the layout; the owner gets it through
        // findRootView.
        this.rootView = LayoutInflater.from(appContext).inflate(R.layout.locker_page, null);
        this.backgroundView = rootView.findViewById(R.id.background_view);
        // findRootView returns the rootView assigned two lines above, so this must stay after the
        // inflate.
        this.findRootView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        this.contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
        this.topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
        this.timeText = (TextView) rootView.findViewById(R.id.time_text);
        this.dateText = (TextView) rootView.findViewById(R.id.date_text);
        this.weatherContainer = (LinearLayout) rootView.findViewById(R.id.weather_container);
        // The weather area, the battery area and the three bottom buttons all share one click
        // listener, which has to tell them apart by view.
        this.weatherContainer.setOnClickListener(contentClickListener);
        this.weatherLayout = (FrameLayout) rootView.findViewById(R.id.weather_layout);
        this.weatherIcon = (ImageView) rootView.findViewById(R.id.weather_icon);
        this.weatherEmptyText = (TextView) rootView.findViewById(R.id.weather_empty_text);
        this.temperatureText = (TextView) rootView.findViewById(R.id.temperature_text);
        this.batteryContainer = (RelativeLayout) rootView.findViewById(R.id.battery_container);
        this.batteryContainer.setOnClickListener(contentClickListener);
        this.percentLabel = (TextView) rootView.findViewById(R.id.percent_label);
        waveView = (WaterWaveView) rootView.findViewById(R.id.wave_view);
        // Both wave views get the same four wave parameters.
        waveView.setWaveParams(1.0f, 0.2f, 0.05f, 0.25f);
        transparentWaveView = (WaterWaveTransparentView) rootView.findViewById(R.id.transparent_wave_view);
        transparentWaveView.setWaveParams(1.0f, 0.2f, 0.05f, 0.25f);
        leftPanelView = rootView.findViewById(R.id.left_panel);
        rightPanelView = rootView.findViewById(R.id.right_panel);
        chargingIcon = (ImageView) rootView.findViewById(R.id.charging_icon);
        batteryPercentText = (TextView) rootView.findViewById(R.id.battery_percent_text);
        remainingText = (TextView) rootView.findViewById(R.id.remaining_text);
        defaultInfoContainer = (RelativeLayout) rootView.findViewById(R.id.default_info_container);
        statusText = (TextView) rootView.findViewById(R.id.status_text);
        chargeStateContainer = (LinearLayout) rootView.findViewById(R.id.charge_state_container);
        quickChargeText = (TextView) rootView.findViewById(R.id.quick_charge_text);
        continuousChargeText = (TextView) rootView.findViewById(R.id.continuous_charge_text);
        normalChargeText = (TextView) rootView.findViewById(R.id.normal_charge_text);
        quickChargeAnim = (ChargingInfoAnimView) rootView.findViewById(R.id.quick_charge_anim);
        continuousChargeAnim = (ChargingInfoAnimView) rootView.findViewById(R.id.continuous_charge_anim);
        normalChargeAnim = (ChargingInfoAnimView) rootView.findViewById(R.id.normal_charge_anim);
        notificationList = (SwipeListView) rootView.findViewById(R.id.notification_list);
        notificationList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        notificationList.setOnItemClickListener(itemClickListener);
        notificationList.setSwipeCallback(notificationModel.getSwipeCallback());
        bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_layout);
        leftButton = (ImageView) rootView.findViewById(R.id.left_button);
        leftSlideView = rootView.findViewById(R.id.left_slide_view);

        centerButton = (ImageView) rootView.findViewById(R.id.center_button);

        rightButton = (ImageView) rootView.findViewById(R.id.right_button);
        rightSlideView = rootView.findViewById(R.id.right_slide_view);

        centerSlideView = rootView.findViewById(R.id.center_slide_view);

        leftButton.setOnClickListener(contentClickListener);
        centerButton.setOnClickListener(contentClickListener);
        rightButton.setOnClickListener(contentClickListener);
        breathingView = rootView.findViewById(R.id.breathing_view);
        breathingView.startAnimation(animationFactory.createBreathingAnimation(appContext));
        // The left and right buttons use the same touch listener type, each with its own slide
        // view and trailing int (2 here, 1 for the right); the centre button uses a different
        // listener that also gets rootView.
        leftButton.setOnTouchListener(new SlideTouchListener(appContext, touchHandler, leftSlideView, R.drawable.slide_indicator, 2));

        centerButton.setOnTouchListener(new CenterSlideTouchListener(appContext, touchHandler, rootView, centerSlideView, R.drawable.slide_indicator));

        rightButton.setOnTouchListener(new SlideTouchListener(appContext, touchHandler, rightSlideView, R.drawable.slide_indicator,
                1));
        middleLayout = (RelativeLayout) rootView.findViewById(R.id.middle_layout);
        // One detail view is created per initViews and reused; showWeatherDetail re-binds it and
        // re-adds it each time.
        weatherDetailView = WeatherDetailView.create(appContext);
        weatherDetailContainer = (LinearLayout) rootView.findViewById(R.id.weather_detail_container);
        LockerLogger.log(TAG, "Test start");
        // The page background is the current wallpaper drawable.
        rootView.setBackgroundDrawable(WallpaperUtils.getWallpaperDrawable(appContext));
    }

    public View findRootView() {
        return rootView;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void bindData(FinishListener finishListener, int pageType) {
        debugFlag = false;
        if (LockerSuitManager.getEnvironment() == null) {
            // With no environment nothing is inflated or registered. viewsReady = false makes
            // onResumeView and destroyViews skip the work that would otherwise touch fields that
            // were never set.
            viewsReady = false;
            // The listener is stored first so that the caller passed here is notified.
            this.finishListener = finishListener;
            this.notifyFinished();
        } else {
            // Order matters below: initViews needs notificationModel, updateWeather needs
            // weatherService, and notificationList gets its adapter only after initViews has found
            // the list.
            this.pageType = pageType;
            this.finishListener = finishListener;
            this.destroyed = false;
            this.notificationModel = NotificationCache.getInstance(appContext);
            initViews();
            notificationAdapter = new NotificationAdapter(appContext, notificationModel, finishListener);
            notificationModel.setAdapter(notificationAdapter);
            notificationModel.setChangeListener(notificationListener);
            weatherService = WeatherProvider.getManager();
            // Fills the weather area with cached data right away, before any load finishes; the
            // icon is shown only if 0 equals a fresh or cached result code, otherwise the
            // empty-text view shows.
            updateWeather(0);

            lockerLogger.setActive(true);
            notificationList.setAdapter(notificationAdapter);

            // A pending flag forces one weather refresh and is then cleared; otherwise message
            // 1005 is posted and a stat is reported.
            if (LockerLogger.isWeatherRefreshPending()) {
                startWeatherRefresh(true);
                LockerLogger.setWeatherRefreshPending(false);
            } else {
                Message.obtain(uiHandler, 1005).sendToTarget();
                StatsReporter.getInstance().report(397528, null, true);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            // The receiver gets battery, screen, power plug, clock and date events;
            // onBatteryChanged, onScreenOn and the other handlers in this class deal with them.
            filter.addAction(Intent.ACTION_TIME_TICK);// update every minute
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            appContext.registerReceiver(screenReceiver, filter);
            // The service is bound only on API 18 and up; destroyViews unbinds under the same
            // test, so the two checks must stay in step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Intent serviceIntent = new Intent(appContext, NotificationControllerService.class);
                appContext.bindService(serviceIntent, notificationServiceConnection, Context.BIND_AUTO_CREATE);
            }
            // refreshTask runs at once and then every 1000 * 10 * 60 = 600,000 ms, that is every
            // 10 minutes, on the Timer thread.
            timer.schedule(refreshTask, 0, 1000 * 10 * 60);
            // Created only here; onResumeView and destroyViews call it without a null check, so
            // they depend on bindData having gone down this branch.
            waveController = new WaveController(waveView);
            notificationModel.attachPage(this);
            // Message 1014 is delivered 2000 ms later.
            uiHandler.sendEmptyMessageDelayed(1014, 2000);
            // Fills the clock now instead of waiting up to a minute for the next TIME_TICK.
            requestTimeUpdate();
            startBackgroundLoad();
        }
    }

    public void startBackgroundLoad() {
        new BackgroundLoadThread(this).start();
    }

    /**
     * Does nothing unless bindData completed the full branch.
     */
    public void onResumeView() {
        if (viewsReady) {
            StatsReporter.getInstance().report(397519, null, true);
            waveController.resume();
            // The notification list is rebuilt only when notification access is granted and the
            // cache reports that it needs a refresh.
            if (CommonUtils.isNoticeAccessEnabled(appContext)) {
                if (notificationModel.needsRefresh()) {
                    notificationModel.refresh();
                    notificationAdapter.notifyDataSetChanged();
                }
            }
            // A child in the container means the weather detail is on screen, so only then is it
            // resumed.
            if (weatherDetailView != null && weatherDetailContainer.getChildCount() > 0) {
                weatherDetailView.resume();
            }

            boolean noticeOn = CommonUtils.isNoticeAccessEnabled(appContext);
            StatsReporter.getInstance().report(397507, null, noticeOn);
        }
    }

    public void hideAllPanels() {
        hideWeatherDetail();
        hideManualClearView();
    }

    /**
     * Call-state teardown runs even when viewsReady is false; everything else is released only if
     * bindData registered it. It assumes one call per bindData, because a second
     * unregisterReceiver or unbindService for the same receiver or connection throws
     * IllegalArgumentException.
     */
    public void destroyViews() {
        phoneStateListener.setCallback(null);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (viewsReady) {
            LockerLogger.log(TAG, "destroyViews");
            // Setting this first makes requestTimeUpdate post nothing more and makes isActive
            // return false.
            this.destroyed = true;
            if (weatherDetailView != null) {
                weatherDetailView.release();
            }
            waveController.release();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                appContext.unbindService(notificationServiceConnection);
            }
            appContext.unregisterReceiver(screenReceiver);

            LockerLogger.log(TAG, "AllOW_AUTO_CLEAR_NOTICE: "
                    + PrefsHelper.getInstance().getBoolean("allow_auto_clear_notice", false));
            // Unless the allow_auto_clear_notice preference is true (default false), the adapter
            // clears all its notifications when the page closes.
            if (!PrefsHelper.getInstance().getBoolean("allow_auto_clear_notice", false)) {
                notificationAdapter.clearAll();
            }
            notificationModel.clearTemporary();
            notificationAdapter.notifyDataSetChanged();
            notificationAdapter.release();
            notificationListener = null;
            if (notificationModel != null) {
                notificationModel.clearTemporary();
                notificationModel.release();
            }
            // After cancel, this Timer and TimerTask cannot be scheduled again; schedule on either
            // would throw IllegalStateException.
            refreshTask.cancel();
            timer.cancel();
            quickChargeAnim.stopAnim();
            continuousChargeAnim.stopAnim();
            normalChargeAnim.stopAnim();
            // The bitmap is taken off the background before recycle so that the view does not keep
            // drawing a recycled bitmap.
            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                backgroundView.setBackgroundDrawable(null);
                blurBitmap.recycle();
            }
            LockerLogger.log(TAG, "destroyViews2");
            if (debugFlag) {
                LockerLogger.runPendingExit();
            }

        }
    }

    /**
     * True both before bindData and after a bindData with no environment, since only destroyViews
     * with viewsReady sets destroyed.
     */
    public boolean isActive() {
        return !destroyed;
    }

    /**
     * Returns true only if the detail was on screen; it plays the exit animation, removes the view
     * at once and shows the three main layouts again.
     */
    public boolean hideWeatherDetail() {
        boolean result = false;
        if (weatherDetailContainer.getChildCount() > 0) {
            animationFactory.playExitAnimation(appContext, weatherDetailContainer, null);
            weatherDetailContainer.removeView(weatherDetailView);
            topLayout.setVisibility(View.VISIBLE);
            middleLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            result = true;
        }
        return result;
    }

    /**
     * Unlike hideWeatherDetail, it does not remove the view itself; removal is handed to
     * RemoveManualClearRunnable through playExitAnimation. manualClearView stays non-null until
     * then, so a second call in that time plays the animation again.
     */
    public boolean hideManualClearView() {
        boolean result = false;
        if (manualClearView != null) {
            animationFactory.playExitAnimation(appContext, manualClearView, new RemoveManualClearRunnable(this));
            topLayout.setVisibility(View.VISIBLE);
            middleLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            result = true;
        }
        return result;
    }

    /**
     * Hides the three main layouts and shows the detail in their place; hideWeatherDetail reverses
     * this.
     */
    protected void showWeatherDetail(WeatherDetailListener detail) {
        topLayout.setVisibility(View.GONE);
        middleLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        weatherDetailView.bind(detail, finishListener);
        // Emptying the container first keeps it to one child, which the getChildCount() > 0 checks
        // rely on.
        weatherDetailContainer.removeAllViews();
        weatherDetailContainer.addView(weatherDetailView);
        animationFactory.playEnterAnimation(appContext, weatherDetailContainer);
        StatsReporter.getInstance().report(397516, null, true);
        StatsReporter.getInstance().report(397532, null, true);
    }

    /**
     * Writes a 24-hour time zero-padded to two digits and a "week name day/month" date. Calendar
     * months count from 0, hence the + 1: 9:05 on 7 March gives "09:05" and "<name> 7/3".
     */
    void updateClock(long nowTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String hourStr = hour + "";
        String minuteStr = minute + "";
        if (hour < 10) {
            hourStr = "0" + hour;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        }
        this.timeText.setText(hourStr + ":" + minuteStr);
        this.dateText.setText(CommonUtils.getWeekName(appContext, dayInWeek) + " " + day + "/" + month);
    }

    /**
     * Result codes other than fresh or cached are logged and ignored, so the last weather display
     * stays.
     */
    void onWeatherResult(int result) {
        LockerLogger.log(TAG, "weather result: " + result);
        if (result == WeatherLoader.STATE_FRESH || result == WeatherLoader.STATE_CACHED) {
            updateWeather(result);
        }
    }

    /**
     * Missing city data or a missing current condition shows the empty text and leaves
     * temperatureText as it was.
     */
    protected void updateWeather(int result) {
        weatherLayout.setVisibility(View.VISIBLE);
        CityWeather city = weatherService.getCityWeather();
        if (city == null || city.getCurrentCondition() == null) {
            weatherIcon.setVisibility(View.GONE);
            weatherEmptyText.setVisibility(View.VISIBLE);
            LockerLogger.log(TAG, "weather result: " + result);
        } else {
            // The temperature_unit preference defaults to "centi"; any other stored value makes
            // Temperature use the other unit.
            boolean isSaveCenti = PrefsHelper.getInstance().getString("temperature_unit", "centi").equals("centi");
            Temperature temperatureValue = new Temperature(isSaveCenti, city.getCurrentCondition().getTemperature());
            // Shown as value, space, degree sign and unit.
            temperatureText.setText(temperatureValue.value + " " + "\u00B0" + temperatureValue.unit);
            if (result == WeatherLoader.STATE_FRESH || result == WeatherLoader.STATE_CACHED) {
                // Icons are looked up by the condition code as a string; a code with no entry
                // shows the empty text instead of an icon.
                if (WeatherIcons.iconMap.get(city.getCurrentCondition().getCode() + "") != null) {
                    weatherIcon.setBackgroundResource((Integer) WeatherIcons.iconMap.get(city.getCurrentCondition().getCode() + ""));
                    weatherIcon.setVisibility(View.VISIBLE);
                    weatherEmptyText.setVisibility(View.GONE);
                } else {
                    weatherIcon.setVisibility(View.GONE);
                    weatherEmptyText.setVisibility(View.VISIBLE);
                }
            } else {
                weatherIcon.setVisibility(View.GONE);
                weatherEmptyText.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Builds a BatteryInfo from the broadcast extras and fixes an out-of-range level. charging is
     * not set here, so it keeps its BatteryInfo default.
     */
    protected void onBatteryChanged(Context context, Intent intent) {
        BatteryInfo info = new BatteryInfo();
        info.level = intent.getIntExtra("level", 0);
        info.scale = intent.getIntExtra("scale", 100);

        // A level outside 0..100 is replaced by CommonUtils.getBatteryLevel(), and by the raw
        // extra again if that is out of range too.
        if (info.level < 0 || info.level > 100) {
            info.level = CommonUtils.getBatteryLevel();
            if (info.level < 0 || info.level > 100) {
                info.level = intent.getIntExtra("level", 0);
            }
        }
        // Scales down levels reported in hundredths, for example 5000 becomes 50.
        if (info.level > 1000) {
            info.level = info.level / 100;
        }
        if (info.level < 0 || info.level > 100) {
            info.level = intent.getIntExtra("level", 0);
        }
        // The reading goes to uiHandler as message 1002 so that it is handled on the main looper.
        Message msg = Message.obtain(uiHandler, 1002, info);
        uiHandler.sendMessage(msg);

    }

    /**
     * Picks the adapter's screen-on mode: 1502 when screens lit by messages are tracked and the
     * cache has new messages, otherwise 1501.
     */
    protected void onScreenOn(Context context, Intent intent) {
        LockerLogger.log(TAG, "ACTION_SCREEN_ON");
        LockerLogger.log(TAG, "Math.abs(delta): " + Math.abs((System.currentTimeMillis() - lastScreenOnTime)));
        // Math.abs makes a clock set backwards also count as elapsed time. A screen-on within 2 s
        // of a power disconnect keeps mode 1504.
        if (Math.abs((System.currentTimeMillis() - lastScreenOnTime)) > 2 * 1000) {
            LockerLogger.log(TAG, "> 2 * 1000");
            if (PackageFilter.getInstance().isScreenOnByMessage() && notificationModel.hasNewMessages()) {
                notificationAdapter.setScreenOnMode(1502);
                StatsReporter.getInstance().report(397531, null, true);
                LockerLogger.log(TAG, "MSG_SCREEN_ON");
            } else {
                notificationAdapter.setScreenOnMode(1501);
                StatsReporter.getInstance().report(397529, null, true);
                LockerLogger.log(TAG, "USER_SCREEN_ON");
            }
        }
    }

    protected void onUserPresent(Context context, Intent intent) {
        hideWeatherDetail();
    }

    /**
     * Cross-fades to the charging look: the transparent wave and the right panel fade out, and the
     * charging icon and the left panel fade in.
     */
    protected void onPowerConnected(Context context, Intent intent) {
        if (waveView != null) {
            waveView.setWaveRunning(true);
            waveView.setVisibility(View.VISIBLE);
        }
        Animation waveAnim = animationFactory.createAlphaAnimation(1, 0, new ConnectWaveAnimListener(this));
        Animation iconAnim = animationFactory.createAlphaAnimation(0, 1, new ConnectIconAnimListener(this));
        Animation leftPanelAnim = animationFactory.createAlphaAnimation(0, 1, new ConnectLeftPanelAnimListener(this));
        Animation rightPanelAnim = animationFactory.createAlphaAnimation(1, 0, new ConnectRightPanelAnimListener(this));
        if (transparentWaveView != null) {
            transparentWaveView.startAnimation(waveAnim);
        }
        chargingIcon.startAnimation(iconAnim);
        leftPanelView.startAnimation(leftPanelAnim);
        rightPanelView.startAnimation(rightPanelAnim);
    }

    protected void onPowerDisconnected(Context context, Intent intent) {
        // Marks this moment so that onScreenOn leaves the 1504 mode alone if the screen turns on
        // within the next 2 s.
        lastScreenOnTime = System.currentTimeMillis();
        notificationAdapter.setScreenOnMode(1504);
        StatsReporter.getInstance().report(397530, null, true);
        if (waveView != null) {
            waveView.setWaveRunning(false);
            waveView.setVisibility(View.GONE);
        }
        // The reverse of onPowerConnected: the transparent wave and the right panel fade in, and
        // the left panel and the charging icon fade out.
        Animation waveAnim = animationFactory.createAlphaAnimation(0, 1, new DisconnectWaveAnimListener(this));
        Animation rightPanelAnim = animationFactory.createAlphaAnimation(0, 1, new DisconnectRightPanelAnimListener(this));
        Animation leftPanelAnim = animationFactory.createAlphaAnimation(1, 0, new DisconnectLeftPanelAnimListener(this));
        Animation iconAnim = animationFactory.createAlphaAnimation(1, 0, new DisconnectIconAnimListener(this));

        // The icon's charging animation is stopped and the view reset before its fade-out starts.
        animationFactory.stopAnimation(chargingIcon);
        animationFactory.resetView(chargingIcon);

        if (transparentWaveView != null) {
            transparentWaveView.startAnimation(waveAnim);
        }
        rightPanelView.startAnimation(rightPanelAnim);
        leftPanelView.startAnimation(leftPanelAnim);
        chargingIcon.startAnimation(iconAnim);

        // Redraws the idle wave at the current battery level.
        if (transparentWaveView != null) {
            transparentWaveView.setLevel(CommonUtils.getBatteryLevel(), false);
            transparentWaveView.invalidate();
        }
    }

    protected void onTimeSet(Context context, Intent intent) {
        requestTimeUpdate();
    }

    protected void onTimeTick(Context context, Intent intent) {
        requestTimeUpdate();
    }

    protected void onDateChanged(Context context, Intent intent) {
        requestTimeUpdate();
    }

    protected void onTimeZoneChanged(Context context, Intent intent) {
        requestTimeUpdate();
    }

    /**
     * Every clock-related broadcast comes here. While the page is live it posts message 1008
     * carrying the current time in ms as a Long.
     */
    protected void requestTimeUpdate() {
        if (!destroyed) {
            long nowTime = System.currentTimeMillis();
            Message msg = Message.obtain(uiHandler, 1008, nowTime);
            msg.sendToTarget();
        }
    }

    /**
     * Runs for each reading. It records the reading in batteryUtils, writes the remaining-time
     * texts and finally stores the reading in lastBatteryInfo for the next comparison.
     */
    void updateBattery(BatteryInfo info) {
        batteryUtils.updateLevel(info.level, info.charging);
        float percent = ((float) info.level / info.scale) * 100;
        statusText.setText("0" + getResources().getString(R.string.battery_status_default));
        if (lastBatteryInfo != null) {
            // On the reading where charging stops, the discharge estimate is allowed and
            // remainingRunnable is posted to run 5 s later.
            if (lastBatteryInfo.charging && !info.charging) {
                showRemaining = true;
                uiHandler.postDelayed(remainingRunnable, DateUtils.SECOND_IN_MILLIS * 5);
            }
        }
        // On the reading where charging starts, a pending remainingRunnable from an earlier unplug
        // is removed.
        if (info.charging) {
            showRemaining = false;
            if (lastBatteryInfo != null) {
                if (!lastBatteryInfo.charging) {
                    uiHandler.removeCallbacks(remainingRunnable);
                }
            }
        }
        if (info.charging) {
            // The period is recorded before the sum, so the estimate includes this reading.
            batteryUtils.recordChargePeriod(info);
            int remainingTime = batteryUtils.sumChargePeriod(info);
            int chargeSeconds = batteryUtils.sumChargePeriod(info);
            // Worked example: chargeSeconds 5430 gives remainingHour 1, remainingMinute 30, and hours
            // = 90 / 60.0 = 1.5, shown as "1.5h". At 6000 s it is 100 minutes, 1.666..., which
            // rounds half-up to "1.7h". Seconds are truncated to whole minutes before the hour
            // fraction is taken.
            int remainingHour = chargeSeconds / 60 / 60;
            int remainingMinute = chargeSeconds / 60 % 60;
            float hours = (float) (chargeSeconds / 60 / 60.0);
            BigDecimal bigDecimal = new BigDecimal(hours).setScale(1, BigDecimal.ROUND_HALF_UP);
            hours = bigDecimal.floatValue();
            LockerLogger.log(TAG, "hour.minute: " + remainingHour + remainingMinute);
            if (info.level == 100) {
                remainingText.setText("");
            } else {
                if (remainingHour == 0) {
                    remainingText.setText(remainingMinute + "m");
                } else {
                    remainingText.setText(bigDecimal + "h");
                }
            }
            // For example 3900 s gives hour 1 and minute 5, so the hours-and-minutes string is
            // used with (1, 5).
            int hour = remainingTime / 60 / 60;
            int minute = remainingTime / 60 % 60;
            if (info.level == 100) {
                statusText.setText(getResources().getString(R.string.battery_full));
            } else if (hour == 0) {
                // A zero-minute estimate is shown as 1 minute, never 0.
                statusText.setText(getResources().getString(R.string.charge_minutes_left, minute != 0 ? minute : 1));
            } else {
                statusText.setText(getResources().getString(R.string.charge_hours_minutes_left, hour, minute));
            }
        } else {
            remainingText.setText("");
            // The discharge period is recorded even when showRemaining is false, so the estimate
            // is ready once it is shown.
            batteryUtils.recordConsumePeriod(info);
            int dischargeSeconds = batteryUtils.sumConsumePeriod(info);
            int hour = dischargeSeconds / 60 / 60;
            int minute = dischargeSeconds / 60 % 60;
            if (showRemaining) {
                if (hour == 0) {
                    statusText.setText(getResources().getString(R.string.discharge_minutes_left, minute != 0 ? minute : 1));
                } else {
                    statusText.setText(getResources().getString(R.string.discharge_hours_minutes_left, hour, minute));
                }
            } else {
                // Without an estimate, the text is the generic discharging status, or full at
                // level 100.
                if (info.level < 100) {
                    statusText.setText(getResources().getString(R.string.battery_discharging));
                } else {
                    statusText.setText(getResources().getString(R.string.battery_full));
                }
            }
        }
        AdLog.log("lastBatteryInfo", "info.isCharging: " + info.charging + "   showRemaining: " + showRemaining);
        lastBatteryInfo = info;
    }

    /**
     * The charge-mode row replaces the default info only when asked and the notification list is
     * GONE; a visible list always keeps the default info.
     */
    void updateChargingVisibility(boolean show) {
        boolean showCharging = show && (notificationList.getVisibility() == View.GONE);
        if (showCharging) {
            defaultInfoContainer.setVisibility(View.GONE);
            chargeStateContainer.setVisibility(View.VISIBLE);
        } else {
            defaultInfoContainer.setVisibility(View.VISIBLE);
            chargeStateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all three modes to their idle drawable, stopped animation and dim label, then
     * animates and highlights just one. Any state other than quick or continuous, null included,
     * falls to the normal mode.
     */
    void updateChargingIcons(BatteryUtils$ChargeState chargeState) {
        quickChargeAnim.setImageDrawable(getResources().getDrawable(R.drawable.quick_charge_normal));
        continuousChargeAnim.setImageDrawable(getResources().getDrawable(R.drawable.continuous_charge_normal));
        normalChargeAnim.setImageDrawable(getResources().getDrawable(R.drawable.normal_charge_normal));
        continuousChargeAnim.stopAnim();
        normalChargeAnim.stopAnim();
        quickChargeAnim.stopAnim();
        quickChargeText.setTextColor(dimTextColor);
        continuousChargeText.setTextColor(dimTextColor);
        normalChargeText.setTextColor(dimTextColor);
        if (chargeState == BatteryUtils$ChargeState.QUICK_CHARGE) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.quick_charge_active));
            quickChargeAnim.setAnimBitmap(bitmapDrawable.getBitmap());
            quickChargeAnim.startAnim();
            quickChargeText.setTextColor(highlightTextColor);
        } else if (chargeState == BatteryUtils$ChargeState.CONTINUOUS_CHARGE) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.continuous_charge_active));
            continuousChargeAnim.setAnimBitmap(bitmapDrawable.getBitmap());
            continuousChargeAnim.startAnim();
            continuousChargeText.setTextColor(highlightTextColor);
        } else {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.normal_charge_active));
            normalChargeAnim.setAnimBitmap(bitmapDrawable.getBitmap());
            normalChargeAnim.startAnim();
            normalChargeText.setTextColor(highlightTextColor);
        }
    }

    /**
     * refresh msg list
     */
    final void refreshNotifications() {
        // Replaces the cache contents with the list loaded by LockerLogger and redraws the list.
        notificationModel.setItems(LockerLogger.loadNotifications(appContext));
        notificationAdapter.notifyDataSetChanged();
        StatsReporter.getInstance().report(397505, null, true);
    }

    /**
     * add a narrow overlay window.
     */
    final void addLockOverlay() {
        // The flag is set before addView, so a second call does nothing even while the first is
        // still adding.
        if (!overlayAdded) {
            overlayAdded = true;
            floatingOverlayView = LayoutInflater.from(appContext).inflate(R.layout.lock_overlay, null);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // A TYPE_TOAST window 100 px wide and full height, centred on screen.
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = 100;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            windowManager.addView(floatingOverlayView, layoutParams);
        }
    }

    /**
     * remove overlay.
     */
    public void removeLockOverlay() {
        // floatingOverlayView is kept after removal; the next addLockOverlay inflates a new one
        // anyway.
        if (overlayAdded && floatingOverlayView != null) {
            windowManager.removeView(floatingOverlayView);
            overlayAdded = false;
        }
    }

    /**
     * Each call starts a new thread with the given force flag; nothing here stops two refreshes
     * from overlapping.
     */
    protected void startWeatherRefresh(final boolean force) {
        new WeatherRefreshThread(this, force).start();
    }

    private void showToast(String resString) {
        Toast toast = Toast.makeText(appContext, resString, Toast.LENGTH_LONG);
        try {
            // Reaches the window params inside Toast's inner TN object by reflection and sets the
            // window type to TYPE_SYSTEM_ALERT before show.
            Field paramsField = Class.forName(Toast.class.getName() + "$" + "TN").getDeclaredField("mParams");
            paramsField.setAccessible(true);
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) paramsField.get(tnField.get(toast));
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        toast.show();
    }

    final void openCamera() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The flag is needed because the activity is started from the application context, not
            // from an Activity.
            cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent(cameraIntent);
            // The stat is reported only if the start succeeded; any exception, such as having no
            // camera app, is swallowed and skips the report.
            StatsReporter.getInstance().report(397523, null, true);
        } catch (Exception e) {
        }
    }

    final String pickRandomText() {
        String[] texts = getResources().getStringArray(R.array.random_texts);
        // Picks a uniformly random entry; an empty array would make nextInt(0) throw
        // IllegalArgumentException.
        int index = new Random().nextInt(texts.length);
        return texts[index];
    }

    /**
     * Notifies finishListener if one is set, then drops any pending 1017 messages.
     */
    protected void notifyFinished() {
        LockerLogger.log(TAG, "finish mLockerPageViewListener: " + pageListener);
        if (finishListener != null) {
            finishListener.onFinish();
        }
        uiHandler.removeMessages(1017);
    }

    private void startIntent(Intent intent) {
        appContext.startActivity(intent);
    }

    /**
     * Does nothing without notification access or before remoteService is set; a RemoteException
     * is only logged.
     */
    final void clearAllNotifications() {
        if (CommonUtils.isNoticeAccessEnabled(appContext)) {
            if (remoteService != null) {
                try {
                    remoteService.clearAllNotifications();
                } catch (RemoteException e) {
                    LockerLogger.log(TAG, "RemoteException happen: " + remoteService);
                    e.printStackTrace();
                }
            }
        }
    }

    public void deleteNotification(NotificationInfo info) {
        if (CommonUtils.isNoticeAccessEnabled(appContext)) {
            if (remoteService != null) {
                try {
                    // Before Lollipop a notification is cancelled by package, tag and id; from
                    // Lollipop on by its key.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        remoteService.cancelNotification(info.pkgName, info.tag, info.notificationId);
                    } else {
                        LockerLogger.log(TAG, "delete msg in high version");
                        remoteService.cancelNotificationByKey(info.key);
                    }
                } catch (RemoteException e) {
                    LockerLogger.log(TAG, "RemoteException happen: " + remoteService);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds a height per item type: the adapter's ad height for 0, 120 dp for 1, 63 dp for 2 and 39
     * dp for 3; other types add nothing. For example, two type-2 items and one type-3 item at
     * density 2 give 126 + 126 + 78 = 330 px plus 2 gaps of 6 px, 342 px in all.
     */
    final int computeListHeight() {
        ArrayList<NotificationInfo> data = notificationModel.getItems();
        LockerLogger.log(TAG, "data count : " + notificationModel.getCount());
        int h = 0;
        for (NotificationInfo info : data) {
            if (info.type == 0) {
                h += notificationAdapter.getAdHeight();
                LockerLogger.log(TAG, "AD height: " + notificationAdapter.getAdHeight());
            } else if (info.type == 2) {
                h += DisplayUtils.dpToPx(appContext, 63);
                LockerLogger.log(TAG, "Noti height: " + DisplayUtils.dpToPx(appContext, 63));
            } else if (info.type == 1) {
                h += DisplayUtils.dpToPx(appContext, 120);
                LockerLogger.log(TAG, "per height: " + DisplayUtils.dpToPx(appContext, 120));

            } else if (info.type == 3) {
                h += DisplayUtils.dpToPx(appContext, 39);
                LockerLogger.log(TAG, "clear height: " + DisplayUtils.dpToPx(appContext, 39));
            }
        }
        // The number of gaps comes from getCount(), not from the loop, so it assumes getCount
        // matches the list's size.
        int count = notificationModel.getCount();
        if (count > 0) {
            h += DisplayUtils.dpToPx(appContext, 3) * (count - 1); // spacing between items
        }
        return h;
    }

    /**
     * Sets the charging or idle look directly with no fades, using the same end states that the
     * power connect and disconnect handlers fade towards. It also restarts the breathing
     * animation.
     */
    final void updateChargingSwitch() {
        breathingView.startAnimation(animationFactory.createBreathingAnimation(appContext));
        if (CommonUtils.isCharging()) {
            if (waveView != null) {
                waveView.setWaveRunning(true);
                waveView.setVisibility(View.VISIBLE);
            }
            transparentWaveView.setVisibility(View.GONE);
            chargingIcon.setVisibility(View.VISIBLE);
            animationFactory.startChargingAnimation(appContext, chargingIcon);
            leftPanelView.setVisibility(View.VISIBLE);
            rightPanelView.setVisibility(View.GONE);
        } else {
            if (waveView != null) {
                waveView.setWaveRunning(false);
                waveView.setVisibility(View.GONE);
            }
            transparentWaveView.setVisibility(View.VISIBLE);

            rightPanelView.setVisibility(View.VISIBLE);
            leftPanelView.setVisibility(View.GONE);

            chargingIcon.setVisibility(View.GONE);
            animationFactory.stopAnimation(chargingIcon);
            animationFactory.resetView(chargingIcon);
            if (transparentWaveView != null) {
                transparentWaveView.setLevel(CommonUtils.getBatteryLevel(), false);
                transparentWaveView.invalidate();
            }
        }
    }

    /**
     * add the manual clear view.
     */
    final void addManualClearView() {
        // At most one manual clear view exists; a second call only logs.
        if (manualClearView != null) {
            LockerLogger.log(TAG, "has add Manual Acc view");
            return;
        }
        manualClearView = new ManualClearView(appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Aligning to all four parent edges stretches the view over the whole content container.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        manualClearView.setLayoutParams(layoutParams);
        // Close and clear share one listener, which must tell the two clicks apart by view.
        manualClearView.setCloseClickListener(manualClearClickListener);
        manualClearView.setClearClickListener(manualClearClickListener);
        contentContainer.addView(manualClearView);
    }

    /**
     * remove the manual clear view.
     */
    final void removeManualClearView() {
        // Clearing the field afterwards lets addManualClearView create a fresh view next time.
        if (manualClearView == null) {
            LockerLogger.log(TAG, "has remove Manual Acc view");
            return;
        }
        manualClearView.removeAllViews();
        contentContainer.removeView(manualClearView);
        manualClearView = null;
    }

}
