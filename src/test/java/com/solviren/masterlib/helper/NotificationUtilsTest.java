package com.solviren.masterlib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import android.widget.RemoteViews;

import com.solviren.R;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifyclean.util.NotificationViewParser;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** K3: a posted notification becomes the bean that the collected-notification lists show. */
@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    private static NotificationRecord record(String tag, String title, String text, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(android.R.drawable.star_on).setWhen(1500L);
        if (title != null)
            builder.setContentTitle(title);
        if (text != null)
            builder.setContentText(text);
        Notification n = builder.build();
        n.flags |= flags;
        return new NotificationRecord("com.example.chat", tag, 3, "k", n);
    }

    @Test
    public void beanCarriesTitleTextTimeAndKey() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationRecord r = record("t", "Anna", "See you at five", 0);
        NotificationBean bean = NotificationUtils.createBean(true, context, r);
        assertEquals("Anna", bean.getTitle());
        assertEquals("See you at five", bean.getContent());
        assertEquals(1500L, bean.getTime());
        assertEquals("com.example.chat", bean.getPackageName());
        assertFalse(bean.isOngoing());
        assertEquals("3;t;com.example.chat", NotificationUtils.getKeyFromBean(bean));
        assertEquals("3;t;com.example.chat;1500", NotificationUtils.getKeyWithTimeFromBean(bean));
    }

    @Test
    public void textWithoutTitleBecomesTheTitle() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationBean bean = NotificationUtils.createBean(false, context, record("t", null, "Only text", 0));
        assertEquals("Only text", bean.getTitle());
        assertEquals(context.getString(StringRes.notify_center_click_to_see), bean.getContent());
    }

    @Test
    public void ongoingAndNoClearNotificationsAreOngoing() {
        assertTrue(NotificationUtils.isOngoing(record("t", "a", "b", Notification.FLAG_ONGOING_EVENT)));
        NotificationRecord noClear = record("t", "a", "b", 0);
        noClear.notification.flags = Notification.FLAG_NO_CLEAR;
        assertTrue(NotificationUtils.isOngoing(noClear));
        assertTrue(NotificationUtils.isOngoing(record("t", "a", "b", Notification.FLAG_NO_CLEAR | Notification.FLAG_ONLY_ALERT_ONCE)));
        assertFalse(NotificationUtils.isOngoing(record("t", "a", "b", Notification.FLAG_AUTO_CANCEL)));
    }

    @Test
    public void ongoingCustomViewIsReadFromItsTexts() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationRecord r = record("t", null, null, Notification.FLAG_ONGOING_EVENT);
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.notify_clean_box_item);
        view.setTextViewText(R.id.pd_r_title, "");
        view.setTextViewText(R.id.pd_r_content, "Playing: Song");
        r.notification.contentView = view;
        NotificationViewParser.resolveResourceIds();
        NotificationBean bean = NotificationUtils.createBean(false, context, r);
        // only the second line has text: it becomes the title
        assertEquals("Playing: Song", bean.getTitle());
        assertEquals(context.getString(StringRes.notify_center_click_to_see), bean.getContent());
        assertTrue(bean.isOngoing());
    }

    @Test
    public void aRecordWithoutNotificationGivesNoBean() {
        assertEquals(null, NotificationUtils.createBean(true, RuntimeEnvironment.getApplication(), new NotificationRecord()));
    }
}
