/*
 * Scheduled by inflateAndAttach with a 3000L delay: marks the guide shown, attaches and refreshes
 * the ad, then sets timeoutReached.
 */
package com.solviren.master.trash;

class ShowGuideRunnable implements Runnable {
    final TrashResultPage page;

    ShowGuideRunnable(TrashResultPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.guideShown = true;
        page.showAd();
        page.timeoutReached = true;
    }
}
