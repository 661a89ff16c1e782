package com.bridera.lockersuit.eventcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.bg.CloudCmdProvider;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.RemoteCallProxy;
import com.bridera.lockersuit.eventcenter.news.NewsLoader;
import com.bridera.lockersuit.eventcenter.news.NewsProvider;
import com.bridera.lockersuit.fg.LockerForegroundService;
import com.bridera.lockersuit.ui.LockerMainActivity;
import com.bridera.lockersuit.utils.PreferenceHelper;
import com.bridera.lockersuit.utils.PreferenceManager;
import com.bridera.weather.net.ServerAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.concurrent.Callable;

import lanlalin.module.network.shark.request.NetworkRequester;

/** L1 event center: the background's news timer fetches the news server's list; the lock screen's news card shows it, newest first, marked new. */
@RunWith(RobolectricTestRunner.class)
public class NewsCardTest {

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(NewsLoader.CMD_NEWS, null);
        RemoteCallProxy.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void theNewsTimersListShowsOnTheEventCenter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        PreferenceManager.getInstance().putValue("allow_locker_power", "true");
        PreferenceHelper.getInstance().setAllTimeLockerEnabled(true);
        CloudCmdProvider.putCloudValue(CloudCmdProvider.CLOUD_NEWS_SWITCH, "1");
        LockerForegroundService fg = Robolectric.buildService(LockerForegroundService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, LockerForegroundService.class),
                fg.onBind(new Intent()));
        RemoteCallProxy.getInstance(app).rebind();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NetworkRequester.getInstance().setAnswer(NewsLoader.CMD_NEWS, new ServerAnswer(
                "url=https://news.example/old&title=Old story&src=Daily&time=1000",
                "url=https://news.example/new&title=New story&src=Daily&time=2000"));

        app.sendBroadcast(new Intent("com.bridera.lockersuit.bg.NOTIFY_UPDATE_NEWS"));
        idleUntil(() -> NewsProvider.getLoader().getNews().size() == 2);
        assertEquals(2, NewsProvider.getLoader().getNews().size());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LockerMainActivity activity = Robolectric.buildActivity(LockerMainActivity.class,
                shadowApp.getNextStartedActivity()).setup().get();
        ((ViewPager) activity.findViewById(IdRes.locker_view_pager)).setCurrentItem(0, false);
        final View first = activity.findViewById(IdRes.news_first_layout);
        idleUntil(() -> first != null && "New story".contentEquals(((TextView) first.findViewById(IdRes.news_item_name)).getText()));
        assertEquals("New story", ((TextView) first.findViewById(IdRes.news_item_name)).getText().toString());
        assertEquals("Old story", ((TextView) activity.findViewById(IdRes.news_second_layout)
                .findViewById(IdRes.news_item_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(IdRes.news_third_layout).getVisibility());
        assertTrue(PreferenceHelper.getInstance().getBoolean("boolean_notify_news_update", false));
    }
}
