package com.solviren.masterlib.layer.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base class for card components.
 */
public abstract class BaseCard implements View.OnClickListener {

    private Context context;
    private int cardId;
    private View view;
    protected CardData data;

    /**
     * Creates a new card instance.
     *
     * @param context Context
     * @param cardId unique card identifier
     * @param view optional pre-created view
     */
    public BaseCard(Context context, int cardId, View view) {
        this.context = context;
        this.cardId = cardId;
        this.view = view;
        // A null view makes the card build its own. bindViews runs inside this constructor, before
        // any subclass field initializers have run.
        if (this.view == null) this.view = createView();
        bindViews(this.view);
    }

    protected abstract View createView();
    protected abstract void bindViews(View view);

    public abstract void refresh();
    public abstract void bindData(CardData data);

    /**
     * Called when the card is added to a {@link CardManager}.
     */
    protected abstract void onAttached();
    
    /**
     * CardManager.initCard calls this between onShown and onHidden.
     */
    protected abstract void onDetached();
    
    /**
     * Returns whether the manager skips initializing this card.
     *
     * @return true if the card is not initialized by the manager
     */
    protected abstract boolean isSticky();
    
    /**
     * No-op by default, like onHidden.
     */
    public void onShown() {
        // Override if needed
    }

    public void onHidden() {
        // Override if needed
    }

    /**
     * A new inflater lookup is made from the stored context on each call.
     */
    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }
    
    /**
     * Called by getData only while data is null, so it normally runs once.
     */
    protected abstract CardData createData();

    /**
     * Does nothing by default. setClickListener can route clicks to another listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Gets the card data, creating it on first use.
     *
     * @return CardData instance
     */
    public CardData getData() {
        if (data == null) {
            data = createData();
        }
        return data;
    }

    /**
     * Does nothing when the card has no view.
     */
    public void setClickListener(View.OnClickListener listener) {
        if (getView() != null) {
            getView().setOnClickListener(listener);
        }
    }

    /**
     * Gets the card's view.
     *
     * @return View instance
     */
    public View getView() {
        return view;
    }
    
    /**
     * Gets the context.
     *
     * @return Context reference
     */
    public Context getContext() {
        return context;
    }
    
    /**
     * Gets the card ID.
     *
     * @return card ID
     */
    public int getId() {
        return cardId;
    }
}
