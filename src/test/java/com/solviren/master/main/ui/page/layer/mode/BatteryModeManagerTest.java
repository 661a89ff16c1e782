package com.solviren.master.main.ui.page.layer.mode;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M4: the battery saver's modes set the device's screen timeout, ringer and brightness. */
@RunWith(RobolectricTestRunner.class)
public class BatteryModeManagerTest {

    @Test
    public void modesSetTimeoutRingerAndBrightness() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        BatteryModeManager manager = BatteryModeManager.getInstance();

        BatteryModeBean superMode = manager.applyMode(3);
        assertEquals(15000, Settings.System.getInt(context.getContentResolver(), "screen_off_timeout"));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // No brightness saved yet: 72, quartered for the super mode.
        assertEquals(18, superMode.getBrightness());

        BatteryModeBean general = manager.applyMode(2);
        assertEquals(30000, Settings.System.getInt(context.getContentResolver(), "screen_off_timeout"));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(36, general.getBrightness());
    }
}
