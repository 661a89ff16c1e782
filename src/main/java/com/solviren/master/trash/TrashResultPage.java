/*
 * Builds and drives a results screen. inflateAndAttach must run first: it inflates the layout,
 * binds the views, creates the ad holder and schedules ShowGuideRunnable. showResult then fills in
 * the size text, starts the sweep and attaches a FinishCardController wired to ResultHandler. The
 * timeoutReached flag, set by ShowGuideRunnable or EnableBackRunnable, decides what canFinish
 * returns. release tears down the card and the ad.
 */
package com.solviren.master.trash;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.baseui.BaseUiItem;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.master.ad.FullScreenAlbumAdHolder;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.ui.view.FinishCardController;
import com.kingstudio.purify.R;

public class TrashResultPage extends BaseUiItem {

    private Context context;
    private ViewGroup adAnchor;
    private ViewGroup guideContainer;

    private View imageContainer;
    private ImageView bgImage;
    private SweepImageView sweepImage;

    private TextView desLine1;
    private TextView desLine2;
    private TextView finishButton;

    private long resultSize;
    final private FinishPageItemInfo pageData;
    FinishCardController finishView;
    FullScreenAlbumAdHolder adManager;
    boolean guideShown;
    /**
     * Set true by either delayed runnable; canFinish returns it and never sets it itself.
     */
    boolean timeoutReached = false;
    private boolean timerStarted = false;
    private Handler handler = new ResultHandler(this);

    public TrashResultPage() {
        boolean rooted = RootCommandExecutor.getInstance().isRooted();
        pageData = new FinishPageItemInfo(5, rooted);
    }

    public void inflateAndAttach(Context context, ViewGroup container) {
        this.context = context;
        this.adManager = new FullScreenAlbumAdHolder(AdEntry.TRASH_AD);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.trash_result_content_layout, container, true);
        setRootView(view);

        adAnchor = (ViewGroup) findView(R.id.trash_ad_anchor);
        imageContainer = findView(R.id.trash_result_image_container);
        bgImage = (ImageView) findView(R.id.trash_result_image_bg);
        sweepImage = (SweepImageView) findView(R.id.trash_result_image_center);
        desLine1 = (TextView) findView(R.id.trash_result_des_line1);
        desLine2 = (TextView) findView(R.id.trash_result_des_line2);
        guideContainer = (ViewGroup) findView(R.id.trash_result_guide_item);
        finishButton = (TextView) findView(R.id.finish_page_btn);
        finishButton.setVisibility(View.INVISIBLE);
        finishButton.setOnClickListener(new ResultCloseListener(this));

        BackgroundRunner.postDelayed(new ShowGuideRunnable(this), 3000L);
    }

    /**
     * A first call with the flag still false arms an EnableBackRunnable delayed by 3000L and
     * returns false; later calls only read the flag. Example: calls before either runnable fires
     * return false, and calls after return true.
     */
    public boolean canFinish() {
        if (timerStarted || timeoutReached) {
            return timeoutReached;
        }

        timerStarted = true;
        BackgroundRunner.postDelayed(new EnableBackRunnable(this), 3000L);
        return timeoutReached;
    }

    public void setResultSize(long size) {
        this.resultSize = size;
    }

    /**
     * Does nothing unless the context given to inflateAndAttach is an Activity.
     */
    final void finishHost() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void showResult() {
        if (resultSize > 0) {
            CalculateUtil.SizeAndUnit sizeUnit = CalculateUtil.toSizeAndUnit(resultSize);
            desLine1.setText(sizeUnit.toString());
            desLine1.setVisibility(0);
            desLine2.setText(AppContext.getContext().getString(
                    R.string.trash_result_desc_line2));
        } else {
            desLine1.setVisibility(8);
            desLine2.setText(AppContext.getContext().getString(
                    R.string.purify_result_release_optimized_text));
        }

        PointF point = new PointF(0, 0);
        sweepImage.startSweep(point, 270.0F, -360.0F);

        // The card gets this page's ResultHandler, so a message with what 4 sent to it finishes
        // the host.
        finishView = new FinishCardController(pageData, handler);
        finishView.attach(context, guideContainer);
        runCanFinishCheck();

        FastReportManager.reportActionData(382192);
    }

    private void runCanFinishCheck() {
        // THREAD_POOL_EXECUTOR lets this check run alongside other AsyncTasks rather than queue
        // behind them on the default serial executor.
        new ResultLoadTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    final void showAd() {
        adManager.attachTo(context, adAnchor);
        adManager.refreshAd(true);
    }

    /**
     * Requires inflateAndAttach and showResult to have run first, since adManager and finishView
     * are created there.
     */
    public void release() {
        finishView.release();
        adManager.destroy();
    }
}
