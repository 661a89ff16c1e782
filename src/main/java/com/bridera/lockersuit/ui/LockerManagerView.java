/*
 * Root view of the main page: a frame holding a view pager with a dot indicator, a background that
 * switches between a gradient and a blurred wallpaper, a title view that follows page scrolls, and
 * a container for overlay subviews. It is built through inflate, and initViews must run before the
 * other methods because they use the views found there. It registers with MainPageManager for page
 * and scroll events, and with the context for screen-on, power and blur-done broadcasts.
 * Background switches, day/night transitions and subview show or dismiss all pass through a
 * handler on the main looper.
 */
package com.bridera.lockersuit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridera.lockercommon.utils.NightModeUtils;
import com.bridera.lockersuit.DimenRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.ui.mainpage.LockerPagerAdapter;
import com.bridera.lockersuit.ui.mainpage.LockerTitleView;
import com.bridera.lockersuit.ui.mainpage.LockerViewPager;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.ui.mainpage.MainPageScrollListener;
import com.bridera.lockersuit.ui.mainpage.TitleViewFactory;
import com.bridera.lockersuit.utils.CommonUtils;
import com.bridera.lockersuit.utils.LockerEnableHelper;
import com.bridera.lockersuit.utils.StatsReporter;

public class LockerManagerView extends FrameLayout implements
        MainPageScrollListener, MainPageListener {

    private static final String LOG_TAG = LockerManagerView.class.getSimpleName();
    /**
     * Message codes for the handler; updateLockerState also sends 2 directly, which has no named
     * constant here.
     */
    protected static final int MSG_WHAT_SHOW_GRADIENT_BG = 1;
    private static final int MSG_WHAT_SHOW_BLUR_DB_BG = 0;
    private static final int MSG_CHANGE_DAY_TO_NIGHT = 4;
    private static final int MSG_SHOW_SUBVIEW = 5;
    private static final int MSG_DISMISS_SUBVIEW = 6;

    final Context context;
    FrameLayout shellLayout;
    LockerViewPager viewPager;
    private LockerPagerAdapter indicatorAdapter;

    LinearLayout dotIndicator;
    GradientView gradientBg;
    FrameLayout subviewContainer;

    /**
     * When false, a back key release that nothing consumed is forwarded to the manager; when true,
     * key events get only the normal dispatch.
     */
    private boolean interceptKeys = false;

    /**
     * Inflated without a parent, so the caller attaches the returned view; initViews is not called
     * here.
     */
    public static LockerManagerView inflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return (LockerManagerView) inflater
                .inflate(LayoutIds.locker_manager_view, null);
    }

    public LockerManagerView(Context context) {
        this(context, null);
    }

    public LockerManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockerManagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Listening starts at construction, before initViews has found any child views.
        MainPageManager.getInstance().addListener(this);
        MainPageManager.getInstance().addScrollListener(this);

        IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction(Intent.ACTION_SCREEN_ON);
        userPresentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        // Paired with the unregister at the end of onDestroy.
        this.context.registerReceiver(screenReceiver, userPresentFilter);
    }

    public Drawable getCurrentLockerBg() {
        // Returns the gradient's drawable while the gradient is visible; otherwise it wraps the
        // current blurred bitmap in a new drawable on each call.
        if (gradientBg.getVisibility() == View.VISIBLE)
            return gradientBg.getCurrrentDrawable();
        else
            return new BitmapDrawable(blurWallpaper);
    }

    final void clearSubviews() {
        // Subviews that listen to the manager are unregistered before removal, so the manager
        // stops calling them once they leave the container.
        for (int i = 0; i < subviewContainer.getChildCount(); ++i) {
            View ui = subviewContainer.getChildAt(i);
            if (ui instanceof MainPageListener) {
                MainPageManager.getInstance().removeListener((MainPageListener)ui);
            }
        }

        subviewContainer.removeAllViews();
    }

    public void initViews() {
        shellLayout = (FrameLayout) findViewById(IdRes.shell_layout);
        dotIndicator = (LinearLayout) findViewById(IdRes.dot_indicator);
        gradientBg = (GradientView) findViewById(IdRes.gradient_bg);
        viewPager = (LockerViewPager) findViewById(IdRes.locker_view_pager);

        // The adapter is handed both the pager and the dot container so it can keep the dots in
        // step with the pages.
        indicatorAdapter = new LockerPagerAdapter(context, viewPager,
                dotIndicator);
        indicatorAdapter.notifyDataSetChanged();

        subviewContainer = (FrameLayout) findViewById(IdRes.subview_container);

        // The title view is added on top of the pager, centred horizontally, with the dimension's
        // top margin on its first line; it stays hidden until onMainPageShown.
        titleView = TitleViewFactory.createTitleView(context, true);
        View line1 = titleView.findViewById(IdRes.line1_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line1
                .getLayoutParams();
        // Falls back to wrap-content parameters when line1 has none, so the margin can always be
        // applied.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        int topMargin = (int) getResources().getDimension(
                DimenRes.time_weather_view_top_margin);
        layoutParams.setMargins(0, topMargin, 0, 0);
        line1.setLayoutParams(layoutParams);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(titleView, params);
        titleView.setVisibility(View.GONE);

        // Loading runs on a separate thread, so initViews returns without waiting for the bitmap.
        loadBlurWallpaper();

        context.registerReceiver(blurDoneReceiver, new IntentFilter(
                "com.bridera.lockersuit.bg.BLUR_WALLPAPER_DONE"));

        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private BroadcastReceiver blurDoneReceiver = new BlurDoneReceiver(this);

    Bitmap blurWallpaper;

    /**
     * Guards blurWallpaper between the loader thread and onDestroy, which recycles it.
     */
    Object wallpaperLock = new Object();

    String defaultColor = "#343235";
    LockerTitleView titleView;

    final void loadBlurWallpaper() {
        new BlurLoaderThread(this).start();
    }

    final void getBlurWallpaper() {

        // Reading and publishing under the lock keeps onDestroy from recycling the bitmap
        // mid-replacement. The show message is sent only when a blurred wallpaper exists, and the
        // handler runs it on the main thread whatever thread calls this.
        synchronized (wallpaperLock) {
            if (LockerEnableHelper.hasBlurWallpaper(context)) {
                blurWallpaper = LockerEnableHelper.getBlurWallpaper(context);
                handler.sendEmptyMessage(MSG_WHAT_SHOW_BLUR_DB_BG);
            }
        }
    }

    private DecorationChangedListener decorationListener;

    /**
     * Bound to the main looper, so messages posted from the loader thread or the receivers are
     * handled on the UI thread.
     */
    private Handler handler = new ManagerHandler(this, Looper.getMainLooper());

    float screenWidth;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutListener(
            this);

    final void updateLockerState() {
        int pageType = MainPageManager.getInstance().getPageType();
        // the preview page keeps its background unchanged
        if(pageType  == 3){
            return ;
        }
        // A test switch in the manager's configs forces the night-to-day transition; a missing
        // entry counts as false.
        Boolean modeNight_to_Day = (Boolean) MainPageManager.getInstance().configs.get("TEST_MODE_NIGHT_TO_DAY");
        // There are three cases. Night to day shows the gradient at once. Day to night shows the
        // blurred wallpaper now and posts the night change 5000 ms later. Otherwise the current
        // mode is reapplied without a transition.
        if ((modeNight_to_Day != null && modeNight_to_Day) || DayNightHelper.shouldChangeNightToDay()) {
            MainPageManager.getInstance().setThemeChanging(true);
            handler.sendEmptyMessage(MSG_WHAT_SHOW_GRADIENT_BG);
            DayNightHelper.onNightToDayChanged();
            StatsReporter.report(397544, null, false);
        } else if (DayNightHelper.shouldChangeDayToNight()) {
            handler.sendEmptyMessage(MSG_WHAT_SHOW_BLUR_DB_BG);
            MainPageManager.getInstance().setThemeChanging(true);
            handler.sendEmptyMessageDelayed(MSG_CHANGE_DAY_TO_NIGHT, 5*1000);
            DayNightHelper.onDayToNightChanged();
            StatsReporter.report(397543, null, false);
        } else {
            if (NightModeUtils.isNightMode()) {
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessage(MSG_WHAT_SHOW_BLUR_DB_BG);
            }
        }
    }

    private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

    public void setOnDecorationChangedListener(
            DecorationChangedListener decorationChangedListener) {
        decorationListener = decorationChangedListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consumed;
        // Both branches dispatch normally first. Only when interception is off and nothing
        // consumed a back key release does the manager get onBackPressed, and the original
        // consumed value is returned either way.
        if (interceptKeys) {
            consumed = super.dispatchKeyEvent(event);
        } else {
            consumed = super.dispatchKeyEvent(event);
            if (!consumed && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP) {
                MainPageManager.getInstance().onBackPressed();
            }
        }
        return consumed;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Any theme transition is marked finished on each resume, before updateLockerState may
        // start a new one.
        MainPageManager.getInstance().setThemeChanging(false);
        if (CommonUtils.needUpdateLockerState()) {
            updateLockerState();
        }else {
            // Without a requested update, state is still refreshed in night mode, except when a
            // day-to-night change is due.
            if (NightModeUtils.isNightMode() && !DayNightHelper.shouldChangeDayToNight()) {
                updateLockerState();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup order: subview messages are dropped, the title view is destroyed and the view
        // references cleared, then the receivers and the bitmap are released.
        dismissSubview(false);

        handler.removeMessages(MSG_SHOW_SUBVIEW);
        handler.removeMessages(MSG_DISMISS_SUBVIEW);
        titleView.onDestroy();
        titleView = null;
        viewPager = null;
        // unregisterReceiver throws when the receiver is not registered, for example if initViews
        // never ran; the exception is ignored.
        try {
            context.unregisterReceiver(blurDoneReceiver);
        } catch (Exception e) {
        }
        synchronized (wallpaperLock) {
            if (blurWallpaper != null && !blurWallpaper.isRecycled()) {
                // The background is cleared before recycling, so no drawable is left drawing a
                // recycled bitmap.
                shellLayout.setBackgroundDrawable(null);
                blurWallpaper.recycle();
            }
        }

        // removeOnGlobalLayoutListener exists only from API 16.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        decorationListener = null;
        try {
            context.unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }
    }

    public ViewPager getViewPager() {

        return viewPager;
    }


    public void showSubview(View subview, boolean outsideTap,
                            boolean keepTitleVisible, boolean keepSystemBar) {
        // keepSystemBar is passed as enterFullMode, so true keeps the system bars visible in the
        // host activity.
        if (decorationListener != null) {
            decorationListener.onDecorationChanged(keepSystemBar);
        }

        SubviewMessageData msgData = new SubviewMessageData(this);
        msgData.subview = subview;
        msgData.outsideTap = outsideTap;
        msgData.keepTitleVisible = keepTitleVisible;
        msgData.keepSystemBar = keepSystemBar;

        // All arguments travel in one message object; removing any pending show first means only
        // the latest request reaches the handler.
        Message msg = Message.obtain();
        msg.what = MSG_SHOW_SUBVIEW;
        msg.obj = msgData;
        handler.removeMessages(MSG_SHOW_SUBVIEW);
        handler.sendMessage(msg);
    }

    public void dismissSubview(boolean isAnim) {
        if (decorationListener != null) {
            decorationListener.onDecorationChanged(false);
        }
        // The container is hidden at once; the rest of the dismissal, animated when arg1 is 1,
        // runs when the message is handled.
        subviewContainer.setVisibility(View.INVISIBLE);

        Message msg = Message.obtain();
        msg.what = MSG_DISMISS_SUBVIEW;
        msg.arg1 = isAnim ? 1 : 0;
        handler.removeMessages(MSG_DISMISS_SUBVIEW);
        handler.sendMessage(msg);
    }

    public void setCurrentPage(int currentPage) {
        // Scrolls smoothly to the page rather than jumping.
        viewPager.setCurrentItem(currentPage, true);
    }

    @Override
    public boolean onBackPressed() {
        // Does not consume back, so the press is left to other handling.
        return false;
    }

    @Override
    public void onMainPageShown() {
        // Refreshed before being shown, so the title appears with current content.
        if (titleView != null && MainPageManager.getInstance().isTitleViewEnabled()) {
            titleView.refresh();
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int page) {
        if (titleView != null && MainPageManager.getInstance().isTitleViewEnabled()) {
            // Hidden on each page selection; it comes back through onMainPageShown.
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int currentItem, float percent) {

        if (titleView != null && MainPageManager.getInstance().isTitleViewEnabled()) {
            float alpha;
            float tx;
            // A negative percent uses the live screen width, a positive one the cached
            // screenWidth. The title moves by that fraction of the width, e.g. 0.5 on a 1080px
            // width shifts it 540px.
            if (percent < 0) {
                tx = CommonUtils.getScreenWidth(context) * percent;
            } else {
                tx = screenWidth * percent;
            }
            titleView.setTranslationX(tx);
            float fp = (float) Math.abs(percent);
            // Fades fast: alpha is (1 - |percent|)^6, so 0.2 gives about 0.26 and 0.5 gives about
            // 0.016.
            alpha = Math.max(0, (float) Math.pow(1 - fp, 6));
            titleView.setDBViewAlpha(alpha);
        }
    }
}
