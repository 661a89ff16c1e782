package com.solviren.kingmaster.network.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.utils.UpdateHelper;
import com.solviren.masterlib.ViewResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** K1: an announced update opens the update dialog; install leads to the market page. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {

    @Test
    public void announcedUpdateShowsDialogAndInstallOpensMarket() {
        Application app = RuntimeEnvironment.getApplication();
        UpdatePrefs.setUpdateFlag(true);
        UpdatePrefs.setUpdateContent("Version 2.0 is out");

        UpdateHelper.startUpdate(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), started.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(UpdateDialogActivity.class, started).create().get();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 2.0 is out",
                ((TextView) dialog.findViewById(ViewResourceIds.item_content)).getText().toString());

        ((Button) dialog.findViewById(ViewResourceIds.button_right)).performClick();
        Intent market = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getData().toString().endsWith("id=" + app.getPackageName()));
        assertTrue(activity.isFinishing());
        assertTrue(!dialog.isShowing());
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("382085", 0));
    }

    @Test
    public void backOnDialogClosesWithoutInstalling() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UpdateDialogActivity.class).putExtra("Content", "x");
        Activity activity = Robolectric.buildActivity(UpdateDialogActivity.class, intent).create().get();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();

        dialog.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(1, app.getSharedPreferences("stats_action_data", 0).getInt("382086", 0));
    }
}
