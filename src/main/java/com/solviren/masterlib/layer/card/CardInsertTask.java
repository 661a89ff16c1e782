package com.solviren.masterlib.layer.card;

/**
 * Task that initializes a card after it was inserted.
 */
class CardInsertTask implements Runnable {
    final CardManager manager;
    final BaseCard card;
    
    CardInsertTask(CardManager cardManager, BaseCard base) {
        this.manager = cardManager;
        this.card = base;
    }
    
    /**
     * Runs when BackgroundExecutor schedules it, not inside addCard(index, card).
     */
    @Override
    public void run() {
        this.manager.initCard(this.card);
    }
}
