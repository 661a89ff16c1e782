/*
 * Runnable that asks the main purify layer to refresh the text of its progress message.
 */
package com.solviren.master.main.ui.page.layer;

class ContentRefreshTask implements Runnable {
    final PurifyMainLayer layer;

    ContentRefreshTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        layer.updateProgressMessage();
    }
}
