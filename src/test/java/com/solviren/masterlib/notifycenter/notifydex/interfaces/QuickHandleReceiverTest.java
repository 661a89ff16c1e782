package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.ShellNotifySource;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.handlers.AirplaneModeHandler;
import com.solviren.masterlib.notifycenter.ui.qs.NotifyCenterQuickSettingsItemView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** N3: a shown tile follows the system broadcast of its switch. */
@RunWith(RobolectricTestRunner.class)
public class QuickHandleReceiverTest {
    private static int iconRes(NotifyCenterQuickSettingsItemView tile) {
        ImageView icon = (ImageView) tile.getChildAt(0);
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void airplaneTileRedrawsWhenTheModeChanges() {
        Context context = RuntimeEnvironment.getApplication();
        CloudItem cloudItem = new CloudItem();
        cloudItem.setUniId("com.quick.air.plane");
        cloudItem.setDataType(2);
        NotifyItem item = new NotifyItem();
        item.setCloudItem(cloudItem);
        item.setHandler(new AirplaneModeHandler(context, new ShellNotifySource(), item));
        NotifyCenterQuickSettingsItemView tile = new NotifyCenterQuickSettingsItemView(context);
        tile.bind(item, 0);
        assertEquals(DrawableIds.notify_center_airplane_disable, iconRes(tile));

        // the tile reads the setting through Settings.System, which Android forwards to Global
        Settings.System.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(DrawableIds.notify_center_airplane, iconRes(tile));

        // a tile taken off the panel no longer listens
        item.getHandler().destroy();
        Settings.System.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(DrawableIds.notify_center_airplane, iconRes(tile));
    }
}
