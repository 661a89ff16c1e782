/*
 * Home-layer card with a fixed icon, title and description that opens SoftwareUninstallActivity on
 * click. Attaching and refresh both write the same static text into the card's data object.
 */
package com.solviren.master.main.ui.page.layer.cards;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.masterlib.layer.card.CardData;
import com.solviren.masterlib.layer.card.CommCard;
import com.solviren.masterlib.layer.card.CommCardData;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.sdkuninstall.SoftwareUninstallActivity;
import com.kingstudio.purify.R;

public class UninstallCard extends CommCard {
	public UninstallCard(Context context, int id, View cardContent) {
		super(context, id, cardContent);
		setClickListener(this);
	}

	@Override
	protected void onAttached() {
		bindData(buildUninstallInfo());
	}

	@Override
	public void refresh() {
		bindData(buildUninstallInfo());
	}

	@Override
	public void onClick(View v) {
		try {
			// Two counters are reported, one before the screen starts and one after it; if
			// startActivity throws, only the first is sent and the error is swallowed.
			StatsReporter.report(180208);

			Intent intent = new Intent();
			intent.setClass(getContext(), SoftwareUninstallActivity.class);
			getContext().startActivity(intent);

			FastReportManager.reportActionData(382166);
		} catch (Throwable e) {
		}
	}

	private CardData buildUninstallInfo() {
		CommCardData info = null;

		// Returns null when the card's data is missing or is not a CommCardData, and onAttached
		// and refresh pass that null straight to bindData.
		if (getData() != null && getData() instanceof CommCardData) {
			info = (CommCardData) getData();

			info.leftImage = AppContext.getContext().getDrawable(R.drawable.main_layer_uninstall);
			info.title = AppContext.getContext().getString(R.string.main_layer_card_uninstall_title);
			info.desc = AppContext.getContext().getString(R.string.main_layer_card_uninstall_desc);
		}
		return info;
	}
}
