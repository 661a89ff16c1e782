package com.bridera.lockersuit.eventcenter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.StringIds;
import com.bridera.lockersuit.eventcenter.model.ECItem;
import com.bridera.lockersuit.eventcenter.model.ECItemState;
import com.bridera.lockersuit.eventcenter.model.ECItemViewType;

/**
 * The card editor's rows: each card with whether it shows, and the split above the hidden cards.
 */
class ECEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final ECEditRecyclerView view;

	ECEditAdapter(ECEditRecyclerView view) {
		this.view = view;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View row = view.inflater.inflate(LayoutIds.ec_edit_item_layout, parent, false);
		row.getLayoutParams().height = (int) view.editItemHeight;
		return new RecyclerView.ViewHolder(row) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ECItem item = (ECItem) view.items.get(position);
		TextView title = (TextView) holder.itemView.findViewById(IdRes.ec_edit_item_title);
		TextView state = (TextView) holder.itemView.findViewById(IdRes.ec_edit_item_state);
		int words;
		switch (item.getViewType()) {
		case NEWS:
			words = StringIds.news_preview_title;
			break;
		case APP_RECENTLY:
			words = StringIds.main_lock_recentapps_title;
			break;
		case AUTO_CLEAN:
			words = StringIds.main_lock_autoclean_title;
			break;
		default:
			words = StringIds.ec_edit_hidden_cards;
		}
		title.setText(words);
		if (item.getViewType() == ECItemViewType.SPLIT) {
			state.setText("");
		} else {
			state.setText(item.getState() == ECItemState.UNCHECKED ? StringIds.ec_edit_item_hidden : StringIds.ec_edit_item_shown);
		}
	}

	@Override
	public int getItemCount() {
		return view.items == null ? 0 : view.items.size();
	}
}
