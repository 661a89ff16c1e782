/*
 * Delayed job that moves the pre-score page to its thank-you state by calling showThankYou.
 */
package com.solviren.master.settings;

class PreScoreRevealTask implements Runnable {
    final PreScorePage page;

    PreScoreRevealTask(PreScorePage preScorePage) {
        this.page = preScorePage;
    }

    @Override
    public void run() {
        this.page.showThankYou();
    }
}
