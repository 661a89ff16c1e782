package com.bridera.lockersuit.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.eventcenter.model.ECConfig;
import com.bridera.lockersuit.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;

/** L5: cloud instructions reach the locker's switches through CloudInstrService. */
@RunWith(RobolectricTestRunner.class)
public class CloudInstrServiceTest {
    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
        BgEnvironment.init(app);
        shadowApp.clearStartedServices();
    }

    private void instruct(String action, String... params) {
        Intent intent = new Intent(action);
        intent.putStringArrayListExtra("conch_params_key", new ArrayList<String>(Arrays.asList(params)));
        Robolectric.buildService(CloudInstrService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void allTimeLockerInstructionSwitchesTheScreenOffLocker() {
        instruct("start_all_time_locker", "1");
        assertTrue(PreferenceHelper.isScreenOffLockerEnabled());
        instruct("start_all_time_locker", "0");
        assertFalse(PreferenceHelper.isScreenOffLockerEnabled());
    }

    @Test
    public void newsSwitchStartsTheBackgroundUpdateOnlyWhenItChanges() {
        instruct("open_news", "1", "bing-key");
        Intent update = shadowApp.getNextStartedService();
        assertEquals("com.bridera.lockersuit.bg.news_update_in_background", update.getAction());
        assertTrue(update.getBooleanExtra("ifUpdate", false));
        assertTrue(ECConfig.isNewsEnabled());
        assertEquals("bing-key", CloudCmdProvider.getCloudValue(CloudCmdProvider.CLOUD_BING_NEWS_KEY));

        instruct("open_news", "1", "other-key");
        assertNull(shadowApp.getNextStartedService());
        assertEquals("other-key", CloudCmdProvider.getCloudValue(CloudCmdProvider.CLOUD_BING_NEWS_KEY));
    }
}
