/*
 * Home-layer card that summarizes the last trash scan and opens TrashActivity on click. refresh
 * reads a saved TrashBehavior, picks the icon and description from its type and size, and binds
 * the card's own data object. A click starts the trash screen, loads a full-screen ad registered
 * under AdEntry.TRASH_AD and reports the action.
 */
package com.solviren.master.main.ui.page.layer.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.ad.AdKeeperRegistry;
import com.solviren.master.ad.FullScreenAdKeeper;
import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.trash.TrashActivity;
import com.solviren.master.trash.list.TrashBehavior;
import com.solviren.masterlib.layer.card.CommCard;
import com.solviren.masterlib.layer.card.CommCardData;
import com.kingstudio.purify.R;

public class TrashCard extends CommCard {
	public TrashCard(Context context, int id, View cardContent) {
		super(context, id, cardContent);
		setClickListener(this);
	}

	@Override
	protected void onAttached() {
		refresh();
	}

	@Override
	public void refresh() {
		// Type 0 and size 0 stay in place when no behavior is saved, which falls through to the
		// "tap to clean" branch.
		int type = 0;
		long size = 0;

		TrashBehavior behavior = null;

		behavior = TrashBehavior.load();
		if (behavior != null) {
			type = behavior.getType();
			size = behavior.getSize();
		}

		CommCardData info = (CommCardData) getData();


		info.title = AppContext.getContext().getString(R.string.main_layer_card_trash_title);
		// Type 1 counts only with a positive size. Example: type 1 with size 0 falls to the final
		// else and shows the tap-to-clean text, while type 2 with size 0 shows the optimized text.
		if (type == 1 && size > 0) {
			info.leftImage = AppContext.getContext().getDrawable(R.drawable.main_layer_trash_bad);
			String sizeStr = MemoryUtil.formatSize(size);
			// The string from formatSize fills the format argument of the size template.
			info.desc = String.format(AppContext.getContext().getString(R.string.main_layer_card_trash_size), sizeStr);
		} else if (type == 2) {
			info.leftImage = AppContext.getContext().getDrawable(R.drawable.main_layer_trash_health);
			if (size > 0) {
				String sizeStr = MemoryUtil.formatSize(size);
				info.desc = String.format(AppContext.getContext().getString(R.string.main_layer_card_trash_clean), sizeStr);
			} else {
				info.desc = AppContext.getContext().getString(R.string.purify_result_release_optimized_text);
			}
		} else {
			info.leftImage = AppContext.getContext().getDrawable(R.drawable.main_layer_trash_health);
			info.desc = AppContext.getContext().getString(R.string.main_layer_card_trash_tap_clean);
		}
		bindData(info);
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = TrashActivity.createIntent(getContext(), 1);
			Context context = getContext();
			// Only an Activity context launches the trash screen; with any other context nothing
			// starts, but the ad load and the report still run.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, 1011);
			}

			//显示广告页
			showTrashAd();

			FastReportManager.reportActionData(382191);
		} catch (Throwable e) {
		}
	}

	private void showTrashAd() {
		// A new keeper is created and registered under TRASH_AD on every click, before its ad
		// starts loading.
		FullScreenAdKeeper adKeeper = new FullScreenAdKeeper(AdEntry.TRASH_AD);
		AdKeeperRegistry.registerKeeper(AdEntry.TRASH_AD, adKeeper);
		adKeeper.loadAd(getContext());
	}
}
