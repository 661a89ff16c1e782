/*
 * Filter that accepts an item only when its check state is 1, the state that sumSizes counts as
 * selected.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

final class SelectAllFilter implements TrashItemFilter {

    @Override
    public boolean accept(CleanItem item) {
        return 1 == item.getCheckState();
    }
}
