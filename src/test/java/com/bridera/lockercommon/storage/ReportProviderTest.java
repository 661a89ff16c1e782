package com.bridera.lockercommon.storage;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Rows inserted through the report provider are stored on the pool thread and read back. */
@RunWith(RobolectricTestRunner.class)
public class ReportProviderTest {

    /** Runs the pool's dispatch on the main looper until the row's count is the expected one. */
    private static int countOf(ContentResolver resolver, int reportId, int expected)
            throws Exception {
        int count = 0;
        for (int i = 0; i < 200 && count != expected; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Cursor c = resolver.query(ReportProvider.getContentUri(), new String[] {"count"},
                    "report_id=?", new String[] {"" + reportId}, null);
            count = c.moveToFirst() ? c.getInt(0) : 0;
            c.close();
        }
        return count;
    }

    @Test
    public void repeatedRowWithoutDataRaisesCount() throws Exception {
        Robolectric.setupContentProvider(ReportProvider.class, ReportProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("product", 66);
        values.put("report_id", 501);
        values.put("sendType", 0);
        values.put("count", 1);
        resolver.insert(ReportProvider.getContentUri(), values);
        assertEquals(1, countOf(resolver, 501, 1));
        resolver.insert(ReportProvider.getContentUri(), values);
        assertEquals(2, countOf(resolver, 501, 2));
    }
}
