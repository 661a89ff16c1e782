package com.solviren.master.main.ui.page.layer;

/**
 * The action an entry asked for with "action_type" 1 (e.g. the accessibility wizard on its
 * return): the home layer starts the purify, as a tap on its ball does.
 */
class BackgroundTask implements Runnable {
    final PurifyMainLayer layer;

    BackgroundTask(PurifyMainLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        layer.release();
    }
}
