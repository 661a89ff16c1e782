package com.solviren.masterlib.layer.card;

/**
 * Task that initializes a card after it was added.
 */
class CardAddTask implements Runnable {
    final CardManager manager;
    final BaseCard card;
    
    CardAddTask(CardManager cardManager, BaseCard baseCard) {
        this.manager = cardManager;
        this.card = baseCard;
    }
    
    /**
     * Runs when BackgroundExecutor schedules it, not inside addCard.
     */
    @Override
    public void run() {
        this.manager.initCard(this.card);
    }
}
