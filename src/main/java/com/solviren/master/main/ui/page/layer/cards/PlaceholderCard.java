/*
 * Card that fills a slot without showing anything: it creates no view and no data, is not sticky,
 * and its lifecycle, binding and refresh hooks do nothing.
 */
package com.solviren.master.main.ui.page.layer.cards;

import android.content.Context;
import android.view.View;

import com.solviren.masterlib.layer.card.BaseCard;
import com.solviren.masterlib.layer.card.CardData;

/**
 * 占位符
 */
public class PlaceholderCard extends BaseCard {
	public PlaceholderCard(Context context, int id, View cardContent) {
		super(context, id, cardContent);
	}

	@Override
	protected View createView() {
		return null;
	}

	@Override
	protected void bindViews(View root) {
	}

	@Override
	protected void onAttached() {
	}

	@Override
	protected void onDetached() {
	}

	@Override
	protected CardData createData() {
		return null;
	}

	@Override
	protected boolean isSticky() {
		return false;
	}

	@Override
	public void bindData(CardData data) {
	}

	@Override
	public void refresh() {
	}
}
