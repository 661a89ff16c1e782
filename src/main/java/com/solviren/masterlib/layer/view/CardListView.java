package com.solviren.masterlib.layer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list of the cards beyond the first two on a main layer.
 */
public class CardListView extends ListView {
    public CardListView(Context context) {
        this(context, null);
    }

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rebinds the visible cards to the adapter's current data. */
    public void refreshList() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        } else {
            invalidateViews();
        }
    }
}
