package com.bridera.lockersuit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.bg.LockerBGService;
import com.bridera.lockersuit.bg.RemoteCallProxy;
import com.bridera.lockersuit.bg.weather.WeatherManager;
import com.bridera.lockersuit.fg.LockerForegroundService;
import com.bridera.lockersuit.utils.PreferenceManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

import lanlalin.module.network.shark.request.NetworkRequester;

/** L2 city: the settings' city row opens the city screen; a search finds a city, adding it makes it the lock screen's weather; an empty search changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_SEARCH_CITY, null);
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER, null);
        RemoteCallProxy.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCityFoundAndAddedBecomesTheLockScreensWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        GlobalConfig.setContext(app);
        PreferenceManager.getInstance().putValue("allow_locker_power", "true");
        Robolectric.buildService(LockerBGService.class, shadowApp.getNextStartedService()).create().startCommand(0, 1);
        LockerForegroundService fg = Robolectric.buildService(LockerForegroundService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, LockerForegroundService.class),
                fg.onBind(new Intent()));

        // the background opens the settings in the foreground process
        Intent open = new Intent("com.bridera.lockersuit.bg.START_SETTINGS");
        open.setClassName(app, LockerBGService.class.getName());
        Robolectric.buildService(LockerBGService.class, open).create().startCommand(0, 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActivityController<LockerSettingsActivity> settings =
                Robolectric.buildActivity(LockerSettingsActivity.class, shadowApp.getNextStartedActivity()).setup();
        settings.get().findViewById(ViewIds.city_info).performClick();
        Intent cityIntent = Shadows.shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), cityIntent.getComponent().getClassName());
        CityActivity city = Robolectric.buildActivity(CityActivity.class, cityIntent).setup().get();
        final ListView cities = (ListView) city.findViewById(IdRes.city_list);
        assertEquals(0, cities.getAdapter().getCount());

        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_SEARCH_CITY,
                new ServerAnswer("woeid=615702&n=Paris&s:iso=FR", "woeid=2459115&n=Paris&s:iso=US"));
        NetworkRequester.getInstance().setAnswer(WeatherManager.CMD_WEATHER,
                new ServerAnswer("woeid=615702&n=Paris&temp=21&code=32&humidity=40"));
        city.findViewById(IdRes.add_city_btn).performClick();
        EditText input = (EditText) city.findViewById(IdRes.city_input);
        final ListView found = (ListView) city.findViewById(IdRes.city_listView);

        // an empty search asks nothing and finds nothing
        input.setText("   ");
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, found.getAdapter().getCount());
        assertEquals(View.GONE, city.findViewById(IdRes.search_tv).getVisibility());
        assertTrue(new WeatherManager(app).getCities().isEmpty());

        input.setText("Par");
        idleUntil(() -> found.getAdapter().getCount() == 2);
        View paris = found.getAdapter().getView(0, null, found);
        assertEquals("Paris, FR", ((TextView) paris).getText().toString());
        paris.performClick();

        // saved by the background, the screen is back on the list with the city
        idleUntil(() -> city.findViewById(IdRes.city_list) != null && cities.getAdapter().getCount() == 1);
        assertEquals(1, cities.getAdapter().getCount());

        final WeatherLoader weather = DataLoaderFactory.getLoader(app);
        final int[] state = { 99 };
        weather.load(s -> state[0] = s);
        idleUntil(() -> state[0] != 99);
        assertEquals(WeatherLoader.STATE_FRESH, state[0]);
        assertEquals("Paris", weather.getCityName());
        assertEquals(21, weather.getWeatherData().getCurrentWeather().getTemperature());

        // the settings' row shows the city when the user comes back
        settings.pause().resume();
        final TextView cityName = (TextView) settings.get().findViewById(ViewIds.city_name);
        idleUntil(() -> cityName.getText().length() > 0);
        assertEquals("Paris", cityName.getText().toString());
    }
}
