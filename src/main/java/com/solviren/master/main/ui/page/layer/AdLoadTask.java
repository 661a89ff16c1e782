/*
 * Runnable that defers the result layer's ad load; ResultLayer posts it to the background runner
 * with a 3000 ms delay.
 */
package com.solviren.master.main.ui.page.layer;

class AdLoadTask implements Runnable {
    final ResultLayer layer;

    AdLoadTask(ResultLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        layer.loadAd();
    }
}
