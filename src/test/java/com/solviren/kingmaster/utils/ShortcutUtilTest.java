package com.solviren.kingmaster.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.solviren.common.app.KApplication;
import com.solviren.master.main.ui.shortcut.MemoryShortcutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/** S6: the one-tap boost shortcut is handed to the launcher, pointing at MemoryShortcutActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class ShortcutUtilTest {

    @Test
    public void installAsksTheLauncherForTheBoostShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutUtil.handleMemoryShortcut("");
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().isEmpty());

        ShortcutUtil.handleMemoryShortcut("com.android.launcher.action.INSTALL_SHORTCUT");
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
        Intent target = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(MemoryShortcutActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(app.getString(com.kingstudio.purify.R.string.pur_setting_shortcut_memory_title),
                sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }
}
