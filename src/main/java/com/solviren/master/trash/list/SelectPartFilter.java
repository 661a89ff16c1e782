/*
 * Filter that accepts an item only when its check state is exactly 2; the child toggle never
 * produces that value itself.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

final class SelectPartFilter implements TrashItemFilter {

    @Override
    public boolean accept(CleanItem item) {
        return 2 == item.getCheckState();
    }
}
