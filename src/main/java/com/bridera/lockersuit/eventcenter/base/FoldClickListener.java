package com.bridera.lockersuit.eventcenter.base;

import android.view.View;

/**
 * The card's fold arrow: folds or unfolds the card's content.
 */
class FoldClickListener implements View.OnClickListener {
	final BaseCardView card;

	FoldClickListener(BaseCardView card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		card.setCardFolded(!card.folded);
		card.setContainerHidden(card.folded);
	}
}
