package com.solviren.masterlib.notifycenter.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The tiles keep the order the user left them in when the panel loads again. */
@RunWith(RobolectricTestRunner.class)
public class QuickPanelOrderTest {
    private static List<String> order(NotifyCenterManager manager) {
        List<String> ids = new ArrayList<String>();
        for (Object item : new ArrayList(manager.getItems())) {
            ids.add(((NotifyItem) item).getHandler().getType());
        }
        return ids;
    }

    private static void load(final NotifyCenterManager manager) throws Exception {
        final boolean[] loaded = new boolean[1];
        manager.setListener(new OnItemsLoadedListener() {
            @Override
            public void onItemsLoaded() {
                loaded[0] = true;
            }
        });
        for (int i = 0; i < 1000 && !loaded[0]; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(loaded[0]);
    }

    @Test
    public void savedOrderComesBackAfterAReload() throws Exception {
        NotifyCenterManager manager = NotifyCenterManager.getInstance(RuntimeEnvironment.getApplication());
        load(manager);
        List<String> before = order(manager);
        assertTrue(before.size() >= 2);
        Collections.swap(manager.getItems(), 0, manager.getItems().size() - 1);
        List<String> moved = order(manager);
        manager.saveItems();

        manager.reload();
        load(manager);
        assertEquals(moved, order(manager));
    }
}
