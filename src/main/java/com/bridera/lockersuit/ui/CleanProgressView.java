/*
 * A page view that plays the cleaning animation with a progress count, loads an ad during
 * automatic cleans and then shows the result icons. Each constructor runs init, which builds a
 * main-looper handler, computes the ad width and registers with MainPageManager. start must be
 * called before startClean, because it binds the child views, sets up the button, arms the
 * accelerate animation and creates the AdLoader. startClean runs a CleanAnimTask over the given
 * apps and feeds progress to the handler. release destroys the ad and notifies the CleanListener.
 */
package com.bridera.lockersuit.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.lockercommon.utils.IconLoader;
import com.bridera.lockersuit.DimenRes;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.ui.fananim.AccelerateAnimView;
import com.bridera.lockersuit.ui.mainpage.MainPageCallback;
import com.bridera.lockersuit.ui.mainpage.MainPageListener;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;
import com.bridera.lockersuit.utils.ScreenUtils;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.ArrayList;
import java.util.List;

public class CleanProgressView extends RelativeLayout implements MainPageListener {
    private AdLoader adLoader;
    CleanProgressHandler handler;
    Context context;
    RelativeLayout clearContainer;
    AccelerateAnimView accAnimate;
    View resultContainer;
    private View bigIconMask;
    LinearLayout resultIconContainer;
    TextView accProgress;
    TextView releaseTotalMemory;

    private View smallIconCompleted;
    private View bigIconCompleted;

    RelativeLayout fbAdContainer;

    View contentView;

    int itemCount;

    private int accViewWidth;

    private CleanListener listener;

    public static CleanProgressView create(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null root, so the view has no layout parameters from a parent until it
        // is added somewhere.
        CleanProgressView clearResultView = (CleanProgressView) layoutInflater.inflate(LayoutIds.clean_result_layout, null);
        clearResultView.setOnClickListener(new AdClickListener());
        return clearResultView;
    }

    public CleanProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setIDestory(CleanListener listener) {
        this.listener = listener;
    }

    public CleanProgressView(Context context) {
        super(context);
        init(context);
    }

    public void start(MainPageCallback callback) {
        bindViews(this);
        setUpButton(this);
        accAnimate.finish(new AccelerateListener(this));

        // The ad is sized to accViewWidth and given the AdMob and MoPub boost unit ids; loading
        // begins only in reportCleanStart.
        adLoader = new AdLoader(context, accViewWidth, GlobalConfig.getAdMobUnit().boostUnitId, GlobalConfig.getMopubAdUnit(getContext()).boostUnitId, "Boost", LayoutIds.popub_ad_view_item, new AdLoadListener(this));

        showChargeProgress(0, 0);
    }

    private void init(Context context) {
        this.context = context;
        this.handler = new CleanProgressHandler(this, context.getMainLooper());
        // Screen width minus the padding on both sides and 4 more pixels; for a 1080 px screen
        // with 24 px padding that is 1080 - 48 - 4 = 1028.
        accViewWidth =  (ScreenUtils.getScreenWidth(context) - (int)context.getResources().getDimension(DimenRes.acc_view_padding) * 2 - 4);
        // Every constructed instance is registered for page callbacks, even before start is
        // called.
        MainPageManager.getInstance().addListener(this);
    }

    public void startClean(Context context, List appInfoList, boolean actionByUser) {
        // An automatic clean loads an ad and reports the start. A user-started clean destroys the
        // AdLoader and clears the field, so the null check in release then skips it.
        if (!actionByUser) {
            reportCleanStart(context);
        } else {
            adLoader.destroy();
            adLoader = null;
        }
        handler.setUserAction(actionByUser);

        accAnimate.startLoop();
        CleanAnimTask task = new CleanAnimTask(this);
        task.setPackages(appInfoList);
        task.start();

        itemCount = appInfoList.size();
        // Sends what 1 with arg1 0 and arg2 equal to the app count, so the handler starts from 0
        // of N; an empty list gives 0 of 0.
        Message.obtain(handler, 1, 0, itemCount).sendToTarget();
    }

    private void reportCleanStart(Context context) {
        adLoader.load();
        StatsReporter.report(397539, null, false);
        // Tells the handler an ad request is in flight.
        handler.setAdLoading(true);
    }

    public void release() {
        if(adLoader != null){
            adLoader.destroy();
        }

        if (listener != null) {
            listener.onDestroy();
        }
    }

    private void bindViews(View contentView) {
        clearContainer = (RelativeLayout) contentView.findViewById(IdRes.clean_container);
        accAnimate = (AccelerateAnimView) contentView.findViewById(IdRes.acc_animate);
        resultContainer = contentView.findViewById(IdRes.result_container);
        bigIconMask = contentView.findViewById(IdRes.big_icon_mask);

        smallIconCompleted = contentView.findViewById(IdRes.small_icon_completed);
        bigIconCompleted = contentView.findViewById(IdRes.big_icon_completed);


        resultIconContainer = (LinearLayout) contentView.findViewById(IdRes.result_icon_container);
        releaseTotalMemory = (TextView) contentView.findViewById(IdRes.release_total_momery);

        // The animation and its progress text are raised in z-order so they stay above their
        // siblings in the RelativeLayout.
        accAnimate.bringToFront();
        accProgress = (TextView) contentView.findViewById(IdRes.acc_progress);
        accProgress.bringToFront();

        fbAdContainer= (RelativeLayout) contentView.findViewById(IdRes.fb_ad);
    }

    void showChargeProgress(int current, int total) {
        accProgress.setText(context.getResources().getString(StringIds.acc_charge_progress, current, total));
    }

    private void setUpButton(View contentView) {
        Button okButton = (Button) contentView.findViewById(IdRes.button);
        okButton.setOnClickListener(new ButtonClickListener(this));
    }

    void addIcons(LinearLayout layout, List<Drawable> drawables) {
        // -1 is MATCH_PARENT for both sides, and the left margin is half of 20 dp: at density 3.0,
        // dp2px gives 60 px, so the gap is 30 px. The first icon is added without these params and
        // has no margin; later icons share this one params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.leftMargin = dp2px(context, 20) / 2;

        boolean firstOne = true;
        for (Drawable drawable : drawables) {
            SquareImageView iconView = new SquareImageView(context);
            iconView.setImageDrawable(drawable);
            if (firstOne) {
                firstOne = false;
                layout.addView(iconView);
            } else {
                layout.addView(iconView, params);
            }
        }
    }

    /**
     * Keeps the first four non-null icons in list order; packages whose icon loads as null are
     * skipped, so a later package can take the free slot.
     */
    ArrayList pickDrawables(List<String> testData) {
        ArrayList drawables = new ArrayList();
        for (String packageName : testData) {
            Drawable drawable = IconLoader.loadIcon(packageName, context);
            if (drawable != null && drawables.size() < 4) {
                drawables.add(drawable);
            }
        }
        return drawables;
    }

    /**
     * Reads the positions and sizes of the laid-out icons, so it must run after layout. The big
     * icon is moved so its centre lands on the small icon's centre, and it is scaled to the small
     * size about its default centre pivot. Example: big left 100, width 200 (centre 200); small
     * left 40, width 40 (centre 60); target X is 100 - 140 = -40 and scale is 40 / 200 = 0.2.
     */
    void playResultAnimation(boolean hasResult, long delay, long duration) {

        int bigCenterX = bigIconCompleted.getLeft() + bigIconCompleted.getWidth() / 2;
        int bigCenterY = bigIconCompleted.getTop() + bigIconCompleted.getHeight() / 2;
        int smallCenterX = smallIconCompleted.getLeft() + smallIconCompleted.getWidth() / 2;
        int smallCenterY = smallIconCompleted.getTop() + smallIconCompleted.getHeight() / 2;

        // 1.平移X,Y
        ObjectAnimator translationX = ObjectAnimator.ofFloat(bigIconCompleted, "X", bigIconCompleted.getLeft() - (bigCenterX - smallCenterX));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(bigIconCompleted, "Y", bigIconCompleted.getTop() - (bigCenterY - smallCenterY));
        // 2.缩放
        float scaleX = (float)smallIconCompleted.getWidth()/bigIconCompleted.getWidth();
        float scaleY = (float)smallIconCompleted.getHeight()/bigIconCompleted.getHeight();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(bigIconCompleted, "scaleX", scaleX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bigIconCompleted, "scaleY", scaleY);
        // 动画set

        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(delay);
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(translationX, translationY, animatorX, animatorY);
        set.start();

        // mask的淡出动画
        ObjectAnimator maskFadeAnim = ObjectAnimator.ofFloat(bigIconMask, "alpha", 1f, 0f);
        // The mask fade starts 200 ms after the move and lasts 200 ms less, so both end together.
        maskFadeAnim.setStartDelay(delay + 200);
        maskFadeAnim.setDuration(duration -200);
        maskFadeAnim.setInterpolator(new DecelerateInterpolator());
        maskFadeAnim.start();

        if (!hasResult) {
            // With no result, DelayedAnimRunnable runs once the start delay has elapsed.
            handler.postDelayed(new DelayedAnimRunnable(this), delay);
        }
    }

    private static int dp2px(Context context, float dpVal) {
        try {
            // Adding 0.5 rounds to the nearest pixel before the int cast; any failure while
            // reading the display metrics yields 0.
            return (int) (0.5F + dpVal * context.getResources().getDisplayMetrics().density);
        } catch (Throwable e) {

        }

        return 0;
    }

    @Override
    public boolean isTransient() {
        return true;
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
