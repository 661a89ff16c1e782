package com.solviren.masterlib.layer.card;

import java.util.ArrayList;
import java.util.List;

/**
 * Task that initializes all non-sticky cards.
 */
class CardRefreshTask implements Runnable {
    final CardManager manager;
    
    CardRefreshTask(CardManager cardManager) {
        this.manager = cardManager;
    }
    
    @Override
    public void run() {
        // Copies the manager's list when the task runs, so cards added before then are included,
        // and cards added meanwhile on the caller's thread don't break the loop. Sticky cards are
        // skipped.
        List<BaseCard> cards;
        synchronized (this.manager) {
            cards = new ArrayList<BaseCard>(this.manager.cards);
        }
        for (BaseCard card : cards) {
            if (!card.isSticky()) {
                this.manager.initCard(card);
            }
        }
    }
}
