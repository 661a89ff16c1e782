/*
 * Filter that accepts every clean item, so a sum over it counts all sizes.
 */
package com.solviren.master.trash.list;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

final class AcceptAllFilter implements TrashItemFilter {

    @Override
    public boolean accept(CleanItem item) {
        return true;
    }
}
