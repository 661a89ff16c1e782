package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    private static Object field(Object o, String name) throws Exception {
        Field f = AnalyticsTracker.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void eventsGoToOneTrackerOfTheAppsId() throws Exception {
        AnalyticsTracker t = AnalyticsTracker.getInstance();
        t.sendEvent("ADClick_us", "unit", "mopub");
        Object tracker = field(t, "tracker");
        assertNotNull(tracker);
        assertEquals("UA-XXXXXXXX-1", field(t, "trackingId"));
        t.sendEvent("ADClick_us", "unit", "mopub");
        assertSame(tracker, field(t, "tracker"));
    }
}
