package com.solviren.masterlib.layer.card;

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
        // Reads the manager's list when the task runs, so cards added before then are included.
        // Sticky cards are skipped.
        for (BaseCard card : (List<BaseCard>) this.manager.cards) {
            if (!card.isSticky()) {
                this.manager.initCard(card);
            }
        }
    }
}
