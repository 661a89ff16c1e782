/*
 * Predicate over clean items, used by FilteredCategory.sumMatching to decide which sizes are
 * added.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

public interface TrashItemFilter {
    public boolean accept(CleanItem item);
}
