package com.solviren.master.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.widget.FrameLayout;

import com.solviren.master.main.ui.finishpage.b.AdEntry;
import com.solviren.master.main.ui.finishpage.manager.VisitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TrashAdSlotTest {

    @Test
    public void trashSlotAnswersNoFillToTheWaitingAlbum() {
        // As the home trash card does: preload the slot, then the result page asks for it.
        FullScreenAdKeeper keeper = new FullScreenAdKeeper(AdEntry.TRASH_AD);
        AdKeeperRegistry.registerKeeper(AdEntry.TRASH_AD, keeper);
        keeper.loadAd(RuntimeEnvironment.getApplication());
        assertEquals(1, keeper.getAdHolder().getState());

        FullScreenAlbumAdHolder album = new FullScreenAlbumAdHolder(AdEntry.TRASH_AD);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        album.prepare(RuntimeEnvironment.getApplication(), container);
        album.refreshAd(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        AdStateHolder state = keeper.getAdHolder();
        assertEquals(3, state.getState());
        assertNotNull(state.failedAd);
        assertEquals(0, album.adViewGroup.getChildCount());
    }

    @Test
    public void slotAtItsDailyLimitSendsNoRequest() {
        VisitManager visits = new VisitManager(AdEntry.getPageKey(AdEntry.TRASH_AD), 86400000L);
        for (int i = 0; i < AdEntry.getRemoteId(AdEntry.TRASH_AD); i++) {
            visits.recordVisit();
        }
        FullScreenAdKeeper keeper = new FullScreenAdKeeper(AdEntry.TRASH_AD);
        keeper.loadAd(RuntimeEnvironment.getApplication());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, keeper.getAdHolder().getState());
    }
}
