package com.solviren.master.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.kingstudio.purify.R;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.master.main.ui.KmMainActivity;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.shark.conch.splash.SplashManager;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.io.File;
import java.time.Duration;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** M6: with a splash from the cloud, the launch opens the splash screen, which counts down to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashLauncherTest {

    @After
    public void tearDown() {
        SplashManager.getInstance().removeEntity(701);
        SplashManager.getInstance().removeEntity(702);
    }

    @Test
    public void splashShowsThenMainScreen() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The splash reports its shows through the shark service.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
        long now = System.currentTimeMillis() / 1000;
        SplashScreenEntity entity = new SplashScreenEntity();
        entity.taskID = 701;
        entity.picDownloadUrl = "http://cloud.example/splash.png";
        entity.showDuration = 2;
        entity.language = LocaleUtils.getLanguageIndex();
        entity.beginTime = now - 60;
        entity.endTime = now + 3600;
        File picture = new File(NotifyPicUtils.getPicPath(entity.picDownloadUrl));
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        SplashManager.getInstance().addEntity(entity);

        SplashLauncher.getInstance().startLaunch(RuntimeEnvironment.getApplication());
        Intent splash = null;
        for (int i = 0; i < 40 && splash == null; i++) {
            Thread.sleep(50);
            splash = app.getNextStartedActivity();
        }
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = app.getNextStartedActivity();
        assertEquals(KmMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingASplashWithoutClickUrlClosesIt() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        SplashScreenEntity entity = new SplashScreenEntity();
        entity.taskID = 702;
        entity.picDownloadUrl = "http://cloud.example/no-link.png";
        entity.showDuration = 5;
        entity.language = LocaleUtils.getLanguageIndex();
        entity.beginTime = now - 60;
        entity.endTime = now + 3600;
        File picture = new File(NotifyPicUtils.getPicPath(entity.picDownloadUrl));
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        SplashManager.getInstance().addEntity(entity);
        // As on a device, an intent that nothing handles fails to start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        activity.findViewById(R.id.splash_screen_bg_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
