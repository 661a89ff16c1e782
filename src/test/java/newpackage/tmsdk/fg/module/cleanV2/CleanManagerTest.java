package newpackage.tmsdk.fg.module.cleanV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Scans a storage tree that the test lays out, then cleans the chosen items. */
@RunWith(RobolectricTestRunner.class)
public class CleanManagerTest {

    private File root;
    private b_2 cleaner;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        File apk = new File("target/resources.ap_");
        Files.copy(apk.toPath(), file("Download/app.apk").toPath());
        Files.copy(apk.toPath(), file("Download/copy/app.apk").toPath());
        write("Download/broken.apk");
        write("logs/run.log");
        write("cache/a.tmp");
        write("tencent/MicroMsg/cache/img.dat");
        write("notes.txt");
        new File(root, "empty/sub").mkdirs();
        cleaner = (b_2) newpackage.tmsdk.fg.a.b_2.a(b_2.class);
    }

    @Test
    public void scanSortsJunkByRulesAndCleanDeletesChosenItems() throws Exception {
        Listener scan = new Listener(false);
        assertTrue(cleaner.b(scan, null));
        assertTrue(scan.done.await(20, TimeUnit.SECONDS));
        assertNull(scan.cancelled);
        CleanResultSet result = scan.finished;

        Map byName = new HashMap();
        for (Object o : result.getAllItems()) {
            CleanItem item = (CleanItem) o;
            byName.put(new File((String) item.getPaths().get(0)).getName() + (item.isSuggested() ? "+" : "-"), item);
        }
        assertEquals(scan.found.size(), result.getAllItems().size());
        assertTrue(scan.progress > 0);
        assertEquals(3, result.getApkItems().size());
        assertEquals("Broken package", ((CleanItem) byName.get("broken.apk+")).getDescription());
        // the first copy found is the installed version, the second a duplicate
        CleanItem installed = (CleanItem) byName.get("app.apk-");
        assertEquals("Installed", installed.getDescription());
        assertEquals("com.kingstudio.purify", installed.getPackageName());
        assertEquals("Duplicate package", ((CleanItem) byName.get("app.apk+")).getDescription());
        assertEquals("Log file", ((CleanItem) byName.get("run.log+")).getDescription());
        assertEquals("Temporary file", ((CleanItem) byName.get("a.tmp+")).getDescription());
        assertEquals("Empty folder", ((CleanItem) byName.get("empty+")).getDescription());
        assertEquals(3, result.getTrashItems().size());
        // WeChat is not installed, so its cache is residue
        CleanItem residue = (CleanItem) result.getResidualItems().values().iterator().next();
        assertEquals("com.tencent.mm", residue.getPackageName());
        assertEquals(new File(root, "tencent/MicroMsg/cache").getPath(), residue.getPaths().get(0));
        assertEquals(10, residue.getSize());

        ((CleanItem) byName.get("a.tmp+")).setCheckState(0);
        Listener clean = new Listener(false);
        assertTrue(cleaner.a(result, clean));
        assertTrue(clean.done.await(20, TimeUnit.SECONDS));
        assertFalse(new File(root, "logs/run.log").exists());
        assertFalse(new File(root, "Download/broken.apk").exists());
        assertFalse(new File(root, "tencent/MicroMsg/cache").exists());
        assertFalse(new File(root, "empty").exists());
        assertTrue(new File(root, "cache/a.tmp").exists());
        assertTrue(new File(root, "notes.txt").exists());
        assertTrue(installed.getPaths().get(0) + " kept", new File((String) installed.getPaths().get(0)).exists());
    }

    @Test
    public void cancelStopsScan() throws Exception {
        Listener scan = new Listener(true);
        assertTrue(cleaner.b(scan, null));
        assertTrue(scan.done.await(20, TimeUnit.SECONDS));
        assertNull(scan.finished);
        assertTrue(scan.cancelled.getAllItems().isEmpty());
    }

    @Test
    public void appScanFindsOnlyThatAppsData() throws Exception {
        Listener scan = new Listener(false);
        assertTrue(cleaner.a("com.tencent.mm", scan));
        assertTrue(scan.done.await(20, TimeUnit.SECONDS));
        assertEquals(1, scan.found.size());
        assertEquals("com.tencent.mm", ((CleanItem) scan.found.get(0)).getPackageName());
    }

    @Test
    public void scanWithoutStorageFails() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Listener scan = new Listener(false);
        assertTrue(cleaner.b(scan, null));
        assertTrue(scan.done.await(20, TimeUnit.SECONDS));
        assertEquals(-1, scan.error);
    }

    private File file(String path) {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        return f;
    }

    private void write(String path) throws Exception {
        FileOutputStream out = new FileOutputStream(file(path));
        out.write("0123456789".getBytes());
        out.close();
    }

    /** Records a scan or a clean run; cancels the scan as soon as it starts when asked. */
    private class Listener implements h, g {
        final boolean cancelOnStart;
        final CountDownLatch done = new CountDownLatch(1);
        final List found = new ArrayList();
        CleanResultSet finished;
        CleanResultSet cancelled;
        int error;
        int progress;

        Listener(boolean cancelOnStart) {
            this.cancelOnStart = cancelOnStart;
        }

        public void a() {
            if (cancelOnStart) {
                cleaner.a(1);
            }
        }

        public void a(CleanItem item) {
            found.add(item);
        }

        public void a(CleanResultSet result) {
            cancelled = result;
            done.countDown();
        }

        public void b(CleanResultSet result) {
            finished = result;
            done.countDown();
        }

        public void a(int code, CleanResultSet result) {
            error = code;
            done.countDown();
        }

        public void a(String path, int progress) {
            this.progress++;
        }

        public void a(int progress, String path) {
        }

        public void b() {
            done.countDown();
        }

        public void c() {
            done.countDown();
        }
    }
}
