/*
 * Moves the banner forward one page and wraps from the last page to the first (page 9 of 10 goes
 * to 0). It then reposts itself after the banner's interval until it is removed.
 */
package com.solviren.master.battery;

class BannerAutoScrollTask implements Runnable
{
    final Banner banner;

    BannerAutoScrollTask(Banner banner)
    {
        this.banner = banner;
    }

    public void run()
    {
        banner.viewPager.setCurrentItem((banner.viewPager.getCurrentItem() + 1) % banner.adapter.getCount());
        banner.postDelayed(banner.scrollTask, banner.intervalMillis);
    }
}
