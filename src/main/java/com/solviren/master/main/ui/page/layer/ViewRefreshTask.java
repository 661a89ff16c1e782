/*
 * Runnable that asks the main purify layer to add its trash card.
 */
package com.solviren.master.main.ui.page.layer;

class ViewRefreshTask implements Runnable {
    final PurifyMainLayer layer;

    ViewRefreshTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        layer.addTrashCard();
    }
}
