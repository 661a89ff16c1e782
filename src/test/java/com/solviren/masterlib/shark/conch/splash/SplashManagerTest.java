package com.solviren.masterlib.shark.conch.splash;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.masterlib.shark.conch.resource.picture.NotifyPicUtils;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import java.io.File;

import lanlalin.module.network.shark.conch.entity.SplashScreenEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Only showable splashes are kept, and the one shown longest ago is picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class SplashManagerTest {
    private final long now = System.currentTimeMillis() / 1000;

    private SplashScreenEntity entity(long taskId, String pic, int language, long begin) throws Exception {
        SplashScreenEntity entity = new SplashScreenEntity();
        entity.taskID = taskId;
        entity.picDownloadUrl = pic;
        entity.showDuration = 3;
        entity.language = language;
        entity.beginTime = begin;
        entity.endTime = now + 3600;
        File file = new File(NotifyPicUtils.getPicPath(pic));
        file.getParentFile().mkdirs();
        file.createNewFile();
        return entity;
    }

    @Before
    public void setUp() {
        // The splash checks report statistics through the shark service.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        for (long taskId = 601; taskId <= 604; taskId++) {
            SplashManager.getInstance().removeEntity(taskId);
        }
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void keepsShowableSplashesAndPicksTheOneShownLongestAgo() throws Exception {
        int language = LocaleUtils.getLanguageIndex();
        SplashManager manager = SplashManager.getInstance();
        manager.addEntity(entity(601, "http://cloud.example/a.png", language, now - 100));
        manager.addEntity(entity(602, "http://cloud.example/b.jpg", language, now - 50));
        // Not a picture, and another language: neither is kept.
        manager.addEntity(entity(603, "http://cloud.example/c.html", language, now - 10));
        manager.addEntity(entity(604, "http://cloud.example/d.png", language + 1, now - 10));

        assertEquals(2, manager.getValidEntities().size());
        // Never shown: the campaign that started last comes first.
        assertEquals(602L, manager.getBestEntity().taskID);
        SplashTimeStore.setLastShowTime(602, 0, System.currentTimeMillis());
        assertEquals(601L, manager.getBestEntity().taskID);
    }
}
