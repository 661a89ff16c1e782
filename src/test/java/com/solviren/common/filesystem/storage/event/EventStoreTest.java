package com.solviren.common.filesystem.storage.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solviren.common.filesystem.storage.FileStorage;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    @Test
    public void postedEventsOutliveTheStoreUntilCleared() {
        StorageEventBus.getInstance().post(new StorageEvent(382077, 1000L, new String[]{"a", "b"}));
        StorageEventBus.getInstance().add(new StorageEvent(180195, 2000L, new String[]{"c"}));
        EventStore reopened = new EventStore(new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage_events"));
        List events = reopened.getEvents(382077);
        assertEquals(1, events.size());
        assertEquals("b", ((StorageEvent) events.get(0)).values[1]);
        assertEquals(2, FileStorage.getInstance().getReportItems().size());
        StorageEventBus.getStore().clearRecords(180195);
        assertTrue(StorageEventBus.getInstance().getPendingEvents(180195).isEmpty());
        assertEquals(1, StorageEventBus.getInstance().getEvents(382077).size());
    }

    @Test
    public void countedEventsAddUpUnderTheirKeys() {
        EventStore store = StorageEventBus.getInstance();
        String[] keys = {"1", "x", "2", "3"};
        store.addEvent(382153, keys, 4, 1, new StorageEvent(382153, 1L, new String[]{"1", "x", "2", "3", "1"}));
        store.addEvent(382153, keys, 4, 1, new StorageEvent(382153, 2L, new String[]{"1", "x", "2", "3", "1"}));
        store.addEvent(382153, new String[]{"1", "y", "2", "3"}, 4, 1, new StorageEvent(382153, 3L, new String[]{"1", "y", "2", "3", "1"}));
        List events = store.getEvents(382153);
        assertEquals(2, events.size());
        assertEquals("2", ((StorageEvent) events.get(0)).values[4]);
        assertEquals("1", ((StorageEvent) events.get(1)).values[4]);
    }

    @Test
    public void paramsAreJoinedInOrder() {
        assertEquals("a;;c", ParamsEncoder.encode(new String[]{"a", null, "c"}));
    }
}
