/*
 * Runnable that creates the floating loading window once, keeps it on the item for HideLoadingTask
 * to dismiss, and shows it with 15000L.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import com.solviren.kingmaster.toolbox.accessibility.extras.FloatWindowBuilder;
import com.kingstudio.purify.R;

class ShowLoadingTask implements Runnable {

    final BaseFinishItem item;

    ShowLoadingTask( BaseFinishItem item ) {
        this.item = item;
    }

    @Override
    public void run() {
        if ( item.accessHelper == null ) {
            item.accessHelper = new FloatWindowBuilder().setLayout( R.layout.access_notify_open_loading ).build();
        }
        item.accessHelper.show( 15000L );
    }
}
