/*
 * Routes the back and clean buttons of the trash content view to the TrashCleanPageView
 * controller.
 */
package com.solviren.master.trash;

import android.view.View;

class CleanButtonListener implements TrashContentCallback {
    final TrashCleanPageView controller;

    CleanButtonListener(TrashCleanPageView controller) {
        this.controller = controller;
    }

    @Override
    public void onBackClick(View v) {
        controller.cancelScan();
        controller.getActivity().finish();
    }

    @Override
    public void onCleanClick(View v) {
        // The action depends on trashState's count: 1 cancels the scan, and 2 starts cleaning
        // scanResult with 3000L; other counts do nothing.
        if (controller.trashState.getCount() == 1) {
            controller.cancelScan();
        } else if (controller.trashState.getCount() == 2) {
            controller.startClean(controller.scanResult, 3000L);
        } else if (controller.trashState.getCount() == 5) {

        }
    }
}
