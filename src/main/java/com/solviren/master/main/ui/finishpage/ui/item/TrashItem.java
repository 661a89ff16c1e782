/*
 * Finish-page card that suggests trash cleaning, shown at most once per 48 hours. Each getView
 * stores the display time under "finish_page_trash_guide_millis", which shouldShow compares
 * against. A click opens TrashActivity, removes the card and reports the action.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.trash.TrashActivity;
import com.kingstudio.purify.R;

public class TrashItem extends BaseFinishItem {

	public TrashItem(Context context, FinishPageDetail item, Handler handler) {
		super(context, item, handler);
	}

	@Override
	public boolean shouldShow(FinishPageItemInfo info, boolean cardChoosen) {
		// 48 hours in milliseconds: 1000 × 60 × 60 × 48 = 172,800,000, which fits in an int.
		long millis = 1000 * 60 * 60 * 48;
		return isIntervalElapsed("finish_page_trash_guide_millis", millis);
	}

	@Override
	public int getType() {
		return 12;
	}

	@Override
	public int getBackgroundRes() {
		return R.drawable.finish_page_purple_left_round_bg;
	}

	@Override
	public int getIconRes() {
		return R.drawable.finish_page_ic_trash;
	}

	@Override
	public int getRightBgRes() {
		return R.color.transparent;
	}

	@Override
	public int getTitleRes() {
		return R.string.finish_page_list_item_trash_title;
	}

	@Override
	public int getTitleColorRes() {
		return R.color.finish_page_item_setting_trash_left;
	}

	@Override
	public int getDescRes() {
		return R.string.finish_page_list_item_trash_desc;
	}

	@Override
	public int getButtonTextRes() {
		return R.string.finish_page_list_item_trash_btn;
	}

	@Override
	public int getButtonColorRes() {
		return R.color.standard_blue;
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		// The timestamp is refreshed on every view build, including rebinding, so the 48-hour wait
		// counts from the latest display. The report is also sent on each call.
		saveTimestamp("finish_page_trash_guide_millis");
		FastReportManager.reportActionData(382224);
		return super.getView(context, convertView, parent);
	}

	@Override
	public void onItemClick(View v) {
		super.onItemClick(v);
        Intent intent = TrashActivity.createIntent(context, 3);
        context.startActivity(intent);
        // The card is removed after the activity is started, so it is not shown again on this
        // page.
        notifyRemove();
        FastReportManager.reportActionData(382225);
	}
}
