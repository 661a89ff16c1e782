package com.bridera.lockersuit.bg.weather;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.weather.model.CityInfo;
import com.bridera.weather.DataLoaderFactory;
import com.bridera.weather.WeatherLoader;
import com.bridera.weather.net.ServerAnswer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import lanlalin.module.network.shark.request.NetworkRequester;

/** The weather server's answer becomes the lock screen's weather, and the hourly timer posts a notice for a storm. */
@RunWith(RobolectricTestRunner.class)
public class SpecialWeatherTest {

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER, null);
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aStormAnswerIsShownAndNoticedHourly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER,
                new ServerAnswer("woeid=615702&n=Paris&temp=31&code=4&humidity=70"));
        new WeatherManager(app).addCity(new CityInfo(null, "woeid=615702&n=Paris&s:iso=FR"));

        final WeatherLoader loader = DataLoaderFactory.getLoader(app);
        final int[] state = { 99 };
        loader.load(s -> state[0] = s);
        idleUntil(() -> state[0] != 99);
        assertEquals(WeatherLoader.STATE_FRESH, state[0]);
        assertEquals(31, loader.getWeatherData().getCurrentWeather().getTemperature());
        assertEquals(4, loader.getWeatherData().getCurrentWeather().getWeatherCode());

        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        shadowApp.clearStartedServices();
        app.sendBroadcast(new Intent("com.bridera.lockersuit.bg.ACTION_NOTIFY_SPECIAL"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent notify = shadowApp.getNextStartedService();
        assertEquals("com.bridera.lockersuit.bg.ACTION_START_SPECIAL_NOTIFY", notify.getAction());
        Robolectric.buildService(LockerBGService.class, notify).create().startCommand(0, 2);

        final ShadowNotificationManager notices = Shadows.shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        idleUntil(() -> notices.size() > 0);
        Notification notice = notices.getAllNotifications().get(0);
        assertEquals("Storms in Paris now (31°)", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // fair weather: no notice
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER,
                new ServerAnswer("woeid=615702&n=Paris&temp=20&code=32"));
        WeatherManager.getInstance().startSpecialNotify(app);
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notices.size());
    }
}
