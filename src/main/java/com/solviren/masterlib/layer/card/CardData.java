package com.solviren.masterlib.layer.card;

/**
 * Abstract base for card data.
 */
public abstract class CardData {
    /**
     * The card that owns this data, set once at construction.
     */
    final BaseCard card;

    /**
     * Creates card data.
     *
     * @param card card that owns this data
     */
    public CardData(BaseCard card) {
        this.card = card;
    }
}
