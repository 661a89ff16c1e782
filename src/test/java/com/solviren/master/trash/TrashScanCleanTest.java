package com.solviren.master.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.solviren.common.utils.ui.IconLoader;
import com.solviren.master.trash.list.FilteredCategory;
import com.solviren.master.trash.list.TrashCategoryMapper;
import com.solviren.master.trash.list.TrashExpandableAdapter;
import com.solviren.master.trash.list.TrashGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.CleanResultSet;
import newpackage.tmsdk.fg.module.cleanV2.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * T1 below the page: the trash scan (engine, cache pass, main-thread hand-over) lists the junk of
 * a storage tree in groups; a row tap unchecks one item, and the clean deletes only the checked.
 */
@RunWith(RobolectricTestRunner.class)
public class TrashScanCleanTest {

    private FilteredCategory finished;
    private boolean cleaned;

    @Test
    public void scanListsJunkAndCleanDeletesCheckedItems() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        File log = write(root, "logs/run.log");
        File tmp = write(root, "cache/a.tmp");
        File notes = write(root, "notes.txt");
        b_2 cleaner = (b_2) newpackage.tmsdk.fg.a.b_2.a(b_2.class);

        CleanCallbackWrapper wrapper = new CleanCallbackWrapper(new CacheScanner(), new MainThreadCallback(new CleanCallbackAdapter() {
            @Override
            public void b(CleanResultSet result) {
                finished = (FilteredCategory) result;
            }
        }));
        assertTrue(cleaner.b(wrapper, null));
        for (int i = 0; i < 400 && finished == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(finished);

        List groups = TrashGroup.collectGroups(finished);
        List types = new ArrayList();
        for (Object group : groups) {
            types.add(((TrashGroup) group).getType());
        }
        assertTrue(types.contains(10));
        Context context = RuntimeEnvironment.getApplication();
        TrashExpandableAdapter adapter = new TrashExpandableAdapter(context);
        adapter.setUiListener(new IconLoader(context));
        adapter.setData(groups, new TrashCategoryMapper(types));
        int group = types.indexOf(10);
        FrameLayout parent = new FrameLayout(context);
        adapter.getGroupView(group, true, null, parent);
        int tmpRow = -1;
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            if (tmp.getPath().equals(((CleanItem) adapter.getChild(group, i)).getPaths().get(0))) {
                tmpRow = i;
            }
        }
        long selected = finished.sumMatching(FilteredCategory.FILTER_SELECTED_ALL);
        adapter.getChildView(group, tmpRow, false, null, new ExpandableListView(context)).performClick();
        assertEquals(selected - tmp.length(), finished.sumMatching(FilteredCategory.FILTER_SELECTED_ALL));

        assertTrue(cleaner.a(finished.getSource(), new MainThreadCleanCallback(new EmptyCleanCallback() {
            @Override
            public void c() {
                cleaned = true;
            }
        })));
        for (int i = 0; i < 400 && !cleaned; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cleaned);
        assertFalse(log.exists());
        assertTrue(tmp.exists());
        assertTrue(notes.exists());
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
