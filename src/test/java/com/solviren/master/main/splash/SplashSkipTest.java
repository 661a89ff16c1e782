package com.solviren.master.main.splash;

import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;

import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.shark.conch.splash.SplashManager;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.io.File;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** The launch opens no splash when no entity is showable: none stored, outside its time, or its picture missing. */
@RunWith(RobolectricTestRunner.class)
public class SplashSkipTest {

    @After
    public void tearDown() {
        SplashManager.getInstance().removeEntity(711);
        SplashManager.getInstance().removeEntity(712);
    }

    private static SplashScreenEntity entity(long taskId, String url, long begin, long end) {
        SplashScreenEntity entity = new SplashScreenEntity();
        entity.taskID = taskId;
        entity.picDownloadUrl = url;
        entity.showDuration = 2;
        entity.language = LocaleUtils.getLanguageIndex();
        entity.beginTime = begin;
        entity.endTime = end;
        return entity;
    }

    /** Starts the launch and waits for its worker thread to end; returns the activity it started, if any. */
    private static Intent launch(ShadowApplication app) throws InterruptedException {
        SplashLauncher.getInstance().startLaunch(RuntimeEnvironment.getApplication());
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("SplashLaunchThread".equals(thread.getName())) {
                thread.join(5000);
            }
        }
        return app.getNextStartedActivity();
    }

    @Test
    public void noShowableEntityOpensNoSplash() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
        long now = System.currentTimeMillis() / 1000;

        assertNull(launch(app));

        // Its picture is on disk but its show time has not begun.
        SplashScreenEntity early = entity(711, "http://cloud.example/early.png", now + 3600, now + 7200);
        File picture = new File(NotifyPicUtils.getPicPath(early.picDownloadUrl));
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        SplashManager.getInstance().addEntity(early);
        assertNull(launch(app));

        // In its show time but its picture was never downloaded.
        SplashManager.getInstance().addEntity(entity(712, "http://cloud.example/missing.png", now - 60, now + 3600));
        assertNull(launch(app));
    }
}
