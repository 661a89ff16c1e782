package com.solviren.master.firebaseservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** S9: a push shows a notification that opens the page it names; a new token is kept. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Notification push(Intent data) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MyFirebaseMessagingService.class, data).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(nm).getNotification(1001);
    }

    @Test
    public void pushShowsNotificationThatOpensNamedPage() {
        Application app = RuntimeEnvironment.getApplication();
        Notification n = push(new Intent().putExtra("msg_id", "m7").putExtra("title", "Hello")
                .putExtra("notify_body", "Clean now").putExtra("click", "com.example.Page"));
        assertNotNull(n);
        assertEquals("Hello", Shadows.shadowOf(n).getContentTitle().toString());

        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MyFcmActivity.class.getName(), open.getComponent().getClassName());
        MyFcmActivity activity = Robolectric.buildActivity(MyFcmActivity.class, open).create().get();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.Page", next.getComponent().getClassName());
        assertEquals("m7", next.getStringExtra("action_fcm_msgid"));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void silentOrEmptyPushShowsNothing() {
        assertNull(push(new Intent().putExtra("title", "Hello").putExtra("show_notification", "false")));
        assertNull(push(new Intent().putExtra("msg_id", "m8")));
    }

    @Test
    public void refreshedTokenIsKept() {
        FirebaseInstanceId.getInstance().setToken("tok-1");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals("tok-1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("km_profile", 0).getString("session_token", null));
    }
}
