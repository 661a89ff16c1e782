/*
 * Finish-page card that offers an app update. It appears while UpdatePrefs holds the update flag,
 * and its description text comes from the stored update content instead of a string resource. A
 * click starts the update and clears both stored values, so the card stays hidden until they are
 * set again.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.solviren.kingmaster.network.updata.UpdatePrefs;
import com.solviren.kingmaster.utils.UpdateHelper;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.kingstudio.purify.R;

public class UpdateItem extends BaseFinishItem {

	public UpdateItem( Context context, FinishPageDetail item, Handler handler ) {
		super( context, item, handler );
	}

	@Override
	public int getBackgroundRes() {
		return R.drawable.finish_page_blue_left_round_bg;
	}

	@Override
	public int getIconRes() {
		return R.drawable.finish_page_ic_update;
	}

	@Override
	public int getRightBgRes() {
		return R.color.transparent;
	}

	@Override
	public int getTitleRes() {
		return R.string.finish_page_list_item_update_title;
	}

	@Override
	public int getDescRes() {
		// 0 means no description resource; the text comes from getDescText instead.
		return 0;
	}

	@Override
	public String getDescText() {
		return UpdatePrefs.getUpdateContent();
	}

	@Override
	public int getButtonTextRes() {
		return R.string.finish_page_list_item_update_btn;
	}

	@Override
	public int getButtonColorRes() {
		return R.color.standard_blue;
	}

	@Override
	public boolean shouldShow( FinishPageItemInfo info, boolean cardChoosen ) {
		return UpdatePrefs.getUpdateFlag();
	}

	@Override
	public int getType() {
		return 9;
	}

	@Override
	public void onItemClick( View v ) {
		UpdateHelper.startUpdate( context );
		// Clearing the flag makes shouldShow return false from now on.
		UpdatePrefs.setUpdateFlag( false );
		UpdatePrefs.setUpdateContent( "" );
		// Reports with this card's type (9) and its subtype after the update has started.
		reportShow( getType(), getSubType() );
	}

}
