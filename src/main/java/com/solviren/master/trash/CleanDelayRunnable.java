/*
 * Posted by startClean once the list animation delay has passed; when run, it shows the page's
 * clean result for the given category.
 */
package com.solviren.master.trash;

import com.solviren.master.trash.list.FilteredCategory;

class CleanDelayRunnable implements Runnable {
    final TrashCleanPageView page;
    final FilteredCategory category;

    CleanDelayRunnable(TrashCleanPageView page, FilteredCategory category) {
        this.page = page;
        this.category = category;
    }

    @Override
    public void run() {
        this.page.showCleanResult(this.category);
    }
}
