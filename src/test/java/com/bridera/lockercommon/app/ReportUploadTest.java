package com.bridera.lockercommon.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.bridera.lockercommon.net.jecstruct.SUI;
import com.bridera.lockercommon.net.request.JceRequest;
import com.bridera.lockercommon.storage.ReportProvider;

import java.util.List;

import lanlalin.module.network.shark.request.NetworkRequester;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A forced upload sends the stored immediate rows and deletes them only when the cloud accepts. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {
    private static final int CMD_SOFT_USAGE = 17;

    @After
    public void clearCloud() {
        NetworkRequester.getInstance().setAnswer(CMD_SOFT_USAGE, null);
    }

    private static int rows(Application app) {
        Cursor c = app.getContentResolver().query(ReportProvider.getContentUri(), null,
                "report_id=?", new String[] {"7002"}, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private static int waitRows(Application app, int expected) throws Exception {
        int n = -1;
        for (int i = 0; i < 300 && n != expected; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            n = rows(app);
        }
        return n;
    }

    @Test
    public void uploadDeletesRowsOnlyWhenAccepted() throws Exception {
        Robolectric.setupContentProvider(ReportProvider.class, ReportProvider.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        UserActionReporter.init(app, true);
        UserActionReporter.registerChannel(
                new AppEnvironment(app, false, 66, "c1", "lc", "1.3.0", 1, 3, 0, 5));
        UserActionReporter.report(66, 7002, new String[] {"a"}, null, null, true);
        assertEquals(1, waitRows(app, 1));

        ReportManager.reportUsage(true);
        JceRequest sent = null;
        for (int i = 0; i < 300 && sent == null; i++) {
            Thread.sleep(10);
            sent = (JceRequest) NetworkRequester.getInstance().getLastRequest(CMD_SOFT_USAGE);
        }
        assertNotNull(sent);
        SUI item = (SUI) ((List<?>) sent.params.get("vecsui")).get(0);
        assertEquals(7002, item.reportId);
        assertTrue(item.paramvalues.contains("|a|"));
        Thread.sleep(100);
        assertEquals(1, rows(app));

        NetworkRequester.getInstance().setAnswer(CMD_SOFT_USAGE, new SUI());
        ReportManager.reportUsage(true);
        assertEquals(0, waitRows(app, 0));
    }
}
