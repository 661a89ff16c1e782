package com.solviren.masterlib.layer.card;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.thread.async.AsyncExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Manages a list of cards and their lifecycle callbacks.
 */
public class CardManager {

    /**
     * A raw list of BaseCard. getCards and the addCard methods are synchronized, so CardRefreshTask
     * can copy the list while cards are added; the other methods read the field without locking.
     */
    List cards;
    
    /**
     * Sets the list of cards to manage.
     *
     * @param cards list of BaseCard objects
     */
    public void setCards(List cards) {
        this.cards = cards;
        // A null or empty list is stored, but no callbacks run.
        if (this.cards != null && this.cards.size() > 0) {
            // onAttached runs for every card on the calling thread before initialization is
            // queued.
            bindAll();
            postInitAll();
        }
    }
    
    /**
     * Gets the list of managed cards.
     *
     * @return list of cards
     */
    public synchronized List getCards() {
        return cards;
    }
    
    /**
     * Adds a card to the manager.
     *
     * @param card card to add
     */
    public synchronized void addCard(BaseCard card) {
        // Cards are unique by ID. A different object with an ID already present is ignored.
        if (card == null || getCard(card.getId()) != null) {
            return;
        }
        if (cards == null) {
            cards = new ArrayList();
        }
        getCards().add(card);
        card.onAttached();
        // Sticky cards get onAttached only, with no shown, detached or hidden pass.
        if (!card.isSticky()) {
            BackgroundExecutor.execute(new CardAddTask(this, card));
        }
    }
    
    /**
     * Inserts a card at specified index.
     *
     * @param index insertion position
     * @param card card to insert
     */
    public synchronized void addCard(int index, BaseCard card) {
        if (card == null || getCard(card.getId()) != null) {
            return;
        }
        if (cards == null) {
            cards = new ArrayList();
        }
        // The index follows List.add(int, E): a value outside 0..size throws
        // IndexOutOfBoundsException.
        getCards().add(index, card);
        card.onAttached();
        if (!card.isSticky()) {
            BackgroundExecutor.execute(new CardInsertTask(this, card));
        }
    }
    
    /**
     * Finds a card by its ID.
     *
     * @param cardId card identifier
     * @return matching BaseCard or null
     */
    public BaseCard getCard(int cardId) {
        Iterator it;
        BaseCard aCard;
        if (getCards() != null) {
            it = getCards().iterator();
            while (it.hasNext()) {
                aCard = (BaseCard) it.next();
                if (cardId == aCard.getId()) {
                    return aCard;
                }
            }
        }
        return null;
    }
    
    /**
     * Clears all managed cards.
     */
    public void clearCards() {
        List cs;
        cs = getCards();
        cs.clear();
    }
    
    /**
     * Calls onAttached on all cards.
     */
    private void bindAll() {
        BaseCard vc;
        Iterator it = cards.iterator();
        while (it.hasNext()) {
            vc = ((BaseCard) it.next());
            vc.onAttached();
        }
    }

    /**
     * Posts initialization of all non-sticky cards.
     */
    private void postInitAll() {
        // Batch initialization goes through AsyncExecutor, while single adds use
        // BackgroundExecutor.
        AsyncExecutor.execute(new CardRefreshTask(this));
    }
    
    /**
     * Runs the shown, detached and hidden callbacks of a card.
     *
     * @param card BaseCard to initialize
     */
    final void initCard(BaseCard card) {
        // The order is fixed: shown, detached, hidden.
        card.onShown();
        card.onDetached();
        card.onHidden();
    }
}
