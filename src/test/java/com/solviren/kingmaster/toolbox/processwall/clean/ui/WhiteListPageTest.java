package com.solviren.kingmaster.toolbox.processwall.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kingstudio.purify.R;
import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;
import com.solviren.kingmaster.toolbox.processwall.report.ProcessWallReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** K6: the white list shows the kept apps; removing one reloads the list and reports the change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KApplication.class)
public class WhiteListPageTest {

    private static void waitFor(ListView list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && (list.getAdapter().getCount() != count); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingAnAppTakesItOffTheListAndReportsIt() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ProcessCleanHelper.addPackage("com.example.chat");

        ActivityController<CleanWhiteListActivity> controller =
                Robolectric.buildActivity(CleanWhiteListActivity.class).setup();
        CleanWhiteListActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        waitFor(list, 1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Chat", ((TextView) row.findViewById(R.id.item_title)).getText().toString());

        row.findViewById(R.id.remove_btn).performClick();
        waitFor(list, 0);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(ProcessCleanHelper.getCleanPackages().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_empty_view).getVisibility());

        controller.pause();
        for (int i = 0; i < 100 && ProcessWallReporter.getInstance().getReportItems().isEmpty(); i++)
            Thread.sleep(20);
        assertEquals(1, ProcessWallReporter.getInstance().getReportItems().size());
    }

    @Test
    public void anUninstalledAppLeavesTheOthersOnTheList() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ProcessCleanHelper.addPackage("com.example.chat");
        // kept earlier, uninstalled since
        ProcessCleanHelper.addPackage("com.example.music");

        CleanWhiteListActivity activity = Robolectric.buildActivity(CleanWhiteListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        waitFor(list, 1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Chat", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
    }
}
