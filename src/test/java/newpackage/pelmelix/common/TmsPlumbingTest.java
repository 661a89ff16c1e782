package newpackage.pelmelix.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import newpackage.pelmelix.common.stats.StatsManager;
import newpackage.tmsdk.common.module.network.NetworkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmsPlumbingTest {
    @Test
    public void networkModuleIsMadeOnceAndInitialised() {
        NetworkState module = ServiceLocator.getModule();

        assertSame(module, ServiceLocator.getModule());
        assertNotNull(module.getNetworkInfo());
    }

    @Test
    public void actionRecordsAppendInTheStatsStore() {
        StatsManager.recordAction(42);
        StatsManager.recordAction(42);

        String records = RuntimeEnvironment.getApplication()
                .getSharedPreferences("actionStats", Context.MODE_PRIVATE).getString("42", "");
        assertTrue(records, records.matches("\\d+&1;\\d+&1;"));
    }
}
