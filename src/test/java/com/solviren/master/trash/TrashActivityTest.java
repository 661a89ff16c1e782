package com.solviren.master.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.master.trash.list.TrashExpandableAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * T1 from the activity (opened from a finish card): the scan lists the junk of a storage tree, the clean button deletes the
 * chosen (by default all junk) and leaves other files, and the result page follows.
 */
@RunWith(RobolectricTestRunner.class)
public class TrashActivityTest {

    @Test
    public void scanListsJunkAndCleanDeletesTheChosen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File log = write(root, "logs/run.log");
        File tmp = write(root, "cache/a.tmp");
        File notes = write(root, "notes.txt");

        TrashActivity activity = Robolectric.buildActivity(TrashActivity.class,
                TrashActivity.createIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        TrashCleanPageView page = (TrashCleanPageView) activity.getPage();
        for (int i = 0; i < 400 && page.scanResult == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(page.scanResult);
        assertEquals(2, page.trashState.getCount());

        // The scan list, due 180 ms after the start, leaves the result rows of this short scan.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ExpandableListAdapter rows = page.contentView.listView.getExpandableListAdapter();
        assertTrue(rows instanceof TrashExpandableAdapter);
        assertTrue(rows.getGroupCount() > 0);

        activity.findViewById(R.id.clean_btn).performClick();
        assertEquals(3, page.trashState.getCount());
        for (int i = 0; i < 400 && (log.exists() || tmp.exists()); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertTrue(notes.exists());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TextView sizeLine = (TextView) activity.findViewById(R.id.trash_result_des_line1);
        assertEquals(View.VISIBLE, sizeLine.getVisibility());
        assertEquals(View.VISIBLE, page.contentView.getResultAnchor().getVisibility());
    }

    private static File write(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write("0123456789".getBytes());
        out.close();
        return file;
    }
}
