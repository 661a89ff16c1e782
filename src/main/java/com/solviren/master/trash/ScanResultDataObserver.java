/*
 * Refreshes the header and the clean button from a fixed category each time the result adapter
 * reports a data change.
 */
package com.solviren.master.trash;

import android.database.DataSetObserver;

import com.solviren.master.trash.list.FilteredCategory;

class ScanResultDataObserver extends DataSetObserver {
    final TrashContentView contentView;
    final FilteredCategory category;

    ScanResultDataObserver(TrashContentView contentView, FilteredCategory category) {
        this.contentView = contentView;
        this.category = category;
    }

    @Override
    public void onChanged() {
        contentView.showScanResult(category);
        contentView.updateCleanButton(category);
    }
}
