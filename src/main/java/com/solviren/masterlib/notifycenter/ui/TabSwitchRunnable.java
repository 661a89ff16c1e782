/*
 * Posted by TabClickListener; when run, it moves the box view's ViewPager to the stored index with
 * a smooth scroll.
 */
package com.solviren.masterlib.notifycenter.ui;

class TabSwitchRunnable implements Runnable {

    final int index;
    final TabClickListener owner;

    TabSwitchRunnable(TabClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    public void run() {
        this.owner.boxView.viewPager.setCurrentItem(this.index, true);
    }
}
