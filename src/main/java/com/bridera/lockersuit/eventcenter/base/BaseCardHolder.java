package com.bridera.lockersuit.eventcenter.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

/**
 * Holds one card of the event center's list and binds its title bar.
 */
public class BaseCardHolder extends RecyclerView.ViewHolder {
	protected final BaseCardView card;

	public BaseCardHolder(BaseCardView card) {
		super(card);
		this.card = card;
	}

	public void setTitle(String title) {
		card.setCardTitle(title);
	}

	public void setIcon(Drawable icon) {
		card.setCardIcon(icon);
	}
}
