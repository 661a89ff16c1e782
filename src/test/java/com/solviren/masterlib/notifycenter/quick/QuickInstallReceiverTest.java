package com.solviren.masterlib.notifycenter.quick;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.solviren.kingmaster.locale.LocaleUtils;
import com.solviren.masterlib.network.updatelist.UpdateListManager;
import com.solviren.masterlib.notifycenter.ShadeTestState;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;

import QQPIM.CommElementInfo;
import QQPIM.CommList;
import newpackage.Protocol.MConfigUpdate.SCConfInfo;
import newpackage.Protocol.MConfigUpdate.ServerConfInfo;
import lanlalin.module.network.shark.request.NetworkRequester;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** N3: the quick panel follows the cloud list and the installs and removals of its shortcut apps. */
@RunWith(RobolectricTestRunner.class)
public class QuickInstallReceiverTest {
    /** The cloud names a newer list 40419 (this one); the refresh fetches and announces it. */
    private static void serve(CommList list) throws Exception {
        File served = File.createTempFile("quick", ".dat");
        FileOutputStream out = new FileOutputStream(served);
        out.write(list.toByteArray());
        out.close();
        ServerConfInfo info = new ServerConfInfo();
        info.fileId = 40419;
        info.url = served.toURI().toString();
        SCConfInfo answer = new SCConfInfo();
        answer.vecConfInfo = new ArrayList<ServerConfInfo>();
        answer.vecConfInfo.add(info);
        NetworkRequester.getInstance().setAnswer(108, answer);
        UpdateListManager.getInstance().refresh();
    }

    /** An empty cloud list gives the built-in switches back to the tests after this one. */
    @After
    public void tearDown() throws Exception {
        CommList empty = new CommList();
        empty.vctCommList = new ArrayList();
        serve(empty);
        for (int i = 0; i < 1000 && tiles().size() < 9; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        NetworkRequester.getInstance().setAnswer(108, null);
    }

    private static CommElementInfo row(String uniId, int type, String pkg, int order) {
        CommElementInfo row = new CommElementInfo();
        row.data1 = uniId;
        row.data2 = String.valueOf(type);
        row.data3 = uniId;
        row.data4 = pkg;
        row.data5 = "";
        row.data6 = "";
        row.data7 = LocaleUtils.getLanguageIndex() + ";1";
        row.data8 = "0";
        row.data9 = "-1";
        row.data10 = String.valueOf(order);
        return row;
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static List<String> tiles() {
        List<String> ids = new ArrayList<String>();
        for (Object item : new ArrayList(NotifyCenterManager.getInstance(RuntimeEnvironment.getApplication()).getItems())) {
            ids.add(((NotifyItem) item).getCloudItem().getUniId());
        }
        return ids;
    }

    private static void waitFor(String expected) throws Exception {
        for (int i = 0; i < 1000 && !expected.equals(tiles().toString()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(expected, tiles().toString());
    }

    /** Package broadcasts reach the receiver that the quick panel registered when it was made. */
    private static void send(String action, String pkg) {
        new QuickInstallReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(action, Uri.parse("package:" + pkg)));
    }

    @Before
    public void setUp() throws Exception {
        ShadeTestState.reset();
    }

    @Test
    public void cloudListInstallAndRemovalChangeTheTiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));
        install("com.example.notes");
        CommList list = new CommList();
        list.vctCommList = new ArrayList();
        list.vctCommList.add(row("com.quick.wifi", 2, "", 0));
        list.vctCommList.add(row("notes", 4, "com.example.notes", 1));
        list.vctCommList.add(row("maps", 4, "com.example.maps", 2));
        serve(list);

        // the fetched list is announced, and the collapsed panel loads it again
        waitFor("[com.quick.wifi, notes]");

        send(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        waitFor("[com.quick.wifi]");

        install("com.example.maps");
        send(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        waitFor("[com.quick.wifi, maps]");
    }
}
