/*
 * First-run guide page with two swipeable intro pages, a page indicator and a start button. The
 * first tap on start runs the root flow. While the root wizard is unfinished and an encrypted path
 * is present, the flow starts the root tool and fills a loading bar over 20 seconds; otherwise it
 * switches to layer 1 and posts message 12. Showing, hiding or trimming memory also fills the bar
 * and runs the same switch, and onResume drops the pager, its adapter, the page views and the
 * animator.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.root.wizard.RootWizardHelper;
import com.solviren.master.main.toolbox.EncryptedPathChecker;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.view.IndicatorView;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartGuideLayer extends BaseResultLayer implements ViewPager.OnPageChangeListener {

    /**
     * Holds the two inflated intro pages; onResume clears the list and sets it to null.
     */
    List pageViews;
    private ViewPager pager;
    private IndicatorView indicator;
    private Button startButton;
    private LayerPagerAdapter pagerAdapter;
    ProgressBar loadingBar;
    private ValueAnimator progressAnimator;
    /**
     * Set in onStart from the activity intent's pure mode extra; it stays unchanged when there is
     * no activity or intent.
     */
    boolean fromLauncher;
    /**
     * Starts as true and is set to false by the first start tap, so the root flow runs at most
     * once for each layer.
     */
    private final AtomicBoolean clickOnce = new AtomicBoolean(true);

    public StartGuideLayer(@NonNull Context context, @NonNull PageHost pageHost) {
        super(context, pageHost);
    }

    @Override
    protected View createRootView() {
        View v = getInflater().inflate(R.layout.km_startip_main_layout, null);
        indicator = (IndicatorView) v.findViewById(R.id.startup_indicator);
        pageViews = new ArrayList(2);
        // Both intro pages use the same item layout and differ only in image and text: the memory
        // page comes first, then the battery page.
        View itemOne = getInflater().inflate(R.layout.km_startip_item_layout, null);
        ImageView guideOne = (ImageView) itemOne.findViewById(R.id.start_image);
        TextView titleOne = (TextView) itemOne.findViewById(R.id.start_title);
        TextView descOne = (TextView) itemOne.findViewById(R.id.start_desc);
        guideOne.setImageDrawable(getDrawable(R.drawable.start_guide_one));
        titleOne.setText(getString(R.string.main_layer_card_memory_title));
        descOne.setText(getString(R.string.start_guide_memory_desc));
        View itemTwo = getInflater().inflate(R.layout.km_startip_item_layout, null);
        ImageView guideTwo = (ImageView) itemTwo.findViewById(R.id.start_image);
        TextView titleTwo = (TextView) itemTwo.findViewById(R.id.start_title);
        TextView descTwo = (TextView) itemTwo.findViewById(R.id.start_desc);
        guideTwo.setImageDrawable(getDrawable(R.drawable.start_guide_two));
        titleTwo.setText(getString(R.string.main_layer_card_battery_title));
        descTwo.setText(getString(R.string.start_guide_battery_desc));
        pageViews.add(itemOne);
        pageViews.add(itemTwo);
        pager = (ViewPager) v.findViewById(R.id.startip_viewpager);
        pager.setOnPageChangeListener(this);
        indicator.setIndicatorNumbs(pageViews.size());
        startButton = (Button) v.findViewById(R.id.startup_but);
        startButton.setOnClickListener(this);
        loadingBar = (ProgressBar) v.findViewById(R.id.start_progress);
        return v;
    }

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    public void onStart() {
        Intent intent = null;
        if (null != getActivity2()) {
            intent = getActivity2().getIntent();
        }
        if (null != intent) {
            fromLauncher = intent.getBooleanExtra(KmMainActivity.pureModeKey, false);
        }
        postDelayedInit();
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            // compareAndSet does the check and the swap in one atomic step, so two quick taps
            // cannot both start the flow.
            boolean first = clickOnce.compareAndSet(true, false);
            if (first) {
                startRootFlow();
                FastReportManager.reportActionData(382088);
            }
        }
    }

    @Override
    public void sendEvent(int msgId, int fromId, Object... args) {
        super.sendEvent(msgId, fromId, args);
        // The adapter is created and attached only while pagerAdapter is null; once it is set,
        // later events reuse it.
        if (null == pagerAdapter) {
            pagerAdapter = new LayerPagerAdapter(this);
            pager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendMessage(int msgId, Object... args) {
        super.sendMessage(msgId, args);
        // Each message that comes through sendMessage also runs onResume, which drops the pager
        // and cancels the progress animation.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pager != null) {
            // Detaches this layer as the page listener before dropping the pager reference.
            pager.setOnPageChangeListener(null);
            pager = null;
        }
        pagerAdapter = null;
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    public void onShow(int lastPage) {
        super.onShow(lastPage);
        // The stat is reported only when the previous page id is 0, which is the id this layer
        // returns from getPageId.
        if (0 == lastPage) {
            StatsReporter.report(180106);
        }
        refreshIndicator();
    }

    @Override
    public void onHide(int nextPage) {
        super.onHide(nextPage);
        refreshIndicator();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        refreshIndicator();
    }

    @Override
    public boolean isBusy() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (null != indicator) {
            indicator.setSelectedIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    protected void startRootFlow() {
        new Thread(new LogReportRunnable(this)).start();
        // An unfinished wizard with an encrypted path present starts the root tool behind the
        // progress bar; an unfinished wizard with no such path, or a finished one, goes straight
        // to sendShowMessage, and the finished case also reports 180106.
        if (!RootWizardHelper.isCompleted()) {
            if (EncryptedPathChecker.isAnyPathPresent()) {
                startProgressAnimation();
                getRootTool().start(true);
            } else {
                sendShowMessage();
            }
        } else {
            FastReportManager.reportActionData(180106);
            sendShowMessage();
        }
    }

    private void refreshIndicator() {
        // Cancels any running progress and fills the bar to 100 before switching, so the bar shows
        // as complete whatever progress it had.
        if (null != progressAnimator) {
            progressAnimator.cancel();
        }
        if (null != loadingBar) {
            loadingBar.setProgress(100);
        }
        sendShowMessage();
    }

    private void sendShowMessage() {
        // Switches to layer 1 first, then posts the delayed message 12 through BackgroundRunner.
        switchToLoading();
        Runnable runnable = new DelayedShowMessageRunnable(this);
        BackgroundRunner.post(runnable);
    }

    private void switchToLoading() {
        postLayerCall(1, true);
    }

    void setRootVisible(boolean rootInProgress) {
        // The button shows the loading text while root is in progress, and the start text
        // otherwise.
        String buttonLabel = rootInProgress ? AppContext.get().getString(R.string.loading) : AppContext.get().getString(R.string.start_btn_text);
        startButton.setText(buttonLabel);
    }

    private void startProgressAnimation() {
        // The animator and its two listeners are created once and then reused; each call cancels
        // any run in progress and starts again from 0 with a duration of 20000 ms.
        if (null == progressAnimator) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f);
            progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            progressAnimator.addListener(new ShowAnimatorListener(this));
        }
        progressAnimator.cancel();
        progressAnimator.setDuration(20000);
        progressAnimator.start();
    }

    private void postDelayedInit() {
        Runnable runnable = new DeferredStartTask(this);
        BackgroundRunner.postDelayed(runnable, 10);
    }
}
