/*
 * Drives a GrowthBallView from battery, Wi-Fi and screen-off broadcasts and from taps on its
 * animation view. The constructor sets the view's first state, attaches the click listener,
 * registers with MainPageManager and registers a broadcast receiver. Battery changes end in
 * handleBatteryChanged, which builds the level text and remaining-time string for the view.
 * handleState keeps the ClickState machine and a streak counter; after a random number of chat
 * taps with Wi-Fi on and a ready video ad, the ball flips in. Delayed work goes through one
 * main-looper handler, and onDestroy cancels message 2009 and unregisters the receiver.
 */
package com.bridera.lockersuit.ui.component;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.bridera.lockersuit.BatteryInfo;
import com.bridera.lockersuit.R;
import com.bridera.lockersuit.analytics.AnalyticsInitializer;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.AnimationHelper;
import com.bridera.lockersuit.utils.BatteryUtils$ChargeState;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.utils.StatsReporter;
import com.bridera.lockersuit.videoad.VideoAdManager;

import java.math.BigDecimal;
import java.util.Random;

public class GrowthBallPresenter implements MainPageListener {
    static final String TAG = GrowthBallPresenter.class.getSimpleName();
    /**
     * Starts in CHAT; isBusy treats FLIPPING_IN, PLAYABLE, PLAY_ICON_FLOATING and FLIPPING_OUT as
     * busy.
     */
    ClickState state = ClickState.CHAT;
    Animator.AnimatorListener flipInListener = new FlipInAnimListener(this);
    Animator.AnimatorListener flipEndListener = new FlipEndAnimListener(this);
    Animator.AnimatorListener flipOutListener = new FlipOutAnimListener(this);
    /**
     * Bound to the main looper, so every delayed message is handled on the UI thread where the
     * view can be changed.
     */
    Handler handler = new GrowthBallHandler(this, Looper.getMainLooper());
    Context context;
    GrowthBallView ballView;
    AnimationHelper animHelper;
    VideoAdManager adManager;
    /**
     * Streak length needed before the video ad is offered; drawn again from 7 to 11 each time a
     * streak starts from zero.
     */
    private int targetCount;
    /**
     * Chat taps in the current streak; set to zero by a tap without Wi-Fi or after the ball flips
     * in.
     */
    private int consecutiveCount;
    private BroadcastReceiver statusReceiver = new GrowthBallReceiver(this);
    private long lastChatTime;
    private View.OnClickListener clickListener = new GrowthBallClickListener(this);


    public GrowthBallPresenter(Context context) {
        this(context, new GrowthBallView(context));
    }

    public GrowthBallPresenter(Context context, View v) {
        this.context = context;
        this.animHelper = AnimationHelper.getInstance();
        // The cast accepts only a GrowthBallView; any other View throws ClassCastException here.
        ballView = (GrowthBallView) v;
        ballView.getAnimationView().setOnClickListener(clickListener);
        // Sets the first state from CommonUtils, before any broadcast has arrived.
        ballView.setRemainCapacity(String.valueOf(CommonUtils.getRemainCapacity()));
        if (!CommonUtils.isCharging()) {
            ballView.hideChargeInfo();
        }
        adManager = VideoAdManager.getInstance(context);
        MainPageManager.getInstance().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // The receiver stays registered until onDestroy unregisters it.
        context.registerReceiver(statusReceiver, intentFilter);
    }

    public View getView() {
        return ballView;
    }

    @Override
    public void onShow() {
        ballView.resetAnimations();
    }

    @Override
    public void onResume() {
        handler.sendEmptyMessage(2009);
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(2009);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this catch lets a repeated onDestroy still reach resetAnimations.
        try {
            context.unregisterReceiver(statusReceiver);
        } catch (Exception e) {
        }
        ballView.resetAnimations();
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    public void refreshBatteryInfo() {
        // A null BatteryInfo leaves the view unchanged.
        BatteryInfo batteryInfo = CommonUtils.getBatteryInfo();
        if (null != batteryInfo) {
            ballView.setChargingState(CommonUtils.isCharging(), batteryInfo.level);
            if (CommonUtils.isCharging()) {
                ballView.showChargeInfo(batteryInfo.getChargeState());
            } else {
                ballView.hideChargeInfo();
            }
        }
    }

    void handleBatteryChanged(Intent intent) {
        BatteryInfo batteryInfo = CommonUtils.getBatteryInfo();
        if (batteryInfo == null) {
            return;
        }
        batteryInfo.charging = CommonUtils.isCharging();
        // The temperature field is read as seconds: 5400 gives remainHour 1 and remainMin 30, and
        // hour 1.5, which keeps one decimal after half-up rounding.
        int remainHour = batteryInfo.temperature / 60 / 60;
        int remainMin = (batteryInfo.temperature / 60) % 60;
        CommonUtils.log(TAG, "hour.minute: " + remainHour + "." + remainMin);
        String hourStr = "";
        float hour = (float) (batteryInfo.temperature / 60 / 60.0);
        BigDecimal bigDecimal = new BigDecimal(hour);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        // A time is shown only while charging: none at level 100, whole minutes under an hour
        // (5400 seconds less than one hour, e.g. 1800, gives "30m"), otherwise decimal hours such
        // as "1.5h".
        if (batteryInfo.charging) {
            if (batteryInfo.level == 100) {
                hourStr = "";
            } else if (remainHour == 0) {
                hourStr = remainMin + "m";
            } else {
                hourStr = bigDecimal + "h";
            }
        }
        String levelStr = batteryInfo.level + context.getResources().getString(R.string.percentage);
        SpannableStringBuilder style = new SpannableStringBuilder(levelStr);
        int firstSize = 45;
        int secondSize = 20;
        // Every character but the last is sized 45 and the last 20; the true flag makes
        // AbsoluteSizeSpan read both sizes as dp.
        style.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, levelStr.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(secondSize, true), levelStr.length() - 1, levelStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ballView.updateLevel(batteryInfo.charging, batteryInfo.level, style, hourStr);
        if (batteryInfo.charging) {
            // A null charge state leaves the charge info as it was.
            BatteryUtils$ChargeState c = batteryInfo.getChargeState();
            if (c != null) {
                ballView.showChargeInfo(c);
            }
        } else {
            ballView.hideChargeInfo();
        }
    }

    /**
     * Only CHAT and NEW_VERSION_TIP count as idle.
     */
    final boolean isBusy() {
        return state == ClickState.FLIPPING_IN || state == ClickState.PLAYABLE
                || state == ClickState.PLAY_ICON_FLOATING || state == ClickState.FLIPPING_OUT;
    }

    private String randomTip() {
        // Returns "" when there are no tips; an empty array would make nextInt(0) throw
        // IllegalArgumentException.
        String[] tipTexts = AnalyticsInitializer.getTipTexts();
        if (tipTexts == null) {
            return "";
        }
        Random rand = new Random();
        return tipTexts[rand.nextInt(tipTexts.length)];
    }

    public void flipIn() {
        animHelper.playFlipAnimation(context, ballView.getAnimationView(), R.anim.growth_ball_flip_in_phase_1, flipInListener);
    }

    public void flipOut() {
        animHelper.playFlipAnimation(context, ballView.getAnimationView(), R.anim.growth_ball_flip_out_phase_1, flipOutListener);
    }

    private void showTip(String tip) {
        ballView.showChat(tip);
        // Removing first restarts the 3-second timer on every tip, so quick taps leave only one
        // 2001 pending.
        handler.removeMessages(2001);
        handler.sendEmptyMessageDelayed(2001, 3000);
    }

    void handleState(ClickState nextState) {

        boolean isWifiEnabled = CommonUtils.isWifiEnabled(context);
        CommonUtils.log("request fail:", "isWifiEnabled: " + isWifiEnabled);


        if (nextState == ClickState.CHAT) {
            // A fresh streak draws its target: nextInt(5) gives 0 to 4, so targetCount is 7 to 11.
            if (consecutiveCount == 0) {
                Random random = new Random();
                targetCount = random.nextInt(5) + 7;
            }
            ballView.stopAnimation();
            showTip(randomTip());
            long now = System.currentTimeMillis();
            // A chat tap with Wi-Fi on extends the streak; one without Wi-Fi sets it to zero.
            if (isWifiEnabled) {
                consecutiveCount++;
            } else {
                consecutiveCount = 0;
            }
            lastChatTime = now;
            // The new-version tip wins over the ad path: it shows only while the "new_version"
            // pref is true (its default), clears that pref, and counts this tap a second time.
            if (adManager.isReady() && PrefsHelper.getInstance().getBoolean("new_version", true)) {
                state = ClickState.NEW_VERSION_TIP;
                ballView.showTipIcon();
                PrefsHelper.getInstance().putBoolean("new_version", false);
                consecutiveCount++;
            } else {
                // Preloading starts with the second Wi-Fi tap of a streak and repeats on each
                // later one.
                if (consecutiveCount > 1 && isWifiEnabled) {
                    VideoAdManager.getInstance(context).preload();
                }
                // With targetCount 7, only the tap that makes the count exactly 7 reports; later
                // taps past the target do not report again.
                if (consecutiveCount == targetCount) {
                    StatsReporter.report(397572, null, false);
                    if (adManager.isReady()) {
                        StatsReporter.report(397595, null, false);
                    }
                }
                // Because this test is >=, a streak that passed its target without a ready ad
                // still flips in on a later Wi-Fi tap once the ad is ready. Flipping in schedules
                // 2006 after twice the growth_ball_rotate_90_degree value, restarts a 10-second
                // 2003 timer and ends the streak.
                if (consecutiveCount >= targetCount && adManager.isReady() && isWifiEnabled) {
                    state = ClickState.FLIPPING_IN;
                    flipIn();
                    showTip(context.getResources().getString(R.string.video_ad_tip));
                    int flipDelay = context.getResources().getInteger(R.integer.growth_ball_rotate_90_degree) * 2;
                    handler.sendEmptyMessageDelayed(2006, flipDelay);
                    handler.removeMessages(2003);
                    handler.sendEmptyMessageDelayed(2003, 10000);
                    consecutiveCount = 0;
                }
            }
        } else if (nextState == ClickState.NEW_VERSION_TIP) {
            // A tap while the tip icon shows goes back to CHAT, shows the new-version text and
            // counts like a chat tap, without the ad checks.
            state = ClickState.CHAT;
            ballView.hideTipIcon();
            showTip(context.getResources().getString(R.string.new_version_tip));
            long now = System.currentTimeMillis();
            if (isWifiEnabled) {
                consecutiveCount++;
            } else {
                consecutiveCount = 0;
            }
            lastChatTime = now;
        } else if (nextState == ClickState.FLIPPING_IN) {

        } else if (nextState == ClickState.FLIPPING_OUT) {

        } else if (nextState == ClickState.PLAYABLE) {
            // A tap in PLAYABLE moves to PLAY_ICON_FLOATING and hands message 2008 to the flip
            // animation; taps in FLIPPING_IN, FLIPPING_OUT or PLAY_ICON_FLOATING change nothing.
            state = ClickState.PLAY_ICON_FLOATING;
            StatsReporter.report(397546, null, false);
            Message msg = handler.obtainMessage(2008);
            animHelper.playFlipAnimation(context, ballView.getAnimationView(), msg);
        } else if (nextState == ClickState.PLAY_ICON_FLOATING) {

        }
    }

    enum ClickState {
        CHAT,
        NEW_VERSION_TIP,
        FLIPPING_IN,
        PLAYABLE,
        PLAY_ICON_FLOATING,
        FLIPPING_OUT
    }
}
