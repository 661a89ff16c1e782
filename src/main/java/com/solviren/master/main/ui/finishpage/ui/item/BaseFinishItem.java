/*
 * Base for finish-page cards that share one list layout: subclasses supply resource ids, and
 * getView binds them to a holder kept on the view's tag. Clicks on the row and on its button both
 * go to onItemClick. The class also carries helpers for an access-enabling flow: AccessTask, held
 * as backgroundTask, reaches startMonitor, and enableNotificationAccess, the loading-task posts
 * and the activity launchers let subclasses drive each step. Timestamps kept in GlobalPrefs let
 * subclasses throttle actions through saveTimestamp and isIntervalElapsed.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessCustomSingleTask;
import com.solviren.kingmaster.toolbox.accessibility.extras.AccessTaskHelper;
import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindow;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardActivity;
import com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanOpenActivity;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import com.solviren.master.main.ui.page.TransitActivity;
import com.kingstudio.purify.R;

public abstract class BaseFinishItem extends FinishPageItem {
    /**
     * Created on the first startMonitor and reused afterwards; stopMonitor is a no-op until then.
     */
    private AccessTaskHelper accessMonitor;
    FloatWindow accessHelper;
    /**
     * Built together with this item; nothing in this class starts it, so a subclass or caller must
     * run it.
     */
    protected ManagedThread backgroundTask = new AccessTask(this);

    public BaseFinishItem(Context context, FinishPageDetail finishPageDetail, Handler handler) {
        super(context, finishPageDetail, handler);
    }

    @Override // com.solviren.master.main.ui.finishpage.ui.item.FinishPageItem
    public View getView(Context context, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        // A null view means nothing to recycle: inflate the layout, look up each child once and
        // store them in a holder on the tag. A recycled view reuses that holder, so its tag must
        // hold an ItemViewHolder.
        if (view == null) {
            itemViewHolder = new ItemViewHolder(this);
            view = this.inflater.inflate(R.layout.finish_page_list_setting_item, viewGroup, false);
            setItemView(view);
            itemViewHolder.leftView = findView(R.id.finish_page_list_item_left);
            itemViewHolder.imageView = (ImageView) findView(R.id.finish_page_list_item_image);
            itemViewHolder.rightBgView = findView(R.id.finish_page_list_item_right_bg);
            itemViewHolder.titleView = (TextView) findView(R.id.finish_page_list_item_title);
            itemViewHolder.descView = (TextView) findView(R.id.finish_page_list_item_desc);
            itemViewHolder.buttonView = (TextView) findView(R.id.finish_page_list_item_btn);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        // The bindings below run for fresh and recycled views alike, so a reused row takes on this
        // item's resources.
        itemViewHolder.leftView.setBackgroundResource(getBackgroundRes());
        itemViewHolder.imageView.setImageResource(getIconRes());
        itemViewHolder.rightBgView.setBackgroundResource(getRightBgRes());
        // An id of 0 means not provided and leaves the current text in place, which on a recycled
        // row is whatever it held before.
        if (getTitleRes() != 0) {
            itemViewHolder.titleView.setText(getTitleRes());
        }
        if (getTitleColorRes() != 0) {
            itemViewHolder.titleView.setTextColor(this.context.getResources().getColor(getTitleColorRes()));
        }
        // The description resource takes precedence; getDescText is used only when that id is 0,
        // and only if it returns non-null.
        if (getDescRes() != 0) {
            itemViewHolder.descView.setText(getDescRes());
        } else if (getDescText() != null) {
            itemViewHolder.descView.setText(getDescText());
        }
        if (getDescColorRes() != 0) {
            itemViewHolder.descView.setTextColor(this.context.getResources().getColor(getDescColorRes()));
        }
        if (getButtonTextRes() != 0) {
            itemViewHolder.buttonView.setText(getButtonTextRes());
        }
        // Row and button get separate listeners, but both pass the clicked view to onItemClick, so
        // an override tells them apart by that view.
        view.setOnClickListener(new ItemClickListener(this));
        itemViewHolder.buttonView.setOnClickListener(new ItemButtonClickListener(this));
        // Unlike the title and description colors, this color has no zero check, so
        // getButtonColorRes must name a real color resource or getColor throws.
        itemViewHolder.buttonView.setTextColor(this.context.getResources().getColor(getButtonColorRes()));
        return view;
    }

    @Override // com.solviren.master.main.ui.finishpage.ui.item.FinishPageItem
    public int getSpanCount() {
        return 1;
    }

    /**
     * Default colors; a subclass can override them, and returning 0 skips the setTextColor call.
     */
    public int getTitleColorRes() {
        return R.color.standard_blue;
    }

    public int getDescColorRes() {
        return R.color.standard_font_grey;
    }

    public String getDescText() {
        return "";
    }

    /**
     * No-op by default; subclasses override it to handle taps on the row or its button.
     */
    public void onItemClick(View view) {
    }

    final void enableNotificationAccess() {
        FastReportManager.reportActionData(382045);
        // The task type selects the notification-enable step; the action report is sent before the
        // task is executed.
        new NotifyAccessTask(this, AccessCustomSingleTask.TaskType.TYPE_NOTIFICATION_ENABLE).execute(null);
    }

    protected void startMonitor() {
        if (this.accessMonitor == null) {
            this.accessMonitor = new AccessTaskHelper(this.context);
        }
        // Reached through StartMonitorRunnable, which AccessTask.run posts.
        this.accessMonitor.start(null);
    }

    protected void stopMonitor() {
        if (this.accessMonitor != null) {
            this.accessMonitor.stop();
        }
    }

    final void runBackgroundTask() {
        BackgroundRunner.post(new ShowLoadingTask(this));
    }

    final void runDelayedTask() {
        // HideLoadingTask runs 500 ms after this call, while runBackgroundTask posts
        // ShowLoadingTask with no delay.
        BackgroundRunner.postDelayed(new HideLoadingTask(this), 500L);
    }

    final void openTransitPage() {
        this.context.startActivity(TransitActivity.createIntent(this.context));
    }

    public void openAccessWizard(Context context) {
        context.startActivity(new Intent(context, AccessWizardActivity.class));
    }

    public void openNotifyClean(Context context) {
        // The intent is built from the item's context but started from the caller's context.
        Intent intent = new Intent(this.context, NotifyCleanOpenActivity.class);
        intent.putExtra("action_open_type", 2);
        context.startActivity(intent);
    }

    public void saveTimestamp(String key) {
        SharedPreferences.Editor edit = GlobalPrefs.getPrefs().edit();
        edit.putLong(key, System.currentTimeMillis());
        // commit returns only after the value has been written, on the calling thread.
        edit.commit();
    }

    private long getTimestamp(String key) {
        return GlobalPrefs.getPrefs().getLong(key, 0L);
    }

    /**
     * An unset key reads as 0, so it counts as elapsed. abs makes a clock set backwards count too.
     * Example: saved 1,000,000, now 1,060,000, interval 60,000 gives true.
     */
    public boolean isIntervalElapsed(String key, long interval) {
        return Math.abs(System.currentTimeMillis() - getTimestamp(key)) >= interval;
    }

    /**
     * Of these ids, only title, description and button text may be 0 to leave text unchanged; the
     * other ids are applied without a check.
     */
    public abstract int getBackgroundRes();

    public abstract int getButtonColorRes();

    public abstract int getButtonTextRes();

    public abstract int getDescRes();

    public abstract int getIconRes();

    public abstract int getRightBgRes();

    public abstract int getTitleRes();
}
