package com.bridera.lockerexternal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bridera.lockercommon.net.Protocol.MConfigUpdate.SCConfInfo;
import com.bridera.lockercommon.net.Protocol.MConfigUpdate.ServerConfInfo;
import com.bridera.lockercommon.net.request.CloudApi;
import com.bridera.lockercommon.net.tips.ConfUpdateTipsEngine;
import com.bridera.lockercommon.util.CipherUtils;
import com.bridera.lockerexternal.coexist.CachedCoexistList;
import com.bridera.lockerexternal.coexist.CoexistFileStore;
import com.bridera.lockerexternal.coexist.CoexistFileUpdater;
import com.bridera.lockerexternal.coexist.CoexistVersionReader;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.HostLockerManager;
import com.qq.jce.wup.c_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import QQPIM.CommElementInfo;
import QQPIM.CommList;
import lanlalin.module.network.shark.request.NetworkRequester;

/** L5: the daily fetch broadcast asks the cloud for config 40440 and keeps its coexist list, which decides the locker's host. */
@RunWith(RobolectricTestRunner.class)
public class DailyFetchCoexistTest {

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(110, null);
        new File(CoexistFileStore.coexistListFile).delete();
        CachedCoexistList.reload();
    }

    /** The cloud offers config 40440 with this coexist list; a fresh manager, as in a new process. */
    private static void serve(Application app, String data1, String data2) throws Exception {
        File served = new File(app.getCacheDir(), "served.dat");
        writeConfig(served, data1, data2, false);
        ServerConfInfo server = new ServerConfInfo();
        server.fileId = 40440;
        server.url = served.toURI().toString();
        SCConfInfo answer = new SCConfInfo();
        answer.vecConfInfo = new ArrayList<ServerConfInfo>();
        answer.vecConfInfo.add(server);
        NetworkRequester.getInstance().setAnswer(110, answer);
        // an earlier test's app started the shared manager
        Field instance = TipsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void dailyBroadcastSavesTheCloudCoexistList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        serve(app, "com.kingstudio.purify,com.cafeteam.user", "7");
        final CountDownLatch updated = new CountDownLatch(1);
        TipsManager.getInstance().init(app, new OnUpdateListener() {
            @Override
            public void onUpdate() {
                updated.countDown();
            }
        });

        app.sendBroadcast(new Intent("com.bridera.lockerexternal.DAILY_FETCH_COEXIST_LIST").setPackage(app.getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(updated.await(10, TimeUnit.SECONDS));
        assertEquals("com.kingstudio.purify,com.cafeteam.user;7", CoexistFileStore.readCoexistList());
    }

    @Test
    public void fetchedListHandsTheLockerToAnEarlierInstalledApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.cafeteam.user";
        Shadows.shadowOf(app.getPackageManager()).installPackage(other);
        assertTrue("the built-in list puts this app first", HostLockerManager.getInstance().isEnabled(app));

        serve(app, "com.cafeteam.user,com.kingstudio.purify", "9");
        LockerStarter.start(app);
        app.sendBroadcast(new Intent("com.bridera.lockerexternal.DAILY_FETCH_COEXIST_LIST").setPackage(app.getPackageName()));
        for (int i = 0; i < 200 && HostLockerManager.getInstance().isEnabled(app); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(HostLockerManager.getInstance().isEnabled(app));
    }

    @Test
    public void onlyANewerCloudVersionReplacesTheStoredList() {
        Application app = RuntimeEnvironment.getApplication();
        CoexistFileUpdater.update(app, "a;5");
        CoexistFileUpdater.update(app, "b;5");
        CoexistFileUpdater.update(app, "c;x");
        assertEquals("a;5", CoexistFileStore.readCoexistList());
        CoexistFileUpdater.update(app, "d;12");
        assertEquals("d;12", CoexistFileStore.readCoexistList());
    }

    @Test
    public void configWhoseDigestDoesNotMatchIsNotRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeConfig(new File(app.getFilesDir(), "40440.dat"), "com.x", "3", true);
        assertEquals("", CoexistVersionReader.getVersionString(app));
        writeConfig(new File(app.getFilesDir(), "40440.dat"), "com.x", "3", false);
        assertEquals("com.x;3", CoexistVersionReader.getVersionString(app));
    }

    @Test
    public void noCloudAnswerDownloadsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        CloudApi api = new CloudApi(GlobalConfig.createContextConfig(app));
        int ret = ConfUpdateTipsEngine.getInstance(app).updateConfTips(app, api, new int[] { 40440 }, null, false);
        assertEquals(NetworkRequester.ERR_NO_ANSWER, ret);
        assertTrue(!new File(app.getFilesDir(), "40440.dat").exists());
        assertNull(CoexistFileStore.readCoexistList());
    }

    /** A cloud config file: time stamp, MD5 of the rest (spoilt on request), the encrypted packet. */
    private static void writeConfig(File file, String data1, String data2, boolean badDigest) throws Exception {
        CommElementInfo item = new CommElementInfo();
        item.data1 = data1;
        item.data2 = data2;
        CommList list = new CommList();
        list.vctCommList = new ArrayList();
        list.vctCommList.add(item);
        c_2 packet = new c_2();
        packet.a("UTF-8");
        packet.a("40440", list);
        byte[] body = CipherUtils.encrypt(packet.a(), null);
        byte[] digest = MessageDigest.getInstance("MD5").digest(body);
        if (badDigest) {
            digest[0] ^= 1;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(1700000000);
        out.write(digest);
        out.write(body);
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bytes.toByteArray());
        fos.close();
    }
}
