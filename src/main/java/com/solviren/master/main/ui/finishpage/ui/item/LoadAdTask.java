/*
 * Background runnable queued by FinishPageAdItem.shouldShow. It calls loadAd with the stored info
 * only when loadNow (the card-chosen flag) is true; otherwise it does nothing.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;

class LoadAdTask implements Runnable {

    final FinishPageAdItem adItem;
    final boolean loadNow;
    final FinishPageItemInfo info;

    LoadAdTask( FinishPageAdItem adItem, boolean loadNow, FinishPageItemInfo info ) {
        this.adItem = adItem;
        this.loadNow = loadNow;
        this.info = info;
    }

    @Override
    public void run() {
        if ( loadNow ) {
            adItem.loadAd( info );
        }
    }
}
