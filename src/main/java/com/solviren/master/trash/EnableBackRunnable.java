/*
 * Sets the page's timeoutReached flag, after which TrashResultPage.canFinish returns true.
 */
package com.solviren.master.trash;

class EnableBackRunnable implements Runnable {
    final TrashResultPage page;

    EnableBackRunnable(TrashResultPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.timeoutReached = true;
    }
}
