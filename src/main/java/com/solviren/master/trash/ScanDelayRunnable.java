package com.solviren.master.trash;

/**
 * Shows the scan list when run, unless a short scan has already shown its result. startScan posts
 * it 180 ms after the scan starts.
 */
class ScanDelayRunnable implements Runnable {
    final TrashCleanPageView page;

    ScanDelayRunnable(TrashCleanPageView page) {
        this.page = page;
    }

    @Override
    public void run() {
        this.page.contentView.showList();
    }
}
