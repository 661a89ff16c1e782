package com.bridera.lockersuit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bridera.lockersuit.AppInfo;
import com.bridera.lockersuit.GlobalConfig;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.ViewIds;
import com.bridera.lockersuit.utils.PackageFilter;
import com.bridera.lockersuit.utils.PackageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** L2: the message white list and the clean white list of the locker settings. */
@RunWith(RobolectricTestRunner.class)
public class LockerWhiteListsTest {
    private static final String CHAT = "com.example.chat";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GlobalConfig.setContext(app);
        PackageInfo info = new PackageInfo();
        info.packageName = CHAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CHAT;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void mutedAppLeavesTheListAndComesBackThroughTheSelection() {
        MsgWhiteListActivity list = Robolectric.buildActivity(MsgWhiteListActivity.class).setup().get();
        GridView grid = (GridView) list.findViewById(ViewIds.msg_white_list);
        int chat = indexOf(list.appItems, CHAT);
        assertNotNull(((AppInfo) list.appItems.get(chat)).icon);
        assertNull(((AppInfo) list.appItems.get(list.appItems.size() - 1)).packageName);

        grid.performItemClick(null, chat, chat);
        assertFalse(PackageFilter.getInstance().isEnabled(CHAT, "true"));
        assertEquals(-1, indexOf(list.appItems, CHAT));

        AppSelectionActivity selection = Robolectric.buildActivity(AppSelectionActivity.class).setup().get();
        GridView apps = (GridView) selection.findViewById(IdRes.msg_app_list);
        int pick = -1;
        for (int i = 0; i < selection.adapter.getCount(); i++) {
            if (CHAT.equals(((AppInfo) selection.adapter.getItem(i)).packageName)) {
                pick = i;
            }
        }
        apps.performItemClick(null, pick, pick);
        selection.findViewById(IdRes.select).performClick();

        assertTrue(PackageFilter.getInstance().isEnabled(CHAT, "true"));
        assertTrue(selection.isFinishing());
    }

    @Test
    public void cleanWhiteListKeepsTheCheckedApp() throws Exception {
        ClearWhiteListActivity activity = Robolectric.buildActivity(ClearWhiteListActivity.class).setup().get();
        for (int i = 0; i < 50 && activity.adapter.getCount() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        ListView listView = (ListView) activity.findViewById(IdRes.clear_white_list_view);
        int row = -1;
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            if (CHAT.equals(((PackageItem) activity.adapter.getItem(i)).getPackageName())) {
                row = i;
            }
        }
        LinearLayout view = (LinearLayout) activity.adapter.getView(row, null, listView);
        ((CheckBox) view.getChildAt(2)).performClick();

        assertTrue(PackageUtils.isInWhiteList(CHAT));
    }

    private static int indexOf(java.util.List items, String pkg) {
        for (int i = 0; i < items.size(); i++) {
            if (pkg.equals(((AppInfo) items.get(i)).packageName)) {
                return i;
            }
        }
        return -1;
    }
}
