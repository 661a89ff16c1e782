package com.bridera.lockersuit.eventcenter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the edit button below the cards.
 */
class ECHomeEditViewHolder extends RecyclerView.ViewHolder {
	ECHomeEditViewHolder(ECHomeRecyclerView view, View itemView) {
		super(itemView);
	}
}
