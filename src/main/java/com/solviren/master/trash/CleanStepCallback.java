/*
 * Ignores every clean callback except c(), which shows the controller's current scanResult as the
 * clean result.
 */
package com.solviren.master.trash;

class CleanStepCallback extends com.solviren.master.trash.EmptyCleanCallback {
    final TrashCleanPageView controller;

    CleanStepCallback(TrashCleanPageView controller) {
        this.controller = controller;
    }

    @Override
    public void c() {
        controller.showCleanResult(controller.scanResult);
    }
}
