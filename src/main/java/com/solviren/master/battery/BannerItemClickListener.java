/*
 * Click handler for one banner card that remembers the page position it was made for. It forwards
 * the click to whichever listener Banner holds in its static slot, or does nothing when that slot
 * is empty.
 */
package com.solviren.master.battery;

import android.view.View;

class BannerItemClickListener implements android.view.View.OnClickListener
{
    final BannerPagerAdapter adapter;
    final int position;
    BannerItemClickListener(BannerPagerAdapter bannerPagerAdapter, int cardPosition)
    {
        adapter = bannerPagerAdapter;
        position = cardPosition;
    }

    public void onClick(View v)
    {
        if(Banner.bannerClickListener != null)
            Banner.bannerClickListener.onBannerClick(v, position);
    }
}
