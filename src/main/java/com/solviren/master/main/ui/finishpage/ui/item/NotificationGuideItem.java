/*
 * Guide card that points the user to notification cleanup, shown at most once per week-long
 * interval tracked under the finish_page_notification_box_guide_millis key. shouldShow checks the
 * interval first and then isGuideNeeded. getView saves the timestamp under the same key and
 * reports a show statistic, so the key strings in both places must match. isAvailable applies only
 * the need check, without the interval.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.ui.AccessWizardPage;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

/**
 * 开启通知栏清理
 */
public class NotificationGuideItem extends BaseFinishItem
{

	public NotificationGuideItem(Context context, FinishPageDetail viewBean, Handler handler)
	{
		super(context, viewBean, handler);
	}

	private boolean isGuideNeeded(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		// The guide is needed only when the view info is not enabled, the OS is Jelly Bean MR2 or
		// later, and the notification listener is not yet enabled.
		return !viewInfo.isEnabled() && AccessWizardPage.isJellyBeanMr2OrLater() && !NotifyServiceUtils.isListenerEnabled();
	}

	@Override
	public boolean shouldShow(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		if (isIntervalElapsed("finish_page_notification_box_guide_millis", DateUtils.WEEK_IN_MILLIS)) {
			return isGuideNeeded(viewInfo, backgroundLoaded);
		}

		return false;
	}

	@Override
	public boolean isAvailable(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		return isGuideNeeded(viewInfo, backgroundLoaded);
	}

	/*
	 * 项转换成视图
	 */
	@Override
	public View getView(Context context, View convertView, ViewGroup parent)
	{
		// Show
		saveTimestamp("finish_page_notification_box_guide_millis");
		StatsReporter.report(382116);

		return super.getView(context, convertView, parent);
	}

	/**
	 * Type 6 is one of the types that share the single guide slot in
	 * FinishPageItemChooser.acceptItem.
	 */
	@Override
	public int getType()
	{
		return 6;
	}

	@Override
	public int getSubType()
	{
		return 1;
	}

	/**
	 * These resource getters return the same background, icon, button text and colours as
	 * SuperBoosterGuideItem; only the title and description differ.
	 */
	@Override
	public int getBackgroundRes()
	{
		return R.drawable.finish_page_blue_left_round_bg;
	}

	@Override
	public int getIconRes()
	{
		return R.drawable.finish_page_ic_auto_purify;
	}

	@Override
	public int getRightBgRes()
	{
		return R.color.transparent;
	}

	@Override
	public int getTitleRes()
	{
		return R.string.finish_page_list_item_notification_title;
	}

	@Override
	public int getTitleColorRes()
	{
		return R.color.standard_blue;
	}

	@Override
	public int getDescRes()
	{
		return R.string.finish_page_list_item_notification_desc;
	}

	@Override
	public int getButtonTextRes()
	{
		return R.string.finish_page_list_item_locker_btn;
	}

	@Override
	public int getButtonColorRes()
	{
		return R.color.standard_blue;
	}

	@Override
	public void onItemClick(View view)
	{
		openNotifyClean(context);
		// Click
		StatsReporter.report(382117);
	}

}
