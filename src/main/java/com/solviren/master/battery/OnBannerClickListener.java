/*
 * Callback for a click on a banner card, given the clicked view and its page position.
 */
package com.solviren.master.battery;

import android.view.View;

public interface OnBannerClickListener
{
    public abstract void onBannerClick(View view, int position);
}
