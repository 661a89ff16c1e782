package com.solviren.masterlib.notifycenter.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.solviren.masterlib.notifycenter.ShadeTestState;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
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

    private final AtomicInteger loads = new AtomicInteger();

    private void waitForLoad(int count) throws Exception {
        for (int i = 0; i < 1000 && loads.get() < count; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(loads.get() >= count);
    }

    @Before
    public void setUp() throws Exception {
        ShadeTestState.reset();
    }

    @Test
    public void savedOrderComesBackAfterAReload() throws Exception {
        NotifyCenterManager manager = NotifyCenterManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setListener(new OnItemsLoadedListener() {
            @Override
            public void onItemsLoaded() {
                loads.incrementAndGet();
            }
        });
        waitForLoad(1);
        List<String> before = order(manager);
        assertTrue(before.size() >= 2);
        Collections.swap(manager.getItems(), 0, manager.getItems().size() - 1);
        List<String> moved = order(manager);
        manager.saveItems();

        int count = loads.get();
        manager.reload();
        waitForLoad(count + 1);
        // tiles of apps that this device lacks are not loaded again
        moved.retainAll(order(manager));
        assertEquals(moved, order(manager));
    }
}
