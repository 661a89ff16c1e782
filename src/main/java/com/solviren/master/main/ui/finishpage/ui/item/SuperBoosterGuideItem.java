/*
 * Guide card that leads the user to the accessibility wizard, shown at most once per week-long
 * interval tracked under the finish_page_super_booster_guide_millis key. shouldShow returns false
 * early unless the interval check passes, then asks isGuideNeeded. getView reports a show event
 * and saves the timestamp under the same key. isAvailable applies only the need check.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.kingstudio.purify.R;

/**
 * 设置超级加速指南.
 *
 */
public class SuperBoosterGuideItem extends BaseFinishItem
{

	public SuperBoosterGuideItem(Context context, FinishPageDetail viewBean, Handler handler)
	{
		super(context, viewBean, handler);
	}

	private boolean isGuideNeeded(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		// The guide is needed only when the view info is not enabled and the accessibility
		// controller reports the service as not running.
		return !viewInfo.isEnabled() && !AccessibilityController.getInstance().isAccessRunning();
	}

	@Override
	public boolean shouldShow(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		if (!isIntervalElapsed("finish_page_super_booster_guide_millis", DateUtils.WEEK_IN_MILLIS)) {
			return false;
		}

		return isGuideNeeded(viewInfo, backgroundLoaded);
	}

	@Override
	public boolean isAvailable(FinishPageItemInfo viewInfo, boolean backgroundLoaded)
	{
		return isGuideNeeded(viewInfo, backgroundLoaded);
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent)
	{
		// Show
		FastReportManager.reportActionData(382107);
		saveTimestamp("finish_page_super_booster_guide_millis");

		return super.getView(context, convertView, parent);
	}

	/**
	 * Type 4 shares the single guide slot with the rating and notification items; this item is
	 * added before NotificationGuideItem, so it wins when both pass.
	 */
	@Override
	public int getType()
	{
		return 4;
	}

	@Override
	public int getSubType()
	{
		return 1;
	}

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
		return R.string.finish_page_list_item_deep_power_save_title;
	}

	@Override
	public int getTitleColorRes()
	{
		return R.color.standard_blue;
	}

	@Override
	public int getDescRes()
	{
		return R.string.finish_page_list_item_deep_power_save_desc;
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
		// The click opens the wizard first, then reports the click event.
		openAccessWizard(context);
		// Click
		FastReportManager.reportActionData(382108);
	}

}
