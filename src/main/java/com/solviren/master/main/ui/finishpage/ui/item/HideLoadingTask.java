/*
 * Runnable that dismisses the item's floating loading window, if ShowLoadingTask has created one.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

class HideLoadingTask implements Runnable {

    final BaseFinishItem item;

    HideLoadingTask( BaseFinishItem item ) {
        this.item = item;
    }

    @Override
    public void run() {
        if ( item.accessHelper != null ) {
            item.accessHelper.dismiss();
        }
    }
}
