/*
 * Result page layer, page id 6. Each sendEvent takes an optional ResultLayerBean from the first
 * extra and rebuilds the page. The rebuild binds views, fills in battery and memory gains or loads
 * a guide card when there is no memory gain, schedules the ad 3 s later, starts the entry
 * animations and records a finish page visit. sendMessage tears the page down through
 * releaseViews. Clicks and handler messages lead back out of the page through postLayerCall.
 */
package com.solviren.master.main.ui.page.layer;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.master.ad.FullScreenAlbumAdHolder;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.b.PageKeys;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.master.main.ui.finishpage.manager.FinishPageVisitTracker;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.ui.view.FinishCardController;
import com.solviren.master.main.ui.page.layer.bean.ResultLayerBean;
import com.solviren.masterlib.layer.page.PageHost;
import com.kingstudio.purify.R;

public class ResultLayer extends BaseResultLayer {
    /**
     * Created in initLayer and released in releaseViews, so a sendEvent must come before the
     * sendMessage that releases it; GuideLoadTask also reads it.
     */
    FinishCardController cardController;
    private TextView finishButton;
    private ImageView rocketView;
    private ImageView fogView;
    /**
     * A ResultLayerHandler passed to the card controller; releaseViews drops all of its pending
     * callbacks and messages.
     */
    private Handler handler;
    /**
     * Created by loadAd when the delayed AdLoadTask runs, then destroyed and set to null in
     * releaseViews.
     */
    private FullScreenAlbumAdHolder adHolder;
    private View.OnClickListener clickListener;
    private ViewGroup adContainer;
    /**
     * Container for the guide card; GuideLoadTask sets its visibility, and it is hidden when
     * memory gains are shown.
     */
    ViewGroup guideItem;
    /**
     * Optional; when it is null, initLayer skips the gain figures, the guide and the ad load.
     */
    private ResultLayerBean resultBean;
    private View logContainer;

    public ResultLayer(@NonNull Context context, @NonNull PageHost host) {
        super(context, host);
        // The no-argument Handler binds to the looper of the thread building this layer; the one
        // click listener serves every clickable view.
        this.handler = new ResultLayerHandler(this);
        this.clickListener = new ResultClickListener(this);
    }

    @Override
    protected View createRootView() {
        return getInflater().inflate(R.layout.global_result_content_layout, null);
    }

    @Override
    public void onPause() {
        // Skipped before the first sendEvent, while the controller has not been created yet.
        if (cardController != null) {
            cardController.checkAccessibility();
        }
    }

    @Override
    public void sendEvent(int from, int to, Object... extras) {
        super.sendEvent(from, to, extras);
        // Only the first extra is read and cast. An event with no extras keeps the bean from the
        // previous event.
        if (extras != null && extras.length > 0) {
            this.resultBean = (ResultLayerBean) extras[0];
        }
        // Each event rebuilds the page, including a new card controller.
        initLayer();
    }

    private void initLayer() {
        boolean rooted = RootCommandExecutor.getInstance().isRooted();
        // The item's getValue selects the page title id reported at the end of this method.
        FinishPageItemInfo item = new FinishPageItemInfo(1, rooted);
        // The handler lets the controller send messages back; a message with what 4 closes the
        // page.
        cardController = new FinishCardController(item, handler);
        View view = getContentView();
        logContainer = view.findViewById(R.id.root_log_container);
        guideItem = (ViewGroup) view.findViewById(R.id.global_result_guide_item);
        TextView title = (TextView) view.findViewById(R.id.memory_layer_title_bar_name);
        View back = view.findViewById(R.id.memory_layer_title_bar_back_container);
        // The back arrow and name are looked up inside the back container, so they must be its
        // children.
        View tableLayout = back.findViewById(R.id.memory_layer_title_bar_back_array);
        View title_bar_name = back.findViewById(R.id.memory_layer_title_bar_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.memory_great_image);
        rocketView = (ImageView) view.findViewById(R.id.memory_great_rocket);
        fogView = (ImageView) view.findViewById(R.id.memory_great_fog);
        TextView titleText = (TextView) view.findViewById(R.id.memory_great_des_line1);
        TextView des = (TextView) view.findViewById(R.id.memory_great_des_line2);
        finishButton = (TextView) view.findViewById(R.id.finish_page_btn);
        finishButton.setOnClickListener(clickListener);
        finishButton.setVisibility(View.INVISIBLE);
        finishButton.setText(R.string.finish_page_btn);
        ImageView logMark = (ImageView) view.findViewById(R.id.memory_layer_title_bar_log_mark);
        // The log mark is shown and clickable only while accessibility is off.
        if (!AccessSettings.isAccessibilityOn(getContext())) {
            logMark.setVisibility(View.VISIBLE);
            logMark.setImageResource(R.drawable.root_log_icon);
            logMark.setOnClickListener(clickListener);
        } else {
            logMark.setVisibility(View.GONE);
        }
        adContainer = (ViewGroup) view.findViewById(R.id.ad);
        TextView logNum = (TextView) view.findViewById(R.id.root_log_item_memory_num);
        TextView logUnit = (TextView) view.findViewById(R.id.root_log_item_memory_unit);
        TextView logText = (TextView) view.findViewById(R.id.root_log_item_memory_desc);
        TextView killNum = (TextView) view.findViewById(R.id.root_log_item_kill_num);
        TextView killUnit = (TextView) view.findViewById(R.id.root_log_item_kill_unit);
        TextView killText = (TextView) view.findViewById(R.id.root_log_item_kill_desc);
        logText.setText(R.string.global_result_battery_des);
        killText.setText(R.string.global_result_memory_des);
        title.setText(R.string.app_name);
        tableLayout.setOnClickListener(clickListener);
        title_bar_name.setOnClickListener(clickListener);
        imageView.setImageResource(com.soax.sdk.R.attr.isShowSubscribeBtn);
        titleText.setText(R.string.finish_page_header_optimal);
        des.setText(R.string.global_result_des);
        if (resultBean != null) {
            long duration = resultBean.getBatteryTimePromoted();
            long promoteSize = resultBean.getMemoryPromoted();
            // Integer division truncates, so 150 gives 2.
            long minutes = duration / 60;
            CalculateUtil.SizeAndUnit promoteData = CalculateUtil.toSizeAndUnit(promoteSize);
            // Gains are shown only for a positive memory size; zero or less shows the guide
            // instead.
            if (promoteSize > 0) {
                logContainer.setVisibility(View.VISIBLE);
                logContainer.startAnimation(createDelayedFadeAnim());
                // Under 60 minutes the value is shown in whole minutes; for example, 45 shows as
                // 45 MIN.
                if (minutes < 60) {
                    logNum.setText(String.valueOf(minutes));
                    logUnit.setText("MIN");
                } else {
                    // Hours, truncated to one decimal place
                    logNum.setText(String.valueOf((int) (1.0F * minutes / 60 * 10) / 10.0F));
                    logUnit.setText("H");
                }
                killNum.setText(promoteData.mSize);
                killUnit.setText(promoteData.mUnit);
                guideItem.setVisibility(View.GONE);
            } else {
                logContainer.setVisibility(View.GONE);
                loadGuide();
            }
            // Scheduled only when a bean is present; AdLoadTask calls loadAd after 3000 ms.
            BackgroundRunner.postDelayed(new AdLoadTask(this), 3000);
        }
        // These animations restart on every rebuild; releaseViews clears the fog, log container
        // and root ones.
        rocketView.setImageResource(R.drawable.memory_ok_rocket);
        rocketView.startAnimation(createEntryAnim());
        fogView.startAnimation(createFadeInAnim());
        getContentView().startAnimation(createFadeAnim());
        trackVisit();
        FastReportManager.reportActionData(PageKeys.getPageTitleId(item.getValue()));
    }

    private Animation createEntryAnim() {
        // The rocket slides from 20% of its width to the left and 40% of its height below into
        // place over 400 ms, decelerating, and stays there.
        TranslateAnimation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.2F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.4F, Animation.RELATIVE_TO_SELF, 0.0F);
        a.setDuration(400);
        a.setFillAfter(true);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }

    private Animation createFadeInAnim() {
        AlphaAnimation anim = new AlphaAnimation(0.2F, 1.0F);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * The log container fades in over 500 ms after a 500 ms delay, so it appears once the 500 ms
     * root fade has finished.
     */
    private Animation createDelayedFadeAnim() {
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setStartOffset(500);
        return anim;
    }

    private Animation createFadeAnim() {
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setDuration(500);
        anim.setFillAfter(true);
        return anim;
    }

    private void trackVisit() {
        FinishPageVisitTracker tracker = FinishPageManager.getInstance().getVisitTracker();
        // A visit is recorded only outside the cooling time.
        if (!tracker.isWithinCoolingTime()) {
            tracker.recordVisit();
        }
    }

    /**
     * Undoes initLayer and loadAd. It hides the ad container, drops the rocket bitmap, clears
     * animations, removes all pending handler work, destroys the ad holder and releases the card
     * controller. It needs initLayer to have run first, because it uses the views that initLayer
     * bound.
     */
    private void releaseViews() {
        adContainer.setVisibility(View.GONE);
        rocketView.setImageBitmap(null);
        fogView.clearAnimation();
        handler.removeCallbacksAndMessages(null);
        logContainer.setVisibility(View.GONE);
        logContainer.clearAnimation();
        getContentView().clearAnimation();
        if (adHolder != null) {
            adHolder.destroy();
            adHolder = null;
        }
        cardController.release();
    }

    @Override
    public void sendMessage(int to, Object... extras) {
        super.sendMessage(to, extras);
        // Runs after the base class has sent the message.
        releaseViews();
    }

    @Override
    public int getPageId() {
        // Matches case 6 in LayerFactory.createLayer.
        return 6;
    }

    private void loadGuide() {
        // The controller is attached before the task runs, so that render in showGuide has a
        // container.
        cardController.attach(getContext(), guideItem);
        // Runs on the shared thread pool rather than the serial default executor, so it does not
        // queue behind other AsyncTasks.
        new GuideLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Called from AdLoadTask; it builds a holder for the global finish entry, attaches it to
     * adContainer and requests an ad.
     */
    final void loadAd() {
        adHolder = new FullScreenAlbumAdHolder(AdEntry.FINISH_GLOBAL);
        adHolder.attachTo(getContext(), adContainer);
        adHolder.refreshAd(true);
    }
}
