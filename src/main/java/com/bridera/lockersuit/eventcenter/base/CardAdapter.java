package com.bridera.lockersuit.eventcenter.base;

import android.support.v7.widget.RecyclerView;

/**
 * The adapter of an event center card list: one holder a card.
 */
public abstract class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
