package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import com.solviren.masterlib.shark.service.stub.SharkProcClient;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;
import lanlalin.module.network.shark.request.NetworkRequester;
import newpackage.Protocol.MConfigUpdate.CSCleanSdk;
import newpackage.Protocol.MConfigUpdate.SCCleanSdk;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.CleanResultSet;
import newpackage.tmsdk.fg.module.cleanV2.b_2;
import newpackage.tmsdk.fg.module.cleanV2.config.CleanConfig;
import newpackage.tmsdk.fg.module.cleanV2.h;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/** Rules that the cloud answers to the uploaded apps and folders drive the next scans, with the bundled ones. */
@RunWith(RobolectricTestRunner.class)
public class SdkCleanFlowTest {

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(3556, null);
        CleanConfig.getInstance().clearRules();
    }

    @Test
    public void cloudRulesAreUsedByTheNextScan() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Example/cache").mkdirs();
        FileOutputStream out = new FileOutputStream(new File(root, "Example/cache/a.bin"));
        out.write(new byte[100]);
        out.close();
        new File(root, "tencent/MicroMsg/cache").mkdirs();
        new FileOutputStream(new File(root, "tencent/MicroMsg/cache/b.bin")).close();
        SCCleanSdk answer = new SCCleanSdk();
        answer.vecClean = new ArrayList<String>(Arrays.asList(
                "group\texample\tcom.example.app=Example", "item\t1\tCache\tExample/cache"));
        NetworkRequester.getInstance().setAnswer(3556, answer);
        // Android binds the shark service of the ":service" process for the flow
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));

        assertEquals(0, runFlow());
        CSCleanSdk request = (CSCleanSdk) NetworkRequester.getInstance().getLastRequest(3556);
        assertEquals("en", request.langId);

        // the cloud's group comes over the bundled ones (WeChat's cache left by an uninstalled app)
        Map residue = scan().getResidualItems();
        assertEquals(2, residue.size());
        CleanItem example = null;
        for (Object item : residue.values()) {
            if ("com.example.app".equals(((CleanItem) item).getPackageName())) {
                example = (CleanItem) item;
            }
        }
        assertEquals(100, example.getSize());

        // a new process (the config made again) keeps the cloud's rules
        Field instance = CleanConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals(2, scan().getResidualItems().size());
    }

    @Test
    public void withoutTheSharkServiceTheFlowReportsFailure() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "Example/cache").mkdirs();
        SharkProcClient.getInstance().disconnect();
        assertEquals(-1, runFlow());
    }

    /** Runs a flow and gives the status that it reports. */
    private static int runFlow() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final int[] result = {-9};
        final CleanCallback callback = new CleanCallback() {
            public void onFailed(int status) {
                result[0] = status;
                done.countDown();
            }

            public void onFinished(int status) {
                result[0] = status;
                done.countDown();
            }
        };
        // the flow waits for the service binding, so it runs off the main thread
        new Thread(new Runnable() {
            public void run() {
                new SdkCleanFlow("en", true).start(callback);
            }
        }).start();
        await(done);
        return result[0];
    }

    /** Scans the storage as the trash page does, through the clean manager. */
    static CleanResultSet scan() throws InterruptedException {
        final CleanResultSet[] found = new CleanResultSet[1];
        final CountDownLatch scanned = new CountDownLatch(1);
        b_2 cleaner = (b_2) newpackage.tmsdk.fg.a.b_2.a(b_2.class);
        cleaner.b(new h() {
            public void a() {
            }

            public void a(CleanItem item) {
            }

            public void a(CleanResultSet result) {
                scanned.countDown();
            }

            public void b(CleanResultSet result) {
                found[0] = result;
                scanned.countDown();
            }

            public void a(int code, CleanResultSet result) {
                scanned.countDown();
            }

            public void a(String path, int progress) {
            }
        }, null);
        assertTrue(scanned.await(20, TimeUnit.SECONDS));
        return found[0];
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, latch.getCount());
    }
}
