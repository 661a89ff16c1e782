/*
 * Connects scan callbacks to the TrashCleanPageView. Each scanned item is passed to the content
 * view, and a(String, int) shows the path as header text. Finished and cancelled result sets both
 * go to onCleanFinished, with true and false respectively.
 */
package com.solviren.master.trash;

import com.solviren.master.trash.list.FilteredCategory;

class CleanScanCallback extends CleanCallbackAdapter {
    final TrashCleanPageView controller;

    CleanScanCallback(TrashCleanPageView controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        TrashLogger.log("start scanning");
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanItem item) {
        controller.contentView.onItemScanned(item);
    }

    @Override
    public void b(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        TrashLogger.log("scan finish");
        // The cast only succeeds for a FilteredCategory, the type CleanCallbackWrapper forwards.
        FilteredCategory category = (FilteredCategory) listAllResult;
        controller.onCleanFinished(category, true);
        // Only the finish path expands the first group; the cancel path below does not.
        controller.contentView.expandFirstGroup();
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        TrashLogger.log("scan cancel");
        FilteredCategory category = (FilteredCategory) listAllResult;
        controller.onCleanFinished(category, false);
    }

    @Override
    public void a(String path, int state) {
        controller.contentView.setHeadDesc(path);
    }
}
