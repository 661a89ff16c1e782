/*
 * Tracks the star choice on the rating card: user changes set RateItem.rating and show the submit
 * button for one star or more.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import android.view.View;
import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
    private View button;
    final RateItem item;

    public RatingChangeListener(RateItem item, View button)
    {
        this.item = item;
        this.button = button;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // Programmatic changes, such as the timer's setProgress, arrive with fromUser false and
        // are ignored.
        if (fromUser) {
            if (rating < 1) {
                this.button.setVisibility(View.INVISIBLE);
            } else {
                this.button.setVisibility(View.VISIBLE);
            }
            // The cast truncates, so 3.5 stars stores 3.
            this.item.rating = (int)rating;
        }
    }
}
