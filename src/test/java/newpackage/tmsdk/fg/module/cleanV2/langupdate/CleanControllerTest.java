package newpackage.tmsdk.fg.module.cleanV2.langupdate;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import com.solviren.masterlib.shark.service.stub.SharkProcRemoteService;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import QQPIM.CommElementInfo;
import lanlalin.module.network.shark.request.NetworkRequester;
import newpackage.Protocol.MClean.CSCleanLang;
import newpackage.Protocol.MClean.SCCleanLang;
import newpackage.Protocol.MClean.stLangInfo;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ElementRuleCache;
import newpackage.tmsdk.fg.module.cleanV2.cache.store.ListRuleCache;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/** The cloud's texts for the bundled rule lists are applied, kept and shown by the next scan. */
@RunWith(RobolectricTestRunner.class)
public class CleanControllerTest {

    @After
    public void tearDown() {
        NetworkRequester.getInstance().setAnswer(3557, null);
    }

    @Test
    public void languageUpdateAppliesCloudTextsToRuleLists() throws Exception {
        SCCleanLang answer = new SCCleanLang();
        answer.vecLang = new ArrayList();
        answer.vecLang.add(text("tencent", "C1", "WeChat and QQ caches"));
        answer.vecLang.add(text("log", "D2", "Logs of apps"));
        NetworkRequester.getInstance().setAnswer(3557, answer);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SharkProcRemoteService.class),
                Robolectric.buildService(SharkProcRemoteService.class).create().get().onBind(new Intent()));

        final CleanController controller = new CleanController(RuntimeEnvironment.getApplication(), "en");
        final CountDownLatch done = new CountDownLatch(1);
        final int[] result = {-9};
        new Thread(new Runnable() {
            public void run() {
                controller.startWithListener(new CleanCallback() {
                    public void onFailed(int status) {
                        result[0] = status;
                        done.countDown();
                    }

                    public void onFinished(int status) {
                        result[0] = status;
                        done.countDown();
                    }
                });
            }
        }).start();
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, result[0]);
        // one text request per rule id and category of the bundled list
        CSCleanLang request = (CSCleanLang) NetworkRequester.getInstance().getLastRequest(3557);
        assertEquals("en", request.langId);
        controller.finish();

        ListRuleCache apps = new ListRuleCache(RuntimeEnvironment.getApplication(), "en");
        apps.loadFromPath(apps.getFilesPath(), false);
        assertEquals("WeChat and QQ caches", ((CommElementInfo) apps.items.get(0)).data3);
        assertEquals(3, apps.getIds().size());
        ElementRuleCache menus = new ElementRuleCache(RuntimeEnvironment.getApplication(), "en");
        menus.loadFromPath(menus.getFilesPath(), false);
        assertEquals("Logs of apps", ((CommElementInfo) menus.items.get(1)).data4);

        // the next scan names WeChat's left cache by the cloud's text
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/cache");
        cache.mkdirs();
        new FileOutputStream(new File(cache, "a.bin")).close();
        CleanItem left = (CleanItem) SdkCleanFlowTest.scan().getResidualItems().values().iterator().next();
        assertEquals("Left by WeChat and QQ caches", left.getAppName());
    }

    private static stLangInfo text(String ruleId, String category, String text) {
        stLangInfo info = new stLangInfo();
        info.ruleId = ruleId;
        info.categoryId = category;
        info.langDesc = text;
        return info;
    }
}
