package com.solviren.master.trash;

import android.content.Context;
import android.content.Intent;

import com.solviren.common.uilib.template.BaseActivity;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.master.ad.AdKeeperRegistry;
import com.solviren.master.ad.FullScreenAdKeeper;
import com.solviren.master.main.ui.finishpage.b.AdEntry;

/**
 * Trash clean screen: hosts the page that scans junk, lists it, cleans the chosen items and shows
 * the result. The entry extra says where it was opened from (1 home card or shortcut, 2 the
 * notification entrance, 3 a finish card).
 */
public class TrashActivity extends BaseActivity {

    @Override
    public BasePage createPage() {
        // The result page shows the TRASH_AD slot through the keeper registered for it. The home
        // card registers one before it opens this screen; the other entries don't, so one is
        // registered and loaded here.
        if (AdKeeperRegistry.getKeeper(AdEntry.TRASH_AD) == null) {
            FullScreenAdKeeper keeper = new FullScreenAdKeeper(AdEntry.TRASH_AD);
            AdKeeperRegistry.registerKeeper(AdEntry.TRASH_AD, keeper);
            keeper.loadAd(getApplicationContext());
        }
        return new TrashCleanPageView(this, null);
    }

    public static Intent createIntent(Context context, int entry) {
        Intent intent = new Intent(context, TrashActivity.class);
        intent.putExtra("entry", entry);
        return intent;
    }
}
