package com.solviren.kingmaster.toolbox.notifyclean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solviren.R;
import com.solviren.common.app.KApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** K3: the box of collected notifications (kept by the root tool, absent here) closes on the home key only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class NotifyCleanFloatingActivityTest {

    @Test
    public void boxShowsWhatWasCollectedAndClosesOnHome() throws Exception {
        NotifyCleanFloatingActivity activity = Robolectric.buildActivity(NotifyCleanFloatingActivity.class)
                .setup().get();
        NotifyCleanPage page = (NotifyCleanPage) activity.getPage();
        for (int i = 0; i < 250 && (page.isBlocked() || i == 0); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView title = (TextView) activity.findViewById(R.id.nc_box_title);
        assertEquals(activity.getString(R.string.notify_clean_box) + " (0)", title.getText().toString());

        activity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "recentapps"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "homekey"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
