/*
 * Caches the rating card's views; RateItem.getView creates one per inflated view and keeps it in
 * the view's tag for reuse.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * View holder of the rating item
 */
class RateItemHolder
{
    final RateItem item;
    TextView titleView;
    TextView descView;
    RatingBar ratingBar;
    TextView buttonView;
    View skipView;

    RateItemHolder(RateItem item)
    {
        this.item = item;
    }
}
