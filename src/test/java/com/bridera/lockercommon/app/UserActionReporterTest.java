package com.bridera.lockercommon.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.bridera.lockercommon.storage.ReportProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** An action reported through UserActionReporter is stored through the report provider. */
@RunWith(RobolectricTestRunner.class)
public class UserActionReporterTest {

    @Test
    public void reportedActionIsStoredAndReadBack() throws Exception {
        Robolectric.setupContentProvider(ReportProvider.class, ReportProvider.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        UserActionReporter.init(app, false);
        UserActionReporter.report(66, 7001, new String[] {"x|y"}, "chan", null, true);

        String[] row = null;
        for (int i = 0; i < 300 && row == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Cursor c = app.getContentResolver().query(ReportProvider.getContentUri(),
                    new String[] {"product", "sendType", "extra"}, "report_id=?",
                    new String[] {"7001"}, null);
            if (c.moveToFirst()) {
                row = new String[] {c.getString(0), c.getString(1), c.getString(2)};
            }
            c.close();
        }
        assertEquals("66", row[0]);
        assertEquals("1", row[1]);
        String[] fields = row[2].split("\\|", -1);
        assertEquals(24, fields.length);
        assertEquals("chan", fields[10]);
        assertTrue(row[2].contains("|x%7Cy|"));
    }
}
