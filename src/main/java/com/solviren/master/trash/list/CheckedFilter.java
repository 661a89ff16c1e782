/*
 * Filter that accepts an item only when its isSuggested flag is set, whatever its check state is.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

final class CheckedFilter implements TrashItemFilter {

    @Override
    public boolean accept(CleanItem item) {
        return item.isSuggested();
    }
}
